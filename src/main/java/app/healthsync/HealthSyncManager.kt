package app.healthsync

import android.content.Context
import android.widget.Toast
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import app.core.AppPrefs
import app.flow2.catchErrors
import app.logging.AppLogger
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
import x2.V_2
import x2.W_2
import x2.m_2
import x2.u_2
import x2.w_2

class HealthSyncManager(
    private val context: Context,
    private val analyticsRepository: AnalyticsTracker,
    private val coPilotRepository: CoPilotRepository,
) {

    private val healthClient: i2.a_2 by lazy { i2.a_2.c(context) }

    suspend fun hasStepsPermission(): Boolean {
        // 3: Health Connect SDK is available
        if (i2.a_2.e(context) == 3) {
            return try {
                // A null permission set counts as not granted.
                healthClient.d()?.c()?.containsAll(stepsWritePermissions) ?: false
            } catch (e: Exception) {
                AppLogger.error(e)
                analyticsRepository.logException(e)
                false
            }
        } else {
            return false
        }
    }

    private suspend fun hasExerciseWritePermission(): Boolean {
        // Any availability code other than 3 means Health Connect cannot be used, so the check
        // reports no permission without calling the client.
        if (i2.a_2.e(context) != 3) return false
        return try {
            healthClient.d().c().containsAll(exerciseSyncPermissions)
        } catch (e: Exception) {
            AppLogger.error(e)
            analyticsRepository.logException(e)
            false
        }
    }

    private suspend fun hasExerciseReadPermission(): Boolean {
        if (i2.a_2.e(context) != 3) return false
        return try {
            healthClient.d().c().containsAll(exerciseInsertPermissions)
        } catch (e: Exception) {
            AppLogger.error(e)
            analyticsRepository.logException(e)
            false
        }
    }

    private suspend fun hasCaloriesPermission(): Boolean {
        if (i2.a_2.e(context) != 3) return false
        return try {
            healthClient.d().c().containsAll(caloriesInsertPermissions)
        } catch (e: Exception) {
            AppLogger.error(e)
            analyticsRepository.logException(e)
            false
        }
    }

    private suspend fun hasHeartRatePermission(): Boolean {
        if (i2.a_2.e(context) != 3) return false
        return try {
            healthClient.d().c().containsAll(heartRateInsertPermissions)
        } catch (e: Exception) {
            AppLogger.error(e)
            analyticsRepository.logException(e)
            false
        }
    }

    suspend fun syncWorkouts() {
        if (!hasExerciseWritePermission()) return

        analyticsRepository.logEvent("syncing_health_connect", null)

        // The backend query covers the last seven days, matching the seven-day window read from
        // Health Connect in fetchWorkouts.
        val sevenDaysAgo = DurationFormatter.WeekCalculator.now().minus(7, ChronoUnit.DAYS) ?: return

        val currentWeekStart = DateFormatter.toDateString(sevenDaysAgo) ?: return
        val userId = AppPrefs.getUserId(context) ?: return

        val workoutsFlow = coPilotRepository.getProcessedExternalLogIds(userId, currentWeekStart)
            .catchErrors { _, e ->
                AppLogger.warn("Error requesting information about sync'd workouts: $e")
            }

        workoutsFlow.collect {
            try {
                // A null or disallowed response skips this emission only; later emissions of the
                // flow are still handled.
                val response = it.data as ProcessedExternalLogIdsResponse?
                if (response == null || !response.allowSync) return@collect

                val externalWorkoutIds = response.externalLogIds
                val externalWorkoutDates =
                    response.datesStarted.map { dateStarted -> DateFormatter.toLocalDate(dateStarted) }

                // Dates are compared by LocalDate, so the parsed server dates must be in the same
                // zone DateFormatter.toLocalDate uses for session starts.
                val workouts = fetchWorkouts(externalWorkoutIds, externalWorkoutDates)
                if (workouts.isNotEmpty()) uploadWorkouts(userId, workouts)
            } catch (ignored: CancellationException) {

            }
        }
    }

    suspend fun readDailySteps(): List<StepsLog> {
        if (!hasStepsPermission()) return listOf()

        analyticsRepository.logEvent("syncing_steps", null)

        val weeklySteps = mutableListOf<StepsLog>()
        // Offsets 0 through 6 give seven entries, today first and the oldest day last.
        for (daySinceToday in 0..6) {
            val sinceDate = LocalDate.now().minusDays(daySinceToday.toLong())

            val from = DurationFormatter.WeekCalculator.startOf(sinceDate)
            val to = DurationFormatter.WeekCalculator.endOf(sinceDate)

            // A failed read yields null and is recorded as 0 steps, so a failure and a day with no
            // steps look the same.
            val steps = readStepsCount(from, to) ?: 0

            AppLogger.info("$from $to --> $steps")

            weeklySteps += StepsLog(sinceDate, steps.toInt())
        }

        return weeklySteps
    }

    suspend fun readStepsForDate(date: LocalDate): List<StepsLog> {
        if (!hasStepsPermission()) return listOf()

        val from = DurationFormatter.WeekCalculator.startOf(date)
        val to = DurationFormatter.WeekCalculator.endOf(date)

        val steps = readStepsCount(from, to) ?: 0

        AppLogger.info("$from $to --> $steps")

        return listOf(StepsLog(date, steps.toInt()))
    }

    private suspend fun readStepsCount(from: Instant, to: Instant): Long? {
        try {
            val response = healthClient.e(
                z2.b_2(
                    setOf(V_2.h),
                    B2.a_2.a(from, to)
                )
            )
            return response?.a(V_2.h)
        } catch (e: Exception) {
            AppLogger.error(e)
            analyticsRepository.logException(e)
        }
        return null
    }

    suspend fun insertWorkoutIntoHealthConnect(
        workout: Workout,
    ) {
        if (!hasExerciseReadPermission()) return

        val logSummary = workout.logSummary ?: return

        // 70: exercise type code of the inserted session
        val session = u_2(
            logSummary.dateStarted, ZoneId.systemDefault().rules.getOffset(logSummary.dateStarted),
            logSummary.dateEnded, ZoneId.systemDefault().rules.getOffset(logSummary.dateEnded),
            70,
            workout.name,
            workout.notesTrainer,
        )

        try {
            val records = listOf(session)
            healthClient.b(records)
        } catch (e: Exception) {
            AppLogger.error(e)
            analyticsRepository.logMessage("Failed to insert workout into Health Connect: $logSummary")
            analyticsRepository.logException(e)
        }
    }

    suspend fun insertHeartRateSamples(workout: Workout) {
        if (!hasHeartRatePermission()) return

        val logSummary = workout.logSummary ?: return
        val biometrics = logSummary.biometrics ?: return
        val heartrate = biometrics.heartrate ?: return

        val samples = mutableListOf<w_2.b_2>()
        heartrate.samples?.forEach { sample ->
            samples.add(w_2.b_2(
                sample.time,
                sample.beatsPerMinute
            ))
        }

        // A record with no samples is not written.
        if (samples.isEmpty()) return

        val record = w_2(
            logSummary.dateStarted, ZoneId.systemDefault().rules.getOffset(logSummary.dateStarted),
            logSummary.dateEnded, ZoneId.systemDefault().rules.getOffset(logSummary.dateEnded),
            samples
        )

        try {
            healthClient.b(listOf(record))
        } catch (e: Exception) {
            AppLogger.error(e)
            analyticsRepository.logMessage("Failed to insert total calories into Health Connect: $logSummary")
            analyticsRepository.logException(e)
        }
    }

    suspend fun insertTotalCalories(workout: Workout) {
        if (!hasCaloriesPermission()) return

        val logSummary = workout.logSummary ?: return
        val logSummaryCals = logSummary.metrics?.calories ?: return

        // NaN calories are never written, since the value cannot form a valid energy record.
        if (logSummaryCals.isNaN()) return

        val totalCalories = W_2(
            logSummary.dateStarted, ZoneId.systemDefault().rules.getOffset(logSummary.dateStarted),
            logSummary.dateEnded, ZoneId.systemDefault().rules.getOffset(logSummary.dateEnded),
            C2.b_2.b(logSummaryCals.toDouble()))

        try {
            healthClient.b(listOf(totalCalories))
        } catch (e: Exception) {
            AppLogger.error(e)
            analyticsRepository.logMessage("Failed to insert total calories into Health Connect: $logSummary")
            analyticsRepository.logException(e)
        }
    }

    suspend fun getAverageDailySteps(): Float {
        val dailySteps = readDailySteps()

        return dailySteps.map {
            AppLogger.info("it: $it")
            it.totalSteps
        }.average()
            .toFloat()
            .let { if (it.isNaN()) 0f else it }
    }

    private suspend fun uploadWorkouts(userId: String, workouts: List<Workout>) {
        val workoutUploadFlow = coPilotRepository.syncExternalLogs(
            SyncExternalLogsRequest(workouts).asJson()
        ).catchErrors { _, e ->
            AppLogger.warn("Error uploading workouts: $e")
        }
        workoutUploadFlow.collect {
            try {
                // Toasts must be shown on the main thread.
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        context,
                        "Successfully uploaded ${workouts.size} workouts.",
                        Toast.LENGTH_LONG
                    ).show()
                }
                // Refetches the last seven days, today included, so the newly uploaded workouts
                // are loaded.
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

    private suspend fun buildWorkout(session: u_2): Workout {
        val kCalories = readTotalCalories(session.b(), session.f())
        val biometrics = readBiometrics(session.b(), session.f())
        val activeCalories = readActiveCalories(session.b(), session.f())
        val duration = session.f().epochSecond - session.b().epochSecond

        val metadata = session.e()
        val source = metadata.c().a()

        // A fresh id is drawn on every build, so building the same session twice yields two
        // different ids; deduplication relies on externalId instead.
        val workoutGuid = UUID.randomUUID().toString()

        // May be null if no user id is stored.
        val userGuid = AppPrefs.getUserId(context)

        // Falls back to a title derived from the exercise type when the session has no title of
        // its own.
        val workoutTitle = session.r() ?: LevelsAdapter.exerciseTitle(session.n())
        val externalId = metadata.e()

        val type = LevelsAdapter.exerciseTypeCode(session.n())

        val workoutAppClientVersion = context.packageManager.getPackageInfo("com.zalvoza.lorlera", 0).versionName
        val weekNumber = DurationFormatter.WeekCalculator.weekNumber()
        val lastUpdated = metadata.f()
        // Whole seconds divided by active calories, truncated to Int; 1800 s over 300 kcal gives
        // 6. Zero or negative calories give 0 and avoid dividing by zero.
        val pace = if (activeCalories > 0) (duration / activeCalories).toInt() else 0

        val logSummary = LogSummary(
            session.b(), session.f(),
            cardioMetrics = CardioMetrics(activeCalories, pace),
            biometrics = biometrics,
            metrics = LogSummaryMetrics(calories = kCalories,
                averageHeartRate = biometrics.heartrate.values.maxOrNull()?.toInt(), maxHeartRate = biometrics.heartrate.values.max().toInt()),
        )
        val techSummary = TechSummary(workoutAppClientVersion, isManual = false, device = null, additionalExternalIds = mutableListOf(), weekNumber = weekNumber)
        val workoutMetadata = WorkoutMetadata(source = source, lastUpdated = lastUpdated)
        return Workout("", workoutGuid, externalId = externalId, type = type,
            userGuid = userGuid, name = workoutTitle, logSummary = logSummary, techSummary = techSummary,
            metadata = workoutMetadata, exercises = emptyList())
    }

    private suspend fun fetchWorkouts(
        externalWorkoutIds: List<String>,
        externalWorkoutDates: List<LocalDate>,
    ): MutableList<Workout> {
        val workouts = mutableListOf<Workout>()

        val to = DurationFormatter.WeekCalculator.now()
        val from = to.minus(7, ChronoUnit.DAYS)

        try {
            val response = healthClient.f(
                z2.c_2(
                    u_2::class,
                    B2.a_2.a(from, to)
                )
            )

            // Skip sessions already synced and sessions written by this app
            response.b().forEach {
                // A session is built only when its start date matches no date already synced, its
                // external id is not yet known, and its source package does not contain "copilot";
                // one synced workout on a day therefore blocks every other session that day.
                if (!externalWorkoutDates.contains(DateFormatter.toLocalDate(it.b()))
                    && !externalWorkoutIds.contains(it.e().e())
                    && !it.e().c().a().contains("copilot")) {
                    val workout = buildWorkout(it)
                    workouts.add(workout)
                }
            }
        } catch (e: Exception) {
            AppLogger.error(e)
            analyticsRepository.logException(e)
        }

        // Workouts are ordered by start time, oldest first; null start times sort before all
        // others under compareValues.
        if (workouts.size > 1) {
            workouts.sortWith { o1, o2 ->
                compareValues(o1.logSummary?.dateStarted, o2.logSummary?.dateStarted)
            }
        }

        return workouts
    }

    private suspend fun readActiveCalories(from: Instant, to: Instant): Float {
        var cals = 0.0
        val request = z2.a_2(
            setOf(m_2.i),
            B2.a_2.b(
                DateFormatter.toLocalDateTime(from),
                DateFormatter.toLocalDateTime(to)
            ),
            Duration.ofMinutes(1)
        )
        // Per-minute buckets are summed into one total; buckets lacking the metric add nothing.
        healthClient.a(request).forEach {
            val totalTdee = it.a().a(m_2.i)
            if (totalTdee != null) {
                cals += totalTdee.h()
            }
        }
        // Exceptions from the client are not caught here and propagate to fetchWorkouts.
        return cals.toFloat()
    }

    private suspend fun readBiometrics(
        from: Instant,
        to: Instant,
    ): Biometrics {
        val time = mutableListOf<Long>()
        val heartrate = mutableListOf<Float>()
        HeartRateRepository(healthClient).readHeartRateSamples(from, to).forEach {
            // Sample times are stored as milliseconds from the session start, so a sample 90 s
            // after `from` is recorded as 90000.
            time += it.time.toEpochMilli() - from.toEpochMilli()
            heartrate += it.beatsPerMinute
        }
        return Biometrics(BiometricSamples(time, heartrate))
    }

    private suspend fun readTotalCalories(from: Instant, to: Instant): Float {
        var cals = 0.0
        val request = z2.a_2(
            setOf(
                W_2.i
            ),
            B2.a_2.b(
                DateFormatter.toLocalDateTime(from),
                DateFormatter.toLocalDateTime(to)
            ),
            Duration.ofMinutes(1)
        )
        // Same one-minute bucket summation as readActiveCalories, applied to total calories.
        healthClient.a(request).forEach {
            val totalTdee = it.a().a(W_2.i)
            if (totalTdee != null) {
                cals += totalTdee.h()
            }
        }
        return cals.toFloat()
    }

    companion object {
        /**
         * This set is checked before syncing workouts, and exerciseInsertPermissions before
         * inserting them.
         */
        private val exerciseSyncPermissions: Set<String> = setOf(v2.a_2.b(u_2::class))
        private val exerciseInsertPermissions: Set<String> = setOf(v2.a_2.c(u_2::class))
        private val caloriesInsertPermissions: Set<String> = setOf(v2.a_2.c(W_2::class))
        private val heartRateInsertPermissions: Set<String> = setOf(v2.a_2.c(w_2::class))

        val stepsWritePermissions: Set<String> = setOf(v2.a_2.b(V_2::class))

        /**
         * Steps appear here only in the form used by stepsWritePermissions.
         */
        val allPermissions: Set<String> = setOf(
            v2.a_2.b(u_2::class),
            v2.a_2.c(u_2::class),
            v2.a_2.b(w_2::class),
            v2.a_2.c(w_2::class),
            v2.a_2.b(m_2::class),
            v2.a_2.c(m_2::class),
            v2.a_2.b(W_2::class),
            v2.a_2.c(W_2::class),
            v2.a_2.b(V_2::class),
        )
    }
}
