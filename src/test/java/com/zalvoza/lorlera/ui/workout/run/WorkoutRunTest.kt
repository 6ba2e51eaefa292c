package com.zalvoza.lorlera.ui.workout.run

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.slider.Slider
import com.zalvoza.core.workout.v3.ActiveWorkoutServiceV3
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.onboard.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.WorkoutFixtures
import testing.views
import java.time.LocalDate

/** A workout run as a client does it, from its preview to its summary, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
// A phone's height, so that the lists show the whole sample workout.
@Config(qualifiers = "h800dp")
class WorkoutRunTest {
    private fun SignedInApp.tap(text: String) {
        onActivity { activity -> views(activity.window.decorView, Button::class.java).first { it.isShown && it.text.toString() == text }.performClick() }
        settle()
    }

    /** The texts that the view [id] (a list, or the screen) shows. */
    private fun SignedInApp.rows(id: Int): List<String> = onActivity { activity ->
        views(activity.findViewById<View>(id), TextView::class.java).filter { it.isShown }.map { it.text.toString() }.filter { it.isNotEmpty() }
    }

    /**
     * Opens the workout's preview, starts it, does its two sets and submits the feedback;
     * [duringWorkout] and [beforeSubmit] run on the workout and post-workout screens.
     */
    private fun SignedInApp.runWorkout(duringWorkout: SignedInApp.() -> Unit = {}, beforeSubmit: SignedInApp.() -> Unit = {}) {
        startWorkout()
        assertEquals(R.id.workoutFragment, navController.currentDestination!!.id)
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        assertTrue(generateSequence { started.nextStartedService }.any { it.component?.className == ActiveWorkoutServiceV3::class.java.name })
        duringWorkout()
        // Ten squats, then the plank's timed set, started and ended; then the workout is done.
        for (label in listOf("End set", "Start workout", "End set", "Workout summary")) tap(label)
        assertEquals(R.id.postWorkoutFragment, navController.currentDestination!!.id)
        // The workout's sections, each to be rated.
        assertEquals(listOf("Warm up"), rows(R.id.recycler_view_2))
        beforeSubmit()
        tap("Submit workout")
        settle(60)
    }

    /** Opens the sample workout's preview and starts it. */
    private fun SignedInApp.startWorkout() {
        putWorkout()
        navigate(GlobalActions.toWorkoutPreview("w1", "task-1"))
        settle(60)
        tap("Start workout")
    }

    private fun SignedInApp.assertOnTheSummaryOfTheLoggedWorkout() {
        val entry = navController.currentBackStackEntry!!
        assertEquals(R.id.workoutSummaryFragment, entry.destination.id)
        val log = standIns.backend.workoutLogs(SignedInApp.USER).single() as Map<*, *>
        assertEquals(log["log_id"], entry.arguments!!.getString("logId"))
        assertEquals("Legs", onActivity { it.findViewById<Toolbar>(R.id.toolbar).title.toString() })
        // The points that the backend's answer gives (the stand-in gives none).
        assertEquals(listOf("Points earned", "0 pts"), rows(R.id.recycler_two))
    }

    @Test
    fun aWorkoutFromItsPreviewEndsOnItsSummary() = SignedInApp().use { app ->
        app.runWorkout(duringWorkout = {
            // The exercise's details open over the workout and close again.
            onActivity { it.findViewById<View>(R.id.detailed_info_toggle).performClick() }
            settle()
            assertTrue(onActivity { views(it.findViewById(R.id.content_frame), TextView::class.java).any { view -> view.isShown && view.text.toString() == "Air Squat" } })
            onActivity { it.findViewById<View>(R.id.detailed_info_toggle).performClick() }
            settle()
        }, beforeSubmit = {
            // The difficulty slider, under its question, set to way too hard.
            onActivity { it.findViewById<Slider>(R.id.slider).value = 5f }
            // A section's sets, opened from the post-workout screen for feedback.
            onActivity { views(it.findViewById(R.id.recycler_view_2), View::class.java).first { view -> view.hasOnClickListeners() }.performClick() }
            settle()
            assertEquals(R.id.sectionFeedbackFragment, navController.currentDestination!!.id)
            // Both sets of the section, each row as high as its content, each with its Edit set button.
            assertEquals(listOf("Set 1 of 1", "Air Squat", "10 reps", "Edit set", "Plank", "Edit set"), rows(R.id.nav_host_fragment))
            // The squats' set edited in its sheet: 12 reps typed stay as typed (the caret after
            // them, the field not written again) and, saved, reach the set. The main looper runs a
            // bounded number of tasks here: a field written again on every frame keeps it busy for good.
            val looper = shadowOf(Looper.getMainLooper())
            val runBounded = { repeat(200) { if (!looper.isIdle) looper.runOneTask() } }
            views(onActivity { it }.window.decorView, Button::class.java).first { it.isShown && it.text.toString() == "Edit set" }.performClick()
            runBounded()
            val sheet = ShadowDialog.getLatestDialog().window!!.decorView
            val reps = views(sheet, EditText::class.java).first().apply { setText("12"); setSelection(2) }
            runBounded()
            val (idle, caret) = looper.isIdle to reps.selectionStart
            // Save closes the sheet, which ends its bindings in either case.
            views(sheet, Button::class.java).first { it.text.toString() == "Save" }.performClick()
            runBounded()
            assertTrue("the looper goes idle", idle)
            assertEquals(2, caret)
            settle()
            assertEquals(listOf("Set 1 of 1", "Air Squat", "12 reps", "Edit set", "Plank", "Edit set"), rows(R.id.nav_host_fragment))
            onActivity { navController.popBackStack() }
            settle()
        })
        app.assertOnTheSummaryOfTheLoggedWorkout()
        // The duration card shows the logged workout's whole minutes.
        val log = app.standIns.backend.workoutLogs(SignedInApp.USER).single() as Map<*, *>
        assertEquals("way_too_hard", ((log["log_summary"] as Map<*, *>)["user_feedback2"] as Map<*, *>)["difficulty"])
        val seconds = ((log["log_summary"] as Map<*, *>)["metrics"] as Map<*, *>)["duration_performed"] as Number
        assertEquals(listOf("Duration", "${seconds.toInt() / 60}", "min"), app.rows(R.id.card_three))
        // The detailed-summary card lists the logged workout's exercises, from the summary's view model.
        app.onActivity { it.findViewById<View>(R.id.card_two).performClick() }
        app.settle()
        assertEquals(R.id.workoutDetailedSummaryFragment, app.navController.currentDestination!!.id)
        val exercises = app.rows(R.id.nav_host_fragment)
        assertTrue(exercises.toString(), exercises.containsAll(listOf("Air Squat", "Plank")))
        // A row opens that exercise's details.
        app.onActivity { activity ->
            val list = views(activity.findViewById(R.id.nav_host_fragment), RecyclerView::class.java).single()
            val row = (0 until list.childCount).map { list.getChildAt(it) }.first { row -> views(row, TextView::class.java).any { it.text.toString() == "Plank" } }
            views(row, View::class.java).first { it.hasOnClickListeners() }.performClick()
        }
        app.settle()
        assertEquals(R.id.exerciseSummaryFragment, app.navController.currentDestination!!.id)
        assertEquals("plank", app.navController.currentBackStackEntry!!.arguments!!.getString("exerciseMasterId"))
    }

    // The activity created again (the screen turned) while a sheet is open. The entry's sheet,
    // opened from the landscape list, shows its exercise again.
    @Test
    fun anEntrysSheetOutlivesTheActivityBeingCreatedAgain() = SignedInApp().use { app ->
        app.startWorkout()
        app.onActivity { it.findViewById<View>(R.id.orientation_button).performClick() }
        app.settle()
        app.onActivity { activity ->
            val list = views(activity.window.decorView, RecyclerView::class.java).first { it.isShown }
            (0 until list.childCount).map { list.getChildAt(it) }.first { row -> views(row, TextView::class.java).any { it.text.toString() == "Plank" } }.performClick()
        }
        app.settle()
        app.scenario.recreate()
        app.settle()
        assertTrue(views(ShadowDialog.getLatestDialog().window!!.decorView, TextView::class.java).any { it.isShown && it.text.toString() == "Plank" })
    }

    // The set's sheet, whose listener is gone, closes.
    @Test
    fun aSetsSheetClosesWhenTheActivityIsCreatedAgain() = SignedInApp().use { app ->
        app.runWorkout(beforeSubmit = {
            onActivity { views(it.findViewById(R.id.recycler_view_2), View::class.java).first { view -> view.hasOnClickListeners() }.performClick() }
            settle()
            tap("Edit set")
            scenario.recreate()
            settle()
            assertEquals(R.id.sectionFeedbackFragment, navController.currentDestination!!.id)
            assertNull(onActivity { it.supportFragmentManager.findFragmentByTag("EditSetBottomSheetFragment") })
            onActivity { navController.popBackStack() }
            settle()
        })
    }

    @Test
    fun theLandscapeWorkoutsFeedbackOpensTheBugReport() = SignedInApp().use { app ->
        val crashes = WorkoutFixtures.uncaughtExceptions()
        app.startWorkout()
        app.onActivity { it.findViewById<View>(R.id.orientation_button).performClick() }
        app.settle()
        app.tap("Feedback")
        assertEquals(R.id.appFeedbackFragment, app.navController.currentDestination!!.id)
        assertTrue(app.rows(R.id.nav_host_fragment).toString(), "What went wrong?" in app.rows(R.id.nav_host_fragment))
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun aWorkoutThatCompletesAHabitTaskIsCelebratedBeforeItsSummary() = SignedInApp(setUp = {
        // Animations off, as a device can set them: the celebration's Lottie animation, which
        // repeats for ever, then shows its last frame instead of keeping the host's looper busy.
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<Context>().contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        signInClient(emptyMap<String, Any>())
        val today = "${LocalDate.now()}T00:00:00Z"
        backend.putHabitDay(SignedInApp.USER, mutableMapOf("date" to today, "habit_tasks" to listOf(mapOf("id" to "task-1",
            "name" to "Legs", "date" to today, "user_id" to SignedInApp.USER, "type" to "movement", "workout_id" to "w1"))))
    }).use { app ->
        app.runWorkout()
        assertEquals(R.id.streakCelebrationFragment, app.navController.currentDestination!!.id)
        app.click("Keep going")
        app.assertOnTheSummaryOfTheLoggedWorkout()
    }
}
