/*
 * Converts a data-layer chat message into the UI list item for its type, choosing sent or received
 * variants by comparing the sender id with the current user id. Each branch copies the fields its
 * message class needs and replaces a missing reaction list with an empty one. Messages lacking a
 * required field, and unhandled types, map to null rather than throwing, so callers must skip null
 * results.
 */
package app.chat.ui;

import kotlin.collections.CollectionsKt;

import com.zalvoza.core.data.model.chat.ChatMessage;
import com.zalvoza.core.data.model.chat.ChatMessageContent;
import com.zalvoza.core.data.model.chat.messages.HabitMessage;
import com.zalvoza.core.data.model.chat.messages.MomentMessage;
import com.zalvoza.core.data.model.chat.messages.NotificationMessage;
import com.zalvoza.core.data.model.chat.messages.ReceivedImageMessage;
import com.zalvoza.core.data.model.chat.messages.ReceivedMessage;
import com.zalvoza.core.data.model.chat.messages.ReceivedVideoMessage;
import com.zalvoza.core.data.model.chat.messages.SentImageMessage;
import com.zalvoza.core.data.model.chat.messages.SentMessage;
import com.zalvoza.core.data.model.chat.messages.SentVideoMessage;
import com.zalvoza.core.data.model.chat.messages.WorkoutSummaryMessage;
import com.zalvoza.core.data.model.habits.HabitTask;

import java.time.Instant;
import java.util.List;
import java.util.Objects;

/**
 * Maps {@link ChatMessage} from the data layer to {@link DataItem} for the UI layer.
 */
public abstract class MessageMapper {

    /**
     * getType() must be non-null. Returns null for unknown types and for text, notification, habit
     * and step-goal messages missing their required field; workout, moment, video and image
     * messages always produce an item.
     */
    public static final DataItem toUiModel(ChatMessage $this$toUiModel, String userId) {
        switch ($this$toUiModel.getType()) {
            case TEXT: {
                // Objects.equals is null-safe, so a message with no sender counts as sent only
                // when userId is also null.
                if (Objects.equals($this$toUiModel.getFromId(), userId)) {
                    String text = $this$toUiModel.getText();
                    // Sent text keeps its status and transient id, and null text yields no item.
                    return text != null ? new DataItem.SentMessageItem(new SentMessage($this$toUiModel.getMessageId(), text, $this$toUiModel.getSendDate(), $this$toUiModel.getReactionList() != null ? $this$toUiModel.getReactionList() : CollectionsKt.emptyList(), $this$toUiModel.getBookmarkedDate(), $this$toUiModel.getChatMessageStatus(), $this$toUiModel.getTransientId())) : null;
                }
                String text2 = $this$toUiModel.getText();
                if (text2 == null) {
                    return null;
                }
                String messageId = $this$toUiModel.getMessageId();
                Instant sendDate = $this$toUiModel.getSendDate();
                // The interim trainer id decides the item class below: non-null makes an
                // InterimCoachMessage and null makes a ReceivedMessageItem, both wrapping the same
                // ReceivedMessage.
                String interimTrainerId = $this$toUiModel.getInterimTrainerId();
                List reactionList = $this$toUiModel.getReactionList();
                ReceivedMessage receivedMessage = new ReceivedMessage(messageId, text2, sendDate, interimTrainerId, reactionList != null ? reactionList : CollectionsKt.emptyList(), $this$toUiModel.getBookmarkedDate());
                return $this$toUiModel.getInterimTrainerId() != null ? new DataItem.InterimCoachMessage(receivedMessage) : new DataItem.ReceivedMessageItem(receivedMessage);
            }
            case WORKOUT: {
                HabitTask habitTask = $this$toUiModel.getHabitTask();
                // Only the id, the workout log id (null without a habit task), the reactions and
                // the bookmark date are filled; the five detail fields stay null.
                DataItem.WorkoutSummaryItem workoutSummaryItem = new DataItem.WorkoutSummaryItem(new WorkoutSummaryMessage($this$toUiModel.getMessageId(), habitTask != null ? habitTask.getWorkoutLogId() : null, null, null, null, null, null, $this$toUiModel.getReactionList() != null ? $this$toUiModel.getReactionList() : CollectionsKt.emptyList(), $this$toUiModel.getBookmarkedDate()));
                return workoutSummaryItem;
            }
            case NOTIFICATION: {
                String text3 = $this$toUiModel.getText();
                // Notifications carry just the id and text, without reactions or a bookmark date.
                return text3 != null ? new DataItem.NotificationItem(new NotificationMessage($this$toUiModel.getMessageId(), text3)) : null;
            }
            case MOMENT:
                // Title and text pass through even when null, and no reaction list is kept.
                return new DataItem.MomentItem(new MomentMessage($this$toUiModel.getMessageId(), $this$toUiModel.getTitle(), $this$toUiModel.getText(), $this$toUiModel.getBookmarkedDate()));
            case VIDEO: {
                if (Objects.equals($this$toUiModel.getFromId(), userId)) {
                    // Only the sent variant carries the delivery status and transient id, as with
                    // images and sent text.
                    SentVideoMessage sentVideoMessage = new SentVideoMessage($this$toUiModel.getMessageId(), $this$toUiModel.getThumbnailUrl(), $this$toUiModel.getMediaUrl(), $this$toUiModel.getSendDate(), $this$toUiModel.getReactionList() != null ? $this$toUiModel.getReactionList() : CollectionsKt.emptyList(), $this$toUiModel.getBookmarkedDate(), $this$toUiModel.getChatMessageStatus(), $this$toUiModel.getTransientId());
                    return new DataItem.SentVideoItem(sentVideoMessage);
                }
                ReceivedVideoMessage receivedVideoMessage = new ReceivedVideoMessage($this$toUiModel.getMessageId(), $this$toUiModel.getThumbnailUrl(), $this$toUiModel.getMediaUrl(), $this$toUiModel.getSendDate(), $this$toUiModel.getReactionList() != null ? $this$toUiModel.getReactionList() : CollectionsKt.emptyList(), $this$toUiModel.getBookmarkedDate());
                return new DataItem.ReceivedVideoItem(receivedVideoMessage);
            }
            case IMAGE: {
                if (Objects.equals($this$toUiModel.getFromId(), userId)) {
                    SentImageMessage sentImageMessage = new SentImageMessage($this$toUiModel.getMessageId(), $this$toUiModel.getMediaUrl(), $this$toUiModel.getSendDate(), $this$toUiModel.getReactionList() != null ? $this$toUiModel.getReactionList() : CollectionsKt.emptyList(), $this$toUiModel.getBookmarkedDate(), $this$toUiModel.getChatMessageStatus(), $this$toUiModel.getTransientId());
                    return new DataItem.SentImageItem(sentImageMessage);
                }
                ReceivedImageMessage receivedImageMessage = new ReceivedImageMessage($this$toUiModel.getMessageId(), $this$toUiModel.getMediaUrl(), $this$toUiModel.getSendDate(), $this$toUiModel.getReactionList() != null ? $this$toUiModel.getReactionList() : CollectionsKt.emptyList(), $this$toUiModel.getBookmarkedDate());
                return new DataItem.ReceivedImageItem(receivedImageMessage);
            }
            case HABIT_TASK_LOG: {
                // A log without its habit task produces no item.
                HabitTask habitTask = $this$toUiModel.getHabitTask();
                if (habitTask == null) {
                    return null;
                }
                CharSequence workoutLogId = habitTask.getWorkoutLogId();
                // A non-empty workout log id selects HabitWorkoutItem with the completion date. A
                // null or empty one selects HabitItem, dated by send time, with no log id or
                // duration.
                if (workoutLogId != null && workoutLogId.length() != 0) {
                    // Habits logged with a workout carry the completion date and the duration in whole minutes
                    Number durationSec = habitTask.getDurationSec();
                    // Integer division truncates: 150 s gives 2 min and 59 s gives 0. intValue
                    // also drops any fraction first, so 119.9 s gives 1.
                    Integer durationMin = durationSec != null ? Integer.valueOf(durationSec.intValue() / 60) : null;
                    return new DataItem.HabitWorkoutItem(new HabitMessage($this$toUiModel.getMessageId(), habitTask.getName(), habitTask.getNotesClient(), habitTask.getType(), habitTask.getId(), habitTask.getDateCompleted(), habitTask.getWorkoutId(), habitTask.getWorkoutLogId(), durationMin, $this$toUiModel.getReactionList() != null ? $this$toUiModel.getReactionList() : CollectionsKt.emptyList(), $this$toUiModel.getBookmarkedDate()));
                }
                return new DataItem.HabitItem(new HabitMessage($this$toUiModel.getMessageId(), habitTask.getName(), habitTask.getNotesClient(), habitTask.getType(), habitTask.getId(), $this$toUiModel.getSendDate(), habitTask.getWorkoutId(), null, null, $this$toUiModel.getReactionList() != null ? $this$toUiModel.getReactionList() : CollectionsKt.emptyList(), $this$toUiModel.getBookmarkedDate()));
            }
            case STEP_GOAL_COMPLETED: {
                ChatMessageContent content = $this$toUiModel.getContent();
                if (content != null) {
                    // The content object is passed as is, and no other field of the message is
                    // read.
                    return new DataItem.StepGoalCompleted(content);
                }
                return null;
            }
            // Types not listed here are not shown and yield null.
            default:
                return null;
        }
    }
}
