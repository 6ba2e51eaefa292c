/*
 * Sends a bump-workout request for one habit task and tells observers through a one-shot Event in
 * LiveData.
 */
package app.ui.habit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.CoPilotRepository
import com.zalvoza.lorlera.app.CoPilotApplication
import com.zalvoza.core.data.model.Event
import com.zalvoza.core.data.model.habits.BumpWorkoutRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BumpWorkoutViewModel(private val coPilotRepository: CoPilotRepository) : ViewModel() {
    private val mutableBumpEvents = MutableLiveData<Event<Unit>>()
    val bumpEvents: LiveData<Event<Unit>> = mutableBumpEvents

    fun bumpWorkout(habitTaskId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val installId = CoPilotApplication.installId
            // With no install id, nothing is sent and no event is posted, so observers never hear
            // back.
            if (installId == null) {
                return@launch
            }
            val json = BumpWorkoutRequest(
                userId = installId,
                habitTaskId = habitTaskId
            ).asJson()
            coPilotRepository.sendJson(json)
            // postValue is needed because this runs on the IO dispatcher. The event follows only a
            // sendJson call that returned without throwing.
            mutableBumpEvents.postValue(Event(Unit))
        }
    }
}
