/*
 * Outlined button whose look follows selected, which only picks the colours through
 * CardComponents.buttonColors. The caller owns the selection and must pass the new value after
 * onClick. Unlike the other buttons it does not fill the width, and its shape and border colour
 * come from the Material theme.
 */
@file:JvmName("SelectableOutlinedButtonKt")

package app.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.CardComponents

/**
 * Composable outlined button whose colors depend on selected. onClick is the first parameter, so
 * its slot is 0.
 */
@Composable
fun drawSelectableOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    enabled: Boolean = true
) {
    val minSize = 48
    // The button is at least 48dp square, with the caller's modifier followed by zero padding.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.sizeIn(minWidth = minSize.dp, minHeight = minSize.dp).padding(0.dp),
        enabled = enabled,
        shape = MaterialTheme.shapes.small,
        colors = CardComponents.buttonColors(selected),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
    ) {
        // bodyLarge text, unlike the titleSmall of the full-width buttons.
        Text(text, style = MaterialTheme.typography.bodyLarge)
    }
}
