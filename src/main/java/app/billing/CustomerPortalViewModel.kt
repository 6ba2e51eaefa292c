/*
 * Holds a customer portal URL and a loading state for observers. Passing a user starts a
 * repository request. A Success result sets the URL and moves the state to DONE, and any result
 * other than Success or Loading sets NETWORK_ERROR.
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

class CustomerPortalViewModel(private val coPilotRepository: CoPilotRepository) : ViewModel() {

    private val _user = MutableLiveData<User>()
    private var _loadingState = MutableLiveData<LoadState>()
    val loadingState: LiveData<LoadState> = _loadingState

    private var _portalUrl = MutableLiveData<String?>()
    val portalUrl: LiveData<String?> = _portalUrl

    /**
     * Each call launches its own coroutine and earlier ones are not cancelled, so the last
     * response to arrive sets the values.
     */
    private fun requestPortalSession(userUid: String) {
        viewModelScope.launch {
            _loadingState.value = LoadState.LOADING
            when (val resource = coPilotRepository.getCustomerPortalSession(userUid)) {
                is Resource.Success -> {
                    // A Success with null data or a null url still ends as DONE, with a null URL
                    // published.
                    _portalUrl.value = resource.data?.url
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
        requestPortalSession(user.userId)
    }
}
