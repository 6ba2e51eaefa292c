/*
 * Any content type can fill a page by implementing render; ToggleContent is one such
 * implementation.
 */
package app.ui.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * One page's content in a ContentRow: it draws itself with the modifier the row gives it.
 */
interface ContentSlot {
    @Composable
    fun render(modifier: Modifier)
}
