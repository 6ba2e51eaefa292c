/*
 * Keeps a private copy of a workout and records a session on it: the selected set, its timings,
 * reps, weight and PR flags, heart-rate samples, and a timestamped list of video, network, watch
 * and audio events. The Instant fields are shared between methods, so one set runs startRest,
 * selectSet, recordSetPr and then completeSet, and completeSet turns those stamps into seconds.
 * completeSet also saves the whole workout as JSON to AppPrefs after every set. finishWorkout
 * builds the log and tech summaries from the gathered state and returns the same instance that
 * getWorkout exposes.
 */
package app.workout.audio

import android.content.Context
import app.core.AppPrefs
import app.time.DurationFormatter
import com.zalvoza.core.data.model.workout.ExercisePrCache
import com.zalvoza.core.data.model.workout.Workout
import com.zalvoza.core.data.model.workout.WorkoutMetadata
import com.zalvoza.core.data.model.workout.content.DeltaSet
import com.zalvoza.core.data.model.workout.content.DeltaSetUserFeedback
import com.zalvoza.core.data.model.workout.content.Exercise
import com.zalvoza.core.data.model.workout.content.toRepcognitionResponse
import com.zalvoza.core.data.model.workout.log.AudioPromptMetadata
import com.zalvoza.core.data.model.workout.log.AudioPromptSummary
import com.zalvoza.core.data.model.workout.log.AudioPromptType
import com.zalvoza.core.data.model.workout.log.BiometricSamples
import com.zalvoza.core.data.model.workout.log.HeartRateSample
import com.zalvoza.core.data.model.workout.log.LogSummary
import com.zalvoza.core.data.model.workout.log.LogSummaryMetrics
import com.zalvoza.core.data.model.workout.log.NetworkConnectivityEventType
import com.zalvoza.core.data.model.workout.log.StabilityEvent
import com.zalvoza.core.data.model.workout.log.StabilityEventCategory
import com.zalvoza.core.data.model.workout.log.TechSummary
import com.zalvoza.core.data.model.workout.log.VideoEventMetadata
import com.zalvoza.core.data.model.workout.log.VideoEventType
import com.zalvoza.core.data.model.workout.log.WatchEventMetadata
import com.zalvoza.shared.data.workout.RepAnalysisResponse
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.TimeZone
import java.util.UUID
import logging.AppLogger
import wear.model.WearNode

class WorkoutSession(
    workout: Workout,
    private val context: Context,
) {
    /**
     * All methods read and write this copy, and getWorkout and finishWorkout return this same
     * instance.
     */
    private val workout = workout.copy()
    private var currentSet: DeltaSet? = null
    private var performanceValue: Int? = null
    private val stabilityEvents: MutableList<StabilityEvent> = mutableListOf()
    private var biometricSamples: BiometricSamples? = null
    private var logSummaryMetrics: LogSummaryMetrics? = null
    private var logSummary: LogSummary? = null
    private var techSummary: TechSummary? = null
    /**
     * Every timestamp starts at construction time, so a duration whose start or end was never
     * stamped is measured from construction or comes out as zero.
     */
    private var startTime: Instant = DurationFormatter.now()
    private var endTime: Instant = DurationFormatter.now()
    private var setStartTime: Instant = DurationFormatter.now()
    private var setEndTime: Instant = DurationFormatter.now()
    private var restStartTime: Instant = DurationFormatter.now()
    private var restEndTime: Instant = DurationFormatter.now()
    private var markTime: Instant = DurationFormatter.now()
    /**
     * Next value handed out by completeSet; init raises it past every performanceIndex already
     * stored in the workout.
     */
    private var performanceIndex: Int = 0
    private var exercisePrs: MutableSet<ExercisePrCache>?

    init {
        // A fresh log id for each session, replacing any id the incoming workout already had.
        this.workout.logId = UUID.randomUUID().toString()
        // Inside init, plain workout is the constructor argument, so the start and end dates come
        // from its existing log summary when present and from now otherwise.
        val log = LogSummary(
            workout.logSummary?.dateStarted ?: DurationFormatter.now(),
            workout.logSummary?.dateEnded ?: DurationFormatter.now(),
            null,
            null,
            biometricSamples?.createHeartRateSamples(
                workout.logSummary?.dateStarted ?: DurationFormatter.now(),
                workout.logSummary?.dateEnded ?: DurationFormatter.now()
            ),
            null,
            null
        )
        this.workout.logSummary = log

        // The session clock starts at the carried-over start date, so finishWorkout measures
        // duration from it rather than from construction.
        startTime = this.workout.logSummary?.dateStarted ?: DurationFormatter.now()

        // Example: stored indices 0, 3 and null leave performanceIndex at 4, so the next completed
        // set gets 4 and the one after gets 5; null indices are skipped.
        for (section in this.workout.sections) {
            for (cycle in section.cycles) {
                for (exercise in cycle.exercises) {
                    for (set in exercise.sets) {
                        val pi = set.performanceIndex?.toInt()
                        if (pi != null && pi >= performanceIndex) {
                            performanceIndex = pi + 1
                        }
                    }
                }
            }
        }

        // Ensures metadata exists and holds a PR set before exercisePrs is read below.
        if (this.workout.metadata == null) {
            this.workout.metadata = WorkoutMetadata(dateCreated = DurationFormatter.now())
        }
        if (this.workout.metadata?.exerciseReferencePrs == null) {
            this.workout.metadata?.exerciseReferencePrs = mutableSetOf()
        }
        // exercisePrs refers to the metadata set itself, so updateExercisePr edits the workout's
        // stored PRs directly.
        this.exercisePrs = this.workout.metadata?.exerciseReferencePrs as MutableSet<ExercisePrCache>?

        this.workout.techSummary?.events?.let { this.stabilityEvents.addAll(it) }
    }

    fun getWorkout(): Workout {
        return workout
    }

    /**
     * Both indices must be valid in every cycle of the section, or the list access throws. A set
     * chosen earlier through selectSet still points at the replaced exercise's set, so call
     * selectSet again before completeSet.
     */
    fun replaceExercise(sectionIndex: Int, exerciseIndex: Int, newExercise: Exercise) {
        // Replace the exercise across all cycles in a section, each cycle with its own copy of the
        // sets, so what is recorded in one cycle stays in that cycle.
        workout.sections[sectionIndex].cycles.forEach { cycle ->
            val mutableExercises = cycle.exercises.toMutableList()
            mutableExercises[exerciseIndex] = newExercise.copy(sets = newExercise.sets.map { it.copy() })
            cycle.exercises = mutableExercises
        }
    }

    /**
     * Rest runs from here to the next completeSet, which stamps restEndTime; a call at 10:00:00
     * with completion at 10:01:30 gives restPerformed 90.
     */
    fun startRest() {
        restStartTime = DurationFormatter.now()
        restEndTime = DurationFormatter.now()
    }

    /**
     * Throws if any index is out of range. Both set stamps are reset, so without a later
     * recordSetPr the set's timePerformed is 0.
     */
    fun selectSet(sectionIndex: Int, cycleIndex: Int, exerciseIndex: Int, setIndex: Int) {
        currentSet = workout.sections[sectionIndex].cycles[cycleIndex].exercises[exerciseIndex].sets[setIndex]
        setStartTime = DurationFormatter.now()
        setEndTime = DurationFormatter.now()
    }

    fun completeSet() {
        // Does nothing until selectSet has chosen a set.
        if (currentSet == null) return
        restEndTime = DurationFormatter.now()
        // Reps and weight that were never recorded fall back to their targets, so a set finished
        // with no input is logged with its target values.
        currentSet!!.repsPerformed = currentSet!!.repsPerformed ?: currentSet!!.repsTarget
        currentSet!!.weightPerformed = currentSet!!.weightPerformed ?: currentSet!!.weightTarget
        // Post-increment: this set gets the current counter and the next completed set gets one
        // more.
        currentSet!!.performanceIndex = performanceIndex++
        currentSet!!.setStartDate = setStartTime
        currentSet!!.setEndDate = setEndTime
        // Whole seconds between selectSet and recordSetPr, truncated, so 65.8 seconds becomes 65.
        currentSet!!.timePerformed = ChronoUnit.SECONDS.between(setStartTime, setEndTime).toInt()
        currentSet!!.restPerformed =
            ChronoUnit.SECONDS.between(restStartTime, restEndTime).toInt()
        // The full workout is saved to preferences after every completed set, not only at the end.
        AppPrefs.setLastWorkoutLog(context, workout.asJsonString())
    }

    /**
     * Null input is ignored; only the first set whose setLogID equals the response's setLogId is
     * updated, and then the search stops.
     */
    fun applyRepAnalysis(repAnalysisDto: RepAnalysisResponse?) {
        AppLogger.d("Received new repAnalysisDto")
        repAnalysisDto?.let {
            for (section in workout.sections) {
                for (cycle in section.cycles) {
                    for (exercise in cycle.exercises) {
                        for (set in exercise.sets) {
                            if (set.setLogID == repAnalysisDto.setLogId) {
                                set.repcognitionResponse =
                                    repAnalysisDto.toRepcognitionResponse()
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    fun setSetUserFeedback(
        sectionIndex: Int,
        cycleIndex: Int,
        exerciseIndex: Int,
        setIndex: Int,
        deltaSetUserFeedback: DeltaSetUserFeedback
    ) {
        workout.sections[sectionIndex].cycles[cycleIndex].exercises[exerciseIndex].sets[setIndex].deltaSetUserFeedback =
            deltaSetUserFeedback
    }

    fun setPerformanceValue(value: Int) {
        performanceValue = value
    }

    /**
     * Writes by position rather than through currentSet, so it can change any set; a value written
     * before completeSet is kept there instead of the target.
     */
    fun setRepsPerformed(
        sectionIndex: Int,
        cycleIndex: Int,
        exerciseIndex: Int,
        setIndex: Int,
        reps: Int
    ) {
        workout.sections[sectionIndex].cycles[cycleIndex].exercises[exerciseIndex].sets[setIndex].repsPerformed =
            reps
    }

    fun setWeightPerformed(
        sectionIndex: Int,
        cycleIndex: Int,
        exerciseIndex: Int,
        setIndex: Int,
        weight: Float
    ) {
        workout.sections[sectionIndex].cycles[cycleIndex].exercises[exerciseIndex].sets[setIndex].weightPerformed =
            weight
    }

    /**
     * Timestamps are whole epoch seconds converted to Float, the form every event logger in this
     * class uses.
     */
    fun logVideoEvent(type: VideoEventType, workoutVideoId: String?) {
        stabilityEvents.add(
            StabilityEvent(
                StabilityEventCategory.VIDEO,
                DurationFormatter.now().epochSecond.toFloat(),
                type.text,
                VideoEventMetadata(workoutVideoId)
            )
        )
    }

    fun logNetworkEvent(type: NetworkConnectivityEventType) {
        stabilityEvents.add(
            StabilityEvent(
                StabilityEventCategory.NETWORK,
                DurationFormatter.now().epochSecond.toFloat(),
                type.text,
                null
            )
        )
    }
    /**
     * A null node logs disconnected, and a node whose isConnected returns false logs reachable.
     */
    fun logWatchConnectivity(watchNode: WearNode?) {
        //status will receive "connected", "reachable", or "disconnected"
        val status = when {
            watchNode == null -> "disconnected"
            watchNode.isConnected() -> "connected"
            else -> "reachable"
        }

        val event = StabilityEvent(
            StabilityEventCategory.WATCH,
            DurationFormatter.now().epochSecond.toFloat(),
            status,
            WatchEventMetadata("phone")
        )
        stabilityEvents.add(event)
    }

    /**
     * The first entry with the same exerciseMasterId is removed before the new one is added, so a
     * new PR overwrites the old one for that exercise. Nothing happens if exercisePrs is null.
     */
    fun updateExercisePr(exercisePrCache: ExercisePrCache) {
        exercisePrs?.firstOrNull { it.exerciseMasterId == exercisePrCache.exerciseMasterId }
            ?.let { exercisePrs?.remove(it) }
        exercisePrs?.add(exercisePrCache)
    }

    fun addAudioPrompt(type: AudioPromptType, text: String) {
        stabilityEvents.add(
            StabilityEvent(
                StabilityEventCategory.AUDIO,
                DurationFormatter.now().epochSecond.toFloat(),
                type.text,
                AudioPromptMetadata(text)
            )
        )
    }

    /**
     * The container is created on the first call even when the sample is then dropped, so a
     * session with only zero readings has biometricSamples with an empty list, and watchUsed in
     * finishWorkout stays false. The timestamp is read as epoch milliseconds.
     */
    fun addHeartRateSample(timestamp: Long, heartRate: Int) {
        if (biometricSamples == null) {
            biometricSamples = BiometricSamples(
                mutableListOf(),
                mutableListOf()
            )
        }
        // Samples with a zero heart rate or zero timestamp are ignored.
        if (heartRate == 0) return
        if (timestamp == 0L) return
        (biometricSamples?.samples as? MutableList<HeartRateSample>)?.add(
            HeartRateSample(
                Instant.ofEpochMilli(timestamp),
                heartRate.toLong()
            )
        )
    }

    /**
     * Stamps the end of the set's active time before completeSet reads it; without a selected set
     * the flags are skipped, but setEndTime is still updated.
     */
    fun recordSetPr(pr: Boolean, prNew: Boolean) {
        setEndTime = DurationFormatter.now()
        currentSet?.let {
            it.pr = pr
            it.prNew = prNew
        }
    }

    fun finishWorkout(audioPromptSummary: AudioPromptSummary?): Workout {
        endTime = DurationFormatter.now()
        // Example: estimatedDurationMin 45 gives durationExpected 2700 seconds, set beside the
        // measured seconds from startTime to now.
        val duration = ChronoUnit.SECONDS.between(startTime, endTime).toInt()
        val durationExpected = workout.estimatedDurationMin * 60
        logSummaryMetrics = LogSummaryMetrics(
            duration,
            durationExpected,
            null,
            null,
            performanceValue?.toFloat(),
            null,
            null,
            null,
            null,
            null,
            null
        )
        // Heart-rate samples are built for the session window from startTime to endTime.
        logSummary = LogSummary(
            startTime,
            endTime,
            null,
            null,
            biometricSamples?.createHeartRateSamples(startTime, endTime),
            logSummaryMetrics,
            null
        )
        workout.logSummary = logSummary
        
        // watchUsed is true only if at least one non-zero sample was recorded; the offset is the
        // default time zone's raw offset in seconds, and events is the stabilityEvents list
        // itself.
        techSummary = TechSummary(
            context.packageManager.getPackageInfo("com.zalvoza.lorlera", 0).versionName,
            audioPromptSummary = audioPromptSummary,
            watchUsed = biometricSamples?.samples?.isNotEmpty() == true,
            timezoneOffsetSeconds = TimeZone.getDefault().rawOffset / 1000,
            events = stabilityEvents,
        )
        workout.techSummary = techSummary
        AppLogger.d("Submitting the following log at the end of the workout\n: $workout")
        return workout
    }

    /**
     * Returns the object held in the workout, so changes to it alter the session's workout.
     */
    fun getExercise(sectionIndex: Int, cycleIndex: Int, exerciseIndex: Int): Exercise {
        return workout.sections[sectionIndex].cycles[cycleIndex].exercises[exerciseIndex]
    }

    /**
     * For each set, a setId match is checked before a setLogId match, and the first set matching
     * either wins. A null setLogId never matches, because sets without a setLogID are skipped for
     * that test; findSet(null, "x") returns the first set whose setLogID is x.
     */
    fun findSet(setId: String?, setLogId: String? = null): DeltaSet? {
        for (section in workout.sections) {
            for (cycle in section.cycles) {
                for (exercise in cycle.exercises) {
                    for (set in exercise.sets) {
                        if (setId != null && set.setID == setId) {
                            return set
                        }
                        if (set.setLogID != null && set.setLogID == setLogId) {
                            return set
                        }
                    }
                }
            }
        }
        return null
    }
}
