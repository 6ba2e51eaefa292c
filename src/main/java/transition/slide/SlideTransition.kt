/*
 * A Visibility transition that builds one ObjectAnimator per view. The animator combines motion on
 * the axis chosen by slideEdge with a fade, and it tints the scene root through overColor. An
 * appearing view runs its offset from 1 to 0, and a disappearing view runs it from 0 to 1.
 */
package transition.slide

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionValues
import androidx.transition.Visibility

/**
 * Moves views in and out along one axis, numbered as MaterialSharedAxis numbers them (0 X, 1 Y,
 * 2 Z: a scale), while the scene root shows [slideColor] behind them.
 */
class SlideTransition : Visibility() {

    var slideEdge: Int = 0
    var slideColor: Int? = null

    override fun onAppear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?): Animator =
        slide(view, 1f, 0f).also { it.overColor(sceneRoot, slideColor) }

    override fun onDisappear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?): Animator =
        slide(view, 0f, 1f).also { it.overColor(sceneRoot, slideColor) }

    private fun slide(view: View, from: Float, to: Float): Animator {
        // 30 dp in pixels; on a screen of density 2 this is 60 px.
        val distance = view.resources.displayMetrics.density * 30
        // Any slideEdge other than 0 or 1, including negative values, gets the scale, which runs
        // between 0.8 and 1.
        val move = when (slideEdge) {
            0 -> arrayOf(PropertyValuesHolder.ofFloat(View.TRANSLATION_X, from * distance, to * distance))
            1 -> arrayOf(PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, from * distance, to * distance))
            else -> arrayOf(
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f - from * 0.2f, 1f - to * 0.2f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f - from * 0.2f, 1f - to * 0.2f)
            )
        }
        // Alpha is 1 minus the offset. An appearing view fades from 0 to 1 while it moves from 30
        // dp (or scale 0.8) to rest, and a disappearing view does the reverse.
        return ObjectAnimator.ofPropertyValuesHolder(view, *move, PropertyValuesHolder.ofFloat(View.ALPHA, 1f - from, 1f - to))
    }
}
