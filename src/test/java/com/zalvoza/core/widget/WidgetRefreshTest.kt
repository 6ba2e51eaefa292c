package com.zalvoza.core.widget

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.runComposition
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.analytics.CoPilotRepository
import app.core.AppPrefs
import app.widget.BasicWidget
import app.widget.TaskWidget
import com.zalvoza.core.data.model.habits.HabitDay
import com.zalvoza.core.data.model.habits.HabitDayType
import com.zalvoza.core.data.model.habits.HabitTask
import com.zalvoza.core.data.model.habits.HabitType
import com.zalvoza.core.data.model.habits.StreakState
import com.zalvoza.core.database.local.CoPilotDatabase
import com.zalvoza.core.database.model.widget.WidgetDataEntity
import java.time.DayOfWeek
import java.time.temporal.TemporalAdjusters
import com.google.firebase.FirebaseApp
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

/**
 * Placing the small widget schedules the shared refresh job; the job fetches the signed-in client's
 * widget context from the backend into the widget table, and the widget shows that day.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetRefreshTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var standIns: StandIns

    @Before
    fun setUp() {
        // On a device an uncaught background exception ends only the app; here it is printed, so
        // that Crashlytics, which hands it on, does not end the test JVM.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        // Initialized only once per process, since initializing the default app a second time
        // throws.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        standIns = StandIns.start()
        standIns.signIn("alex@example.com",
            mapOf("user_id" to "client-1", "trainer_id" to "coach-1", "first_name" to "Alex"),
            mapOf("trainer_id" to "coach-1", "first_name" to "Sam"))
        // The stored user id matches the client whose widgetContext document the test writes.
        AppPrefs.setUserId(context, "client-1")
    }

    @After
    fun tearDown() {
        standIns.close()
        stopKoin()
    }

    /**
     * Inflates the RemoteViews and walks the resulting tree depth first to collect the texts a
     * user would see.
     */
    private fun texts(views: RemoteViews): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            // Only visible TextViews count, so hidden labels in a layout cannot satisfy the checks
            // below.
            if (view is TextView && view.visibility == View.VISIBLE) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // apply inflates the RemoteViews into real views under a throwaway parent, giving a tree
        // to walk.
        walk(views.apply(context, FrameLayout(context)))
        return out
    }

    @OptIn(ExperimentalGlanceApi::class)
    @Test
    fun placedSmallWidgetFetchesTheDayAndShowsIt() {
        // Midnight today in the device zone, as an ISO instant string, so the stored day is today
        // in any time zone.
        val today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toString()
        standIns.backend.putDocument("client-1", "clients/client-1/widgetContext", mapOf(
            "timestamp" to today,
            "streak_length" to 5,
            "habit_days" to listOf(mapOf("date" to today, "habit_tasks" to emptyList<Any>(),
                "streak" to mapOf("state" to "completed_workout")))
        ))

        // Enabling the receiver is the only step here that schedules the refresh job.
        CoPilotGlanceWidgetReceiver().onEnabled(context)

        val repository = GlobalContext.get().get<CoPilotRepository>()
        // The job runs on WorkManager's threads; the main looper runs what they post.
        var stored = runBlocking { repository.getWidgetData().first() }
        // Worked bound: up to 200 rounds of 100 ms, so about 20 seconds before the assert below
        // meets a null.
        for (i in 0 until 200) {
            if (stored != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            stored = runBlocking { repository.getWidgetData().first() }
        }
        assertEquals(5, stored!!.streakLength)
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("WidgetWorker").get()
        // One periodic job of six hours, which stays scheduled after each run
        assertEquals(TimeUnit.HOURS.toMillis(6), work.single().periodicityInfo?.repeatIntervalMillis)
        // Either state is accepted because the periodic job may be in the middle of a run when
        // checked.
        assertTrue(work.single().state in setOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING))

        val shown = runBlocking {
            withTimeout(20_000) {
                // The composition emits RemoteViews repeatedly; the first one showing the workout
                // text is taken, since earlier emissions may not yet hold the stored day.
                TaskWidget().runComposition(context).first { "Workout complete" in texts(it) }
            }
        }.let(::texts)
        // The message prints every text shown, so a failure reveals what was on the widget.
        assertTrue(shown.toString(), shown.containsAll(listOf("Streak", "5", "day streak", "Today", "Workout complete")))
    }

    @OptIn(ExperimentalGlanceApi::class)
    @Test
    fun mediumWidgetShowsTheWeekAndTodaysWorkoutInWorkoutsMode() {
        val today = LocalDate.now()
        // Weeks start on Sunday: the seven days run from the last Sunday, or from today if today
        // is Sunday.
        val sunday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
        // Only today carries a task, a 1800-second workout (1800 / 60 = 30, shown as 30 minutes),
        // and is marked incomplete in danger; the other days are empty.
        val week = (0L..6L).map { sunday.plusDays(it) }.map { date ->
            if (date != today) HabitDay(date) else HabitDay(date, habitTasks = listOf(
                HabitTask("t1", "Leg day", date = today, userId = "client-1", type = HabitType.MOVEMENT,
                    workoutId = "w9", durationSec = 1800)
            ), state = StreakState(HabitDayType.INCOMPLETE_IN_DANGER))
        }
        runBlocking {
            // Written straight into the widget table, bypassing the refresh job, so only the
            // rendering is under test.
            GlobalContext.get().get<CoPilotDatabase>().widgetDao.insert(WidgetDataEntity(
                habitDays = week, consistencyModeDisabled = true, completedWorkouts = 2, totalWorkouts = 3))
        }

        val shown = runBlocking {
            withTimeout(20_000) {
                BasicWidget().runComposition(context).first { "Leg day" in texts(it) }
            }
        }.let(::texts)
        // Workouts mode counts the week's workouts; today is in danger with its workout to do
        assertTrue(shown.toString(), shown.containsAll(listOf("Workouts", "2", "of 3 workouts", "Leg day",
            "Today's workout 30 minutes")))
        // The one-letter capitals are the weekday initials, which must run in order from Sunday.
        assertEquals(listOf("S", "M", "T", "W", "T", "F", "S"), shown.filter { it.length == 1 && it[0].isUpperCase() })
    }

    @Test
    fun removingTheLastWidgetCancelsTheRefresh() {
        CoPilotGlanceWidgetReceiver().onEnabled(context)
        // The medium one goes while no small one is placed: nothing is left that needs the job
        CoPilotLargeGlanceWidgetReceiver().onDisabled(context)

        val workManager = WorkManager.getInstance(context)
        // single() needs the enable call above to have put exactly one job under the name.
        var state = workManager.getWorkInfosForUniqueWork("WidgetWorker").get().single().state
        // Cancellation is polled for up to 100 rounds of 100 ms, with the main looper idled each
        // round so that posted work runs.
        for (i in 0 until 100) {
            if (state == WorkInfo.State.CANCELLED) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            state = workManager.getWorkInfosForUniqueWork("WidgetWorker").get().single().state
        }
        assertEquals(WorkInfo.State.CANCELLED, state)
    }
}
