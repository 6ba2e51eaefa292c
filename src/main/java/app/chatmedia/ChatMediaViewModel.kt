/*
 * Exposes a user's chat media as LiveData. The repository flow for userId is prefixed with a
 * Resource.Loading emission and wrapped in SortedMediaFlow. Each Success list is re-emitted sorted
 * newest first by sendDate, and every other Resource state passes through unchanged.
 */
package app.chatmedia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import api.Resource
import app.analytics.CoPilotRepository
import com.zalvoza.core.data.model.chat.features.ChatMedia
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart
import java.util.Comparator

class ChatMediaViewModel(userId: String, coPilotRepository: CoPilotRepository) : ViewModel() {
    val media = SortedMediaFlow(
        coPilotRepository.observeUserPlans(userId).onStart {
            emit(Resource.Loading())
        },
    ).asLiveData()

    private class SortedMediaFlow(
        private val flow: Flow<Resource<List<ChatMedia>>>,
    ) : Flow<Resource<List<ChatMedia>>> {
        override suspend fun collect(
            collector: FlowCollector<Resource<List<ChatMedia>>>,
        ) {
            flow.collect(
                SortingCollector(collector),
            )
        }

        private class SendDateComparator : Comparator<ChatMedia> {
            /**
             * The arguments are swapped to sort in descending order: sendDates 5 and 9 come out as
             * 9, 5. compareValues ranks null lowest, so entries with a null sendDate end up last.
             */
            override fun compare(o1: ChatMedia, o2: ChatMedia) = compareValues(o2.sendDate, o1.sendDate)
        }

        private class SortingCollector(private val collector: FlowCollector<Resource<List<ChatMedia>>>) :
            FlowCollector<Resource<List<ChatMedia>>> {
            override suspend fun emit(value: Resource<List<ChatMedia>>) {
                var sortedValue = value
                if (value is Resource.Success) {
                    // Null data stays null and is wrapped in a new Success as-is.
                    val sortedData = value.data?.sortedWith(SendDateComparator())
                    sortedValue = Resource.Success(sortedData)
                }
                collector.emit(sortedValue)
            }
        }
    }
}
