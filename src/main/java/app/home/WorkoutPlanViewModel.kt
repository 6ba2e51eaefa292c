/*
 * Loads a user's workout plan from the repository and turns it into a sectioned list of headers,
 * workout rows and a divider for display. It can also send the collected current workouts to be
 * shared. changeUserId must come first: it stores the user id that both loadWorkouts and
 * shareWorkouts read, and each returns without a request while none is set. Loading and sharing
 * both write the same status LiveData. buildItems fills workoutList, which shareWorkouts reads for
 * its ids.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.LoadState
import api.Resource
import app.analytics.CoPilotRepository
import app.list.items.ListItem
import com.zalvoza.core.data.model.Event
import com.zalvoza.core.data.model.workout.plan.UserWorkoutPlan
import com.zalvoza.core.data.model.workout.plan.WorkoutInfo
import com.zalvoza.core.data.model.workout.sharing.ShareWorkoutsRequest
import com.zalvoza.core.data.model.workout.sharing.ShareWorkoutsResponse
import kotlinx.coroutines.launch
import java.util.UUID

class WorkoutPlanViewModel(private val coPilotRepository: CoPilotRepository) : ViewModel() {

    /**
     * Stays null until changeUserId runs, and is read synchronously through value.
     */
    private val mutableUserId = MutableLiveData<String>()

    private val mutableStatus = MutableLiveData<LoadState>()
    val status: LiveData<LoadState> get() = mutableStatus

    private val mutableWorkouts = MutableLiveData<List<ListItem>>()
    val workouts: LiveData<List<ListItem>> get() = mutableWorkouts
    /**
     * Only "current" workouts are added here; a reload adds those not yet in it, and a change of
     * user empties it.
     */
    private val workoutList = mutableListOf<WorkoutInfo>()
    /**
     * Hands out the backing list itself, so a caller changing it changes what shareWorkouts sends.
     */
    val currentWorkouts: MutableList<WorkoutInfo> get() = workoutList

    private val mutableShareResult = MutableLiveData<Event<ShareWorkoutsResponse>>()
    val shareResult: LiveData<Event<ShareWorkoutsResponse>> get() = mutableShareResult


    /**
     * Sections come in a fixed order: Current, a divider if anything was added, Extras, then
     * Shared. A header is added only for a non-empty section, and a null plan gives an empty list.
     * For example, a plan with empty current and extras [C] gives an Extras header and C, with no
     * divider.
     */
    private fun buildItems(plan: UserWorkoutPlan?): List<ListItem> {
        val list = mutableListOf<ListItem>()
        plan?.current?.takeIf { it.isNotEmpty() }?.let {
            list.add(ListItem.HeaderItem("Current"))
            list.addAll(it.map { workoutInfo -> ListItem.WorkoutItem(workoutInfo) })

            // Matching is by workoutId, so once one workout with a null id is stored, later
            // null-id workouts are not added.
            workoutList.addAll(it.filter { w -> workoutList.none { s -> s.workoutId == w.workoutId } })
        }

        if (list.isNotEmpty()) {
            // A random UUID gives each built divider its own key.
            list.add(ListItem.DividerItem(UUID.randomUUID().toString()))
        }

        // Workouts already listed in an earlier section are skipped
        plan?.extras?.let {
            // The key list is rebuilt from everything added so far, including the Current rows,
            // for each candidate workout.
            val items = it.filter { workoutInfo -> !list.map { item -> item.key }.contains(workoutInfo.workoutId) }
            if (items.isNotEmpty()) {
                list.add(ListItem.HeaderItem("Extras"))
                list.addAll(items.map { workoutInfo -> ListItem.WorkoutItem(workoutInfo) })
            }
        }

        plan?.shared?.let {
            // The keys checked here also include the Extras rows added just above.
            val items = it.filter { workoutInfo -> !list.map { item -> item.key }.contains(workoutInfo.workoutId) }
            if (items.isNotEmpty()) {
                list.add(ListItem.HeaderItem("Shared"))
                list.addAll(items.map { workoutInfo -> ListItem.WorkoutItem(workoutInfo) })
            }
        }

        return list
    }

    fun loadWorkouts() {
        viewModelScope.launch {
            mutableStatus.value = LoadState.LOADING

            val userId = mutableUserId.value ?: return@launch

            when (val result = coPilotRepository.fetchWorkoutPlan(userId, listOf("current", "extras", "shared"))) {
                is Resource.Loading ->
                    mutableStatus.value = LoadState.LOADING
                is Resource.Success -> {
                    // Only a success replaces the list, so after an error the previous items stay
                    // shown.
                    mutableWorkouts.value = buildItems(result.data)
                    mutableStatus.value = LoadState.DONE
                }
                is Resource.ParseError ->
                    mutableStatus.value = LoadState.DATA_ERROR
                is Resource.GeneralError ->
                    mutableStatus.value = LoadState.OTHER_ERROR
                is Resource.ConnectionError ->
                    mutableStatus.value = LoadState.NETWORK_ERROR
            }
        }
    }

    fun shareWorkouts() {
        // The ids are taken when the call is made, before the coroutine starts.
        val workoutIds = workoutList.filter { it.workoutId != null }.map { it.workoutId ?: "" }

        viewModelScope.launch {
            mutableStatus.value = LoadState.LOADING

            val userId = mutableUserId.value ?: return@launch
            val json = ShareWorkoutsRequest(userId, workoutIds).asJson()

            when (val result = coPilotRepository.shareWorkouts(json)) {
                is Resource.Loading ->
                    mutableStatus.value = LoadState.LOADING
                is Resource.Success -> {
                    // A success with a null body still ends in DONE but posts no share event.
                    result.data?.let {
                         mutableShareResult.value = Event(it)
                    }

                    mutableStatus.value = LoadState.DONE
                }
                is Resource.ParseError ->
                    mutableStatus.value = LoadState.DATA_ERROR
                is Resource.GeneralError ->
                    mutableStatus.value = LoadState.OTHER_ERROR
                is Resource.ConnectionError ->
                    mutableStatus.value = LoadState.NETWORK_ERROR
            }
        }
    }

    fun changeUserId(userId: String) {
        // The old id is compared before it is overwritten. Passing the same id keeps the list but
        // still reloads.
        if (mutableUserId.value != userId) workoutList.clear()
        mutableUserId.value = userId

        loadWorkouts()
    }
}
