/*
 * Formats phone input for display as it is typed for one region, using libphonenumber's
 * AsYouTypeFormatter as a Compose VisualTransformation. filter reads the selection end,
 * computeSelectionMapping replays the non-separator characters into the formatter and builds two
 * position lists, and OffsetMapper moves the cursor between raw and formatted text with them. The
 * single formatter field is cleared at the start of each pass, so one instance must not format two
 * texts at once.
 */
package app.phone;

import format.SelectionMapping;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import android.telephony.PhoneNumberUtils;
import android.text.Selection;

import java.util.ArrayList;
import java.util.List;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

public final class PhoneTextFormatter implements VisualTransformation {

    private final String countryCode;
    private final AsYouTypeFormatter phoneFormatter;

    public PhoneTextFormatter(String countryCode) {
        this.countryCode = countryCode;
        // getAsYouTypeFormatter takes a region code, so the formatting rules are fixed for the
        // life of this transformation.
        this.phoneFormatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(countryCode);
    }

    private String formatDigit(char c, boolean rememberPosition) {
        // The remembering variant lets the formatter track where this digit lands; both return the
        // formatted text so far.
        return rememberPosition ? phoneFormatter.inputDigitAndRememberPosition(c) : phoneFormatter.inputDigit(c);
    }

    // Feeds the digits to the phone formatter and maps positions between the raw and the formatted text;
    // on failure both maps are the identity.
    private SelectionMapping computeSelectionMapping(CharSequence text, int selectionPos) {
        try {
            // Needed because the formatter accumulates every digit fed since the last clear.
            phoneFormatter.clear();

            // Characters are fed one step late: a non-separator is held here and sent when the
            // next one arrives or after the loop, so the cursor flag can attach to it. For "123"
            // with selectionPos 2, '2' is held when the flag is set and is fed with remember; a
            // selectionPos of 0 or less never matches.
            char lastNonSeparator = 0;
            boolean hasSelection = false;
            String phoneText = null;

            for (int i = 0, index = 0; i < text.length(); i++, index++) {
                char c = text.charAt(i);

                if (PhoneNumberUtils.isNonSeparator(c)) {
                    if (lastNonSeparator != 0) {
                        phoneText = formatDigit(lastNonSeparator, hasSelection);
                        hasSelection = false;
                    }

                    lastNonSeparator = c;
                }

                if (index == selectionPos - 1) {
                    hasSelection = true;
                }
            }

            if (lastNonSeparator != 0) {
                phoneText = formatDigit(lastNonSeparator, hasSelection);
            }

            // For formatted "12 3" from raw "123", the loop yields transformedPositions [0,1,3],
            // the formatted offset of each digit, and originalPositions [0,1,1,2], each formatted
            // offset minus the separators seen so far.
            List<Integer> transformedPositions = new ArrayList<>();
            List<Integer> originalPositions = new ArrayList<>();

            if (phoneText != null) {
                for (int i = 0, len = phoneText.length(), srcIndex = 0, dstIndex = 0; i < len; i++, srcIndex++) {
                    char c = phoneText.charAt(i);
                    if (PhoneNumberUtils.isNonSeparator(c)) {
                        transformedPositions.add(srcIndex);
                    } else {
                        dstIndex++;
                    }
                    originalPositions.add(srcIndex - dstIndex);
                }
            }

            int textLen = text.length();
            // End-of-text entries let the one-past-end cursor map across: in the example raw
            // offset 3 gives 4 and formatted offset 4 gives 3.
            transformedPositions.add(phoneText != null ? phoneText.length() : 0);
            originalPositions.add(textLen);

            return new SelectionMapping(phoneText, transformedPositions, originalPositions);
        } catch (Exception e) {
            String newText = text.toString();
            List<Integer> transformed = new ArrayList<>(text.length());

            for (int i = 0, len = text.length(); i < len; i++) {
                transformed.add(i);
            }

            List<Integer> original = new ArrayList<>(text.length());
            for (int i = 0, len = text.length(); i < len; i++) {
                original.add(i);
            }

            return new SelectionMapping(newText, transformed, original);
        }
    }

    @Override
    public TransformedText filter(AnnotatedString text) {
        SelectionMapping mapping;

        try {
            // For text without selection spans this is -1, which disables remembering a position.
            int position = Selection.getSelectionEnd(text);
            mapping = computeSelectionMapping(text, position);
        } catch (Exception e) {
            String fallback = text.getText();
            List<Integer> transformed = new ArrayList<>(text.length());

            for (int i = 0, len = text.length(); i < len; i++) {
                transformed.add(i);
            }

            List<Integer> original = new ArrayList<>(text.length());

            for (int i = 0, len = text.length(); i < len; i++) {
                original.add(i);
            }

            mapping = new SelectionMapping(fallback, transformed, original);
        }

        String newText = mapping.text();

        // Spans and paragraph styles are dropped from the shown text; when no non-separator was
        // found the mapping text is null and the original text is shown.
        return new TransformedText(new AnnotatedString(newText != null ? newText : text.getText(), java.util.Collections.emptyList(), java.util.Collections.emptyList()), new OffsetMapper(mapping));
    }

    /**
     * Cursor lookups over the two lists: transformedPositions is indexed by raw offset,
     * originalPositions by formatted offset.
     */
    public static final class OffsetMapper implements OffsetMapping {

        final SelectionMapping mapping;

        OffsetMapper(SelectionMapping mapping) {
            this.mapping = mapping;
        }

        @Override
        public int originalToTransformed(int offset) {
            int target = -1;
            var positions = mapping.transformedPositions();
            // Out-of-range offsets map to -1 here, while transformedToOriginal returns them unchanged.
            if (offset >= 0 && offset < positions.size()) {
                // In the example, raw offset 2 gives 3, after the space.
                target = positions.get(offset);
            }
            return target;
        }

        @Override
        public int transformedToOriginal(int offset) {
            int target = offset;
            var positions = mapping.originalPositions();
            if (offset >= 0 && offset < positions.size()) {
                // In the example, formatted offset 3, just before the last digit, gives raw offset
                // 2.
                target = positions.get(offset);
            }
            return target;
        }
    }
}
