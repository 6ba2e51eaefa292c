/*
 * Exchanges workout events with one wearable node as JSON over the Wearable MessageClient.
 * openChannel records the node and returns a flow. Collecting that flow registers a listener,
 * replays events queued by earlier sends, and emits incoming events until the collector cancels.
 * sendMessage picks a path by event type and turns API failures into SendMessageError values.
 * nodeId and pendingMessages are shared by sending and collecting.
 */
package messaging

import android.content.Context
import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Wearable
import either.Either
import either.Left
import either.Right
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import workout.session.MessagingClient
import workout.session.SendMessageError
import workout.session.WorkoutEvent

class WearMessagingClient(context: Context) : MessagingClient {
    private val messageClient: MessageClient = Wearable.getMessageClient(context)
    /**
     * Null until openChannel is called, and while it is null every send is queued.
     */
    private var nodeId: String? = null

    // Messages sent before a node is connected; flushed when the channel opens
    private val pendingMessages = mutableListOf<WorkoutEvent>()

    override suspend fun sendMessage(action: WorkoutEvent): Either<SendMessageError, Unit> {
        val nodeId = this.nodeId
        if (nodeId == null) {
            // The event is queued for replay, but the caller is still told it failed.
            pendingMessages.add(action)
            return Left(SendMessageError.DISCONNECTED)
        }

        // Only ApiException is mapped here, so a failure while encoding the JSON is thrown to the
        // caller.
        return try {
            if (action is WorkoutEvent.StartActivity) {
                val body = Json.encodeToString(action.toDto())
                Log.d(TAG, "Sending start activity path message: $body")
                messageClient.sendMessage(
                    nodeId,
                    START_ACTIVITY_PATH,
                    body.encodeToByteArray()
                ).await()
            } else if (action is WorkoutEvent.UserInfoUpdate) {
                val body = Json.encodeToString(action.toDto())
                Log.d(TAG, "Sending user info message: $body")
                messageClient.sendMessage(
                    nodeId,
                    USER_INFO_PATH,
                    body.encodeToByteArray()
                ).await()
            } else {
                val body = Json.encodeToString(action.toDto())
                messageClient.sendMessage(
                    nodeId,
                    PATH,
                    body.encodeToByteArray()
                ).await()
            }
            Right(Unit)
        } catch (e: ApiException) {
            Left(
                if (e.status.isInterrupted) {
                    SendMessageError.CONNECTION_INTERRUPTED
                } else {
                    SendMessageError.UNKNOWN
                }
            )
        }
    }

    override fun openChannel(nodeId: String): Flow<WorkoutEvent> {
        // The node is set at once and not on collection, so sends made before the flow is
        // collected go straight to the node.
        this.nodeId = nodeId

        return channelFlow {
            // One listener instance, so that removeListener unregisters it again
            val listener = MessageClient.OnMessageReceivedListener { message ->
                handleMessage(this@channelFlow, message)
            }
            messageClient.addListener(listener)

            // nodeId is set by now, so each queued event is sent directly. The results are
            // ignored, so an event that fails here is lost when the list is cleared.
            pendingMessages.forEach { sendMessage(it) }
            pendingMessages.clear()

            // Keeps the flow open until the collector cancels, then unregisters the listener.
            awaitClose {
                messageClient.removeListener(listener)
            }
        }
    }

    private fun handleMessage(channel: ProducerScope<WorkoutEvent>, message: MessageEvent) {
        // This is a substring match, so any path that contains PATH is accepted. Start-activity
        // and user-info paths do not contain it and are ignored.
        if (message.path.contains(PATH)) {
            try {
                val bodyString = message.data.decodeToString()
                val dto = Json.decodeFromString<MessagingActionDto>(bodyString)
                Log.d(TAG, "received message: $bodyString")
                // The result of trySend is not checked, so an event the channel cannot take is
                // dropped.
                channel.trySend(dto.toWorkoutEvent())
            } catch (e: MissingFieldException) {
                SentryLogcatAdapter.d(TAG, e.message ?: "Missing field exception")
            } catch (e: SerializationException) {
                SentryLogcatAdapter.d(TAG, e.message ?: "Serialization exception")
            }
        }
    }

    companion object {
        private const val TAG = "WearMessagingClient"
        private const val START_ACTIVITY_PATH = "/copilot/start_activity"
        private const val USER_INFO_PATH = "/copilot/user_info"
        private const val PATH = "/copilot/messaging_action"
    }
}
