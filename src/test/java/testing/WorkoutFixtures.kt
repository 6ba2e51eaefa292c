/*
 * Holds what screen tests share within one JVM, where each test gets a fresh application while
 * static singletons outlive it. A test calls startApp first, which clears WorkManager's instances,
 * DialogManager's open dialog and the Compose main dispatcher's pending work. It then hosts a
 * fragment or seeds data and drives the Robolectric main looper, either for a fixed 100 ms or
 * until a condition holds. Tests of queued work also fake a charged battery and a connected
 * network through Robolectric's shadows.
 */
package testing

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkManagerImpl
import dialogs.DialogManager
import com.google.firebase.FirebaseApp
import com.zalvoza.core.data.model.workout.Workout
import com.zalvoza.core.data.model.workout.content.Cycle
import com.zalvoza.core.data.model.workout.content.DeltaSet
import com.zalvoza.core.data.model.workout.content.Exercise
import com.zalvoza.core.data.model.workout.content.FeedbackRequest
import com.zalvoza.core.data.model.workout.content.Section
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.lorlera.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import java.util.concurrent.CopyOnWriteArrayList

/** Data and hosting shared by the screen tests: exercise infos, a small workout, a themed host. */
object WorkoutFixtures {
    /**
     * Of the positional flags only the seventh is true; the named ones describe a bodyweight-reps
     * sets exercise for quads and glutes, with idealTManual 2.5 and the id reused as the media
     * file name.
     */
    fun info(id: String, displayName: String) = ExerciseInfo(
        id, false, false, false, false, false, true, false, false, false, false, false, false, false,
        false, false, false, false, false, false, false, false, false, false, false, false, false,
        isSets = true, isWeightedReps = false, isBodyweightReps = true, isBodyweightTimed = false,
        isWeightedTimed = false, isGenericTimed = false, isCardio = false,
        muscleTraps = false, muscleTibialis = false, muscleShoulders = false, muscleQuads = true,
        muscleObliques = false, muscleNeck = false, muscleHipFlexors = false, muscleForearms = false,
        muscleChest = false, muscleBiceps = false, muscleAbs = false, muscleTriceps = false,
        muscleLowerBack = false, muscleLats = false, muscleHipAdductors = false,
        muscleHipAbductors = false, muscleHamstrings = false, muscleGlutes = true, muscleCalves = false,
        idealTManual = 2.5f, mediaFileName = id, isRepsPerSide = false, isWeightPerSide = false,
        displayName = displayName,
    )

    val infos = listOf(info("squat", "Air Squat"), info("plank", "Plank"))

    /** One section: ten squats, whose set carries the trainer's feedback request, then a 30 s plank. */
    fun workout() = Workout(
        workoutId = "w1", name = "Legs", sections = listOf(
            Section(
                "sec1", "Warm up", cycles = listOf(
                    Cycle(
                        "c1", listOf(
                            Exercise("e1", "squat", null, listOf(DeltaSet(setID = "s1", repsTarget = 10,
                                feedbackRequest = FeedbackRequest(promptWrittenText = "How did that feel?")))),
                            Exercise("e2", "plank", null, listOf(DeltaSet(setID = "s2", timeTarget = 30))),
                        )
                    )
                )
            )
        )
    )

    /** The application the host created (CoPilotApplication, Koin started), with Firebase as its provider sets it up. */
    fun startApp() {
        // As the start command: background exceptions (Play services' wearable calls) are printed,
        // so that Crashlytics, which hands them on, does not end the JVM.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        // WorkManager is a process singleton: each test's new application gets its own, as a new
        // process would (an earlier test's one tracks the constraints of its own, gone, application).
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            // Nulling both static fields makes the next lookup build a WorkManager for this
            // application instead of returning the last test's. The names must match
            // WorkManagerImpl's private fields, or getDeclaredField throws NoSuchFieldException.
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        // So is DialogManager: a managed dialog an earlier test left open would block this one's.
        DialogManager.onDialogClosed()
        // And Compose's main dispatcher: the host drops the frame and message that an earlier test
        // left it waiting on, which would hold every later dispatch (recompositions) queued for good.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        // Clearing under the dispatcher's own lock keeps its threads from adding work midway. With
        // both scheduled flags false, the next dispatch schedules a fresh trampoline and frame
        // instead of waiting on ones that will never come.
        synchronized(field("lock").get(main)) {
            listOf("toRunTrampolined", "toRunOnFrame").forEach { (field(it).get(main) as MutableList<*>).clear() }
            listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { field(it).setBoolean(main, false) }
        }
    }

    /**
     * From now on, the uncaught exceptions that would end the app on a device (Firebase Sessions'
     * failure to bind its service under the host aside, which the start command also prints).
     */
    fun uncaughtExceptions(): List<Throwable> = CopyOnWriteArrayList<Throwable>().also { list ->
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            if (e.stackTrace.any { it.className.startsWith("com.google.firebase.sessions") }) e.printStackTrace() else list += e
        }
    }

    /** Runs the main looper (what the backend's answers post) for up to millis, or until until(). */
    fun runFor(millis: Long, until: () -> Boolean = { false }) {
        // The condition is checked before each pass, so one already true returns at once; with the
        // default condition it runs the full millis. Each pass runs all due main-looper tasks,
        // then sleeps 50 ms so other threads can post. It never fails, so callers assert
        // afterwards.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** Shows fragment in an activity in the app's theme, as MainActivity's container would. */
    fun host(fragment: Fragment, before: (AppCompatActivity) -> Unit = {}): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() creates the activity, so its views inflate in the app's
        // theme.
        controller.get().setTheme(R.style.Theme_CoPilot)
        val activity = controller.setup().get()
        // MainActivity's loading overlay, which the screens show and hide.
        activity.setContentView(View(activity).apply { id = R.id.overlay })
        // Runs with the activity resumed and the overlay in place but before the fragment is
        // added, so what it sets up exists when the fragment starts.
        before(activity)
        idle()
        // The content frame already holds the overlay, so the fragment's view is added beside it;
        // commitNow adds it at once, and the idle after it lets the fragment's posted work run.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity
    }

    /** Runs what the main thread has to do, the next frames' layout included. */
    /**
     * A charged battery and a connected network with [capabilities] besides internet and validated
     * (on Wi-Fi when [wifi]), as work constraints ask; the answer tells the connectivity listeners
     * of that network again, for work that waits on them.
     */
    fun chargeAndConnect(vararg capabilities: Int, wifi: Boolean = false): () -> Unit {
        val context = RuntimeEnvironment.getApplication()
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 90).putExtra(BatteryManager.EXTRA_SCALE, 100))
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val network = ShadowNetworkCapabilities.newInstance()
        if (wifi) {
            shadowOf(network).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        }
        // Internet and validated are always added first, then each passed capability.
        for (capability in intArrayOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED) + capabilities) {
            shadowOf(network).addCapability(capability)
        }
        // The capabilities go on whichever network is already active; the returned lambda's !!
        // fails if none is active when it runs.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, network)
        // The lambda is returned rather than called, so the test can notify the callbacks after
        // its work has registered them. The list is read when the lambda runs, so late
        // registrations are still reached.
        return { shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, network) } }
    }

    /**
     * idleFor advances the main looper's clock by 100 ms and runs every task due by then, so posts
     * delayed longer need another call.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
