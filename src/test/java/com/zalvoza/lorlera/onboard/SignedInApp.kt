/*
 * Starts the app's dependencies and MainActivity in order, then drives the running activity from a
 * test. Backend data goes in through standIns.backend, navigation goes through the activity's
 * NavController, and Compose screens are clicked, typed into and read through their semantics
 * nodes. Every action that changes the screen ends with settle, because under the paused looper
 * these tests use, the main looper runs only when settle idles it. Callers wrap it in use, so
 * close ends the activity, the StandIns and Koin in that order.
 */
package com.zalvoza.lorlera.onboard

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zalvoza.core.data.model.workout.Workout
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.lorlera.MainActivity
import com.zalvoza.lorlera.R
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import stubs.StandIns
import testing.WorkoutFixtures
import java.io.Closeable
import java.time.Duration

/**
 * The app as its host starts it, against the stand-ins: a client signed in with their coach (or what
 * setUp sets up instead), then MainActivity; screens are opened through the app's navigation graph.
 */
class SignedInApp(user: Map<String, Any?> = emptyMap(), setUp: StandIns.() -> Unit = { signInClient(user) }) : Closeable {
    // A property initializer, so StandIns starts before init runs, ahead of
    // WorkoutFixtures.startApp.
    val standIns: StandIns = StandIns.start()
    // Replaced by reopen; the private setter keeps callers from swapping it.
    var scenario: ActivityScenario<MainActivity>
        private set

    init {
        WorkoutFixtures.startApp()
        // setUp runs before the launch, so whatever it writes is there when MainActivity first
        // starts. By default it signs in the given user map.
        standIns.setUp()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        settle()
    }

    /** Lets the main looper run what the backend's answers post, and Compose's frames. */
    fun settle(rounds: Int = 30) = repeat(rounds) {
        // Each round advances the paused main looper by 50 ms of clock time, then sleeps 50 ms of
        // real time for background threads. The default 30 rounds give 1.5 s of each.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    /** The client leaves the app, then opens it again with [intent] (a link from another app). */
    fun reopen(intent: Intent) {
        // The old activity is closed first, so only one MainActivity runs at a time.
        scenario.close()
        scenario = ActivityScenario.launch(intent)
        settle()
    }

    fun <T> onActivity(block: (MainActivity) -> T): T {
        // scenario.onActivity runs the block on the main thread and returns after it, so result is
        // set by the time it is read. The unchecked cast lets T be a nullable type.
        var result: T? = null
        scenario.onActivity { result = block(it) }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    // Read again on each access, so it follows the new activity after reopen.
    val navController: NavController
        get() = onActivity {
            (it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        }

    fun navigate(directions: NavDirections) {
        onActivity { navController.navigate(directions) }
        settle()
    }

    // The backend's current record for USER, read on each access, so it reflects whatever the app
    // has saved so far.
    val client: Map<String, Any?> get() = standIns.backend.client(USER)

    /** [workout] (the sample w1 by default) and its exercises on the backend stand-in, in the app's own JSON form. */
    fun putWorkout(workout: Workout = WorkoutFixtures.workout(), infos: List<ExerciseInfo> = WorkoutFixtures.infos) {
        // Taken from Koin, so the app must already be started; the JSON then uses the same
        // adapters the app reads with.
        val moshi = GlobalContext.get().get<Moshi>()
        // The workout is stored wrapped under a workout key, and its exercises are stored as a
        // bare list at a path below it.
        standIns.backend.putDocument(USER, "workouts/${workout.workoutId}",
            mapOf("workout" to moshi.adapter(Workout::class.java).toJsonValue(workout)))
        standIns.backend.putDocument(USER, "workouts/${workout.workoutId}/exercises", moshi
            .adapter<List<ExerciseInfo>>(Types.newParameterizedType(List::class.java, ExerciseInfo::class.java)).toJsonValue(infos))
    }

    /** Clicks the Compose node whose (merged) text is [text]. */
    fun click(text: String) {
        // Merged nodes let a button's child text count as the button's text. first throws
        // NoSuchElementException when no clickable node shows the text.
        onActivity { activity ->
            val node = composeRoots(activity.window.decorView)
                .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
                .first { node -> node.texts().contains(text) && node.config.getOrNull(SemanticsActions.OnClick) != null }
            // Runs the click handler directly, without any touch events.
            node.config[SemanticsActions.OnClick].action!!.invoke()
        }
        settle()
    }

    /** Types [text] into the Compose text field tagged [tag], or into the screen's first one. */
    fun type(text: String, tag: String? = null) {
        // Unmerged nodes are searched, since the SetText action and the test tag sit on the
        // field's own node.
        onActivity { activity ->
            val field = composeRoots(activity.window.decorView)
                .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
                .first { it.config.getOrNull(SemanticsActions.SetText) != null && (tag == null || it.config.getOrNull(SemanticsProperties.TestTag) == tag) }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }
        settle()
    }

    // Unmerged, so each text node's strings are listed separately, in tree order.
    fun texts(): List<String> = onActivity { activity ->
        composeRoots(activity.window.decorView).flatMap { root ->
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { it.texts() }
        }
    }

    // Empty when a node has no text.
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    // Walks the view tree depth-first and collects every view that is a Compose root, including
    // roots nested inside other views' children.
    private fun composeRoots(view: View): List<ViewRootForTest> =
        listOfNotNull(view as? ViewRootForTest) + ((view as? ViewGroup)?.let { group ->
            (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) }
        } ?: emptyList())

    // The activity is closed while the StandIns and Koin it may use are still running.
    override fun close() {
        scenario.close()
        standIns.close()
        stopKoin()
    }

    companion object {
        const val USER = "client-1"
    }
}
