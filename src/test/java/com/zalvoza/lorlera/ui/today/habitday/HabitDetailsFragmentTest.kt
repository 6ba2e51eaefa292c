/*
 * Drives the habit-task details screen inside a signed-in app under Robolectric. The test seeds
 * the backend with one open task for today and navigates to the details destination with a
 * matching HabitTask. It then types notes, taps the button and polls the backend until the task
 * carries a completion date. The views helper walks the view tree so inputs can be found by type
 * and not by id. The last checks confirm the notes were stored and the levels graph with its
 * points list is on the back stack.
 */
package com.zalvoza.lorlera.ui.today.habitday

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.zalvoza.core.data.model.habits.HabitTask
import com.zalvoza.core.data.model.habits.HabitType
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.onboard.SignedInApp
import com.zalvoza.lorlera.ui.today.TodayFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.WorkoutFixtures
import java.time.LocalDate

/**
 * An open habit task tapped on the habit screen (TodayFragmentDirections.toHabitTaskDetails) shows its
 * details; "I did it" sends the completion with the client's notes to the backend, and the app goes on
 * to the achievement celebration.
 */
@RunWith(RobolectricTestRunner::class)
class HabitDetailsFragmentTest {
    /**
     * Depth-first and pre-order: the view itself comes first if it is of the type, then each
     * child's matches in child order, so first() picks the earliest match in that order. A
     * non-group view that does not match yields an empty list.
     */
    private fun <T : View> views(view: View, type: Class<T>): List<T> =
        listOfNotNull(type.takeIf { it.isInstance(view) }?.cast(view)) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } } ?: emptyList())

    @Test
    fun iDidItCompletesTheTaskWithTheNotes() = SignedInApp().use { app ->
        val today = LocalDate.now()
        // The dates are midnight UTC of the local today; habitDay is later read with
        // today.toString(), so the seed and the reads key the same day.
        app.standIns.backend.putHabitDay(SignedInApp.USER, mutableMapOf("date" to "${today}T00:00:00Z", "habit_tasks" to listOf(
            mapOf("id" to "t2", "name" to "Drink water", "date" to "${today}T00:00:00Z", "user_id" to SignedInApp.USER, "type" to "nutrition"))))
        app.navigate(TodayFragmentDirections.toHabitTaskDetails(
            HabitTask("t2", "Drink water", date = today, userId = SignedInApp.USER, type = HabitType.NUTRITION)))
        assertEquals(R.id.habitDetailsFragment, app.navController.currentDestination!!.id)

        app.onActivity { activity ->
            val screen = activity.findViewById<View>(R.id.nav_host_fragment)
            views(screen, EditText::class.java).first().setText("Two litres")
            views(screen, Button::class.java).first { it.id == R.id.button }.performClick()
        }
        // A lambda rather than a value, so every call rereads the backend's current state;
        // single() fails if the day ever holds other than one task.
        val task = { (app.standIns.backend.habitDay(SignedInApp.USER, today.toString())["habit_tasks"] as List<*>).single() as Map<*, *> }
        // The completion arrives asynchronously, so this polls for up to 5000 ms until
        // date_completed appears.
        WorkoutFixtures.runFor(5000) { task()["date_completed"] != null }
        app.settle()
        assertNotNull(task()["date_completed"])
        assertEquals("Two litres", task()["notes_client"])
        app.onActivity { activity ->
            assertNotNull(app.navController.getBackStackEntry(R.id.levels_graph))
            // The celebration lists the points that the backend's answer gives (the stand-in gives none).
            assertEquals(listOf("Points earned", "0 pts"), views(activity.findViewById(R.id.recycler_view_8), TextView::class.java).map { it.text.toString() })
        }
    }
}
