/*
 * Turns each page set of stored chat messages into DataItem pages for the screen. Deleted
 * messages, and those MessageMapper maps to null, are dropped. While mapping, every coach message
 * with no readDate is passed to chatRepository.sendMessage, and SENDING messages older than thirty
 * minutes become ERROR.
 */
package app.chat.ui

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import com.zalvoza.core.data.model.chat.ChatMessage
import com.zalvoza.core.data.model.chat.ChatMessageStatus
import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector

class MessagesFlowCollector(
    private val collector: FlowCollector<PagingData<DataItem>>,
    private val userId: String,
    private val coachId: String,
    private val viewModel: ChatViewModel
) : FlowCollector<PagingData<ChatMessage>> {

    override suspend fun emit(value: PagingData<ChatMessage>) {
        collector.emit(
            value.filter { it.deletedDate == null }
                .filter { MessageMapper.toUiModel(it, userId) != null }
                .map { message ->
                    if (message.fromId == coachId && message.readDate == null) {
                        viewModel.chatRepository.sendMessage(message)
                    }
                    if (message.chatMessageStatus == ChatMessageStatus.SENDING) {
                        // 30 * 60 is 1800 seconds, so a message sent 31 minutes ago is switched to
                        // ERROR. A null sendDate keeps it SENDING.
                        if (message.sendDate?.isBefore(Instant.now().minusSeconds(30 * 60)) == true) {
                            // This changes the paged item in memory; nothing here saves it.
                            message.chatMessageStatus = ChatMessageStatus.ERROR
                        }
                    }
                    // The !! relies on the earlier filter having dropped messages that toUiModel
                    // maps to null.
                    MessageMapper.toUiModel(message, userId)!!
                }
        )
    }
}
