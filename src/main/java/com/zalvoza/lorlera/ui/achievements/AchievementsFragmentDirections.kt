/*
 * Builds the navigation directions that leave the achievements screen with a LevelLog. The
 * level-details action is delegated to PointsFragmentDirections. The new-level action is a private
 * NavDirections that rebuilds its argument Bundle on each read, with the log stored under the
 * "levelLog" key. Equality and hashing follow the wrapped log only.
 */
package com.zalvoza.lorlera.ui.achievements

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.achievements.LevelLog
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to get directions.
 */
class AchievementsFragmentDirections private constructor() {
    companion object {
        /** Opens the details of one level; the points screen uses the same action. */
        fun actionLevelDetails(levelLog: LevelLog): NavDirections = PointsFragmentDirections.toLevelDetails(levelLog)
        fun toNewLevel(levelLog: LevelLog): NavDirections = NewLevelAction(levelLog)
    }

    private class NewLevelAction(
        val levelLog: LevelLog
    ) : NavDirections {

        override val actionId: Int = R.id.to_new_level

        /**
         * Each read makes a fresh Bundle. Parcelable is tested before Serializable, so a LevelLog
         * that implements both is stored as Parcelable. If it implements neither, reading the
         * arguments throws instead of navigating without them.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                when {
                    Parcelable::class.java.isAssignableFrom(LevelLog::class.java) -> {
                        result.putParcelable("levelLog", this.levelLog as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(LevelLog::class.java) -> {
                        result.putSerializable("levelLog", this.levelLog as Serializable)
                    }
                    else -> throw UnsupportedOperationException(
                        LevelLog::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            // Comparing runtime classes means only another NewLevelAction can match, never some
            // other NavDirections with the same log.
            if (javaClass != other?.javaClass) {
                return false
            }

            other as NewLevelAction
            return levelLog == other.levelLog
        }

        override fun hashCode(): Int {
            return levelLog.hashCode()
        }

        override fun toString(): String {
            return "AchievementsFragmentToNewLevelFragment(levelLog=$levelLog)"
        }
    }
}
