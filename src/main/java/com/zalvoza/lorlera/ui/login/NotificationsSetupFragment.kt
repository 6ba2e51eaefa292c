/*
 * Drives the notifications step of the login flow. A click event from the shared view model starts
 * a check of whether notifications are enabled. If they are not, the fragment opens the system
 * notification settings below Android 13, or asks for the POST_NOTIFICATIONS runtime permission on
 * Android 13 and later. When notifications are enabled, and again in the permission callback, it
 * checks the activity-recognition permission. If that permission is missing it navigates to that
 * step; otherwise it leaves the button reading "continue". The view model is shared with the other
 * login screens through the login graph's back stack entry.
 */
package com.zalvoza.lorlera.ui.login

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import app.action.EventViewModel
import app.analytics.AnalyticsTracker
import app.ui.binding.ButtonLayoutBinding
import app.ui.dialog.navigate
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.EventObserver
import org.koin.android.ext.android.inject

class NotificationsSetupFragment : Fragment(R.layout.button_layout) {

    private var binding: ButtonLayoutBinding? = null
    /**
     * Lazy so that findNavController runs only once the fragment is attached to a nav host. The
     * login_graph entry must be on the back stack, or getBackStackEntry throws
     * IllegalArgumentException.
     */
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.login_graph) }

    // Scoped to the login navigation graph's back stack entry
    private val viewModel: EventViewModel by createViewModelLazy(
        EventViewModel::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { backStackEntry.defaultViewModelProviderFactory },
    )

    private val analytics: AnalyticsTracker by inject()
    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED. The callback receives whether the user granted the permission.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        updateNotificationStatus(it)
    }
    /**
     * Lazy because requireContext throws before the fragment is attached.
     */
    private val notificationManager by lazy {
        fetchNotificationManager()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ButtonLayoutBinding.bind(view)
        analytics.logScreenView("notifications_setup_fragment", NotificationsSetupFragment::class.simpleName!!)

        getBinding().setViewModel(viewModel)
        getBinding().lifecycleOwner = viewLifecycleOwner

        // Each click event from the graph-scoped view model runs the setup decision below.
        viewModel.getFirstEvents().observe(viewLifecycleOwner, EventObserver {
            handleSetupClick()
        })
    }

    private fun fetchNotificationManager() = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun handleSetupClick() {
        // If notifications are already enabled, the fragment skips straight to the
        // activity-recognition check.
        if (notificationManager.areNotificationsEnabled()) checkActivityRecognitionPermission()
        else {
            // Below API 33 there is no runtime notification permission, so the only route is the
            // app's notification settings screen.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) openAppNotificationSettings()
            else requestNotificationPermission()
        }
        // This runs after every branch, but opening settings and the permission dialog are both
        // asynchronous. So the label changes while the user is still away.
        getBinding().actionButton.text = getString(R.string.button_continue)
    }

    private fun requestNotificationPermission() {
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun updateNotificationStatus(isAllowed: Boolean) {
        // The label follows the manager's current state. In both cases the flow then moves on to
        // the activity-recognition check.
        if (!notificationManager.areNotificationsEnabled()) binding?.actionButton?.text = getString(R.string.notifs_complete_button)
        else {
            binding?.actionButton?.text = getString(R.string.stage_complete_button)
        }
        checkActivityRecognitionPermission()
    }

    private fun checkActivityRecognitionPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACTIVITY_RECOGNITION,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Navigates only when the permission is not granted. If it is already granted, the
            // fragment just relabels the button and stays on this screen.
            navigate(findNavController(), ActivityRecognitionStepDirections.getActivityStepAction())
        } else {
            getBinding().actionButton.text = getString(R.string.button_continue)
        }
    }

    private fun openAppNotificationSettings() {
        // EXTRA_APP_PACKAGE limits the settings screen to this app. NO_HISTORY and
        // EXCLUDE_FROM_RECENTS keep that screen out of the back stack and the recents list.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireActivity().packageName)
        startActivity(intent)
    }

    /**
     * Non-null accessor. It throws if called before onViewCreated has set the binding.
     */
    private fun getBinding() = binding!!
}
