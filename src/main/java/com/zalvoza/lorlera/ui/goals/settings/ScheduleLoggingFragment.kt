/*
 * Lets the user pick a weekday and time for progress measurements and saves them into the user's
 * settings. Each userState emission fills the toggle group and time button from saved settings and
 * has the ViewModel load a goal, taken from the navigation argument if present, else from the
 * user. Saving turns the checked button and selectedTime into a ProgressMetricsSettings, passes it
 * to updateSettings and calls onSaved. A goal event goes to the metric survey when the screen was
 * opened with a goal, otherwise it pops back. Load states toggle the activity's view insets, and
 * error states also show a snackbar.
 */
package com.zalvoza.lorlera.ui.goals.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import api.ApiStatusUiInfo
import api.LoadState
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.EventObserver
import com.zalvoza.core.data.model.goals.Goal
import com.zalvoza.core.data.model.user.ProgressMetricsSettings
import com.zalvoza.core.data.model.user.User
import app.ui.binding.FragmentHabitListBinding
import app.ui.dialog.addDefaultSpacing
import app.ui.dialog.applyViewInsets
import app.ui.dialog.getConfirmTitle
import app.ui.dialog.getConnectionErrorMessage
import app.ui.dialog.getDefaultErrorMessage
import app.ui.dialog.navigate
import app.ui.dialog.removeViewInsets
import app.ui.dialog.setGone
import app.ui.dialog.setNavigationIcon
import app.ui.dialog.setupDoneMenu
import app.ui.dialog.showSnackbar
import app.ui.dialog.showTimePicker
import app.home2.HomeViewModel
import java.text.DateFormatSymbols
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import org.koin.android.ext.android.inject
import adapters.MetricsAdapter
import schedule.ScheduleLoggingFragmentArgs
import schedule.ScheduleLoggingViewModel
import schedule.ScheduleLoggingViewModelFactory
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as DataRepository

/**
 * Because onCreateView is overridden, the view comes from the binding inflate there rather than
 * from the layout id passed to Fragment.
 */
class ScheduleLoggingFragment : Fragment(R.layout.fragment_habit_list) {

    private val analytics: AnalyticsTracker by inject()
    private val repository: DataRepository by inject()
    /**
     * Its userState is read when the screen loads and again on save, and its updateSettings
     * receives the new schedule.
     */
    private val userRepository: HomeViewModel by inject()

    private val navArgs: ScheduleLoggingFragmentArgs by navArgs()

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if read outside
     * that span.
     */
    private var _binding: FragmentHabitListBinding? = null
    private val binding: FragmentHabitListBinding
        get() = _binding!!

    private var viewModel: ScheduleLoggingViewModel? = null

    private var metricsAdapter: MetricsAdapter? = null

    /**
     * Storage format of measurementTime: 9:05 is kept as "09:05", and the same pattern parses it
     * back on load.
     */
    private val measurementTimeFormatter =
        DateTimeFormatter.ofPattern("HH:mm")

    /**
     * Display format only, e.g. "9:05 AM" in a US locale, shown on primaryButton.
     */
    private val displayTimeFormatter =
        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(Locale.getDefault())

    /**
     * Stays 09:00 until a saved time or a picker choice replaces it; saveSchedule reads it.
     */
    private var selectedTime: LocalTime = LocalTime.of(9, 0)

    private val weekdayNames: Array<String>
        get() {
            val names = DateFormatSymbols.getInstance(Locale.getDefault()).shortWeekdays
            // index 0 = "", 1..7 = Sun..Sat
            return names.copyOfRange(1, 8)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHabitListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.logScreenView(
            "schedule_logging_fragment",
            ScheduleLoggingFragment::class.simpleName!!
        )

        // The provider scopes the ViewModel to this fragment so it survives configuration changes;
        // it must exist before the observers below, which reach it through viewModel?.
        val factory = ScheduleLoggingViewModelFactory(repository)
        viewModel = ViewModelProvider(this, factory)[ScheduleLoggingViewModel::class.java]

        observeUser()
        observeLoadState()
        setWeekdayLabels()
        setupTimePicker()
        setupMetricsList()
        observeGoal()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores insets in case the view goes away while LOADING had them removed.
        activity?.applyViewInsets()
        // Detaching the adapter lets the RecyclerView's views be released along with the binding.
        binding.list.adapter = null
        metricsAdapter = null
        _binding = null
    }

    private fun setWeekdayLabels() {
        val names = weekdayNames
        // Each button gets the first letter of a day, e.g. "Mon" becomes "M"; firstButton is
        // Sunday.
        binding.firstButton.text = names.getOrNull(0)?.getOrNull(0).toString()
        binding.secondButton.text = names.getOrNull(1)?.getOrNull(0).toString()
        binding.thirdButton.text = names.getOrNull(2)?.getOrNull(0).toString()
        binding.optionButton.text = names.getOrNull(3)?.getOrNull(0).toString()
        binding.cancelButton.text = names.getOrNull(4)?.getOrNull(0).toString()
        binding.saveButton.text = names.getOrNull(5)?.getOrNull(0).toString()
        binding.deleteButton.text = names.getOrNull(6)?.getOrNull(0).toString()
    }

    private fun setupMetricsList() {
        val adapter = MetricsAdapter()
        // RecyclerView holds back restoring its scroll state until the adapter has items.
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        metricsAdapter = adapter

        binding.list.adapter = adapter
        binding.list.isNestedScrollingEnabled = false
        binding.list.addDefaultSpacing()

        viewModel?.metrics?.observe(viewLifecycleOwner) { list ->
            metricsAdapter?.submitList(list)
        }
    }

    private fun observeGoal() {
        viewModel?.goal?.observe(viewLifecycleOwner, EventObserver { goal ->
            onGoalSelected(goal)
        })
    }

    private fun onGoalSelected(goal: Goal?) {
        // The navigation argument, not the emitted goal, picks the route: with an argument the
        // emitted goal is handed to the metric survey, without one the screen just pops.
        if (navArgs.goal != null) {
            navigate(findNavController(), ScheduleLoggingDirections.actionToMetricSurvey(goal))
        } else {
            findNavController().navigateUp()
        }
    }

    private fun observeLoadState() {
        viewModel?.loadState?.observe(viewLifecycleOwner) { info -> handleLoadState(info) }
    }

    private fun handleLoadState(info: ApiStatusUiInfo) {
        // Every state except LOADING calls applyViewInsets, and only LOADING removes them; the
        // three error states also show a snackbar when both context and view still exist.
        when (info.status) {
            LoadState.OTHER_ERROR -> {
                activity?.applyViewInsets()
                context?.getConfirmTitle()?.let { view?.showSnackbar(it) }
            }

            LoadState.DATA_ERROR -> {
                activity?.applyViewInsets()
                context?.getConnectionErrorMessage()?.let { view?.showSnackbar(it) }
            }

            LoadState.NETWORK_ERROR -> {
                activity?.applyViewInsets()
                context?.getDefaultErrorMessage()?.let { view?.showSnackbar(it) }
            }

            LoadState.DONE -> {
                activity?.applyViewInsets()
            }

            LoadState.LOADING -> {
                activity?.removeViewInsets()
            }

            else -> {
                activity?.applyViewInsets()
            }
        }
    }

    // Days are numbered 0 (Sunday) to 6 (Saturday).
    private fun dayToButtonId(day: Int): Int = when (day) {
        // Matches java.time values, where MONDAY is 1 and SATURDAY 6: a stored day 3 checks
        // button4, while any other value, 0 and 7 included, maps to button1.
        DayOfWeek.MONDAY.value -> R.id.button2
        DayOfWeek.TUESDAY.value -> R.id.button3
        DayOfWeek.WEDNESDAY.value -> R.id.button4
        DayOfWeek.THURSDAY.value -> R.id.button5
        DayOfWeek.FRIDAY.value -> R.id.button6
        DayOfWeek.SATURDAY.value -> R.id.button7
        else -> R.id.button1
    }

    /**
     * Maps button2 to button7 back to 1 to 6; button1 or any other id, including no selection,
     * gives 0.
     */
    private fun buttonIdToDay(buttonId: Int): Int = when (buttonId) {
        R.id.button2 -> DayOfWeek.MONDAY.value
        R.id.button3 -> DayOfWeek.TUESDAY.value
        R.id.button4 -> DayOfWeek.WEDNESDAY.value
        R.id.button5 -> DayOfWeek.THURSDAY.value
        R.id.button6 -> DayOfWeek.FRIDAY.value
        R.id.button7 -> DayOfWeek.SATURDAY.value
        else -> 0
    }

    private fun setupTimePicker() {
        binding.toggleGroup.check(0)
        // The picker opens from primaryButton at the current selectedTime and reports the choice
        // through onTimePicked.
        binding.primaryButton.showTimePicker(requireActivity(), selectedTime) { newTime ->
            onTimePicked(newTime)
        }
    }

    private fun onTimePicked(newTime: LocalTime) {
        selectedTime = newTime
    }

    private fun observeUser() {
        userRepository.userState.observe(viewLifecycleOwner) { onUserLoaded(it) }
    }

    private fun onUserLoaded(user: User) {
        // Runs only when a time is saved: "18:30" parses to 18:30 and is shown in the locale's
        // short style. A string not matching HH:mm throws DateTimeParseException.
        user.settings?.progressMetricsSettings?.measurementTime?.let {
            selectedTime = LocalTime.parse(it, measurementTimeFormatter)
            binding.primaryButton.text = displayTimeFormatter.format(selectedTime)
        }

        // A saved day checks its button; with none, the toggle group keeps its current check.
        user.settings?.progressMetricsSettings?.measurementDay
            ?.let { dayToButtonId(it) }
            ?.let { binding.toggleGroup.check(it) }

        // With a goal argument the ViewModel loads it and actionButton saves; without one the
        // button is hidden, a done menu saves instead, and the user's own goal is loaded if there
        // is one.
        val goal = navArgs.goal
        if (goal != null) {
            viewModel?.loadGoal(goal)
            binding.actionButton.setOnClickListener { onNextClicked(it) }
        } else {
            activity?.setNavigationIcon()
            binding.actionButton.setGone()
            activity?.setupDoneMenu(viewLifecycleOwner) { onSaveRequested() }
            user.goal?.let { viewModel?.loadGoal(it) }
        }
    }

    private fun onNextClicked(view: View) {
        saveSchedule()
    }

    private fun onSaveRequested() {
        saveSchedule()
    }

    private fun saveSchedule() {
        // E.g. button3 checked gives day 2, and a selectedTime of 14:05 gives "14:05".
        val day = buttonIdToDay(binding.toggleGroup.checkedButtonId)
        val time = measurementTimeFormatter.format(selectedTime)

        // If userState has no value or no settings, settings is null and null is passed on;
        // otherwise the copy replaces only progressMetricsSettings.
        val settings = userRepository.userState.value?.settings?.copy(
            progressMetricsSettings = ProgressMetricsSettings(
                measurementDay = day,
                measurementTime = time
            )
        )
        userRepository.updateSettings(settings)

        // Called right after the settings update is issued, without waiting on its result.
        viewModel?.onSaved()
    }
}
