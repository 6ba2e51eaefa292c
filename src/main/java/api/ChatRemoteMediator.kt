/*
 * Loads chat messages between one user and one trainer from the remote API into the local database
 * for paging, using formatted send dates as page keys. A refresh asks for messages sent before a
 * moment one minute from now. A prepend continues from the next key stored for the first loaded
 * message. An append makes no request and ends pagination. Each fetched page is written together
 * with its remote keys.
 */
package api

import com.zalvoza.core.database.model.chat.ChatMessageEntity.MAPPER.fromMessage
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.zalvoza.core.data.model.chat.ChatMessage
import com.zalvoza.core.data.model.chat.ChatMessageRequest
import com.zalvoza.core.database.model.chat.ChatMessageEntity
import chatkeys.ChatRemoteKeys as RemoteKeys
import logging.AppLogger
import app.time.DateFormatter
import app.time.DurationFormatter
import app.analytics.ChatRepository
import java.io.IOException
import org.koin.java.KoinJavaComponent.inject
import retrofit2.HttpException

@ExperimentalPagingApi
class ChatRemoteMediator(
    private val userId: String,
    private val trainerId: String
) : RemoteMediator<Int, ChatMessageEntity>() {

    private val chatApi: CoPilotRepository by inject(CoPilotRepository::class.java)
    private val database: ChatRepository by inject(ChatRepository::class.java)

    override suspend fun initialize(): InitializeAction {
        // A refresh therefore starts as soon as paging begins, even when messages are already
        // stored.
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ChatMessageEntity>
    ): MediatorResult {
        // A refresh requests the messages sent before one minute from now
        val refreshKey: String = DateFormatter.format(DurationFormatter.now().plusSeconds(60))
        val loadKey: String? = when (loadType) {
            LoadType.REFRESH -> refreshKey
            LoadType.PREPEND -> {
                val remoteKeys: RemoteKeys? = fetchRemoteKeys(state)
                // With no stored keys this returns success without ending pagination; with keys
                // but a null nextKey, pagination ends.
                remoteKeys?.nextKey
                    ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
            }
            // A null key means no request is made, so the empty list ends pagination.
            LoadType.APPEND -> null
        }
        try {
            var messages: List<ChatMessage> = emptyList()
            // Only a non-null key leads to an API request; otherwise messages stays empty.
            val lastSendDate = loadKey?.let { DurationFormatter.parse(it) }

            if (lastSendDate != null) {
                val messageRequest = ChatMessageRequest(
                    fromId = userId,
                    toId = trainerId,
                    beforeDate = lastSendDate
                ).asJson()
                messages = chatApi.listItems(messageRequest)
            }
            val endOfPagination = messages.isEmpty()
            // Every message of a page gets the same pair: prevKey from the last message's send
            // date, nextKey from the first's.
            val prevKey = messages.lastOrNull()?.sendDate?.let { DateFormatter.format(it) }
            val nextKey = messages.firstOrNull()?.sendDate?.let { DateFormatter.format(it) }
            AppLogger.info("Load Type: $loadType; Fetching RemoteMediator keys: prev: $prevKey, next: $nextKey ; endOfPagination: $endOfPagination")
            val chatKeys = messages.map {
                RemoteKeys(id = it.messageId,
                    prevKey = prevKey,
                    nextKey = nextKey)
            }
            // The database is written only when the page has messages, so an empty response leaves
            // stored data untouched.
            if (messages.any()) {
                val chatMessageEntity = messages.map {
                    it.fromMessage()
                }
                database.replaceMessages(chatKeys, chatMessageEntity)
            }
            return MediatorResult.Success(
                endOfPaginationReached = endOfPagination
            )
        } catch (exception: IOException) {
            AppLogger.error("Exception while loading data: $exception")
            return MediatorResult.Error(exception)
        } catch (exception: HttpException) {
            AppLogger.error("Exception while loading data: $exception")
            return MediatorResult.Error(exception)
        }
    }

    /**
     * Takes the first message of the first non-empty loaded page and returns its stored keys. It
     * falls back to getFirstKey when there is no such message or it has no stored keys.
     */
    private suspend fun fetchRemoteKeys(state: PagingState<Int, ChatMessageEntity>): RemoteKeys? {
        @Suppress("UNNECESSARY_SAFE_CALL", "SENSELESS_COMPARISON", "USELESS_CAST")
        val orderEntity = state.pages.find { it?.data?.isNotEmpty() == true }?.data?.firstOrNull()
        if (orderEntity != null) {
            @Suppress("UNNECESSARY_SAFE_CALL", "SENSELESS_COMPARISON", "USELESS_CAST")
            val remoteKeys = database.chatSessionDao.getKey(orderEntity.messageId)
            if (remoteKeys != null) {
                return remoteKeys
            }
        }
        return database.chatSessionDao.getFirstKey()
    }
}
