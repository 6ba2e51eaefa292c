/*
 * Draws the streak celebration: a looping animation from a raw resource, then a centred title and
 * body from string resources. When the streak has a new value, a counter is drawn over the
 * animation's lower edge.
 */
package app.achievements.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zalvoza.core.data.model.achievements.Celebration

/**
 * Compose UI for a celebration: an animated image with an optional streak counter over it, then a
 * title and a body text.
 */
@Composable
fun renderStreakCelebration(modifier: Modifier = Modifier, celebration: Celebration) {
    // The image and the texts are centred across the column's width.
    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // A Box stacks its children, so the counter is drawn on top of the animation.
        Box {
            // The composition loads asynchronously from the raw resource and is null until it is
            // ready, so the animation appears once loading ends.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(2131951673))
            // Integer.MAX_VALUE as the iteration count keeps the animation looping for as long as it
            // is shown.
            val progress by animateLottieCompositionAsState(composition, iterations = Int.MAX_VALUE)
            // The lambda reads progress when it is called, not when it is created, so each frame
            // sees the current value.
            LottieAnimation(composition, { progress }, contentScale = ContentScale.Fit)
            // The counter is drawn only when both the streak and its new value are present; in either
            // null case the image is shown alone.
            val celebrationStreak = celebration.celebrationStreak
            // Copied into locals so the check below and the use inside it read the same values.
            val streakAfter = celebrationStreak?.streakAfter
            // Start value example: streakBefore null and streakAfter 5 give the counter 4 and 5;
            // streakAfter 0 gives a start of -1.
            if (streakAfter != null) {
                // The counter sits at the bottom centre of the image, lifted 8 dp from the bottom
                // edge.
                // Without a starting value the counter starts one below the new streak
                CountUpCounter(
                    Modifier.wrapContentSize().align(Alignment.BottomCenter).padding(bottom = 8.dp),
                    celebrationStreak.streakBefore ?: (streakAfter - 1),
                    streakAfter
                )
            }
        }
        // Closes the box around the image, then the title and body are laid out in the outer
        // column.
        Text(
            stringResource(2132017436),
            Modifier.fillMaxWidth().padding(dimensionResource(2131165793)).wrapContentWidth(Alignment.CenterHorizontally),
            style = MaterialTheme.typography.headlineLarge
        )
        // The body centres its wrapped lines with textAlign and has side padding only, so it sits
        // right under the title, which has padding on every side.
        Text(
            stringResource(2132017435),
            Modifier.fillMaxWidth().padding(horizontal = dimensionResource(2131165793)),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
