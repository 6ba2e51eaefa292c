/*
 * Builds the notification shown while download work runs in the foreground and wraps it in
 * WorkManager's ForegroundInfo, creating or updating its channel each time a notification is
 * built. It also cancels a notification by id.
 */
package app.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo
import com.zalvoza.lorlera.R

private fun createNotification(
    applicationContext: Context,
    androidContext: Context = applicationContext,
    title: String,
    message: String?,
    channelIcon: Int
): Notification {
    // The channel id here and the one given to the builder below must match, or the notification
    // is posted to a channel that was never registered.
    return NotificationChannel(
        "download_message_notifications",
        applicationContext.getString(R.string.download_channel_name),
        NotificationManager.IMPORTANCE_DEFAULT
    )
        .apply { description = applicationContext.getString(R.string.download_channel_description) }
        .also {
            (androidContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(it)
        }
        .let {
            NotificationCompat.Builder(androidContext, "download_message_notifications")
                .setSmallIcon(channelIcon)
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build()
        }
}

/**
 * The safe cast makes this a no-op when the service is not a NotificationManager, rather than
 * throwing.
 */
fun Context.cancelNotification(id: Int) {
    (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(id)
}

/**
 * On Q and later the data-sync foreground service type is passed; older versions use the
 * two-argument form. Both branches use the same notification id, so cancelNotification with that
 * id removes it.
 */
fun Context.createForegroundInfo(): ForegroundInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        ForegroundInfo(
            20240212,
            createDownloadNotification(),
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
        )
    } else {
        ForegroundInfo(
            20240212,
            createDownloadNotification()
        )
    }

/**
 * androidContext defaults to this context, so the channel and builder both use the receiver.
 */
fun Context.createDownloadNotification(): Notification =
    createNotification(
        applicationContext = this,
        title = getString(R.string.download_notification_title),
        message = getString(R.string.download_notification_message),
        channelIcon = R.drawable.ic_download
    )
