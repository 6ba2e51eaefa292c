/*
 * Connects a chat socket service to a local Room database. It exposes a paged Flow of chat
 * messages and a LiveData of connection state. Socket callbacks and local saves, updates and
 * deletes write entities to the database and then invalidate the current paging source. That makes
 * the Pager from observeChat request a new source through createJob and reload. Connection
 * callbacks only post to the LiveData. connect registers this repository as a listener before
 * connecting, and disconnect removes it before disconnecting.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package app.analytics

import com.zalvoza.core.database.model.chat.ChatMessageEntity.MAPPER.toMessage
import com.zalvoza.core.database.model.chat.ChatMessageEntity.MAPPER.fromMessage
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import androidx.room.withTransaction
import api.ChatListener
import api.ChatRemoteMediator
import api.ChatSocketViewModel
import com.zalvoza.core.data.model.chat.ChatMessage
import com.zalvoza.core.database.local.CoPilotDatabase
import com.zalvoza.core.database.model.chat.ChatMessageEntity
import chatkeys.ChatRemoteKeys as ChatMessageKeysEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.conflate as l

class ChatRepository(
    private val chatService: ChatSocketViewModel,
    private val database: CoPilotDatabase,
) : ChatListener {
    enum class ConnectionState {
        CONNECTED,
        ERROR,
        DISCONNECTED,
    }

    private val chatMessageDao = database.chatMessageDao
    val chatSessionDao = database.chatMessageKeysDao

    /**
     * Starts with no value, so observers receive nothing until the first connection callback.
     * The socket calls back on its own thread, so each state is posted to the main thread.
     */
    private val connectionState = MutableLiveData<ConnectionState>()
    /**
     * Read-only view of connectionState, so outside code can observe the state but cannot set it.
     */
    val connectionStates: LiveData<ConnectionState> = connectionState

    /**
     * Holds only the most recent paging source. When that source is invalidated, the Pager calls
     * the factory again, and the factory replaces this reference.
     */
    private var job: PagingSource<*, *>? = null

    private fun createJob(): PagedSessionSource {
        // Keeps a reference to the paging source so it can be invalidated later
        return PagedSessionSource().also {
            job = it
        }
    }

    /**
     * Before observeChat has produced a source, job is null and this does nothing.
     */
    private fun cancelJob() {
        // Invalidates the current paging source so the chat list reloads
        job?.invalidate()
    }

    override fun onConnect() {
        connectionState.postValue(ConnectionState.CONNECTED)
    }

    override fun onDisconnect() {
        connectionState.postValue(ConnectionState.DISCONNECTED)
    }

    override fun onConnectError() {
        connectionState.postValue(ConnectionState.ERROR)
    }

    /**
     * The listener is added before connect is called, so callbacks raised while connecting can
     * already reach this repository.
     */
    fun connect(userId: String) {
        with(chatService) {
            addListener(this@ChatRepository)
            connect(userId)
        }
    }

    fun disconnect(userId: String) {
        with(chatService) {
            removeListener(this@ChatRepository)
            disconnect(userId)
        }
    }

    fun addListener(listener: ChatListener) {
        with(chatService) {
            addListener(listener)
        }
    }

    fun removeListener(listener: ChatListener) {
        with(chatService) {
            removeListener(listener)
        }
    }

    /**
     * Pages hold 10 items. The next page is requested when the list comes within 10 items of its
     * loaded end, and there are no placeholders, so the list holds only loaded messages.
     * ChatRemoteMediator fills the database, and the source reads from it. conflate (imported as
     * l) keeps only the newest PagingData when the collector falls behind.
     */
    fun observeChat(
        userId: String,
        coachId: String,
    ): Flow<PagingData<ChatMessage>> {
        return Pager(
            config =
                PagingConfig(
                    pageSize = 10,
                    prefetchDistance = 10,
                    enablePlaceholders = false,
                    initialLoadSize = 10,
                ),
            remoteMediator = ChatRemoteMediator(userId, coachId),
            pagingSourceFactory = { createJob() },
        ).flow.map { pagingData ->
            pagingData.map { it.toMessage() }
        }.l()
    }

    suspend fun deleteMessage(messageId: String) {
        chatMessageDao.deleteByMessageId(messageId)
        cancelJob()
    }

    suspend fun saveMessage(message: ChatMessage) {
        val messageEntity = message.fromMessage()
        chatMessageDao.insertMessageInTransaction(messageEntity)
        cancelJob()
    }

    /**
     * Null messages are ignored. Otherwise this follows the same insert-then-invalidate path as
     * saveMessage.
     */
    override suspend fun onNewMessage(message: ChatMessage?) {
        message?.let {
            val messageEntity = it.fromMessage()
            chatMessageDao.insertMessageInTransaction(messageEntity)
            cancelJob()
        }
    }

    /**
     * An update is stored through the same insert call as a new message.
     */
    override suspend fun onUpdatedMessage(message: ChatMessage?) {
        message?.let {
            val messageEntity = it.fromMessage()
            chatMessageDao.insertMessageInTransaction(messageEntity)
            cancelJob()
        }
    }

    suspend fun replaceMessages(
        entityKeys: List<ChatMessageKeysEntity>,
        messages: List<ChatMessageEntity>,
    ) {
        // Both inserts run in a single database transaction
        database.withTransaction {
            chatSessionDao.insertKeys(entityKeys)
            chatMessageDao.insertMessages(messages)
        }
        // Invalidation happens only after the transaction finishes, so the reloaded source sees
        // the new keys and messages together.
        cancelJob()
    }

    suspend fun loadLatestMessage(userId: String) =
        chatMessageDao.getMessageById(userId)?.let {
            it.toMessage()
        }

    suspend fun findMessage(id: String) =
        chatMessageDao.getMessageById(id)?.let {
            it.toMessage()
        }

    /**
     * This only sends a read receipt for the message through the socket service. It stores nothing
     * in the database.
     */
    fun sendMessage(message: ChatMessage) {
        chatService.sendReadReceipt(message)
    }

    companion object
}
