/*
 * Loads shared workouts for a user or by a shared-workouts id and turns each response into
 * DataItem rows. It publishes these rows and the sharing user through LiveData, while
 * loadingStateLive maps each Resource outcome to a LoadState. Every network call that sets a state
 * runs in viewModelScope and sets LOADING first. toWorkoutItems stores the response id in
 * responseId, and dismissSharedWorkouts later sends that id, so a dismiss only targets a response
 * that was already loaded. generateSharedWorkouts first confirms that the metrics load succeeds
 * and then posts the generate request.
 */
package sharing.workouts

import api.LoadState
import api.Resource
import app.analytics.CoPilotRepository
import items.DataItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvoza.core.data.model.workout.sharing.DismissSharedWorkoutsRequest
import com.zalvoza.core.data.model.workout.sharing.GenerateSharedWorkoutsRequest
import com.zalvoza.core.data.model.workout.sharing.SharedWorkoutsResponse
import com.zalvoza.core.data.model.workout.sharing.SharingUser
import kotlinx.coroutines.launch

class SharedWorkoutsViewModel(private val coPilotRepository: CoPilotRepository) :
    ViewModel() {
    /**
     * This backing field is exposed read-only as loadingStateLive, and only this class writes it.
     */
    private val loadingState = MutableLiveData<LoadState>()
    val loadingStateLive: LiveData<LoadState>
        get() = loadingState

    private val workoutsMutable = MutableLiveData<List<DataItem>>()
    val workouts: LiveData<List<DataItem>>
        get() = workoutsMutable

    private val sharingUserMutable = MutableLiveData<SharingUser>()
    val sharingUser: LiveData<SharingUser>
        get() = sharingUserMutable

    /**
     * Both loaders use the same Resource-to-LoadState mapping. On any error, the last published
     * workout list stays unchanged.
     */
    private fun fetchWorkouts(userId: String) {
        viewModelScope.launch {
            loadingState.value = LoadState.LOADING
            when (val response = coPilotRepository.fetchWorkouts(userId)) {
                is Resource.Loading -> loadingState.value = LoadState.LOADING
                is Resource.Success -> {
                    workoutsMutable.value = toWorkoutItems(response.data)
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

    /**
     * toWorkoutItems overwrites this whenever a response carries a non-null id. A response without
     * an id keeps the previous value.
     */
    private var responseId: String = ""

    fun loadWorkouts(userId: String) {
        fetchWorkouts(userId)
    }

    fun fetchSharedWorkouts(sharedWorkoutsId: String) {
        viewModelScope.launch {
            loadingState.value = LoadState.LOADING
            when (val response = coPilotRepository.fetchWorkoutMetrics(sharedWorkoutsId)) {
                is Resource.Loading -> loadingState.value = LoadState.LOADING
                is Resource.Success -> {
                    workoutsMutable.value = toWorkoutItems(response.data)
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

    /**
     * Sends the id remembered from the last loaded response, so call this after a load. It changes
     * no loading state and ignores the result.
     */
    fun dismissSharedWorkouts(userId: String) {
        viewModelScope.launch {
            coPilotRepository.dismissSharedWorkouts(
                responseId,
                DismissSharedWorkoutsRequest(userId).asJson()
            )
        }
    }

    // Loads the shared workouts first and only generates them when that succeeds.
    fun generateSharedWorkouts(
        sharedWorkoutsId: String,
        userId: String,
        photoViewOn: Boolean
    ) {
        // Unlike fetchSharedWorkouts, this does not turn the fetched data into items, so workouts,
        // sharingUser and responseId stay as they were.
        viewModelScope.launch {
            loadingState.value = LoadState.LOADING
            when (val response = coPilotRepository.fetchWorkoutMetrics(sharedWorkoutsId)) {
                is Resource.Loading -> loadingState.value = LoadState.LOADING
                is Resource.Success -> {
                    coPilotRepository.generateSharedWorkouts(
                        sharedWorkoutsId,
                        GenerateSharedWorkoutsRequest(
                            userId, photoViewOn
                        ).asJson()
                    )
                    // DONE is set once the generate call returns, and that call's result is not
                    // checked.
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

    // Also remembers the response id and publishes the sharing user.
    private fun toWorkoutItems(response: SharedWorkoutsResponse?): List<DataItem> {
        // A null response gives an empty list and changes nothing else.
        response?.id?.let {
            responseId = it
        }
        val items = mutableListOf<DataItem>()
        // An empty or missing workoutList leaves items empty. For example, a response with zero
        // workouts publishes an empty list instead of keeping the old rows.
        response?.workoutList?.takeIf { it.isNotEmpty() }?.let {
            items.addAll(
                it.map { w ->
                    DataItem.WorkoutItem(w)
                }
            )
        }
        // A null sharingUser keeps the previous value. Because this runs while the caller is still
        // building its argument, sharingUser updates before workouts is set.
        response?.sharingUser?.let { sharingUserMutable.value = it }
        return items
    }
}
