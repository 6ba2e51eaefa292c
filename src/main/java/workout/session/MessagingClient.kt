/*
 * A two-way messaging contract. Each send returns Either a SendMessageError or success, and each
 * node's incoming events arrive as a Flow.
 */
package workout.session

import either.Either
import kotlinx.coroutines.flow.Flow

/**
 * Sends workout events to the paired device and receives the events it sends back.
 */
interface MessagingClient {
    suspend fun sendMessage(action: WorkoutEvent): Either<SendMessageError, Unit>

    fun openChannel(nodeId: String): Flow<WorkoutEvent>
}
