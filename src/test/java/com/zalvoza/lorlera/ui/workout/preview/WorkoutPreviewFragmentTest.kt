/*
 * Opens the workout preview through the same global action the habit list uses, after putWorkout
 * puts the sample workout on the backend. The test checks that the preview lists both exercises.
 * The fragment is reached as the NavHostFragment's primary navigation fragment, the destination
 * now shown, and texts collects its non-empty texts depth-first.
 */
package com.zalvoza.lorlera.ui.workout.preview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.onboard.SignedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.WorkoutFixtures

/** The workout preview, opened as the habit list opens it, with the workout on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
// A phone's height, so that the lists show the whole sample workout.
@Config(qualifiers = "h800dp")
class WorkoutPreviewFragmentTest {
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun previewListsTheWorkoutsExercises() = SignedInApp().use { app ->
        // The workout and its exercises as the backend sends them, in the app's own JSON form.
        app.putWorkout()
        app.navigate(GlobalActions.toWorkoutPreview("w1", "task-1"))
        // Lets the preview's asynchronous loads reach the screen before its views are read.
        app.settle(60)
        val shown = app.onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // The cast fails if the destination shown is not the preview, which makes a navigation
            // problem visible here.
            texts((host.childFragmentManager.primaryNavigationFragment as WorkoutPreviewFragment).requireView())
        }
        assertTrue(shown.toString(), shown.containsAll(listOf("Air Squat", "Plank")))
    }
}
