package com.zalvoza.lorlera.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.navGraphViewModels
import app.action.EventViewModel
import app.analytics.AnalyticsTracker
import app.core.AppPrefs
import app.healthsync.HealthSyncManager
import app.ui.binding.ScrollActionBinding as FragmentHealthConnectSetupBinding
import app.ui.dialog.navigateToDirections
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.EventObserver
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class HealthConnectSetupFragment : Fragment(R.layout.fragment_health_connect_setup) {
    private val tracker: AnalyticsTracker by inject()
    private val viewModel: EventViewModel by navGraphViewModels(R.id.nav_setup)
    /**
     * The contract and launcher are created as properties because registerForActivityResult must
     * be called before the fragment is started.
     */
    private val permissionSet = PermissionController.createRequestPermissionResultContract()
    private val permissionLauncher =
        registerForActivityResult(permissionSet) { handlePermissionResult(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentHealthConnectSetupBinding.bind(view)
        tracker.logScreenView("health_connect_setup_fragment", HealthConnectSetupFragment::class.simpleName!!)
        binding.primaryButton.setOnClickListener { onContinueClicked(it) }
        binding.secondaryButton.setOnClickListener { onSkipClicked(it) }

        // Both events lead to the reminders step: firstEvents after a permission result,
        // secondEvents after skipping.
        viewModel.firstEvents.observe(
            viewLifecycleOwner,
            EventObserver { navigateToNextStep(view, it) }
        )
        viewModel.secondEvents.observe(
            viewLifecycleOwner,
            EventObserver { navigateToNext(view, it) }
        )
    }

    private fun navigateToNext(view: View, unit: Unit) =
        view.findNavController().navigateToDirections(NotificationsStepDirections.actionNowToRemindersSetup())

    private fun navigateToNextStep(view: View, unit: Unit) =
        view.findNavController().navigateToDirections(NotificationsStepDirections.actionNowToRemindersSetup())

    private fun onContinueClicked(view: View) {
        // Health Connect must be installed before permissions can be requested
        if (HealthConnectClient.getSdkStatus(requireContext()) == HealthConnectClient.SDK_AVAILABLE) {
            checkAvailabilityAndPermissions()
        } else {
            openPlayStore()
        }
    }

    private fun onSkipClicked(view: View) {
        viewModel.fireSecond()
    }

    private fun checkAvailabilityAndPermissions() {
        // Tied to the view lifecycle so the suspend permission query is cancelled if the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val client =
                HealthConnectClient.getOrCreate(requireContext())
            val granted = client.permissionController
                .getGrantedPermissions()
            // Already granted: open the Health Connect settings, otherwise ask for the permissions
            if (granted.containsAll(HealthSyncManager.permissions)) {
                val intent = Intent()
                intent.action = HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS
                // context may be null once the fragment is detached, in which case nothing is
                // started.
                context?.startActivity(intent)
            } else {
                permissionLauncher.launch(HealthSyncManager.permissions)
            }
        }
    }

    private fun openPlayStore() {
        val uri =
            "https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata"
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(uri)
            // Pinned to the store package; startActivity throws if no activity handles the intent.
            setPackage("com.android.vending")
        }
        startActivity(intent)
    }

    private fun handlePermissionResult(granted: Set<String>) {
        // A denial or partial grant stores false; the step still advances either way.
        val allGranted = granted.containsAll(HealthSyncManager.permissions)
        AppPrefs.setAllowsHealthConnectAccess(requireContext(), allGranted)
        viewModel.fireFirst()
    }
}
