/*
 * Builds translation Animators that slide a view in from, or out toward, one edge. The edge fixed
 * at construction picks the axis and sign in createSlideIn or createSlideOut, and START and END
 * are mirrored when isRtlLayout holds for the scene root. The distance is customDistance unless it
 * is -1, otherwise a dimension resource read from the view's context. Each animator writes the
 * view's translation at creation time back when it ends.
 */
package transition.slide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.a0_2;

public final class SlideTransition implements DirectionalAnimatorFactory {

    /**
     * slideEdge holds a Gravity constant. Any value other than START, END, LEFT, RIGHT, TOP or
     * BOTTOM is not rejected here: it makes createIn and createOut throw IllegalArgumentException
     * when they are called.
     */
    private int slideEdge;
    /**
     * The value -1 means no custom distance, so getSlideDistance falls back to the resource.
     */
    private int customDistance = -1;

    public SlideTransition(int edge) {
        this.slideEdge = edge;
    }

    // Animations for entering scenes.
    private static Animator createSlideIn(final View sceneRoot, final View view, int slideEdge,
                                          int distance) {
        // These values are captured before the switch, and every branch ends the slide-in at them.
        // For example, START with distance 48 and translationX 0 animates from -48 to 0 in LTR and
        // from 48 to 0 in RTL; LEFT with distance 100 animates from 100 to 0.
        final float translationX = view.getTranslationX();
        final float translationY = view.getTranslationY();

        switch (slideEdge) {
            case Gravity.START:
                return animateTranslationX(
                        view,
                        translationX + (isRtlLayout(sceneRoot) ? distance : -distance),
                        translationX, translationX);
            case Gravity.END:
                return animateTranslationX(
                        view,
                        translationX + (isRtlLayout(sceneRoot) ? -distance : distance),
                        translationX, translationX);
            case Gravity.LEFT:
                return animateTranslationX(
                        view, translationX + distance, translationX, translationX);
            case Gravity.RIGHT:
                return animateTranslationX(
                        view, translationX - distance, translationX, translationX);
            case Gravity.TOP:
                return animateTranslationY(
                        view, translationY - distance, translationY, translationY);
            case Gravity.BOTTOM:
                return animateTranslationY(
                        view, translationY + distance, translationY, translationY);
            default:
                throw new IllegalArgumentException("Invalid slide direction: " + slideEdge);
        }
    }

    // Animations for exiting scenes.
    private static Animator createSlideOut(final View sceneRoot, final View view, int slideEdge,
                                           int distance) {
        // The slide-out starts at the current translation and moves away from it. For example,
        // RIGHT with translationX 10 and distance 100 animates from 10 to 110, and the end
        // listener then sets 10 again.
        final float translationX = view.getTranslationX();
        final float translationY = view.getTranslationY();
        switch (slideEdge) {
            case Gravity.START:
                return animateTranslationX(
                        view,
                        translationX, translationX + (isRtlLayout(sceneRoot) ? -distance : distance),
                        translationX);
            case Gravity.END:
                return animateTranslationX(
                        view,
                        translationX, translationX + (isRtlLayout(sceneRoot) ? distance : -distance),
                        translationX);
            case Gravity.LEFT:
                return animateTranslationX(
                        view, translationX, translationX - distance, translationX);
            case Gravity.RIGHT:
                return animateTranslationX(
                        view, translationX, translationX + distance, translationX);
            case Gravity.TOP:
                return animateTranslationY(
                        view, translationY, translationY + distance, translationY);
            case Gravity.BOTTOM:
                return animateTranslationY(
                        view, translationY, translationY - distance, translationY);
            default:
                throw new IllegalArgumentException("Invalid slide direction: " + slideEdge);
        }
    }

    // Animates the translation property of a view.
    private static Animator animateTranslationX(final View view, float start, float end,
            final float endTranslationX) {
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, start, end
                ));
        // The listener restores the translation captured before the animation. Cancel also ends an
        // Animator, so a cancelled slide leaves the view at that translation as well.
        animator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animator) {
                view.setTranslationX(endTranslationX);
            }
        });
        return animator;
    }

    // Animates the translation property of a view.
    private static Animator animateTranslationY(final View view, float start, float end,
            final float endTranslationY) {
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, start, end));
        animator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animator) {
                view.setTranslationY(endTranslationY);
            }
        });
        return animator;
    }

    /**
     * The distance is looked up again on every create call. getDimensionPixelSize turns the
     * resource into whole pixels.
     */
    private int getSlideDistance(Context context) {
        if (customDistance != -1) {
            return customDistance;
        } else {
            return context.getResources().getDimensionPixelSize(w7.d_2.H0);
        }
    }

    /**
     * The check uses the scene root, not the animated view, so START and END follow the
     * container's layout direction.
     */
    private static boolean isRtlLayout(View view) {
        return a0_2.z(view) == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public Animator createIn(ViewGroup sceneRoot, View view) {
        return createSlideIn(sceneRoot, view, slideEdge, getSlideDistance(view.getContext()));
    }

    @Override
    public Animator createOut(ViewGroup sceneRoot, View view) {
        return createSlideOut(sceneRoot, view, slideEdge, getSlideDistance(view.getContext()));
    }
}
