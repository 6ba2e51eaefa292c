package com.zalvoza.lorlera.ui.goals.survey

import android.os.Looper
import android.view.View
import androidx.navigation.Navigation
import androidx.test.core.app.ActivityScenario
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.MainActivity
import com.zalvoza.lorlera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.SignedInClient
import testing.WorkoutFixtures

/**
 * The progress survey as the app opens it (the global survey action from MainActivity's graph):
 * the emoji page's chosen rating goes through the survey view model and the repository to the
 * backend stand-in as a progress metric log; the tip that the log brings back is answered.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SurveyCarouselFragmentTest {
    @get:Rule
    val signedIn = SignedInClient()
    private val standIns get() = signedIn.standIns

    @Before
    fun setUp() {
        standIns.backend.putDocument("client-1", "progressMetrics", mapOf("progress_metrics" to listOf(
            mapOf("id" to "m-mood", "name" to "Mood", "type" to "survey_emoji", "hint_text" to "How do you feel?"))))
        // The tip that the mood log brings back, answered later in the test.
        standIns.backend.putProgressTip("client-1", "m-mood", mapOf("id" to "tip-1", "header" to "Sleep on it", "body" to "Rest lifts the mood."))
    }

    @Test
    fun emojiRatingIsLoggedOnTheBackend() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            WorkoutFixtures.runFor(3000)
            scenario.onActivity { activity ->
                Navigation.findNavController(activity, R.id.nav_host_fragment)
                    .navigate(GlobalActions.toSurveyCarousel(arrayOf("m-mood")))
            }
            var page: View? = null
            // Waits inside onActivity until the fourth emoji button exists, keeping the view it
            // found in page.
            scenario.onActivity { activity -> WorkoutFixtures.runFor(5000) { activity.findViewById<View>(R.id.fourthButton)?.also { page = it } != null } }
            assertTrue("the emoji page shows", page != null)
            scenario.onActivity { activity ->
                page!!.performClick()
                // Idles the main looper so the click's state change reaches Next before isEnabled
                // is read.
                shadowOf(Looper.getMainLooper()).idle()
                // Next is found by its raw resource id, here and on the tip page.
                val next = activity.findViewById<View>(2131362864)
                assertTrue("a rating enables Next", next.isEnabled)
                next.performClick()
            }
            WorkoutFixtures.runFor(5000) { standIns.backend.progressMetricLogs("client-1").isNotEmpty() }
            val logs = standIns.backend.progressMetricLogs("client-1")
            assertEquals(1, logs.size)
            assertEquals("m-mood", logs[0]["progress_metric_id"])
            // The fourth emoji is logged as a measurement of 4.0.
            assertEquals(4.0, (logs[0]["measurement"] as Number).toDouble(), 0.0)
            // The log brings back a tip, on the next page: its answer goes to the backend with Next.
            WorkoutFixtures.runFor(2000)
            scenario.onActivity { activity ->
                activity.findViewById<View>(R.id.positiveButton).performClick()
                activity.findViewById<View>(2131362864).performClick()
            }
            WorkoutFixtures.runFor(5000) { standIns.backend.progressTip("client-1", "tip-1")["helpful"] != null }
            assertEquals(true, standIns.backend.progressTip("client-1", "tip-1")["helpful"])
            // The last page answered, the survey closes.
            WorkoutFixtures.runFor(1000)
            scenario.onActivity { activity ->
                assertTrue(Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id != R.id.surveyCarouselFragment)
            }
        }
    }
}
