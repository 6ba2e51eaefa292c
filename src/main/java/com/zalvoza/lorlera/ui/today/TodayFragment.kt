/*
 * Shows the Today habit screen in Compose and rebuilds it as the user, the trainer and the
 * selected date change. Date picks and calendar scrolls on the screen go to the activity-scoped
 * habit view model. Once the user is known, the view model is given the user id, and a stored
 * unfinished workout may be reopened.
 */
package com.zalvoza.lorlera.ui.today

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.analytics.AppPreferences
import app.analytics.CoPilotRepository
import app.core.AppPrefs
import app.habit.ui.HabitScreen
import app.habits.HabitStreakViewModel
import app.habits.HabitViewModelFactory
import app.home2.HomeViewModel
import app.ui.dialog.navigateToDirections
import app.ui.theme.CardComponents
import com.zalvoza.core.workout.v3.ActiveWorkoutServiceV3
import com.zalvoza.lorlera.GlobalActions
import java.time.LocalDate
import org.koin.android.ext.android.inject

/**
 * The Today screen: the habit screen of the selected day for the session's user, with the week
 * strip and the calendar it opens sharing the activity's HabitStreakViewModel.
 */
class TodayFragment : Fragment() {

    /**
     * Injected lazily from the Koin container, on first access.
     */
    private val settings: AppPreferences by inject()
    private val session: CoPilotRepository by inject()
    private val homeViewModel: HomeViewModel by inject()
    /**
     * Scoped to the activity, so other fragments of the same activity reach the same instance; the
     * factory runs only when the activity has none yet.
     */
    private val viewModel: HabitStreakViewModel by activityViewModels {
        HabitViewModelFactory(session, settings)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment view's lifecycle rather than to the
            // view leaving its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CardComponents.themedSurface {
                    val user by homeViewModel.userState.observeAsState()
                    val trainer by homeViewModel.trainerState.observeAsState()
                    val date by viewModel.selectedDate.observeAsState()
                    // Nothing is drawn until a user has loaded.
                    val userId = user?.userId ?: return@themedSurface
                    HabitScreen(
                        navController = findNavController(),
                        currentDate = date ?: LocalDate.now(),
                        userId = userId,
                        showTrainer = trainer != null,
                        trainerName = trainer?.firstName,
                        onDateSelected = { viewModel.setSelectedDate(it) },
                        onCalendarScroll = { start, end -> viewModel.loadHabitRange(start, end) }
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner stops when the view is destroyed. Every emission of
        // the user state repeats both the id update and the workout check.
        homeViewModel.getUserState().observe(viewLifecycleOwner) { user ->
            viewModel.onUserIdChanged(user.userId)
            // A workout stored while it ran and not finished since, with none running now, is
            // offered to be continued.
            val lastWorkoutLog = AppPrefs.getLastWorkoutLog(requireContext())
            if (lastWorkoutLog != null && !ActiveWorkoutServiceV3.activeFlow.value) {
                findNavController().navigateToDirections(GlobalActions.toContinueWorkout(lastWorkoutLog))
            }
        }
    }
}
