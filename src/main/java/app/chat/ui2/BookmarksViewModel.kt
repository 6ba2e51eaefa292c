/*
 * Loads one user's chat bookmarks a single time, when the view model is created, and exposes them
 * as a LiveData list of UI items alongside a separate load state. A coroutine on the IO dispatcher
 * posts loading, asks the repository for the bookmarks, maps each message, and then posts either
 * success with the list or an error with an empty list.
 */
package app.chat.ui2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiStatusUiInfo
import api.Resource
import app.analytics.CoPilotRepository
import app.chat.ui.DataItem
import app.chat.ui.MessageMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookmarksViewModel constructor(
    userId: String,
    coPilotRepository: CoPilotRepository
) : ViewModel() {

    private val mutableMessages = MutableLiveData<List<DataItem>>()
    val messages: LiveData<List<DataItem>>
        get() = mutableMessages

    private val mutableLoadState = MutableLiveData<ApiStatusUiInfo>()
    val loadState: LiveData<ApiStatusUiInfo>
        get() = mutableLoadState

    init {
        // postValue is used rather than setValue because this block runs off the main thread;
        // observers may see only the last of several quick posts.
        viewModelScope.launch(Dispatchers.IO) {
            mutableLoadState.postValue(ApiStatusUiInfo.loading())

            when (val resource = coPilotRepository.getChatBookmarks(userId)) {
                is Resource.Success -> {
                    // Messages the mapper turns into null are dropped, and a null body or message
                    // list gives an empty list; for example, three messages with one unmappable
                    // yield two items.
                    val uiMessages = resource.data
                        ?.messages
                        ?.mapNotNull { MessageMapper.toUiModel(it, userId) }
                        ?: emptyList()

                    mutableLoadState.postValue(ApiStatusUiInfo.success())
                    mutableMessages.postValue(uiMessages)
                }

                is Resource.Loading -> {
                    mutableLoadState.postValue(ApiStatusUiInfo.loading())
                }

                is Resource.GeneralError, is Resource.ParseError, is Resource.ConnectionError -> {
                    mutableLoadState.postValue(ApiStatusUiInfo.error(resource.message))
                    mutableMessages.postValue(emptyList())
                }
            }
        }
    }
}
