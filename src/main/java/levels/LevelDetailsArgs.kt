/*
 * Rebuilds the arguments of the level screens from the navigation bundle; the level is required.
 */
package levels

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalvoza.core.data.model.achievements.LevelLog

/**
 * Arguments of the level screens: the level log, passed under "levelLog" by the actions that open
 * them.
 */
data class LevelDetailsArgs(
    val level: LevelLog,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LevelDetailsArgs {
            // The bundle's class loader must know LevelLog so that getParcelable can rebuild it.
            bundle.classLoader = LevelDetailsArgs::class.java.classLoader
            // A missing or null value throws, since the screen has no default level.
            val level = bundle.getParcelable<LevelLog>("levelLog")
                ?: throw IllegalArgumentException("Required argument \"levelLog\" is missing and does not have an android:defaultValue")
            return LevelDetailsArgs(level)
        }
    }
}
