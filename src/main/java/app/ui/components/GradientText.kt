package app.ui.components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** text in the current text style, painted with a left-to-right gradient from startColor to endColor. */
@Composable
fun GradientText(
    modifier: Modifier = Modifier,
    text: String,
    startColor: Color,
    endColor: Color,
) {
    Text(
        text = text,
        modifier = modifier,
        style = LocalTextStyle.current.merge(TextStyle(brush = Brush.horizontalGradient(listOf(startColor, endColor)))),
    )
}
