/*
 * Takes a signed-in app and fires the drawer menu's logout item directly. After the app settles,
 * it requires that no uncaught exception was recorded and that navigation ended on the login
 * destination.
 */
package com.zalvoza.lorlera

import com.google.android.material.navigation.NavigationView
import com.zalvoza.lorlera.onboard.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.WorkoutFixtures

/** The drawer's Log out: the local data is cleared and the login screen shows. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LogOutTest {

    @Test
    fun logOutShowsTheLoginScreenWithNoUncaughtException() = SignedInApp().use { app ->
        val uncaught = WorkoutFixtures.uncaughtExceptions()
        app.onActivity { it.findViewById<NavigationView>(R.id.drawer_nav_view).menu.performIdentifierAction(R.id.navigation_logout, 0) }
        app.settle()
        assertEquals(emptyList<Throwable>(), uncaught)
        assertEquals(R.id.loginFragment, app.navController.currentDestination!!.id)
    }
}
