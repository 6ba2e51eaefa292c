/*
 * Text-only counterpart of drawActionButton: the same full width, 48 dp minimum and corner radius,
 * but drawn as a TextButton with CardComponents.secondaryButtonColors. JvmName exposes it to Java
 * on a class named FlatTextButton.
 */
@file:JvmName("FlatTextButton")

package app.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.ui.theme.CardComponents

/**
 * Composable text-only button, at least 48dp square, whose colors come from ThemeStyles.
 */
@Composable
fun drawFlatTextButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val minSize = 48
    // With enabled false, the button uses the disabled colours from secondaryButtonColors and does
    // not call onClick.
    TextButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().sizeIn(minWidth = minSize.dp, minHeight = minSize.dp),
        enabled = enabled,
        shape = RoundedCornerShape(dimensionResource(2131165274)),
        colors = CardComponents.secondaryButtonColors()
    ) {
        Text(text, style = MaterialTheme.typography.titleSmall)
    }
}
