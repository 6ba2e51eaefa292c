package com.zalvoza.core.data.model.chat.messages

import android.os.Parcelable
import com.zalvoza.core.data.model.chat.ChatMessageStatus
import com.zalvoza.core.data.model.chat.MessageReaction
import java.time.Instant
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle or Intent; the var fields are not part of equals
 * snapshots taken earlier, so mutating them changes equality and hashCode.
 */
@Parcelize
data class SentMessage(
    val id: String,
    val text: String,
    val dateSent: Instant?,
    val reactions: List<MessageReaction> = emptyList(),
    var bookmarkedDate: Instant? = null,
    var chatMessageStatus: ChatMessageStatus,
    // to identify the original sent message when appending the response from the api.
    var transientId: String?,
): Parcelable
