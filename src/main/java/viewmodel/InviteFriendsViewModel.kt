/*
 * Turns share and copy requests into one-shot events. Both build a ReferralLinkRequest with a
 * medium string and the platform "android", and send it as JSON through the repository's
 * createWorkoutLog. The returned response is posted to the LiveData that matches the action.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.CoPilotRepository
import com.zalvoza.core.data.model.Event
import com.zalvoza.core.data.model.user.ReferralLinkRequest
import com.zalvoza.core.data.model.user.ReferralLinkResponse
import kotlinx.coroutines.launch

/**
 * Creates a referral link on the backend (referrals/init) and hands it to the screen once, either
 * to share through the system sheet or to copy. A failed call emits nothing.
 */
class InviteFriendsViewModel(private val repository: CoPilotRepository) : ViewModel() {

    /**
     * The streams are kept apart so that a copy result never opens the share sheet, and a share
     * result never copies.
     */
    private val copyLink = MutableLiveData<Event<ReferralLinkResponse>>()
    private val share = MutableLiveData<Event<ReferralLinkResponse>>()

    fun copyLinkEvent(): LiveData<Event<ReferralLinkResponse>> = copyLink

    fun shareEvent(): LiveData<Event<ReferralLinkResponse>> = share

    fun shareLink(userId: String, referralCode: String) = initReferral(userId, referralCode, "share_sheet", share)

    fun copyLink(userId: String, referralCode: String) = initReferral(userId, referralCode, "copy_link", copyLink)

    private fun initReferral(
        userId: String,
        referralCode: String,
        medium: String,
        target: MutableLiveData<Event<ReferralLinkResponse>>
    ) {
        viewModelScope.launch {
            val request = ReferralLinkRequest(userId, referralCode, medium, "android")
            // Only a non-null data result is posted. Each call launches its own coroutine, so
            // rapid taps can post several events.
            repository.createWorkoutLog(request.asJson()).data?.let { target.value = Event(it) }
        }
    }
}
