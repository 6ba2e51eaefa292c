/*
 * Dialog that asks the user to turn on notifications. On Android below 13, the enable button opens
 * the app's notification settings. On 13 and later it requests the POST_NOTIFICATIONS runtime
 * permission, and after the result it opens settings if notifications are still off, then
 * dismisses. The other button cancels the dialog. The button row binding is inflated in
 * onCreateDialog and cleared in onDestroy.
 */
package com.zalvoza.lorlera.ui.account

import android.Manifest
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ui.binding.ButtonRowBinding4 as ButtonRowBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalvoza.lorlera.R

class NotificationsDialogFragment : DialogFragment(R.layout.button_row) {
    /**
     * Resolved on first use in onPermissionResult, when the fragment is attached and
     * requireContext succeeds.
     */
    private val notificationManager by lazy {
        requireContext()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private var binding: ButtonRowBinding? = null

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onPermissionResult(granted)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        // The layout is inflated with no parent because the dialog builder takes the root view
        // through setView.
        binding = DataBindingUtil.inflate(inflater, R.layout.button_row, null, false)
        binding?.primaryButton?.setOnClickListener { v ->
            onEnableClicked(v)
        }
        binding?.secondaryButton?.setOnClickListener { v ->
            onDismissClicked(v)
        }
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog)
        builder.setView(binding?.root).setCancelable(false)
        val dialog = builder.create()
        // setFlags with the same value as the mask changes only the FLAG_NOT_FOCUSABLE bit and
        // leaves the window's other flags as they are.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        dialog.window?.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        return dialog
    }

    private fun onEnableClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        // TIRAMISU is API 33, the first level where POST_NOTIFICATIONS is a runtime permission.
        // Older devices can only be sent to settings.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            openNotificationSettings()
        } else {
            requestNotificationPermission()
        }
    }

    private fun onDismissClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        dialog?.cancel()
    }

    private fun requestNotificationPermission() {
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun openNotificationSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        // NEW_TASK starts settings in its own task. NO_HISTORY and EXCLUDE_FROM_RECENTS keep that
        // screen out of the back stack and the recents list once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireActivity().packageName)
        startActivity(intent)
    }

    /**
     * The choice depends on areNotificationsEnabled rather than granted. So a denial, or a grant
     * while notifications are still off, sends the user to settings, and the dialog closes in
     * every case.
     */
    private fun onPermissionResult(@Suppress("UNUSED_PARAMETER") granted: Boolean) {
        if (!notificationManager.areNotificationsEnabled()) {
            openNotificationSettings()
        }
        dialog?.dismiss()
    }
}
