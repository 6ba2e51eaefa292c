/*
 * Estimates a string's width as its character count times a fixed factor, truncated toward zero to
 * a long; for example, 100 characters gives 5.
 */
package app.workout.mapping;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextMetrics {
    public static final long estimateWidth(final String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        final char[] charArray = str.toCharArray();
        Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
        return (long)(charArray.length * 0.05106382978723404);
    }

}
