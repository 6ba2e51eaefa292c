/*
 * Builds the navigation action from the share screen to the workout preview, carrying a workout id
 * and a habit task id as string arguments. The outer class cannot be instantiated; callers use
 * toWorkoutPreview, which returns a private NavDirections whose equality is based on both ids.
 */
package com.zalvoza.lorlera.ui.today.sharing.share

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R

abstract class ShareWorkoutsNavDirections private constructor() {
  companion object {
    fun toWorkoutPreview(workoutId: String, habitTaskId: String): NavDirections =
        ToWorkoutPreviewAction(workoutId, habitTaskId)

    private class ToWorkoutPreviewAction(
      private val workoutId: String,
      private val habitTaskId: String
    ) : NavDirections {
      override val actionId: Int = R.id.action_ShareFragment_to_WorkoutPreviewFragment

      // Builds a new Bundle on every read, under the keys workoutId and habitTaskId.
      override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("workoutId", this.workoutId)
        result.putString("habitTaskId", this.habitTaskId)
        return result
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToWorkoutPreviewAction) return false
        if (this.workoutId != other.workoutId) return false
        if (this.habitTaskId != other.habitTaskId) return false
        return true
      }

      override fun hashCode(): Int {
        // Combines the same two ids that equals compares, so equal actions give equal hashes.
        var result = this.workoutId.hashCode()
        result = 31 * result + this.habitTaskId.hashCode()
        return result
      }

      override fun toString(): String =
          "ActionShareFragmentToWorkoutPreviewFragment(workoutId=${this.workoutId}, habitTaskId=${this.habitTaskId})"
    }
  }
}
