/*
 * Declares callbacks for taps on videos, habits, images, logs and errors, for cancel, and for a
 * message long press, with a static helper that fills in long-press defaults.
 */
package app.chat.ui;

import android.view.View;

import com.zalvoza.core.data.model.chat.ChatMessageType;
import com.zalvoza.core.data.model.chat.MessageReaction;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public interface MessageActionListener {
    /**
     * Calls {@link #onMessageLongPressed} with the default values for the arguments selected by {@code mask}.
     */
    static void onLongPress$default(MessageActionListener listener, int index, String messageText, String messageId,
            ChatMessageType messageType, List reactionList, Instant instant, int mask, Object marker) {
        // Any non-null marker throws, so callers pass null.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onLongPress");
        }
        // Set bits in mask swap arguments for defaults: 4 nulls messageId, 0x10 gives a new empty
        // list, and 0x20 nulls instant. For example, mask 0x14 sends a null id and an empty list
        // but keeps instant.
        listener.onMessageLongPressed(index, messageText, (mask & 4) != 0 ? null : messageId, messageType,
                (mask & 0x10) != 0 ? new ArrayList<>() : reactionList, (mask & 0x20) != 0 ? null : instant);
    }

    void onVideoClicked(String mediaUrl);

    void onHabitClicked(String habitId);

    void onCancelClicked();

    void onImageClicked(View view, String attachmentUrl);

    void onMessageLongPressed(int index, String messageText, String messageId, ChatMessageType messageType, List<MessageReaction> reactionList, Instant instant);

    void onLogClicked(String messageId);

    void onErrorClicked(String messageId);
}
