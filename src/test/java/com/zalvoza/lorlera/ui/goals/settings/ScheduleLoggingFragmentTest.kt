package com.zalvoza.lorlera.ui.goals.settings

import android.os.Looper
import android.view.View
import androidx.navigation.Navigation
import androidx.test.core.app.ActivityScenario
import com.zalvoza.lorlera.MainActivity
import com.zalvoza.lorlera.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubs.StandIns
import testing.WorkoutFixtures

/**
 * The progress logging schedule opened from the settings (no goal argument; the user's goal is
 * shown): the chosen weekday and the stored time are saved in the user's settings on the backend
 * stand-in, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ScheduleLoggingFragmentTest {
    private lateinit var standIns: StandIns

    @Before
    fun setUp() {
        WorkoutFixtures.startApp()
        standIns = StandIns.start()
        standIns.signInClient(mapOf(
            "goal" to mapOf("id" to "goal-1", "user_id" to "client-1", "date_created" to "2026-12-01T00:00:00Z",
                "goal_template_id" to "t-1", "name_custom" to "Lean", "name" to "Lose weight", "progress_metric_ids_selected" to listOf("m-weight")),
            "settings" to mapOf("progress_metrics_settings" to mapOf("measurement_time" to "07:30", "measurement_day" to 1))))
        standIns.backend.putDocument("client-1", "progressMetrics", mapOf("progress_metrics" to listOf(
            mapOf("id" to "m-weight", "name" to "Weight", "type" to "numeric"))))
    }

    @After
    fun tearDown() {
        standIns.close()
        // stopKoin clears the global Koin container, so the next test's startApp can start it
        // again.
        stopKoin()
    }

    @Test
    fun chosenWeekdayIsSavedInTheUsersSettings() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            WorkoutFixtures.runFor(3000)
            scenario.onActivity { activity ->
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.scheduleLoggingFragment)
                WorkoutFixtures.runFor(3000)
                // The stored day (Monday) is checked when the user loads.
                assertEquals(R.id.button2, activity.findViewById<View>(R.id.button2)
                    .let { (it.parent as com.google.android.material.button.MaterialButtonToggleGroup).checkedButtonId })
                activity.findViewById<View>(R.id.button4).performClick()
                // The menu item is clicked by its raw resource id.
                shadowOf(activity).clickMenuItem(2131362387)
            }
            val saved = { (standIns.backend.client("client-1")["settings"] as Map<*, *>)["progress_metrics_settings"] as Map<*, *> }
            // Waits until the day differs from the seeded 1.
            WorkoutFixtures.runFor(5000) { (saved()["measurement_day"] as Number).toInt() != 1 }
            // A delta of 0.0 makes the comparison exact. button4 stores 3.
            assertEquals(3.0, (saved()["measurement_day"] as Number).toDouble(), 0.0)
            // The stored time 07:30 must be saved again unchanged.
            assertEquals("07:30", saved()["measurement_time"])
            // Gives the screen's close time to run before checking the destination.
            WorkoutFixtures.runFor(1000)
            scenario.onActivity { activity ->
                assertTrue(Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id != R.id.scheduleLoggingFragment)
            }
        }
    }
}
