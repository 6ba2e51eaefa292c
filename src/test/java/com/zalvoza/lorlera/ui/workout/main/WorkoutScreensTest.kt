/*
 * Tests the active-workout screens, each hosted alone, against a WorkoutViewModel taken from a
 * "WorkoutScope" Koin scope. setUp starts the app's Koin graph, opens the scope, starts the sample
 * workout on the view model and idles the main looper, so every hosted fragment meets a workout in
 * progress. tearDown closes the scope before stopping Koin. The tests check the landscape list's
 * rows and that tapping a row emits its set index as a sync event, the feedback-request Compose
 * screen's texts, and the landscape details showing the current exercise.
 */
package com.zalvoza.lorlera.ui.workout.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.workout2.WorkoutViewModel
import com.zalvoza.lorlera.ui.workout.main.landscape.ExerciseDetailsFragment
import com.zalvoza.lorlera.ui.workout.main.landscape.ExercisesListFragment
import com.zalvoza.shared.data.workout.WeightSystem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.robolectric.RobolectricTestRunner
import testing.WorkoutFixtures
import testing.WorkoutFixtures.host
import testing.WorkoutFixtures.idle

/** The active-workout screens on the "WorkoutScope" of the app's Koin graph, with a started workout. */
@RunWith(RobolectricTestRunner::class)
class WorkoutScreensTest {
    private lateinit var scope: Scope
    private lateinit var workoutViewModel: WorkoutViewModel

    @Before
    fun setUp() {
        WorkoutFixtures.startApp()
        // Opens a scope of qualifier WorkoutScope under the id WorkoutScopeId; scope.get() then
        // resolves the WorkoutViewModel from it.
        scope = GlobalContext.get().createScope("WorkoutScopeId", named("WorkoutScope"))
        workoutViewModel = scope.get()
        workoutViewModel.startWorkout("client-1", "coach-1", WorkoutFixtures.workout(), WeightSystem.METRIC, WorkoutFixtures.infos)
        // Runs what startWorkout posted to the main looper, so the active set exists before any
        // fragment is hosted.
        idle()
    }

    @After
    fun tearDown() {
        // Closed while the global Koin context still exists; setUp builds a fresh graph for each
        // test.
        scope.close()
        stopKoin()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first search that checks the view before its children and returns the first view of
     * the type, or null when none matches.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun landscapeListShowsTheSetsAndATapOpensThatSetsEditSheet() {
        val fragment = ExercisesListFragment()
        host(fragment)
        val list = find(fragment.requireView(), RecyclerView::class.java)!!
        val shown = texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("Warm up", "Air Squat", "10 reps", "Plank")))
        // Picks the bound row whose texts include "Plank"; first throws if that row is not bound.
        val plankRow = (0 until list.childCount).map { list.getChildAt(it) }.first { "Plank" in texts(it) }
        plankRow.performClick()
        // The expected index comes from the view model's active set, so the check does not depend
        // on where the list places Plank.
        val plankIndex = workoutViewModel.activeSet.value!!.first { it.exerciseUiDetails?.displayName == "Plank" }.listIndex
        assertEquals(plankIndex, workoutViewModel.syncEvent.value!!.getContentIfNotHandled())
    }

    @Test
    fun feedbackRequestShowsTheTrainersPromptForTheCurrentSet() {
        val fragment = FeedbackRequestFragment()
        host(fragment)
        // The ComposeView's first child is cast to ViewRootForTest so the semantics tree can be
        // read without a Compose test rule.
        val root = find(fragment.requireView(), ComposeView::class.java)!!.getChildAt(0) as ViewRootForTest
        // Unmerged nodes keep each Text separately; each node's Text list is joined into one
        // string, and nodes without text are dropped.
        val shown = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        assertTrue(shown.toString(), shown.containsAll(listOf("Air Squat", "How did that feel?")))
    }

    @Test
    fun landscapeDetailsBindTheCurrentExercise() {
        val fragment = ExerciseDetailsFragment()
        host(fragment)
        assertTrue(texts(fragment.requireView()).toString(), "Air Squat" in texts(fragment.requireView()))
    }
}
