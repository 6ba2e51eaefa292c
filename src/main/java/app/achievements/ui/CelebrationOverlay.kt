/*
 * Shows a celebration for a given CelebrationType: it plays a Lottie animation from raw resources
 * once, then shows a header and body text picked by the same type. The progress of that single run
 * drives both the frame that is drawn and the effect that calls onAnimationFinished. A null type
 * still plays the trophy animation but shows no header or body text.
 */
package app.achievements.ui

import com.zalvoza.lorlera.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zalvoza.core.data.model.achievements.CelebrationType

/**
 * type may be null. The caller learns the animation is done only through onAnimationFinished, once
 * progress reaches its end.
 */
@Composable
fun CelebrationOverlay(
    modifier: Modifier = Modifier,
    type: CelebrationType?,
    onAnimationFinished: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null type falls through to else, so it gets the trophy animation. Every named constant
        // maps to its own resource, although the BOLT variants reuse other types' texts further
        // down.
        val animationRes = when (type) {
            CelebrationType.WORKOUT -> R.raw.trophy
            CelebrationType.STEPS -> R.raw.steps_goal
            CelebrationType.STREAK_BROKEN -> R.raw.streak_break
            CelebrationType.STREAK_STEP_GOAL_BROKEN -> R.raw.steps_streak_break
            CelebrationType.STREAK_FREEZE_ACTIVATED -> R.raw.streak_freeze
            CelebrationType.STEPS_TO_BOLT -> R.raw.steps_streak
            CelebrationType.WORKOUT_TO_BOLT -> R.raw.workout_streak
            else -> R.raw.trophy
        }
        // The composition loads asynchronously and is null until it loads, so the first frames can
        // draw nothing.
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(animationRes),
        )
        // iterations = 1 makes progress climb once from 0 to 1 and then stay at 1 instead of
        // looping.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            iterations = 1,
        )

        // Notify the caller once the single animation run has completed
        LaunchedEffect(progress) {
            // Only the final value 1f triggers the callback; every intermediate frame relaunches
            // the effect and does nothing.
            if (progress == 1f) {
                onAnimationFinished()
            }
        }

        // Passing progress as a lambda lets the drawn frame follow the animation state.
        LottieAnimation(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.padding_large),
                end = dimensionResource(R.dimen.padding_large),
            ),
            composition = composition,
            contentScale = ContentScale.Fit,
            progress = { progress },
        )
        // Inside let, type is smart-cast to non-null, so this when has no else branch. Adding a
        // constant to CelebrationType fails compilation here until it gets a branch.
        type?.let {
            val headerText = when (type) {
                CelebrationType.WORKOUT -> stringResource(R.string.celebration_workout_header)
                CelebrationType.STEPS -> stringResource(R.string.celebration_steps_header)
                CelebrationType.STREAK_BROKEN -> stringResource(R.string.celebration_streak_break_header)
                CelebrationType.STREAK_STEP_GOAL_BROKEN -> stringResource(R.string.celebration_streak_step_goal_break_header)
                CelebrationType.STREAK_FREEZE_ACTIVATED -> stringResource(R.string.celebration_streak_freeze_header)
                // STEPS_TO_BOLT shows the same header as STEPS, and WORKOUT_TO_BOLT shows the same
                // header as WORKOUT.
                CelebrationType.STEPS_TO_BOLT -> stringResource(R.string.celebration_steps_header)
                CelebrationType.WORKOUT_TO_BOLT -> stringResource(R.string.celebration_workout_header)
            }
            // fillMaxWidth and then wrapContentWidth centre the text within the full padded row.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.padding_large))
                    .wrapContentWidth(Alignment.CenterHorizontally),
                text = headerText,
                style = MaterialTheme.typography.headlineLarge
            )
        }
        type?.let {
            val textString = when (type) {
                CelebrationType.WORKOUT -> stringResource(R.string.celebration_workout_text)
                CelebrationType.STEPS -> stringResource(R.string.celebration_steps_text)
                CelebrationType.STREAK_BROKEN -> stringResource(R.string.celebration_streak_break_text)
                CelebrationType.STREAK_STEP_GOAL_BROKEN -> stringResource(R.string.celebration_streak_step_goal_break_text)
                CelebrationType.STREAK_FREEZE_ACTIVATED -> stringResource(R.string.celebration_streak_freeze_text)
                CelebrationType.STEPS_TO_BOLT -> stringResource(R.string.celebration_steps_text)
                CelebrationType.WORKOUT_TO_BOLT -> stringResource(R.string.celebration_workout_text)
            }
            // Unlike the header, this text is padded only horizontally and centred with textAlign.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.padding_large)),
                text = textString,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center
            )
        }
    }
}
