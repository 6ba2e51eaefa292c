/*
 * Builds a layered body image from a base drawable plus tinted overlays for each primary and
 * secondary muscle resource id in MuscleImages. The Context extension at the end only delegates to
 * the plain function, so both call forms produce the same layer stack.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import com.zalvoza.core.data.model.workout.ui.MuscleImages

// The Kotlin source of MuscleDrawableKt.java; callers also call it as an extension of Context.

/**
 * Layer order is the base drawable i, then primary muscles, then secondary ones, so secondary
 * layers draw on top.
 */
fun createMuscleDrawable(context: Context, i: Int, muscleImages: MuscleImages): LayerDrawable {
    val layerDrawable = LayerDrawable(arrayOf<Drawable?>(ContextCompat.getDrawable(context, i)))
    for (number in muscleImages.primary) {
        val drawable = ContextCompat.getDrawable(context, number)
        // Primary and secondary overlays differ only in their tint colour resource and their
        // alpha. The tint colour is read again for every drawable.
        drawable?.setTint(ContextCompat.getColor(context, 2131099793))
        // Primary layers are more opaque (alpha 200 of 255) than secondary ones (100).
        drawable?.alpha = 200
        // A missing drawable still adds a layer, which is null.
        layerDrawable.addLayer(drawable)
    }
    for (number2 in muscleImages.secondary) {
        val drawable2 = ContextCompat.getDrawable(context, number2)
        drawable2?.setTint(ContextCompat.getColor(context, 2131099794))
        drawable2?.alpha = 100
        layerDrawable.addLayer(drawable2)
    }
    return layerDrawable
}

@JvmName("createMuscleDrawableOn")
fun Context.createMuscleDrawable(i: Int, muscleImages: MuscleImages): LayerDrawable =
    createMuscleDrawable(this, i, muscleImages)
