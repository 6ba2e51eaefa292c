package app.habit.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.buttons.ErrorState
import app.calendar.HabitCalendarContent
import app.habits.StepsSyncViewModel
import app.ui.dialog.getConnectionErrorMessage
import app.ui.dialog.getDefaultErrorMessage
import app.ui.dialog.navigateToDirections as navigateToHabitStart
import app.ui.habit.HabitTasksContent
import app.ui.habit.HabitViewModel
import api.LoadState
import app.time.DateFormatter.formatDate
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.ui.today.TodayFragmentDirections
import java.time.LocalDate
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Main habit screen with date selector and calendar
 */
@Composable
fun HabitScreen(
    navController: NavController,
    currentDate: LocalDate,
    userId: String,
    showTrainer: Boolean,
    trainerName: String?,
    onDateSelected: (LocalDate) -> Unit,
    onCalendarScroll: (LocalDate, LocalDate) -> Unit
) {
    Scaffold(
        topBar = { 
            DateSelectorBar(
                currentDate = currentDate,
                onDateSelected = onDateSelected,
                navController = navController
            )
        },
        containerColor = Color.Transparent
    ) { paddingValues ->
        Column(modifier = Modifier
            .padding(start = 0.dp, top = paddingValues.calculateTopPadding(), end = 0.dp)) {
            
            // Calendar composable
            HabitCalendarContent(
                currentDate = currentDate,
                onDateSelected = onDateSelected,
                onCalendarScroll = onCalendarScroll
            )
            
            // Show trainer header when requested
            if (showTrainer) {
                TitleSubtitle(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    title = stringResource(R.string.hopes_coach_header),
                    subtitle = String.format(stringResource(R.string.today_summary_header), trainerName ?: "Trainer")
                )
            }
            
            // Get HabitViewModel using our utility function
            val habitViewModel = createHabitViewModel()
            
            val stepsSyncViewModel: StepsSyncViewModel = koinInject()
            
            // Initialize ViewModels when userId changes
            LaunchedEffect(userId) {
                // Runs on first composition and again whenever userId changes; the steps sync uses
                // the same userId so both view models stay on one user.
                habitViewModel.setUserId(userId)
                stepsSyncViewModel.syncSteps(userId)
            }
            
            // Update when date changes
            LaunchedEffect(currentDate) {
                // Separate effect so a date change only resets the view model's date without
                // re-triggering the steps sync.
                habitViewModel.setDate(currentDate)
            }
            
            // Collect celebrations in the background
            LaunchedEffect(stepsSyncViewModel.celebrations()) {
                stepsSyncViewModel.celebrations().collect { celebration ->
                    celebration?.let {
                        // Navigation happens before refresh so the celebration route opens first;
                        // the habit list is reloaded for when the user returns.
                        navController.navigateToHabitStart(
                            GlobalActions.celebrationRoute(celebration, null, null)
                        )
                        habitViewModel.refresh()
                    }
                }
            }
            
            // Handle notes from trainer
            val trainerNote by habitViewModel.trainerNote.observeAsState()
            // A null or empty note hides the block entirely.
            if (!trainerNote.isNullOrEmpty()) {
                TrainerNote(
                    title = String.format(stringResource(R.string.trainer_title), trainerName ?: "Trainer"),
                    note = trainerNote
                )
            }
            
            // Starts from an empty list so the tasks content can render before the first emission.
            val items by habitViewModel.habits.observeAsState(emptyList())
            val habitDayUiStatus by habitViewModel.habitDayUiStatus.observeAsState()
            // derivedStateOf reads habitDayUiStatus through its delegate, so loadState only
            // invalidates readers when the status value itself changes, not on every status object
            // update.
            val loadState by remember { derivedStateOf { habitDayUiStatus?.status } }
            val listState = rememberLazyListState()
            val context = LocalContext.current
            
            when (loadState) {
                // LOADING keeps showing the existing list rather than a spinner, so a refresh does
                // not blank out habits already on screen.
                LoadState.LOADING, LoadState.DONE -> {
                    HabitTasksContent(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        navController = navController,
                        listState = listState,
                        habits = items
                    )
                }
                // Network and other errors share the connection message; only DATA_ERROR uses the
                // default message.
                LoadState.NETWORK_ERROR, LoadState.OTHER_ERROR -> {
                    ErrorState(
                        title = stringResource(R.string.title_response),
                        message = getConnectionErrorMessage(context),
                        iconResId = R.drawable.ic_error_large,
                        onRetry = { habitViewModel.refresh() }
                    )
                }
                LoadState.DATA_ERROR -> {
                    ErrorState(
                        title = stringResource(R.string.title_response),
                        message = getDefaultErrorMessage(context),
                        iconResId = R.drawable.ic_error_large,
                        onRetry = { habitViewModel.refresh() }
                    )
                }
                // EMPTY and a not-yet-emitted status (null) render nothing below the header and
                // note.
                LoadState.EMPTY -> {
                     
                }
                null -> Unit
            }
        }
    }
}

/**
 * Date selector bar with navigation buttons
 */
@Composable
fun DateSelectorBar(
    currentDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
    navController: NavController
) {
    // Captured once per composition via remember, so "today" does not roll over at midnight while
    // the screen stays composed; the Today button compares against this fixed date.
    val today by remember { mutableStateOf(LocalDate.now()) }
    
    val formattedDate = formatDate(currentDate, LocalContext.current)
    
    Surface(
        modifier = Modifier
            .padding(start = 16.dp, end = 8.dp)
            .fillMaxWidth()
            .height(56.dp),
        color = Color.Transparent
    ) {
        
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = formattedDate,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium
            )
            
            // Show 'Today' button only if current date isn't today
            if (today != currentDate) {
                IconButton(
                    onClick = { onDateSelected(LocalDate.now()) }
                ) {
                    CalendarHeaderActions.todayAction()
                }
            }
            
            // Navigation button
            IconButton(
                onClick = {
                    navController.navigateToHabitStart(TodayFragmentDirections.actionToCalendar())
                }
            ) {
                CalendarHeaderActions.toggleCalendarAction()
            }
        }
    }
}

/**
 * Resolves the HabitViewModel from Koin for the current ViewModelStoreOwner
 */
@Composable
fun createHabitViewModel(): HabitViewModel = koinViewModel()
