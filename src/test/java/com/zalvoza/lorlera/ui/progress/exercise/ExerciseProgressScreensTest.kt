package com.zalvoza.lorlera.ui.progress.exercise

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.analytics.CoPilotRepository
import app.copilot.viewmodel.ExercisePreviewViewModel
import app.exerciselist.ExerciseClickListener
import app.exerciselist.ExerciseListAdapter
import app.exerciseprogress.AddExerciseViewModelFactory
import app.exerciseprogress.ExerciseProgressViewModel
import app.home2.HomeViewModel
import com.squareup.moshi.Moshi
import com.zalvoza.core.data.model.progress.ExerciseProgressItem
import com.zalvoza.core.data.model.progress.ProgressItem
import com.zalvoza.core.data.model.progress.SelectedExerciseResponse
import com.zalvoza.core.data.model.progress.SetRecord
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.lorlera.DialogScreens
import com.zalvoza.lorlera.FragmentScreens
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.ui.progress.exercise.add.AddNewExerciseFragment
import com.zalvoza.lorlera.ui.progress.exercise.main.ProgressFragment
import com.zalvoza.lorlera.ui.progress.exercise.main.ProgressToExerciseDetailsDirections
import com.zalvoza.shared.data.workout.WeightSystem
import kotlinx.coroutines.runBlocking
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
import java.time.Instant

/** The exercise progress screens for a signed-in client whose exercises are on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ExerciseProgressScreensTest {
    @get:Rule
    val signedIn = SignedInClient()
    private val standIns get() = signedIn.standIns
    /**
     * Looked up in Koin on each use, so it is the same instance the screens' view models get from
     * the graph.
     */
    private val repository get() = GlobalContext.get().get<CoPilotRepository>()

    private fun settle(done: () -> Boolean) {
        // Fifty rounds with a 100 ms sleep cap the wait at about five seconds. It returns at the
        // first round where done holds; if none does, it returns silently and the next assertion
        // reports the failure.
        repeat(50) {
            idle()
            if (done()) return
            Thread.sleep(100)
        }
    }

    /**
     * Depth-first, so texts come in layout order; null and empty texts are dropped.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only the rows the RecyclerView has laid out, not every adapter item.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /** The backend's answer at path: the exercises with one record each, as the API sends them. */
    private fun putExercises(path: String, vararg infos: ExerciseInfo) {
        val items = infos.map {
            // Every exercise gets the same fixed record, 12 reps with an estimated one-rep max of
            // 40, and a log id built from the exercise's id.
            val record = SetRecord(Instant.parse("2026-12-01T10:00:00Z"), "log-${it.id}", "Legs", reps = 12, estimatedOrm = 40f)
            ExerciseProgressItem(listOf(record), ProgressItem(it, record, 3))
        }
        // toJsonValue gives the JSON tree as maps and lists, which putDocument stores as the
        // document.
        val json = GlobalContext.get().get<Moshi>().adapter(SelectedExerciseResponse::class.java).toJsonValue(SelectedExerciseResponse(items))
        standIns.backend.putDocument("client-1", "clients/client-1/exerciseProgress/$path", json)
    }

    /** The app's graph on the exercise progress screen, as the fragments' navigation finds it. */
    private fun navController(view: View) = NavController(view.context).apply {
        // Both navigators are added before setGraph, since inflating the graph needs a navigator
        // for each kind of destination it holds.
        navigatorProvider.addNavigator(FragmentScreens())
        navigatorProvider.addNavigator(DialogScreens())
        // The start destination is replaced so the controller's current destination is the
        // progress screen, from which its action to the details is valid.
        setGraph(navInflater.inflate(2131820554).apply { setStartDestination(R.id.exerciseProgressFragment) }, null)
        // Attached to the fragment's view so the fragment's own navigation lookups return this
        // controller.
        Navigation.setViewNavController(view, this)
    }

    @Test
    fun progressListShowsTheSelectedExercisesAndATapOpensItsDetails() {
        putExercises("selected", WorkoutFixtures.infos[0])
        val fragment = ProgressFragment()
        host(fragment)
        val nav = navController(fragment.requireView())
        // As MainActivity does once the client is signed in.
        GlobalContext.get().get<HomeViewModel>().onUserIdChanged("client-1")
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.view_2a5)
        settle { "Air Squat" in texts(list) }
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Air Squat", "12 reps")))
        // single fails if more than one row is laid out, so this also checks that only the
        // selected exercise is listed.
        rows(list).single().performClick()
        assertEquals(R.id.exerciseProgressDetailsFragment, nav.currentDestination!!.id)
        // The tapped exercise travels as the Parcelable argument of the details destination.
        assertEquals("squat", nav.currentBackStackEntry!!.arguments!!.getParcelable<ExerciseInfo>("exerciseInfo")!!.id)
    }

    @Test
    fun addExerciseListShowsTheSelectableExercisesAndATapReportsThatOne() {
        putExercises("selectable", *WorkoutFixtures.infos.toTypedArray())
        val fragment = AddNewExerciseFragment()
        // The progress screen, which opens this one, has set the client and their weight system.
        host(fragment) { activity ->
            ViewModelProvider(activity, AddExerciseViewModelFactory(repository))[ExerciseProgressViewModel::class.java].apply {
                setUserId("client-1")
                setWeightSystem(WeightSystem.METRIC)
            }
        }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.view_2a5)
        settle { "Plank" in texts(list) }
        // Exactly these two texts in this order, so each row shows only the exercise's name.
        assertEquals(listOf("Air Squat", "Plank"), texts(list))

        val tapped = mutableListOf<String>()
        // The adapter is swapped for one whose listener records taps, so the click is checked
        // without the fragment's navigation.
        list.adapter = ExerciseListAdapter(object : ExerciseClickListener {
            override fun onExerciseClick(exercise: ExerciseInfo) { tapped.add(exercise.id) }
        }).apply { submitList(WorkoutFixtures.infos) }
        // Lets the new adapter's list diff and layout finish before the rows are read.
        idle()
        rows(list).first { "Plank" in texts(it) }.performClick()
        assertEquals(listOf("plank"), tapped)
    }

    @Test
    fun exercisePreviewReadsTheExerciseFromTheCache() {
        val viewModel = ExercisePreviewViewModel(repository)
        // As the workout preview caches the exercises of a workout it loads.
        runBlocking { repository.saveExercises(WorkoutFixtures.infos) }
        viewModel.loadSuggestions("plank")
        // suggestions stays null until the lookup posts its result, which the poll waits for.
        settle { viewModel.suggestions.value != null }
        assertEquals("Plank", viewModel.suggestions.value!!.displayName)
    }
}
