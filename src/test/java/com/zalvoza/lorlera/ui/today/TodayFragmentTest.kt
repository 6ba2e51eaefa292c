package com.zalvoza.lorlera.ui.today

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.core.AppPrefs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.onboard.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.StandIns
import testing.WorkoutFixtures
import java.time.LocalDate

/**
 * The Today screen a premium client lands on, with their habit days on the backend stand-in: its tasks
 * and where each leads, and the day picked on the Schedule tab.
 */
@RunWith(RobolectricTestRunner::class)
class TodayFragmentTest {
    // A phone's height, so that the day's list shows below the date bar, the week and the coach's header.
    @Test
    @Config(qualifiers = "h800dp")
    fun todayShowsTheDaysHabitTasksAndAWorkoutTaskOpensItsPreview() = SignedInApp(setUp = {
        signInClient(emptyMap<String, Any>())
        val today = LocalDate.now()
        backend.putHabitDay(SignedInApp.USER, mutableMapOf("date" to "${today}T00:00:00Z", "habit_tasks" to listOf(
            mapOf("id" to "t1", "name" to "Legs", "date" to "${today}T00:00:00Z", "user_id" to SignedInApp.USER,
                "type" to "movement", "workout_id" to "w1"),
            mapOf("id" to "t2", "name" to "Drink water", "date" to "${today}T00:00:00Z", "user_id" to SignedInApp.USER,
                "type" to "nutrition"))))
    }).use { app ->
        // The user and their day load from the backend stand-in; Compose draws them in its next frames.
        WorkoutFixtures.runFor(10_000) { app.settle(1); "Drink water" in app.texts() }
        assertEquals(R.id.todayFragment, app.navController.currentDestination!!.id)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Legs", "Drink water")))

        app.click("Legs")
        // The workout task passes its workout id and its own id to the preview as arguments.
        val entry = app.navController.currentBackStackEntry!!
        assertEquals(R.id.workoutPreviewFragment, entry.destination.id)
        assertEquals("w1", entry.arguments!!.getString("workoutId"))
        assertEquals("t1", entry.arguments!!.getString("habitTaskId"))
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun aDayPickedOnTheScheduleTabShowsItsTasksOnToday() {
        val today = LocalDate.now()
        // A day in the current month other than today: yesterday, or tomorrow on the first. For
        // example, the 15th uses the 14th and the 1st uses the 2nd.
        val day = if (today.dayOfMonth > 1) today.minusDays(1) else today.plusDays(1)
        SignedInApp(setUp = {
            signInClient(emptyMap<String, Any>())
            backend.putHabitDay(SignedInApp.USER, mutableMapOf("date" to "${day}T00:00:00Z", "habit_tasks" to listOf(
                mapOf("id" to "t3", "name" to "Stretch", "date" to "${day}T00:00:00Z", "user_id" to SignedInApp.USER, "type" to "recovery"))))
        }).use { app ->
            app.onActivity { it.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.coaching_schedule }
            app.settle(60)
            // Stretch belongs to another day, so it must not show before that day is picked.
            assertFalse("Stretch" in app.texts())
            // The current month comes first, so its day is the first with that number.
            app.click(day.dayOfMonth.toString())
            app.settle(60)
            // Picking a day returns to Today, which now shows that day's tasks.
            assertEquals(R.id.todayFragment, app.navController.currentDestination!!.id)
            assertTrue(app.texts().toString(), "Stretch" in app.texts())
        }
    }

    /** The app on Today with [task] on today's list, as the client taps it. */
    private fun tapTodaysTask(task: Map<String, Any>, setUp: StandIns.() -> Unit = {}, then: (SignedInApp) -> Unit) {
        val today = LocalDate.now()
        // The caller's setUp runs before the habit day is stored, so it can add documents the task
        // needs, such as the metric list.
        SignedInApp(setUp = {
            signInClient(emptyMap<String, Any>())
            setUp()
            backend.putHabitDay(SignedInApp.USER, mutableMapOf("date" to "${today}T00:00:00Z", "habit_tasks" to listOf(
                task + mapOf("date" to "${today}T00:00:00Z", "user_id" to SignedInApp.USER))))
        }).use { app ->
            WorkoutFixtures.runFor(10_000) { app.settle(1); task["name"] in app.texts() }
            // The cast fails if the task map has no name string.
            app.click(task["name"] as String)
            app.settle(60)
            then(app)
        }
    }

    /**
     * Only shown TextViews count, so texts of hidden views under the host are left out.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun aCompletedTaskOpensItsSummary() = tapTodaysTask(mapOf("id" to "t2", "name" to "Drink water", "type" to "nutrition",
        "date_completed" to "${LocalDate.now()}T08:00:00Z", "notes_client" to "Two litres")) { app ->
        assertEquals(R.id.habitSummaryFragment, app.navController.currentDestination!!.id)
        val shown = app.onActivity { texts(it.findViewById(R.id.nav_host_fragment)) }
        // The summary gives the completion date as Today, since date_completed was set to this
        // morning.
        assertTrue(shown.toString(), shown.containsAll(listOf("Drink water", "Two litres", "Completed on Today")))
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun aMeasurementTaskOpensItsSurveyWhoseLogCompletesTheTask() = tapTodaysTask(
        mapOf("id" to "t4", "name" to "Check in", "type" to "progress_metric_measurement", "progress_metric_ids" to listOf("m-mood")),
        setUp = { backend.putDocument(SignedInApp.USER, "progressMetrics", mapOf("progress_metrics" to listOf(
            mapOf("id" to "m-mood", "name" to "Mood", "type" to "survey_emoji")))) }) { app ->
        assertEquals(R.id.surveyCarouselFragment, app.navController.currentDestination!!.id)
        // Picks one of the emoji answers for the mood metric.
        app.onActivity { it.findViewById<View>(R.id.fourthButton).performClick() }
        app.settle(10)
        // Next
        app.onActivity { it.findViewById<View>(2131362864).performClick() }
        WorkoutFixtures.runFor(5000) { app.settle(1); app.standIns.backend.progressMetricLogs(SignedInApp.USER).isNotEmpty() }
        // The single log carries the habit task's id, which ties the measurement to the task.
        assertEquals("t4", app.standIns.backend.progressMetricLogs(SignedInApp.USER).single()["habit_task_id"])
        // The stored day's single task must now have a completion date.
        val task = (app.standIns.backend.habitDay(SignedInApp.USER, LocalDate.now().toString())["habit_tasks"] as List<*>).single() as Map<*, *>
        assertNotNull(task["date_completed"])
    }

    @Test
    fun aStoredWorkoutIsOfferedAndContinueResumesIt() {
        // The workout as WorkoutSession stores it after a set, then the app is started again.
        val workout = WorkoutFixtures.workout().copy(userId = SignedInApp.USER)
        // Stored before SignedInApp starts, so the app finds the workout when it launches and
        // opens the continue dialog.
        AppPrefs.setLastWorkoutLog(ApplicationProvider.getApplicationContext(), workout.asJsonString())
        SignedInApp().use { app ->
            WorkoutFixtures.runFor(10_000) { app.navController.currentDestination!!.id == R.id.continueWorkoutDialogFragment }
            assertEquals(R.id.continueWorkoutDialogFragment, app.navController.currentDestination!!.id)
            val moshi = GlobalContext.get().get<Moshi>()
            app.standIns.backend.putDocument(SignedInApp.USER, "workouts/w1/exercises", moshi
                .adapter<List<ExerciseInfo>>(Types.newParameterizedType(List::class.java, ExerciseInfo::class.java)).toJsonValue(WorkoutFixtures.infos))

            // The dialog has its own window, outside the activity's view tree, so it is reached
            // through the latest dialog shown.
            app.onActivity { ShadowDialog.getLatestDialog().findViewById<View>(R.id.add_button).performClick() }
            WorkoutFixtures.runFor(5000) { app.navController.currentDestination!!.id == R.id.workoutFragment }
            // Continuing leads to the workout screen itself, not to the preview.
            assertEquals(R.id.workoutFragment, app.navController.currentDestination!!.id)
        }
    }
}
