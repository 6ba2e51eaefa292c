/*
 * Keeps the Firebase Cloud Messaging token in app preferences and exposes it as a flow.
 * refreshFcmToken asks FirebaseMessaging for the current token, stores it only when it differs
 * from the stored one, and reports failures to the tracker. tokenFlow emits the stored token when
 * collection starts and again after later preference changes.
 */
package app.analytics

import android.content.Context
import android.content.SharedPreferences
import app.core.AppPrefs
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

class FcmTokenManager(
    private val context: Context,
    private val repository: AnalyticsTracker,
) {
    private val preferences: SharedPreferences = AppPrefs.getPrefs(context)

    private fun onTokenRefreshComplete(previousToken: String?, task: Task<String?>) {
        if (task.isSuccessful) {
            val fcmToken = task.result
            if (fcmToken != previousToken) {
                storeFcmToken(fcmToken!!)
            }
        } else {
            repository.logMessage("Exception trying to refresh FCM Token.")
            task.exception?.let { repository.logException(it) }
        }
    }

    private fun onTokenRefreshFailure(exception: Exception) {
        repository.logMessage("Exception trying to refresh FCM Token.")
        repository.logException(exception)
    }

    fun tokenFlow(): Flow<String> {
        return callbackFlow {
            // Fires for a change to any key in this preferences file, not only the token, so the
            // same token can be emitted more than once. An absent token emits nothing.
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
                AppPrefs.getFcmToken(context)?.let { trySend(it) }
            }

            preferences.registerOnSharedPreferenceChangeListener(listener)
            // Emit initial value
            AppPrefs.getFcmToken(context)?.let { send(it) }

            // Unregistering when the collector cancels keeps the listener from outliving the flow.
            awaitClose {
                preferences.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }.buffer(Channel.UNLIMITED)
    }

    fun refreshFcmToken() {
        // Captured before the asynchronous request, so the completion callback compares against
        // the token stored at call time.
        val previousToken = AppPrefs.getFcmToken(context)
        val firebaseManager = FirebaseMessaging.getInstance()
        firebaseManager.token
            .addOnCompleteListener { task -> onTokenRefreshComplete(previousToken, task) }
            .addOnFailureListener { exception -> onTokenRefreshFailure(exception) }
    }

    fun storeFcmToken(fcmToken: String) {
        AppPrefs.setFcmToken(context, fcmToken)
    }
}
