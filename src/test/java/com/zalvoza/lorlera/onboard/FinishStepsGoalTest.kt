/*
 * Reaches the last step of the daily steps flow by firing the onboarding action and then two
 * action ids. Each id is resolved from the destination the previous call opened. The test then
 * checks that Done on that last step lands on home.
 */
package com.zalvoza.lorlera.onboard

import androidx.navigation.ActionOnlyNavDirections
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class FinishStepsGoalTest {

    @Test
    fun doneEndsTheStepsFlowOnHome() = SignedInApp().use { app ->
        // Into the daily steps flow, then its last step, as SelectStepsGoalFragment's finish action opens it.
        app.onActivity {
            app.navController.navigate(GlobalActions.toOnboarding())
            app.navController.navigate(ActionOnlyNavDirections(R.id.action_steps_first))
            app.navController.navigate(ActionOnlyNavDirections(R.id.action_steps_finish))
        }
        app.settle()
        assertEquals(R.id.finishStepsGoalFragment, app.navController.currentDestination!!.id)
        app.click("Done")
        // The step goal switch is on by default, so the flow ends on home.
        assertEquals(R.id.homeFragment, app.navController.currentDestination!!.id)
    }
}
