/*
 * loadGoal stores the goal and fills metrics from one repository read, and onSaved later emits
 * that stored goal as an Event. The load status goes to loadState in step with the read, and
 * metrics keep their last value on any error.
 */
package schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiStatusUiInfo
import api.Resource
import app.analytics.CoPilotRepository
import app.goals.items.GoalMetricItem
import com.zalvoza.core.data.model.Event
import com.zalvoza.core.data.model.goals.Goal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The logging schedule of a goal: the goal's selected metrics to show, and, once the schedule is
 * saved, the goal to go on with.
 */
class ScheduleLoggingViewModel(private val coPilotRepository: CoPilotRepository) : ViewModel() {

    /**
     * Starts empty, so observers get an empty list before any load.
     */
    private val metricsMutable = MutableLiveData<List<GoalMetricItem>>(emptyList())
    val metrics: LiveData<List<GoalMetricItem>> = metricsMutable

    private val goalMutable = MutableLiveData<Event<Goal?>>()
    val goal: LiveData<Event<Goal?>> = goalMutable

    private val loadStateMutable = MutableLiveData<ApiStatusUiInfo>()
    val loadState: LiveData<ApiStatusUiInfo> = loadStateMutable

    private var currentGoal: Goal? = null

    /** Shows the goal's selected metrics, in the order the goal lists them. */
    fun loadGoal(goal: Goal) {
        // Stored before the load, so onSaved has the goal even when the load fails.
        currentGoal = goal
        // A goal with no selection shows no metrics once the load succeeds.
        val ids = goal.progressMetricIdsSelected.orEmpty()
        viewModelScope.launch {
            loadStateMutable.value = ApiStatusUiInfo.loading()
            // first waits past Loading emissions for the first result and then stops collecting,
            // so later emissions from the repository don't reach this screen.
            when (val resource = coPilotRepository.getProgressMetrics().first { it !is Resource.Loading }) {
                is Resource.Success -> {
                    // Null data and null entries are dropped before matching.
                    val all = resource.data?.filterNotNull().orEmpty()
                    // The order of the selection wins: ids [b, a, z] against metrics [a, b] give
                    // rows b and a; z has no metric and is skipped.
                    metricsMutable.value = ids.mapNotNull { id ->
                        all.firstOrNull { it.id == id }?.let { GoalMetricItem.MetricItem(it) }
                    }
                    loadStateMutable.value = ApiStatusUiInfo.success()
                }
                is Resource.ParseError -> loadStateMutable.value = ApiStatusUiInfo.parseError(resource.message)
                is Resource.ConnectionError -> loadStateMutable.value = ApiStatusUiInfo.connectionError(resource.message)
                is Resource.GeneralError -> loadStateMutable.value = ApiStatusUiInfo.generalError(resource.message)
                is Resource.Loading -> Unit
            }
        }
    }

    /** The schedule was saved: the screen goes on with the loaded goal. */
    fun onSaved() {
        // Holds null when loadGoal was never called.
        goalMutable.value = Event(currentGoal)
    }
}
