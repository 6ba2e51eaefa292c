/*
 * Shows an integer counting from initialValue up to endValue as gradient text. A coroutine raises
 * a remembered counter by one every 500 ms, and animateIntAsState tweens the shown number toward
 * each new value.
 */
package app.achievements.ui

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.components.GradientText
import app.ui.theme.ColorPalette
import kotlinx.coroutines.delay

@Composable
fun CountUpCounter(
    modifier: Modifier = Modifier,
    initialValue: Int,
    endValue: Int,
) {
    // The remember has no key, so a later change to initialValue is ignored. If endValue is at or
    // below the count, the loop never runs. For example, 3 to 5 gives 4 after 500 ms and 5 after
    // 1000 ms.
    val currentCount = remember { mutableIntStateOf(initialValue) }

    // Step the counter up by one every 500 ms until it reaches endValue
    LaunchedEffect(endValue) {
        while (currentCount.intValue < endValue) {
            delay(500)
            currentCount.intValue++
        }
    }

    // Each tween lasts as long as one step, so the shown number settles just as the next increment
    // arrives.
    val countAnimation by animateIntAsState(
        targetValue = currentCount.intValue,
        animationSpec = tween(
            durationMillis = 500,
        ),
        label = "",
    )

    GradientText(
        modifier = modifier,
        text = countAnimation.toString(),
        startColor = ColorPalette.swatch31,
        endColor = ColorPalette.swatch02,
    )
}
