package com.zalvoza.lorlera.ui.account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import com.google.android.material.navigation.NavigationView
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.onboard.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * Training preferences from the drawer: turning the voice off is kept in memory and saved in the
 * user's settings on the backend stand-in when the screen is left; its Progress entry opens the
 * goal's progress.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsFragmentTest {

    private fun SignedInApp.openSettings(): SettingsFragment {
        onActivity { it.findViewById<NavigationView>(R.id.drawer_nav_view).menu.performIdentifierAction(R.id.trainingPreferences, 0) }
        settle()
        return onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            host.childFragmentManager.primaryNavigationFragment as SettingsFragment
        }
    }

    @Test
    fun voiceSwitchIsSavedWhenLeaving() = SignedInApp(mapOf("settings" to mapOf("hide_calories" to true))).use { app ->
        val settings = app.openSettings()
        app.onActivity { activity ->
            val voice = settings.findPreference<SwitchPreferenceCompat>(activity.getString(R.string.should_enable_voice_key))!!
            assertEquals(true, voice.isChecked)
            voice.performClick()
            app.navController.popBackStack()
        }
        app.settle()
        val saved = app.client["settings"] as Map<*, *>
        assertEquals(true, saved["voice_disabled"])
        assertEquals(true, saved["hide_calories"])
    }

    @Test
    fun progressOfAClientWithNoGoalSaysToSetOne() = SignedInApp(mapOf("settings" to emptyMap<String, Any>())).use { app ->
        val settings = app.openSettings()
        app.onActivity { settings.findPreference<Preference>(it.getString(R.string.progress_pref_key))!!.performClick() }
        app.settle()
        assertEquals(R.id.progressFragment, app.navController.currentDestination!!.id)
        assertTrue(app.onActivity { texts(it.findViewById(R.id.nav_host_fragment)) }.contains("Set goals to see them here."))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
