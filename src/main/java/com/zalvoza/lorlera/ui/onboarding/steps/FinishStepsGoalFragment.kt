/*
 * Shows the final step of the daily step goal flow: a single required Done button with no skip
 * action. The button sends NextStep to the view model shared across the flow. When nextEvents
 * fires, the fragment pops itself off the back stack and, if AppPrefs allows, continues to the
 * home destination.
 */
package com.zalvoza.lorlera.ui.onboarding.steps

import app.analytics.CoPilotRepository as AnalyticsRepository
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.ui.onboarding.steps.DailyStepsGoalViewModel.DailyStepsAction
import com.zalvoza.core.data.model.EventObserver
import app.steps.ActionButtons
import app.core.AppPrefs
import app.healthsync.HealthSyncManager
import app.ui.dialog.navigate
import app.ui.dialog.setNavigationIcon
import org.koin.android.ext.android.inject
import app.ui.theme.CardComponents.themedSurface as AppTheme
import viewmodel.DailyStepsGoalViewModelFactory

class FinishStepsGoalFragment: Fragment() {

    private val healthPermissions: HealthSyncManager by inject()
    private val trackingSettings: AnalyticsRepository by inject()

    /**
     * Resolves the flow's graph entry so this step shares the view model used by the earlier
     * steps. It throws if the flow is not on the back stack.
     */
    private val navBackStackEntry by lazy { findNavController().getBackStackEntry(R.id.daily_step_goal_flow) }

    // Property delegate initialized using the lambda function
    private val viewModel: DailyStepsGoalViewModel by viewModels(
        ownerProducer = { navBackStackEntry },
        factoryProducer = { provideViewModelFactory() }
    )
    private fun provideViewModelFactory(): DailyStepsGoalViewModelFactory {
        return DailyStepsGoalViewModelFactory(
            healthSyncManager = healthPermissions,
            analyticsRepository = trackingSettings
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    // The main button sends NextStep instead of EnableStepsTracking. As a result,
                    // nextEvents is the only stream this step observes.
                    ActionButtons(
                        title = R.string.steps_last_step_title,
                        explain = R.string.steps_last_explanation,
                        icon = R.drawable.ic_heels_fancy,
                        button = R.string.button_done,
                        isOptional = false,
                        onRequestAccess = { viewModel.onAction(DailyStepsAction.NextStep) },
                        onNext = null // Passa null per indicare l'assenza di un'azione successiva
                    )
                }
            }
        }.also {
            observeViewModel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setup navigation icon
        activity?.run { setNavigationIcon() }
    }

    /**
     * The pop always happens first. Home navigation is then added only when the preference allows
     * it; otherwise the pop alone leaves the step. If the activity is null, only the pop happens.
     */
    private fun onFinishConfirmed(it: Unit) {
        findNavController().popBackStack()

        activity?.run {
            // Inside run, this is the activity, so the preference is read with the activity as
            // context.
            if (AppPrefs.shouldNavigateHome(this)) {
                navigate(
                    navController = findNavController(),
                    directions = GlobalActions.homeAction()
                )
            }
        }
    }

    /**
     * Bound to the view lifecycle, so finishing is handled only while this view exists.
     */
    fun observeViewModel() {
        viewModel.nextEvents.observe(viewLifecycleOwner, EventObserver(::onFinishConfirmed))
    }
}
