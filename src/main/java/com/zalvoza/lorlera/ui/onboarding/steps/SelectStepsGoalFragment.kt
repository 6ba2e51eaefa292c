/*
 * Shows a Compose picker for a daily steps goal inside a fragment, backed by a
 * DailyStepsGoalViewModel that is shared across the navigation graph. The screen reads the view
 * model's flows, and each user callback becomes a DailyStepsAction passed to onAction. When the
 * view model emits on nextEvents, the fragment navigates along the fixed finish action. The view
 * model is built from a Koin-injected HealthSyncManager and repository, while HomeViewModel only
 * supplies a display flag.
 */
package com.zalvoza.lorlera.ui.onboarding.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.zalvoza.lorlera.ui.onboarding.steps.DailyStepsGoalViewModel.DailyStepsAction
import com.zalvoza.core.data.model.EventObserver
import components.showSelectionStepper
import app.ui.dialog.navigateToDirections
import app.ui.dialog.setNavigationIcon
import app.healthsync.HealthSyncManager
import app.home2.HomeViewModel
import org.koin.android.ext.android.inject
import app.analytics.CoPilotRepository as AppRepository
import app.ui.theme.CardComponents.themedSurface
import viewmodel.DailyStepsGoalViewModelFactory as ViewModelFactory

class SelectStepsGoalFragment : Fragment() {

    private val healthSyncManager by inject<HealthSyncManager>()
    private val appRepository by inject<AppRepository>()
    private val homeViewModel by inject<HomeViewModel>()

    // Scoped to the back stack entry of the navigation graph, shared by its destinations
    private val stepsViewModel: DailyStepsGoalViewModel by navGraphViewModels(2131363167) {
        // The factory is used only when the graph's store has no instance yet, so an existing view
        // model is reused without touching the injected dependencies.
        createViewModelFactory(
            this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observation starts right after the view is built. Because it is tied to
        // viewLifecycleOwner, it is removed when this view is destroyed and registered again for
        // each new view.
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than on window
            // detach, so it survives transitions where the view is detached but not destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                themedSurface {
                    StepsScreenContent(fragment = this@SelectStepsGoalFragment).renderContent()
                }
            }
        }.also { observeStepsNavigation() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the fragment is not attached, activity is null and no icon is set.
        activity?.setNavigationIcon()
    }

    fun observeStepsNavigation() {
        stepsViewModel.nextEvents.observe(
            viewLifecycleOwner,
            EventObserver { navigateToNextStep() })
    }

    private fun SelectStepsGoalFragment.navigateToNextStep() {
        findNavController().navigateToDirections(FinishStepsActions.getFinishAction())
    }

    private fun createViewModelFactory(instance: SelectStepsGoalFragment): ViewModelProvider.Factory =
        ViewModelFactory(instance.healthSyncManager, instance.appRepository)

    private fun onStepsSelected(it: Int) {
        stepsViewModel.onAction(DailyStepsAction.DailyStepsSelected(it))
    }

    /**
     * The stepper's not-now callback maps to IncrementSteps here, and go-back maps to
     * DecrementSteps below.
     */
    private fun onNotNow() {
        stepsViewModel.onAction(DailyStepsAction.IncrementSteps)
    }

    private fun onGoBack() {
        stepsViewModel.onAction(DailyStepsAction.DecrementSteps)
    }

    private fun onConfirm() {
        stepsViewModel.onAction(DailyStepsAction.UpdateDailyStepsGoal)
    }

    private class StepsScreenContent(
        private val fragment: SelectStepsGoalFragment
    ) {
        @Composable
        fun renderContent() {
            // Each flow is collected only while the lifecycle is at least STARTED, and a new value
            // triggers recomposition.
            val currentStepsValue by fragment.stepsViewModel.averageStepsFlow.collectAsStateWithLifecycle()
            val selectedGoal by fragment.stepsViewModel.selectedOptionFlow.collectAsStateWithLifecycle()
            // Read directly rather than collected, so a change to options alone does not recompose
            // the screen.
            val options = fragment.stepsViewModel.options
            val progressValue by fragment.stepsViewModel.stepsGoalFlow.collectAsStateWithLifecycle()
            // The current user state is read without subscribing, and a null value falls back to
            // false.
            val isInStepsAlternateUiFeatureFlag = fragment.homeViewModel.userState.value?.isInStepsDiscreteControl ?: false
            showSelectionStepper(
                header = 2132018402,
                title = 2132018401,
                description = 2132017398,
                subtitle = 2131231756,
                stepsValue = currentStepsValue,
                selectedStepsValue = selectedGoal,
                options = options,
                isInStepsAlternativeUiFT = isInStepsAlternateUiFeatureFlag,
                onStepsSelected = fragment::onStepsSelected,
                progressValue = progressValue,
                onNotNow = fragment::onNotNow,
                onGoBack = fragment::onGoBack,
                onConfirm = fragment::onConfirm
            )
        }
    }
}
