/*
 * Shows the habit calendar in Compose and closes itself when a date is picked. The enter fade is
 * built in onCreate, postponed in onCreateView and started in onViewCreated just before the first
 * draw, so these steps must keep that order. The habit view model is shared at activity scope.
 * While the view lives, onViewCreated passes it the user id each time the home view model's user
 * state changes.
 */
package com.zalvoza.lorlera.ui.today.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsTracker
import app.analytics.AppPreferences
import app.analytics.CoPilotRepository
import app.calendar.TodayCalendar
import com.zalvoza.lorlera.R
import app.habits.HabitStreakViewModel
import app.habits.HabitViewModelFactory
import app.home2.HomeViewModel
import app.ui.dialog.getThemeColor
import app.ui.theme.CardComponents
import org.koin.android.ext.android.inject
import transition.slide.FadeTransition

/**
 * Calendar screen rendered with Compose.
 */
class CalendarFragment : Fragment(2131558775) {

    private val analytics: AnalyticsTracker by inject()
    private val settings: AppPreferences by inject()
    private val session: CoPilotRepository by inject()
    private val homeViewModel: HomeViewModel by inject()
    /**
     * Scoped to the activity, so fragments of that activity share one instance; the factory runs
     * only when the activity has none yet.
     */
    private val viewModel: HabitStreakViewModel by activityViewModels {
        HabitViewModelFactory(session, settings)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fade = FadeTransition()
        fade.duration = resources.getInteger(R.integer.animation_duration_long).toLong()
        fade.startDelay = 0
        fade.interpolator = DecelerateInterpolator()
        // The fade colour comes from the theme's colorSurface attribute; requireContext works here
        // because onCreate runs after the fragment is attached.
        fade.setColor(requireContext().getThemeColor(R.attr.colorSurface))
        enterTransition = fade
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Wait for the first frame before running the enter transition.
        postponeEnterTransition()
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view's lifecycle, so it is disposed when the fragment's
            // view is destroyed rather than when the fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CardComponents.themedSurface {
                    // The picked date is ignored; any selection just pops this screen.
                    TodayCalendar(todayViewModel = viewModel, onDateSelected = { onBackRequested() })
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.logScreenView("calendar_fragment", CalendarFragment::class.simpleName!!)
        // The habit days load for the signed-in user, whom the session view model holds.
        homeViewModel.getUserState().observe(viewLifecycleOwner) { viewModel.onUserIdChanged(it.userId) }
        // Fires once just before the first draw and then removes itself; without it the postponed
        // transition would never start.
        OneShotPreDrawListener.add(view) { startPostponedEnterTransition() }
    }

    private fun onBackRequested() {
        findNavController().popBackStack()
    }
}
