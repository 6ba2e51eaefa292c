/*
 * Keeps the state for picking which progress metrics a goal tracks. Construction starts loading
 * goal templates and observing progress metrics. selectGoal sets the goal, which is paired with
 * its template through combineWith. metricItems is derived from that template and the latest
 * metrics. Each rebuild of the items refills selectedMetrics, which saveSelectedMetrics sends to
 * the repository. Request status goes to goal, and a saved goal arrives once through updatedGoal
 * as an Event.
 */
package app.goals

import app.goals.items.GoalMetricItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiStatusUiInfo
import api.Resource
import app.analytics.CoPilotRepository
import app.ui.dialog.combineWith
import com.zalvoza.core.data.model.Event
import com.zalvoza.core.data.model.goals.Goal
import com.zalvoza.core.data.model.goals.GoalTemplate
import com.zalvoza.core.data.model.goals.ProgressMetric
import com.zalvoza.core.data.model.goals.UpdateSelectedMetricsRequest
import java.util.UUID
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class GoalsViewModel(private val coPilotRepository: CoPilotRepository): ViewModel() {

    /**
     * Both template loading and metric saving write their status here, so whichever request
     * finishes last sets the visible status.
     */
    private val goalMutable = MutableLiveData<ApiStatusUiInfo>()
    val goal: LiveData<ApiStatusUiInfo> = goalMutable

    private val templatesMutable= MutableLiveData<List<GoalTemplate>>()

    private val selectedGoalMutable = MutableLiveData<Goal>()
    private val selectedTemplate = selectedGoalMutable.combineWith(templatesMutable) { goal,templates ->
        findTemplate(goal,templates)
    }
    /**
     * Only buildMetricItems fills this list and saveSelectedMetrics reads it. A save before any
     * rebuild sends an empty id list.
     */
    val selectedMetrics: MutableList<ProgressMetric> = mutableListOf()

    private val updatedGoalMutable = MutableLiveData<Event<Goal>>()
    val updatedGoal: LiveData<Event<Goal>> = updatedGoalMutable

    private val metricsMutable = MutableLiveData<List<ProgressMetric>>()
    val metricItems: LiveData<List<GoalMetricItem>>  = selectedTemplate.combineWith(metricsMutable) { template,metrics ->
        buildMetricItems(template,metrics)
    }

    init {
        observeSelectedGoal()
        loadGoalTemplates()
    }

    /**
     * Returns null while templates are not loaded yet, or when no template id equals the goal's
     * goalTemplateId.
     */
    private fun findTemplate(goal: Goal?, templates: List<GoalTemplate>?): GoalTemplate? {
        templates ?: return null
        return templates.find { it.id == goal?.goalTemplateId }
    }

    // Selected (or suggested) metrics go under "Current", all remaining ones under "Other"
    private fun buildMetricItems(
        template: GoalTemplate?,
        metrics: List<ProgressMetric>?
    ): List<GoalMetricItem> {
        if(template != null && metrics != null) {
            val items = mutableListOf<GoalMetricItem>()
            // Headers get a fresh random id on every rebuild, so they never keep the same id
            // across rebuilds.
            items.add(GoalMetricItem.HeaderItem(UUID.randomUUID().toString(),"Current"))
            // The goal's own selection takes priority over the template's suggestions. Example:
            // selected ids [3, 1] with metrics 1, 2, 3 gives Current 3, 1 and Other 2. A selected
            // id with no matching metric is skipped.
            val selectedIds = selectedGoalMutable.value?.progressMetricIdsSelected ?: template.progressMetricIdsSuggested
            selectedMetrics.clear()
            selectedIds.forEach { id ->
                metrics.find { it.id == id }?.let {
                    items.add(GoalMetricItem.MetricItem(it))
                    // Every rebuild clears this list and refills it from the current selection;
                    // saveSelectedMetrics uses distinct() to send each id once.
                    selectedMetrics.add(it)
                }
            }
            items.add(GoalMetricItem.HeaderItem(UUID.randomUUID().toString(),"Other"))
            metrics.forEach { metric ->
                if(!selectedIds.contains(metric.id)) {
                    items.add(GoalMetricItem.MetricItem(metric))
                }
            }
            return items
        } else {
            // The list stays empty until both a template and a metrics list are available.
            return emptyList()
        }
    }

    fun selectGoal(goal: Goal) {
        selectedGoalMutable.value = goal
    }

    fun saveSelectedMetrics() {
        viewModelScope.launch {
            goalMutable.value = ApiStatusUiInfo.loading()
            // With no goal selected, an empty id is passed to the repository.
            val id = selectedGoalMutable.value?.id ?: ""
            // distinct removes repeated ids, so [1, 1, 2] is sent as [1, 2].
            val result = coPilotRepository.updateSelectedMetrics(id,UpdateSelectedMetricsRequest(selectedMetrics.map { it.id }.distinct()).asJson())
            when(result) {
                is Resource.ConnectionError -> goalMutable.value = ApiStatusUiInfo.connectionError(result.message)
                is Resource.GeneralError -> goalMutable.value = ApiStatusUiInfo.generalError(result.message)
                is Resource.Loading -> goalMutable.value = ApiStatusUiInfo.loading()
                is Resource.ParseError -> goalMutable.value = ApiStatusUiInfo.parseError(result.message)
                is Resource.Success -> {
                    // A success with no goal in its data leaves updatedGoal unchanged but still
                    // reports success.
                    result.data?.goal?.let {
                        updatedGoalMutable.value = Event(it)
                    }
                    goalMutable.value = ApiStatusUiInfo.success()
                }
            }
        }
    }

    private fun loadGoalTemplates() {
        viewModelScope.launch {
            goalMutable.value = ApiStatusUiInfo.loading()
            val result = coPilotRepository.getGoalTemplates()
            when(result) {
                is Resource.ConnectionError -> goalMutable.value = ApiStatusUiInfo.connectionError(result.message)
                is Resource.GeneralError -> goalMutable.value = ApiStatusUiInfo.generalError(result.message)
                is Resource.Loading -> goalMutable.value = ApiStatusUiInfo.loading()
                is Resource.ParseError -> goalMutable.value = ApiStatusUiInfo.parseError(result.message)
                is Resource.Success -> {
                    // A success without data stores an empty list, so findTemplate finds nothing
                    // and metricItems stays empty.
                    templatesMutable.value = result.data?.goalTemplates ?: emptyList()
                    goalMutable.value = ApiStatusUiInfo.success()
                }
            }
        }
    }

    private fun observeSelectedGoal() {
        viewModelScope.launch {
            // onStart emits Loading before the repository's values, and collectLatest cancels work
            // on an older value when a newer one arrives.
            coPilotRepository.observeProgressMetrics()
                .onStart { emit(Resource.Loading()) }
                .collectLatest {
                    // Only Success results replace the metrics, so an error keeps the previous
                    // list in place.
                    if(it is Resource.Success) {
                        // Null entries are dropped before the metrics are stored.
                        metricsMutable.value = it.data?.filterNotNull() ?: emptyList()
                    }
                }
        }
    }
}
