/*
 * Checks the view helpers: the safe click listener, which runs a tap only once the set interval
 * has passed since the last tap it ran, and the three visibility setters. Time is moved by hand
 * with Robolectric's shadow clock, so each test sets the gap between taps exactly rather than
 * waiting.
 */
package app.ui.dialog

import android.os.SystemClock
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewExtensionsTest {
    /**
     * A fresh view for each test, since JUnit builds a new instance of the class for each test
     * method.
     */
    private val view = View(ApplicationProvider.getApplicationContext())

    @Test
    fun safeClickDropsTapsWithinTheInterval() {
        var clicks = 0
        // Worked timeline: the first tap at time t runs, a second at t is dropped, one at t+999 ms
        // is still inside 1000 ms and dropped, and one at t+1000 ms runs, so a gap equal to the
        // interval counts as passed.
        view.setOnSafeClickListener(interval = 1000) { clicks++ }

        view.performClick()
        view.performClick()
        assertEquals(1, clicks)

        ShadowSystemClock.advanceBy(Duration.ofMillis(999))
        view.performClick()
        assertEquals(1, clicks)

        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun firstTapRunsEvenRightAfterStart() {
        var clicks = 0
        view.setOnSafeClickListener { clicks++ }
        // The first tap has no earlier tap to be measured against, however early the clock is.
        assertEquals(true, SystemClock.elapsedRealtime() < 1000)
        view.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun visibilityHelpers() {
        view.setGone()
        assertEquals(View.GONE, view.visibility)
        view.setInvisible()
        assertEquals(View.INVISIBLE, view.visibility)
        view.setVisible()
        assertEquals(View.VISIBLE, view.visibility)
    }
}
