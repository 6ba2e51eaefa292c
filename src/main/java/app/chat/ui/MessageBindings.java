/*
 * Static helpers that write a message's timestamp, image and delivery status into Android views,
 * formatting times through DateFormatter and reading status labels from the application's string
 * resources.
 */
package app.chat.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.zalvoza.lorlera.app.CoPilotApplication;
import com.zalvoza.core.data.model.chat.ChatMessageStatus;

import java.time.Instant;

import app.ui.dialog.ImageLoadingKt;
import app.time.DateFormatter;

/**
 * Simple view bindings for common message properties, e.g. timestamps, images, statuses.
 */
public abstract class MessageBindings {

    public static final void bindTimestamp(TextView $this$bindTimestamp, Instant instant) {
        // A null instant leaves whatever text the view already shows.
        if (instant != null) {
            $this$bindTimestamp.setText(DateFormatter.formatDayOrDateTime(instant));
        }
    }

    public static final void bindImage(ImageView $this$bindImage, String url) {
        ImageLoadingKt.loadImageWithPlaceholder($this$bindImage, url, 2131230860, 2131231603);
    }

    public static final void bindStatus(TextView $this$bindStatus, ChatMessageStatus chatMessageStatus, Instant instant) {
        String text;
        // chatMessageStatus must be non-null, since switching on a null enum throws
        // NullPointerException.
        switch (chatMessageStatus) {
            // Uploading and sending share one label.
            case UPLOADING:
            case SENDING:
                text = CoPilotApplication.Companion.getApplication().getString(2132018307);
                break;
            case PREPARING:
                text = CoPilotApplication.Companion.getApplication().getString(2132018192);
                break;
            case PROCESSING:
                text = CoPilotApplication.Companion.getApplication().getString(2132018196);
                break;
            case ERROR:
                text = CoPilotApplication.Companion.getApplication().getString(2132017596);
                break;
            // Any other status shows the send time, or sets null text when instant is null, unlike
            // bindTimestamp, which leaves the view unchanged.
            default:
                String formatted = instant != null ? DateFormatter.formatDayOrDateTime(instant) : null;
                text = formatted;
                break;
        }
        $this$bindStatus.setText(text);
    }
}
