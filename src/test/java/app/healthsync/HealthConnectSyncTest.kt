/*
 * Exercises Health Connect sync through the running app. Records are written with
 * HealthConnectClient, permissions are granted by setting flags in Robolectric's package info, and
 * results are read back from standIns.backend or standIns.healthConnect. The SignedInClient rule
 * signs in client-1 first, and each test waits with WorkoutFixtures.runFor while the app's work
 * runs. A permission must be granted before the sync or launch it should affect, because without
 * it the app skips that read or write.
 */
package app.healthsync

import android.app.Application
import android.content.pm.PackageInfo
import androidx.navigation.Navigation
import androidx.test.core.app.ActivityScenario
import app.core.AppPrefs
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.material.button.MaterialButton
import com.zalvoza.lorlera.MainActivity
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.ui.login.PhotoStepDirections
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.test.core.app.ApplicationProvider
import app.habits.StepsSyncViewModel
import app.workout4.MediatorHelper
import app.workout4.WorkoutViewModel
import com.zalvoza.core.data.model.workout.log.BiometricSamples
import com.zalvoza.core.data.model.workout.log.Biometrics
import com.zalvoza.core.data.model.workout.log.HeartRateSample
import com.zalvoza.core.data.model.workout.log.LogSummary
import com.zalvoza.core.data.model.workout.log.LogSummaryMetrics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SignedInClient
import testing.WorkoutFixtures
import java.time.LocalDate
import java.time.ZoneId

/** Health Connect through the app's HealthSyncManager, on the phone's service stand-in. */
@RunWith(RobolectricTestRunner::class)
class HealthConnectSyncTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    @get:Rule
    val signedIn = SignedInClient()
    /**
     * This is a getter rather than a stored value, so it reads standIns from the rule after the
     * rule has run.
     */
    private val standIns get() = signedIn.standIns
    private val client get() = HealthConnectClient.getOrCreate(context)

    /** What the user allows in Health Connect's permission screen: the app's requested permissions marked granted. */
    private fun allow(vararg permissions: String) {
        // The internal mutable package info is the one the package manager answers from, so the
        // changed flags count as granted at once.
        val info = shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
        for (permission in permissions) {
            // The permission must be one the app requests; otherwise indexOf gives -1 and the flag
            // write throws.
            val index = info.requestedPermissions!!.indexOf(permission)
            // The OR keeps the other flag bits and sets only the granted bit.
            info.requestedPermissionsFlags!![index] = info.requestedPermissionsFlags!![index] or PackageInfo.REQUESTED_PERMISSION_GRANTED
        }
    }

    @Test
    fun todaysStepsGoFromHealthConnectToTheBackendOnceReadingIsAllowed() {
        // One minute past local midnight keeps the record inside today in the device's zone; the
        // offset is taken for that instant.
        val morning = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().plusSeconds(60)
        val offset = ZoneId.systemDefault().rules.getOffset(morning)
        runBlocking { client.insertRecords(listOf(StepsRecord(morning, offset, morning.plusSeconds(600), offset, 4321, Metadata.manualEntry()))) }
        val sync = GlobalContext.get().get<StepsSyncViewModel>()

        // Without the steps permission nothing is read, so nothing is uploaded.
        sync.syncSteps("client-1")
        // Gives the app a second to act before the backend is checked for nothing.
        WorkoutFixtures.runFor(1000)
        assertTrue(standIns.backend.dailySteps("client-1").isEmpty())

        allow("android.permission.health.READ_STEPS")
        sync.syncSteps("client-1")
        // Waits up to ten seconds and stops as soon as any day is stored.
        WorkoutFixtures.runFor(10_000) { standIns.backend.dailySteps("client-1").isNotEmpty() }
        val days = standIns.backend.dailySteps("client-1")
        // The last seven days are sent, each with its own total.
        assertEquals(7, days.size)
        // Keys are ISO dates: today holds the 4321 steps inserted above, and yesterday is present
        // with 0 rather than missing.
        assertEquals(4321, days[LocalDate.now().toString()])
        assertEquals(0, days[LocalDate.now().minusDays(1).toString()])
    }

    @Test
    fun aSubmittedWorkoutIsWrittenToHealthConnectWhereWritingIsAllowed() {
        val start = java.time.Instant.now().minusSeconds(3600)
        val end = start.plusSeconds(1800)
        // The session lasts half an hour and ends 30 minutes ago, with 250 kcal and one heart-rate
        // sample of 120 a minute after the start.
        val workout = WorkoutFixtures.workout().copy(logSummary = LogSummary(start, end,
            metrics = LogSummaryMetrics(calories = 250f),
            biometrics = Biometrics(BiometricSamples(listOf(60_000L), listOf(120f), listOf(HeartRateSample(start.plusSeconds(60), 120))))))
        // Sessions and calories may be written, heart rate may not.
        allow("android.permission.health.WRITE_EXERCISE", "android.permission.health.WRITE_TOTAL_CALORIES_BURNED")
        val koin = GlobalContext.get()
        // MediatorHelper takes two dependencies, each resolved from Koin by type.
        val viewModel = MediatorHelper(koin.get(), koin.get()).create(WorkoutViewModel::class.java)
        viewModel.setWorkout(workout)

        viewModel.submitWorkout()
        WorkoutFixtures.runFor(10_000) { standIns.healthConnect.records.size >= 2 }
        // The extra half second lets any third write, such as a heart-rate record, land before the
        // count is checked.
        WorkoutFixtures.runFor(500)

        runBlocking {
            val range = TimeRangeFilter.between(start, end)
            // single fails unless exactly one session lies in the workout's time range.
            val session = client.readRecords(ReadRecordsRequest(ExerciseSessionRecord::class, range)).records.single()
            assertEquals("Legs", session.title)
            // The data origin shows that the session was written under this app's package.
            assertEquals(context.packageName, session.metadata.dataOrigin.packageName)
            val calories = client.aggregate(AggregateRequest(setOf(TotalCaloriesBurnedRecord.ENERGY_TOTAL), range))
            // The total over the range must equal the workout's 250 kcal, within 0.01.
            assertEquals(250.0, calories[TotalCaloriesBurnedRecord.ENERGY_TOTAL]!!.inKilocalories, 0.01)
        }
        // There are exactly two records because heart-rate writing was not granted, so no
        // heart-rate record was added.
        assertEquals(2, standIns.healthConnect.records.size)
    }

    @Test
    fun aWorkoutFromAnotherAppReachesTheBackendOnceTheClientLoads() {
        val start = java.time.Instant.now().minusSeconds(7200)
        val offset = ZoneId.systemDefault().rules.getOffset(start)
        runBlocking { client.insertRecords(listOf(
            ExerciseSessionRecord(start, offset, start.plusSeconds(1800), offset, Metadata.manualEntry(), ExerciseSessionRecord.EXERCISE_TYPE_RUNNING, "Morning run"),
            HeartRateRecord(start, offset, start.plusSeconds(1800), offset, listOf(HeartRateRecord.Sample(start.plusSeconds(60), 140)), Metadata.manualEntry()))) }
        // Written by a running app, not by this one.
        standIns.healthConnect.records.forEach { it.packageName = "com.example.runner" }
        // Only exercise reading is granted; launching MainActivity below is what brings the
        // session to the backend.
        allow("android.permission.health.READ_EXERCISE")

        ActivityScenario.launch(MainActivity::class.java).use {
            // The activity stays open only while waiting; use closes the scenario afterwards.
            WorkoutFixtures.runFor(10_000) { standIns.backend.externalLogs("client-1").isNotEmpty() }
        }
        val log = standIns.backend.externalLogs("client-1").single()
        assertEquals("Morning run", log["name"])
        // The uuid of the session, inserted first, comes back as the log's google_fit_id.
        assertEquals(standIns.healthConnect.records[0].uuid.toString(), log["google_fit_id"])
    }

    @Test
    fun workoutsFromAnotherAppGoWithTheirMeanHeartRateOrWithoutHeartRate() {
        val start = java.time.Instant.now().minusSeconds(7200)
        // The walk ends three and a half hours before the run starts, so the heart-rate record
        // overlaps only the run.
        val walk = start.minusSeconds(14_400)
        val offset = ZoneId.systemDefault().rules.getOffset(start)
        runBlocking { client.insertRecords(listOf(
            ExerciseSessionRecord(walk, offset, walk.plusSeconds(1800), offset, Metadata.manualEntry(), ExerciseSessionRecord.EXERCISE_TYPE_WALKING, "Walk"),
            ExerciseSessionRecord(start, offset, start.plusSeconds(1800), offset, Metadata.manualEntry(), ExerciseSessionRecord.EXERCISE_TYPE_RUNNING, "Morning run"),
            HeartRateRecord(start, offset, start.plusSeconds(1800), offset,
                listOf(HeartRateRecord.Sample(start.plusSeconds(60), 120), HeartRateRecord.Sample(start.plusSeconds(120), 160)), Metadata.manualEntry()))) }
        standIns.healthConnect.records.forEach { it.packageName = "com.example.runner" }
        allow("android.permission.health.READ_EXERCISE")

        ActivityScenario.launch(MainActivity::class.java).use {
            // Waits for both workouts, up to ten seconds.
            WorkoutFixtures.runFor(10_000) { standIns.backend.externalLogs("client-1").size >= 2 }
        }
        val logs = standIns.backend.externalLogs("client-1").associateBy { it["name"] }
        // The walk has no heart-rate samples; it is sent all the same, with the run.
        assertEquals(setOf("Walk", "Morning run"), logs.keys)
        val metrics = (logs["Morning run"]!!["log_summary"] as Map<*, *>)["metrics"] as Map<*, *>
        // The run's two samples, 120 and 160, give a mean of 140 and a maximum of 160.
        assertEquals(140, (metrics["heartrate_average"] as Number).toInt())
        assertEquals(160, (metrics["heartrate_max"] as Number).toInt())
    }

    @Test
    fun appSetupAsksForTheHealthPermissionsAndGoesOnWithTheAnswer() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            WorkoutFixtures.runFor(2000)
            scenario.onActivity { activity ->
                // Into the app setup flow, then its Health Connect step.
                val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
                navController.navigate(R.id.action_primary)
                navController.navigate(PhotoStepDirections.actionNowToHealthConnectSetup())
            }
            WorkoutFixtures.runFor(500)
            scenario.onActivity { activity ->
                val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                // The step's continue button.
                (host.childFragmentManager.primaryNavigationFragment!!.requireView() as ViewGroup).children
                    .first { it is MaterialButton }.performClick()
            }
            WorkoutFixtures.runFor(1000)
            // Grant results 0 and -1 are PackageManager's PERMISSION_GRANTED and
            // PERMISSION_DENIED, so only the READ_STEPS entry is granted.
            scenario.onActivity { activity ->
                // Health Connect is there, so the user is asked for every permission the sync uses.
                val request = shadowOf(activity).lastRequestedPermission
                // The requested permissions are compared as a set, so their order does not matter.
                assertEquals(HealthSyncManager.allPermissions, request.requestedPermissions.toSet())
                // The user allows only reading steps.
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { if (request.requestedPermissions[it].endsWith("READ_STEPS")) 0 else -1 })
            }
            WorkoutFixtures.runFor(1000)
            // Setup reaches its finish step after a partial answer, and the preference reads false
            // although its default here is true, so that value was written.
            scenario.onActivity { activity ->
                assertEquals(R.id.finishSetupFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id)
            }
            // Not everything was allowed.
            assertEquals(false, AppPrefs.getPrefs(context).getBoolean("allows_health_connect_access", true))
        }
    }
}
