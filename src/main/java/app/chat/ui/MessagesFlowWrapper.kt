/*
 * Wraps the repository's paged chat flow so that each collection passes through a new
 * MessagesFlowCollector for the given user and coach.
 */
package app.chat.ui

import androidx.paging.PagingData
import com.zalvoza.core.data.model.chat.ChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessagesFlowWrapper(
    private val flow: Flow<PagingData<ChatMessage>>,
    private val userId: String,
    private val coachId: String,
    private val viewModel: ChatViewModel
) : Flow<PagingData<DataItem>> {

    override suspend fun collect(collector: FlowCollector<PagingData<DataItem>>) {
        flow.collect(MessagesFlowCollector(collector, userId, coachId, viewModel))
    }
}
