/*
 * Declares the chat message store. Single inserts, deletes and lookups are left to the
 * implementation, while the bulk insert and the insert that replaces a locally sent copy are built
 * on top of them. An empty list inserts nothing.
 */
package app.chat.dao

import com.zalvoza.core.database.model.chat.ChatMessageEntity

/**
 * Room access to the ChatMessages table. The list insert and the transient-id swap are written
 * here once and run by the implementation inside one transaction each.
 */
interface ChatMessageDao {
    suspend fun insertMessage(message: ChatMessageEntity)

    suspend fun insertMessages(messages: List<ChatMessageEntity>) {
        messages.forEach { insertMessage(it) }
    }

    /**
     * A message that comes back with the transient id it was sent under replaces the local copy
     * kept under that id.
     */
    suspend fun insertMessageInTransaction(message: ChatMessageEntity) {
        // The delete must come first: the incoming message carries the same transient id, so
        // deleting afterwards would remove the message just stored. A null transientId skips the
        // delete and makes this a plain insert.
        message.transientId?.let { deleteByTransientId(it) }
        insertMessage(message)
    }

    suspend fun deleteByMessageId(messageId: String)

    suspend fun deleteByTransientId(transientId: String)

    suspend fun getMessagesPage(limit: Int, offset: Int): List<ChatMessageEntity>

    suspend fun getMessageById(messageId: String): ChatMessageEntity?

    suspend fun getMessageByTransientId(transientId: String): ChatMessageEntity?
}
