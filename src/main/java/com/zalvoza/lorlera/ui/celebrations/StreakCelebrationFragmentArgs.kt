/*
 * Rebuilds the streak celebration screen's arguments from a Bundle, reading each value under its
 * property name as the key.
 */
package com.zalvoza.lorlera.ui.celebrations

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalvoza.core.data.model.achievements.AchievementCelebrationData
import com.zalvoza.core.data.model.achievements.Celebration

/**
 * Arguments of the streak celebration screen, as the graph and GlobalActions.toStreakCelebration
 * hand them: the celebration to show and, after a workout, what its summary is opened with.
 */
data class StreakCelebrationFragmentArgs(
    val celebration: Celebration,
    val achievementCelebrationData: AchievementCelebrationData? = null,
    val workoutLogId: String? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StreakCelebrationFragmentArgs {
            // Set first so that the Parcelable values in the bundle can be unmarshalled into this
            // app's classes.
            bundle.classLoader = StreakCelebrationFragmentArgs::class.java.classLoader
            // celebration is required, and a missing one throws. The other two come back null when
            // absent, which matches their defaults.
            val celebration = bundle.getParcelable<Celebration>("celebration")
                ?: throw IllegalArgumentException("Required argument \"celebration\" is missing and does not have an android:defaultValue")
            return StreakCelebrationFragmentArgs(
                celebration = celebration,
                achievementCelebrationData = bundle.getParcelable("achievementCelebrationData"),
                workoutLogId = bundle.getString("workoutLogId"),
            )
        }
    }
}
