/*
 * Extends Fade so that each appear or disappear animator also repaints the scene root while it
 * runs. The repainting is done by overColor, which SlideTransition also uses. With no colour set,
 * this behaves as a plain Fade.
 */
package transition.slide

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.transition.Fade
import androidx.transition.TransitionValues

/**
 * Fades views in and out over a colour: the scene root shows [setColor]'s colour while the fade
 * runs, and gets its own background back when it ends.
 */
class FadeTransition : Fade() {

    private var color: Int? = null

    fun setColor(color: Int) {
        this.color = color
    }

    /**
     * super can return null when it has nothing to animate; in that case there is no animator and
     * no recolouring.
     */
    override fun onAppear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?): Animator? =
        super.onAppear(sceneRoot, view, startValues, endValues)?.also { it.overColor(sceneRoot, color) }

    override fun onDisappear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?): Animator? =
        super.onDisappear(sceneRoot, view, startValues, endValues)?.also { it.overColor(sceneRoot, color) }
}

internal fun Animator.overColor(sceneRoot: ViewGroup, color: Int?) {
    if (color == null) return
    // The background is captured when the animator is built, not when it starts. The same object
    // is restored when the animator ends.
    val background = sceneRoot.background
    doOnStart { sceneRoot.setBackgroundColor(color) }
    doOnEnd { sceneRoot.background = background }
}
