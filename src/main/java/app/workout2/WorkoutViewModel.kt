/*
 * Presents a workout tracker to the UI and turns messages from a paired watch into tracker
 * actions. Tracker flows are exposed as LiveData. The tracker's entry state and current index are
 * also copied into two LiveData fields, and the watch handler reads those copies to choose what to
 * dispatch. Every action goes through dispatchAction, which either calls the tracker or posts a
 * one-shot Event that screens observe to open sheets. On creation the class sends the watch a
 * start timestamp and begins listening; when cleared it releases the tracker, and sends the watch
 * an exit message if the workout service is inactive.
 */
package app.workout2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.workout.audio.WorkoutState
import app.workout3.WorkoutViewModel as TrackerViewModel
import app.workout3.WorkoutAction
import com.zalvoza.core.data.model.Event
import com.zalvoza.core.data.model.workout.Workout
import com.zalvoza.core.data.model.workout.content.DeltaSet
import com.zalvoza.core.data.model.workout.content.Exercise
import com.zalvoza.core.data.model.workout.log.VideoEventType
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.core.workout.v3.ActiveWorkoutServiceV3
import com.zalvoza.shared.data.workout.WeightSystem
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.AppLogger
import app.peer.PeerRepository as WatchConnector
import workout.session.WorkoutEvent as WatchMessage

class WorkoutViewModel(
    private val workoutTracker: TrackerViewModel,
    private val watchConnector: WatchConnector,
    private val applicationScope: CoroutineScope
) : ViewModel() {

    /**
     * Eager sharing starts collecting at construction with false as the first value, so keep-awake
     * is set from the start and then follows each change in service activity.
     */
    private val watchStatus = ActiveWorkoutServiceV3.activeFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Holds the latest exerciseEntryState. It is null until the first emission, and while null a
     * manual EndSet does nothing and Play falls through to starting a timed set.
     */
    private val mutableConnectionState = MutableLiveData<WorkoutState>()
    val scope: LiveData<WorkoutState> = mutableConnectionState

    /**
     * Fed from currentIndexFlow and exposed under two names. SkipPrevious and SkipNext are ignored
     * while it is null.
     */
    private val mutableSelectedIndex = MutableLiveData<Int>()
    val selectedIndex: LiveData<Int> = mutableSelectedIndex
    val connectionState: LiveData<Int> = mutableSelectedIndex

    /**
     * Each value is the tracker flow wrapped by asLiveData, which collects only while the LiveData
     * has active observers.
     */
    val heartRate = workoutTracker.elapsedFlow.asLiveData()
    val elapsedTime = workoutTracker.restIndexFlow.asLiveData()
    val pendingSets = workoutTracker.exerciseEntryFlow.asLiveData()
    val activeSet = workoutTracker.setNumberState.asLiveData()
    val restTimer = workoutTracker.repsInputFlow.asLiveData()
    val workoutSummary = workoutTracker.timerDisplayFlow.asLiveData()
    val exerciseProgress = workoutTracker.timerEventFlow.asLiveData()
    val setProgress = workoutTracker.timerTickFlow.asLiveData()
    val workoutEntries = workoutTracker.biometricsFlow.asLiveData()
    val workoutDuration = workoutTracker.voicePromptsFlow.asLiveData()
    val label = workoutTracker.prEventFlow.asLiveData()
    val workoutState = workoutTracker.workoutStatusFlow.asLiveData()
    /**
     * These are the same LiveData instances as heartRate, pendingSets and workoutSummary, so both
     * names deliver identical values.
     */
    val timerState = heartRate
    val selectedEntry = pendingSets
    val subtitle = workoutSummary
    val detail = workoutTracker.notesFlow.asLiveData()
    val circuitTitle = workoutTracker.cycleLabelFlow.asLiveData()
    /**
     * Stays IMPERIAL until startWorkout replaces it, and only startWorkout writes it.
     */
    var weightSystem: WeightSystem = WeightSystem.IMPERIAL
        private set

    init {
        watchStatus
            .onEach { isActive ->
                workoutTracker.setKeepAwake(isActive)
            }
            .launchIn(viewModelScope)

        workoutTracker.exerciseEntryState
            .onEach { mutableConnectionState.setValue(it) }
            .launchIn(viewModelScope)

        workoutTracker.currentIndexFlow
            .onEach { mutableSelectedIndex.setValue(it) }
            .launchIn(viewModelScope)

        // Launched after the state mirrors are subscribed, so a watch message that arrives can
        // already read the mirrored state.
        sendSyncTimestamp()
        observeWatchMessages()
    }

    /**
     * An observer that attaches receives this initial Event(false) immediately, before any
     * ShowExerciseList action.
     */
    private val mutableDismissEvent = MutableLiveData<Event<Boolean>>(Event(false))
    val dismissEvent: LiveData<Event<Boolean>> = mutableDismissEvent

    /**
     * The sheet events map as follows: ShowFeedbackSheet sets navigateEvent, ShowEditSheet sets
     * syncEvent, ShowEditSetSheet sets finishEvent and ShowReplaceExerciseSheet sets errorEvent.
     * Each starts as Event(-1).
     */
    private val mutableNavigateEvent = MutableLiveData<Event<Int>>(Event(-1))
    val navigateEvent: LiveData<Event<Int>> = mutableNavigateEvent

    private val mutableSyncEvent = MutableLiveData<Event<Int>>(Event(-1))
    val syncEvent: LiveData<Event<Int>> = mutableSyncEvent

    private val mutableFinishEvent = MutableLiveData<Event<Int>>(Event(-1))
    val finishEvent: LiveData<Event<Int>> = mutableFinishEvent

    private val mutableErrorEvent = MutableLiveData<Event<Int>>(Event(-1))
    val errorEvent: LiveData<Event<Int>> = mutableErrorEvent

    /**
     * Reads through to the tracker on every access.
     */
    val workout: Workout
        get() = workoutTracker.workout

    /**
     * Tracker actions run synchronously on the caller's thread. The Show actions use setValue,
     * which must be called on the main thread; the watch handler meets this because it runs in
     * viewModelScope.
     */
    fun dispatchAction(action: WorkoutAction) {
        when (action) {
            WorkoutAction.PauseWorkout -> workoutTracker.pauseWorkout()
            WorkoutAction.ResumeWorkout -> workoutTracker.resumeWorkout()
            is WorkoutAction.CompleteSet ->
                workoutTracker.completeSet(action.setId, action.motionAnalysisTriggered)
            is WorkoutAction.ExerciseTimerExpired -> workoutTracker.onExerciseTimerExpired()
            WorkoutAction.EndWorkout -> workoutTracker.endWorkout()
            WorkoutAction.DiscardWorkout -> workoutTracker.discardWorkout()
            is WorkoutAction.ShowExerciseList -> mutableDismissEvent.setValue(Event(action.show))
            WorkoutAction.SkipRest -> workoutTracker.skipRest()
            is WorkoutAction.SkipToExercise -> workoutTracker.skipToExercise(action.exerciseIndex)
            is WorkoutAction.StartTimedSet -> workoutTracker.startTimedExercise(action.dictate)
            is WorkoutAction.ShowEditSetSheet -> mutableFinishEvent.setValue(Event(action.exerciseIndex))
            is WorkoutAction.EditExercise -> workoutTracker.applyPerformedValues(action.index, action.reps, action.weight)
            is WorkoutAction.ShowEditSheet -> mutableSyncEvent.setValue(Event(action.exerciseIndex))
            is WorkoutAction.ShowReplaceExerciseSheet -> mutableErrorEvent.setValue(Event(action.exerciseIndex))
            is WorkoutAction.ReplaceExercise -> workoutTracker.swapExercise(action.index, action.exercise, action.reason, action.updateHistory)
            is WorkoutAction.ShowFeedbackSheet -> mutableNavigateEvent.setValue(Event(action.exerciseIndex))
            is WorkoutAction.UpdateExerciseFeedback -> workoutTracker.recordSetFeedback(action.index, action.deltaSetUserFeedback)
        }
    }

    /**
     * Runs in viewModelScope, so the send is cancelled if the ViewModel is cleared first.
     */
    private fun sendSyncTimestamp() {
        viewModelScope.launch {
            watchConnector.sendMessage(WatchMessage.StartActivity(Instant.now().toEpochMilli()))
        }
    }

    /**
     * Turns the messages coming from the watch into workout actions.
     */
    private fun observeWatchMessages() {
        viewModelScope.launch {
            // collectLatest cancels work on a previous message that is still suspended when a new
            // one arrives.
            watchConnector.phoneData.collectLatest { message ->
                AppLogger.log("Received watch action: $message")
                when (message) {
                    is WatchMessage.EndSet -> {
                        // Motion-triggered ends count only during a reps exercise and carry the
                        // watch's setId. For example, the same message during TimedRestState is
                        // dropped.
                        if (message.motionAnalysisTriggered) {
                            if (mutableConnectionState.value is WorkoutState.RepsExerciseState) {
                                dispatchAction(WorkoutAction.CompleteSet(message.setId, true))
                            }
                        } else {
                            // A manual end means different things by state: it skips rest, expires
                            // the exercise timer, or completes the current set with a null id.
                            when (mutableConnectionState.value) {
                                is WorkoutState.TimedRestState -> dispatchAction(WorkoutAction.SkipRest)
                                is WorkoutState.TimedExerciseState -> dispatchAction(WorkoutAction.ExerciseTimerExpired)
                                is WorkoutState.RepsExerciseState, is WorkoutState.TrackingState ->
                                    dispatchAction(WorkoutAction.CompleteSet(null, false))
                                else -> Unit
                            }
                        }
                    }
                    WatchMessage.Play -> {
                        // Play acts as resume only when paused. In any other state it starts a
                        // timed set without dictation.
                        if (mutableConnectionState.value is WorkoutState.PausedState) {
                            dispatchAction(WorkoutAction.ResumeWorkout)
                        } else {
                            dispatchAction(WorkoutAction.StartTimedSet(false))
                        }
                    }
                    WatchMessage.Pause -> dispatchAction(WorkoutAction.PauseWorkout)
                    // The previous-section index is computed from the current index, and the
                    // tracker then jumps to that index.
                    WatchMessage.SkipPrevious -> {
                        mutableSelectedIndex.value?.let {
                            dispatchAction(WorkoutAction.SkipToExercise(getExerciseRepCount(it)))
                        }
                    }
                    // Jumps to the next incomplete index found from the current one.
                    WatchMessage.SkipNext -> {
                        mutableSelectedIndex.value?.let {
                            dispatchAction(WorkoutAction.SkipToExercise(getExerciseSetCount(it)))
                        }
                    }
                    is WatchMessage.HeartRateUpdate, is WatchMessage.CaloriesUpdate -> workoutTracker.onSensorData(message)
                    is WatchMessage.RepAnalysisUpdate ->
                        AppLogger.log("Rep analysis came back: ${message.repAnalysisResponse}")
                    is WatchMessage.EditSet -> {
                        // A negative result means the set was not found, and then no edit is
                        // dispatched.
                        workoutTracker.findExerciseIndex(message.setId)
                            .takeIf { it > -1 }
                            ?.let { dispatchAction(WorkoutAction.EditExercise(it, message.reps, message.weight)) }
                    }
                    // The remaining messages need no handling on the phone
                    else -> Unit
                }
            }
        }
    }

    fun addVideoEvent(
        type: VideoEventType,
        detail: String?,
    ) {
        workoutTracker.onVideoEvent(type, detail)
    }

    /**
     * Has the same effect as addVideoEvent.
     */
    fun recordEvent(type: VideoEventType, detail: String?) = addVideoEvent(type, detail)

    /**
     * The weightSystem property already generates a JVM getter named getWeightSystem, so this
     * function needs a different JVM name to avoid the clash.
     */
    @JvmName("currentWeightSystem")
    fun getWeightSystem(): WeightSystem = weightSystem

    /**
     * Returns canEditSet's result unchanged.
     */
    fun isExerciseDone(index: Int): Boolean = workoutTracker.canEditSet(index)

    /**
     * If the workout service isn't running, tells the watch the workout is closed;
     * the tracker is released in any case.
     */
    fun endWorkoutIfInactive() {
        // Reads the service flow's current value at call time rather than watchStatus. Exit is
        // sent on applicationScope because viewModelScope is already cancelled when onCleared
        // runs.
        if (!ActiveWorkoutServiceV3.activeFlow.value) {
            workoutTracker.setKeepAwake(false)
            applicationScope.launch {
                watchConnector.sendMessage(WatchMessage.Exit)
            }
        }
        // Runs whether or not the service is active.
        workoutTracker.release()
    }

    override fun onCleared() {
        super.onCleared()
        // The only caller in this class, so the tracker is released exactly when the ViewModel is
        // cleared.
        endWorkoutIfInactive()
    }

    fun startWorkout(
        userId: String,
        coachId: String,
        workout: Workout,
        weightSystem: WeightSystem,
        workoutExerciseInfoList: List<ExerciseInfo>,
    ) {
        // Stored before initWorkout so that getWeightSystem agrees with the unit passed to the
        // tracker.
        this.weightSystem = weightSystem
        workoutTracker.initWorkout(
            userId,
            coachId,
            workout,
            weightSystem,
            workoutExerciseInfoList,
        )
    }

    /**
     * Forwards to the tracker with no caching here.
     */
    fun getDeltaSet(setId: String): DeltaSet = workoutTracker.getDeltaSet(setId)

    /**
     * The block, exercise and set indexes are passed to the tracker unchanged.
     */
    fun getExercise(
        blockIndex: Int,
        exerciseIndex: Int,
        setIndex: Int,
    ): Exercise = workoutTracker.getExercise(blockIndex, exerciseIndex, setIndex)

    fun getExerciseEntry(index: Int): ExerciseEntry =
        workoutTracker.getExerciseEntry(index)

    fun getExerciseInfo(masterId: String): ExerciseInfo? =
        workoutTracker.getExerciseInfo(masterId)

    /**
     * Returns findNextIncompleteIndex for the index. SkipNext uses the result as the target
     * exercise index.
     */
    fun getExerciseSetCount(index: Int): Int =
        workoutTracker.findNextIncompleteIndex(index)

    /**
     * Returns findPreviousSectionIndex for the index. SkipPrevious uses the result as the target
     * exercise index.
     */
    fun getExerciseRepCount(index: Int): Int =
        workoutTracker.findPreviousSectionIndex(index)

}
