/*
 * Holds three static callables, each built by f0.c_2.c from a distinct integer key, a false flag
 * and one preview INSTANCE. Only the string-resource callable has a getter; the others are read as
 * public fields.
 */
package app.login;

import kotlin.jvm.functions.Function2;

public final class VerificationPreviews {
    public static final VerificationPreviews INSTANCE = new VerificationPreviews();
    public static Function2 previewStringResource = f0.c_2.c(-1168584367, false, StringResourcePreview.INSTANCE);
    public static Function2 previewNullLabel = f0.c_2.c(1160178393, false, NullLabelPreview.INSTANCE);
    public static Function2 previewEmptyLabel = f0.c_2.c(-585872085, false, EmptyLabelPreview.INSTANCE);

    public final Function2 getPreviewStringResource() {
        return previewStringResource;
    }
}
