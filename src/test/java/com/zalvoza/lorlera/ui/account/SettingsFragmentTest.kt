/*
 * Each test starts a SignedInApp seeded with a client map, reaches the screen through the drawer's
 * Training preferences item, and acts on preferences found by their key strings or on views found
 * by their shown text. It then lets the paused main looper run with settle before reading the
 * backend's saved client fields or the navigation destination. openSettings and openProgress share
 * the opening steps, clientWithGoal builds the goal seed the progress tests need, and texts and
 * find only see views that are shown.
 */
package com.zalvoza.lorlera.ui.account

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import app.analytics.CoPilotRepository
import com.google.android.material.navigation.NavigationView
import com.zalvoza.core.data.model.goals.ProgressMetricLogRequest
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.onboard.SignedInApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.views
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * Training preferences from the drawer: turning the voice off, Hide calories on and the watch to the
 * right wrist and bottom side is kept in memory and saved on the backend stand-in when the screen is
 * left; its Step goal switch opens the steps flow, whose picked goal is saved and whose Done comes
 * back; its Progress entry opens the goal's progress, whose Edit changes the goal's metrics; its
 * Delete account deletes the account on the backend before signing out.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsFragmentTest {

    /**
     * The drawer item is triggered through the menu's action, not a tap; the cast fails unless
     * settle has let Training preferences become the host's primary fragment.
     */
    private fun SignedInApp.openSettings(): SettingsFragment {
        onActivity { it.findViewById<NavigationView>(R.id.drawer_nav_view).menu.performIdentifierAction(R.id.trainingPreferences, 0) }
        settle()
        return onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            host.childFragmentManager.primaryNavigationFragment as SettingsFragment
        }
    }

    /** Training preferences, then its Progress entry. */
    private fun SignedInApp.openProgress() {
        val settings = openSettings()
        // The Progress entry is found by its key string and clicked like any preference.
        onActivity { settings.findPreference<Preference>(it.getString(R.string.progress_pref_key))!!.performClick() }
        settle(60)
    }

    @Test
    fun voiceAndCaloriesSwitchesAreSavedWhenLeaving() = SignedInApp(mapOf("settings" to mapOf("hide_calories" to false))).use { app ->
        val settings = app.openSettings()
        app.onActivity { activity ->
            val voice = settings.findPreference<SwitchPreferenceCompat>(activity.getString(R.string.should_enable_voice_key))!!
            // The voice switch starts checked with no voice field in the seed, and the seed's
            // hide_calories is false, so each click flips the switch to the opposite of what is
            // asserted below.
            assertEquals(true, voice.isChecked)
            voice.performClick()
            val calories = settings.findPreference<SwitchPreferenceCompat>(activity.getString(R.string.hide_calories_key))!!
            assertEquals("Hide calories", calories.title)
            calories.performClick()
            // Leaving the screen is what is under test; the saved values are read only after the
            // next settle.
            app.navController.popBackStack()
        }
        app.settle()
        val saved = app.client["settings"] as Map<*, *>
        // A checked voice switch means voice on, so turning it off is stored as voice_disabled
        // true.
        assertEquals(true, saved["voice_disabled"])
        assertEquals(true, saved["hide_calories"])
    }

    @Test
    fun wristAndWatchSideAreSavedWhenLeaving() = SignedInApp(mapOf("settings" to emptyMap<String, Any>())).use { app ->
        val settings = app.openSettings()
        for ((key, choice) in listOf(R.string.wrist_location_key to "Right", R.string.wrist_side_key to "Bottom")) {
            // find only matches shown views, so each choice's preference is scrolled into view and
            // laid out before its text is clicked.
            app.onActivity { settings.scrollToPreference(it.getString(key)) }
            app.settle()
            app.onActivity { find(it.findViewById(R.id.nav_host_fragment), choice)!!.performClick() }
        }
        app.onActivity { app.navController.popBackStack() }
        app.settle()
        val watch = app.client["watch"] as Map<*, *>
        // The choices labelled Right and Bottom are stored lowercase.
        assertEquals(listOf("right", "bottom"), listOf(watch["current_wrist_location"], watch["current_wrist_side"]))
    }

    @Test
    fun aStepGoalPickedFromStepGoalIsSavedAndDoneLeavesTheFlow() = SignedInApp(mapOf("tests" to listOf("sep_steps_treatment"), "settings" to emptyMap<String, Any>())).use { app ->
        val settings = app.openSettings()
        app.onActivity { settings.findPreference<SwitchPreferenceCompat>(it.getString(R.string.should_enable_steps_goal_key))!!.performClick() }
        app.settle()
        // Each click goes by the shown label; the steps flow's screens follow one another in this
        // order.
        app.click("Next")
        app.click("Connect Health Connect")
        app.click("5000 steps")
        app.click("Set goal")
        // The goal comes back as a Double, hence 5000.0 for the 5000 steps picked.
        assertEquals(5000.0, ((app.client["daily_metric_goals"] as Map<*, *>)["steps"] as Map<*, *>)["value"])
        app.click("Done")
        // Done leaves the whole flow, back to Training preferences rather than to a step of the
        // flow.
        assertEquals(R.id.trainingPreferences, app.navController.currentDestination!!.id)
        // The preferences are listed again, the user with their new goal read back.
        assertTrue(app.onActivity { "Auto-advance sets" in texts(it.window.decorView) })
    }

    @Test
    fun progressOfAClientWithNoGoalSaysToSetOne() = SignedInApp(mapOf("settings" to emptyMap<String, Any>())).use { app ->
        app.openProgress()
        assertEquals(R.id.progressFragment, app.navController.currentDestination!!.id)
        assertTrue(app.onActivity { texts(it.findViewById(R.id.nav_host_fragment)) }.contains("Set goals to see them here."))
    }

    /** A client whose goal (from template t-1) tracks [metric], logged first yesterday. */
    private fun clientWithGoal(metric: Map<String, Any>) = mapOf("settings" to emptyMap<String, Any>(), "goal" to mapOf(
        "id" to "goal-1", "user_id" to SignedInApp.USER, "date_created" to "2026-12-01T00:00:00Z", "goal_template_id" to "t-1",
        "name" to "Lose weight", "name_custom" to "Lean", "progress_metric_ids_selected" to listOf(metric["id"]),
        "progress_metric_summaries" to listOf(mapOf("user_id" to SignedInApp.USER, "progress_metric_id" to metric["id"],
            "progress_metric" to metric, "date_progress_logged_first" to Instant.now().minus(1, ChronoUnit.DAYS).toString()))))

    /**
     * The goal's only metric is of image type, and the progress screen lists it once a log exists.
     */
    @Test
    fun progressShowsThePhotoMetricOfTheGoal() = SignedInApp(clientWithGoal(mapOf("id" to "m-photo", "name" to "Progress photo", "type" to "image"))).use { app ->
        val repository = GlobalContext.get().get<CoPilotRepository>()
        // The log is created on another thread while this one calls settle(1) until that thread
        // ends, so main-looper work the call may wait on keeps running; runBlocking here would
        // leave the paused looper unadvanced.
        Thread { runBlocking { repository.createProgressMetricLog(ProgressMetricLogRequest("m-photo", Instant.now(), SignedInApp.USER,
            null, "bucket/front.jpg", null).asJson()) } }.apply { start() }.also { while (it.isAlive) app.settle(1) }
        app.openProgress()
        assertTrue(app.onActivity { texts(it.findViewById(R.id.nav_host_fragment)) }.contains("Progress photo"))
    }

    @Test
    fun progressEditAddsAMetricToTheGoal() = SignedInApp(clientWithGoal(mapOf("id" to "m-weight", "name" to "Weight", "type" to "numeric"))).use { app ->
        app.standIns.backend.putDocument(SignedInApp.USER, "goalTemplates", mapOf("goal_templates" to listOf(
            mapOf("id" to "t-1", "name" to "Lose weight", "name_custom_example" to "Lean", "progress_metric_ids_suggested" to listOf("m-weight")))))
        // Mood appears only in this metrics list, neither selected on the goal nor suggested by
        // template t-1.
        app.standIns.backend.putDocument(SignedInApp.USER, "progressMetrics", mapOf("progress_metrics" to listOf(
            mapOf("id" to "m-weight", "name" to "Weight", "type" to "numeric"), mapOf("id" to "m-mood", "name" to "Mood", "type" to "survey_emoji"))))
        app.openProgress()
        // Edit is a toolbar menu item, clicked through Robolectric's activity shadow.
        app.onActivity { shadowOf(it).clickMenuItem(R.id.action_edit) }
        app.settle(60)
        assertEquals(R.id.editMetricsFragment, app.navController.currentDestination!!.id)
        app.onActivity { activity ->
            find(activity.findViewById(R.id.nav_host_fragment), "Mood")!!.performClick()
            shadowOf(activity).clickMenuItem(R.id.done)
        }
        app.settle(60)
        // The added metric is kept after the one already selected.
        assertEquals(listOf("m-weight", "m-mood"), (app.client["goal"] as Map<*, *>)["progress_metric_ids_selected"])
        assertEquals(R.id.progressFragment, app.navController.currentDestination!!.id)
        // Progress shows the metric added, not logged yet, with its Log button.
        val shown = app.onActivity { texts(it.findViewById(R.id.nav_host_fragment)) }
        // texts lists labels in depth-first child order, so the Log button must come right after
        // the Mood label.
        assertEquals("Log", shown.getOrNull(shown.indexOf("Mood") + 1))
    }

    @Test
    fun deletingTheAccountDeletesItOnTheBackendBeforeSigningOut() = SignedInApp(mapOf("settings" to emptyMap<String, Any>())).use { app ->
        val settings = app.openSettings()
        app.onActivity { settings.findPreference<Preference>(it.getString(R.string.delete_account_key))!!.performClick() }
        app.settle()
        // Confirms the dialog the Delete account preference opened, with its positive button.
        app.onActivity { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        app.settle(60)
        // The backend holds no client for the user any more, and the app is back on login.
        assertNull(app.standIns.backend.client(SignedInApp.USER))
        assertEquals(R.id.loginFragment, app.navController.currentDestination!!.id)
    }

    /** The shown text (or button) under [view] that reads [text]. */
    private fun find(view: View, text: String): View? = views(view, TextView::class.java).firstOrNull { it.isShown && it.text.toString() == text }

    /**
     * Only shown TextViews count, empty ones included, so texts on hidden screens are left out.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
