package com.zalvoza.lorlera.ui.goals.survey

import android.os.Looper
import android.view.View
import androidx.navigation.Navigation
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.MainActivity
import com.zalvoza.lorlera.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubs.StandIns

/**
 * The progress survey as the app opens it (the global survey action from MainActivity's graph):
 * the emoji page's chosen rating goes through the survey view model and the repository to the
 * backend stand-in as a progress metric log.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SurveyCarouselFragmentTest {
    private lateinit var standIns: StandIns

    @Before
    fun setUp() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        standIns = StandIns.start()
        standIns.signIn("alex@example.com", mapOf("user_id" to "client-1", "trainer_id" to "coach-1", "first_name" to "Alex",
            "last_name" to "Rivera", "full_name" to "Alex Rivera", "email" to "alex@example.com", "account" to mapOf("plan" to mapOf("id" to "premium"))),
            mapOf("trainer_id" to "coach-1", "first_name" to "Sam"))
        standIns.backend.putDocument("client-1", "progressMetrics", mapOf("progress_metrics" to listOf(
            mapOf("id" to "m-mood", "name" to "Mood", "type" to "survey_emoji", "hint_text" to "How do you feel?"))))
    }

    @After
    fun tearDown() {
        standIns.close()
        stopKoin()
    }

    private fun runFor(millis: Long, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun emojiRatingIsLoggedOnTheBackend() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            runFor(3000)
            scenario.onActivity { activity ->
                Navigation.findNavController(activity, R.id.nav_host_fragment)
                    .navigate(GlobalActions.toSurveyCarousel(arrayOf("m-mood")))
            }
            var page: View? = null
            scenario.onActivity { activity -> runFor(5000) { activity.findViewById<View>(R.id.fourthButton)?.also { page = it } != null } }
            assertTrue("the emoji page shows", page != null)
            scenario.onActivity { activity ->
                page!!.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                val next = activity.findViewById<View>(2131362864)
                assertTrue("a rating enables Next", next.isEnabled)
                next.performClick()
            }
            runFor(5000) { standIns.backend.progressMetricLogs("client-1").isNotEmpty() }
            val logs = standIns.backend.progressMetricLogs("client-1")
            assertEquals(1, logs.size)
            assertEquals("m-mood", logs[0]["progress_metric_id"])
            assertEquals(4.0, (logs[0]["measurement"] as Number).toDouble(), 0.0)
            // The last page logged, the survey closes.
            runFor(1000)
            scenario.onActivity { activity ->
                assertTrue(Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id != R.id.surveyCarouselFragment)
            }
        }
    }
}
