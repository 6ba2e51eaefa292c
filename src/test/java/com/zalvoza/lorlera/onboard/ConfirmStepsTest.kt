/*
 * Opens the step goal confirmation through its global action on a signed-in app and confirms it
 * with the Compose button. It then checks that the client's record on the backend has its steps
 * goal cleared and that the confirmation is no longer on top.
 */
package com.zalvoza.lorlera.onboard

import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ConfirmStepsTest {

    @Test
    fun confirmingTurnsTheStepGoalOffAndLeaves() = SignedInApp().use { app ->
        // The settings' step goal switch, turned off, opens the confirmation.
        app.navigate(GlobalActions.disableStepsDestination())
        assertEquals(R.id.confirmStepsFragment, app.navController.currentDestination!!.id)
        app.click("Yes, turn it off")
        // click already settles once; this second round gives the save and the dismissal more
        // time.
        app.settle()
        assertEquals(mapOf("steps" to null), app.client["daily_metric_goals"])
        assertNotEquals(R.id.confirmStepsFragment, app.navController.currentDestination!!.id)
    }
}
