/*
 * Hosts one onboarding step as a Compose screen with skip and next buttons, tied to a view model
 * that the onboarding navigation graph shares. When the next button is clicked, it checks the
 * steps permission and sends the view model one of two actions. The view model answers through two
 * event streams, which observeEvents turns into navigation. The user state is also observed, so
 * the view model always holds the current user id.
 */
package com.zalvoza.lorlera.ui.onboarding.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.analytics.CoPilotRepository
import viewmodel.DailyStepsGoalViewModelFactory as StepsViewModelFactory
import app.healthsync.HealthSyncManager
import app.home2.HomeViewModel
import app.steps.ActionButtons
import app.ui.dialog.navigateToDirections
import app.ui.dialog.setNavigationIcon
import app.ui.theme.CardComponents.themedSurface as themed
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.EventObserver
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class OnboardingFragment : Fragment() {
    private val healthSyncManager: HealthSyncManager by inject()
    private val coPilotRepository: CoPilotRepository by inject()
    private val homeViewModel: HomeViewModel by inject()

    // Shared with the other onboarding steps through the navigation graph's back stack entry
    private val viewModel: DailyStepsGoalViewModel by navGraphViewModels(R.id.nav_onboarding) {
        // This factory runs only when the graph's back stack entry has no such view model yet;
        // later steps reuse that instance.
        StepsViewModelFactory(healthSyncManager, coPilotRepository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is freed when the fragment's view is destroyed, not when the
            // fragment itself is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Every new user state sends its id to the view model, so the id stays current while
            // this view is alive.
            homeViewModel.userState.observe(viewLifecycleOwner) { user ->
                viewModel.setUserId(user.userId)
            }
            setContent {
                themed {
                    ActionButtons(
                        skipButtonResId = R.string.label_skip,
                        mainButtonResId = R.string.label_next,
                        mainButtonRes = R.drawable.ic_next,
                        textResId = R.string.label_all_set,
                        onMainButtonClick = {
                            lifecycleScope.launch {
                                // Permission is read at click time inside the fragment's
                                // lifecycleScope, so a grant made since the last click is seen.
                                val hasPermission = healthSyncManager.hasStepsPermission()
                                // With no permission, EnableStepsTracking leads to the
                                // enable-tracking screen through enableTrackingEvents; otherwise
                                // NextStep leads on through nextEvents.
                                if (!hasPermission) {
                                    viewModel.onAction(DailyStepsGoalViewModel.DailyStepsAction.EnableStepsTracking)
                                } else {
                                    viewModel.onAction(DailyStepsGoalViewModel.DailyStepsAction.NextStep)
                                }
                            }
                        },
                    )
                }
            }
        }.also {
            // This runs once for each view creation, and its observers are bound to that view's
            // lifecycle.
            observeEvents()
        }
    }

    /**
     * Maps each view model event stream to exactly one navigation destination.
     */
    fun observeEvents() {
        viewModel.nextEvents.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateToDirections(StepsDestinationActions.toNext())
        })
        viewModel.enableTrackingEvents.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateToDirections(StepsDestinationActions.toEnableTracking())
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The navigation icon is set only while an activity is attached; if activity is null, this
        // step is skipped.
        activity?.let { setNavigationIcon(it) }
    }
}
