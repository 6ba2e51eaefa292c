/*
 * Posts a notification for a pushed message. A basic notification is built from title and body.
 * When the data map has a headshot URL whose image loads, it becomes a conversation: a Person, a
 * long-lived sharing shortcut, and a messaging style that copies messages from an active
 * notification with the same shared id. Messages of type trainer_message share one fixed id, so
 * each replaces the last while keeping its thread. All other types post under the caller's
 * notificationId.
 */
package app.ui.dialog;

import kotlin.collections.SetsKt;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import app.media.ImageUtils;

import com.zalvoza.lorlera.MainActivity;
import com.zalvoza.lorlera.R;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

import kotlin.text.StringsKt;

public abstract class TrainerNotificationKt {
    public static final void showTrainerNotification(NotificationManager $this$showTrainerNotification, Context applicationContext, PendingIntent pendingIntent, int notificationId, String title, String body, Map<String, String> data) {
        // Stays null unless an active notification with the shared id is found below.
        StatusBarNotification packageStatusBarNotification = null;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$showTrainerNotification, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");

        // The channel id comes from a string resource given by number. Priority 0 is the default
        // level, the category is msg, and auto-cancel dismisses on tap.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext, applicationContext.getString(2132017982)).setSmallIcon(R.drawable.copilot_app_icon).setContentTitle(title).setContentText(body).setContentIntent(pendingIntent).setPriority(0).setAutoCancel(true).setCategory("msg").setShowWhen(true);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(builder, "setShowWhen(...)");
        // getOrDefault with null makes a missing key and a null value behave the same.
        String headshotUrl = data.getOrDefault("headshot_url", null);

        String type = data.getOrDefault("type", null);
            // Only trainer_message, compared ignoring case, selects the fixed id; e.g.
            // TRAINER_MESSAGE does, while chat or a missing type leaves it null.
            Integer notificationIdToUse = (type == null || !StringsKt.equals(type, "trainer_message", true)) ? null : 20240422;

            Bitmap bitmap = null;
            // A file named from the URL in app files is reused; only when it is absent does
            // downloadBitmap run with that file name.
            if (headshotUrl != null) {
                String fileName = ImageUtils.INSTANCE.fileNameForUrl(headshotUrl);
                File secondaryStorage = new File(applicationContext.getFilesDir(), fileName);
                if (!secondaryStorage.exists()) {
                    bitmap = ImageUtils.INSTANCE.downloadBitmap(applicationContext, headshotUrl, fileName);
                } else {
                    // decodeFile returns null for an unreadable file, which skips all conversation
                    // styling below.
                    bitmap = BitmapFactory.decodeFile(secondaryStorage.getPath());
                }
            }

            Bitmap avatarBitmap = bitmap;
            // Without a bitmap the notification stays plain, with no person, shortcut or style.
            if (avatarBitmap != null) {
                // The avatar is also turned into a Uri so it can be attached to the new message as
                // image data.
                Uri avatarUri = ImageUtils.INSTANCE.bitmapToUri(applicationContext, avatarBitmap);

                // The sender is named by the title, so the title and avatar belong to one Person.
                androidx.core.app.Person influencer = new androidx.core.app.Person.Builder().setName(title).setIcon(IconCompat.createWithBitmap(avatarBitmap)).build();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(influencer, "build(...)");
                NotificationCompat.MessagingStyle.Message message = new NotificationCompat.MessagingStyle.Message(body, System.currentTimeMillis(), influencer);
                // The style is built around the same Person that sends the message.
                NotificationCompat.MessagingStyle messagingStyle = new NotificationCompat.MessagingStyle(influencer);
                // The shortcut id and locus id both use "trainer", matching the dynamic shortcut
                // pushed below.
                builder.setShortcutId("trainer");
                builder.setLocusId(new androidx.core.content.LocusIdCompat("trainer"));
                builder.addPerson(influencer);
                builder.setLargeIcon(avatarBitmap);

                // Opens MainActivity with a VIEW intent on a fixed chat link, and falls back to
                // the app name as label when title is null.
                ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(applicationContext, "trainer").setLocusId(new androidx.core.content.LocusIdCompat("trainer")).setActivity(new ComponentName(applicationContext, MainActivity.class)).setShortLabel(title != null ? title : applicationContext.getString(R.string.app_name)).setIcon(IconCompat.createWithBitmap(avatarBitmap)).setLongLived(true).setCategories(SetsKt.setOf("com.zalvoza.lorlera.sharingshortcuts.category.TEXT_SHARE_TARGET")).setIntent((new Intent(applicationContext, MainActivity.class)).setAction("android.intent.action.VIEW").setData(Uri.parse("https://app.example/chat/trainer"))).setPerson(influencer).build();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shortcut, "build(...)");
                // Pushing replaces any shortcut with the same id, so its icon follows the latest
                // avatar.
                ShortcutManagerCompat.pushDynamicShortcut(applicationContext, shortcut);

                android.app.NotificationManager manager = null;
                // If the context's notification service is not a NotificationManager, manager
                // stays null and the history search is skipped.
                Object systemService = applicationContext.getSystemService("notification");
                manager = systemService instanceof android.app.NotificationManager ? (android.app.NotificationManager) systemService : null;
                if (manager != null) {
                    android.service.notification.StatusBarNotification[] activeNotifications = manager.getActiveNotifications();
                    if (activeNotifications != null) {
                        android.service.notification.StatusBarNotification[] notifications = activeNotifications;
                        int index = 0;

                        // Linear scan for the first active notification with the shared id; with a
                        // null shared id nothing matches, so other types never inherit history.
                        for(int count = notifications.length; index < count; ++index) {
                            StatusBarNotification candidate = notifications[index];
                            int it = candidate.getId();
                            if (notificationIdToUse != null && it == notificationIdToUse) {
                                packageStatusBarNotification = candidate;
                                break;
                            }
                        }
                    }
                }

                if (packageStatusBarNotification != null) {
                    Notification notification = packageStatusBarNotification.getNotification();
                    if (notification != null) {
                        // Earlier messages are copied in order before the new one, so the
                        // replacing notification shows the whole thread.
                        NotificationCompat.MessagingStyle existingMessages = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification);
                        if (existingMessages != null) {
                            Iterable messages = existingMessages.getMessages();
                            if (messages != null) {
                                Iterator iterator = messages.iterator();

                                while (iterator.hasNext()) {
                                    NotificationCompat.MessagingStyle.Message m = (NotificationCompat.MessagingStyle.Message) iterator.next();
                                    CharSequence text = m.getText();
                                    long timestamp = m.getTimestamp();
                                    androidx.core.app.Person sender = m.getPerson();
                                    messagingStyle.addMessage(text, timestamp, sender);
                                }
                            }
                        }

                        message.setData("image/*", avatarUri);
                        messagingStyle.addMessage(message);
                        if (builder.setStyle(messagingStyle) == null) {
                            message.setData("image/*", avatarUri);
                            messagingStyle.addMessage(message);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(builder.setStyle(messagingStyle), "run(...)");
                        }

                    } else {

                        message.setData("image/*", avatarUri);
                        messagingStyle.addMessage(message);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(builder.setStyle(messagingStyle), "run(...)");
                    }
                } else {
                    // No earlier notification was found, so the style holds only the new message.
                    message.setData("image/*", avatarUri);
                    messagingStyle.addMessage(message);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(builder.setStyle(messagingStyle), "run(...)");
                }
            }

            android.app.NotificationManager target = $this$showTrainerNotification;
            // The shared id wins when set; e.g. a trainer_message posts under the fixed id
            // whatever notificationId was passed.
            int id = notificationIdToUse != null ? notificationIdToUse : notificationId;
            android.app.Notification built = builder.build();
            // Notifying with an id already shown replaces that notification instead of adding
            // another.
            target.notify(id, built);
        }
}
