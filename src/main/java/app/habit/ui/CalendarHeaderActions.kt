/*
 * Supplies the two composables drawn inside the date selector bar's buttons; they emit content
 * only, and neither handles clicks itself.
 */
package app.habit.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zalvoza.lorlera.R

/**
 * The contents of the date selector bar's two buttons: back to today, and the month calendar.
 */
object CalendarHeaderActions {
    @Composable
    fun todayAction() {
        Text(stringResource(R.string.today), color = MaterialTheme.colorScheme.primary)
    }

    @Composable
    fun toggleCalendarAction() {
        // contentDescription is null, so the icon gives no accessibility label of its own.
        Icon(painterResource(R.drawable.ic_calendar), contentDescription = null)
    }
}
