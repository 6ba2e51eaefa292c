/*
 * Shows which Health Connect read and write permissions the app holds and gives the user a way to
 * connect. On each resume the fragment checks that the Health Connect SDK is available, reads the
 * granted permission set in a coroutine tied to the view lifecycle, and passes it to
 * applyGrantedPermissions to set the switches. The connect button either opens the Health Connect
 * settings screen, starts the permission request or sends the user to the store listing. The
 * permission request result also goes through applyGrantedPermissions. All switch updates go
 * through binding, which exists only between onViewCreated and onDestroyView.
 */
package com.zalvoza.lorlera.ui.account

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.analytics.AnalyticsTracker
import app.healthsync.HealthSyncManager
import app.ui.binding.SettingsBinding
import app.ui.dialog.setOnSafeClickListener
import app.ui.dialog.showShortToast
import com.zalvoza.lorlera.R
import org.koin.android.ext.android.inject
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord

class HealthConnectFragment : Fragment(R.layout.settings) {
    private val analytics: AnalyticsTracker by inject()

    /**
     * The Health Connect contract takes a set of permission strings as input and returns the set
     * of permissions the user granted, which can be a subset of the input or empty.
     */
    private val contract = PermissionController.createRequestPermissionResultContract()
    /**
     * Registering as a property initializer runs at construction, which is before the fragment
     * starts, as registerForActivityResult requires.
     */
    private val permissionLauncher = registerForActivityResult(contract) { granted ->
        onPermissionResult(granted)
    }

    /**
     * Non-null only between onViewCreated and onDestroyView, so the fragment does not hold on to a
     * destroyed view.
     */
    private var binding: SettingsBinding? = null

    private fun openHealthConnect() {
        // The granted permissions are fetched inside a coroutine because getGrantedPermissions is
        // a suspending call.
        viewLifecycleOwner.lifecycleScope.launch {
            val client = HealthConnectClient.getOrCreate(requireContext())
            val healthController = client.permissionController
            val grantedPermissions = healthController.getGrantedPermissions()
            // Settings open only if every permission in HealthSyncManager.allPermissions is
            // already held. If one is missing, the whole set is requested again. If that set were
            // empty, containsAll would return true and settings would open.
            if (grantedPermissions.containsAll(HealthSyncManager.allPermissions)) {
                val intent = Intent()
                intent.action = HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS
                // With context?. the launch is skipped without any message if the fragment has
                // been detached by the time the coroutine reaches this point.
                context?.startActivity(intent)
            } else {
                // Allow user to select the data types they are enabling for read/write from Health Connect
                permissionLauncher.launch(HealthSyncManager.allPermissions)
            }
        }
    }

    private fun openPlayStore() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata")
        // Pinning the intent to the store package means a device without that app throws
        // ActivityNotFoundException instead of showing a chooser, and the catch turns that into a
        // toast.
        intent.setPackage("com.android.vending")
        intent.putExtra("overlay", true)
        intent.putExtra("callerId", context?.packageName)

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context?.showShortToast("Whoops cannot find PlayStore on your device.")
        }
    }

    /**
     * The result set is applied as it comes back. If the user denies everything, the empty set
     * leaves all eight switches unchecked.
     */
    private fun onPermissionResult(grantedPermissions: Set<String>) {
        applyGrantedPermissions(grantedPermissions)
    }

    // Each switch only shows whether its permission is granted; the user cannot toggle it here.
    private fun applyGrantedPermissions(grantedPermissions: Set<String>) {
        // The eight checks cover these permissions: exercise session read and write, heart rate
        // read and write, active calories read only, total calories read and write, and steps read
        // only. For example, a grant set holding only the steps read permission checks betaSwitch
        // and unchecks the other seven.
        if (grantedPermissions.contains(androidx.health.connect.client.permission.HealthPermission.getReadPermission(ExerciseSessionRecord::class))) {
            binding!!.notificationsSwitch.isChecked = true
            binding!!.notificationsSwitch.isEnabled = false
        } else {
            binding!!.notificationsSwitch.isChecked = false
            binding!!.notificationsSwitch.isEnabled = false
        }
        if (grantedPermissions.contains(androidx.health.connect.client.permission.HealthPermission.getWritePermission(ExerciseSessionRecord::class))) {
            binding!!.remindersSwitch.isChecked = true
            binding!!.remindersSwitch.isEnabled = false
        } else {
            binding!!.remindersSwitch.isChecked = false
            binding!!.remindersSwitch.isEnabled = false
        }
        if (grantedPermissions.contains(androidx.health.connect.client.permission.HealthPermission.getReadPermission(HeartRateRecord::class))) {
            binding!!.privacySwitch.isChecked = true
            binding!!.privacySwitch.isEnabled = false
        } else {
            binding!!.privacySwitch.isChecked = false
            binding!!.privacySwitch.isEnabled = false
        }
        if (grantedPermissions.contains(androidx.health.connect.client.permission.HealthPermission.getWritePermission(HeartRateRecord::class))) {
            binding!!.analyticsSwitch.isChecked = true
            binding!!.analyticsSwitch.isEnabled = false
        } else {
            binding!!.analyticsSwitch.isChecked = false
            binding!!.analyticsSwitch.isEnabled = false
        }
        if (grantedPermissions.contains(androidx.health.connect.client.permission.HealthPermission.getReadPermission(ActiveCaloriesBurnedRecord::class))) {
            binding!!.darkModeSwitch.isChecked = true
            binding!!.darkModeSwitch.isEnabled = false
        } else {
            binding!!.darkModeSwitch.isChecked = false
            binding!!.darkModeSwitch.isEnabled = false
        }
        if (grantedPermissions.contains(androidx.health.connect.client.permission.HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class))) {
            binding!!.soundSwitch.isChecked = true
            binding!!.soundSwitch.isEnabled = false
        } else {
            binding!!.soundSwitch.isChecked = false
            binding!!.soundSwitch.isEnabled = false
        }
        if (grantedPermissions.contains(androidx.health.connect.client.permission.HealthPermission.getWritePermission(TotalCaloriesBurnedRecord::class))) {
            binding!!.vibrateSwitch.isChecked = true
            binding!!.vibrateSwitch.isEnabled = false
        } else {
            binding!!.vibrateSwitch.isChecked = false
            binding!!.vibrateSwitch.isEnabled = false
        }
        if (grantedPermissions.contains(androidx.health.connect.client.permission.HealthPermission.getReadPermission(StepsRecord::class))) {
            binding!!.betaSwitch.isChecked = true
            binding!!.betaSwitch.isEnabled = false
        } else {
            binding!!.betaSwitch.isChecked = false
            binding!!.betaSwitch.isEnabled = false
        }
    }

    private fun loadGrantedPermissions() {
        // Availability is checked before getOrCreate, so the client is created only when the SDK
        // reports SDK_AVAILABLE. In any other state the switches keep whatever they last showed.
        val availability = HealthConnectClient.getSdkStatus(requireContext())
        if (availability == HealthConnectClient.SDK_AVAILABLE) {
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val client = HealthConnectClient.getOrCreate(requireContext())
                    val healthController = client.permissionController
                    val grantedPermissions = healthController.getGrantedPermissions()
                    applyGrantedPermissions(grantedPermissions)
                } catch (e: Exception) {
                    analytics.logException(e)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = SettingsBinding.bind(view)

        // simpleName of a named class literal is never null, so the !! here cannot fail.
        analytics.logScreenView("health_connect_setup_fragment", HealthConnectFragment::class.simpleName!!)

        binding!!.connectButton.setOnSafeClickListener { v ->
            onConnectClicked(v)
        }

        binding!!.moreInfoButton.setOnSafeClickListener { v ->
            onMoreInfoClicked(v)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reading permissions again on every resume picks up changes the user made in the Health
        // Connect screens and then came back from.
        loadGrantedPermissions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onConnectClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        val availabilityStatus = HealthConnectClient.getSdkStatus(requireContext())
        // Any status other than SDK_AVAILABLE, such as not installed or needing an update, sends
        // the user to the store listing instead.
        if (availabilityStatus == HealthConnectClient.SDK_AVAILABLE) {
            openHealthConnect()
        } else {
            openPlayStore()
        }
    }

    private fun onMoreInfoClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        val uri = "https://go.fitcoach.example/health-connect".toUri()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The info link goes to whichever app handles ACTION_VIEW for that URI.
        startActivity(intent)
    }
}
