/*
 * Pager indicator that draws one 8 dp dot per page and blends each dot's colour between two
 * palette colours by how selected it is.
 */
package app.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import kotlin.math.absoluteValue

/**
 * One dot per pager page; the dot of the page being shown fills with the selected colour, and
 * while the pager is dragged the colour moves towards the target page's dot in step with the
 * offset.
 */
@Composable
fun LoadingDots(totalPages: Int, currentPage: Int, targetPage: Int, currentPageOffsetFraction: Float) {
    Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.Center) {
        val moved = currentPageOffsetFraction.absoluteValue.coerceIn(0f, 1f)
        for (index in 0 until totalPages) {
            val selected = when (index) {
                // Example: currentPage 2, targetPage 3 and an offset of 0.3 or -0.3 give dot 2 a
                // blend of 0.7 and dot 3 a blend of 0.3. When both pages are the same, the dot
                // stays fully selected whatever the offset.
                currentPage -> if (targetPage == currentPage) 1f else 1f - moved
                targetPage -> moved
                else -> 0f
            }
            // lerp with 0 gives the unselected colour and with 1 the selected one; totalPages 0
            // draws no dots.
            Box(
                Modifier
                    .padding(2.dp)
                    .size(8.dp)
                    .background(lerp(ColorPalette.indicatorUnselected, ColorPalette.indicatorSelected, selected), CircleShape)
            )
        }
    }
}
