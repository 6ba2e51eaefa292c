package com.zalvoza.lorlera.ui.workouts

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.onboard.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.WorkoutFixtures
import testing.swipeLeft
import testing.views

/**
 * The workouts screen, as the Program tab opens it, with the client's plan on the backend stand-in;
 * a shared workout in My workouts is dismissed with a swipe to the left.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutsFragmentTest {
    /**
     * Walks the tree depth first in child order and collects the non-empty text of each TextView;
     * views that are neither TextViews nor groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The workouts screen that the Program tab opened. */
    private fun SignedInApp.workouts(): WorkoutsFragment = onActivity { activity ->
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The primary navigation fragment is the one the host shows now; the cast throws if
        // navigation landed elsewhere, which fails the test here.
        host.childFragmentManager.primaryNavigationFragment as WorkoutsFragment
    }

    @Test
    fun plansTabListsTodayAndUpcomingAndATapOpensTheWorkoutsPreview() = SignedInApp().use { app ->
        app.standIns.backend.putDocument(SignedInApp.USER, "workouts", mapOf(
            "today" to listOf(mapOf("workout_id" to "w1", "name" to "Legs", "habit_task_id" to "task-1", "duration" to 1800)),
            "upcoming" to listOf(mapOf("workout_id" to "w2", "name" to "Arms")),
            "extras" to listOf(mapOf("workout_id" to "w3", "name" to "Core")),
        ))
        app.onActivity { it.findViewById<View>(R.id.your_program).performClick() }
        app.settle()
        val workouts = app.workouts()
        val list = app.onActivity {
            // single() fails unless exactly one WorkoutsFragment3 is among the screen's child
            // fragments.
            workouts.childFragmentManager.fragments.filterIsInstance<WorkoutsFragment3>().single()
                .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        }
        // Settling again lets the adapter bind its rows before texts reads them.
        app.settle()
        val shown = app.onActivity { texts(list) }
        // Only these five words are kept, so durations and other labels don't matter; Core, from
        // extras, must not show here.
        assertEquals(listOf("Today", "Legs", "Upcoming", "Arms"), shown.filter { it in listOf("Today", "Legs", "Upcoming", "Arms", "Core") })

        // Only attached children are searched, so the Legs row must be laid out; the click goes to
        // its contentLayout, not the row.
        app.onActivity { (0 until list.childCount).map { list.getChildAt(it) }.first { "Legs" in texts(it) }
            .findViewById<View>(R.id.contentLayout).performClick() }
        app.settle()
        val entry = app.navController.currentBackStackEntry!!
        // The ids come from the document's today entry: workout_id w1 and habit_task_id task-1.
        assertEquals(R.id.workoutPreviewFragment, entry.destination.id)
        assertEquals("w1", entry.arguments!!.getString("workoutId"))
        assertEquals("task-1", entry.arguments!!.getString("habitTaskId"))
    }

    /**
     * The qualifiers below fix a 360 by 780 dp screen, which sets the row width that swipeLeft
     * starts from.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun aSharedWorkoutSwipedLeftLeavesMyWorkouts() = SignedInApp().use { app ->
        app.standIns.backend.putDocument(SignedInApp.USER, "workouts", mapOf(
            "shared" to listOf(mapOf("workout_id" to "w4", "name" to "Glutes")),
            "extras" to listOf(mapOf("workout_id" to "w3", "name" to "Core")),
        ))
        app.onActivity { it.findViewById<View>(R.id.your_program).performClick() }
        app.settle()
        val workouts = app.workouts()
        // Index 1 is the second tab; getTabAt gives null with fewer tabs, and the !! then throws.
        app.onActivity { views(workouts.requireView(), TabLayout::class.java).single().getTabAt(1)!!.select() }
        app.settle()
        val list = app.onActivity {
            views(workouts.childFragmentManager.fragments.filterIsInstance<WorkoutsFragment2>().single().requireView(), RecyclerView::class.java).single()
        }
        app.onActivity {
            val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Glutes" in texts(it) }
            swipeLeft(list, row)
            // Waits for up to 3000 until Glutes is no longer in the list's text.
            WorkoutFixtures.runFor(3000) { "Glutes" !in texts(list) }
            assertEquals(listOf("Core"), texts(list).filter { it in listOf("Glutes", "Core") })
        }
    }
}
