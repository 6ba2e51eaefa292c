/*
 * Keeps the user id its screen supplies and, on cancel, clears the steps goal through the
 * repository, reporting success through a one-time event.
 */
package confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.Resource
import app.analytics.CoPilotRepository
import com.zalvoza.core.data.model.Event
import com.zalvoza.core.data.model.user.DailyMetricGoalsRequest
import kotlinx.coroutines.launch

/**
 * Confirms turning the daily steps goal off: the goal is sent as "steps": null, and confirmedEvent
 * fires once the backend has taken it.
 */
class ConfirmViewModel(private val repository: CoPilotRepository) : ViewModel() {

    private val confirmed = MutableLiveData<Event<Unit>>()

    private var userId: String? = null

    fun confirmedEvent(): LiveData<Event<Unit>> = confirmed

    fun setUserId(userId: String) {
        this.userId = userId
    }

    /**
     * Nothing is sent before setUserId; a failed request leaves the screen open.
     */
    fun cancel() {
        val id = userId ?: return
        // Runs in viewModelScope, so clearing the view model cancels a pending request and no
        // event fires; that scope's main dispatcher allows setting value directly.
        viewModelScope.launch {
            val result = repository.updateDailyMetricGoals(id, DailyMetricGoalsRequest(steps = null).asJson())
            if (result is Resource.Success) confirmed.value = Event(Unit)
        }
    }
}
