/*
 * Builds the streak statistics screens from one set of blocks. A header shows the current and
 * longest streak, an intro gives a title and a line of text, and a stack of cards each has a
 * divider, a row of icons with a title, and a body text. StreakStats and
 * CardsScreen.drawResultsPanel use the same header and intro and differ only in the intro text and
 * their card lists. Every text, icon and size comes from resource ids, so only the streak numbers
 * vary at run time.
 */
package app.streak

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

// Header row holding the two streak counters; a missing value is shown as "N/A". Zero is shown as
// "0", not as missing.
@Composable
private fun StreakHeader(currentStreak: Int?, longestStreak: Int?) {
    // padding is the inset shared by every block on these screens, and spacing is the gap between
    // the icon and the number. Both are read from dimension resources.
    val padding = dimensionResource(2131165793)
    val spacing = dimensionResource(2131165791)
    // The row's padding is applied horizontally and then on top only, so it has no bottom padding.
    // The gap below the numbers comes from the divider's vertical padding.
    Row(Modifier.fillMaxWidth().padding(horizontal = padding).padding(top = padding), verticalAlignment = Alignment.Top) {
        // Both header columns get weight 1.0, so the current and longest blocks split the row width
        // equally.
        listOf(2132017427 to currentStreak, 2132017846 to longestStreak).forEach { (title, value) ->
            Column(Modifier.weight(1f)) {
                Text(stringResource(title), style = MaterialTheme.typography.labelLarge)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The icon is fixed at 28 dp, while the other spacings come from dimension resources.
                    Image(ImageVector.vectorResource(2131231759), "Fire emoji", Modifier.size(28.dp))
                    Spacer(Modifier.width(spacing))
                    // The top padding of spacing lowers the number within the vertically centred
                    // row, so it does not line up exactly with the icon's centre.
                    Text(
                        value?.toString() ?: "N/A",
                        Modifier.padding(top = spacing),
                        style = MaterialTheme.typography.headlineMedium
                    )
                }
            }
        }
    }
    // The divider spans the full width with vertical padding only. It sits between the header
    // and the activities section.
    HorizontalDivider(
        Modifier.fillMaxWidth().padding(vertical = padding),
        dimensionResource(2131165794),
        colorResource(2131099767)
    )
}

/**
 * Draws an intro block from a title id and a text id, inset by the same horizontal dimension as
 * the header. It adds no vertical padding of its own, so the gap above comes from the header
 * divider and the gap below from the first card's divider.
 */
@Composable
private fun StreakIntro(title: Int, text: Int) {
    val spacing = dimensionResource(2131165791)
    Column(Modifier.fillMaxWidth().padding(horizontal = dimensionResource(2131165793))) {
        // Only bottom padding is applied here, which separates the title from the text line under it.
        Text(stringResource(title), Modifier.padding(bottom = spacing), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(text), style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * A nullable current and longest streak go to the header, followed by a fixed intro and six cards
 * whose texts and icons come only from resource ids. Changing a card therefore means editing the
 * id lists here.
 */
@Composable
fun StreakStats(currentStreak: Int?, longestStreak: Int?) {
    // The outer column scrolls vertically, so the header, divider and all six cards stay
    // reachable on short screens.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        StreakHeader(currentStreak, longestStreak)
        // This uses the same title id as drawResultsPanel but a different body text id.
        StreakIntro(2132017712, 2132018395)
        // Each card takes an array of drawable ids. The third card passes one id and the others pass
        // two, so drawTextImageCard accepts a variable count.
        CardsScreen.drawTextImageCard(Modifier, stringResource(2132018508), stringResource(2132018410), intArrayOf(2131231394, 2131231396))
        CardsScreen.drawTextImageCard(Modifier, stringResource(2132017433), stringResource(2132018392), intArrayOf(2131231390, 2131231392))
        CardsScreen.drawTextImageCard(Modifier, stringResource(2132017268), stringResource(2132018388), intArrayOf(2131231383))
        CardsScreen.drawTextImageCard(Modifier, stringResource(2132018420), stringResource(2132018396), intArrayOf(2131231395, 2131231391))
        CardsScreen.drawTextImageCard(Modifier, stringResource(2132018419), stringResource(2132018393), intArrayOf(2131231385, 2131231386))
        CardsScreen.drawTextImageCard(Modifier, stringResource(2132018413), stringResource(2132018408), intArrayOf(2131231393, 2131231389))
        // The trailing spacer of height padding keeps the last card off the bottom edge when the
        // column is scrolled to its end.
        Spacer(Modifier.height(dimensionResource(2131165793)))
    }
}

/**
 * Holds the card drawer together with the second screen, so both screens reuse drawTextImageCard.
 * The file's private StreakHeader and StreakIntro are still reachable from inside this object.
 */
object CardsScreen {
    /**
     * Each card begins with its own divider, so a stack of cards is separated without extra
     * spacers. Every image, the last one included, is followed by a spacer, so the title always
     * starts one gap after the final icon. With an empty images array, the title starts at the
     * row's left edge.
     */
    @Composable
    fun drawTextImageCard(modifier: Modifier = Modifier, title: String, text: String, images: IntArray) {
        val padding = dimensionResource(2131165793)
        // bottom is used both for the row's bottom padding and for the gap after each icon. The
        // header uses the same dimension as its divider thickness.
        val bottom = dimensionResource(2131165794)
        Column(modifier.padding(horizontal = padding)) {
            // This divider keeps the default thickness and only takes its color from the resource,
            // while the header divider also sets its thickness from a dimension.
            HorizontalDivider(Modifier.fillMaxWidth().padding(vertical = padding), color = colorResource(2131099767))
            Row(Modifier.fillMaxWidth().padding(bottom = bottom), verticalAlignment = Alignment.CenterVertically) {
                for (image in images) {
                    // Each image is a fixed 20-unit square. It is followed by a spacer as wide as the
                    // bottom padding dimension.
                    Image(painterResource(image), null, Modifier.size(20.dp))
                    Spacer(Modifier.width(bottom))
                }
                // The title therefore lies inside the row, and the text below it lies in the column.
                Text(title, style = MaterialTheme.typography.labelLarge)
            }
            // The body text sits below the row at the column's left edge, inside the horizontal
            // padding, rather than indented under the title.
            Text(text, style = MaterialTheme.typography.bodySmall)
        }
    }

    /**
     * Same layout as StreakStats, with its own intro text and a five-card set. number and
     * maxNumber reach the header exactly as the streak values do, so a null value shows as N/A.
     */
    @Composable
    fun drawResultsPanel(number: Int?, maxNumber: Int?) {
        // The whole screen fills the available size and scrolls vertically. Its scroll state
        // is remembered across recompositions.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            StreakHeader(number, maxNumber)
            StreakIntro(2132017712, 2132017711)
            drawTextImageCard(Modifier, stringResource(2132018508), stringResource(2132018608), intArrayOf(2131231394, 2131231396))
            drawTextImageCard(Modifier, stringResource(2132018420), stringResource(2132017727), intArrayOf(2131231395))
            drawTextImageCard(Modifier, stringResource(2132018419), stringResource(2132017625), intArrayOf(2131231385, 2131231386))
            drawTextImageCard(Modifier, stringResource(2132018413), stringResource(2132018412), intArrayOf(2131231393))
            drawTextImageCard(Modifier, stringResource(2132017491), stringResource(2132017490), intArrayOf(2131231387, 2131231388))
            // This adds bottom space after the last card before the scrolling column is closed.
            Spacer(Modifier.height(dimensionResource(2131165793)))
        }
    }
}
