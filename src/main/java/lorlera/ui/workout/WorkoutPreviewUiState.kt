/*
 * Holds the preview screen's state; by default the user and workout are null and the exercise info
 * list is empty.
 */
package lorlera.ui.workout

import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.core.data.model.user.User
import com.zalvoza.core.data.model.workout.Workout

data class WorkoutPreviewUiState(
    val user: User? = null,
    val workout: Workout? = null,
    val exerciseInfoList: List<ExerciseInfo> = emptyList(),
)
