package com.zalvoza.lorlera.ui.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.zalvoza.lorlera.MainActivity
import com.zalvoza.lorlera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubs.StandIns
import testing.WorkoutFixtures
import java.time.Duration

/**
 * A freemium client starts on the home list: the explore row (portal, workouts, habits), then
 * their shared workouts from the backend stand-in under "Your Workouts", then the extras not
 * already listed.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HomeFragmentTest {

    @Test
    fun homeListsSharedWorkoutsThenTheOtherExtras() {
        WorkoutFixtures.startApp()
        val standIns = StandIns.start()
        standIns.signInClient(mapOf("account" to mapOf("plan" to mapOf("id" to "freemium"))))
        // w1 is in both lists, so the extras must drop it. The expected list therefore holds Legs
        // once and then Core.
        standIns.backend.putDocument("client-1", "workouts", mapOf(
            "shared" to listOf(mapOf("workout_id" to "w1", "name" to "Legs")),
            "extras" to listOf(mapOf("workout_id" to "w1", "name" to "Legs"), mapOf("workout_id" to "w2", "name" to "Core"))))
        try {
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                // Frames too: the list lays out its rows.
                repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
                scenario.onActivity { activity ->
                    assertEquals(R.id.homeFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id)
                    val list = activity.findViewById<RecyclerView>(R.id.recycler_view_5)
                    // The first row on screen is the explore row, its first card the portal.
                    assertTrue(textsIn(list).contains("Your portal"))
                    // currentList holds every item, whether laid out or not.
                    val rows = (list.adapter as HomeAdapter).currentList
                    // The explore row holds three cards: portal, workouts and habits.
                    assertEquals(3, (rows[0] as DataItem.ExploreListItem).exploreList.size)
                    // Only headers and workouts are kept, in list order. Extras get no header of
                    // their own here, and Legs appears only once.
                    assertEquals(listOf("Your Workouts", "Legs", "Core"), rows.mapNotNull {
                        (it as? DataItem.HeaderItem)?.title ?: (it as? DataItem.WorkoutItem)?.workoutInfo?.name })
                }
            }
        } finally {
            standIns.close()
            stopKoin()
        }
    }

    /**
     * Depth-first collection of every TextView's text, hidden ones included.
     */
    private fun textsIn(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else -> emptyList()
    }
}
