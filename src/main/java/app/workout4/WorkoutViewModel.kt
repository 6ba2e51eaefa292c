/*
 * Holds the state of a workout screen: the workout, a flat list of exercise entries, the user's
 * feedback choices and the save result, all exposed as LiveData. Callers are expected to call
 * setWorkout and setExercises first, because loadSectionEntries, updateExerciseFeedback and
 * getExerciseEntry read both lists and use each entry's workoutIdentifiers to reach a section,
 * cycle, exercise and set. The feedback setters fill private fields, which submitWorkout writes
 * into the workout's log summary before sending it. On submit, a health sync and the repository
 * save run side by side, and each Resource result is mapped to a save status.
 */
package app.workout4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import api.ApiStatusUiInfo
import api.Resource
import com.zalvoza.lorlera.app.CoPilotApplication
import app.analytics.CoPilotRepository
import app.core.AppPrefs
import app.exercise.WorkoutListItem
import app.healthsync.HealthSyncManager
import logging.AppLogger
import app.time.DateFormatter
import com.zalvoza.core.data.model.Event
import com.zalvoza.core.data.model.workout.Workout
import com.zalvoza.core.data.model.workout.content.DeltaSet
import com.zalvoza.core.data.model.workout.content.DeltaSetUserFeedback
import com.zalvoza.core.data.model.achievements.AchievementCelebrationData
import com.zalvoza.core.data.model.workout.log.BugReport
import com.zalvoza.core.data.model.workout.log.BugReportFeedback
import com.zalvoza.core.data.model.achievements.Celebration
import com.zalvoza.core.data.model.workout.log.FeatureRequest
import com.zalvoza.core.data.model.workout.log.TechFeedback
import com.zalvoza.core.data.model.workout.log.UserFeedback
import com.zalvoza.core.data.model.workout.log.WorkoutDifficulty
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry
import com.zalvoza.core.data.model.workout.ui.SectionInfo
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class WorkoutViewModel(
    private val repository: CoPilotRepository,
    private val healthConnectApi: HealthSyncManager
) : ViewModel() {

    /**
     * Flat list of entries, indexed by the same position that updateExerciseFeedback and
     * getExerciseEntry receive; it changes only through setExercises.
     */
    private val _exercisesLiveData = MutableLiveData<List<ExerciseEntry>?>()
    private val _workoutLiveData = MutableLiveData<Workout?>()
    val workoutLiveData: LiveData<Workout?> = _workoutLiveData

    /**
     * Rebuilt from the workout on each change; a null workout or null sections gives an empty
     * list, not null.
     */
    private val _sectionsInfoLiveData: LiveData<List<SectionInfo>> = _workoutLiveData.map { workout ->
        workout?.sections?.map { section ->
            SectionInfo(
                id = section.sectionID,
                name = section.sectionName
            )
        } ?: emptyList()
    }
    val sectionsInfoLiveData = _sectionsInfoLiveData

    private val _exerciseEntriesLiveData: MutableLiveData<List<WorkoutListItem>> = MutableLiveData()
    val exerciseEntriesLiveData: LiveData<List<WorkoutListItem>> = _exerciseEntriesLiveData

    /**
     * Stays JUST_RIGHT unless setDifficulty is called before submitWorkout.
     */
    private var difficulty: WorkoutDifficulty = WorkoutDifficulty.JUST_RIGHT
    private var feedbackNotes: String? = null
    /**
     * Null until setBugNotes or addBugCategory creates it; only this class can replace it.
     */
    var bugReport: BugReport? = null
        private set
    var featureRequest: FeatureRequest? = null
        private set

    private val _saveStatusLiveData = MutableLiveData<ApiStatusUiInfo>()
    val saveStatusLiveData: LiveData<ApiStatusUiInfo> = _saveStatusLiveData

    private val _summaryLiveData = MutableLiveData<AchievementCelebrationData?>()
    val summaryLiveData: LiveData<AchievementCelebrationData?> = _summaryLiveData

    private val _achievementLiveData = MutableLiveData<Celebration?>()
    val achievementLiveData: LiveData<Celebration?> = _achievementLiveData

    /**
     * Starts at -1; updateExerciseFeedback also posts -1 to the list index when no row matches.
     */
    private val _selectedIndexLiveData = MutableLiveData<Event<Int>>(Event(-1))
    val selectedIndexLiveData: LiveData<Event<Int>> = _selectedIndexLiveData

    private val _listIndexLiveData = MutableLiveData<Event<Int>>(Event(-1))
    val listIndexLiveData: LiveData<Event<Int>> = _listIndexLiveData

    fun getExerciseEntry(index: Int): ExerciseEntry? {
        // Returns null only when no list has been set; the index must be within the list, or get
        // throws.
        return _exercisesLiveData.value?.get(index)
    }

    fun getBugReportValue(): BugReport? {
        return bugReport
    }

    fun getFeatureRequestValue(): FeatureRequest? {
        return featureRequest
    }

    /**
     * Packs the bug report and feature request into TechFeedback, then joins them with the
     * difficulty and notes as they are at the time of the call.
     */
    private fun applyFeedbackToLog() {
        val techFeedback = TechFeedback(
            bugReport = bugReport,
            featureRequest = featureRequest
        )

        val finalFeedback = UserFeedback(
            difficulty = difficulty,
            notesUser = feedbackNotes,
            techFeedback = techFeedback
        )

        // Writes into the existing Workout object without setting a new LiveData value, so
        // observers are not notified. If there is no workout or no logSummary, the feedback is
        // dropped.
        workoutLiveData.value?.logSummary?.userFeedback = finalFeedback
    }

    /**
     * Scans every set of every cycle in every section in order and returns the first set whose ID
     * matches; it returns null when no workout is loaded or no set matches.
     */
    fun findDeltaSet(setId: String): DeltaSet? {
        return workoutLiveData.value?.sections?.flatMap { it.cycles }
            ?.flatMap { it.exercises }
            ?.flatMap { it.sets }
            ?.find { it.setID == setId }
    }

    fun updateExerciseFeedback(highlightedEntryIndex: Int, feedback: DeltaSetUserFeedback) {
        // The entry's identifiers give its position in the workout tree, so they must match the
        // structure of the loaded workout.
        val identifiers = _exercisesLiveData.value?.get(highlightedEntryIndex)?.workoutIdentifiers
        if (identifiers != null) {
            AppLogger.debug("Updating exercise feedback at index $highlightedEntryIndex -> ${identifiers.sectionIndex}, ${identifiers.cycleIndex}, ${identifiers.exerciseIndex}, ${identifiers.setIndex}")
            // Each get throws if an identifier index is out of range; the null-safe calls only
            // cover a missing workout.
            val deltaSet = _workoutLiveData.value
                ?.sections?.get(identifiers.sectionIndex)
                ?.cycles?.get(identifiers.cycleIndex)
                ?.exercises?.get(identifiers.exerciseIndex)
                ?.sets?.get(identifiers.setIndex)

            // The set is changed in place, so findDeltaSet and the later submit see the new
            // feedback.
            deltaSet?.deltaSetUserFeedback = feedback
        }

        // Find the index of the item with the matching exerciseEntry.listIndex
        val itemIndex = _exerciseEntriesLiveData.value?.indexOfFirst { listItem ->
            listItem is WorkoutListItem.DeltaSetFeedbackItem && listItem.exerciseEntry.listIndex == highlightedEntryIndex
        } ?: -1

        // Post the index in an Event, even if it's -1
        _listIndexLiveData.value = Event(itemIndex)
    }

    // region Feedback
    fun setDifficulty(difficultyValue: Float) {
        // toInt truncates, so 2.7 becomes 2 and gives TOO_EASY; any value outside 1..5, such as 0
        // or 6, falls back to JUST_RIGHT.
        difficulty = when(difficultyValue.toInt()) {
            1 -> WorkoutDifficulty.WAY_TOO_EASY
            2 -> WorkoutDifficulty.TOO_EASY
            3 -> WorkoutDifficulty.JUST_RIGHT
            4 -> WorkoutDifficulty.TOO_HARD
            5 -> WorkoutDifficulty.WAY_TOO_HARD
            else -> WorkoutDifficulty.JUST_RIGHT
        }
    }

    fun setFeedbackNotes(notes: String) {
        feedbackNotes = notes
    }

    fun setBugNotes(notes: String) {
        // copy keeps any categories already chosen; the first call creates a report holding only
        // this description.
        bugReport = bugReport?.copy(description = notes) ?: BugReport(description = notes)
    }

    fun setFeatureRequestNotes(notes: String) {
        featureRequest = featureRequest?.copy(description = notes) ?: FeatureRequest(description = notes)
    }

    fun addBugCategory(category: BugReportFeedback) {
        // Categories form a Set, so adding a category twice keeps one copy. With no report yet, a
        // new one is created holding just this category.
        bugReport = bugReport?.copy(categories = bugReport?.categories?.plus(category) ?: setOf(category))
            ?: BugReport(categories = setOf(category))
    }

    /**
     * Only removes the category; when no report exists, bugReport stays null.
     */
    fun toggleBugCategory(category: BugReportFeedback) {
        bugReport = bugReport?.copy(
            categories = bugReport?.categories?.minus(category)
        )
    }
    // endregion

    // region Workout
    fun loadSectionEntries(sectionId: String, coachThumbnail: String?) {
        val exerciseEntriesList = mutableListOf<WorkoutListItem>()
        // An unknown sectionId or no workout gives an empty list, which is still posted and clears
        // the previous rows.
        val section = _workoutLiveData.value?.sections?.firstOrNull { it.sectionID == sectionId }
        val cycles = section?.cycles ?: emptyList()
        cycles.forEachIndexed { cycleIndex, cycle ->
            val cycleNumber = cycleIndex + 1
            // Each cycle gets a header with a fresh random id; with 3 cycles the headers read "Set
            // 1 of 3", "Set 2 of 3" and "Set 3 of 3".
            val cycleSectionInfo = SectionInfo(id = UUID.randomUUID().toString(), name = "Set $cycleNumber of ${cycles.size}")
            exerciseEntriesList.add(WorkoutListItem.SectionItem(cycleSectionInfo))
            cycle.exercises.forEach { exercise ->
                exercise.sets.forEach { set ->
                    val exerciseEntry = _exercisesLiveData.value?.find { it.workoutIdentifiers?.setId == set.setID }
                    // A set with no entry whose setId matches is skipped, so a header can end up
                    // with no rows under it.
                    exerciseEntry?.let {
                        exerciseEntriesList.add(WorkoutListItem.DeltaSetFeedbackItem(set, it, coachThumbnail))
                    }
                }
            }
        }

        // The whole list is replaced; updateExerciseFeedback later searches it for the row to
        // post.
        _exerciseEntriesLiveData.value = exerciseEntriesList
    }

    fun setExercises(exercises: List<ExerciseEntry>) {
        // setValue must run on the main thread, like every other direct assignment here.
        _exercisesLiveData.value = exercises
    }

    fun setWorkout(workout: Workout) {
        _workoutLiveData.value = workout
    }

    fun postSelectedIndex(index: Int) {
        _selectedIndexLiveData.value = Event(index)
    }

    fun submitWorkout() {
        // Runs before the null check, so the feedback is already in the log when the workout is
        // serialized below.
        applyFeedbackToLog()
        // With no workout, nothing is sent and no status is posted.
        val workout = _workoutLiveData.value ?: return
        // The health sync runs on IO apart from the save below; its three inserts run one after
        // another.
        viewModelScope.launch(Dispatchers.IO) {
            healthConnectApi.insertWorkoutIntoHealthConnect(workout)
            healthConnectApi.insertTotalCalories(workout)
            healthConnectApi.insertHeartRateSamples(workout)
        }

        // viewModelScope runs on the main dispatcher, so the status values below can be set
        // directly.
        viewModelScope.launch {
            _saveStatusLiveData.value = ApiStatusUiInfo.loading()

            // Serializes the workout with the feedback written in by applyFeedbackToLog.
            repository.updateWorkoutLog(workout.asJson())
                .catch { e ->
                    _saveStatusLiveData.value = ApiStatusUiInfo.generalError(e.message)
                    // This catch handles exceptions thrown upstream; after it runs, collection
                    // ends with the error status.
                    AppLogger.debug("GeneralError updating workout: $e")
                }
                .collect { result ->
                    try {
                        when (result) {
                            is Resource.Loading -> _saveStatusLiveData.value = ApiStatusUiInfo.loading()
                            is Resource.ParseError -> {
                                // A parse error clears the stored last log, as success does;
                                // connection and general errors keep it.
                                AppPrefs.clearLastWorkoutLog(CoPilotApplication.application)
                                _saveStatusLiveData.value = ApiStatusUiInfo.parseError(result.message)
                            }
                            is Resource.ConnectionError -> _saveStatusLiveData.value = ApiStatusUiInfo.connectionError(result.message)
                            is Resource.GeneralError -> _saveStatusLiveData.value = ApiStatusUiInfo.generalError(result.message)
                            is Resource.Success -> {
                                AppPrefs.clearLastWorkoutLog(CoPilotApplication.application)
                                // With a null response the celebration values stay as they were,
                                // but the save still counts as a success.
                                result.data?.let { response ->
                                    _summaryLiveData.value = response.toAchievementCelebrationData()
                                    _achievementLiveData.value = response.toCelebration()
                                }

                                // Both refreshes run before the success status is set, so
                                // observers of the status see it only after they return.
                                syncWorkoutDates(workout)
                                syncWorkoutLog(workout)

                                _saveStatusLiveData.value = ApiStatusUiInfo.success()
                            }
                        }
                    } catch (t: CancellationException) {
                        // Handle (if possible) but don't re-throw!
                    }
                }
        }
    }

    /**
     * Does nothing when userId is null. The log start date, or today if it is missing, gives a
     * window from two days earlier up to that day; the later date is passed first.
     */
    private suspend fun syncWorkoutDates(workout: Workout) {
        workout.userId?.let { userId ->
            val logDate = workout.logSummary?.dateStarted?.let { DateFormatter.toLocalDate(it) } ?: LocalDate.now()
            val startDate = logDate.minusDays(2)
            repository.fetchWorkoutDates(userId, logDate, startDate)
        }
    }

    /**
     * Refreshes the user's workout logs, and is skipped when userId is null.
     */
    private suspend fun syncWorkoutLog(workout: Workout) {
        workout.userId?.let { userId ->
            repository.fetchWorkoutLogs(userId)
        }
    }
    // endregion
}
