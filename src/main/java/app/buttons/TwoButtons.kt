/*
 * Renders a pair of equally wide selectable outlined buttons and keeps the selected one as local
 * composition state. Each tap first writes its index, 0 or 1, into that state and then passes the
 * same index to onButtonSelected. The parent therefore learns of changes but does not drive the
 * highlight after the first composition. An initialIndex other than 0 or 1 leaves neither button
 * selected until the first tap.
 */
@file:JvmName("TwoButtonsKt")

package app.buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Two equal-width buttons side by side; tapping one marks it selected and reports index 0 for
 * left or 1 for right.
 */
@Composable
fun TwoButtons(leftText: String, rightText: String, initialIndex: Int, onButtonSelected: (Int) -> Unit) {
    // The selected index is remembered across recompositions and seeded from initialIndex
    // only on first composition; later initialIndex changes do not reset it.
    var selectedIndex by remember { mutableIntStateOf(initialIndex) }
    // Full width with 16dp horizontal padding.
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The state is updated before the callback runs, so the callback sees the new selection.
        // Weight 1 on both buttons splits the remaining width equally.
        drawSelectableOutlinedButton(
            onClick = { selectedIndex = 0; onButtonSelected(0) },
            modifier = Modifier.weight(1f),
            text = leftText,
            selected = selectedIndex == 0
        )
        // 16dp gap between the buttons.
        Spacer(Modifier.width(16.dp))
        // Tapping the button that is already selected still calls onButtonSelected again with the
        // same index.
        drawSelectableOutlinedButton(
            onClick = { selectedIndex = 1; onButtonSelected(1) },
            modifier = Modifier.weight(1f),
            text = rightText,
            selected = selectedIndex == 1
        )
    }
}
