package com.zalvoza.lorlera.onboard

import androidx.test.core.app.ApplicationProvider
import app.core.AppPrefs
import com.zalvoza.core.data.model.achievements.Celebration
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StreakCelebrationTest {

    @Test
    fun firstWorkoutCelebrationLeadsOnceToTheStreaksOnboarding() =
        SignedInApp(mapOf("lifetime_stats" to mapOf("n_workouts" to 1))).use { app ->
            val sample = Celebration.testSummary()
            // No streak freeze was won, so the freeze screen is not shown.
            val celebration = sample.copy(celebrationStreak = sample.celebrationStreak!!.copy(streakFreezeNumAfter = 10))
            app.navigate(GlobalActions.toStreakCelebration(celebration, null, null))
            // Streaks are on (consistency mode by default) and this is the client's first workout.
            assertEquals(R.id.streaksOnboardingFragment, app.navController.currentDestination!!.id)
            assertFalse(AppPrefs.getShouldShowStreakV2Onboarding(ApplicationProvider.getApplicationContext()))
        }
}
