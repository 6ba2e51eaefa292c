/*
 * Builds the navigation directions that leave the post-workout screen: one to the celebration
 * screen and one to section feedback. Callers use the two ActionFactory functions, which return
 * private data classes typed only as NavDirections. Each data class pairs a fixed action id with a
 * Bundle that its arguments getter builds anew on every read. Object arguments are stored as
 * Parcelable or Serializable, chosen by a runtime type check, while strings are put in directly.
 */
package com.zalvoza.lorlera.ui.workout.postworkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.achievements.AchievementCelebrationData
import com.zalvoza.core.data.model.achievements.Celebration
import java.io.Serializable

/**
 * The abstract class with a private constructor cannot be instantiated, so its companion functions
 * are the only entry point.
 */
abstract class PostWorkoutFragmentDirections private constructor() {
  private data class ActionPostWorkoutFragmentToCelebrationFragment(
    val celebration: Celebration,
    val achievementCelebrationData: AchievementCelebrationData?,
    val workoutLogId: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_postWorkoutFragment_to_celebrationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Parcelable check runs first, so a type implementing both interfaces is stored as
        // Parcelable. A type implementing neither makes every read of arguments throw;
        // constructing the direction does not.
        if (Parcelable::class.java.isAssignableFrom(Celebration::class.java)) {
          result.putParcelable("celebration", this.celebration as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Celebration::class.java)) {
          result.putSerializable("celebration", this.celebration as Serializable)
        } else {
          throw UnsupportedOperationException(Celebration::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Casting to a nullable type lets a null achievementCelebrationData be stored as a null
        // entry under its key instead of failing the cast.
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
        // A null workoutLogId is stored as a null value, so the key is present in the bundle
        // either way.
        result.putString("workoutLogId", this.workoutLogId)
        return result
      }
  }

  private data class ActionPostWorkoutToSectionFeedbackFragment(
    val sectionId: String,
    val sectionName: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_postWorkoutToSectionFeedbackFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("sectionId", this.sectionId)
        result.putString("sectionName", this.sectionName)
        return result
      }
  }

  public companion object ActionFactory {
    public fun actionPostWorkoutFragmentToCelebrationFragment(
      celebration: Celebration,
      achievementCelebrationData: AchievementCelebrationData?,
      workoutLogId: String?,
    ): NavDirections =
        ActionPostWorkoutFragmentToCelebrationFragment(celebration, achievementCelebrationData,
            workoutLogId)

    public fun actionPostWorkoutToSectionFeedbackFragment(sectionId: String,
        sectionName: String?): NavDirections = ActionPostWorkoutToSectionFeedbackFragment(
        sectionId, sectionName)
  }
}
