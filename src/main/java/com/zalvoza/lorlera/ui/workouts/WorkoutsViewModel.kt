/*
 * Loads a user's workout plan and turns it into two display lists, plus a load state, all exposed
 * as LiveData. setUserId stores the id and calls loadWorkoutPlan. That method asks the repository
 * for all five plan parts and maps the response to a LoadState. On success, buildItemLists fills
 * the day list (today, upcoming) and the shared list (shared, extras, backups), giving each
 * non-empty section a header and putting dividers between sections. removeSharedWorkout drops an
 * item from the shared list at once and asks the repository to remove it in the background.
 */
package com.zalvoza.lorlera.ui.workouts

import items.DataItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.LoadState
import api.Resource
import app.analytics.CoPilotRepository
import com.zalvoza.core.data.model.workout.plan.UserWorkoutPlan
import kotlinx.coroutines.launch
import java.util.UUID

class WorkoutsViewModel(
    private val coPilotRepository: CoPilotRepository
) : ViewModel() {
    /**
     * Holds the id only so loadWorkoutPlan can read it; it is not observed.
     */
    private var userId = MutableLiveData<String>()
    private val _loadingState = MutableLiveData<LoadState>()
    val loadingStateLiveData: LiveData<LoadState> = _loadingState

    private val _dayItems = MutableLiveData<List<DataItem>>()
    val dayItemsLiveData: LiveData<List<DataItem>> = _dayItems

    private val _sharedExtrasItems = MutableLiveData<List<DataItem>>()
    val sharedExtrasItemsLiveData: LiveData<List<DataItem>> = _sharedExtrasItems

    /**
     * A null plan or empty parts still publish both lists, as empty lists, so observers always get
     * a value after a successful load.
     */
    private fun buildItemLists(plan: UserWorkoutPlan?) {
        val sharedItems = mutableListOf<DataItem>()
        plan?.shared?.takeIf { it.isNotEmpty() }?.let { shared ->
            sharedItems.add(
                DataItem.HeaderItem(
                    "Shared",
                    subtitle = "You can do one of these workouts on a workout day to keep your streak alive."
                )
            )
            // Shared workouts are built with 2, extras and backups with 3, and day workouts with
            // 1.
            sharedItems.addAll(shared.map { DataItem.WorkoutItem(it, 2) })
        }

        plan?.extras?.takeIf { it.isNotEmpty() }?.let { extras ->
            if (sharedItems.isNotEmpty()) {
                // A divider goes only between sections, never before the first one. For example,
                // if shared is empty but extras and backups are not, the list is Extras header,
                // extras, divider, Back up header, backups. The random UUID gives each divider its
                // own id.
                sharedItems.add(DataItem.DividerItem(UUID.randomUUID().toString()))
            }

            sharedItems.add(
                DataItem.HeaderItem(
                    "Extras",
                    subtitle = "You can do one of these workouts on a workout day to keep your streak alive."
                )
            )
            sharedItems.addAll(extras.map { DataItem.WorkoutItem(it, 3) })
        }

        plan?.backups?.takeIf { it.isNotEmpty() }?.let { backups ->
            if (sharedItems.isNotEmpty()) {
                sharedItems.add(DataItem.DividerItem(UUID.randomUUID().toString()))
            }

            sharedItems.add(
                DataItem.HeaderItem(
                    "Back up",
                    subtitle = "You can do one of these workouts on a workout day to keep your streak alive."
                )
            )
            sharedItems.addAll(backups.map { DataItem.WorkoutItem(it, 3) })
        }
        // The shared list is published before the day list is built, so its observers fire first.
        _sharedExtrasItems.value = sharedItems

        val dayItems = mutableListOf<DataItem>()
        // Day sections get headers with no subtitle, unlike the shared sections.
        plan?.today?.takeIf { it.isNotEmpty() }?.let { today ->
            dayItems.add(DataItem.HeaderItem("Today"))
            today.forEach { workoutInfo ->
                dayItems.add(DataItem.WorkoutItem(workoutInfo, 1))
            }
        }

        plan?.upcoming?.takeIf { it.isNotEmpty() }?.let { upcoming ->
            if (dayItems.isNotEmpty()) {
                dayItems.add(DataItem.DividerItem(UUID.randomUUID().toString()))
            }
            dayItems.add(DataItem.HeaderItem("Upcoming"))
            upcoming.forEach { workoutInfo ->
                dayItems.add(DataItem.WorkoutItem(workoutInfo, 1))
            }
        }
        _dayItems.value = dayItems
    }

    fun removeSharedWorkout(sharedWorkoutId: String) {
        // If the shared list was never set, nothing changes locally, but the repository removal
        // below still runs.
        _sharedExtrasItems.value?.let { currentList ->
            val itemToRemove = currentList.find { (it as DataItem).id == sharedWorkoutId }
            val updatedList = currentList.toMutableList().apply {
                itemToRemove?.let { remove(it) }
            }
            _sharedExtrasItems.value = updatedList
        }
        // Runs in viewModelScope, so it is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch {
            coPilotRepository.removeSharedWorkout(sharedWorkoutId)
        }
    }

    fun loadWorkoutPlan() {
        // Set synchronously, before the coroutine starts, so observers see LOADING at once.
        _loadingState.value = LoadState.LOADING
        viewModelScope.launch {
            // Without a user id no request is made and the state is left as it is.
            val userId = userId.value ?: return@launch
            val response = coPilotRepository.getWorkoutPlan(
                userId = userId,
                requiredComponents = listOf("today", "upcoming", "shared", "extras", "backups")
            )
            when (response) {
                is Resource.Loading -> {
                    _loadingState.value = LoadState.LOADING
                }

                is Resource.Success -> {
                    // The lists are published before DONE, so an observer reacting to DONE already
                    // finds them filled.
                    buildItemLists(response.data)
                    _loadingState.value = LoadState.DONE
                }

                is Resource.ParseError -> {
                    _loadingState.value = LoadState.DATA_ERROR
                }

                is Resource.GeneralError -> _loadingState.value = LoadState.OTHER_ERROR
                is Resource.ConnectionError -> {
                    _loadingState.value = LoadState.NETWORK_ERROR
                }

            }
        }
    }

    fun setUserId(userId: String) {
        // Every call reloads the whole plan, even when the id has not changed.
        this.userId.value = userId
        loadWorkoutPlan()
    }
}
