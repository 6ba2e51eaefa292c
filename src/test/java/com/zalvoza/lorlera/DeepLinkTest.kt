/*
 * Drives MainActivity under Robolectric with an ACTION_VIEW intent whose query carries
 * shared_workouts_id, after seeding the backend with a shared-workouts document of the same id.
 * The first test cold-starts the activity and waits for the sharing user's line; the second
 * reopens a signed-in app, presses two buttons found by their binding field names and follows the
 * flow to the Program tab. With the looper paused, main-thread work runs only inside runFor or
 * settle.
 */
package com.zalvoza.lorlera

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import com.zalvoza.lorlera.onboard.SignedInApp
import stubs.StandIns
import testing.WorkoutFixtures

/** A link into the app, opened from outside while the app is not running (the manifest's VIEW filter). */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DeepLinkTest {

    /**
     * Collects the non-empty text of every TextView under view, depth-first in child order,
     * whether or not it is shown.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aSharedWorkoutsLinkOpensTheSharedWorkoutsOnceTheClientIsLoaded() {
        WorkoutFixtures.startApp()
        // use closes the StandIns when the block ends, before stopKoin runs below.
        StandIns.start().use { standIns ->
            standIns.signInClient(emptyMap<String, Any>())
            standIns.backend.putDocument("client-1", "sharedWorkouts/sw1", mapOf(
                "id" to "sw1",
                "sharing_user" to mapOf("user_id" to "friend-1", "first_name" to "Jamie", "last_name" to "Lee"),
                "workouts" to listOf(mapOf("workout_id" to "w9", "name" to "Core")),
            ))
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/shared?shared_workouts_id=sw1"),
                ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            ActivityScenario.launch<MainActivity>(link).use { scenario ->
                var shown = emptyList<String>()
                // The block's last value is the condition handed to runFor; shown keeps the texts
                // of the last pass so the final assertion can report them.
                WorkoutFixtures.runFor(8000) {
                    scenario.onActivity { shown = texts(it.window.decorView) }
                    // Matches the first name with the last initial only; the full sharing line is
                    // checked once the wait ends.
                    shown.any { it.startsWith("Jamie L") }
                }
                scenario.onActivity { activity ->
                    val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
                    // The link's shared_workouts_id reaches the destination as its
                    // sharedWorkoutsId argument.
                    assertEquals("sw1", nav.currentBackStackEntry!!.arguments!!.getString("sharedWorkoutsId"))
                }
                assertTrue(shown.toString(), "Jamie L is sharing with 1 person" in shown)
            }
        }
        // Stops Koin so the next test can start it again.
        stopKoin()
    }

    @Test
    fun sharedWorkoutsAddedFromTheLinkAreConfirmed() = SignedInApp().use { app ->
        app.standIns.backend.putDocument("client-1", "sharedWorkouts/sw1", mapOf("id" to "sw1",
            "sharing_user" to mapOf("user_id" to "friend-1", "first_name" to "Jamie", "last_name" to "Lee"),
            "workouts" to listOf(mapOf("workout_id" to "w9", "name" to "Core"))))
        app.reopen(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/shared?shared_workouts_id=sw1"),
            ApplicationProvider.getApplicationContext(), MainActivity::class.java))
        app.settle(60)
        // Add, then Share on the next screen.
        for (button in listOf("cancelButton", "confirmButton")) {
            // The screen's binding is fetched anew on each pass, because the second button sits on
            // the screen the first click opens; getField needs a public field with exactly that
            // name.
            app.onActivity { activity ->
                val screen = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                    .childFragmentManager.primaryNavigationFragment!!.requireView()
                val binding = DataBindingUtil.getBinding<ViewDataBinding>(screen)!!
                (binding.javaClass.getField(button).get(binding) as View).performClick()
            }
            app.settle(60)
        }
        assertEquals(R.id.sharedWorkoutConfirmationFragment, app.navController.currentDestination!!.id)
        // Add dismissed the shared workouts for the client.
        assertEquals(SignedInApp.USER, app.standIns.backend.posted(SignedInApp.USER, "sharedWorkouts/sw1/dismiss").single()["user_id"])
        assertTrue(app.onActivity { texts(it.findViewById(R.id.nav_host_fragment)) }.contains("Shared workouts synced"))
        // A premium client then goes on to the Program tab, on its My workouts tab.
        WorkoutFixtures.runFor(8000) { app.navController.currentDestination!!.id == R.id.your_program }
        // The focus argument is read as the string "true", not a Boolean.
        assertEquals("true", app.navController.currentBackStackEntry!!.arguments!!.getString("focus"))
        app.settle()
        // single() fails unless exactly one TabLayout is under the navigation host.
        val tabs = app.onActivity { activity -> views(activity.findViewById(R.id.nav_host_fragment)).filterIsInstance<TabLayout>().single() }
        assertEquals(app.onActivity { it.getString(R.string.workout_my_workouts_tab) }, tabs.getTabAt(tabs.selectedTabPosition)!!.text)
    }

    /**
     * Returns view first, then all of its descendants in pre-order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
