package com.zalvoza.lorlera.ui.celebrations

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalvoza.core.data.model.achievements.Celebration

/**
 * Arguments of the streak celebration screen: the celebration to show and, when it can be shared,
 * its id and the user's id.
 */
data class StreakCelebrationFragmentArgs(
    val celebration: Celebration,
    val celebrationId: String? = null,
    val userId: String = "",
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StreakCelebrationFragmentArgs {
            bundle.classLoader = StreakCelebrationFragmentArgs::class.java.classLoader
            val celebration = bundle.getParcelable<Celebration>("celebration")
                ?: throw IllegalArgumentException("Required argument \"celebration\" is missing and does not have an android:defaultValue")
            return StreakCelebrationFragmentArgs(
                celebration = celebration,
                celebrationId = bundle.getString("celebrationId"),
                userId = bundle.getString("userId") ?: "",
            )
        }
    }
}
