package app.calendar

import app.analytics.AppPreferences
import app.analytics.CoPilotRepository
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.kizitonwose.calendar.core.Week as SurveyItem
import com.kizitonwose.calendar.compose.WeekCalendar
import app.habits.HabitStreakViewModel
import app.habits.HabitViewModelFactory
import app.home2.HomeViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.flow.filter
import org.koin.compose.koinInject
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState as ExerciseRoutes
import com.kizitonwose.calendar.compose.weekcalendar.rememberWeekCalendarState

/**
 * HabitCalendarContent: renders a habit-tracking week calendar around [currentDate].
 *
 * Reports the visible week through [onCalendarScroll] and the matching weekday through [onDateSelected].
 */
@Composable
fun HabitCalendarContent(
    currentDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
    onCalendarScroll: (start: LocalDate, end: LocalDate) -> Unit,
    coPilotRepository: CoPilotRepository = koinInject(),
    appPreferences: AppPreferences = koinInject(),
) {
    // dataset range
    val months = remember { YearMonth.of(currentDate.year, currentDate.month) }
    // The range is keyed to nothing, so it stays fixed at first composition even if currentDate
    // later moves outside it. For March, it runs from the first day of March two years earlier to
    // the end of May.
    val startDate = remember { months.minusMonths(24).atDay(1) }
    val endDate = remember { months.plusMonths(2).atEndOfMonth() }
    val firstDayOfWeek = remember { DayOfWeek.SUNDAY }

    // ✅ Calendar controller spanning the dataset range
    val controller = rememberWeekCalendarState(
        startDate = startDate,
        endDate = endDate,
        firstVisibleWeekDate = currentDate,
        firstDayOfWeek = firstDayOfWeek
    )

    // ✅ Visible days observed from the controller
    val days = rememberHabitDays(controller)

    // First day of the last visible week that was handled, kept across recreation
    var pointDate by rememberSaveable { mutableStateOf(currentDate) }


    // ✅ Move the controller to the current date whenever it changes
    LaunchedEffect(currentDate) { controller.animateScrollToWeek(currentDate) }

    // ✅ When the visible week changes, report its range and select the same weekday in it
    LaunchedEffect(days) {
        val newWeekAnchor = days.days.firstOrNull()?.date
        // Comparing with pointDate keeps one week from being reported twice. pointDate starts as
        // currentDate, so a first week that begins exactly on currentDate is never reported.
        if (newWeekAnchor != null && newWeekAnchor != pointDate) {
            pointDate = newWeekAnchor
            val weekEnd = days.days.lastOrNull()?.date
            if (weekEnd != null) {
                onCalendarScroll(newWeekAnchor, weekEnd)
            }

            // Sunday-first position of the current date's weekday
            val weekDayIndex = currentDate.dayOfWeek.value % 7

            // With a Sunday-first week, a Wednesday currentDate (value 3) picks index 3. getOrNull
            // returns null when the week has fewer days than that, and then nothing is selected.
            val day = days.days.getOrNull(weekDayIndex)?.date

            if (day != null) {
                onDateSelected(day)
            }
        }

    }

    // Fails fast, because the view model below cannot be obtained without an owner.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val factory = HabitViewModelFactory(coPilotRepository, appPreferences)

    // Obtén la instancia una sola vez y reutilízala.
    val viewModel = remember {
        // The factory is rebuilt on every recomposition, but only the first one is used here. The
        // provider returns the instance already held by viewModelStoreOwner if there is one.
        ViewModelProvider(viewModelStoreOwner, factory)[HabitStreakViewModel::class.java]
    }
    WeekCalendar(
        state = controller,
        dayContent = { day ->
            val habitDay = viewModel.observeHabitDay(day.date).observeAsState()
            DayCell(
                date = day.date,
                selection = currentDate,
                monthYear = null,
                streakState = habitDay.value?.state,
                onDayClick = { clickedDate -> onDateSelected(clickedDate) }
            )
        }
    )
}

/** rememberHabitDays: return the controller's visible days, refreshed each time isReady turns false */
@Composable
internal fun rememberHabitDays(controller: ExerciseRoutes): SurveyItem {
    // Keyed on controller, so a new controller starts from its own days and not the previous
    // one's.
    val state = remember(controller) { mutableStateOf(controller.firstVisibleWeek) }
    LaunchedEffect(controller) {
        // snapshotFlow emits only when isReady changes, so days are copied each time it turns
        // false, not on every recomposition.
        snapshotFlow { controller.isScrollInProgress }
            .filter { !it }
            .collect { state.value = controller.firstVisibleWeek }
    }
    return state.value
}
