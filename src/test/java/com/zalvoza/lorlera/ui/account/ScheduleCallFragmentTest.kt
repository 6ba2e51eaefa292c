/*
 * Opens the Live item from the drawer and checks that the WebView last loaded the backend's
 * scheduling address for the signed-in client's coach, matched in full.
 */
package com.zalvoza.lorlera.ui.account

import android.webkit.WebView
import com.google.android.material.navigation.NavigationView
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.onboard.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The drawer's Live item opens the booking page the backend stand-in gives for the client's coach. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ScheduleCallFragmentTest {

    @Test
    fun liveShowsTheCoachsSchedulingPage() = SignedInApp().use { app ->
        app.onActivity { it.findViewById<NavigationView>(R.id.drawer_nav_view).menu.performIdentifierAction(R.id.liveFragment, 0) }
        app.settle()
        // The destination and the WebView are read in one main-thread block after settling, so
        // both come from the same activity state.
        app.onActivity { activity ->
            assertEquals(R.id.liveFragment, app.navController.currentDestination!!.id)
            assertEquals(app.standIns.backend.baseUrl() + "/schedule/coach-1?client=client-1",
                shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        }
    }
}
