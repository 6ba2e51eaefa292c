/*
 * Reads the celebration screen's arguments from a navigation Bundle, leaving each one null when
 * the bundle lacks it.
 */
package celebration

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalvoza.core.data.model.achievements.AchievementCelebrationData
import com.zalvoza.core.data.model.habits.HabitType

/**
 * Arguments of the achievements celebration screen: the points and levels to celebrate and the
 * habit types whose colour the screen takes. Both may be absent.
 */
data class CelebrationFragmentArgs(
    val celebrationData: AchievementCelebrationData? = null,
    val habitTypes: List<HabitType>? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CelebrationFragmentArgs {
            // The class loader is set first so the bundle can rebuild the app's Parcelable classes
            // when it unparcels.
            bundle.classLoader = CelebrationFragmentArgs::class.java.classLoader
            // A missing array stays null, and filterIsInstance drops any element that is not a
            // HabitType.
            return CelebrationFragmentArgs(
                celebrationData = bundle.getParcelable("celebrationData"),
                habitTypes = bundle.getParcelableArray("habitTypes")?.filterIsInstance<HabitType>(),
            )
        }
    }
}
