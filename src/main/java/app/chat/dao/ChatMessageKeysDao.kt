/*
 * Stores lists of chat paging keys and reads back either the first key or one key by its id.
 */
package app.chat.dao

import chatkeys.ChatRemoteKeys

/**
 * Access to the stored paging keys for chat messages.
 */
interface ChatMessageKeysDao {
    suspend fun insertKeys(keys: List<ChatRemoteKeys>)
    suspend fun getFirstKey(): ChatRemoteKeys?
    suspend fun getKey(id: String): ChatRemoteKeys?
}
