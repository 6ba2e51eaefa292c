/*
 * Sends a goal's new custom name through CoPilotRepository and reports the outcome on two LiveData
 * streams. Callers must call setGoalId and setReason before updateGoalCustomName, because it reads
 * both fields when the coroutine runs; any field left unset is sent with its initial value. status
 * goes to loading, then to success or to the error kind matching the Resource subtype. goalUpdate
 * emits the server's Goal wrapped in Event, so observers can handle it once.
 */
package app.goals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiStatusUiInfo
import api.Resource
import app.analytics.CoPilotRepository
import com.zalvoza.core.data.model.Event
import com.zalvoza.core.data.model.goals.Goal
import com.zalvoza.core.data.model.goals.UpdateGoalCustomNameRequest
import kotlinx.coroutines.launch

class EditGoalViewModel(private val coPilotRepository: CoPilotRepository) : ViewModel() {

    private val mutableStatus = MutableLiveData<ApiStatusUiInfo>()
    val status: LiveData<ApiStatusUiInfo> = mutableStatus

    /**
     * Mutable state read later by updateGoalCustomName; the last setter call before it wins.
     */
    private var goalId = ""
    private var reason = ""

    fun setGoalId(goalId: String) {
        this.goalId = goalId
    }

    fun setReason(reason: String) {
        this.reason = reason
    }

    private val mutableGoalUpdate = MutableLiveData<Event<Goal>>()
    val goalUpdate: LiveData<Event<Goal>> = mutableGoalUpdate

    fun updateGoalCustomName() {
        viewModelScope.launch {
            // setValue is allowed here because viewModelScope dispatches on the main thread.
            mutableStatus.setValue(ApiStatusUiInfo.loading())
            // The reason text becomes the custom-name request body, serialized to JSON and
            // uploaded under goalId.
            val request = UpdateGoalCustomNameRequest(reason).asJson()
            val resource = coPilotRepository.uploadPayload(goalId, request)
            when (resource) {
                is Resource.Loading -> {
                    mutableStatus.setValue(ApiStatusUiInfo.loading())
                }

                is Resource.Success -> {
                    // A success with no body or no goal still reports success but emits nothing on
                    // goalUpdate.
                    resource.data?.goal?.let {
                        mutableGoalUpdate.setValue(Event(it))
                    }
                    mutableStatus.setValue(ApiStatusUiInfo.success())
                }

                is Resource.ParseError -> {
                    mutableStatus.setValue(ApiStatusUiInfo.parseError(resource.message))
                }

                is Resource.GeneralError -> {
                    mutableStatus.setValue(ApiStatusUiInfo.generalError(resource.message))
                }

                is Resource.ConnectionError -> {
                    mutableStatus.setValue(ApiStatusUiInfo.connectionError(resource.message))
                }
            }
        }
    }
}
