/*
 * Sends a DataClientAction to the wearable over the Wearable Data Layer. The action is converted
 * with toDataAction, JSON-encoded to bytes under DATA_KEY, and put as a data item at
 * DATA_ACTION_PATH. send reports success as soon as the put is issued. The task's real outcome
 * only reaches the success and failure listeners, which log it.
 */
package app.wear

import android.content.Context
import android.util.Log
import app.connectivity.DataClient
import app.connectivity.DataClientAction
import app.connectivity.ErrorType
import app.connectivity.SendResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class WearDataClient(
    context: Context,
) : DataClient {
    private val dataClient = Wearable.getDataClient(context)
    override suspend fun send(action: DataClientAction): SendResult {
        try {
            // Every send uses the same path, so each new put replaces the data item left by the
            // previous one.
            val dataMapRequest = PutDataMapRequest.create(DATA_ACTION_PATH).apply {
                dataMap.putByteArray(
                    DATA_KEY,
                    Json.encodeToString(action.toDataAction()).encodeToByteArray(),
                )
            }

            val request = dataMapRequest.asPutDataRequest()
            // putDataItem returns a Task, so delivery errors arrive through the failure listener
            // and not the catch below.
            val task = dataClient.putDataItem(request)
            task.addOnSuccessListener(::onSendSuccess)
            task.addOnFailureListener(::onSendFailure)

            // Success here means the request was issued, not that the watch received it.
            return SendResult.Success(Unit)
        } catch (e: ApiException) {
            // Only an ApiException thrown synchronously lands here. An interrupted status maps to
            // CONNECTION_INTERRUPTED, and any other status maps to UNKNOWN.
            val errorType = if (e.status.isInterrupted) {
                ErrorType.CONNECTION_INTERRUPTED
            } else {
                ErrorType.UNKNOWN
            }

            return SendResult.Failure(errorType)
        }
    }

    private fun onSendSuccess(item: DataItem) {
        Log.d(TAG, "Successfully sent $PATH to device")
    }

    private fun onSendFailure(exception: Exception) {
        SentryLogcatAdapter.e(TAG, "Failed to send $PATH to device", exception)
        SendResult.Failure(ErrorType.UNKNOWN)
    }

    private companion object {
        const val TAG = "WearDataClient"
        const val DATA_ACTION_PATH = "/copilot/data_action"
        const val PATH = "/workout_status"
        /**
         * Resolves to "/workout_status_data".
         */
        const val DATA_KEY = "${PATH}_data"
    }
}
