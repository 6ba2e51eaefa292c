/*
 * Picks between a tinted Icon and an untinted Image for one drawable resource, so passing a tint
 * or not decides which composable draws it.
 */
package app.icon

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * Draws the drawable [resId] without a description: tinted with [tint] when one is given, else in
 * its own colours.
 */
@Composable
fun MediatorHelper(resId: Int, modifier: Modifier = Modifier, tint: Color? = null) {
    if (tint != null) {
        Icon(painter = painterResource(resId), contentDescription = null, modifier = modifier, tint = tint)
    } else {
        Image(painter = painterResource(resId), contentDescription = null, modifier = modifier)
    }
}
