package com.zalvoza.lorlera.ui.goals.inital

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.onboard.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Goal setup through GlobalActions.toGoals: a template chosen, its suggested metric kept and one
 * more picked, the logging day set; the goal is on the backend stand-in and its metrics are listed
 * on the goal progress screen.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SelectGoalFragmentTest {

    /**
     * A 360dp by 780dp screen, so the later visibility checks test what a phone shows.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun chosenTemplateAndMetricsMakeTheGoal() = SignedInApp(mapOf("settings" to mapOf("hide_calories" to false))).use { app ->
        app.standIns.backend.putDocument(SignedInApp.USER, "goalTemplates", mapOf("goal_templates" to listOf(
            mapOf("id" to "t-lean", "name" to "Lose weight", "name_custom_example" to "Lean", "progress_metric_ids_suggested" to listOf("m-weight")))))
        app.standIns.backend.putDocument(SignedInApp.USER, "progressMetrics", mapOf("progress_metrics" to listOf(
            mapOf("id" to "m-weight", "name" to "Weight", "type" to "numeric"), mapOf("id" to "m-mood", "name" to "Mood", "type" to "survey_emoji"))))
        app.navigate(GlobalActions.toGoals())
        app.onActivity { activity ->
            val next = activity.findViewById<View>(R.id.second_button)
            // Next waits for a template; the templates' load leaves the screen open.
            assertFalse(next.isEnabled)
            // The first chip is the only template seeded, t-lean.
            activity.findViewById<ChipGroup>(R.id.chip_group).getChildAt(0).performClick()
            next.performClick()
        }
        app.settle()
        app.onActivity { activity ->
            val rows = activity.findViewById<RecyclerView>(R.id.recycler_view_4)
            val texts = (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }
            // Suggested metrics come under Recommended and the rest under Other. Child 3 is
            // therefore Mood, the one picked next.
            assertEquals(listOf("Recommended", "Weight", "Other", "Mood"), texts)
            rows.getChildAt(3).performClick()
            activity.findViewById<View>(R.id.second_button).performClick()
        }
        app.settle()
        app.onActivity { activity ->
            // The weekdays and Next are drawn on a phone's screen.
            for (id in listOf(R.id.button1, R.id.button7, R.id.actionButton_4)) {
                // getGlobalVisibleRect returns false when no part of the view is on screen. The
                // failure message names the view by its resource entry name.
                assertTrue(activity.resources.getResourceEntryName(id), activity.findViewById<View>(id).getGlobalVisibleRect(Rect()))
            }
            // The weekday buttons start at button1. As the schedule test shows, button2 stands for
            // day 1, so button4 stores 3.
            activity.findViewById<View>(R.id.button4).performClick()
            activity.findViewById<View>(R.id.actionButton_4).performClick()
        }
        app.settle()
        val goal = app.client["goal"] as Map<*, *>
        assertEquals("Lose weight", goal["name"])
        assertEquals(listOf("m-weight", "m-mood"), goal["progress_metric_ids_selected"])
        // The stored day comes back as a Double and must equal 3.0 exactly.
        assertEquals(3.0, ((app.client["settings"] as Map<*, *>)["progress_metrics_settings"] as Map<*, *>)["measurement_day"])
        // Navigates straight to the progress screen rather than through the UI.
        app.onActivity { app.navController.navigate(R.id.progressFragment) }
        app.settle()
        val shown = app.onActivity { activity ->
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view_7)
            (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
        }
        // containsAll allows other texts, such as headers, in the same rows.
        assertTrue(shown.toString(), shown.containsAll(listOf("Weight", "Mood")))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
