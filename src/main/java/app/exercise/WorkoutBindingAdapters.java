/*
 * Binds exercise-entry data to Android views: most methods take a view plus a nullable model, then
 * set text, an image, a colour, a text appearance or visibility, and the null checks decide
 * whether the view is hidden, cleared or left as it was. The text helpers share private
 * formatters: formatPerformance picks reps, time and weight strings by the runtime subtype of the
 * set info, and formatRepsText and formatWeightText prefer performed values over targets and treat
 * zero as absent. For editable fields, setNullableIntText and setNullableFloatText write a value
 * without rewriting text that already matches it, parseIntText and parseFloatText read text back
 * as nullable numbers, and addAfterTextChangedListener tells data binding after every edit.
 * Weights are converted through WeightConversions with a WeightSystem before they are formatted.
 */
package app.exercise;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.databinding.InverseBindingListener;

import com.google.android.material.button.MaterialButton;
import com.zalvoza.core.data.model.workout.ui.EquipmentSummary;
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry;
import com.zalvoza.core.data.model.workout.ui.ExerciseEntryStatus;
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo;
import com.zalvoza.core.data.model.workout.ui.ExerciseUiDetails;
import com.zalvoza.core.data.model.workout.ui.ExerciseUiInfo;
import com.zalvoza.core.data.model.workout.ui.SectionUiDetails;
import com.zalvoza.shared.data.workout.WeightSystem;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.dialog.ImageLoadingKt;
import app.ui.dialog.ViewExtensionsKt;

import app.workout.mapping.WorkoutEntryBuilder;

import app.time.DurationFormatter;

import units.WeightConversions;

/**
 * View helpers that display exercise entries and workout values.
 */
public abstract class WorkoutBindingAdapters {

    /**
     * Clearing first means the old drawable is not left on screen while the new URL loads, and a
     * null URL ends with an empty view instead of a stale image.
     */
    public static final void loadImageOrClear(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        imageView.setImageDrawable(null);
        if (url != null) {
            ImageLoadingKt.loadImage(imageView, url);
        }
    }

    /**
     * Writes value into an editable field only when the text would change. With a null value, an
     * empty field or a lone "." is kept as typed; otherwise the text is parsed and left alone when
     * it already equals value, so "007" stays for 7. Unparseable text such as "abc" is replaced by
     * the value, or by an empty string when value is null.
     */
    public static final void setNullableIntText(TextView textView, Integer value) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        try {
            if (value == null && (
                    Intrinsics.areEqual(textView.getText().toString(), "") ||
                            Intrinsics.areEqual(textView.getText().toString(), ".")
                    )
            ) {
                return;
            }

            // Also reached with a null value and non-empty text: "12" parses, the equality test
            // fails because value is null, and the field is set to null, which a TextView shows as
            // empty.
            int parsed = Integer.parseInt(textView.getText().toString());
            if (value != null
                    && parsed == value.intValue()) {
                return;
            }

            textView.setText(value != null ? value.toString() : null);
        } catch (NumberFormatException exception) {
            String string = "";
            textView.setText(value != null ? value.toString() : string);
        }
    }

    /**
     * A new PR puts a fixed drawable resource at the start of the text with 16 px of padding;
     * otherwise drawable and padding are both reset to zero, so an indicator from an earlier entry
     * is removed.
     */
    public static final void setNewPrIndicator(TextView textView, ExerciseEntry exerciseEntry) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(exerciseEntry, "exerciseEntry");
        ExerciseUiInfo exerciseUiInfo = exerciseEntry.getExerciseUiInfo();
        if (exerciseUiInfo != null && exerciseUiInfo.isNewPr()) {
            textView.setCompoundDrawablesWithIntrinsicBounds(2131231437, 0, 0, 0);
            textView.setCompoundDrawablePadding(16);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            textView.setCompoundDrawablePadding(0);
        }
    }

    public static final void setImageResourceOrHide(ImageView imageView, Integer imageResource) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        if (imageResource != null) {
            int resourceId = imageResource.intValue();
            ViewExtensionsKt.setVisible(imageView);
            imageView.setImageResource(resourceId);
        } else {
            ViewExtensionsKt.setGone(imageView);
        }
    }

    /**
     * A null entry, section details or cycle string leaves the current text untouched. A non-null
     * string first clears the view, then only a string that is neither blank nor the literal
     * "null" is shown; "%s" formatting yields the string unchanged.
     */
    public static final void setCycleText(TextView textView, ExerciseEntry entry) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        if (entry != null) {
            SectionUiDetails sectionUiDetails = entry.getSectionUiDetails();
            if (sectionUiDetails != null) {
                String cycleString = sectionUiDetails.getCycleString();
                if (cycleString != null) {
                    textView.setText("");
                    if (!Intrinsics.areEqual(cycleString, "null")
                            && !StringsKt.isBlank(cycleString)) {
                        String text = String.format("%s",
                                Arrays.copyOf(new Object[]{cycleString}, 1));
                        Intrinsics.checkNotNullExpressionValue(text, "format(...)");
                        textView.setText(text);
                    }
                }
            }
        }
    }

    /**
     * Same rules as setCycleText, applied to the section title: a title of "   " or "null" leaves
     * the view empty, while a null title keeps the old text.
     */
    public static final void setSectionTitleText(TextView textView, ExerciseEntry entry) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        if (entry != null) {
            SectionUiDetails sectionUiDetails = entry.getSectionUiDetails();
            if (sectionUiDetails != null) {
                String sectionTitle = sectionUiDetails.getSectionTitle();
                if (sectionTitle != null) {
                    textView.setText("");
                    if (!Intrinsics.areEqual(sectionTitle, "null")
                            && !StringsKt.isBlank(sectionTitle)) {
                        String text = String.format("%s",
                                Arrays.copyOf(new Object[]{sectionTitle}, 1));
                        Intrinsics.checkNotNullExpressionValue(text, "format(...)");
                        textView.setText(text);
                    }
                }
            }
        }
    }

    /**
     * Visible for the two completed statuses, gone for every other status.
     */
    public static final void setStatusIconVisibility(ImageView imageView, ExerciseEntryStatus exerciseEntryStatus) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(exerciseEntryStatus, "exerciseEntryStatus");
        switch (exerciseEntryStatus) {
            case COMPLETED_CURRENT:
            case COMPLETED:
                ViewExtensionsKt.setVisible(imageView);
                break;
            default:
                ViewExtensionsKt.setGone(imageView);
                break;
        }
    }

    /**
     * Each call adds another watcher. After every text change it calls onChange, which tells data
     * binding to read the view's value back; the other two hooks do nothing.
     */
    public static final void addAfterTextChangedListener(TextView editText, InverseBindingListener listener) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        Intrinsics.checkNotNullParameter(listener, "listener");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onChange();
            }
        });
    }

    /**
     * Hidden when the entry, its details or its notes are null, and also when the notes are empty
     * or the literal "null" (after the text is cleared). Only length is checked here, unlike the
     * isBlank test in the section helpers, so whitespace-only notes are shown.
     */
    public static final void setTrainerNotesText(TextView textView, ExerciseEntry exerciseEntry) {
        CharSequence notesTrainer;
        Intrinsics.checkNotNullParameter(textView, "<this>");
        ExerciseUiDetails exerciseUiDetails = exerciseEntry != null ? exerciseEntry.getExerciseUiDetails() : null;
        if (exerciseUiDetails == null || (notesTrainer = exerciseUiDetails.getNotesTrainer()) == null) {
            ViewExtensionsKt.setGone(textView);
            return;
        }
        textView.setText("");
        if (Intrinsics.areEqual(notesTrainer, "null") || notesTrainer.length() <= 0) {
            ViewExtensionsKt.setGone(textView);
            return;
        }
        String text = String.format("%s", Arrays.copyOf(new Object[]{notesTrainer}, 1));
        Intrinsics.checkNotNullExpressionValue(text, "format(...)");
        textView.setText(text);
        ViewExtensionsKt.setVisible(textView);
    }

    /**
     * Shows whole minutes from a seconds count by integer division, dropping the remainder: 125
     * gives "2", 59 gives "0". A null count hides the view.
     */
    public static final void setMinutesText(TextView minutesText, Integer seconds) {
        Intrinsics.checkNotNullParameter(minutesText, "<this>");
        if (seconds != null) {
            minutesText.setText(String.valueOf(seconds.intValue() / 60));
            ViewExtensionsKt.setVisible(minutesText);
            return;
        }
        ViewExtensionsKt.setGone(minutesText);
    }

    /**
     * Each state pairs a fixed colour resource for the tint with a fixed drawable; the enabled
     * drawable id is the same one setNewPrIndicator uses. Both are resolved from the button's
     * context on every call.
     */
    public static final void setIconForState(MaterialButton materialButton, boolean isEnabled) {
        Intrinsics.checkNotNullParameter(materialButton, "<this>");
        if (isEnabled) {
            materialButton.setIconTint(ColorStateList.valueOf(ContextCompat.getColor(materialButton.getContext(), 2131099701)));
            materialButton.setIcon(ContextCompat.getDrawable(materialButton.getContext(), 2131231437));
        } else {
            materialButton.setIconTint(ColorStateList.valueOf(ContextCompat.getColor(materialButton.getContext(), 2131099702)));
            materialButton.setIcon(ContextCompat.getDrawable(materialButton.getContext(), 2131231490));
        }
    }

    /**
     * Switches between two fixed colour resources, resolved through the view's context on each
     * call.
     */
    public static final void setHighlightTextColor(TextView textView, boolean isHighlighted) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        if (isHighlighted) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), 2131099803));
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), 2131099793));
        }
    }

    /**
     * Builds the summary from the runtime subtype of the entry's info. Weight sets join reps text
     * and weight text, bodyweight sets show reps only, and the timed kinds show the target time,
     * with weight appended for weighted timed sets. A null entry, null info or any other subtype
     * gives null.
     */
    public static final String formatPerformance(ExerciseEntry entry) {
        String text;
        if (entry == null) {
            return null;
        }
        if (entry.getExerciseUiInfo() == null) {
            return null;
        }
        ExerciseUiInfo info = entry.getExerciseUiInfo();
        if (info instanceof ExerciseUiInfo.WeightDeltaSet) {
            ExerciseUiInfo.WeightDeltaSet deltaSet = (ExerciseUiInfo.WeightDeltaSet) info;
            text = formatRepsText(deltaSet.getRepsTarget(), deltaSet.getRepsPerformed());
            String weightText = formatWeightText(deltaSet.getWeightTarget(), deltaSet.getWeightPerformed(), deltaSet.getWeightSystem());
            // formatWeightText always starts with ", " so it can follow the reps text. With reps
            // the result is "8 reps" followed by the weight text; without reps, substring(2) drops
            // the leading comma and space.
            if (weightText != null) {
                text = text != null ? text + weightText : weightText.substring(2);
            }
        } else if (info instanceof ExerciseUiInfo.BodyweightDeltaSet) {
            ExerciseUiInfo.BodyweightDeltaSet deltaSet2 = (ExerciseUiInfo.BodyweightDeltaSet) info;
            text = formatRepsText(deltaSet2.getRepsTarget(), deltaSet2.getRepsPerformed());
        } else if (info instanceof ExerciseUiInfo.BodyweightTimedDeltaSet) {
            text = formatTimeText(((ExerciseUiInfo.BodyweightTimedDeltaSet) info).getTimeTarget());
        } else if (info instanceof ExerciseUiInfo.WeightTimedDeltaSet) {
            ExerciseUiInfo.WeightTimedDeltaSet deltaSet3 = (ExerciseUiInfo.WeightTimedDeltaSet) info;
            // Timed sets use the target time only.
            text = formatTimeText(deltaSet3.getTimeTarget());
            String weightText = formatWeightText(deltaSet3.getWeightTarget(), deltaSet3.getWeightPerformed(), deltaSet3.getWeightSystem());
            if (weightText != null) {
                text = text != null ? text + weightText : weightText.substring(2);
            }
        } else if (info instanceof ExerciseUiInfo.GenericTimedDeltaSet) {
            text = formatTimeText(((ExerciseUiInfo.GenericTimedDeltaSet) info).getTimeTarget());
        } else {
            text = null;
        }
        return text;
    }

    /**
     * Returns null instead of throwing when the text isn't a number, so an empty field or a lone
     * "." reads as null.
     */
    public static final Float parseFloatText(TextView editText) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        try {
            return (float) Float.parseFloat(editText.getText().toString());
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    /**
     * Lists every weight in the display system, each formatted with "#.#" and followed by a space
     * and the system's abbreviation, joined by ", ". Weights that convert to 7.0 and 7.46 show as
     * "7" and "7.5". A null list gives null; an empty list gives an empty string.
     */
    public static final String formatWeights(EquipmentSummary summary) {
        Intrinsics.checkNotNullParameter(summary, "item");
        WeightSystem weightSystem = summary.getWeightSystem();
        List weightList = summary.getWeights();
        String weights;
        if (weightList != null) {
            int numWeights = weightList.size();
            weights = "";
            for (int index = 0; index < numWeights; index++) {
                float weightInDisplaySystem = WeightConversions.toDisplayWeight(((Number) weightList.get(index)).floatValue(), weightSystem);
                weights = weights + new DecimalFormat("#.#").format(Float.valueOf(weightInDisplaySystem)) + " " + weightSystem.abbreviation();
                // The separator goes after each weight except the last, so the result has no
                // trailing comma.
                if (index < weightList.size() - 1) {
                    weights = weights + ", ";
                }
            }
        } else {
            weights = null;
        }
        return weights;
    }

    /**
     * The file name is passed as a format argument, so a "%" in it is kept as it is. A null name
     * yields null.
     */
    private static final String buildMediaUrl(String mediaFileName) {
        if (mediaFileName != null) {
            return String.format("https://images.example/1280_jpegs/%s.jpeg", mediaFileName);
        }
        return null;
    }

    /**
     * Integer.parseInt accepts only an optional sign and digits, so "", "1.5", " 12" or an
     * out-of-range value such as "3000000000" all return null rather than throwing.
     */
    public static final Integer parseIntText(TextView editText) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        try {
            return Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    /**
     * Returns "N reps" for a positive count and null otherwise. Zero or negative counts count as
     * absent, so performed 0 with target 10 gives "10 reps".
     */
    private static final String formatRepsText(Integer target, Integer performed) {
        String result;
        String str = "%d reps";
        // Performed reps win over the target when present
        if (performed != null && performed.intValue() > 0) {
            int reps = performed.intValue();
            result = String.format(str, Arrays.copyOf(new Object[]{Integer.valueOf(reps)}, 1));
            Intrinsics.checkNotNullExpressionValue(result, "format(...)");
            return result;
        }
        if (target != null && target.intValue() > 0) {
            int reps2 = target.intValue();
            result = String.format(str, Arrays.copyOf(new Object[]{Integer.valueOf(reps2)}, 1));
            Intrinsics.checkNotNullExpressionValue(result, "format(...)");
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Positive seconds go through the shared DurationFormatter; null, zero or negative yield null,
     * which callers pass on as no text.
     */
    private static final String formatTimeText(Integer target) {
        DurationFormatter formatter = DurationFormatter.INSTANCE;
        if (target != null && target.intValue() > 0) {
            int seconds = target.intValue();
            return formatter.format(seconds);
        }
        return null;
    }

    /**
     * Returns the weight converted to the display system, formatted with "#.#", then a space and
     * the unit abbreviation, all after a leading ", " that formatPerformance strips when nothing
     * comes before it. Zero or negative weights count as absent: performed 0 with target 20 uses
     * 20, and with both absent the result is null.
     */
    private static final String formatWeightText(Float target, Float performed, WeightSystem ws) {
        String result;
        Format format = new DecimalFormat("#.#");
        // Performed weight wins over the target when present
        if (performed != null && performed.floatValue() > 0.0f) {
            float weight = performed.floatValue();
            result = String.format(", " + format.format(Float.valueOf(WeightConversions.toDisplayWeight(weight, ws))) + " " + ws.abbreviation(), Arrays.copyOf(new Object[0], 0));
            Intrinsics.checkNotNullExpressionValue(result, "format(...)");
            return result;
        }
        if (target != null && target.floatValue() > 0.0f) {
            float weight2 = target.floatValue();
            result = String.format(", " + format.format(Float.valueOf(WeightConversions.toDisplayWeight(weight2, ws))) + " " + ws.abbreviation(), Arrays.copyOf(new Object[0], 0));
            Intrinsics.checkNotNullExpressionValue(result, "format(...)");
        } else {
            result = null;
        }
        return result;
    }

    /**
     * A null value leaves the existing text as it is, unlike setRoundedFloatText, which hides the
     * view.
     */
    public static final void setIntText(TextView textView, Integer value) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        if (value != null) {
            String format = String.format("%d", Arrays.copyOf(new Object[]{value}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            textView.setText(format);
        }
    }

    /**
     * "%.0f" rounds halves up, so 2.5 shows "3" and 2.4 shows "2". A null value hides the view.
     */
    public static final void setRoundedFloatText(TextView textView, Float value) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        if (value != null) {
            float floatValue = value.floatValue();
            String text = String.format("%.0f",
                    Arrays.copyOf(new Object[]{floatValue}, 1));
            Intrinsics.checkNotNullExpressionValue(text, "format(...)");
            textView.setText(text);
            ViewExtensionsKt.setVisible(textView);
        } else {
            ViewExtensionsKt.setGone(textView);
        }
    }

    /**
     * A null URL shows a fixed placeholder drawable resource instead of loading anything.
     */
    public static final void setMediaImage(ImageView imageView, String imageUrl) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        if (imageUrl != null) {
            ImageLoadingKt.loadImage(imageView, imageUrl);
        } else {
            imageView.setImageResource(2131231483);
        }
    }

    /**
     * A null system defaults to IMPERIAL. Only a positive weight is shown, converted with
     * toStorageWeight and printed with two decimals; null, zero or negative hides the view.
     */
    public static final void setWeightText(TextView textView, Float weight, WeightSystem weightSystem) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        WeightSystem weightSystem2 = weightSystem == null ? WeightSystem.IMPERIAL : weightSystem;
        if (weight != null) {
            // !(x > 0) is also true for NaN, so a NaN weight hides the view just as zero does.
            if (!(weight.floatValue() > 0.0f)) {
                weight = null;
            }
            if (weight != null) {
                float storageWeight = weight.floatValue();
                String format = String.format("%.2f", Arrays.copyOf(new Object[]{WeightConversions.toStorageWeight(storageWeight, weightSystem2)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                textView.setText(format);
                ViewExtensionsKt.setVisible(textView);
                return;
            }
        }
        ViewExtensionsKt.setGone(textView);
    }

    /**
     * A null system falls back to IMPERIAL, the same default setWeightText uses, and the text is
     * that system's long-distance abbreviation.
     */
    public static final void setDistanceUnitText(TextView textView, WeightSystem weightSystem) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        if (weightSystem == null) {
            weightSystem = WeightSystem.IMPERIAL;
        }
        String format = String.format(weightSystem.longDistanceAbbreviation(), Arrays.copyOf(new Object[0], 0));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        textView.setText(format);
    }

    /**
     * Float counterpart of setNullableIntText with the same rules. The parsed text is boxed and
     * compared with Float.equals, so "2.50" against 2.5 is kept as typed.
     */
    public static final void setNullableFloatText(TextView textView, Float value) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        try {
            if (value == null && (
                    Intrinsics.areEqual(textView.getText().toString(), "") ||
                            Intrinsics.areEqual(textView.getText().toString(), ".")
                    )
            ) {
                return;
            }
            if (Intrinsics.areEqual(Float.parseFloat(textView.getText().toString()), value)) {
                return;
            }
            textView.setText(value != null ? value.toString() : null);
        } catch (NumberFormatException exception) {
            String string = "";
            textView.setText(value != null ? value.toString() : string);
        }
    }

    /**
     * Hidden for a null entry or info and for bodyweight-timed and generic-timed sets; shown for
     * any other non-null info, weight-timed sets included.
     */
    public static final void setButtonVisibleForSet(MaterialButton button, ExerciseEntry exerciseEntry) {
        Intrinsics.checkNotNullParameter(button, "<this>");
        ExerciseUiInfo exerciseUiInfo = exerciseEntry != null ? exerciseEntry.getExerciseUiInfo() : null;
        if (exerciseUiInfo == null
                || (exerciseUiInfo instanceof ExerciseUiInfo.BodyweightTimedDeltaSet
                || exerciseUiInfo instanceof ExerciseUiInfo.GenericTimedDeltaSet)) {
            ViewExtensionsKt.setGone(button);
        } else {
            ViewExtensionsKt.setVisible(button);
        }
    }

    /**
     * A null entry does nothing, so the current image stays. A missing details object or file name
     * gives a null URL, which is still passed to loadImage.
     */
    public static final void setExerciseImage(ImageView exerciseImage, ExerciseEntry entry) {
        String mediaFileName;
        Intrinsics.checkNotNullParameter(exerciseImage, "<this>");
        if (entry != null) {
            ExerciseUiDetails details = entry.getExerciseUiDetails();
            if (details != null) {
                mediaFileName = details.getMediaFileName();
            } else {
                mediaFileName = null;
            }
            String url = buildMediaUrl(mediaFileName);
            ImageLoadingKt.loadImage(exerciseImage, url);
        }
    }

    /**
     * Same flow as setExerciseImage, but an ExerciseInfo carries the file name directly.
     */
    public static final void setExerciseInfoImage(ImageView exerciseImage, ExerciseInfo entry) {
        String mediaFileName;
        Intrinsics.checkNotNullParameter(exerciseImage, "<this>");
        if (entry != null) {
            mediaFileName = entry.getMediaFileName();
            String url = buildMediaUrl(mediaFileName);
            ImageLoadingKt.loadImage(exerciseImage, url);
        }
    }

    /**
     * A null entry or null tips leave the previous text; "%s" formatting yields the text
     * unchanged.
     */
    public static final void setTipsText(TextView tips, ExerciseInfo entry) {
        Intrinsics.checkNotNullParameter(tips, "<this>");
        if (entry != null) {
            String tipsText = entry.getTips();
            if (tipsText != null) {
                String format = String.format("%s", Arrays.copyOf(new Object[]{tipsText}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                tips.setText(format);
            }
        }
    }

    /**
     * Same rules as setTipsText, applied to the display name.
     */
    public static final void setDisplayNameText(TextView tips, ExerciseInfo entry) {
        Intrinsics.checkNotNullParameter(tips, "<this>");
        if (entry != null) {
            String text = entry.getDisplayName();
            if (text != null) {
                String format = String.format("%s", Arrays.copyOf(new Object[]{text}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                tips.setText(format);
            }
        }
    }

    /**
     * Picks one fixed text appearance style per listed status, and every other status takes the
     * default branch. A new PR then applies its own style second, so its attributes take
     * precedence over the status style's.
     */
    public static final void setEntryTextAppearance(TextView textView, ExerciseEntry exerciseEntry) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(exerciseEntry, "exerciseEntry");
        switch (exerciseEntry.getExerciseStatus()) {
            case COMPLETED_CURRENT:
                textView.setTextAppearance(2132083048);
                break;
            case COMPLETED:
                textView.setTextAppearance(2132083046);
                break;
            case CURRENT:
                textView.setTextAppearance(2132083053);
                break;
            default:
                textView.setTextAppearance(2132083045);
                break;
        }
        ExerciseUiInfo exerciseUiInfo = exerciseEntry.getExerciseUiInfo();
        if (exerciseUiInfo != null && exerciseUiInfo.isNewPr()) {
            textView.setTextAppearance(2132083051);
        }
    }

    /**
     * Parallel to setEntryTextAppearance with a second set of style resources, including the
     * new-PR style applied last.
     */
    public static final void setEntryAltTextAppearance(TextView textView, ExerciseEntry exerciseEntry) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(exerciseEntry, "exerciseEntry");
        switch (exerciseEntry.getExerciseStatus()) {
            case COMPLETED_CURRENT:
                textView.setTextAppearance(2132083049);
                break;
            case COMPLETED:
                textView.setTextAppearance(2132083047);
                break;
            case CURRENT:
                textView.setTextAppearance(2132083054);
                break;
            default:
                textView.setTextAppearance(2132083050);
                break;
        }
        ExerciseUiInfo exerciseUiInfo = exerciseEntry.getExerciseUiInfo();
        if (exerciseUiInfo != null && exerciseUiInfo.isNewPr()) {
            textView.setTextAppearance(2132083052);
        }
    }
    /**
     * Styling by status alone: one style per listed status, a fallback for the rest, and no new-PR
     * check.
     */
    public static final void setStatusTextAppearance(TextView tv, ExerciseEntryStatus exerciseEntryStatus) {
        Intrinsics.checkNotNullParameter(tv, "<this>");
        Intrinsics.checkNotNullParameter(exerciseEntryStatus, "exerciseEntryStatus");
        switch (exerciseEntryStatus) {
            case COMPLETED_CURRENT:
                tv.setTextAppearance(2132083058);
                break;
            case COMPLETED:
                tv.setTextAppearance(2132083056);
                break;
            case CURRENT:
                tv.setTextAppearance(2132083061);
                break;
            default:
                tv.setTextAppearance(2132083055);
                break;
        }
    }
    /**
     * Second style set for the same statuses as setStatusTextAppearance.
     */
    public static final void setStatusAltTextAppearance(TextView tv, ExerciseEntryStatus exerciseEntryStatus) {
        Intrinsics.checkNotNullParameter(tv, "<this>");
        Intrinsics.checkNotNullParameter(exerciseEntryStatus, "exerciseEntryStatus");
        switch (exerciseEntryStatus) {
            case COMPLETED_CURRENT:
                tv.setTextAppearance(2132083059);
                break;
            case COMPLETED:
                tv.setTextAppearance(2132083057);
                break;
            case CURRENT:
                tv.setTextAppearance(2132083062);
                break;
            default:
                tv.setTextAppearance(2132083060);
                break;
        }
    }

    /**
     * A null summary from formatPerformance shows as empty text, so text from a previous entry
     * does not remain.
     */
    public static final void setPerformanceText(TextView textView, ExerciseEntry entry) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setText(formatPerformance(entry));
    }

    /**
     * Like setExerciseImage, but the URL comes from WorkoutEntryBuilder.instance instead of this
     * class's private buildMediaUrl.
     */
    public static final void setExerciseThumbnail(ImageView exerciseImage, ExerciseEntry entry) {
        String mediaFileName;
        Intrinsics.checkNotNullParameter(exerciseImage, "<this>");
        if (entry != null) {
            WorkoutEntryBuilder builder = WorkoutEntryBuilder.instance;
            ExerciseUiDetails details = entry.getExerciseUiDetails();
            if (details != null) {
                mediaFileName = details.getMediaFileName();
            } else {
                mediaFileName = null;
            }
            String url = builder.buildMediaUrl(mediaFileName);
            ImageLoadingKt.loadImage(exerciseImage, url);
        }
    }

    /**
     * The target time of a timed set, formatted; other sets, or a null entry, clear the text.
     */
    public static final void bindDuration(TextView textView, ExerciseEntry entry) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // The duration is read from the info without checking its subtype; formatTimeText also
        // turns zero or negative into null, which clears the text.
        ExerciseUiInfo info = entry != null ? entry.getExerciseUiInfo() : null;
        textView.setText(formatTimeText(info != null ? info.getDuration() : null));
    }

    /**
     * A null at any step (entry, details or name) sets null, which a TextView shows as empty;
     * unlike setDisplayNameText, the old text is not kept.
     */
    public static final void setDisplayNameFromEntry(TextView textView, ExerciseEntry exerciseEntry) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        ExerciseUiDetails exerciseUiDetails = null;
        if (exerciseEntry != null) {
            exerciseUiDetails = exerciseEntry.getExerciseUiDetails();
        }
        String displayName = null;
        if (exerciseUiDetails != null) {
            displayName = exerciseUiDetails.getDisplayName();
        }
        textView.setText(displayName);
    }
}
