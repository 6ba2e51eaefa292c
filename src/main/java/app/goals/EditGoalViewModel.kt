package app.goals

import androidx.lifecycle.E_2
import androidx.lifecycle.J_2
import androidx.lifecycle.g0_2
import androidx.lifecycle.viewModelScope
import api.ApiStatusUiInfo
import api.Resource
import app.analytics.CoPilotRepository
import com.zalvoza.core.data.model.Event
import com.zalvoza.core.data.model.goals.Goal
import com.zalvoza.core.data.model.goals.UpdateGoalCustomNameRequest
import kotlinx.coroutines.launch

/**
 * Renames a goal through the repository. Progress goes to mutableStatus and the returned goal goes
 * to goalUpdate.
 */
class EditGoalViewModel(private val coPilotRepository: CoPilotRepository) : g0_2() {

    private val mutableStatus = J_2<ApiStatusUiInfo>()
    private val status: E_2<ApiStatusUiInfo> = mutableStatus

    /**
     * Both start empty and are sent unchecked, so callers must set them before
     * updateGoalCustomName.
     */
    private var goalId = ""
    private var reason = ""

    fun setGoalId(goalId: String) {
        this.goalId = goalId
    }

    fun setReason(reason: String) {
        this.reason = reason
    }

    private val mutableGoalUpdate = J_2<Event<Goal>>()
    val goalUpdate: E_2<Event<Goal>> = mutableGoalUpdate

    fun updateGoalCustomName() {
        viewModelScope.launch {
            // Posted before the request so loading shows while uploadPayload suspends.
            mutableStatus.p(ApiStatusUiInfo.loading())
            val request = UpdateGoalCustomNameRequest(reason).asJson()
            val resource = coPilotRepository.uploadPayload(goalId, request)
            when (resource) {
                is Resource.Loading -> {
                    // A Loading result only repeats the loading state, and no goal update is
                    // posted.
                    mutableStatus.p(ApiStatusUiInfo.loading())
                }

                is Resource.Success -> {
                    // A success without a goal posts no update but still reports success.
                    resource.data?.goal?.let {
                        mutableGoalUpdate.p(Event(it))
                    }
                    mutableStatus.p(ApiStatusUiInfo.success())
                }

                is Resource.ParseError -> {
                    mutableStatus.p(ApiStatusUiInfo.parseError(resource.message))
                }

                is Resource.GeneralError -> {
                    mutableStatus.p(ApiStatusUiInfo.generalError(resource.message))
                }

                is Resource.ConnectionError -> {
                    mutableStatus.p(ApiStatusUiInfo.connectionError(resource.message))
                }
            }
        }
    }
}
