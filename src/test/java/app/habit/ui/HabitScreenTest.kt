package app.habit.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewRootForTest
import app.ui.habit.HabitTasksContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import app.ui.theme.CardComponents
import com.google.firebase.FirebaseApp
import com.zalvoza.core.data.model.habits.HabitDay
import com.zalvoza.core.data.model.habits.HabitTask
import com.zalvoza.core.data.model.habits.HabitType
import com.zalvoza.core.database.local.CoPilotDatabase
import com.zalvoza.core.database.model.habits.HabitDayEntity.Companion.fromHabitDay
import com.zalvoza.lorlera.DialogScreens
import com.zalvoza.lorlera.FragmentScreens
import com.zalvoza.lorlera.ScreenNavigator
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

/**
 * The task list of the habit screen of a day, as the app's Koin graph gives it its view models: the day's tasks
 * come from the Room table through HabitViewModel, and a tap routes by the task's kind.
 */
@RunWith(RobolectricTestRunner::class)
class HabitScreenTest {
    private lateinit var standIns: StandIns
    private lateinit var navController: NavController
    private val today = LocalDate.now()

    @Before
    fun setUp() {
        // On a device an uncaught background exception ends only the app; here it is printed, so
        // that Crashlytics, which hands it on, does not end the test JVM.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        standIns = StandIns.start()
        val db = GlobalContext.get().get<CoPilotDatabase>()
        runBlocking {
            db.habitTaskDao.upsertDays(listOf(HabitDay(today, habitTasks = listOf(
                HabitTask("t1", "Full body strength", date = today, userId = "client-1", type = HabitType.MOVEMENT, workoutId = "w1"),
                HabitTask("t2", "Drink water", date = today, userId = "client-1", type = HabitType.NUTRITION,
                    dateCompleted = Instant.now())
            )).fromHabitDay()))
        }
        navController = NavController(context)
        navController.navigatorProvider.addNavigator(FragmentScreens())
        navController.navigatorProvider.addNavigator(DialogScreens())
        navController.setGraph(navController.navInflater.inflate(2131820554).apply { setStartDestination(2131362650) }, null)
    }

    @After
    fun tearDown() {
        standIns.close()
        stopKoin()
    }

    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    private fun SemanticsNode.hasText(text: String): Boolean =
        config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || children.any { it.hasText(text) }

    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun showsTheDaysTasksAndOpensTheWorkoutOfAMovementTask() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // As HabitScreen joins them below its week calendar (whose paged fling, in calendar-compose
        // 2.5.0, needs a class that Compose foundation 1.8 no longer has)
        activity.setContent {
            CardComponents.themedSurface {
                val habitViewModel = createHabitViewModel()
                LaunchedEffect("client-1") {
                    habitViewModel.setUserId("client-1")
                    habitViewModel.setDate(today)
                }
                val items by habitViewModel.items.observeAsState(emptyList())
                HabitTasksContent(navController = navController, listState = rememberLazyListState(), habits = items)
            }
        }
        idle()
        val root = composeRoot(activity.window.decorView)!!
        val nodes = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        val texts = nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // Open tasks first under "To Do", completed ones under "Completed"
        val order = listOf("To Do", "Full body strength", "Completed", "Drink water").map { texts.indexOf(it) }
        assertTrue(texts.toString(), order.all { it >= 0 } && order == order.sorted())

        // A movement task with a workout and no log opens that workout's preview
        nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.hasText("Full body strength") }
.config[SemanticsActions.OnClick].action!!()
        idle()
        assertEquals("w1", navController.currentBackStackEntry?.arguments?.getString("workoutId"))
        assertTrue((navController.currentDestination as ScreenNavigator.Screen).className!!.contains("Preview"))
    }
}
