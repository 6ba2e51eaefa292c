/*
 * Removes every plain space character, case-sensitively; tabs and other whitespace stay.
 */
package app.media;

import kotlin.text.StringsKt;

public abstract class StringUtils {
    public static String removeSpaces(String string) {
        return StringsKt.replace(string, " ", "", false);
    }

}
