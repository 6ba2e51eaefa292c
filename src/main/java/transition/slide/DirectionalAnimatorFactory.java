/*
 * Declares two factory methods, each returning an Animator for a view in a scene root: one to
 * enter, one to exit.
 */
package transition.slide;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public interface DirectionalAnimatorFactory {

    Animator createIn(ViewGroup sceneRoot, View view);

    Animator createOut(ViewGroup sceneRoot, View view);
}
