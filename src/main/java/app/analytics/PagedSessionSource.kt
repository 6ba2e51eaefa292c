/*
 * Loads chat messages from the DAO one page at a time, with the page number as the key and an
 * offset of page times loadSize. The key directions are swapped: higher page numbers are reported
 * as previous and lower ones as next.
 */
package app.analytics

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalvoza.core.database.model.chat.ChatMessageEntity as ChatMessage
import app.chat.dao.ChatMessageDao
import org.koin.java.KoinJavaComponent

class PagedSessionSource : PagingSource<Int, ChatMessage>() {
    /**
     * Koin resolves the DAO lazily, on the first load.
     */
    private val repository: Lazy<ChatMessageDao> = KoinJavaComponent.inject(ChatMessageDao::class.java)
    private val chatMessageDao: ChatMessageDao get() = repository.value
    override fun getRefreshKey(state: PagingState<Int, ChatMessage>): Int? {
        // Returning null makes a refresh start again from page 0.
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChatMessage> {
        val currentKey = params.key ?: 0
        val loadSize = params.loadSize
        // For example, key 2 with loadSize 20 reads from offset 40.
        val offset = currentKey * loadSize

        return try {
            val messages = chatMessageDao.getMessagesPage(loadSize, offset).toList()
            // Higher page numbers are exposed as the previous key, lower ones as the next key
            val prevKey = if (messages.isEmpty()) null else currentKey + 1
            // Key 3 gives next key 2, and key 0 gives none, so page 0 ends that direction.
            val nextKey = if (currentKey != 0) currentKey - 1 else null
            LoadResult.Page(messages, prevKey, nextKey)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
