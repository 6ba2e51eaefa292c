/*
 * Full-width button that keeps a 48 dp minimum in both directions. It takes its corner radius from
 * a dimension resource and its colours from CardComponents.primaryButtonColors. JvmName makes Java
 * see these functions on a class named ActionButton.
 */
@file:JvmName("ActionButton")

package app.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.ui.theme.CardComponents

/**
 * Full-width button with a 48dp minimum size showing text; defaults bits 1, 2, 4 and 8 mark
 * omitted modifier, text, enabled and onClick.
 */
@Composable
fun drawActionButton(
    modifier: Modifier = Modifier,
    text: String,
    // Omitted enabled means true.
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val minSize = 48
    // The caller's modifier comes first, so its padding or other settings wrap the full-width,
    // minimum-sized button.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().sizeIn(minWidth = minSize.dp, minHeight = minSize.dp),
        enabled = enabled,
        shape = RoundedCornerShape(dimensionResource(2131165274)),
        colors = CardComponents.primaryButtonColors()
    ) {
        Text(text, style = MaterialTheme.typography.titleSmall)
    }
}
