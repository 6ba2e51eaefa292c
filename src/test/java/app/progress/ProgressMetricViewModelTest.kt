/*
 * Seeds three weight logs through CoPilotRepository, two from two days ago and one from twenty
 * days ago, then observes ProgressMetricViewModel's week and month points after the metric is
 * selected. setUp initialises Firebase, starts standIns and signs in client-1 for each test.
 * tearDown closes standIns and stops Koin so the next test starts fresh.
 */
package app.progress

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.Resource
import app.analytics.CoPilotRepository
import com.google.firebase.FirebaseApp
import com.zalvoza.core.data.model.goals.ProgressMetric
import com.zalvoza.core.data.model.goals.ProgressMetricLogRequest
import com.zalvoza.core.data.model.goals.ProgressMetricType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandIns
import java.time.Instant
import java.util.concurrent.CompletableFuture
import java.time.temporal.ChronoUnit

/**
 * The goal-progress charts: values logged through the repository reach the backend stand-in, which
 * averages them by day; the view model keeps the last week's points for the week chart.
 */
@RunWith(RobolectricTestRunner::class)
class ProgressMetricViewModelTest {
    private lateinit var standIns: StandIns
    private val weight = ProgressMetric("m-weight", "Weight", ProgressMetricType.NUMERIC, null, null, null, "kg", "lb", 0.45f, null, null)

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        standIns = StandIns.start()
        standIns.signIn("alex@example.com", mapOf("user_id" to "client-1", "trainer_id" to "coach-1"), mapOf("trainer_id" to "coach-1"))
    }

    @After
    fun tearDown() {
        standIns.close()
        stopKoin()
    }

    /** Logs a value as the survey does; the sign-in token comes through the main looper, which runs meanwhile. */
    private fun log(repository: CoPilotRepository, daysAgo: Long, value: Float) {
        val date = Instant.now().minus(daysAgo, ChronoUnit.DAYS)
        val request = ProgressMetricLogRequest(weight.id, date, "client-1", value, null, null).asJson()
        // supplyAsync runs the suspend call on the common pool, which leaves this thread free to
        // pump the main looper every 10 ms until the call finishes.
        val call = CompletableFuture.supplyAsync { runBlocking { repository.createProgressMetricLog(request) } }
        while (!call.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // get rethrows a failure of the call, wrapped in ExecutionException.
        assertTrue(call.get() is Resource.Success)
    }

    @Test
    fun weekChartAveragesTheLastWeeksLoggedValues() {
        val repository = GlobalContext.get().get<CoPilotRepository>()
        log(repository, 2, 180f)
        log(repository, 2, 182f)
        log(repository, 20, 190f)

        val viewModel = ProgressViewModelFactory(repository).create(ProgressMetricViewModel::class.java) as ProgressMetricViewModel
        var week: List<ProgressDataItem.GraphItem> = emptyList()
        var month: List<ProgressDataItem.GraphItem> = emptyList()
        // Observers are attached before selectMetric so the points it posts are captured;
        // observeForever needs no lifecycle owner.
        viewModel.lastWeekPoints.observeForever { week = it }
        viewModel.lastMonthPoints.observeForever { month = it }
        viewModel.selectMetric(weight)
        // Runs up to 50 rounds of 100 ms, about five seconds, and stops once the month chart has
        // its two points; LiveData delivers on the main looper, so the looper is idled each round.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (month.size == 2) break
            Thread.sleep(100)
        }
        // The log from 20 days ago is in the month chart only; the two of two days ago are one day.
        assertEquals(2, month.size)
        // The two same-day values, 180 and 182, average to 181.
        assertEquals(listOf(181f), week.map { it.average })
    }
}
