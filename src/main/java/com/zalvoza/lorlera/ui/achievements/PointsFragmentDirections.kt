/*
 * Builds the navigation actions that leave the points screen: one to level details that carries a
 * LevelLog, and one to the points list that carries nothing. Callers pass the returned
 * NavDirections to a NavController, which reads actionId and arguments from them.
 */
package com.zalvoza.lorlera.ui.achievements

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.achievements.LevelLog
import java.io.Serializable

@Suppress("UNCHECKED_CAST")
abstract class PointsFragmentDirections private constructor() {
    private data class PointsFragmentToLevelDetailsFragment(
        val levelLog: LevelLog

    ) : NavDirections {
        override val actionId: Int = R.id.action_pointsFragment_to_levelDetailsFragment

        /**
         * A new Bundle is built on each read, under the key "levelLog", which the destination must
         * read back. Parcelable is checked first, so a type that implements both interfaces is
         * parcelled. A type that implements neither throws here, when arguments are read, not when
         * the action is created.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LevelLog::class.java)) {
                    result.putParcelable("levelLog", this.levelLog as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LevelLog::class.java)) {
                    result.putSerializable("levelLog", this.levelLog as Serializable)
                } else {
                    throw UnsupportedOperationException(LevelLog::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toLevelDetails(levelLog: LevelLog): NavDirections =
            PointsFragmentToLevelDetailsFragment(levelLog)

        /**
         * This action carries no arguments.
         */
        fun toPointsList(): NavDirections =
            ActionOnlyNavDirections(R.id.action_pointsFragment_to_pointsListFragment)
    }
}
