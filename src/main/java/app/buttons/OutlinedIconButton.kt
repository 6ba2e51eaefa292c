/*
 * Outlined button with a text label that fills the available width and keeps a 48 dp minimum in
 * both directions. Its corner radius comes from a dimension resource and its border colour from
 * ColorPalette.swatch11. Colours come from the caller and default to Material's outlined-button
 * colours. JvmName exposes it to Java on a class named OutlinedIconButton.
 */
@file:JvmName("OutlinedIconButton")

package app.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette

/**
 * Composable outlined button that shows a single line of text, at least 48dp square, with a 1dp
 * border.
 */
@Composable
fun drawOutlinedIconButton(
    modifier: Modifier = Modifier,
    text: String,
    // A defaulted colors argument is never compared. It is replaced by the theme
    // default below.
    buttonColors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // 48 keeps the button at least 48dp wide and tall.
    val minSize = 48
    // The width modifier is applied before the minimum size, so the button fills the
    // available width but never drops below 48 by 48dp.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().sizeIn(minWidth = minSize.dp, minHeight = minSize.dp),
        enabled = enabled,
        shape = RoundedCornerShape(dimensionResource(2131165274)),
        colors = buttonColors,
        border = BorderStroke(1.dp, ColorPalette.swatch11)
    ) {
        // The label uses the same titleSmall style as the other full-width buttons, and the border
        // stays 1 dp whatever colours are passed.
        Text(text, style = MaterialTheme.typography.titleSmall)
    }
}
