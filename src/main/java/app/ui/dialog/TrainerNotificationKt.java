package app.ui.dialog;

import Ec.Y_2;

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

import androidx.core.app.k_2;
import androidx.core.content.pm.e_2;
import androidx.core.content.pm.h_2;
import androidx.core.graphics.drawable.IconCompat;

import app.media.ImageUtils;

import com.zalvoza.lorlera.MainActivity;
import com.zalvoza.lorlera.R;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

import kotlin.text.StringsKt;

public abstract class TrainerNotificationKt {
    /**
     * Posts a trainer push. Messages of type trainer_message share one fixed id, so each new one
     * replaces the previous and carries its history forward. Other types use notificationId.
     */
    public static final void showTrainerNotification(NotificationManager $this$showTrainerNotification, Context applicationContext, PendingIntent pendingIntent, int notificationId, String title, String body, Map<String, String> data) {
        StatusBarNotification packageStatusBarNotification = null;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$showTrainerNotification, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");

        k_2.e_2 builder = new k_2.e_2(applicationContext, applicationContext.getString(2132017982)).G(R.drawable.copilot_app_icon).p(title).o(body).n(pendingIntent).C(0).j(true).k("msg").F(true);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(builder, "setShowWhen(...)");
        String headshotUrl = data.getOrDefault("headshot_url", null);

        String type = data.getOrDefault("type", null);
            // Stays null unless the type matches trainer_message. In that case the caller's
            // notificationId is used and no earlier notification can match.
            Integer notificationIdToUse = (type == null || !StringsKt.x(type, "trainer_message", true)) ? null : 20240422;

            Bitmap bitmap = null;
            // The avatar is cached in the files directory under a name derived from the URL. An
            // existing file is decoded instead of downloading again.
            if (headshotUrl != null) {
                String fileName = ImageUtils.fileNameForUrl(headshotUrl);
                File secondaryStorage = new File(applicationContext.getFilesDir(), fileName);
                if (!secondaryStorage.exists()) {
                    bitmap = ImageUtils.downloadBitmap(applicationContext, headshotUrl, fileName);
                } else {
                    bitmap = BitmapFactory.decodeFile(secondaryStorage.getPath());
                }
            }

            Bitmap avatarBitmap = bitmap;
            // With no bitmap, including when decodeFile cannot decode the cached file, the builder
            // is posted without messaging style or shortcut.
            if (avatarBitmap != null) {
                Uri avatarUri = ImageUtils.bitmapToUri(applicationContext, avatarBitmap);

                androidx.core.app.r_2 influencer = new androidx.core.app.r_2.c_2().f(title).c(IconCompat.h(avatarBitmap)).a();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(influencer, "build(...)");
                k_2.i_2.d_2 message = new k_2.i_2.d_2(body, System.currentTimeMillis(), influencer);
                k_2.i_2 messagingStyle = new k_2.i_2(influencer);
                builder.E("trainer");
                builder.y(new androidx.core.content.b_2("trainer"));
                builder.c(influencer);
                builder.v(avatarBitmap);

                // A null title falls back to the app name as the shortcut label. The same
                // "trainer" string is also given to the builder.
                e_2 shortcut = new e_2.b_2(applicationContext, "trainer").g(new androidx.core.content.b_2("trainer")).b(new ComponentName(applicationContext, MainActivity.class)).k(title != null ? title : applicationContext.getString(R.string.app_name)).d(IconCompat.h(avatarBitmap)).h(true).c(Y_2.c("com.zalvoza.lorlera.sharingshortcuts.category.TEXT_SHARE_TARGET")).e((new Intent(applicationContext, MainActivity.class)).setAction("android.intent.action.VIEW").setData(Uri.parse("https://app.example/chat/trainer"))).i(influencer).a();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(shortcut, "build(...)");
                h_2.f(applicationContext, shortcut);

                android.app.NotificationManager manager = null;
                Object systemService = applicationContext.getSystemService("notification");
                manager = systemService instanceof android.app.NotificationManager ? (android.app.NotificationManager) systemService : null;
                if (manager != null) {
                    // Searches the active notifications for the fixed trainer id so that earlier
                    // messages can be merged.
                    android.service.notification.StatusBarNotification[] activeNotifications = manager.getActiveNotifications();
                    if (activeNotifications != null) {
                        android.service.notification.StatusBarNotification[] notifications = activeNotifications;
                        int index = 0;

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
                        // Earlier messages are copied into the new style first, so the new message
                        // is added after them and the history is kept.
                        k_2.i_2 existingMessages = k_2.i_2.u(notification);
                        if (existingMessages != null) {
                            Iterable messages = existingMessages.v();
                            if (messages != null) {
                                Iterator iterator = messages.iterator();

                                while (iterator.hasNext()) {
                                    k_2.i_2.d_2 m = (k_2.i_2.d_2) iterator.next();
                                    CharSequence text = m.h();
                                    long timestamp = m.i();
                                    androidx.core.app.r_2 sender = m.g();
                                    messagingStyle.t(text, timestamp, sender);
                                }
                            }
                        }

                        message.j("image/*", avatarUri);
                        messagingStyle.s(message);
                        if (builder.I(messagingStyle) == null) {
                            message.j("image/*", avatarUri);
                            messagingStyle.s(message);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(builder.I(messagingStyle), "run(...)");
                        }

                    } else {

                        message.j("image/*", avatarUri);
                        messagingStyle.s(message);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(builder.I(messagingStyle), "run(...)");
                    }
                } else {
                    message.j("image/*", avatarUri);
                    messagingStyle.s(message);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(builder.I(messagingStyle), "run(...)");
                }
            }

            android.app.NotificationManager target = $this$showTrainerNotification;
            // Reusing the fixed id makes notify replace the previous trainer notification instead
            // of adding another.
            int id = notificationIdToUse != null ? notificationIdToUse : notificationId;
            android.app.Notification built = builder.d();
            target.notify(id, built);
        }
}
