/*
 * Defines the phone-to-watch send path. Callers wrap what they share in a DataClientAction,
 * toDataAction maps each action to its DataActionDto, and the send reports a SendResult. The when
 * is exhaustive over the sealed interface, so a new action needs a new branch. Failure tells an
 * interrupted connection apart from any other error, and Success may carry a value of any type.
 */
package app.connectivity

import app.wear.DataActionDto
import com.zalvoza.shared.data.workout.WorkoutStatusUpdate

/**
 * Puts data items on the Wear OS data layer for the paired device.
 */
interface DataClient {
    suspend fun send(action: DataClientAction): SendResult
}

/** What the phone shares with the watch through the data layer. */
sealed interface DataClientAction {
    data class UpdateWorkoutStatus(val workoutStatusUpdate: WorkoutStatusUpdate) : DataClientAction

    /** The serializable form sent over the data layer. */
    fun toDataAction(): DataActionDto = when (this) {
        is UpdateWorkoutStatus -> DataActionDto.UpdateWorkoutStatus(workoutStatusUpdate)
    }
}

enum class ErrorType {
    CONNECTION_INTERRUPTED,
    UNKNOWN,
}

sealed interface SendResult {
    data class Success(val value: Any?) : SendResult
    data class Failure(val errorType: ErrorType) : SendResult
}
