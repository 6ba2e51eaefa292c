/*
 * Builds and posts the workout's silent, ongoing notification. create makes a builder whose tap
 * reopens the app. updateNotification posts that notification at once and, when given an image
 * URL, loads the picture through Glide and posts again with it as the large icon.
 * pendingImageTargets keeps only the latest image load for each notification id.
 */
package app.workout.mapping

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.concurrent.ConcurrentHashMap

/**
 * Builds the ongoing notification of a running workout, and updates it with the current
 * exercise's title, message and picture.
 */
object WorkoutNotificationFactory {

    private val pendingImageTargets = ConcurrentHashMap<Int, Any>()

    fun create(
        context: Context,
        title: String,
        message: String?,
        channelId: String,
    ): NotificationCompat.Builder {
        // A tap brings the app back to the front where it was left.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val contentIntent = launchIntent?.let {
            // With no launch intent for the package, the notification has no tap action.
            // FLAG_UPDATE_CURRENT keeps the single request-code-0 PendingIntent pointing at the
            // latest intent.
            PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(contentIntent)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setSilent(true)
    }

    /**
     * Replaces notification id at once; when imageUrl is given, the picture is loaded in the
     * background and the notification is replaced again with it.
     */
    fun updateNotification(
        notificationManager: NotificationManager,
        context: Context,
        id: Int,
        title: String,
        message: String?,
        imageUrl: String?,
        channelId: String,
    ) {
        val builder = create(context, title, message, channelId)
        // Drops any earlier image load for this id before posting, so that load's picture is
        // ignored when it arrives.
        pendingImageTargets.remove(id)
        notificationManager.notify(id, builder.build())
        if (imageUrl == null) return
        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The entry is removed only while this target is still the one stored for the id,
                // so a load from an earlier update cannot overwrite a newer notification.
                if (!pendingImageTargets.remove(id, this)) return
                // Reuses the same builder, so the second post has the same text with the picture
                // added.
                notificationManager.notify(id, builder.setLargeIcon(resource).build())
            }

            override fun onLoadCleared(placeholder: Drawable?) = Unit
        }
        pendingImageTargets[id] = target
        Glide.with(context.applicationContext)
            .asBitmap()
            .load(imageUrl)
            .into(target)
    }
}
