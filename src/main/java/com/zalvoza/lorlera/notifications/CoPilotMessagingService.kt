/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message's data payload becomes a
 * trainer notification that opens MainActivity and carries every payload entry as an extra. Each
 * refreshed token goes to the injected FcmTokenManager. The notification ID, the PendingIntent
 * request code and the "google.message_id" extra all come from the message ID's hash code.
 */
package com.zalvoza.lorlera.notifications

import app.analytics.FcmTokenManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zalvoza.lorlera.MainActivity
import logging.AppLogger
import org.koin.android.ext.android.inject
import app.ui.dialog.TrainerNotificationKt

class CoPilotMessagingService : FirebaseMessagingService() {
    private val tokenService: FcmTokenManager by inject()

    private fun sendNotification(id: Int, remoteMessageData: Map<String, String?>) {
        // The title falls back to "Trainer" when the key is absent or null, while the message text
        // may stay null and is passed on as it is.
        val title = remoteMessageData.getOrDefault("title", null) ?: "Trainer"
        val messageText = remoteMessageData.getOrDefault("message", null)
        val intent = Intent(applicationContext, MainActivity::class.java)
        intent.putExtra("google.message_id", id)
        // Payload entries are copied after the Int extra, so a payload key named
        // "google.message_id" would replace that extra with its String value.
        for ((key, value) in remoteMessageData) {
            intent.putExtra(key, value)
        }

        // Together these flags reuse a MainActivity already at the top of the task, delivering
        // this intent to its onNewIntent instead of creating a new instance.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val requestCode = id
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same request code, so the
        // newest extras win; a mutability flag is required on Android 12 and later.
        val flags = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getActivity(applicationContext, requestCode, intent, flags)

        val notificationManager =
            ContextCompat.getSystemService(applicationContext, NotificationManager::class.java) as NotificationManager
        TrainerNotificationKt.showTrainerNotification(
            notificationManager,
            applicationContext,
            pendingIntent,
            id,
            title,
            messageText,
            remoteMessageData
        )
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Handle incoming data and notifications
        remoteMessage.data
        AppLogger.debug("Message data payload: " + remoteMessage.data)

        // Messages without an ID all get 0 and share request code 0, so a second ID-less message
        // cancels the first one's PendingIntent; different IDs can also collide on hashCode.
        val id = remoteMessage.messageId?.hashCode() ?: 0
        sendNotification(id, remoteMessage.data)
    }

    override fun onNewToken(token: String) {
        AppLogger.info("Received refreshed token: $token . This is used for debugging.")
        tokenService.storeFcmToken(token)
    }

    companion object
}
