/*
 * Backs a goal setup screen. It loads goal templates once, keeps collecting progress metrics, and
 * builds a sectioned metric list from the chosen template. It then submits the template, reason
 * and chosen metrics as an update request. The status field is shared by loading and submitting.
 * The selectedMetrics list is written by templateMetricItems and read by submitGoal, so a template
 * should be selected before submitting.
 */
package app.goals.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiStatusUiInfo
import api.Resource
import app.analytics.CoPilotRepository
import app.goals.items.GoalMetricItem
import app.ui.dialog.combineWith
import com.zalvoza.lorlera.app.CoPilotApplication
import com.zalvoza.core.data.model.Event
import com.zalvoza.core.data.model.goals.Goal
import com.zalvoza.core.data.model.goals.GoalTemplate
import com.zalvoza.core.data.model.goals.ProgressMetric
import com.zalvoza.core.data.model.goals.UpdateGoalRequest
import java.util.UUID
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class GoalSetupViewModel(private val coPilotRepository: CoPilotRepository): ViewModel() {

    /**
     * Both loadTemplates and submitGoal post here, so the latest request decides what the screen
     * shows.
     */
    private val mutableStatus = MutableLiveData<ApiStatusUiInfo>()
    val status: LiveData<ApiStatusUiInfo>
        get() = mutableStatus

    private val mutableTemplates = MutableLiveData<List<GoalTemplate>>()
    val templates: LiveData<List<GoalTemplate>>
        get() = mutableTemplates

    private val mutableSelectedTemplate = MutableLiveData<GoalTemplate>()
    val selectedTemplate: LiveData<GoalTemplate>
        get() = mutableSelectedTemplate

    /**
     * Held as a plain field rather than LiveData because it is only read when submitGoal builds
     * the request.
     */
    private var reason = ""

    /**
     * Receives a value only when an update succeeds and its response contains a goal.
     */
    private val mutableUpdatedGoal = MutableLiveData<Event<Goal>>()
    val updatedGoal: LiveData<Event<Goal>>
        get() = mutableUpdatedGoal

    /**
     * Public and mutable, so the screen can add or remove choices after templateMetricItems has
     * seeded it. Any later recomputation overwrites those choices.
     */
    val selectedMetrics = mutableListOf<ProgressMetric>()

    private val mutableMetrics = MutableLiveData<List<ProgressMetric>>()

    // Suggested metrics of the template come first and are pre-selected, the rest follow under "Other".
    val templateMetricItems = combineWith(selectedTemplate, mutableMetrics) { template, metrics ->

        if (template == null || metrics == null) return@combineWith emptyList()

        val items = mutableListOf<GoalMetricItem>()

        // A new random id is made on every recomputation, so header ids are never stable between
        // emissions.
        val recommended = GoalMetricItem.HeaderItem(UUID.randomUUID().toString(), "Recommended")
        items.add(recommended)

        selectedMetrics.clear()
        template.progressMetricIdsSuggested.forEach { id ->
            metrics.firstOrNull { it.id == id }?.let {
                items.add(GoalMetricItem.MetricItem(it))
                // Each recomputation resets selectedMetrics to the suggested metrics of the
                // current template.
                selectedMetrics.add(it)
            }
        }

        val other = GoalMetricItem.HeaderItem(UUID.randomUUID().toString(), "Other")
        items.add(other)
        // Metrics not suggested keep the order of the metrics list. For example, suggested [b, a]
        // with metrics [a, b, c] gives Recommended, b, a, Other, c.
        metrics.forEach { metric ->
            if (!template.progressMetricIdsSuggested.contains(metric.id)) {
                items.add(GoalMetricItem.MetricItem(metric))
            }
        }

        items
    }

    /**
     * Both loaders start in viewModelScope as soon as the ViewModel is created, with no call from
     * the screen.
     */
    init {
        loadTemplates()
        observeMetrics()
    }

    private fun loadTemplates() {
        viewModelScope.launch {
            mutableStatus.postValue(ApiStatusUiInfo.loading())
            // A single result is awaited here. A Loading result just posts the loading status
            // again.
            val resource = coPilotRepository.getGoalTemplates()
            when (resource) {
                is Resource.Loading -> mutableStatus.postValue(ApiStatusUiInfo.loading())
                is Resource.Success -> {
                    // Null data is shown as an empty template list rather than left unset.
                    mutableTemplates.postValue(resource.data?.goalTemplates ?: emptyList())
                    mutableStatus.postValue(ApiStatusUiInfo.success())
                }
                is Resource.ParseError -> mutableStatus.postValue(ApiStatusUiInfo.parseError(resource.message))
                is Resource.GeneralError -> mutableStatus.postValue(ApiStatusUiInfo.generalError(resource.message))
                is Resource.ConnectionError -> mutableStatus.postValue(ApiStatusUiInfo.connectionError(resource.message))
            }
        }
    }

    private fun observeMetrics() {
        viewModelScope.launch {
            // The Loading emitted by onStart and every error are ignored. After a failure
            // mutableMetrics stays null, so the combine lambda yields an empty list.
            coPilotRepository.getProgressMetrics().onStart { emit(Resource.Loading()) }.collect { resource ->
                when (resource) {
                    is Resource.Loading -> {}
                    is Resource.Success -> mutableMetrics.postValue(resource.data?.filterNotNull() ?: emptyList())
                    is Resource.ParseError, is Resource.GeneralError, is Resource.ConnectionError -> {}
                }
            }
        }
    }

    fun setReason(reason: String) {
        this.reason = reason
    }

    fun selectTemplate(template: GoalTemplate?) {
        // postValue applies later on the main thread, so selectedTemplate.value may still hold the
        // old template right after this call. A null template makes the metric list empty.
        mutableSelectedTemplate.postValue(template)
    }

    fun submitGoal() {
        viewModelScope.launch {
            mutableStatus.postValue(ApiStatusUiInfo.loading())
            // A missing install id or template is sent as an empty string, not rejected.
            val installId = CoPilotApplication.installId ?: ""
            val templateId = selectedTemplate.value?.id ?: ""
            // selectedMetrics is read when the coroutine runs, so any edits made after that are
            // not sent.
            val selectedMetricsId = selectedMetrics.map { it.id }
            val updateGoalRequest = UpdateGoalRequest(installId, templateId, reason, selectedMetricsId).asJson()
            val response = coPilotRepository.updateGoal(updateGoalRequest)
            when (response) {
                is Resource.Loading -> mutableStatus.postValue(ApiStatusUiInfo.loading())
                is Resource.Success -> {
                    // A success with no goal still reports success, but nothing is posted to
                    // updatedGoal.
                    response.data?.goal?.let { goal ->
                        mutableUpdatedGoal.postValue(Event(goal))
                    }
                    mutableStatus.postValue(ApiStatusUiInfo.success())
                }
                is Resource.ParseError -> mutableStatus.postValue(ApiStatusUiInfo.parseError(response.message))
                is Resource.GeneralError -> mutableStatus.postValue(ApiStatusUiInfo.generalError(response.message))
                is Resource.ConnectionError -> mutableStatus.postValue(ApiStatusUiInfo.connectionError(response.message))
            }
        }
    }


}
