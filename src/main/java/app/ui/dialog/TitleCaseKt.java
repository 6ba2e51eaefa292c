/*
 * Turns underscore-separated text into space-separated words, upper-casing each word's first
 * lowercase character with the default locale, so "foo_bar" becomes "Foo Bar".
 */
package app.ui.dialog;

import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public abstract class TitleCaseKt {
    public static final String toTitleCase(String str) {
        // The -1 limit means no truncation, so "..." is never added; consecutive underscores give
        // empty pieces and thus doubled spaces.
        return CollectionsKt.joinToString(StringsKt.split(str, new String[]{"_"}, false, 0), " ", "", "", -1, "...", it -> toTitleCase$lambda$0(it));
    }

    private static final CharSequence toTitleCase$lambda$0(String it) {
        String capitalized;
        // Empty pieces return unchanged, which avoids calling charAt(0) on them.
        if (it.length() <= 0) {
            return it;
        }
        StringBuilder builder = new StringBuilder();
        char charAt = it.charAt(0);
        if (Character.isLowerCase(charAt)) {
            Locale locale = Locale.getDefault();
            capitalized = CharsKt.titlecase(charAt, locale);
        } else {
            capitalized = String.valueOf(charAt);
        }
        builder.append((Object) capitalized);
        String substring = it.substring(1);
        builder.append(substring);
        return builder.toString();
    }
}
