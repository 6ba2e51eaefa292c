package com.zalvoza.lorlera.ui.workouts

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.core.AppPrefs
import app.time.DateFormatter
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.onboard.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.WorkoutFixtures
import java.time.Instant
import java.time.temporal.ChronoUnit

/** The workout history, opened from the drawer, with the client's logs on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LogsFragmentTest {
    /**
     * Walks depth first in child order, keeping only non-empty texts; a view that is neither a
     * TextView nor a group adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the view itself when it has a click listener, else the first such descendant depth
     * first, else null.
     */
    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

    private val now = Instant.now()

    private fun log(id: String, name: String, daysAgo: Long, workoutId: String?) = mapOf(
        "log_id" to id, "name" to name, "workout_id" to workoutId,
        "log_summary" to mapOf("date_started" to now.minus(daysAgo, ChronoUnit.DAYS).toString()))

    @Test
    fun historyListsTheLogsNewestFirstAndATapOpensThatLogsSummary() = SignedInApp().use { app ->
        app.standIns.backend.putDocument(SignedInApp.USER, "workoutLogs", mapOf("workout_logs" to listOf(
            log("log-1", "Legs", 3, "w1"), log("log-2", "Morning run", 1, null), log("log-3", "Arms", 2, "w2"))))
        // The client's record has loaded and their id is stored, as when the drawer is open to them.
        WorkoutFixtures.runFor(10_000) { AppPrefs.getUserId(ApplicationProvider.getApplicationContext()) == SignedInApp.USER }
        // As the drawer's "my sessions" item navigates.
        app.onActivity { app.navController.navigate(R.id.mySessionsFragment) }
        app.settle(60)
        val list = app.onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            (host.childFragmentManager.primaryNavigationFragment as LogsFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        }
        val names = listOf("Legs", "Morning run", "Arms")
        // Filtering to the names drops dates and other row text. The backend lists Legs, Morning
        // run, Arms (3, 1 and 2 days ago), so the expected order by days ago 1, 2, 3 shows the
        // list sorts newest first.
        assertEquals(listOf("Morning run", "Arms", "Legs"), app.onActivity { texts(list) }.filter { it in names })
        val arms = app.onActivity { (0 until list.childCount).map { list.getChildAt(it) }.first { "Arms" in texts(it) } }
        // The row shows when the workout started in the app's display form, not the backend's ISO text.
        assertTrue(app.onActivity { texts(arms) }.contains(DateFormatter.formatRelativeDateTime(now.minus(2, ChronoUnit.DAYS))))

        // The !! fails the test if no view in the Arms row listens for clicks; the expected log-3
        // is the id given to Arms.
        app.onActivity { clickable(arms)!!.performClick() }
        app.settle()
        val entry = app.navController.currentBackStackEntry!!
        assertEquals(R.id.workoutSummaryFragment, entry.destination.id)
        assertEquals("log-3", entry.arguments!!.getString("logId"))
    }
}
