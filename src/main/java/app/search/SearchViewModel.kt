/*
 * Searches one user's chat messages as the query changes and exposes the mapped results and a load
 * state to the UI. setQuery writes into a state flow that is debounced by 500 ms. Each settled
 * query goes to performSearch, which cancels the previous search job and launches a new one on the
 * IO dispatcher. Results go into a state flow exposed as LiveData, while load state is posted to a
 * separate MutableLiveData.
 */
package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import api.ApiStatusUiInfo
import api.Resource
import app.analytics.CoPilotRepository
import app.chat.ui.DataItem
import app.chat.ui.MessageMapper
import com.zalvoza.core.data.model.chat.features.ChatSearchResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * Searches the user's chat messages for the current query.
 *
 * @property resultsLiveData results backed by [_results]
 */
class SearchViewModel(
    val userId: String,
    val coPilotRepository: CoPilotRepository,
) : ViewModel() {

    private val _results: MutableStateFlow<List<DataItem>> = MutableStateFlow(emptyList())
    val resultsLiveData: LiveData<List<DataItem>> =
        _results.asLiveData()

    private val _loadState: MutableLiveData<ApiStatusUiInfo> = MutableLiveData()
    val loadStateLiveData: LiveData<ApiStatusUiInfo> = _loadState

    /**
     * A state flow skips a value equal to its current one, so setting the same query twice, or
     * null after an empty string, starts no new search.
     */
    private val _query: MutableStateFlow<String> = MutableStateFlow("")

    private var searchJob: Job? = null

    /**
     * The collector starts when the view model is created and ends with viewModelScope. A query
     * must stay unchanged for 500 ms to reach performSearch; for example, typing ab and then abc
     * within that window searches only abc.
     */
    init {
        viewModelScope.launch(Dispatchers.Default) {
            @Suppress("OPT_IN_USAGE")
            _query
                .debounce(500L)
                .collect {
                    performSearch(it)
                }
        }
    }

    fun setQuery(value: String?) {
        _query.value = value ?: ""
    }

    /**
     * Searches the messages for [query]; blank queries and queries shorter
     * than two characters clear the results.
     */
    private fun performSearch(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            // Empty, single-character or whitespace-only queries clear the results without calling
            // the repository or changing the load state.
            if (query.isBlank() || query.length < 2) {
                _results.value = emptyList()
                return@launch
            }
            _loadState.postValue(ApiStatusUiInfo.loading())

            val result = coPilotRepository.searchMessages(
                userId = userId,
                query = query
            )
            // Throws CancellationException if a newer search cancelled this job while the
            // repository call ran, so that job never publishes its results.
            ensureActive()
            if (result is Resource.Success) {
                val responseData = result.data as ChatSearchResponse?
                val searchResMessages = responseData?.messages?.mapNotNull {
                    MessageMapper.toUiModel(it, userId)
                }.orEmpty()
                _results.value = searchResMessages
                _loadState.postValue(ApiStatusUiInfo.success())
            } else if (result is Resource.Loading)
                _loadState.postValue(ApiStatusUiInfo.loading())
            else {
                // Any result that is neither Success nor Loading counts as an error: its message
                // goes to the load state and the results are cleared.
                _loadState.postValue(ApiStatusUiInfo.error(result.message))
                _results.value = emptyList()
            }
        }
    }
}
