/*
 * Fetches a customer portal session on viewModelScope for each updateUser call and posts its URL
 * to LiveData observers.
 */
package upsell

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.Resource
import app.analytics.CoPilotRepository
import com.zalvoza.core.data.model.user.User
import kotlinx.coroutines.launch

/**
 * Exposes the page URL that the chat upsell button opens (the user's customer portal session),
 * fetched anew for the user last passed to updateUser. A failed call leaves the URL unchanged.
 */
class ChatUpsellViewModel(private val coPilotRepository: CoPilotRepository) : ViewModel() {

    private val upsellUrl = MutableLiveData<String?>()

    fun getUpsellUrl(): LiveData<String?> = upsellUrl

    fun updateUser(user: User) {
        viewModelScope.launch {
            // Each call starts its own coroutine and earlier calls are not cancelled, so when
            // calls overlap the success that finishes last sets the URL.
            val resource = coPilotRepository.getCustomerPortalSession(user.userId)
            if (resource is Resource.Success) {
                // A success that carries no data sets the URL to null.
                upsellUrl.value = resource.data?.url
            }
        }
    }
}
