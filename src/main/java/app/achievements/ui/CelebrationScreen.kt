/*
 * Runs a celebration in two steps: CelebrationScreen owns the step and passes it to
 * CelebrationContent. CelebrationContent cross-fades from the achievement overlay to the streak
 * celebration once the overlay's callback fires. A celebration without a streak shows only the
 * overlay.
 */
package app.achievements.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.zalvoza.core.data.model.achievements.Celebration

/**
 * remember has no key, so the step stays where it is if a different celebration is passed in
 * later.
 */
@Composable
fun CelebrationScreen(modifier: Modifier, celebration: Celebration) {
    // The step state is created once and then remembered across recompositions, so it starts
    // at FIRST only on the first composition.
    var currentScreen by remember { mutableStateOf(CelebrationStep.FIRST) }
    Box(modifier) {
        // With a streak, the achievement is shown first and the streak screen after it.
        if (celebration.celebrationStreak != null) {
            // The step is hoisted here; CelebrationContent only reads it and asks for a change
            // through the callback.
            CelebrationContent(Modifier.fillMaxWidth(), celebration, currentScreen) { currentScreen = it }
        } else {
            // The overlay's finish callback does nothing, so no second screen follows.
            CelebrationOverlay(Modifier.fillMaxWidth(), celebration.type) {}
        }
    }
}

/**
 * Stateless: what shows depends only on currentScreen.
 */
@Composable
fun CelebrationContent(
    modifier: Modifier,
    celebration: Celebration,
    currentScreen: CelebrationStep,
    onScreenChange: (CelebrationStep) -> Unit
) {
    Box(modifier) {
        // Both AnimatedVisibility blocks are always composed; the step decides which one is
        // visible, so one can fade out while the other fades in.
        AnimatedVisibility(currentScreen == CelebrationStep.FIRST, enter = fadeIn(), exit = fadeOut()) {
            // Finishing the achievement overlay moves to the streak step; nothing here
            // returns to FIRST.
            CelebrationOverlay(Modifier.fillMaxWidth(), celebration.type) { onScreenChange(CelebrationStep.SECOND) }
        }
        AnimatedVisibility(currentScreen == CelebrationStep.SECOND, enter = fadeIn(), exit = fadeOut()) {
            renderStreakCelebration(Modifier.fillMaxWidth(), celebration)
        }
    }
}
