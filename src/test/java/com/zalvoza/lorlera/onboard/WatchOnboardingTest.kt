/*
 * Walks the watch onboarding pages by their Compose labels and checks that the wrist location and
 * side picked are saved in the client's watch record.
 */
package com.zalvoza.lorlera.onboard

import com.zalvoza.lorlera.GlobalActions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class WatchOnboardingTest {

    @Test
    fun wristChoiceIsKeptInTheWatchSettings() = SignedInApp().use { app ->
        app.navigate(GlobalActions.toWatchOnboarding())
        // Position, then the wrist location and side pages, then the finishing page.
        app.click("Position")
        app.click("Right")
        app.click("Wrist")
        app.click("Bottom")
        app.click("Side")
        app.click("Finish")
        // Each click settles on its own; this extra settle gives the save after Finish time to
        // reach the backend.
        app.settle()
        assertEquals(mapOf("current_wrist_location" to "right", "current_wrist_side" to "bottom"), app.client["watch"])
    }
}
