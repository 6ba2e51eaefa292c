/*
 * Loads a user's exercise progress, set progress, full progress list and personal bests through
 * the repository, and exposes each as LiveData for a screen. Every load launches in
 * viewModelScope, posts a loading status, skips the fetch while no user id is set, and passes the
 * Resource to a handler. The handler maps the Resource to an ApiStatusUiInfo and, on success,
 * turns the items into a ProgressDataItem list sorted by name. The weight system must already be
 * in effect when results arrive, because items are built only with one. setUserId starts the
 * personal-bests fetch.
 */
package app.exerciseprogress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import api.ApiStatusUiInfo
import api.Resource

import app.analytics.CoPilotRepository

import com.zalvoza.core.data.model.Event
import com.zalvoza.core.data.model.progress.ExerciseProgressItem
import com.zalvoza.core.data.model.progress.ExerciseProgressRequest
import com.zalvoza.core.data.model.progress.SelectedExerciseResponse
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.shared.data.workout.WeightSystem

import kotlinx.coroutines.launch

class ExerciseProgressViewModel(private val repository: CoPilotRepository) : ViewModel() {
    /**
     * Set only through setUserId; every fetch reads it and does nothing while it is null.
     */
    private val userId = MutableLiveData<String>()
    /**
     * Both refreshProgress and the personal-bests fetch write this status, so whichever request
     * finishes last decides what it shows.
     */
    private val progressResultMutable = MutableLiveData<ApiStatusUiInfo>()
    val progressResult: LiveData<ApiStatusUiInfo>
        get() = progressResultMutable

    /**
     * Status of loadExerciseProgress, with each update wrapped in an Event.
     */
    private val exerciseEventsMutable = MutableLiveData<Event<ApiStatusUiInfo>>()
    val exerciseEvents: LiveData<Event<ApiStatusUiInfo>>
        get() = exerciseEventsMutable

    /**
     * Same role as exerciseEvents, for loadSetProgress.
     */
    private val setEventsMutable = MutableLiveData<Event<ApiStatusUiInfo>>()
    val setEvents: LiveData<Event<ApiStatusUiInfo>>
        get() = setEventsMutable

    /**
     * Read in mapToDataItems; while it holds no value, every mapped list comes out empty.
     */
    private val weightSystemMutable = MutableLiveData<WeightSystem>()
    private val weightSystem: LiveData<WeightSystem> = weightSystemMutable

    /**
     * Written by the personal-bests fetch and also by loadExerciseProgress and loadSetProgress, so
     * it holds whichever of these finished last.
     */
    private val personalBestsMutable = MutableLiveData<List<ProgressDataItem>?>()
    val personalBests: LiveData<List<ProgressDataItem>?> = personalBestsMutable

    /**
     * Unfiltered list from the last successful refreshProgress; filterByName always filters this
     * list, never the current filtered one.
     */
    private var allItems: List<ProgressDataItem> = emptyList()
    private val filteredItemsMutable = MutableLiveData<List<ProgressDataItem>?>()
    val filteredItems: LiveData<List<ProgressDataItem>?>
        get() = filteredItemsMutable

    /** The exercises of the filtered list, for the add-exercise screen to pick from. */
    val items: LiveData<List<ExerciseInfo>?> = filteredItemsMutable.map { list ->
        list?.map { (it as ProgressDataItem.ExerciseProgressDataItem).exerciseProgressItem.progressItem.exerciseInfo }
    }

    /**
     * Setting the id at once starts the personal-bests fetch for that user.
     */
    fun setUserId(userId: String) {
        this.userId.value = userId
        refreshPersonalBests()
    }

    /**
     * postValue applies the value on a later main-thread pass, so a result mapped before then
     * still sees the old weight system, or none.
     */
    fun setWeightSystem(weightSystem: WeightSystem) {
        weightSystemMutable.postValue(weightSystem)
    }

    fun loadExerciseProgress(exerciseMasterId: String) {
        viewModelScope.launch {
            // Posted before the user check, so with no user this loading status is the last one
            // sent.
            exerciseEventsMutable.postValue(Event(ApiStatusUiInfo.loading()))
            // With no user set yet, nothing is fetched.
            userId.value?.let {
                // The exercise id goes in a request body built by asJson.
                val result = repository.fetchExerciseProgress(
                    it,
                    ExerciseProgressRequest(exerciseMasterId).asJson()
                )
                handleExerciseEventResult(result, personalBestsMutable)
            }
        }
    }

    fun loadSetProgress(exerciseMasterId: String) {
        viewModelScope.launch {
            setEventsMutable.postValue(Event(ApiStatusUiInfo.loading()))
            userId.value?.let {
                // Here the exercise id goes to the repository as is, with no request body.
                val result = repository.fetchSetProgress(it, exerciseMasterId)
                handleSetEventResult(result, personalBestsMutable)
            }
        }
    }

    /**
     * Loads the full progress list that backs both allItems and filteredItems.
     */
    fun refreshProgress() {
        viewModelScope.launch {
            progressResultMutable.postValue(ApiStatusUiInfo.loading())
            userId.value?.let {
                val result = repository.fetchProgressItems(it)
                handleProgressResult(result)
            }
        }
    }

    private fun handleExerciseEventResult(
        result: Resource<SelectedExerciseResponse>,
        mutableLiveData: MutableLiveData<List<ProgressDataItem>?>
    ) {
        // Each failure kind keeps its message; only Success touches the item list, and its success
        // status is posted after the list is set.
        when (result) {
            is Resource.GeneralError -> exerciseEventsMutable.postValue(
                Event(ApiStatusUiInfo.generalError(result.message))
            )
            is Resource.ParseError -> exerciseEventsMutable.postValue(
                Event(ApiStatusUiInfo.parseError(result.message))
            )
            is Resource.ConnectionError -> exerciseEventsMutable.postValue(
                Event(ApiStatusUiInfo.connectionError(result.message))
            )
            is Resource.Loading -> exerciseEventsMutable.postValue(Event(ApiStatusUiInfo.loading()))
            is Resource.Success -> {
                // A null response or null item list sets the target to null.
                mapToDataItems(result.data?.items, mutableLiveData)
                exerciseEventsMutable.postValue(Event(ApiStatusUiInfo.success()))
            }
        }
    }

    private fun handleSetEventResult(
        result: Resource<SelectedExerciseResponse>,
        mutableLiveData: MutableLiveData<List<ProgressDataItem>?>
    ) {
        when (result) {
            is Resource.GeneralError -> setEventsMutable.postValue(
                Event(ApiStatusUiInfo.generalError(result.message))
            )
            is Resource.ParseError -> setEventsMutable.postValue(
                Event(ApiStatusUiInfo.parseError(result.message))
            )
            is Resource.ConnectionError -> setEventsMutable.postValue(
                Event(ApiStatusUiInfo.connectionError(result.message))
            )
            is Resource.Loading -> setEventsMutable.postValue(Event(ApiStatusUiInfo.loading()))
            is Resource.Success -> {
                mapToDataItems(result.data?.items, mutableLiveData)
                setEventsMutable.postValue(Event(ApiStatusUiInfo.success()))
            }
        }
    }

    /**
     * On success the list goes to filteredItems and is copied into allItems, so a refresh replaces
     * any filter in effect.
     */
    private fun handleProgressResult(result: Resource<SelectedExerciseResponse>) {
        when (result) {
            is Resource.GeneralError -> progressResultMutable.postValue(
                ApiStatusUiInfo.generalError(result.message)
            )
            is Resource.ParseError -> progressResultMutable.postValue(
                ApiStatusUiInfo.parseError(result.message)
            )
            is Resource.ConnectionError -> progressResultMutable.postValue(
                ApiStatusUiInfo.connectionError(result.message)
            )
            is Resource.Loading -> progressResultMutable.postValue(ApiStatusUiInfo.loading())
            is Resource.Success -> {
                mapToDataItems(result.data?.items, filteredItemsMutable)
                // The list is set synchronously, so allItems takes the list from this refresh.
                filteredItemsMutable.value?.let { allItems = it }
                progressResultMutable.postValue(ApiStatusUiInfo.success())
            }
        }
    }

    /**
     * Reports through progressResult, the same status refreshProgress uses, and writes
     * personalBests.
     */
    private fun handlePersonalBestResult(result: Resource<SelectedExerciseResponse>) {
        when (result) {
            is Resource.GeneralError -> progressResultMutable.postValue(
                ApiStatusUiInfo.generalError(result.message)
            )
            is Resource.ParseError -> progressResultMutable.postValue(
                ApiStatusUiInfo.parseError(result.message)
            )
            is Resource.ConnectionError -> progressResultMutable.postValue(
                ApiStatusUiInfo.connectionError(result.message)
            )
            is Resource.Loading -> progressResultMutable.postValue(ApiStatusUiInfo.loading())
            is Resource.Success -> {
                mapToDataItems(result.data?.items, personalBestsMutable)
                progressResultMutable.postValue(ApiStatusUiInfo.success())
            }
        }
    }

    private fun refreshPersonalBests() {
        viewModelScope.launch {
            // Set directly rather than posted, since this runs on the main dispatcher right after
            // launch.
            progressResultMutable.value = ApiStatusUiInfo.loading()
            userId.value?.let {
                val result = repository.fetchPersonalBests(it)
                handlePersonalBestResult(result)
            }
        }
    }

    private fun mapToDataItems(
        items: List<ExerciseProgressItem>?,
        mutableLiveData: MutableLiveData<List<ProgressDataItem>?>
    ) {
        // mapNotNull drops every record when weightSystem has no value, giving an empty list, not
        // null.
        val dataItems = items?.mapNotNull { exerciseRecord ->
            weightSystem.value?.let {
                ProgressDataItem.ExerciseProgressDataItem(exerciseRecord, it)
            }
        }
        // Example: exercises named B, A and one with no name come out as the unnamed one, then A,
        // then B, since compareValues puts null first.
        val sortedDataItems = dataItems?.sortedWith { a, b ->
            compareValues(
                a.exerciseProgressItem.progressItem.exerciseInfo.displayName,
                b.exerciseProgressItem.progressItem.exerciseInfo.displayName
            )
        }
        // Callers run in viewModelScope on the main dispatcher, so the value can be set directly.
        mutableLiveData.value = sortedDataItems
    }

    // A null query matches no item.
    fun filterByName(query: String?) {
        // Matching is a case-insensitive substring test: query "ben" matches "Bench Press". An
        // empty query matches each item that has a name, and an item with no name never matches.
        val filteredList = allItems.filter { item ->
            val progressItem = item as ProgressDataItem.ExerciseProgressDataItem
            query != null && progressItem.exerciseProgressItem.progressItem.exerciseInfo.displayName?.lowercase()?.contains(
                query.lowercase()
            ) == true
        }
        // Posted, so filteredItems updates on a later main-thread pass; allItems is untouched, so
        // the next query again searches the full list.
        filteredItemsMutable.postValue(filteredList)
    }
}
