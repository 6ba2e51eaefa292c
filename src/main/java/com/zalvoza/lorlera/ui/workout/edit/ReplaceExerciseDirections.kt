/*
 * Builds the navigation action that opens the exercise preview screen from the replace screen,
 * putting the exercise master id into a Bundle under the key "exerciseMasterId"; the private
 * constructor leaves the companion factory as the only way to get one.
 */
package com.zalvoza.lorlera.ui.workout.edit

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.R

class ReplaceExerciseDirections private constructor() {
  private data class ActionReplaceExerciseToExercisePreviewFragment(
    private val exerciseMasterId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_replace_exercise_to_exercise_preview_fragment

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        result.putString("exerciseMasterId", this.exerciseMasterId)
        return result
      }
  }

  companion object {
    fun toExercisePreview(exerciseMasterId: String): NavDirections =
        ActionReplaceExerciseToExercisePreviewFragment(exerciseMasterId)
  }
}
