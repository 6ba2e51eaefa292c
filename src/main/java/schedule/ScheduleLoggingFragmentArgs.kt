/*
 * Reads the optional goal from the navigation bundle; having no goal is not an error.
 */
package schedule

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalvoza.core.data.model.goals.Goal

/**
 * Arguments of the logging schedule screen: the goal just set up, or null when the screen is
 * opened from the settings.
 */
data class ScheduleLoggingFragmentArgs(val goal: Goal? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduleLoggingFragmentArgs {
            // Lets getParcelable find the Goal class when it rebuilds the value.
            bundle.classLoader = ScheduleLoggingFragmentArgs::class.java.classLoader
            // The one-argument getParcelable is deprecated from API 33 but still works; a missing
            // key gives null.
            @Suppress("DEPRECATION")
            return ScheduleLoggingFragmentArgs(bundle.getParcelable("goal"))
        }
    }
}
