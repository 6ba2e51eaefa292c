/*
 * Signs in a client on a premium plan priced 30, opens the drawer's Subscription item, then checks
 * that the navigation controller is on the subscription destination and that Robolectric's shadow
 * of the screen's web view recorded the shop page as the last URL loaded.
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

/** A paying client's drawer Subscription item opens the shop page. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ShopFragmentTest {

    @Test
    fun subscriptionOpensTheShop() = SignedInApp(mapOf("account" to mapOf("plan" to mapOf("id" to "premium", "price" to 30)))).use { app ->
        app.onActivity { it.findViewById<NavigationView>(R.id.drawer_nav_view).menu.performIdentifierAction(R.id.subscription, 0) }
        // With the looper paused, the drawer action's posted work has not run yet, so the app is
        // settled before its result is read.
        app.settle()
        app.onActivity { activity ->
            assertEquals(R.id.subscription, app.navController.currentDestination!!.id)
            assertEquals("https://shop.fitness-app.example/", shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        }
    }
}
