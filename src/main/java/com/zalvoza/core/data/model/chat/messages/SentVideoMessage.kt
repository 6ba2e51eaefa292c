package com.zalvoza.core.data.model.chat.messages

import android.os.Parcelable
import com.zalvoza.core.data.model.chat.ChatMessageStatus
import com.zalvoza.core.data.model.chat.MessageReaction
import java.time.Instant
import kotlinx.parcelize.Parcelize

/**
 * Both URLs are nullable, so a video can exist before media is uploaded. The var fields take part
 * in equals and hashCode, so mutating them while stored in a set or map key breaks lookup.
 */
@Parcelize
data class SentVideoMessage(
    val id: String,
    val thumbnailUrl: String?,
    val mediaUrl: String?,
    val dateSent: Instant?,
    val reactions: List<MessageReaction> = emptyList(),
    var bookmarkedDate: Instant? = null,
    var chatMessageStatus: ChatMessageStatus,
    // to identify the original sent message when appending the response from the api.
    var transientId: String?,
): Parcelable
