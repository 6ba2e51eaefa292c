package com.zalvoza.lorlera.ui.workouts

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.onboard.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The workouts screen, as the Program tab opens it, with the client's plan on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WorkoutsFragmentTest {
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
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
        val list = app.onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val workouts = host.childFragmentManager.primaryNavigationFragment as WorkoutsFragment
            // single() fails the test unless exactly one WorkoutsFragment3 has been added by then.
            workouts.childFragmentManager.fragments.filterIsInstance<WorkoutsFragment3>().single()
                .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        }
        app.settle()
        val shown = app.onActivity { texts(list) }
        // Core is in the filter but not in the expectation, so an extras workout shown on this
        // list fails the test; each header must come right before its workout.
        assertEquals(listOf("Today", "Legs", "Upcoming", "Arms"), shown.filter { it in listOf("Today", "Legs", "Upcoming", "Arms", "Core") })

        app.onActivity { (0 until list.childCount).map { list.getChildAt(it) }.first { "Legs" in texts(it) }
            .findViewById<View>(R.id.contentLayout).performClick() }
        app.settle()
        val entry = app.navController.currentBackStackEntry!!
        assertEquals(R.id.workoutPreviewFragment, entry.destination.id)
        assertEquals("w1", entry.arguments!!.getString("workoutId"))
        // Only the today entry carries habit_task_id, so this checks that the row hands its habit
        // task on along with the workout id.
        assertEquals("task-1", entry.arguments!!.getString("habitTaskId"))
    }
}
