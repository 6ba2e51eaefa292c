/*
 * Holds the exercise info for a single exercise master id. loadSuggestions fetches it through the
 * repository on the IO dispatcher inside viewModelScope and posts it to suggestions, which
 * observers read as LiveData.
 */
package app.copilot.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo as SurveyItem
import app.analytics.CoPilotRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExercisePreviewViewModel(
    private val coPilotRepository: CoPilotRepository
) : ViewModel() {

    private val _suggestions = MutableLiveData<SurveyItem?>()
    val suggestions: LiveData<SurveyItem?> = _suggestions

    fun loadSuggestions(exerciseMasterId: String) {
        // postValue is needed because the value is set off the main thread. An empty response
        // posts null.
        viewModelScope.launch(Dispatchers.IO) {
            val response = coPilotRepository.loadExerciseInfos(listOf(exerciseMasterId))
            // Only the first result is published.
            _suggestions.postValue(response.firstOrNull())
        }
    }
}
