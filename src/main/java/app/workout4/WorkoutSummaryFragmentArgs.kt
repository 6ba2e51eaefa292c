/*
 * Rebuilds the workout summary screen's navigation arguments from a Bundle, and both keys must be
 * present. fromBundle reads logId as a non-null string and the celebration data as a nullable
 * Parcelable or Serializable value, then returns both in one immutable args object.
 */
package app.workout4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalvoza.core.data.model.achievements.AchievementCelebrationData
import java.io.Serializable

data class WorkoutSummaryFragmentArgs(
  val logId: String,
  val achievementCelebrationData: AchievementCelebrationData?
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WorkoutSummaryFragmentArgs {
      // Sets the bundle's class loader before any get call, so the stored custom Parcelable can be
      // unmarshalled with this app's classes.
      bundle.classLoader = WorkoutSummaryFragmentArgs::class.java.getClassLoader()
      val _logId : String
      if (bundle.containsKey("logId")) {
        val logId = bundle.getString("logId")
        if (logId == null) {
          throw IllegalArgumentException("Argument \"logId\" is marked as non-null but was passed a null value.")
        } else {
          _logId = logId
        }
      } else {
        throw IllegalArgumentException("Required argument \"logId\" is missing and does not have an android:defaultValue")
      }
      // The key must exist even though its value may be null: a present key holding null gives
      // null, while an absent key throws.
      val _achievementCelebrationData : AchievementCelebrationData?
      if (bundle.containsKey("achievementCelebrationData")) {
        // The check looks only at the declared class, not the stored value, so the same branch
        // runs on every call.
        if (Parcelable::class.java.isAssignableFrom(AchievementCelebrationData::class.java) ||
            Serializable::class.java.isAssignableFrom(AchievementCelebrationData::class.java)) {
          _achievementCelebrationData = bundle.get("achievementCelebrationData") as AchievementCelebrationData?
        } else {
          throw UnsupportedOperationException(AchievementCelebrationData::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"achievementCelebrationData\" is missing and does not have an android:defaultValue")
      }
      return WorkoutSummaryFragmentArgs(_logId, _achievementCelebrationData)
    }
  }
}
