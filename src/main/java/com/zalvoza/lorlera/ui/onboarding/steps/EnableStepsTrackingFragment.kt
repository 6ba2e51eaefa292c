/*
 * Runs the onboarding step that asks for Health Connect step permissions inside the daily step
 * goal flow. The Compose buttons only send actions to a view model shared across the flow. This
 * fragment reacts to two one-shot event streams from it: enableTrackingEvents starts the
 * permission check, and nextEvents moves to the next step. A permission result is saved to
 * AppPrefs, and NextStep is then sent whether or not access was granted.
 */
package com.zalvoza.lorlera.ui.onboarding.steps

import app.analytics.CoPilotRepository as AnalyticsRepository
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.ui.onboarding.steps.DailyStepsGoalViewModel.DailyStepsAction
import com.zalvoza.core.data.model.EventObserver
import app.steps.ActionButtons
import app.core.AppPrefs
import app.healthsync.HealthSyncManager
import kotlinx.coroutines.launch
import app.ui.dialog.navigate
import app.ui.dialog.setNavigationIcon
import org.koin.android.ext.android.inject
import app.ui.theme.CardComponents.themedSurface as AppTheme
import viewmodel.DailyStepsGoalViewModelFactory

class EnableStepsTrackingFragment : Fragment() {
    private val healthPermissions: HealthSyncManager by inject()
    private val trackingSettings: AnalyticsRepository by inject()

    /**
     * Lazy because the nav controller is only reachable once the fragment is attached.
     * getBackStackEntry throws if daily_step_goal_flow is not on the back stack, so this fragment
     * must be shown inside that graph.
     */
    private val navBackStackEntry by lazy { findNavController().getBackStackEntry(R.id.daily_step_goal_flow) }

    /**
     * Scoped to the flow's back stack entry, so every step resolving the same entry gets one
     * instance. The factory is used only when that entry holds no instance yet.
     */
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

    // Health Connect permission request contract
    private val permissionRequest = PermissionController.createRequestPermissionResultContract()

    /**
     * Registered as a property initializer, which runs at construction, as the Activity Result API
     * requires registering before the fragment is started.
     */
    private val permissionLauncher = registerForActivityResult(permissionRequest) { granted ->
        handlePermissionResult(granted)
    }

    /**
     * A partial grant counts as denial. For example, if two permissions are required and only one
     * is returned, allGranted is false. NextStep follows in every case.
     */
    private fun handlePermissionResult(granted: Set<String>) {
        val allGranted = granted.containsAll(HealthSyncManager.allPermissions)

        AppPrefs.setAllowsHealthConnectAccess(requireContext(), allGranted)

        viewModel.onAction(DailyStepsAction.NextStep)
    }

    private fun onRequestPermissionClicked(it: Unit) {
        checkAndRequestPermissions()
    }

    /**
     * The Unit parameter is ignored; it lets the function reference be handed to EventObserver.
     */
    private fun navigateAfterGranted(it: Unit) {
        navigate(
            navController = findNavController(),
            directions = StepsNavigationActions.navigateNext()
        )
    }

    /**
     * Observers are tied to the view lifecycle, so they stop when the view is destroyed and are
     * added again for each new view.
     */
    fun observeViewModel() {
        viewModel.nextEvents.observe(viewLifecycleOwner, EventObserver(::navigateAfterGranted))
        viewModel.enableTrackingEvents.observe(
            viewLifecycleOwner,
            EventObserver(::onRequestPermissionClicked)
        )
    }

    private fun checkAndRequestPermissions() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs on the view lifecycle scope because getGrantedPermissions suspends; the
            // coroutine is cancelled if the view is destroyed. Without Health Connect there is
            // no client to ask, and the step stays as it is.
            if (HealthConnectClient.getSdkStatus(requireContext()) != HealthConnectClient.SDK_AVAILABLE) return@launch
            // Created only after the availability check, since getOrCreate throws when Health
            // Connect is not available.
            val healthClient = HealthConnectClient.getOrCreate(requireContext())
            val granted = healthClient.permissionController.getGrantedPermissions()

            // When everything is already granted, the settings screen opens and no NextStep is
            // sent, so the flow stays on this step. Otherwise the result reaches
            // handlePermissionResult.
            if (granted.containsAll(HealthSyncManager.allPermissions)) {
                // Go to the Health Connect settings if already granted.
                val intent = Intent().apply {
                    action = HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS
                }
                context?.startActivity(intent)
            } else {
                // Request specific permissions if not granted.
                permissionLauncher.launch(HealthSyncManager.allPermissions)
            }
        }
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
                    ActionButtons(
                        title =  R.string.steps_connect_title,
                        explain = R.string.steps_connect_explanation,
                        icon = R.drawable.ic_heels_fancy,
                        button = R.string.button_connect_health_connect,
                        isOptional = true,
                        onRequestAccess = { viewModel.onAction(DailyStepsAction.EnableStepsTracking) },
                        onNext = { viewModel.onAction(DailyStepsAction.NextStep) }
                    )
                }
            }
        }.also {
            // Observation starts once the view is built, so events are only handled while the view
            // exists.
            observeViewModel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Imposta le icone di navigazione
        activity?.run { setNavigationIcon() }
    }
}
