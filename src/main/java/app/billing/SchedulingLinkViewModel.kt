/*
 * Holds a scheduling link URL and a loading state for observers. Storing a user starts a
 * repository request. A Success result sets the URL and DONE, and any result other than Success or
 * Loading sets NETWORK_ERROR.
 */
package app.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.LoadState
import api.Resource
import app.analytics.CoPilotRepository
import com.zalvoza.core.data.model.user.User
import kotlinx.coroutines.launch

class SchedulingLinkViewModel(private val coPilotRepository: CoPilotRepository) : ViewModel() {

    private val _user = MutableLiveData<User>()
    private var _loadingState = MutableLiveData<LoadState>()
    val loadingState: LiveData<LoadState> = _loadingState

    private var _schedulingUrl = MutableLiveData<String?>()
    val schedulingUrl: LiveData<String?> = _schedulingUrl

    /**
     * Each call launches its own coroutine and earlier ones are not cancelled, so the last
     * response to arrive wins.
     */
    private fun requestSchedulingLink(userUid: String) {
        viewModelScope.launch {
            // The request only runs once a user has been stored in _user.
            if (_user.value == null) {
                return@launch
            }
            _loadingState.value = LoadState.LOADING
            when (val resource = coPilotRepository.getSchedulingLink(userUid)) {
                is Resource.Success -> {
                    // Null data or a null url still finishes as DONE, with a null URL published.
                    _schedulingUrl.value = (resource.data)?.url
                    _loadingState.value = LoadState.DONE
                }
                is Resource.Loading -> {
                    _loadingState.value = LoadState.LOADING
                }
                else -> {
                    _loadingState.value = LoadState.NETWORK_ERROR
                }
            }
        }
    }

    fun updateUser(user: User) {
        _user.value = user
        requestSchedulingLink(user.userId)
    }
}
