package com.zalvoza.lorlera.ui.progress.exercise

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.zalvoza.core.data.model.workout.Workout
import com.zalvoza.core.data.model.workout.content.Cycle
import com.zalvoza.core.data.model.workout.content.DeltaSet
import com.zalvoza.core.data.model.workout.content.Exercise
import com.zalvoza.core.data.model.workout.content.Section
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry
import com.zalvoza.core.data.model.workout.ui.ExerciseUiInfo
import com.zalvoza.shared.data.workout.WeightSystem
import app.exercise.WorkoutBindingAdapters
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.onboard.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.WorkoutFixtures
import testing.views
import java.time.Instant
import java.time.temporal.ChronoUnit

/** A weighted exercise's progress, opened from the workout screen as a client does, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class ExerciseProgressDetailsTest {
    /**
     * Collects the nonempty texts of shown TextViews under the nav host; hidden views and views
     * off the layout are left out.
     */
    private fun SignedInApp.shown(): List<String> = onActivity { activity ->
        views(activity.findViewById(R.id.nav_host_fragment), TextView::class.java).filter { it.isShown }.map { it.text.toString() }.filter { it.isNotEmpty() }
    }

    private fun SignedInApp.tap(text: String) {
        // Finds the first shown Button in the window whose text equals the given one exactly;
        // first throws if none does.
        onActivity { activity -> views(activity.window.decorView, Button::class.java).first { it.isShown && it.text.toString() == text }.performClick() }
        settle()
    }

    /** A workout of five presses at 100 on the backend stand-in, opened in its preview. */
    private fun SignedInApp.openPressWorkout() {
        // The exercise info is marked as weighted reps and not bodyweight, so the set's target
        // shows with its weight.
        putWorkout(Workout(workoutId = "w1", name = "Push", sections = listOf(Section("sec1", "Main", cycles = listOf(
            Cycle("c1", listOf(Exercise("e1", "press", null, listOf(DeltaSet(setID = "s1", repsTarget = 5, weightTarget = 100f))))))))),
            listOf(WorkoutFixtures.info("press", "Bench Press").copy(isWeightedReps = true, isBodyweightReps = false)))
        navigate(GlobalActions.toWorkoutPreview("w1", "task-1"))
        settle(60)
    }

    @Test
    fun theProgressButtonShowsTheExercisesSummaryHistoryChartAndOneRepMaxInfo() = SignedInApp().use { app ->
        fun daysAgo(days: Long) = Instant.now().minus(days, ChronoUnit.DAYS).toString()
        // Dates are counted back from now, so ranges filter them against the test's clock: records
        // 3 and 20 days old fall within 30 days, and the one 100 days old does not.
        fun record(days: Long, orm: Double) = mapOf("date" to daysAgo(days), "log_id" to "log-$days", "workout_name" to "Push",
            "reps" to 5, "weight" to 80.0, "estimated_orm" to orm)
        // Stored under the signed-in user's client path for the press exercise, where the details
        // screen reads its summary and history.
        app.standIns.backend.putDocument(SignedInApp.USER, "clients/${SignedInApp.USER}/exerciseProgress/press", mapOf(
            "summary" to mapOf("sets_total" to 3, "volume" to 1200.0, "max" to 95.0),
            "history" to listOf(record(3, 95.0), record(20, 90.0), record(100, 85.0))))
        app.openPressWorkout()
        // The set's target as stored, to a client on the default (imperial) system.
        assertTrue(app.shown().toString(), "5 reps, 100 lbs" in app.shown())
        app.tap("Start workout")
        app.tap("Progress")
        assertEquals(R.id.exerciseProgressDetailsFragment, app.navController.currentDestination!!.id)
        val shown = app.shown()
        assertTrue(shown.toString(), shown.containsAll(listOf("Total sets", "3", "Total volume", "1200", "Max one-rep max", "95", "lbs")))
        assertTrue(shown.toString(), shown.any { it.contains("Push") })
        // The strength chart holds the records of the range tapped.
        fun points() = app.onActivity { views(it.window.decorView, LineChart::class.java).single().data!!.entryCount }
        // All three records show before a range is picked.
        assertEquals(3, points())
        app.tap("30 days")
        // The 30 days range drops the record from 100 days ago, leaving those from 3 and 20 days
        // ago.
        assertEquals(2, points())
        // The one-rep-max card tells what a one-rep max is.
        app.onActivity { activity -> views(activity.findViewById(R.id.nav_host_fragment), TextView::class.java)
            .first { it.text.toString() == "Max one-rep max" }.let { generateSequence(it as View) { v -> v.parent as? View } }
            .first { it.hasOnClickListeners() }.performClick() }
        app.settle()
        assertEquals(R.id.oneRepMaxInfoFragment, app.navController.currentDestination!!.id)
    }

    @Test
    fun aSetTargetOf100ShowsAsStoredToAnImperialClientAndInKilogramsToAMetricOne() {
        fun shown(system: WeightSystem) = WorkoutBindingAdapters.formatPerformance(
            ExerciseEntry(0, exerciseUiInfo = ExerciseUiInfo.WeightDeltaSet(weightTarget = 100f, repsTarget = 5, weightSystem = system)))
        assertEquals("5 reps, 100 lbs", shown(WeightSystem.IMPERIAL))
        // 100 lbs times 0.4536 is about 45.36 kg, shown to one decimal as 45.4.
        assertEquals("5 reps, 45.4 kg", shown(WeightSystem.METRIC))
    }
}
