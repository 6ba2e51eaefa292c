/*
 * Shows a vertically scrolling month calendar whose highlighted day and opening month come from
 * the view model's selected date, falling back to today. As the user scrolls, the month nearest
 * the middle of the viewport is found from the layout info. The date range of that month's grid is
 * then passed to loadHabitRange. Each day cell observes its own habit-day LiveData to show a
 * streak state. Tapping a day stores it in the view model first, then calls the caller's callback.
 */
package app.calendar

import com.zalvoza.lorlera.R
import com.kizitonwose.calendar.compose.VerticalCalendar
import com.kizitonwose.calendar.compose.CalendarLayoutInfo
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.yearMonth
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.habits.HabitStreakViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.util.Locale
import kotlinx.coroutines.flow.filterNotNull

@Composable
fun TodayCalendar(todayViewModel: HabitStreakViewModel, onDateSelected: () -> Unit) {
    val todaySelectedDate by todayViewModel.selectedDate.observeAsState()
    Box(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.spacing_medium),
                end = dimensionResource(R.dimen.spacing_medium),
                bottom = dimensionResource(R.dimen.spacing_medium)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The selected date is null until the view model's LiveData emits, so the calendar opens
        // on today and highlights it until then.
        val today = todaySelectedDate ?: LocalDate.now()

        MonthCalendar(
            todayViewModel = todayViewModel,
            currentDate = today,
            onCalendarScroll = { start, end -> todayViewModel.loadHabitRange(start, end) },
            onDateSelected = {
                todayViewModel.setSelectedDate(it)
                onDateSelected()
            }
        )
    }
}

/**
 * Shows a vertically-scrollable calendar that spans several months,
 * pre-scrolled so [currentDate] is on screen. While you scroll, the date
 * range of the visible month is reported through [onCalendarScroll].
 *
 * @param currentDate   The date the calendar should open on (e.g. LocalDate.now()).
 */
@Composable
fun MonthCalendar(
    todayViewModel: HabitStreakViewModel,
    currentDate: LocalDate,
    onCalendarScroll: (LocalDate, LocalDate) -> Unit,
    onDateSelected: (LocalDate) -> Unit,
) {
    // remember has no key, so only the first currentDate sets the opening month; a later selection
    // moves the highlight but does not scroll the calendar.
    val startMonth = remember { currentDate.yearMonth }

    // The scrollable range is fixed relative to the real current month, not currentDate: twelve
    // months back to two ahead, so in March it runs from the previous March through May.
    val calendarState = rememberCalendarState(
        startMonth = remember { YearMonth.now().minusMonths(12) },
        endMonth = remember { YearMonth.now().plusMonths(2) },
        firstVisibleMonth = startMonth,
        firstDayOfWeek = remember { DayOfWeek.SUNDAY },
    )


    val visibleMonth = rememberVisibleMonth(calendarState)

    // Reruns only when the visible month changes. It reports the first cell of the first week and
    // the last cell of the last week, which may fall in the neighbouring months.
    LaunchedEffect(visibleMonth) {
        val weekList = visibleMonth.weekDays

        val firstWeek = weekList.firstOrNull()
        val lastWeek = weekList.lastOrNull()

        if (firstWeek != null && lastWeek != null) {
            val firstDay = firstWeek.firstOrNull()
            val lastDay = lastWeek.lastOrNull()

            if (firstDay != null && lastDay != null) {
                val start = firstDay.date
                val end = lastDay.date
                onCalendarScroll(start, end)
            }
        }
    }

    VerticalCalendar(
        state = calendarState,
        dayContent = { day ->
            val habitDay by todayViewModel.observeHabitDay(day.date)
                .observeAsState()
            DayCell(
                date = day.date,
                selection = currentDate,
                monthYear = day.position,
                streakState = habitDay?.state,
                onDayClick = { clickedDate -> onDateSelected(clickedDate) }
            )
        },
        monthHeader = { month -> Text(text = formatMonthYear(month)) }
    )


}

/**
 * Collects the month at the given viewport fraction from the calendar state.
 */
@Composable
fun rememberVisibleMonth(state: CalendarState, viewportPercent: Float = 50f): CalendarMonth {
    // Starts at the state's first visible month. filterNotNull keeps the last month found while no
    // months are laid out.
    val visibleMonth = remember(state) { mutableStateOf(state.firstVisibleMonth) }
    LaunchedEffect(state) {
        snapshotFlow { findMonthAtFraction(state.layoutInfo, viewportPercent) }
            .filterNotNull()
            .collect { visibleMonth.value = it }
    }
    return visibleMonth.value
}

private fun findMonthAtFraction(layoutInfo: CalendarLayoutInfo, fraction: Float): CalendarMonth? {
    val list = layoutInfo.visibleMonthsInfo
    if (list.isEmpty()) return null
    // With a viewport from 0 to 1000 and fraction 50, the threshold is 500.
    val viewportSize = (layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset) * fraction / 100
    // This picks the first month whose visible part reaches the threshold. A month at offset -300
    // with size 900 has its bottom at 600, which is at least 500, so it is chosen.
    return list.firstOrNull { item ->
        if (item.offset < 0) item.offset + item.size >= viewportSize
        else item.size - item.offset >= viewportSize
    }?.month
}

private fun formatMonthYear(month: CalendarMonth): String {
    // Month.name is the upper-case English constant, so MARCH becomes "March" whatever the locale;
    // only the casing rules follow the default locale.
    val name = month.yearMonth.month.name.lowercase(Locale.getDefault()).replaceFirstChar { ch ->
        if (ch.isLowerCase()) ch.titlecase(Locale.getDefault()) else ch.toString()
    }
    return "$name ${month.yearMonth.year}"
}
