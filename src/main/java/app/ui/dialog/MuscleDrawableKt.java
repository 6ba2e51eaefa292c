/*
 * Builds a LayerDrawable that stacks a base image under tinted muscle highlight layers.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.core.content.ContextCompat;

import com.zalvoza.core.data.model.workout.ui.MuscleImages;

public abstract class MuscleDrawableKt {
    /**
     * Layer 0 is the drawable for resource i. Each primary resource is added next, tinted with one
     * colour at alpha 200 of 255. Each secondary resource follows with another colour at alpha
     * 100, so secondary layers draw above primary ones and are fainter. Example: two primary IDs
     * and one secondary ID give four layers.
     */
    public static final LayerDrawable createMuscleDrawable(Context context, int i, MuscleImages muscleImages) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(muscleImages, "muscleImages");
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{ContextCompat.getDrawable(context, i)});
        for (Number number : muscleImages.getPrimary()) {
            Drawable drawable = ContextCompat.getDrawable(context, number.intValue());
            // The null checks guard only the tint and alpha calls.
            if (drawable != null) {
                drawable.setTint(ContextCompat.getColor(context, 2131099793));
            }
            if (drawable != null) {
                drawable.setAlpha(200);
            }
            layerDrawable.addLayer(drawable);
        }
        for (Number number2 : muscleImages.getSecondary()) {
            Drawable drawable2 = ContextCompat.getDrawable(context, number2.intValue());
            if (drawable2 != null) {
                drawable2.setTint(ContextCompat.getColor(context, 2131099794));
            }
            if (drawable2 != null) {
                drawable2.setAlpha(100);
            }
            layerDrawable.addLayer(drawable2);
        }
        return layerDrawable;
    }
}
