/*
 * Lays out a screen with a slot drawn at 300 dp in a lazy list, above one or two buttons. The list
 * is weighted to fill the height the buttons leave. The slot draws itself through
 * ContentSlot.render, and the buttons only report clicks. The action hands the current Context to
 * onClick, and the back button sends a back press to the hosting activity's dispatcher.
 */
package app.ui.content

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.drawActionButton
import app.buttons.drawFlatTextButton

/**
 * Composable row: a weighted lazy list holding the content, with an action button below it
 * and, when showBack is true, a back button.
 */
@Composable
fun ContentRow(
    modifier: Modifier = Modifier,
    title: Int,
    // A missing showBack is false, so the back button is hidden by default.
    showBack: Boolean = false,
    slot: ContentSlot,
    onClick: (Context) -> Unit,
) {
    // LocalContext can only be read during composition, so it is captured here for the click
    // lambdas to use later.
    val context = LocalContext.current
    // The outer column fills the width and keeps 16 dp of padding on every side.
    Column(
        modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weight 1 lets the list take the space the buttons leave over, which keeps the
        // buttons at the bottom. The list holds one item that draws the given content at 300 dp.
        LazyColumn(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a single item, the list mainly lets the 300 dp content scroll when the weighted
            // space is shorter than it.
            item { slot.render(Modifier.size(300.dp)) }
        }
        // Arrangement.Bottom acts only within this column's own wrapped height. The buttons reach
        // the bottom because the list above takes the weight.
        Column(verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.CenterHorizontally) {
            // The 8 dp bottom padding separates the action button from the back button.
            drawActionButton(Modifier.padding(bottom = 8.dp), stringResource(title), onClick = { onClick(context) })
            // When showBack is false, the column holds only the action button, keeping its 8 dp
            // bottom padding.
            if (showBack) {
                // label of the back action; pops the back stack of the hosting activity, which
                // must be a ComponentActivity.
                drawFlatTextButton(text = stringResource(2132017468), onClick = {
                    (context as ComponentActivity).onBackPressedDispatcher.onBackPressed()
                })
            }
        }
    }
}
