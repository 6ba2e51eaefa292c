/*
 * Signs in a client whose account has a premium plan and opens Billing through the drawer menu's
 * item action. It checks that the screen's WebView last loaded a portal address on the backend for
 * that client. Only the prefix is compared, and the full address is the failure message.
 */
package com.zalvoza.lorlera.ui.account

import android.webkit.WebView
import com.google.android.material.navigation.NavigationView
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.onboard.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * A paying client opens Billing from the drawer: the screen asks the backend stand-in for a
 * customer portal session and shows that page.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BillingFragmentTest {

    @Test
    fun billingShowsTheUsersPortalSession() = SignedInApp(mapOf("account" to mapOf("plan" to mapOf("id" to "premium", "price" to 30)))).use { app ->
        app.onActivity { it.findViewById<NavigationView>(R.id.drawer_nav_view).menu.performIdentifierAction(R.id.billing, 0) }
        // Selecting the item runs the drawer's navigation; the screen's request to the backend
        // completes during settle.
        app.settle()
        val url = app.onActivity { activity ->
            assertEquals(R.id.billing, app.navController.currentDestination!!.id)
            shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        }
        assertTrue(url, url.startsWith(app.standIns.backend.baseUrl() + "/portal/client-1/"))
    }
}
