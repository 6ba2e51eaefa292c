package com.zalvoza.lorlera.ui.progress.goal

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.zalvoza.lorlera.MainActivity
import com.zalvoza.lorlera.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubs.StandIns
import testing.WorkoutFixtures
import testing.swipeLeft
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * The goal's progress screen: each metric of the user's goal with logs has its card, from the logs
 * on the backend stand-in; tapping the numeric card opens its details with the metric's logs,
 * whose ranges show their own averages, listed under the chart; Add logs one more, a swipe deletes one.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ProgressFragmentTest {
    private lateinit var standIns: StandIns
    private val weight = mapOf("id" to "m-weight", "name" to "Weight", "type" to "numeric", "unit_metric" to "kg", "unit_imperial" to "lb")
    private val mood = mapOf("id" to "m-mood", "name" to "Mood", "type" to "survey_emoji")

    @Before
    fun setUp() {
        WorkoutFixtures.startApp()
        standIns = StandIns.start()
        standIns.backend.putDocument("client-1", "progressMetrics", mapOf("progress_metrics" to listOf(weight, mood)))
        val firstLog = Instant.now().minus(3, ChronoUnit.DAYS).toString()
        standIns.signInClient(mapOf(
            "goal" to mapOf("id" to "goal-1", "user_id" to "client-1", "date_created" to "2026-12-01T00:00:00Z",
                "goal_template_id" to "t-1", "name_custom" to "Lean", "name" to "Lose weight", "progress_metric_ids_selected" to listOf("m-weight", "m-mood"),
                "progress_metric_summaries" to listOf(mapOf("user_id" to "client-1", "progress_metric_id" to "m-weight",
                    "progress_metric" to weight, "date_progress_logged_first" to firstLog), mapOf("user_id" to "client-1",
                    "progress_metric_id" to "m-mood", "progress_metric" to mood, "date_progress_logged_first" to firstLog)))))
    }

    @After
    fun tearDown() {
        standIns.close()
        stopKoin()
    }

    private fun texts(view: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

    private fun clickable(view: View): View? {
        if (view.hasOnClickListeners()) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) clickable(view.getChildAt(i))?.let { return it }
        return null
    }

    /** Opens Progress from MainActivity, taps the card that shows [text], which opens [details], and runs [onDetails]. */
    private fun openProgressCard(text: String, details: Int, onDetails: (MainActivity) -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            WorkoutFixtures.runFor(3000)
            scenario.onActivity { activity ->
                Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.progressFragment)
            }
            scenario.onActivity { activity ->
                var card: View? = null
                var next = 0
                WorkoutFixtures.runFor(5000) {
                    val list = screenList(activity)
                    card = list?.let { (0 until it.childCount).map { i -> it.getChildAt(i) }.firstOrNull { row -> text in texts(row) } }
                    // A card below the screen is laid out once the list scrolls to it.
                    list?.adapter?.itemCount?.takeIf { card == null && it > 0 }?.let { list.scrollToPosition(next++ % it) }
                    card != null
                }
                assertNotNull("the card shows", card)
                clickable(card!!)!!.performClick()
                WorkoutFixtures.runFor(3000)
                assertEquals(details, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id)
                onDetails(activity)
            }
        }
    }

    @Test
    fun emojiDetailsRangesShowTheirPeriods() = openProgressCard("Mood", R.id.emojiProgressDetailsFragment) { activity ->
        // The logs have loaded: the loading overlay is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.overlay).visibility)
        // Each range hands its period to the chart: 2 is six months, 3 the last year.
        for ((toggle, period) in listOf(R.id.twelveMonthsToggle to 3, R.id.sixMonthsToggle to 2)) {
            activity.findViewById<View>(toggle).performClick()
            WorkoutFixtures.runFor(500)
            val chart = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
                .childFragmentManager.findFragmentById(R.id.nav_graph_progress)!!
            assertEquals(period, chart.requireArguments().getInt("goal_progress_args"))
        }
        // Back on Progress, the loading overlay stays hidden.
        activity.onBackPressedDispatcher.onBackPressed()
        WorkoutFixtures.runFor(2000)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.overlay).visibility)
    }

    // Every metric taken off the goal in Edit metrics and Done: back on Progress, the goal without
    // metrics is not left loading (the overlay is hidden).
    @Test
    fun aGoalLeftWithoutMetricsIsNotLeftLoading() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            WorkoutFixtures.runFor(3000)
            scenario.onActivity { activity ->
                val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
                nav.navigate(R.id.progressFragment)
                WorkoutFixtures.runFor(5000)
                shadowOf(activity).clickMenuItem(R.id.action_edit)
                WorkoutFixtures.runFor(2000)
                val list = screenList(activity)!!
                (0 until list.childCount).mapNotNull { clickable(list.getChildAt(it)) }.forEach { it.performClick() }
                shadowOf(activity).clickMenuItem(2131362387)
                WorkoutFixtures.runFor(5000)
                assertEquals(R.id.progressFragment, nav.currentDestination!!.id)
                assertEquals(View.GONE, activity.findViewById<View>(R.id.overlay).visibility)
            }
        }
    }

    // The numeric card shows the metric's unit in the user's weight system (the card is found by it).
    // A phone's height, so that the details' rows show below the chart.
    @Test
    @Config(qualifiers = "h780dp")
    fun numericCardOpensTheMetricsDetails() {
        for ((daysAgo, kg) in listOf(3L to 80, 60L to 90)) standIns.backend.putProgressMetricLog("client-1", mapOf("progress_metric_id" to "m-weight",
            "date" to Instant.now().minus(daysAgo, ChronoUnit.DAYS).toString(), "measurement" to kg))
        openProgressCard("lb", R.id.numericProgressDetailsFragment) { activity ->
            assertEquals("Weight", activity.findViewById<Toolbar>(R.id.toolbar).title)
            // The range's average: the week's log alone, then with six months the one of 60 days ago too.
            val average = { activity.findViewById<TextView>(R.id.title_text_5).text.toString() }
            assertEquals("80", average())
            activity.findViewById<View>(R.id.six_month).performClick()
            WorkoutFixtures.runFor(3000)
            assertEquals("85", average())
            // The list under the chart holds the metric's logs, newest first.
            assertEquals(listOf("80 lb", "90 lb"), rows(activity).map { it.first() })
            // The add menu of the details opens the survey of this metric; a value and Done log it, and its row is listed.
            shadowOf(activity).clickMenuItem(2131362047)
            WorkoutFixtures.runFor(2000)
            assertEquals(R.id.singleSurveyFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id)
            activity.findViewById<EditText>(R.id.input).setText("150")
            shadowOf(activity).clickMenuItem(2131362387)
            WorkoutFixtures.runFor(5000) { rows(activity).size == 3 }
            assertEquals(3, standIns.backend.progressMetricLogs("client-1").size)
            assertEquals(listOf("150 lb", "80 lb", "90 lb"), rows(activity).map { it.first() })
        }
    }

    // Swiping a log's row to the left deletes it (on a phone's height, so that both rows show).
    @Test
    @Config(qualifiers = "h780dp")
    fun aSwipedLogLeavesTheListAndTheBackend() {
        for (daysAgo in listOf(3L, 4L)) standIns.backend.putProgressMetricLog("client-1", mapOf("progress_metric_id" to "m-weight",
            "date" to Instant.now().minus(daysAgo, ChronoUnit.DAYS).toString(), "measurement" to 80 + daysAgo))
        openProgressCard("lb", R.id.numericProgressDetailsFragment) { activity ->
            assertEquals(2, rows(activity).size)
            val average = { activity.findViewById<TextView>(R.id.title_text_5).text.toString() }
            assertEquals("83.5", average())
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view_7)
            val row = list.getChildAt(0)
            swipeLeft(list, row)
            WorkoutFixtures.runFor(5000) { rows(activity).size == 1 }
            assertEquals(1, rows(activity).size)
            assertEquals(1, standIns.backend.progressMetricLogs("client-1").size)
            // The chart's week average is of the log left.
            assertEquals("84", average())
        }
    }

    private fun rows(activity: MainActivity): List<List<String>> = activity.findViewById<RecyclerView?>(R.id.recycler_view_7)?.let { list ->
        (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }.orEmpty()

    /** The list on the screen that the navigation host shows, if it has one. */
    private fun screenList(activity: MainActivity): RecyclerView? = activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.fragments.firstNotNullOfOrNull { it.view }?.let { root -> findList(root) }

    private fun findList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }
}
