/*
 * Loads the user's workout plan and a billing-portal URL, and exposes the home list items and the
 * URL as LiveData. loadHome stores the user id and starts both requests in viewModelScope. The
 * plan result goes through buildItems, which merges explore items given earlier through setItems
 * with the plan's shared and extra workouts. Both requests write loadingState, so whichever
 * finishes last sets its final value.
 */
package com.zalvoza.lorlera.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.LoadState
import api.Resource
import app.analytics.CoPilotRepository
import com.zalvoza.core.data.model.workout.plan.UserWorkoutPlan
import java.util.UUID
import kotlinx.coroutines.launch

class HomeViewModel(private val coPilotRepository: CoPilotRepository) : ViewModel() {

    private val userId = MutableLiveData<String>()
    private val loadingState = MutableLiveData<LoadState>()
    private val state: LiveData<LoadState> = loadingState
    /**
     * Explore items kept until the next buildItems run; they appear only if setItems runs before
     * the plan load succeeds.
     */
    private val pendingItems = MutableLiveData<List<DataItem>>()
    private val portalUrl = MutableLiveData<String?>()
    private val _homeItems = MutableLiveData<List<DataItem>>()
    val homeItems: LiveData<List<DataItem>>
        get() = _homeItems

    fun getPortalUrl(): LiveData<String?> = portalUrl

    /**
     * Items come out in this order: one explore row, then a divider, a "Your Workouts" header and
     * the shared workouts, then the extra workouts with no header of their own. The random UUIDs
     * give the explore row and the divider a new id on every build.
     */
    private fun buildItems(workoutPlan: UserWorkoutPlan?) {
        val newList = mutableListOf<DataItem>()

        pendingItems.value?.let {
            // Only ExploreItem entries pass the filter. For example, three pending entries of
            // which two are ExploreItem yield one row with two cards, and an empty pending list
            // still yields an empty row.
            newList.add(DataItem.ExploreListItem(UUID.randomUUID().toString(), it.filterIsInstance<DataItem.ExploreItem>()))
        }

        // When there are no shared workouts, the divider and the header are left out as well.
        workoutPlan?.shared?.let {
            newList.add(DataItem.DividerItem(UUID.randomUUID().toString()))
            newList.add(DataItem.HeaderItem("Your Workouts"))
            newList.addAll(it.map { workout -> DataItem.WorkoutItem(workout) })
        }

        // Only extras whose workout is not already in the list
        workoutPlan?.extras?.let { extras ->
            val missing = extras.filter { extra -> !newList.map { item -> item.id }.contains(extra.workoutId) }
            // Each extra's workoutId is checked against the ids of the items built so far, and all
            // extras are checked before any of them is added.
            newList.addAll(missing.map { workout -> DataItem.WorkoutItem(workout) })
        }

        // The whole list is replaced at once, and the adapter's diff callback works out what
        // changed.
        _homeItems.value = newList
    }

    private fun openBillingPortal(userId: String) {
        viewModelScope.launch {
            loadingState.value = LoadState.LOADING
            // A successful response with a null URL still posts null, and the state becomes DONE.
            when (val output = coPilotRepository.createCustomerPortalSession(userId)) {
                is Resource.Success -> {
                    portalUrl.value = output.data?.url
                    loadingState.value = LoadState.DONE
                }
                is Resource.Loading -> {
                    loadingState.value = LoadState.LOADING
                }
                else -> {
                    loadingState.value = LoadState.NETWORK_ERROR
                }
            }
        }
    }

    /**
     * The user id is read inside the coroutine; when none is set, the load returns without
     * building any items.
     */
    private fun loadWorkoutPlan() {
        loadingState.value = LoadState.LOADING
        viewModelScope.launch {
            val uid = userId.value ?: return@launch


            // Requests only the "shared" and "extras" parts of the plan, the two parts that
            // buildItems reads.
            when (val output = coPilotRepository.getWorkoutPlan(uid, listOf("shared", "extras"))) {
                is Resource.Loading -> {
                    loadingState.value = LoadState.LOADING
                }
                is Resource.Success -> {
                    val plan = output.data
                    // Items are built before DONE is posted, so observers of the state find the
                    // new list already set.
                    buildItems(plan)
                    loadingState.value = LoadState.DONE
                }
                is Resource.ParseError -> {
                    loadingState.value = LoadState.DATA_ERROR
                }
                is Resource.GeneralError -> {
                    loadingState.value = LoadState.OTHER_ERROR
                }
                is Resource.ConnectionError -> {
                    loadingState.value = LoadState.NETWORK_ERROR
                }
            }
        }
    }

    fun setItems(items: List<DataItem>) {
        pendingItems.value = items
    }

    fun loadHome(userId: String) {
        this.userId.value = userId
        // Both requests start at once, with no order between their results.
        loadWorkoutPlan()
        openBillingPortal(userId)
    }
}
