/*
 * Loads one user's onboarding records from the repository and turns them into observable UI state:
 * a load status, an optional onboarding call, and a list of habit items grouped under "To Do" and
 * "Completed" headers. Nothing loads until setUserId is called, and refresh does nothing before
 * then. Each load runs in viewModelScope. It posts a loading status first, then either success or
 * the error status that matches the Resource subtype the repository returned.
 */
package app.habits.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiStatusUiInfo
import api.Resource
import com.zalvoza.core.data.model.habits.OnboardingCall
import app.habits.HabitListItem
import kotlinx.coroutines.launch
import app.analytics.CoPilotRepository

internal class OnboardingViewModel(
        private val coPilotRepository: CoPilotRepository
): ViewModel() {

    /**
     * Read by loadSteps, so every path into loadSteps either sets it first or checks
     * isInitialized, which avoids an UninitializedPropertyAccessException.
     */
    private lateinit var _userId: String

    private val _steps = MutableLiveData<ApiStatusUiInfo>()
    val steps: LiveData<ApiStatusUiInfo> = _steps

    private val _onboardingCall = MutableLiveData<OnboardingCall>()
    val onboardingCall: LiveData<OnboardingCall> = _onboardingCall

    private val _items = MutableLiveData<List<HabitListItem>>()
    val items: LiveData<List<HabitListItem>> = _items

    private fun loadSteps() {
        viewModelScope.launch {
            _steps.value = ApiStatusUiInfo.loading()
            // Each error subtype maps to the matching ApiStatusUiInfo status and carries the
            // resource's message along.
            coPilotRepository.fetchUserRecords(_userId).let { resource ->
                when (resource) {
                    is Resource.Success -> {
                        val onboardingSteps = resource.data
                        onboardingSteps?.let { data ->
                            data.onboardingCall?.let {
                                // Only written when the response has a call, so a value from an
                                // earlier load stays visible if a later response has none.
                                _onboardingCall.value = it
                            }
                            val completedItems = mutableListOf<HabitListItem.OnboardingItem>()
                            val pendingItems = mutableListOf<HabitListItem.OnboardingItem>()
                            data.steps?.forEach { onboardingStep ->
                                onboardingStep.action?.let {
                                    val item = HabitListItem.OnboardingItem(
                                        onboardingStep.title ?: it.text,
                                        onboardingStep.body,
                                        onboardingStep.action,
                                        onboardingStep.isCompleted
                                    )
                                    // isCompleted is nullable, and both null and false put the
                                    // step in the pending group.
                                    if (onboardingStep.isCompleted == true) completedItems.add(item) else pendingItems.add(item)
                                }
                            }
                            // For example, two pending steps and one completed step give [To Do
                            // header, p1, p2, Completed header, c1], and a header is added only
                            // when its group has items.
                            val items = mutableListOf<HabitListItem>()
                            if (pendingItems.isNotEmpty()) {
                                items.add(HabitListItem.TitleItem("To Do"))
                                items.addAll(pendingItems)
                            }
                            if (completedItems.isNotEmpty()) {
                                items.add(HabitListItem.TitleItem("Completed"))
                                items.addAll(completedItems)
                            }
                            // If no step qualifies, the previous list is kept rather than replaced
                            // with an empty one.
                            if (items.isNotEmpty()) {
                                _items.value = items
                            }
                        }
                        // Success is posted even when the response data is null, so success does
                        // not imply that the items changed.
                        _steps.value = ApiStatusUiInfo.success()
                    }
                    is Resource.GeneralError -> _steps.value = ApiStatusUiInfo.generalError(resource.message)
                    is Resource.ConnectionError -> _steps.value = ApiStatusUiInfo.connectionError(resource.message)
                    is Resource.ParseError -> _steps.value = ApiStatusUiInfo.parseError(resource.message)
                    is Resource.Loading -> _steps.value = ApiStatusUiInfo.loading()
                }
            }
        }
    }

    fun refresh() {
        if (!this::_userId.isInitialized) return
        loadSteps()
    }

    fun setUserId(userId: String) {
        // Ignore setting the same user ID again
        if (this::_userId.isInitialized && _userId == userId) return
        // Assigned before loading because loadSteps reads it.
        _userId = userId
        loadSteps()
    }
}
