/*
 * Reads the workout screen's three required arguments from a Bundle. It throws
 * IllegalArgumentException as soon as any of them is absent or null.
 */
package workout

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalvoza.core.data.model.user.User
import com.zalvoza.core.data.model.workout.Workout
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo

/**
 * The arguments of the workout screen, as the preview and the continue-workout dialog put them:
 * the user, the workout and the details of its exercises.
 */
class WorkoutArgs(
  val profile: User,
  val workout: Workout,
  val entries: Array<ExerciseInfo>
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WorkoutArgs {
      // Set first so the Parcelable values unparcel with the app's classes.
      bundle.classLoader = WorkoutArgs::class.java.classLoader
      val user = bundle.getParcelable<User>("user")
        ?: throw IllegalArgumentException("Required argument \"user\" is missing or null.")
      val workout = bundle.getParcelable<Workout>("workout")
        ?: throw IllegalArgumentException("Required argument \"workout\" is missing or null.")
      // getParcelableArray returns Parcelable[], so each element is cast. An element that is not
      // an ExerciseInfo throws ClassCastException rather than the missing-argument error.
      val entries = bundle.getParcelableArray("exerciseInfoList")?.map { it as ExerciseInfo }?.toTypedArray()
        ?: throw IllegalArgumentException("Required argument \"exerciseInfoList\" is missing or null.")
      return WorkoutArgs(user, workout, entries)
    }
  }
}
