/*
 * Exposes two string resource ids as static int constants taken from the generated R class.
 */
package app.workout.audio;

import com.zalvoza.lorlera.R;

public abstract class StringRes {

    public static final int descriptionResId = R.string.ai_if_you_would_like_to_practice_this_exercise_say_yes;

    public static final int labelResId = R.string.ai_do_the_first_exercise_of_the_workout;
}
