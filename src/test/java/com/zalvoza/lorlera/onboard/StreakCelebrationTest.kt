/*
 * Signs in a client with one lifetime workout, with animator durations set to zero before the
 * activity starts. It then opens the streak celebration with a sample whose streak freeze count
 * rules out the freeze screen. The test checks that the celebration moves on to the streaks
 * onboarding and that the preference asking for that onboarding is cleared, so the onboarding is
 * shown only once.
 */
package com.zalvoza.lorlera.onboard

import android.content.Context
import android.provider.Settings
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
        SignedInApp(setUp = {
            // Animations off, as a device can set them: the celebration's Lottie animation, which
            // repeats for ever, then shows its last frame instead of keeping the host's looper busy.
            Settings.Global.putFloat(ApplicationProvider.getApplicationContext<Context>().contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            signInClient(mapOf("lifetime_stats" to mapOf("n_workouts" to 1)))
        }).use { app ->
            val sample = Celebration.testSummary()
            // No streak freeze was won, so the freeze screen is not shown.
            val celebration = sample.copy(celebrationStreak = sample.celebrationStreak!!.copy(streakFreezeNumAfter = 10))
            // navigate settles afterwards, and the celebration is expected to have moved on by
            // itself within that time.
            app.navigate(GlobalActions.toStreakCelebration(celebration, null, null))
            // Streaks are on (consistency mode by default) and this is the client's first workout.
            assertEquals(R.id.streaksOnboardingFragment, app.navController.currentDestination!!.id)
            assertFalse(AppPrefs.getShouldShowStreakV2Onboarding(ApplicationProvider.getApplicationContext()))
        }
}
