/*
 * Loads one exercise's progress from the repository and turns it into screen state: a StateFlow
 * holding label, request status, history items and a summary, plus four LiveData chart series.
 * loadExercise stores the exercise, then collects the repository flow on the IO dispatcher and
 * maps each Resource to a status. On success it builds a summary for the exercise kind and one
 * history item per set record. The history LiveData, combined with the stored exercise, feeds the
 * chart series: each keeps sets from its time window, drops NOT_FINISHED sets and maps the rest to
 * chart points.
 */
package com.zalvoza.lorlera.ui.progress.exercise.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiStatusUiInfo
import api.Resource
import com.github.mikephil.charting.data.Entry as ChartPoint
import com.zalvoza.lorlera.app.CoPilotApplication
import com.zalvoza.core.data.model.progress.ExerciseProgressSummary
import com.zalvoza.core.data.model.progress.GetExerciseProgressResponse
import com.zalvoza.core.data.model.progress.SetRecord
import com.zalvoza.core.data.model.workout.content.RepsInReserve
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.shared.data.workout.WeightSystem
import app.exerciseprogress.ProgressDataItem
import app.time.DateFormatter
import app.time.DurationFormatter
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.dialog.combineWith
import com.zalvoza.lorlera.ui.progress.exercise.details.ExerciseDetailsUiState as ProgressLogViewModel
import app.analytics.CoPilotRepository
import weight.convert

class ExerciseDetailsViewModel(
    private val coPilotRepository: CoPilotRepository
) : ViewModel() {

    /**
     * Starts with an empty string, a loading status, an empty list and no summary, so the screen
     * shows loading before any fetch.
     */
    private val state = MutableStateFlow(ProgressLogViewModel("", ApiStatusUiInfo.loading(), emptyList(), null))
    val stateFlow: StateFlow<ProgressLogViewModel> = state.asStateFlow()

    private val exerciseInfoSource = MutableLiveData<ExerciseInfo>()
    private val exerciseInfo: LiveData<ExerciseInfo> = exerciseInfoSource

    private val _label = MutableLiveData<String>()
    val label: LiveData<String> = _label

    /**
     * Read whenever a summary, history item or chart point is built, so set it before
     * loadExercise; changing it later does not alter values already built.
     */
    var weightSystem: WeightSystem = WeightSystem.IMPERIAL

    /**
     * Written with postValue because it is filled from the IO coroutine.
     */
    private val history = MutableLiveData<List<ProgressDataItem.PersonalBestDataItem>>()

    /**
     * Each series is recomputed from the latest history and exercise; the filters return an empty
     * list while either one is null.
     */
    val historyLastMonth = history.combineWith(exerciseInfo) { list, ex ->
        filterLastMonth(list, ex)
    }
    val historyLast6Months = history.combineWith(exerciseInfo) { list, ex ->
        filterLast6Months(list, ex)
    }
    val historyLastYear = history.combineWith(exerciseInfo) { list, ex ->
        filterLastYear(list, ex)
    }
    val historyAll = history.combineWith(exerciseInfo) { list, ex ->
        filterAllHistory(list, ex)
    }

    /**
     * Sets exerciseInfoSource with value, which LiveData only accepts on the main thread.
     */
    fun loadExercise(exerciseInfo: ExerciseInfo) {
        exerciseInfoSource.value = exerciseInfo
        // A null display name becomes an empty label.
        viewModelScope.launch { state.update { it.copy(label = exerciseInfo.displayName.orEmpty()) } }

        // fetch data
        viewModelScope.launch(Dispatchers.IO) {
            // With no install id nothing is fetched and onStart never runs, so the status stays at
            // its initial loading value.
            val installId = CoPilotApplication.installId ?: return@launch

            // Emissions whose result type and history equal the previous one's are dropped before
            // collection, so a repeated status with the same history is not applied. A null history
            // counts as equal to another null history.
            coPilotRepository.getExerciseProgress(installId, exerciseInfo.id)
                .onStart { state.update { it.copy(status = ApiStatusUiInfo.loading()) } }
                .distinctUntilChangedBy { it.javaClass to it.data?.history }
                .collectLatest { result ->
                    when (result) {
                        is Resource.GeneralError -> {
                            // Error results replace only the status, so items and summary from an
                            // earlier success stay on screen.
                            state.update { it.copy(status = ApiStatusUiInfo.generalError(result.message)) }
                        }

                        is Resource.ParseError -> {
                            state.update { it.copy(status = ApiStatusUiInfo.parseError(result.message)) }
                        }

                        is Resource.ConnectionError -> {
                            state.update { it.copy(status = ApiStatusUiInfo.connectionError(result.message)) }
                        }

                        is Resource.Loading -> {
                            // Loading clears items and summary as well as the status.
                            state.update { it.copy(status = ApiStatusUiInfo.loading(), items = emptyList(), summary = null) }
                        }

                        is Resource.Success -> {
                            // If data is null, the status still becomes success and the previous
                            // items and summary are kept.
                            result.data?.let {
                                updateSummary(exerciseInfo, it.summary)
                                updateHistory(exerciseInfo, it.history)
                            }
                            // The status becomes success only after the summary and items are in
                            // state.
                            state.update { success -> success.copy(status = ApiStatusUiInfo.success()) }
                        }
                    }
                }
        }
    }

    private fun updateSummary(
        exerciseInfo: ExerciseInfo,
        summary: ExerciseProgressSummary
    ) {
        // Kinds are checked in this order and the first match wins; an unmatched kind gets a null
        // summary and leaves the label unchanged. The label is posted because this runs on the IO
        // dispatcher.
        val viewModel = when {
            exerciseInfo.isWeightedReps || exerciseInfo.isWeightedTimed -> {
                _label.postValue("One Rep Max")
                summary.run {
                    SummaryDetails.WeightSummary(
                        totalSets = setsTotal,
                        totalVolume = volumeTotal?.convert(weightSystem),
                        units = weightSystem.abbreviation(),
                        maxORM = max?.convert(weightSystem)
                    )
                }
            }

            exerciseInfo.isBodyweightReps -> {
                _label.postValue("Reps")
                // If max is a Double or Float, toInt drops the fraction, so 12.9 shows as 12.
                summary.run { SummaryDetails.RepsSummary(setsTotal, repsTotal, max?.toInt()) }
            }

            exerciseInfo.isBodyweightTimed || exerciseInfo.isGenericTimed -> {
                _label.postValue("Time")
                summary.run {
                    SummaryDetails.TimeSummary(
                        totalSets = setsTotal,
                        totalTime = timeTotalSec?.let { DurationFormatter.format(it.toInt()) },
                        maxTime = max?.let { DurationFormatter.format(it.toInt()) },
                    )
                }
            }

            else -> null
        }
        state.update { it.copy(summary = viewModel) }
    }

    private fun updateHistory(
        exerciseInfo: ExerciseInfo,
        setRecords: List<SetRecord>
    ) {
        // Builds one item per record in the same order, fixing weightSystem into each item.
        val list = setRecords.map { record ->
            ProgressDataItem.PersonalBestDataItem(
                setRecord = record,
                exerciseInfo = exerciseInfo,
                weightSystem = weightSystem
            )
        }
        // The same list goes to the chart source and to the state.
        history.postValue(list)
        state.update { it.copy(items = list) }
    }

    /**
     * Builds one chart point, or null when the record has no value for the exercise's kind. x is
     * the date in epoch seconds as a Float; between about 1.07e9 and 2.15e9 a Float step is 128,
     * so records within about two minutes can share an x.
     */
    private fun toChartPoint(
        record: SetRecord,
        exerciseInfo: ExerciseInfo
    ): ChartPoint? {
        val y = when {
            exerciseInfo.isWeightedReps || exerciseInfo.isWeightedTimed -> {
                record.estimatedOrm.convert(weightSystem)
            }

            exerciseInfo.isBodyweightReps -> {
                record.reps?.toFloat()
            }

            else -> {
                record.timeSec?.toFloat()
            }
        }

        // The point's label holds two lines: the record's marker text, then its formatted date.
        val label = buildString {
            append(record.asMarkerString(exerciseInfo, weightSystem))
            append("\n")
            append(DateFormatter.format(record.date))
        }

        // A null y yields no point, and mapNotNull in the filters drops it.
        return y?.let { ChartPoint(record.date.epochSecond.toFloat(), it, label) }
    }

    private fun filterLastMonth(
        list: List<ProgressDataItem.PersonalBestDataItem>?,
        exerciseInfo: ExerciseInfo?
    ): List<ChartPoint> {
        // Null inputs give an empty list.
        exerciseInfo ?: return emptyList()
        list ?: return emptyList()
        // The cutoff is taken from now in UTC minus one calendar month, and the comparison is
        // strict. For example, on 31 March the cutoff falls on the last day of February at the
        // same time, and a record exactly at the cutoff is left out.
        return list
            .filter { it.setRecord.date > Instant.now().atZone(ZoneId.of("UTC")).minus(1, ChronoUnit.MONTHS).toInstant() }
            .filter {
                val repsInReserve = it.setRecord.repsInReserve
                // A null rating is kept; only sets marked NOT_FINISHED are removed.
                repsInReserve == null || repsInReserve != RepsInReserve.NOT_FINISHED
            }
            .mapNotNull { toChartPoint(it.setRecord, exerciseInfo) }
    }

    private fun filterLast6Months(
        list: List<ProgressDataItem.PersonalBestDataItem>?,
        exerciseInfo: ExerciseInfo?
    ): List<ChartPoint> {
        exerciseInfo ?: return emptyList()
        list ?: return emptyList()
        // Same as the monthly series with a six-calendar-month cutoff.
        return list
            .filter { it.setRecord.date > Instant.now().atZone(ZoneId.of("UTC")).minus(6, ChronoUnit.MONTHS).toInstant() }
            .filter {
                val repsInReserve = it.setRecord.repsInReserve
                repsInReserve == null || repsInReserve != RepsInReserve.NOT_FINISHED
            }
            .mapNotNull { toChartPoint(it.setRecord, exerciseInfo) }
    }

    private fun filterLastYear(
        list: List<ProgressDataItem.PersonalBestDataItem>?,
        exerciseInfo: ExerciseInfo?
    ): List<ChartPoint> {
        exerciseInfo ?: return emptyList()
        list ?: return emptyList()
        // Same as the monthly series with a twelve-calendar-month cutoff.
        return list
            .filter { it.setRecord.date > Instant.now().atZone(ZoneId.of("UTC")).minus(12, ChronoUnit.MONTHS).toInstant() }
            .filter {
                val repsInReserve = it.setRecord.repsInReserve
                repsInReserve == null || repsInReserve != RepsInReserve.NOT_FINISHED
            }
            .mapNotNull { toChartPoint(it.setRecord, exerciseInfo) }
    }

    private fun filterAllHistory(
        list: List<ProgressDataItem.PersonalBestDataItem>?,
        exerciseInfo: ExerciseInfo?
    ): List<ChartPoint> {
        exerciseInfo ?: return emptyList()
        list ?: return emptyList()
        // No date cutoff; only NOT_FINISHED sets are removed.
        return list
            .filter {
                val repsInReserve = it.setRecord.repsInReserve
                repsInReserve == null || repsInReserve != RepsInReserve.NOT_FINISHED
            }
            .mapNotNull { toChartPoint(it.setRecord, exerciseInfo) }
    }

}
