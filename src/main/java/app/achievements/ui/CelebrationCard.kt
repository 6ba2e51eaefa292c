/*
 * Lays out a celebration card in a column: the celebration screen and a row of day cells share the
 * weighted upper part, and the action button sits below them. Cell i shows streak state i on the
 * i-th date that WeekCalculator gives for today's week. Day taps go to onDayClick, which ignores
 * them, so the row only displays.
 */
package app.achievements.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.drawActionButton
import app.calendar.DayCell
import app.dates.WeekCalculator
import com.zalvoza.core.data.model.achievements.Celebration
import java.time.LocalDate

/**
 * Compose UI for a celebration card: the celebration screen, a row of day cells for the current
 * week, and an action button at the bottom.
 */
/**
 * actionTextRes is a string resource id for the button label; onActionClick runs when the
 * button is pressed.
 */
@Composable
fun renderCelebrationCard(celebration: Celebration, actionTextRes: Int, onActionClick: () -> Unit) {
    // The outer padding comes from the same dimension resource as the day row's padding, and
    // systemBarsPadding keeps everything clear of the status and navigation bars.
    Column(
        Modifier.padding(dimensionResource(2131165793)).systemBarsPadding(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1 lets the upper column take all the space the action button leaves over.
        Column(Modifier.fillMaxSize().weight(1f), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
            // wrapContentSize lets the celebration screen take its own size inside the centred
            // column.
            CelebrationScreen(Modifier.wrapContentSize(), celebration)
            // The day row is padded on the bottom only, by the same dimension used as the card
            // padding.
            Row(Modifier.fillMaxWidth().padding(vertical = dimensionResource(2131165793)), verticalAlignment = Alignment.Top) {
                // The week is computed from the device date at composition time, so it moves on only when
                // this recomposes.
                val week = WeekCalculator.weekOf(LocalDate.now())
                // A null list leaves the row empty, but the button is still drawn.
                celebration.streakStateListAfter?.forEachIndexed { index, streakState ->
                    // Each cell takes an equal weight of the row and is clipped.
                    Box(Modifier.weight(1f).clipToBounds()) {
                        // Days beyond the current week fall back to today
                        val date = week.getOrNull(index) ?: LocalDate.now()
                        // With, say, five dates for the week and seven streak states, cells 5 and
                        // 6 fall back to today's date.
                        DayCell(date, null, null, streakState, ::onDayClick)
                    }
                }
            }
        }
        // The label is resolved from the caller's resource id at composition, and the click goes
        // straight to onActionClick; the 8 dp gap sits under the button, inside the outer padding.
        drawActionButton(Modifier.padding(bottom = 8.dp), stringResource(actionTextRes), onClick = onActionClick)
    }
}

/**
 * Shared by every day cell; a tap on a day does nothing here.
 */
fun onDayClick(date: LocalDate) {
}
