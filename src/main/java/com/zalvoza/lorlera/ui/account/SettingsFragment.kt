/*
 * Shows the current user's settings and watch placement as preference rows, and keeps edits in
 * memory until the screen pauses. Each user emission from the view model replaces the three cached
 * fields and calls bindPreferences. That method sets each row's initial state and attaches
 * listeners that change the cached Settings and Watch objects in place. onPause then sends those
 * same objects back through the view model, and onResume starts a user reload. Some rows are
 * enabled, locked or redirected depending on freemium status and steps treatment, and account
 * deletion goes through dialogs before clearing local state.
 */
package com.zalvoza.lorlera.ui.account

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreferenceCompat
import app.analytics.AnalyticsTracker
import app.analytics.AuthRepository
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.app.CoPilotApplication
import com.zalvoza.lorlera.ui.common.WristTogglePreference
import com.zalvoza.core.data.model.user.DailyMetricGoals
import com.zalvoza.core.data.model.user.ProgressMetricsSettings
import com.zalvoza.core.data.model.user.Settings
import com.zalvoza.core.data.model.user.User
import com.zalvoza.core.data.model.user.Watch
import com.zalvoza.core.data.model.user.WatchSettings
import com.zalvoza.core.data.model.user.WristLocationType
import com.zalvoza.core.data.model.user.WristSideType
import app.ui.dialog.navigateToDirections
import app.ui.dialog.showConfirmDialog
import app.ui.dialog.showSimpleDialog
import app.home2.HomeViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.core.AppPrefs

/**
 * Reads every row's key from string resources, so a row whose key is missing from
 * settings_preferences is skipped silently by the safe calls.
 */
class SettingsFragment : PreferenceFragmentCompat() {
    private val settingsViewModel: HomeViewModel by inject()
    private val sessionManager: AuthRepository by inject()
    private val analyticsTracker: AnalyticsTracker by inject()

    /**
     * These references are shared by the observer, the change listeners and onPause; listeners
     * change these objects rather than copies, which is why onPause sees the edits.
     */
    private var settings: Settings? = null
    private var watch: Watch? = null
    private var dailyMetricGoals: DailyMetricGoals? = null

    override fun onResume() {
        super.onResume()

        // lifecycleScope ties the reload to the fragment's lifecycle, so the coroutine is
        // cancelled if the fragment is destroyed.
        lifecycleScope.launch {
            settingsViewModel.reloadUser()
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_preferences, rootKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so it stops when the view is torn down;
        // each emission rebinds every listener to the newest objects.
        settingsViewModel.userState.observe(viewLifecycleOwner) { user: User ->
            this.settings = user.settings
            // A user without a watch gets a default placement of LEFT location and TOP side, so
            // the wrist listeners still have an object to change.
            this.watch = user.watch ?: Watch(
                currentWristSide = WristSideType.TOP,
                currentWristLocation = WristLocationType.LEFT
            )
            this.dailyMetricGoals = user.dailyMetricGoals

            bindPreferences(settings, watch)
        }
    }

    override fun onPause() {
        super.onPause()

        // WatchSettings takes location first and side second; if no user has arrived yet, the same
        // LEFT/TOP defaults are sent.
        settingsViewModel.updateWatchSettings(
            WatchSettings(
                watch?.currentWristLocation ?: WristLocationType.LEFT,
                watch?.currentWristSide ?: WristSideType.TOP
            )
        )

        // settings is still null here if the observer never fired, and it is passed on as is.
        settingsViewModel.updateSettings(settings)
    }

    private fun bindPreferences(settings: Settings?, watch: Watch?) {
        // The wrist listeners capture the watch parameter, which is the same object as the field,
        // so a toggle changes what onPause sends.
        watch?.let {
            findPreference<WristTogglePreference>(requireContext().getString(R.string.wrist_location_key))?.setOnPreferenceChangeListener { _, value ->
                watch.currentWristLocation = WristLocationType.fromString(value as String)
                true
            }

            findPreference<WristTogglePreference>(requireContext().getString(R.string.wrist_side_key))?.setOnPreferenceChangeListener { _, value ->
                watch.currentWristSide = WristSideType.fromString(value as String)
                true
            }
        }

        // Stored flags mean "disabled" while the switches show "enabled", so each row inverts in
        // both directions, and a null flag counts as enabled.
        settings?.let {
            findPreference<SwitchPreferenceCompat>(requireContext().getString(R.string.should_enable_auto_advancing_sets_key))?.let {
                // Example: autoAdvanceDisabled null gives a checked switch; switching it off
                // passes false and stores autoAdvanceDisabled = true.
                it.isChecked = !(settings.autoAdvanceDisabled ?: false)

                it.setOnPreferenceChangeListener { _, value ->
                    settings.autoAdvanceDisabled = !(value as Boolean)

                    true
                }
            }

            findPreference<SwitchPreferenceCompat>(requireContext().getString(R.string.should_enable_voice_key))?.let {
                it.isChecked = !(settings.voiceDisabled ?: false)

                it.setOnPreferenceChangeListener { _, value ->
                    settings.voiceDisabled = !(value as Boolean)

                    true
                }
            }

            findPreference<SeekBarPreference>(requireContext().getString(R.string.voice_volume_key))?.let {
                // A missing volume shows as 100; a stored Float is truncated, so 72.9 shows as 72,
                // and the slider's Int is stored back as 72.0.
                it.value = settings.voiceVolume?.toInt() ?: 100

                it.setOnPreferenceChangeListener { _, value ->
                    settings.voiceVolume = (value as Int).toFloat()

                    true
                }
            }

            findPreference<SwitchPreferenceCompat>(requireContext().getString(R.string.timed_exercises_voice_key))?.let {
                it.isChecked = !(settings.voicePreferenceTimedExerciseDisabled ?: false)

                it.setOnPreferenceChangeListener { _, value ->
                    settings.voicePreferenceTimedExerciseDisabled = !(value as Boolean)
                    true
                }
            }

            findPreference<SwitchPreferenceCompat>(requireContext().getString(R.string.rest_ended_voice_key))?.let {
                it.isChecked = !(settings.voicePreferenceRestEndedDisabled ?: false)
                it.setOnPreferenceChangeListener { _, value ->
                    settings.voicePreferenceRestEndedDisabled = !(value as Boolean)
                    true
                }
            }

            findPreference<SwitchPreferenceCompat>(requireContext().getString(R.string.post_set_voice_key))?.let {
                it.isChecked = !(settings.voicePreferencePostSetDisabled ?: false)
                it.setOnPreferenceChangeListener { _, value ->
                    settings.voicePreferencePostSetDisabled = !(value as Boolean)
                    true
                }
            }


            // Freemium users get this whole category disabled, and disabling a category also
            // disables the rows inside it.
            findPreference<PreferenceCategory?>(requireContext().getString(R.string.settings_fitness_plan_category_key))?.let {
                val enabled = !CoPilotApplication.isFreemiumUser()
                it.isEnabled = enabled
            }


            val streakLossAlertsPreference =
                findPreference<SwitchPreferenceCompat>(requireContext().getString(R.string.should_enable_streak_loss_alerts_key))

            streakLossAlertsPreference?.let {
                it.isChecked = !(settings.streakLossAlertsDisabled ?: false)

                it.setOnPreferenceChangeListener { _, value ->
                    settings.streakLossAlertsDisabled = !(value as Boolean)

                    true
                }
            }

            findPreference<SwitchPreferenceCompat>(requireContext().getString(R.string.should_enable_consistency_mode_key))?.let {
                it.isChecked = !(settings.consistencyModeDisabled ?: false)

                // Consistency mode drives streak-loss alerts too: switching it on checks the
                // alerts row and clears its flag, and switching it off disables both.
                it.setOnPreferenceChangeListener { _, value ->
                    value as Boolean
                    settings.consistencyModeDisabled = !value
                    streakLossAlertsPreference?.isChecked = value

                    settings.streakLossAlertsDisabled = !value

                    true
                }
            }

            val stepsLinkPreference =
                findPreference<Preference?>(requireContext().getString(R.string.steps_goal_key))
            val stepsTogglePreference =
                findPreference<SwitchPreferenceCompat?>(requireContext().getString(R.string.should_enable_steps_goal_key))

            // Both steps rows start enabled only for users in the steps treatment, and the toggle
            // shows on whenever a steps goal value exists.
            stepsLinkPreference?.let { it.isEnabled = settingsViewModel.userState.value?.isInStepsTreatment ?: false }
            stepsTogglePreference?.let { it.isEnabled = settingsViewModel.userState.value?.isInStepsTreatment ?: false }
            stepsTogglePreference?.isChecked = dailyMetricGoals?.steps?.value != null

            stepsLinkPreference?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                findNavController().navigateToDirections(ToolbarStyles.instance.stepsDestination())
                true
            }

            stepsLinkPreference?.isEnabled = stepsTogglePreference?.isChecked == true

            stepsTogglePreference?.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, value ->
                    stepsLinkPreference?.isEnabled = value as Boolean
                    // Both branches return false, so the switch does not change its own checked
                    // state; it only navigates to the steps screen or the disable-steps
                    // destination. The link row's enabled state changes right away, and the
                    // checked state comes back from dailyMetricGoals on the next bind.
                    return@OnPreferenceChangeListener when (value as Boolean) {
                        true -> {
                            findNavController().navigateToDirections(ToolbarStyles.instance.stepsDestination())
                            false
                        }
                        false -> {
                            findNavController().navigateToDirections(GlobalActions.disableStepsDestination())
                            false
                        }
                    }
                }

            findPreference<SwitchPreferenceCompat>(requireContext().getString(R.string.should_enable_feedback_key))?.let {
                val enabled = CoPilotApplication.isFreemiumUser()
                // For freemium users the row is shown off and disabled, and the stored
                // setFeedbackDisabled value is not shown.
                if (enabled) {
                    // While the flag is set, the toggle is locked in the off state
                    it.isEnabled = false
                    it.isChecked = false
                } else {
                    it.isChecked = !(settings.setFeedbackDisabled ?: false)
                }

                it.setOnPreferenceChangeListener { _, value ->
                    settings.setFeedbackDisabled = !(value as Boolean)
                    true
                }
            }

            // Same freemium rule as the fitness plan category: the whole "other" category is
            // disabled.
            findPreference<PreferenceCategory?>(requireContext().getString(R.string.settings_other_key))?.let {
                val enabled = !CoPilotApplication.isFreemiumUser()
                it.isEnabled = enabled
            }

            findPreference<SwitchPreferenceCompat>(requireContext().getString(R.string.should_enable_workout_upcoming_reminders_key))?.let {
                it.isChecked = !(settings.upcomingWorkoutAlertsDisabled ?: false)

                it.setOnPreferenceChangeListener { _, value ->
                    settings.upcomingWorkoutAlertsDisabled = !(value as Boolean)

                    true
                }
            }

            findPreference<SwitchPreferenceCompat>(requireContext().getString(R.string.should_enable_consistency_report_key))?.let {
                // A missing progressMetricsSettings object counts as notifications enabled.
                it.isChecked = !(settings.progressMetricsSettings?.notificationsDisabled ?: false)

                it.setOnPreferenceChangeListener { _, value ->
                    if (settings.progressMetricsSettings == null) {
                        // The nested object is created with its defaults on the first change, so
                        // the write below never lands on null.
                        settings.progressMetricsSettings = ProgressMetricsSettings()
                    }

                    settings.progressMetricsSettings
                        ?.notificationsDisabled = !(value as Boolean)

                    true
                }
            }

            findPreference<Preference?>(requireContext().getString(R.string.progress_pref_key))?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    findNavController().navigateToDirections(ToolbarStyles.instance.progressDestination())

                    true
                }

            findPreference<SwitchPreferenceCompat?>(requireContext().getString(R.string.hide_calories_key))?.let {
                // Unlike the other switches, hideCalories is stored as shown, with no inversion.
                it.isChecked = settings.hideCalories ?: false

                it.setOnPreferenceChangeListener { _, value ->
                    settings.hideCalories = value as Boolean
                    true
                }
            }

            findPreference<Preference?>(requireContext().getString(R.string.delete_account_key))?.setOnPreferenceClickListener {
                // Husk users only get an explanatory dialog and return early; if context is null,
                // the code falls through, but the confirm dialog below also needs a context, so
                // nothing appears.
                val userIsHusk = settingsViewModel.userState.value?.isHuskUser == true

                if (userIsHusk) {
                    context?.let {
                        it.showSimpleDialog(
                            R.string.delete_current_user_title, R.string.delete_user_husk_body,
                            R.string.dismiss_delete_user_husk_button
                        ) {
                            /* no-op, this dialog only dismisses */
                        }
                        return@setOnPreferenceClickListener true
                    }
                }

                // This runs only once the confirm dialog's positive button has deleted the account
                // on the backend. Stored preferences and the session are cleared before navigating
                // to sign-in, so that screen starts without the old user.
                val deleteAction = {
                    AppPrefs.clearAll(CoPilotApplication.application)
                    sessionManager.signOut()
                    analyticsTracker.logEvent("delete_account", null)
                    settingsViewModel.refreshData()
                    findNavController().navigateToDirections(GlobalActions.signInDestination())
                    settingsViewModel.checkCommunityStatus()
                }

                context?.let {
                    // The positive button calls deleteUser with deleteAction as its callback, so
                    // the local cleanup runs only after the backend delete.
                    it.showConfirmDialog(
                        R.string.delete_current_user_title,
                        R.string.delete_user_body_feedback_experiment,
                        R.string.delete_user_button,
                        R.string.dismiss
                    ) { settingsViewModel.deleteUser(deleteAction) }
                }

                // Returning true marks the click as handled.
                true
            }
        }
    }
}
