/*
 * Tests the share-workouts and shared-workouts screens, each hosted alone, with the SignedInClient
 * rule supplying the backend. The first test seeds a workouts document with one current and two
 * extra workouts and passes the user id to HomeViewModel so the plan loads. It checks that the
 * current workout starts selected, stays selected once across a detach and attach, and that the
 * menu's select-all check box adds and then removes every workout. The second test seeds a
 * shared-workouts document and checks that the sheet's caption names the sharer. settle and texts
 * let each test wait for asynchronous loads and read what a view tree shows.
 */
package com.zalvoza.lorlera.ui.today.sharing

import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.home.WorkoutPlanViewModel
import app.home2.HomeViewModel
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.ui.today.sharing.share.ShareWorkoutsFragment
import com.zalvoza.lorlera.ui.today.sharing.shared.SharedWorkoutsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.SignedInClient
import testing.WorkoutFixtures
import testing.WorkoutFixtures.host
import testing.WorkoutFixtures.idle

/** Sharing workouts with a signed-in client whose plan and shared workouts are on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShareWorkoutsTest {
    @get:Rule
    val signedIn = SignedInClient()
    /**
     * A getter, so each use reads the rule's current standIns rather than a value captured when
     * the test instance was built.
     */
    private val standIns get() = signedIn.standIns

    /** The backend answers on its own threads; the main looper runs what they post. */
    private fun settle(done: () -> Boolean) {
        // Up to 50 rounds of 100 ms, about five seconds, after which it returns silently and
        // leaves the timeout to the caller's own assertion.
        repeat(50) {
            idle()
            if (done()) return
            Thread.sleep(100)
        }
    }

    /**
     * Collects non-empty texts depth-first, and empty or null text is dropped. Button and EditText
     * extend TextView, so their texts count too, while views of other kinds add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun selectAllSelectsEveryWorkoutOfThePlanForSharing() {
        standIns.backend.putDocument("client-1", "workouts", mapOf(
            "current" to listOf(mapOf("workout_id" to "w1", "name" to "Legs")),
            "extras" to listOf(mapOf("workout_id" to "w2", "name" to "Arms"), mapOf("workout_id" to "w3", "name" to "Core")),
        ))
        val fragment = ShareWorkoutsFragment()
        val activity = host(fragment)
        // As MainActivity does once the client is signed in.
        GlobalContext.get().get<HomeViewModel>().onUserIdChanged("client-1")
        var list = fragment.requireView().findViewById<RecyclerView>(R.id.itemList)
        // "Core" is the last extra workout, so its presence shows the whole list has bound.
        settle { texts(list).contains("Core") }
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Current", "Legs", "Extras", "Arms", "Core")))
        // Keyed on the fragment as owner, so this returns the fragment's own WorkoutPlanViewModel
        // and not a fresh one.
        val plan = ViewModelProvider(fragment)[WorkoutPlanViewModel::class.java]
        // The current workout is selected from the start.
        assertEquals(listOf("w1"), plan.currentWorkouts.map { it.workoutId })
        // Back from a workout's preview the view is made again and the plan reloads; w1 stays picked once.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        // commitNow runs each transaction synchronously, so the view is destroyed and made again
        // before the wait.
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        WorkoutFixtures.runFor(2000)
        assertEquals(listOf("w1"), plan.currentWorkouts.map { it.workoutId })
        // Looked up again because the earlier RecyclerView belonged to the destroyed view.
        list = fragment.requireView().findViewById(R.id.itemList)

        // The menu as the toolbar shows it; its check box selects and deselects every workout.
        val menu = PopupMenu(activity, list).menu
        // Lets the activity inflate its options menu into the popup's menu, giving the same items
        // and action views the toolbar would hold.
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
        val selectAll = menu.findItem(R.id.select_all).actionView as CheckBox
        selectAll.isChecked = true
        // Runs what the check-box listener posted before the selection is read.
        idle()
        assertEquals(listOf("w1", "w2", "w3"), plan.currentWorkouts.map { it.workoutId })
        // Only bound rows are children of the RecyclerView, and rows without a start_icon view are
        // skipped by mapNotNull, so the count covers the workout rows now on screen.
        val checks = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<ImageView>(R.id.start_icon) }
        assertEquals(3, checks.count { it.isActivated })
        selectAll.isChecked = false
        idle()
        assertTrue(plan.currentWorkouts.isEmpty())
    }

    @Test
    fun sharedWorkoutsSheetNamesWhoIsSharing() {
        standIns.backend.putDocument("client-1", "sharedWorkouts/sw1", mapOf(
            "id" to "sw1",
            "sharing_user" to mapOf("user_id" to "friend-1", "first_name" to "Jamie", "last_name" to "Lee"),
            "workouts" to listOf(mapOf("workout_id" to "w9", "name" to "Core")),
        ))
        val fragment = SharedWorkoutsFragment().apply { arguments = bundleOf("sharedWorkoutsId" to "sw1") }
        host(fragment)
        // Waits on the name's prefix, then checks the full caption separately.
        settle { texts(fragment.requireView()).any { it.startsWith("Jamie L") } }
        assertTrue(texts(fragment.requireView()).toString(), "Jamie L is sharing with 1 person" in texts(fragment.requireView()))
    }
}
