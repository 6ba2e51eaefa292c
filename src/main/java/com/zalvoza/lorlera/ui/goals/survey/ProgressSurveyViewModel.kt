/*
 * Drives the progress survey. loadItems turns the chosen metric ids into pages, the update methods
 * store each page's entry in maps keyed by metric id, and logMetric uploads any photo, posts the
 * log and reacts to the response. Several public LiveData pairs wrap the same backing value under
 * two names (items/surveyItems, statusEvent/uiState), so either name sees every change. Next,
 * advance and back are one-shot Event wrappers for the fragments. Most state changes happen on the
 * main thread, while the photos map has its own lock because addPhoto runs elsewhere.
 */
package com.zalvoza.lorlera.ui.goals.survey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiStatusUiInfo
import api.Resource
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import app.upload.FileUploader
import com.zalvoza.core.data.model.Event
import com.zalvoza.core.data.model.goals.ProgressMetric
import com.zalvoza.core.data.model.goals.ProgressMetricLogRequest
import com.zalvoza.core.data.model.goals.ProgressMetricType
import com.zalvoza.core.data.model.goals.UpdateProgressTipRequest
import com.zalvoza.lorlera.app.CoPilotApplication
import com.zalvoza.shared.data.workout.WeightSystem
import java.io.File
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * State of the progress survey: one page per selected metric, the value or photo entered on each,
 * the date and time the entries are logged for, and a tip page added after a logged metric whose
 * response carries a tip. Shared by the survey pages through their parent fragment.
 */
class ProgressSurveyViewModel(
    private val coPilotRepository: CoPilotRepository,
    private val analytics: AnalyticsTracker,
    private val habitTaskId: String? = null,
) : ViewModel() {

    /**
     * Starts as an empty list, so a page that reads items before loadItems finishes sees no pages
     * rather than null.
     */
    private val itemsMutable = MutableLiveData<List<SurveyItem>>(emptyList())
    val items: LiveData<List<SurveyItem>> = itemsMutable
    val surveyItems: LiveData<List<SurveyItem>> = itemsMutable

    private val statusMutable = MutableLiveData<ApiStatusUiInfo>()
    val statusEvent: LiveData<ApiStatusUiInfo> = statusMutable
    val uiState: LiveData<ApiStatusUiInfo> = statusMutable

    private val nextEnabledMutable = MutableLiveData<Event<Boolean>>()
    val nextEnabled: LiveData<Event<Boolean>> = nextEnabledMutable

    private val advanceMutable = MutableLiveData<Event<Unit>>()
    val advanceEvent: LiveData<Event<Unit>> = advanceMutable
    private val backMutable = MutableLiveData<Event<Unit>>()
    val backEvent: LiveData<Event<Unit>> = backMutable

    /**
     * Both start at the moment the view model is created, not when a log is sent. logMetric
     * combines them with the system zone.
     */
    private val dateMutable = MutableLiveData(LocalDate.now())
    private val timeMutable = MutableLiveData(LocalTime.now())
    val reminderDate: LiveData<LocalDate> = dateMutable
    val reminderTime: LiveData<LocalTime> = timeMutable

    private val progressValueMutable = MutableLiveData<Float>()
    val progressValue: LiveData<Float> = progressValueMutable

    /** The metric of the page shown last. */
    var metric: ProgressMetric? = null
        private set
    val currentMetric: ProgressMetric? get() = metric

    /** The request of the last metric logged. */
    var logRequest: ProgressMetricLogRequest? = null
        private set
    val measurementRequest: ProgressMetricLogRequest? get() = logRequest

    /**
     * Defaults to imperial, so an entry typed before setWeightSystem is called is stored exactly
     * as typed.
     */
    private var weightSystem: WeightSystem = WeightSystem.IMPERIAL
    // A metric id given by the navigation arguments fixes the survey to that one metric.
    private var fixedMetricId: String? = null
    /**
     * Holds one entry per metric id, and a cleared numeric field stores null. logMetric sends
     * whatever this map holds for the page's metric, which is null if nothing was entered.
     */
    private val measurements = mutableMapOf<String, Float?>()
    private val photos = mutableMapOf<String, File>()

    fun getDateLiveData(): LiveData<LocalDate> = dateMutable
    fun getTimeLiveData(): LiveData<LocalTime> = timeMutable

    fun setDate(date: LocalDate) = updateDate(date)
    fun updateDate(date: LocalDate) { dateMutable.value = date }
    fun setReminderDate(date: LocalDate) = updateDate(date)
    fun updateTime(time: LocalTime) { timeMutable.value = time }
    fun setReminderTime(time: LocalTime) = updateTime(time)

    fun setWeightSystem(system: WeightSystem) { weightSystem = system }

    fun setProgressMetric(progressMetric: ProgressMetric?) { metric = progressMetric }

    fun setValid(valid: Boolean) = setNextAvailable(valid)
    fun setNextAvailable(available: Boolean) { nextEnabledMutable.value = Event(available) }

    fun setItems(list: List<SurveyItem>) { itemsMutable.value = list }

    /**
     * A numeric entry as typed in the user's weight system; a metric-system value is stored
     * divided by the metric's ratio, the inverse of ProgressMetric.asString.
     */
    fun updateValue(progressMetric: ProgressMetric?, value: Float?) {
        val id = progressMetric?.id ?: return
        // For example, with ratioMetric 2.2 a value of 100 typed in metric mode is stored as about
        // 45.45. A missing ratio divides by 1, and imperial values are stored as typed.
        val stored = if (value != null && weightSystem == WeightSystem.METRIC) {
            value / (progressMetric.ratioMetric ?: 1f)
        } else value
        measurements[id] = stored
        // A cleared entry updates the map but leaves progressValue at its previous value.
        stored?.let { progressValueMutable.value = it }
    }

    /** An emoji rating, 1 to 5. */
    fun updateFrequency(progressMetricId: String, rating: Int) {
        // Shares the map with numeric entries, so logMetric sends the rating as the measurement.
        // The value is stored without any range check.
        measurements[progressMetricId] = rating.toFloat()
        progressValueMutable.value = rating.toFloat()
    }

    /** A photo for the metric; it is uploaded when the metric is logged. Called off the main thread. */
    fun addPhoto(progressMetricId: String, file: File) {
        synchronized(photos) { photos[progressMetricId] = file }
        // Uses postValue because this can run off the main thread. Adding a photo is enough to
        // enable the next button.
        nextEnabledMutable.postValue(Event(true))
    }

    fun setMetricId(id: String) {
        // Set before loading, so later setSelectedMetricIds calls are ignored and the survey keeps
        // this single page.
        fixedMetricId = id
        loadItems(listOf(id))
    }

    fun setSelectedMetricIds(ids: List<String>) {
        if (fixedMetricId == null) loadItems(ids)
    }

    private fun loadItems(ids: List<String>) {
        viewModelScope.launch {
            // Waits for the first emission that is not Loading and ignores any later ones.
            val resource = coPilotRepository.getProgressMetrics().first { it !is Resource.Loading }
            if (resource is Resource.Success) {
                val metrics = resource.data?.filterNotNull() ?: emptyList()
                // Pages follow the order of the ids; an id with no known metric gets no page.
                itemsMutable.value = ids.mapNotNull { id -> metrics.firstOrNull { it.id == id }?.toSurveyItem() }
            } else {
                // An error leaves the current pages in place and only reports the status.
                statusMutable.value = resource.toStatus()
            }
        }
    }

    /**
     * UNKNOWN maps to null, so loadItems drops such metrics from the pages.
     */
    private fun ProgressMetric.toSurveyItem(): SurveyItem? = when (type) {
        ProgressMetricType.NUMERIC -> SurveyItem.NumericMetricItem(this)
        ProgressMetricType.SURVEY_EMOJI -> SurveyItem.EmojiMetricItem(this)
        ProgressMetricType.IMAGE -> SurveyItem.PhotoMetricItem(this)
        ProgressMetricType.UNKNOWN -> null
    }

    /** Logs the entry of the page at [index] and then moves on, as the done menu does on a single page. */
    fun setCurrentIndex(index: Int) = logMetric(index)

    /**
     * Logs the value or photo entered for the metric page at [currentItem], dated at the chosen date
     * and time; a tip in the response becomes the next page. Success moves the survey on.
     */
    fun logMetric(currentItem: Int) {
        // Only metric pages can be logged. A tip page, an index out of range, or items not loaded
        // yet all return without doing anything.
        val progressMetric = when (val item = items.value?.getOrNull(currentItem)) {
            is SurveyItem.NumericMetricItem -> item.progressMetric
            is SurveyItem.EmojiMetricItem -> item.progressMetric
            is SurveyItem.PhotoMetricItem -> item.progressMetric
            else -> return
        }
        metric = progressMetric
        // Uses the chosen date and time, or now for whichever is unset, read when logMetric is
        // called and interpreted in the device's zone. For example, a chosen day with 08:30
        // becomes that day at 08:30 local time as an Instant.
        val date = (dateMutable.value ?: LocalDate.now())
            .atTime(timeMutable.value ?: LocalTime.now())
            .atZone(ZoneId.systemDefault())
            .toInstant()
        viewModelScope.launch {
            statusMutable.value = ApiStatusUiInfo.loading()
            // Read under the same lock that addPhoto writes with.
            val photo = synchronized(photos) { photos[progressMetric.id] }
            var urlImage: String? = null
            if (photo != null) {
                // The upload must succeed before the log is sent; any other result reports its
                // status and nothing is logged. The stored image path is the upload's bucket and
                // key joined by a slash.
                when (val upload = FileUploader(coPilotRepository, analytics).upload("image/jpeg", photo)) {
                    is Resource.Success -> urlImage = upload.data?.let { "${it.bucket}/${it.key}" }
                    else -> {
                        statusMutable.value = upload.toStatus()
                        return@launch
                    }
                }
            }
            // measurement is whatever the map holds for this metric, so a photo page with no
            // number sends null.
            val request = ProgressMetricLogRequest(
                progressMetricId = progressMetric.id,
                date = date,
                userId = CoPilotApplication.installId ?: "",
                measurement = measurements[progressMetric.id],
                urlImage = urlImage,
                habitTaskId = habitTaskId,
            )
            // Stored before the call, so measurementRequest shows the last attempt even if logging
            // fails.
            logRequest = request
            when (val result = coPilotRepository.createProgressMetricLog(request.asJson())) {
                is Resource.Success -> {
                    result.data?.progressTip?.let { tip ->
                        val list = items.value.orEmpty().toMutableList()
                        // Inserts the tip right after the logged page; minOf clamps the index to
                        // the list size. For example, logging page 1 of [A, B, C] gives [A, B,
                        // Tip, C].
                        list.add(minOf(currentItem + 1, list.size), SurveyItem.TipItem(tip))
                        itemsMutable.value = list
                    }
                    statusMutable.value = ApiStatusUiInfo.success()
                    // Fires after the tip page is inserted, so a fragment that moves forward finds
                    // the tip as the next page.
                    advanceMutable.value = Event(Unit)
                    backMutable.value = Event(Unit)
                }
                else -> statusMutable.value = result.toStatus()
            }
        }
    }

    /** Sends the answer to whether the tip at [index] helped, if one was given, and moves on. */
    fun markTipSeen(index: Int) {
        // Returns quietly when the page at index is not a tip.
        val tip = (items.value?.getOrNull(index) as? SurveyItem.TipItem)?.progressTip ?: return
        val helpful = tip.helpful
        // With no answer given, the survey moves on without calling the server.
        if (helpful == null) {
            advanceMutable.value = Event(Unit)
            return
        }
        viewModelScope.launch {
            statusMutable.value = ApiStatusUiInfo.loading()
            val result = coPilotRepository.updateProgressTip(tip.id, UpdateProgressTipRequest(helpful).asJson())
            statusMutable.value = result.toStatus()
            // On failure the survey stays on the tip page and the status carries the error.
            if (result is Resource.Success) advanceMutable.value = Event(Unit)
        }
    }

    /**
     * Maps each repository result onto the UI status, passing the error message through for the
     * three error kinds.
     */
    private fun Resource<*>.toStatus(): ApiStatusUiInfo = when (this) {
        is Resource.Success -> ApiStatusUiInfo.success()
        is Resource.Loading -> ApiStatusUiInfo.loading()
        is Resource.ParseError -> ApiStatusUiInfo.parseError(message)
        is Resource.ConnectionError -> ApiStatusUiInfo.connectionError(message)
        is Resource.GeneralError -> ApiStatusUiInfo.generalError(message)
    }
}
