/*
 * Moves health data between the app and Health Connect in both directions. It reads step counts,
 * exercise sessions, calories and heart rate, and writes a finished workout back as a session
 * record, a total-calories record and a heart-rate record. Each public entry point checks,
 * directly or through readDailySteps, one of the companion-object permission sets against the live
 * SDK status, and returns empty, zero or nothing when that check fails. Sync runs syncWorkouts →
 * getProcessedExternalLogIds → fetchWorkouts → buildWorkout for each new session → uploadWorkouts.
 * The server's processed ids and dates decide which sessions count as new, and most failures are
 * logged and reported to analyticsRepository rather than rethrown.
 */
package app.healthsync

import androidx.health.connect.client.records.metadata.Metadata
import android.content.Context
import android.widget.Toast
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import app.core.AppPrefs
import app.flow2.catchErrors
import logging.AppLogger
import app.time.DateFormatter
import app.time.DurationFormatter
import com.zalvoza.core.data.model.dailymetrics.StepsLog
import com.zalvoza.core.data.model.workout.Workout
import com.zalvoza.core.data.model.workout.WorkoutMetadata
import com.zalvoza.core.data.model.workout.log.BiometricSamples
import com.zalvoza.core.data.model.workout.log.Biometrics
import com.zalvoza.core.data.model.workout.log.CardioMetrics
import com.zalvoza.core.data.model.workout.log.LogSummary
import com.zalvoza.core.data.model.workout.log.LogSummaryMetrics
import com.zalvoza.core.data.model.workout.log.ProcessedExternalLogIdsResponse
import com.zalvoza.core.data.model.workout.log.SyncExternalLogsRequest
import com.zalvoza.core.data.model.workout.log.TechSummary
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord

/**
 * The context is used for the Health Connect client, the SDK status check, the stored user id, the
 * package manager lookup and the toasts shown on upload.
 */
class HealthSyncManager(
    private val context: Context,
    private val analyticsRepository: AnalyticsTracker,
    private val coPilotRepository: CoPilotRepository,
) {

    /**
     * The client is created lazily on first use. In the shown callers, that first use always comes
     * after one of the permission helpers has confirmed the SDK status.
     */
    private val healthClient: androidx.health.connect.client.HealthConnectClient by lazy { androidx.health.connect.client.HealthConnectClient.getOrCreate(context) }

    /**
     * Checks that the steps read permission is granted, using stepsWritePermissions.
     * readDailySteps and readStepsForDate call it before they aggregate. Any exception from the
     * permission controller is logged and reported, and the method then returns false.
     */
    suspend fun hasStepsPermission(): Boolean {
        // 3: Health Connect SDK is available
        if (androidx.health.connect.client.HealthConnectClient.getSdkStatus(context) == 3) {
            return try {
                healthClient.permissionController.getGrantedPermissions().containsAll(stepsWritePermissions) ?: false
            } catch (e: Exception) {
                AppLogger.error(e)
                analyticsRepository.logException(e)
                false
            }
        } else {
            return false
        }
    }

    /**
     * Checks the ExerciseSessionRecord read permission in exerciseSyncPermissions. syncWorkouts
     * uses it as its gate before it reads sessions from the store.
     */
    private suspend fun hasExerciseWritePermission(): Boolean {
        if (androidx.health.connect.client.HealthConnectClient.getSdkStatus(context) != 3) return false
        return try {
            healthClient.permissionController.getGrantedPermissions().containsAll(exerciseSyncPermissions)
        } catch (e: Exception) {
            AppLogger.error(e)
            analyticsRepository.logException(e)
            false
        }
    }

    /**
     * Checks the ExerciseSessionRecord write permission in exerciseInsertPermissions.
     * insertWorkoutIntoHealthConnect uses it as its gate.
     */
    private suspend fun hasExerciseReadPermission(): Boolean {
        if (androidx.health.connect.client.HealthConnectClient.getSdkStatus(context) != 3) return false
        return try {
            healthClient.permissionController.getGrantedPermissions().containsAll(exerciseInsertPermissions)
        } catch (e: Exception) {
            AppLogger.error(e)
            analyticsRepository.logException(e)
            false
        }
    }

    /**
     * Checks the TotalCaloriesBurnedRecord write permission. The granted set is fetched again on
     * each call, so a permission revoked in settings takes effect on the next insert.
     */
    private suspend fun hasCaloriesPermission(): Boolean {
        if (androidx.health.connect.client.HealthConnectClient.getSdkStatus(context) != 3) return false
        return try {
            healthClient.permissionController.getGrantedPermissions().containsAll(caloriesInsertPermissions)
        } catch (e: Exception) {
            AppLogger.error(e)
            analyticsRepository.logException(e)
            false
        }
    }

    /**
     * Checks the HeartRateRecord write permission before insertHeartRateSamples builds its record.
     */
    private suspend fun hasHeartRatePermission(): Boolean {
        if (androidx.health.connect.client.HealthConnectClient.getSdkStatus(context) != 3) return false
        return try {
            healthClient.permissionController.getGrantedPermissions().containsAll(heartRateInsertPermissions)
        } catch (e: Exception) {
            AppLogger.error(e)
            analyticsRepository.logException(e)
            false
        }
    }

    /**
     * Syncs sessions only after the exercise read permission passes. Each early return below ends
     * the sync silently, and no request is sent to the server.
     */
    suspend fun syncWorkouts() {
        if (!hasExerciseWritePermission()) return

        analyticsRepository.logEvent("syncing_health_connect", null)

        // The server is asked about logs from seven days back. fetchWorkouts reads the same
        // seven-day window, so the processed ids and the local sessions cover matching periods.
        val sevenDaysAgo = DurationFormatter.WeekCalculator.now().minus(7, ChronoUnit.DAYS) ?: return

        val currentWeekStart = DateFormatter.toDateString(sevenDaysAgo) ?: return
        // Without a stored user id there is nothing to attribute the upload to, so the sync stops
        // here.
        val userId = AppPrefs.getUserId(context) ?: return

        // Errors in this flow are only logged by the catchErrors handler, and they do not reach
        // the caller.
        val workoutsFlow = coPilotRepository.getProcessedExternalLogIds(userId, currentWeekStart)
            .catchErrors { e ->
                AppLogger.warn("Error requesting information about sync'd workouts: $e")
            }

        workoutsFlow.collect {
            try {
                // A null response or allowSync set to false skips this emission entirely. The
                // server can therefore turn syncing off without any change in the app.
                val response = it.data as ProcessedExternalLogIdsResponse?
                if (response == null || !response.allowSync) return@collect

                val externalWorkoutIds = response.externalLogIds
                val externalWorkoutDates =
                    response.datesStarted.map { dateStarted -> DateFormatter.toLocalDate(dateStarted) }

                // The upload request is sent only when at least one new session was built.
                val workouts = fetchWorkouts(externalWorkoutIds, externalWorkoutDates)
                if (workouts.isNotEmpty()) uploadWorkouts(userId, workouts)
            } catch (ignored: CancellationException) {

            }
        }
    }

    /**
     * Returns exactly seven entries, today first and six days back last, unless the steps
     * permission is missing, in which case the list is empty. A failed aggregate for a day is
     * recorded as 0 steps rather than being dropped.
     */
    suspend fun readDailySteps(): List<StepsLog> {
        if (!hasStepsPermission()) return listOf()

        analyticsRepository.logEvent("syncing_steps", null)

        val weeklySteps = mutableListOf<StepsLog>()
        // daySinceToday 0 is today and 6 is six days earlier. Each pass queries the range that
        // WeekCalculator.startOf and endOf return for that date.
        for (daySinceToday in 0..6) {
            val sinceDate = LocalDate.now().minusDays(daySinceToday.toLong())

            val from = DurationFormatter.WeekCalculator.startOf(sinceDate)
            val to = DurationFormatter.WeekCalculator.endOf(sinceDate)

            val steps = readStepsCount(from, to) ?: 0

            AppLogger.info("$from $to --> $steps")

            weeklySteps += StepsLog(sinceDate, steps.toInt())
        }

        return weeklySteps
    }

    /**
     * Works the same way as a single pass of readDailySteps, but for one caller-chosen date. It
     * returns a one-element list, or an empty list when the permission is missing.
     */
    suspend fun readStepsForDate(date: LocalDate): List<StepsLog> {
        if (!hasStepsPermission()) return listOf()

        val from = DurationFormatter.WeekCalculator.startOf(date)
        val to = DurationFormatter.WeekCalculator.endOf(date)

        val steps = readStepsCount(from, to) ?: 0

        AppLogger.info("$from $to --> $steps")

        return listOf(StepsLog(date, steps.toInt()))
    }

    /**
     * Sums StepsRecord.COUNT_TOTAL over [from, to] with a single aggregate call. It returns null
     * both when the metric has no value and when the call throws; the exception case is logged and
     * reported first.
     */
    private suspend fun readStepsCount(from: Instant, to: Instant): Long? {
        try {
            val response = healthClient.aggregate(
                androidx.health.connect.client.request.AggregateRequest(
                    setOf(StepsRecord.COUNT_TOTAL),
                    androidx.health.connect.client.time.TimeRangeFilter.between(from, to)
                )
            )
            return response?.get(StepsRecord.COUNT_TOTAL)
        } catch (e: Exception) {
            AppLogger.error(e)
            analyticsRepository.logException(e)
        }
        return null
    }

    /**
     * Writes one manual-entry exercise session that spans the workout's start and end times.
     * Nothing is written if the workout has no logSummary.
     */
    suspend fun insertWorkoutIntoHealthConnect(
        workout: Workout,
    ) {
        if (!hasExerciseReadPermission()) return

        val logSummary = workout.logSummary ?: return

        // 70: exercise type code of the inserted session
        val session = ExerciseSessionRecord(
            logSummary.dateStarted, ZoneId.systemDefault().rules.getOffset(logSummary.dateStarted),
            logSummary.dateEnded, ZoneId.systemDefault().rules.getOffset(logSummary.dateEnded),
            Metadata.manualEntry(),
            70,
            workout.name,
            workout.notesTrainer,
        )

        try {
            val records = listOf(session)
            healthClient.insertRecords(records)
        } catch (e: Exception) {
            AppLogger.error(e)
            analyticsRepository.logMessage("Failed to insert workout into Health Connect: $logSummary")
            analyticsRepository.logException(e)
        }
    }

    /**
     * Copies each stored heart-rate sample into a HeartRateRecord sample. The record is bounded by
     * the workout's start and end times and offset rules, and any missing link in the logSummary →
     * biometrics → heartrate chain causes a silent return.
     */
    suspend fun insertHeartRateSamples(workout: Workout) {
        if (!hasHeartRatePermission()) return

        val logSummary = workout.logSummary ?: return
        val biometrics = logSummary.biometrics ?: return
        val heartrate = biometrics.heartrate ?: return

        val samples = mutableListOf<HeartRateRecord.Sample>()
        heartrate.samples?.forEach { sample ->
            samples.add(HeartRateRecord.Sample(
                sample.time,
                sample.beatsPerMinute
            ))
        }

        // No record is written when there are no samples, including when heartrate.samples is
        // null.
        if (samples.isEmpty()) return

        val record = HeartRateRecord(
            logSummary.dateStarted, ZoneId.systemDefault().rules.getOffset(logSummary.dateStarted),
            logSummary.dateEnded, ZoneId.systemDefault().rules.getOffset(logSummary.dateEnded),
            samples,
            Metadata.manualEntry()
        )

        try {
            healthClient.insertRecords(listOf(record))
        } catch (e: Exception) {
            AppLogger.error(e)
            analyticsRepository.logMessage("Failed to insert total calories into Health Connect: $logSummary")
            analyticsRepository.logException(e)
        }
    }

    /**
     * Writes the workout's calorie metric as one TotalCaloriesBurnedRecord in kilocalories,
     * covering the whole workout span.
     */
    suspend fun insertTotalCalories(workout: Workout) {
        if (!hasCaloriesPermission()) return

        val logSummary = workout.logSummary ?: return
        val logSummaryCals = logSummary.metrics?.calories ?: return

        // A NaN calorie value is dropped here, so it never reaches Energy.kilocalories.
        if (logSummaryCals.isNaN()) return

        val totalCalories = TotalCaloriesBurnedRecord(
            logSummary.dateStarted, ZoneId.systemDefault().rules.getOffset(logSummary.dateStarted),
            logSummary.dateEnded, ZoneId.systemDefault().rules.getOffset(logSummary.dateEnded),
            androidx.health.connect.client.units.Energy.kilocalories(logSummaryCals.toDouble()), Metadata.manualEntry())

        try {
            healthClient.insertRecords(listOf(totalCalories))
        } catch (e: Exception) {
            AppLogger.error(e)
            analyticsRepository.logMessage("Failed to insert total calories into Health Connect: $logSummary")
            analyticsRepository.logException(e)
        }
    }

    /**
     * Averages the seven daily totals, and days without data count as 0. For example, daily counts
     * of 1000 through 7000 average to 4000.0. With no permission the list is empty, average()
     * gives NaN, and the method returns 0.
     */
    suspend fun getAverageDailySteps(): Float {
        val dailySteps = readDailySteps()

        return dailySteps.map {
            AppLogger.info("it: $it")
            it.totalSteps
        }.average()
            .toFloat()
            .let { if (it.isNaN()) 0f else it }
    }

    /**
     * Sends all new workouts in one syncExternalLogs request. For each emission of the result, it
     * toasts the count, refreshes the server's workouts for today and the six days before, and
     * logs the response.
     */
    private suspend fun uploadWorkouts(userId: String, workouts: List<Workout>) {
        val workoutUploadFlow = coPilotRepository.syncExternalLogs(
            SyncExternalLogsRequest(workouts).asJson()
        ).catchErrors { e ->
            AppLogger.warn("Error uploading workouts: $e")
        }
        workoutUploadFlow.collect {
            try {
                // A Toast has to be shown from a thread with a Looper, so the call switches to the
                // main dispatcher.
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        context,
                        "Successfully uploaded ${workouts.size} workouts.",
                        Toast.LENGTH_LONG
                    ).show()
                }
                withContext(Dispatchers.IO) {
                    coPilotRepository.getWorkouts(
                        userId,
                        LocalDate.now().minusDays(6),
                        LocalDate.now()
                    )
                }
                AppLogger.info("Successfully uploaded ${workouts.size} workouts: $it")
            } catch (e: CancellationException) {
            }
        }
    }

    /**
     * Builds an upload-ready Workout from a session. It reads total calories, active calories and
     * heart-rate samples over the session's exact time span. The workout gets a fresh random GUID,
     * and the session's metadata id is stored in googleFitId so the server can report it back as
     * processed.
     */
    private suspend fun buildWorkout(session: ExerciseSessionRecord): Workout {
        val kCalories = readTotalCalories(session.startTime, session.endTime)
        val biometrics = readBiometrics(session.startTime, session.endTime)
        val activeCalories = readActiveCalories(session.startTime, session.endTime)
        // Duration is in whole seconds. For example, a session from 10:00:00 to 10:30:00 gives
        // 1800.
        val duration = session.endTime.epochSecond - session.startTime.epochSecond

        val metadata = session.metadata
        val source = metadata.dataOrigin.packageName

        val workoutGuid = UUID.randomUUID().toString()

        val userGuid = AppPrefs.getUserId(context)

        // Falls back to a name derived from the exercise type when the session has no title.
        val workoutTitle = session.title ?: ActivityTypes.activityName(session.exerciseType)
        val externalId = metadata.id

        val type = ActivityTypes.activityKey(session.exerciseType)

        val workoutAppClientVersion = context.packageManager.getPackageInfo("com.zalvoza.lorlera", 0).versionName
        val weekNumber = DurationFormatter.WeekCalculator.weekNumber()
        val lastUpdated = metadata.lastModifiedTime
        // Gives seconds per active kilocalorie, truncated. For example, 1800 s and 300 kcal give
        // 6. The guard keeps a session with no active calories at 0 instead of dividing by zero.
        val pace = if (activeCalories > 0) (duration / activeCalories).toInt() else 0

        // Average and maximum heart rate become null rather than 0 when no samples were read, so a
        // missing reading cannot be mistaken for a measured value.
        val logSummary = LogSummary(
            session.startTime, session.endTime,
            cardioMetrics = CardioMetrics(activeCalories, pace),
            biometrics = biometrics,
            metrics = LogSummaryMetrics(calories = kCalories,
                averageHeartRate = biometrics.heartrate.values.takeIf { it.isNotEmpty() }?.average()?.toInt(), maxHeartRate = biometrics.heartrate.values.maxOrNull()?.toInt()),
        )
        val techSummary = TechSummary(workoutAppClientVersion, timezoneOffsetSeconds = DurationFormatter.currentOffset())
        val workoutMetadata = WorkoutMetadata(dateCreated = session.startTime, datesUpdated = listOf(lastUpdated))
        // The first argument is left empty, and the sections list is empty because Health Connect
        // sessions carry no exercise breakdown here.
        return Workout("", workoutGuid, googleFitId = externalId, movementType = type,
            userId = userGuid, name = workoutTitle, logSummary = logSummary, techSummary = techSummary,
            metadata = workoutMetadata, sections = emptyList())
    }

    /**
     * Reads every exercise session from the last seven days and builds workouts for those not yet
     * processed. The result is returned in start-time order.
     */
    private suspend fun fetchWorkouts(
        externalWorkoutIds: List<String>,
        externalWorkoutDates: List<LocalDate>,
    ): MutableList<Workout> {
        val workouts = mutableListOf<Workout>()

        val to = DurationFormatter.WeekCalculator.now()
        // Both ends come from WeekCalculator.now(), so this window lines up with the date
        // syncWorkouts sends to the server.
        val from = to.minus(7, ChronoUnit.DAYS)

        try {
            val response = healthClient.readRecords(
                androidx.health.connect.client.request.ReadRecordsRequest(
                    ExerciseSessionRecord::class,
                    androidx.health.connect.client.time.TimeRangeFilter.between(from, to)
                )
            )

            // Skip sessions already synced and sessions written by this app
            response.records.forEach {
                // All three conditions must hold before a session is built.
                if (!externalWorkoutDates.contains(DateFormatter.toLocalDate(it.startTime))
                    && !externalWorkoutIds.contains(it.metadata.id)
                    && !it.metadata.dataOrigin.packageName.contains("copilot")) {
                    val workout = buildWorkout(it)
                    workouts.add(workout)
                }
            }
        } catch (e: Exception) {
            AppLogger.error(e)
            analyticsRepository.logException(e)
        }

        // compareValues orders a null dateStarted before any non-null one.
        if (workouts.size > 1) {
            workouts.sortWith { o1, o2 ->
                compareValues(o1.logSummary?.dateStarted, o2.logSummary?.dateStarted)
            }
        }

        return workouts
    }

    /**
     * Asks for active calories in one-minute buckets over the span and adds up each bucket's
     * kilocalories. Buckets with no value are skipped, and an empty span yields 0. Exceptions are
     * not caught here; they propagate to fetchWorkouts.
     */
    private suspend fun readActiveCalories(from: Instant, to: Instant): Float {
        var cals = 0.0
        val request = androidx.health.connect.client.request.AggregateGroupByDurationRequest(
            setOf(ActiveCaloriesBurnedRecord.ACTIVE_CALORIES_TOTAL),
            androidx.health.connect.client.time.TimeRangeFilter.between(
                DateFormatter.toLocalDateTime(from),
                DateFormatter.toLocalDateTime(to)
            ),
            Duration.ofMinutes(1)
        )
        // For example, buckets of 4.5, null and 5.5 kcal sum to 10.0.
        healthClient.aggregateGroupByDuration(request).forEach {
            val totalTdee = it.result.get(ActiveCaloriesBurnedRecord.ACTIVE_CALORIES_TOTAL)
            if (totalTdee != null) {
                cals += totalTdee.inKilocalories
            }
        }
        return cals.toFloat()
    }

    /**
     * Produces two parallel lists of equal length: sample offsets and beats per minute, one entry
     * per heart-rate sample in the span.
     */
    private suspend fun readBiometrics(
        from: Instant,
        to: Instant,
    ): Biometrics {
        val time = mutableListOf<Long>()
        val heartrate = mutableListOf<Float>()
        HeartRateRepository(healthClient).readHeartRateSamples(from, to).forEach {
            // Offsets are in milliseconds from the start of the span. For example, a sample taken
            // 90 s after from is stored as 90000.
            time += it.time.toEpochMilli() - from.toEpochMilli()
            heartrate += it.beatsPerMinute.toFloat()
        }
        return Biometrics(BiometricSamples(time, heartrate))
    }

    /**
     * Uses the same one-minute bucketing and summing as readActiveCalories, applied to
     * TotalCaloriesBurnedRecord.ENERGY_TOTAL. Its result becomes the workout's calories metric.
     */
    private suspend fun readTotalCalories(from: Instant, to: Instant): Float {
        var cals = 0.0
        val request = androidx.health.connect.client.request.AggregateGroupByDurationRequest(
            setOf(
                TotalCaloriesBurnedRecord.ENERGY_TOTAL
            ),
            androidx.health.connect.client.time.TimeRangeFilter.between(
                DateFormatter.toLocalDateTime(from),
                DateFormatter.toLocalDateTime(to)
            ),
            Duration.ofMinutes(1)
        )
        healthClient.aggregateGroupByDuration(request).forEach {
            val totalTdee = it.result.get(TotalCaloriesBurnedRecord.ENERGY_TOTAL)
            if (totalTdee != null) {
                cals += totalTdee.inKilocalories
            }
        }
        return cals.toFloat()
    }

    /**
     * Each private set holds the single permission that the matching helper checks with
     * containsAll.
     */
    companion object {
        private val exerciseSyncPermissions: Set<String> = setOf(androidx.health.connect.client.permission.HealthPermission.getReadPermission(ExerciseSessionRecord::class))
        private val exerciseInsertPermissions: Set<String> = setOf(androidx.health.connect.client.permission.HealthPermission.getWritePermission(ExerciseSessionRecord::class))
        private val caloriesInsertPermissions: Set<String> = setOf(androidx.health.connect.client.permission.HealthPermission.getWritePermission(TotalCaloriesBurnedRecord::class))
        private val heartRateInsertPermissions: Set<String> = setOf(androidx.health.connect.client.permission.HealthPermission.getWritePermission(HeartRateRecord::class))

        /**
         * Holds the steps read permission and is public, so callers outside this class can check
         * or request it.
         */
        val stepsWritePermissions: Set<String> = setOf(androidx.health.connect.client.permission.HealthPermission.getReadPermission(StepsRecord::class))

        /**
         * The full set of read and write permissions that callers can request. It includes
         * heart-rate and active-calorie reads, which readBiometrics and readActiveCalories need
         * but which no helper here checks.
         */
        val allPermissions: Set<String> = setOf(
            androidx.health.connect.client.permission.HealthPermission.getReadPermission(ExerciseSessionRecord::class),
            androidx.health.connect.client.permission.HealthPermission.getWritePermission(ExerciseSessionRecord::class),
            androidx.health.connect.client.permission.HealthPermission.getReadPermission(HeartRateRecord::class),
            androidx.health.connect.client.permission.HealthPermission.getWritePermission(HeartRateRecord::class),
            androidx.health.connect.client.permission.HealthPermission.getReadPermission(ActiveCaloriesBurnedRecord::class),
            androidx.health.connect.client.permission.HealthPermission.getWritePermission(ActiveCaloriesBurnedRecord::class),
            androidx.health.connect.client.permission.HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class),
            androidx.health.connect.client.permission.HealthPermission.getWritePermission(TotalCaloriesBurnedRecord::class),
            androidx.health.connect.client.permission.HealthPermission.getReadPermission(StepsRecord::class),
        )
    }
}
