/*
 * Builds the navigation action from the Today screen to the achievement celebration screen,
 * carrying optional celebration data and an optional array of habit types. Both companion
 * factories return the same private NavDirections implementation. It holds the two nullable values
 * and turns them into a Bundle only when arguments is read. It also supplies equality, hashing and
 * a readable string for the action.
 */
package adapters

import com.zalvoza.lorlera.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvoza.core.data.model.achievements.AchievementCelebrationData
import com.zalvoza.core.data.model.habits.HabitType
import java.io.Serializable

abstract class TodayToAchievementCelebrationDirections private constructor() {
  companion object {
    /**
     * Gives the same result as the longer-named factory below, so either one may be called.
     */
    fun create(data: AchievementCelebrationData?, types: Array<HabitType>?): NavDirections =
      AchievementCelebrationAction(data, types)
    
    fun actionTodayFragmentToAchievementCelebrationFragment(
      achievementCelebrationData: AchievementCelebrationData?,
      habitTaskList: Array<HabitType>?,
    ): NavDirections = AchievementCelebrationAction(achievementCelebrationData, habitTaskList)

    private class AchievementCelebrationAction(
      private val achievementCelebrationData: AchievementCelebrationData?,
      private val habitTaskList: Array<HabitType>?,
    ) : NavDirections {
      override val actionId: Int = R.id.action_todayFragment_to_achievementCelebrationFragment

      override val arguments: Bundle
        get() {
          // A fresh Bundle is built on each read of arguments, and nothing is cached.
          val result = Bundle()
          // The type is checked at run time. A data class that is neither Parcelable nor
          // Serializable fails only here, with the exception below, and does so on every read. A
          // null data value is still written under the key.
          if (Parcelable::class.java.isAssignableFrom(AchievementCelebrationData::class.java)) {
            result.putParcelable("achievementCelebrationData",
                this.achievementCelebrationData as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(AchievementCelebrationData::class.java)) {
            result.putSerializable("achievementCelebrationData",
                this.achievementCelebrationData as Serializable?)
          } else {
            throw UnsupportedOperationException(AchievementCelebrationData::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          result.putParcelableArray("habitTaskList", this.habitTaskList)
          return result
        }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as AchievementCelebrationAction

        if (achievementCelebrationData != other.achievementCelebrationData) return false
        if (habitTaskList != other.habitTaskList) return false

        return true
      }

      override fun hashCode(): Int {
        // A null field hashes to 0 and the array hashes by content. For example, with both values
        // null the result is 31 * 0 + 0 = 0.
        var result = achievementCelebrationData?.hashCode() ?: 0
        result = 31 * result + (habitTaskList?.contentHashCode() ?: 0)
        return result
      }

      // contentToString prints "null" for a null array instead of throwing.
      override fun toString(): String =
          "ActionTodayFragmentToAchievementCelebrationFragment(achievementCelebrationData=$achievementCelebrationData, habitTaskList=${habitTaskList.contentToString()})"
    }
  }
}
