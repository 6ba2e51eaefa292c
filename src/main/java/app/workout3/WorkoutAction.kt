/*
 * The closed set of commands sent to the running workout. Because the class is sealed, a when over
 * it with no else branch must cover every case, so adding an action breaks such handlers until
 * they handle it. Objects are actions that carry no data; data classes carry an index or values
 * and compare by their content.
 */
package app.workout3

import com.zalvoza.core.data.model.workout.content.DeltaSetUserFeedback
import com.zalvoza.core.data.model.workout.content.Exercise
import com.zalvoza.core.data.model.workout.content.SwapType

/**
 * What the workout screens and the watch ask the running workout to do. The Show actions carry the
 * index of the exercise entry the sheet opens for.
 */
sealed class WorkoutAction {
    /**
     * As data objects, these have a readable toString and equality, so they can be logged and
     * compared like the data classes.
     */
    data object PauseWorkout : WorkoutAction()
    data object ResumeWorkout : WorkoutAction()
    data object EndWorkout : WorkoutAction()
    data object DiscardWorkout : WorkoutAction()
    data object SkipRest : WorkoutAction()
    data object ExerciseTimerExpired : WorkoutAction()

    /**
     * A null set id completes the current set; motionAnalysisTriggered marks a completion that
     * came from the watch's motion analysis rather than a press.
     */
    data class CompleteSet(
        val setId: String? = null,
        val motionAnalysisTriggered: Boolean = false,
    ) : WorkoutAction()

    data class StartTimedSet(val dictate: Boolean = true) : WorkoutAction()
    data class SkipToExercise(val exerciseIndex: Int) : WorkoutAction()
    data class ShowExerciseList(val show: Boolean) : WorkoutAction()
    data class ShowEditSetSheet(val exerciseIndex: Int) : WorkoutAction()
    data class ShowEditSheet(val exerciseIndex: Int) : WorkoutAction()
    data class ShowReplaceExerciseSheet(val exerciseIndex: Int) : WorkoutAction()
    data class ShowFeedbackSheet(val exerciseIndex: Int) : WorkoutAction()

    /**
     * Null reps or weight leave that performed value as it is.
     */
    data class EditExercise(val index: Int, val reps: Int?, val weight: Float?) : WorkoutAction()

    data class ReplaceExercise(
        val index: Int,
        val exercise: Exercise,
        val reason: SwapType?,
        val updateHistory: Boolean,
    ) : WorkoutAction()

    data class UpdateExerciseFeedback(
        val index: Int,
        val deltaSetUserFeedback: DeltaSetUserFeedback,
    ) : WorkoutAction()
}
