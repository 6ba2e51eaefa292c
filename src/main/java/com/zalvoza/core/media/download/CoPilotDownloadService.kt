/*
 * Runs media downloads as a Media3 foreground download service, taking its DownloadManager and
 * notification helper from a MediaDownloadManager resolved through Koin. While downloads run it
 * shows a progress notification. A listener attached to the manager posts or clears a failure
 * notice on each download change, under the same id as that progress notification.
 */
package com.zalvoza.core.media.download

import android.app.Notification
import android.content.Context
import androidx.media3.common.util.NotificationUtil
import androidx.media3.common.util.Util
import app.media2.MediaDownloadManager
import app.notifications.cancelNotification
import com.zalvoza.lorlera.R
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Scheduler
import org.koin.android.ext.android.getKoin

/**
 * Arguments follow DownloadService's order: notification id, update interval in milliseconds,
 * channel id, channel name resource and channel description resource, where 0 gives the channel no
 * description.
 */
class CoPilotDownloadService : DownloadService(
    FOREGROUND_NOTIFICATION_ID,
    DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
    DOWNLOAD_NOTIFICATION_CHANNEL_ID,
    R.string.download_channel_name,
    0
) {
    companion object ServiceCompanion {
        /**
         * Also passed to NotificationDownloadListener, so the failure notice and the progress
         * notification share one notification id.
         */
        private const val FOREGROUND_NOTIFICATION_ID = 20240212
        private const val DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL = 1000L
        private const val DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_message_notifications"
    }

    /**
     * Resolved on first use under a lock, so concurrent callers all get the single instance Koin
     * returned.
     */
    private val repository: MediaDownloadManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(MediaDownloadManager::class, null, null)
    }

    override fun getDownloadManager(): DownloadManager {
        repository.getDownloadManager().addListener(
            NotificationDownloadListener(
                this,
                repository.getNotificationHelper(this),
                FOREGROUND_NOTIFICATION_ID
            )
        )
        return repository.getDownloadManager()
    }

    /**
     * PlatformScheduler is built on JobScheduler, which exists only from API 21; the 1 is its job
     * id.
     */
    override fun getScheduler(): Scheduler? {
        // Returns null when Util.a is below 21.
        return if (Util.SDK_INT >= 21) androidx.media3.exoplayer.scheduler.PlatformScheduler(this, 1) else null
    }

    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int,
    ): Notification {
        // The message text is fixed, the null leaves the notification without a content intent,
        // and notMetRequirements lets the helper show why downloads are waiting.
        return repository.getNotificationHelper(this).buildProgressNotification(
            this,
            R.drawable.ic_download,
            null,
            "Downloading exercise media",
            downloads,
            notMetRequirements
        )
    }

    // Posts or cancels the download notification whenever a download changes.
    private class NotificationDownloadListener(
        context: Context,
        private val notificationHelper: DownloadNotificationHelper,
        private var notificationId: Int,
    ) : DownloadManager.Listener {
        /**
         * Keeps the application context rather than the service, so the listener holds no
         * reference to the service itself.
         */
        private val appContext = context.applicationContext

        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?,
        ) {
            // Any download whose state is not STATE_FAILED cancels the notification, so each other
            // change clears a failure notice that was posted earlier.
            if (download.state == Download.STATE_FAILED) {
                val notification = notificationHelper.buildDownloadFailedNotification(
                    appContext,
                    R.drawable.ic_download,
                    null,
                    appContext.getString(R.string.download_failed),
                )
                NotificationUtil.setNotification(appContext, notificationId, notification)
            } else {
                appContext.cancelNotification(notificationId)
            }
        }
    }
}
