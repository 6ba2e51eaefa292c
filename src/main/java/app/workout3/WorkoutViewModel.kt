/*
 * Runs one phone-side workout as a state machine over a flat list of set entries. initWorkout
 * builds the entries and selects the first unfinished set. completeSet records a set in the
 * WorkoutSession and then either starts a rest timer or moves on. skipRest and skipToExercise also
 * move on, and every path that changes the current set ends in selectEntry. selectEntry alone
 * moves the current index, rewrites entry statuses, queues voice prompts and sets the phase.
 * Entries are mutable objects shared with observers, so after changing one the code emits its
 * index on changedIndices or changedIndex. Calls that go through requireSession throw until
 * initWorkout has run.
 */
package app.workout3

import android.content.Context
import app.workout.audio.WorkoutAudioManager
import app.workout.audio.WorkoutSession
import app.workout.audio.WorkoutState
import app.workout.mapping.WorkoutEntryBuilder
import app.workout.state.TimerUiState
import app.workout.state.WorkoutNotificationUiState
import com.zalvoza.core.data.model.Event
import com.zalvoza.core.data.model.workout.Workout
import com.zalvoza.core.data.model.workout.content.DeltaSet
import com.zalvoza.core.data.model.workout.content.DeltaSetUserFeedback
import com.zalvoza.core.data.model.workout.content.Exercise
import com.zalvoza.core.data.model.workout.content.FeedbackRequest
import com.zalvoza.core.data.model.workout.content.PerformedSwapDetails
import com.zalvoza.core.data.model.workout.content.SwapType
import com.zalvoza.core.data.model.workout.log.VideoEventType
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry
import com.zalvoza.core.data.model.workout.ui.ExerciseEntryStatus
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.shared.data.workout.WeightSystem
import com.zalvoza.shared.data.workout.WorkoutBiometrics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.AppLogger
import workout.session.WorkoutEvent

/**
 * Runs one workout on the phone: the set list, the current set, the set and rest timers and the
 * watch's sensor data. Lives in the "WorkoutScope" Koin scope, shared by the workout screens and
 * ActiveWorkoutServiceV3; the screens reach it through app.workout2.WorkoutViewModel.
 */
class WorkoutViewModel(private val context: Context, private val audioManager: WorkoutAudioManager) {

    /**
     * Timer coroutines and the eager stateIn collectors run on the main dispatcher. The
     * SupervisorJob keeps one failing child from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Null until initWorkout and again after discardWorkout. Methods using requireSession throw
     * while it is null, and the others skip the session call.
     */
    private var session: WorkoutSession? = null
    /**
     * selectEntry, completeSet and refreshEntry change these entry objects in place, and only
     * initWorkout, swapExercise and discardWorkout replace the list. The same list is published
     * through entryList.
     */
    private var entries: List<ExerciseEntry> = emptyList()
    private var exerciseInfos: List<ExerciseInfo> = emptyList()
    private var weightSystem: WeightSystem = WeightSystem.IMPERIAL
    private var timerJob: Job? = null
    /**
     * Written only by pauseWorkout, which returns early for PausedState and DoneState, so it never
     * holds either.
     */
    private var stateBeforePause: WorkoutState = WorkoutState.NotStartedState
    private var keepAwake = false

    var coachIdState: String? = null
        private set

    private val state = MutableStateFlow<WorkoutState>(WorkoutState.NotStartedState)
    /**
     * -1 means no current set: before initWorkout, once every set is done, after discardWorkout,
     * and briefly inside swapExercise.
     */
    private val currentIndex = MutableStateFlow(-1)
    private val entryList = MutableStateFlow<List<ExerciseEntry>>(emptyList())
    private val timer = MutableStateFlow(TimerUiState())
    /**
     * The extra buffer lets tryEmit succeed without suspending while up to 16 events wait for a
     * slow collector. Beyond that tryEmit returns false and the event is lost, and events emitted
     * with no collector are not kept.
     */
    private val changedIndices = MutableSharedFlow<Event<List<Int>>>(extraBufferCapacity = 16)
    private val changedIndex = MutableSharedFlow<Int>(extraBufferCapacity = 16)
    /**
     * Watch events, with a larger buffer of 64 for the same non-suspending tryEmit.
     */
    private val sensorEvents = MutableSharedFlow<WorkoutEvent>(extraBufferCapacity = 64)

    /** The workout's phase: waiting, exercising, resting, paused or done. */
    val exerciseEntryState: StateFlow<WorkoutState> = state.asStateFlow()
    val workoutStatusFlow: StateFlow<WorkoutState> = state.asStateFlow()

    /** Index into the entry list of the set being done or rested after; -1 (none) is not sent. */
    val currentIndexFlow: Flow<Int> = currentIndex.filter { it >= 0 }
    /**
     * The same filtered flow as currentIndexFlow, so the set views and the rest views follow one
     * index.
     */
    val restIndexFlow: Flow<Int> = currentIndexFlow

    /** The set timer, counting up towards the target of a timed set or of the rest. */
    val elapsedFlow: StateFlow<TimerUiState> = timer.asStateFlow()
    /**
     * Moves once a second while a timer job counts, and stands still while the phase is
     * PausedState.
     */
    val timerTickFlow: Flow<Long> = timer.map { it.timeElapsedSec }

    val exerciseEntryFlow: Flow<ExerciseEntry?> = ExerciseEntryMapper(restIndexFlow, this)
    val setNumberState: StateFlow<List<ExerciseEntry>> = entryList.asStateFlow()

    /** The current exercise's name, its set label ("Set 2/4") and its cycle label ("2/3 - "). */
    val repsInputFlow: Flow<String> = exerciseEntryFlow.map { it?.exerciseUiDetails?.displayName ?: "" }
    val timerDisplayFlow: Flow<String> = SetLabelMapper(restIndexFlow, this).map { it ?: "" }
    val cycleLabelFlow: Flow<String?> = CycleLabelMapper(restIndexFlow, this)
    val notesFlow: Flow<String?> = exerciseEntryFlow.map { it?.exerciseUiDetails?.notesTrainer }

    /** Indices of entries whose status changed together, and of single entries edited. */
    val timerEventFlow: Flow<Event<List<Int>>> = changedIndices
    val prEventFlow: Flow<Int> = changedIndex

    /** Heart rate and calories from the watch; NaN until the first value arrives. */
    val biometricsFlow: Flow<WorkoutBiometrics> = combine(
        CountMapper(sensorEvents.filter { it is WorkoutEvent.HeartRateUpdate }).map { it.toFloat() }
            .onStart { emit(Float.NaN) },
        ProgressMapper(ExerciseEventFilter(sensorEvents)).onStart { emit(Float.NaN) },
    ) { heartRate, calories -> WorkoutBiometrics(heartRate, calories, calories, 0L, 0L) }

    /** Whether the set shown is done: the details screen highlights its title and offers its edit. */
    val voicePromptsFlow: Flow<Boolean> = exerciseEntryFlow.map { it != null && isCompleted(it) }

    /** What the workout notification shows: the exercise as title, the set label as message. */
    fun getVoicePromptFlow(): Flow<WorkoutNotificationUiState> =
        combine(exerciseEntryFlow, timerDisplayFlow) { entry, label ->
            WorkoutNotificationUiState(
                entry?.exerciseUiDetails?.displayName,
                label,
                entry?.exerciseUiDetails?.mediaFileName,
            )
        }

    /** The set being done or rested after, as the step the feedback screen shows; null before. */
    val stepFlow: StateFlow<ExerciseEntry?> = exerciseEntryFlow.stateIn(scope, SharingStarted.Eagerly, null)

    /** The trainer's feedback request on the current set; null when the set has none. */
    val feedbackEventFlow: StateFlow<FeedbackEvent?> = exerciseEntryFlow
        .map { entry -> entry?.exerciseUiDetails?.feedbackRequest?.let { FeedbackEvent(entry.listIndex, it) } }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /** A feedback request of the trainer on the set at index. */
    inner class FeedbackEvent(val index: Int, val request: FeedbackRequest) {
        /** Records the client's answer as the set's feedback notes; no answer records nothing. */
        fun handleFeedbackEvent(responseText: String?) {
            // index is fixed when the event is made, so the answer goes to that set even if the
            // current set has moved on since.
            if (responseText != null) recordSetFeedback(index, DeltaSetUserFeedback(notes = responseText))
        }

        // StateFlow compares new values with equals, so feedbackEventFlow emits nothing new when
        // the same set's same request is mapped again.
        override fun equals(other: Any?) = other is FeedbackEvent && other.index == index && other.request == request

        // Uses the same two fields as equals, so equal events always get equal hash codes.
        override fun hashCode() = 31 * index + request.hashCode()
    }

    /**
     * Throws IllegalStateException before initWorkout and after discardWorkout.
     */
    val workout: Workout
        get() = requireSession().getWorkout()

    /**
     * Null while the index is -1.
     */
    val currentEntry: ExerciseEntry?
        get() = entries.getOrNull(currentIndex.value)

    private fun requireSession(): WorkoutSession =
        session ?: throw IllegalStateException("No workout started")

    fun initWorkout(
        userId: String,
        coachId: String,
        workout: Workout,
        weightSystem: WeightSystem,
        exerciseInfoList: List<ExerciseInfo>,
    ) {
        AppLogger.log("Starting workout ${workout.workoutId} for $userId")
        coachIdState = coachId
        this.weightSystem = weightSystem
        exerciseInfos = exerciseInfoList
        // The entries are built from the new session's workout, so they and the session describe
        // the same sets from the start.
        val newSession = WorkoutSession(workout, context)
        session = newSession
        entries = WorkoutEntryBuilder.instance.buildWorkoutEntries(newSession.getWorkout(), exerciseInfoList, weightSystem)
        entryList.value = entries
        // Cancels a timer left from an earlier workout so its onDone cannot act on the new
        // entries.
        stopTimer()
        // Starts at the first set entry not yet completed, so a workout whose first two sets are
        // already completed resumes at the next one. With every set completed, it goes straight to
        // DoneState.
        selectEntry(findNextIncompleteIndex(-1))
    }

    fun setKeepAwake(keepAwake: Boolean) {
        this.keepAwake = keepAwake
    }

    /**
     * Throws IndexOutOfBoundsException outside the list, unlike the getOrNull lookups elsewhere.
     */
    fun getExerciseEntry(index: Int): ExerciseEntry = entries[index]

    fun getExerciseInfo(masterId: String): ExerciseInfo? =
        WorkoutEntryBuilder.instance.findExerciseInfo(masterId, exerciseInfos)

    /**
     * Throws when the session has no set with setId, and through requireSession when no workout is
     * started.
     */
    fun getDeltaSet(setId: String): DeltaSet =
        requireSession().findSet(setId) ?: throw IllegalArgumentException("No set $setId")

    fun getExercise(sectionIndex: Int, cycleIndex: Int, exerciseIndex: Int): Exercise =
        requireSession().getExercise(sectionIndex, cycleIndex, exerciseIndex)

    /**
     * -1 when no entry carries setId. Entries without identifiers never match.
     */
    fun findExerciseIndex(setId: String): Int =
        entries.indexOfFirst { it.workoutIdentifiers?.setId == setId }

    /** The first set entry after index that is not completed, or -1. */
    fun findNextIncompleteIndex(index: Int): Int =
        entries.indexOfFirst { it.listIndex > index && it.workoutIdentifiers != null && !isCompleted(it) }

    /** The first set entry of the section before the one holding index, or -1. */
    fun findPreviousSectionIndex(index: Int): Int {
        // An index in section 3 yields the first entry of section 2. An out-of-range index, or one
        // on an entry without identifiers, yields -1.
        val section = entries.getOrNull(index)?.workoutIdentifiers?.sectionIndex ?: return -1
        return entries.indexOfFirst { (it.workoutIdentifiers?.sectionIndex ?: -1) == section - 1 }
    }

    /**
     * Only completed sets can be edited, and an out-of-range index gives false.
     */
    fun canEditSet(index: Int): Boolean = entries.getOrNull(index)?.let { isCompleted(it) } ?: false

    /**
     * COMPLETED_CURRENT counts as completed, so a finished set that becomes current again through
     * skipToExercise stays finished.
     */
    private fun isCompleted(entry: ExerciseEntry) =
        entry.exerciseStatus == ExerciseEntryStatus.COMPLETED ||
            entry.exerciseStatus == ExerciseEntryStatus.COMPLETED_CURRENT

    /**
     * A set is timed only with no reps target and a positive time target. For example, repsTarget
     * null with timeTarget 45 is timed, while any reps target or a time target of 0 or null makes
     * a reps set. Without a session or identifiers the entry counts as reps.
     */
    private fun isTimed(entry: ExerciseEntry): Boolean {
        val set = entry.workoutIdentifiers?.let { session?.findSet(it.setId) } ?: return false
        return set.repsTarget == null && (set.timeTarget ?: 0) > 0
    }

    /** Makes index the current set; -1 (nothing left to do) ends in the done state. */
    private fun selectEntry(index: Int) {
        // Collects the old and the new current indices so observers redraw both rows.
        val changed = mutableListOf<Int>()
        currentEntry?.let { old ->
            old.exerciseStatus = if (isCompleted(old)) ExerciseEntryStatus.COMPLETED else ExerciseEntryStatus.EMPTY
            changed.add(old.listIndex)
        }
        val entry = entries.getOrNull(index)
        // Covers -1, an index past the end and an entry without identifiers, and all three end the
        // workout. The DoneState check below keeps a repeated call from finishing the session
        // twice.
        if (entry?.workoutIdentifiers == null) {
            currentIndex.value = -1
            // With every set done the workout is finished, so its log gets its end and summary.
            if (state.value != WorkoutState.DoneState) session?.finishWorkout(audioManager.getPromptSummary())
            state.value = WorkoutState.DoneState
        } else {
            entry.exerciseStatus =
                if (isCompleted(entry)) ExerciseEntryStatus.COMPLETED_CURRENT else ExerciseEntryStatus.CURRENT
            changed.add(index)
            // Cannot be null here, because the null case took the branch above.
            val ids = entry.workoutIdentifiers!!
            // Keeps the session's selected set in step with currentIndex. completeSet reselects
            // only when the two differ.
            requireSession().selectSet(ids.sectionIndex, ids.cycleIndex, ids.exerciseIndex, ids.setIndex)
            currentIndex.value = index
            // The set's voice prompt: the first set is announced, a set after a rest is started.
            val info = entry.exerciseUiDetails?.let { getExerciseInfo(it.masterId) }
            // The phase read here is the one before this selection. The timer still holds the rest
            // that just ended, since both are reset below, so after a 60-second rest the start
            // prompt gets 60. Moving those resets above this point would lose both values.
            if (state.value != WorkoutState.TimedRestState) {
                audioManager.queueSetPrompts(state.value == WorkoutState.NotStartedState, null, entry, info, null)
            } else info?.let { audioManager.queueStartPrompt(it, timer.value.totalTimeSec.toInt(), entry) }
            // A timed set waits for startTimedExercise, and a reps set waits for completeSet.
            state.value = if (isTimed(entry)) WorkoutState.WaitingToStartState else WorkoutState.RepsExerciseState
        }
        // Resets the timer to its defaults, so no rest or exercise count carries into the new set.
        timer.value = TimerUiState()
        changedIndices.tryEmit(Event(changed))
    }

    /**
     * Counts whole seconds up to totalSec, then calls onDone in the same coroutine. Paused seconds
     * do not count, so a 30-second rest with a 10-second pause ends about 40 seconds after it
     * began. A totalSec of 0 or less skips the loop and calls onDone at once.
     */
    private fun startTimer(totalSec: Long, onDone: () -> Unit) {
        // Cancelling first keeps one job writing the timer, and a job cancelled while waiting in
        // delay never reaches onDone.
        stopTimer()
        timer.value = TimerUiState(0L, totalSec)
        timerJob = scope.launch {
            while (timer.value.timeElapsedSec < totalSec) {
                delay(1000)
                if (state.value != WorkoutState.PausedState) {
                    timer.value = timer.value.copy(timeElapsedSec = timer.value.timeElapsedSec + 1)
                }
            }
            onDone()
        }
    }

    private fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    fun startTimedExercise(dictate: Boolean) {
        val entry = currentEntry ?: return
        // Only a set waiting to start can begin, so a second tap does not restart its timer.
        if (state.value != WorkoutState.WaitingToStartState) return
        AppLogger.log("Starting timed set ${entry.listIndex}, dictate $dictate")
        val set = getDeltaSet(entry.workoutIdentifiers!!.setId)
        state.value = WorkoutState.TimedExerciseState
        startTimer((set.timeTarget ?: 0).toLong()) { onExerciseTimerExpired() }
    }

    fun onExerciseTimerExpired() {
        // Does nothing outside TimedExerciseState, so a late or repeated expiry cannot complete a
        // set twice.
        if (state.value == WorkoutState.TimedExerciseState) completeSet(null, false)
    }

    /**
     * Completes the set with setId, or the current set when null; then rests for the set's rest
     * target, or goes on to the next set when it has none.
     */
    fun completeSet(setId: String?, motionAnalysisTriggered: Boolean) {
        // An unknown setId makes findExerciseIndex return -1, which getOrNull turns into the early
        // return below. It does not fall back to the current set.
        val index = setId?.let { findExerciseIndex(it) } ?: currentIndex.value
        val entry = entries.getOrNull(index) ?: return
        val ids = entry.workoutIdentifiers ?: return
        AppLogger.log("Completing set ${ids.setId}, motion analysis: $motionAnalysisTriggered")
        // Stops a running exercise timer so its onDone cannot complete the set a second time.
        stopTimer()
        val session = requireSession()
        // Completing a set other than the current one first points the session at that set.
        if (index != currentIndex.value) {
            session.selectSet(ids.sectionIndex, ids.cycleIndex, ids.exerciseIndex, ids.setIndex)
        }
        session.recordSetPr(entry.exerciseUiInfo?.isNewPr == true, entry.exerciseUiInfo?.isNewPr == true)
        session.completeSet()
        // startRest is called for every completed set, including those that go straight on without
        // a rest.
        session.startRest()
        // The completed entry keeps the current mark only when it is the current one.
        entry.exerciseStatus =
            if (index == currentIndex.value) ExerciseEntryStatus.COMPLETED_CURRENT else ExerciseEntryStatus.COMPLETED
        changedIndices.tryEmit(Event(listOf(index)))
        val rest = session.findSet(ids.setId)?.restTarget ?: 0
        // Rests only when the set has a rest target and an incomplete set still follows the
        // current one. A rest of 60 with a set left starts a 60-second rest, while a rest of 0 or
        // the last set moves on at once through skipRest.
        if (rest > 0 && findNextIncompleteIndex(currentIndex.value) >= 0) {
            state.value = WorkoutState.TimedRestState
            // The next set is announced at the start of the rest.
            val next = entries[findNextIncompleteIndex(currentIndex.value)]
            audioManager.queueSetPrompts(false, rest, next, next.exerciseUiDetails?.let { getExerciseInfo(it.masterId) }, null)
            // When the rest runs out, skipRest selects the next set just as a manual skip would.
            startTimer(rest.toLong()) { skipRest() }
        } else {
            skipRest()
        }
    }

    fun skipRest() {
        stopTimer()
        // Looks after the current set first, then from the start to pick up sets skipped earlier.
        // When both searches give -1, selectEntry(-1) ends the workout.
        selectEntry(findNextIncompleteIndex(currentIndex.value).takeIf { it >= 0 } ?: findNextIncompleteIndex(-1))
    }

    fun skipToExercise(index: Int) {
        // Out-of-range indices and entries without identifiers are ignored, leaving any timer
        // running.
        if (entries.getOrNull(index)?.workoutIdentifiers == null) return
        stopTimer()
        selectEntry(index)
    }

    fun pauseWorkout() {
        // The timer job keeps running; startTimer's loop only stops counting while the phase is
        // PausedState. Returning early keeps stateBeforePause from being overwritten by
        // PausedState.
        if (state.value == WorkoutState.PausedState || state.value == WorkoutState.DoneState) return
        stateBeforePause = state.value
        state.value = WorkoutState.PausedState
    }

    fun resumeWorkout() {
        // A resume while not paused changes nothing.
        if (state.value == WorkoutState.PausedState) state.value = stateBeforePause
    }

    fun endWorkout() {
        stopTimer()
        // Throws IllegalStateException when no workout is started.
        requireSession().finishWorkout(audioManager.getPromptSummary())
        state.value = WorkoutState.DoneState
    }

    fun discardWorkout() {
        // Leaves coachIdState, exerciseInfos and weightSystem as they are; initWorkout sets them
        // again.
        stopTimer()
        audioManager.clearQueue()
        session = null
        entries = emptyList()
        entryList.value = entries
        currentIndex.value = -1
        state.value = WorkoutState.NotStartedState
    }

    /** Sets the performed reps and weight of the set at index; null leaves a value as it is. */
    fun applyPerformedValues(index: Int, reps: Int?, weight: Float?) {
        // Indices out of range or on entries without identifiers are ignored.
        val ids = entries.getOrNull(index)?.workoutIdentifiers ?: return
        val session = requireSession()
        reps?.let { session.setRepsPerformed(ids.sectionIndex, ids.cycleIndex, ids.exerciseIndex, ids.setIndex, it) }
        weight?.let { session.setWeightPerformed(ids.sectionIndex, ids.cycleIndex, ids.exerciseIndex, ids.setIndex, it) }
        // Rebuilds only this entry's UI info from the updated set and emits its index on
        // changedIndex.
        refreshEntry(index)
    }

    fun recordSetFeedback(index: Int, feedback: DeltaSetUserFeedback) {
        val ids = entries.getOrNull(index)?.workoutIdentifiers ?: return
        // Unlike applyPerformedValues, this leaves the entry's UI info as it is and only emits the
        // index.
        requireSession().setSetUserFeedback(ids.sectionIndex, ids.cycleIndex, ids.exerciseIndex, ids.setIndex, feedback)
        changedIndex.tryEmit(index)
    }

    /**
     * Puts exercise in place of the one at index in every cycle of its section, keeping the
     * replaced one in its swap details, and rebuilds the entries.
     */
    fun swapExercise(index: Int, exercise: Exercise, reason: SwapType?, updateHistory: Boolean) {
        val ids = entries.getOrNull(index)?.workoutIdentifiers ?: return
        val session = requireSession()
        val old = session.getExercise(ids.sectionIndex, ids.cycleIndex, ids.exerciseIndex)
        exercise.performedSwapDetails = PerformedSwapDetails(reason, old, updateHistory)
        session.replaceExercise(ids.sectionIndex, ids.exerciseIndex, exercise)
        // Remembered before the rebuild, because the new entries are new objects and the index is
        // cleared below.
        val current = currentIndex.value
        entries = WorkoutEntryBuilder.instance.buildWorkoutEntries(session.getWorkout(), exerciseInfos, weightSystem)
        entryList.value = entries
        // With the index cleared, selectEntry finds no old entry to reset and only marks the
        // rebuilt entry at the remembered position. It also queues that set's prompt again and
        // sets its phase anew.
        currentIndex.value = -1
        selectEntry(current)
    }

    fun onSensorData(event: WorkoutEvent) {
        if (event is WorkoutEvent.HeartRateUpdate) {
            // Heart rate goes into the session's log only while a session exists, but every event
            // still reaches the biometrics flow below.
            session?.addHeartRateSample(event.epochMillis, event.heartRate)
        }
        sensorEvents.tryEmit(event)
    }

    fun onVideoEvent(type: VideoEventType, detail: String?) {
        // Dropped when no workout is started.
        session?.logVideoEvent(type, detail)
    }

    private fun refreshEntry(index: Int) {
        // Returns quietly for out-of-range indices, entries without identifiers and sets the
        // session does not know.
        val entry = entries.getOrNull(index) ?: return
        val ids = entry.workoutIdentifiers ?: return
        val set = session?.findSet(ids.setId) ?: return
        val info = entry.exerciseUiDetails?.let { getExerciseInfo(it.masterId) }
        // Replaces the UI info on the same entry object, so observers learn of the change only
        // through the index emitted below.
        entry.exerciseUiInfo = WorkoutEntryBuilder.instance.createSetUiInfo(
            set, info, weightSystem, session?.getWorkout()?.metadata?.exerciseReferencePrs
        )
        changedIndex.tryEmit(index)
    }

    /** Stops the timers; the workout itself stays until the scope is closed. */
    fun release() {
        stopTimer()
    }
}
