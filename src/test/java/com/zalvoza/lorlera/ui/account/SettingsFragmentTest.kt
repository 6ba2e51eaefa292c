package com.zalvoza.lorlera.ui.account

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.SwitchPreferenceCompat
import com.google.android.material.navigation.NavigationView
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.onboard.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * Training preferences from the drawer: turning the voice off is kept in memory and saved in the
 * user's settings on the backend stand-in when the screen is left.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsFragmentTest {

    @Test
    fun voiceSwitchIsSavedWhenLeaving() = SignedInApp(mapOf("settings" to mapOf("hide_calories" to true))).use { app ->
        app.onActivity { it.findViewById<NavigationView>(R.id.drawer_nav_view).menu.performIdentifierAction(R.id.trainingPreferences, 0) }
        app.settle()
        app.onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val settings = host.childFragmentManager.primaryNavigationFragment as SettingsFragment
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
}
