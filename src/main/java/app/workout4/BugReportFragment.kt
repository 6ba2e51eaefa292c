/*
 * Keeps a bug report in WorkoutViewModel in step with a free-text field and a group of category
 * chips. On view creation it restores any stored description and categories into the widgets and
 * shows the watch-connection chip only when the workout's tech summary says a watch was used.
 * After that, chip changes go straight to the view model, and typed text reaches it through a
 * debounced coroutine. The view model is shared across the workout navigation graph, so the report
 * outlives this screen.
 */
package app.workout4

import com.zalvoza.lorlera.R
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import app.healthsync.HealthSyncManager
import app.ui.binding.ChipFilterBinding2 as ChipFilterBinding
import com.zalvoza.core.data.model.workout.log.BugReportFeedback
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class BugReportFragment : Fragment(R.layout.fragment_app_feedback_bug) {

    // region Properties
    private val viewModel by navGraphViewModels<WorkoutViewModel>(R.id.workout_navigation) {
        // The factory runs only when the graph-scoped WorkoutViewModel does not exist yet, so
        // every destination in workout_navigation shares one instance and the report stored in it.
        MediatorHelper(
            repository = settings,
            settings = repository
        )
    }
    private val settings by inject<CoPilotRepository>()
    private val repository by inject<HealthSyncManager>()
    private val analytics by inject<AnalyticsTracker>()
    /**
     * Throws if read before onViewCreated or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    private var _binding: ChipFilterBinding? = null

    /**
     * Holds the pending debounced save, so each new edit can cancel the one before it.
     */
    private var dataSaveJob: Job? = null
    private val debounceDelay = 500L
    // endregion

    override fun onDestroyView() {
        super.onDestroyView()
        // The watcher must be removed before _binding is cleared, because after that the binding
        // getter throws.
        binding.inputText.removeTextChangedListener(textWatcher)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = ChipFilterBinding.bind(view)

        analytics.logScreenView("bug_report_view", BugReportFragment::class.simpleName!!)

        // The watcher is attached before the stored description is restored below, so restoring
        // the text also schedules a debounced save of that same text.
        binding.inputText.addTextChangedListener(textWatcher)
        // keep the report's categories in sync with the checked chips
        binding.chipGroup.setOnCheckedStateChangeListener { _, ints ->
            if(ints.contains(R.id.chip_fourth)) viewModel.addBugCategory(BugReportFeedback.VOICE_PROMPTS) else viewModel.toggleBugCategory(BugReportFeedback.VOICE_PROMPTS)
            // Each callback re-checks all five categories against the full list of checked ids,
            // not only the chip that changed. Here chip_fourth maps to VOICE_PROMPTS and
            // chip_fifth to WATCH_CONNECTION.
            if(ints.contains(R.id.chip_fifth)) viewModel.addBugCategory(BugReportFeedback.WATCH_CONNECTION) else viewModel.toggleBugCategory(BugReportFeedback.WATCH_CONNECTION)
            if(ints.contains(R.id.chip_first)) viewModel.addBugCategory(BugReportFeedback.APP_CRASH) else viewModel.toggleBugCategory(BugReportFeedback.APP_CRASH)
            if(ints.contains(R.id.chip_second)) viewModel.addBugCategory(BugReportFeedback.EXERCISE_VIDEOS) else viewModel.toggleBugCategory(BugReportFeedback.EXERCISE_VIDEOS)
            if(ints.contains(R.id.chip_third)) viewModel.addBugCategory(BugReportFeedback.OTHER) else viewModel.toggleBugCategory(BugReportFeedback.OTHER)
        }

        // preset local data from persisted data
        viewModel.bugReport?.description
            ?.takeIf { it.isNotBlank() }
            ?.let { binding.inputText.text = Editable.Factory.getInstance().newEditable(it) }

        // Checking a chip here fires the chip-group listener above, so the restored categories are
        // written back to the view model. For example, a stored [APP_CRASH] checks chipFirst.
        viewModel.bugReport?.categories?.forEach { category ->
            val chip = when(category) {
                BugReportFeedback.APP_CRASH -> binding.chipFirst
                BugReportFeedback.EXERCISE_VIDEOS -> binding.chipSecond
                BugReportFeedback.OTHER -> binding.chipThird
                BugReportFeedback.VOICE_PROMPTS -> binding.chipFourth
                BugReportFeedback.WATCH_CONNECTION -> binding.bugChipWatchConnection
            }
            chip.isChecked = true
        }

        // This reads only the LiveData's current value. If the tech summary isn't loaded yet, the
        // watch chip keeps the visibility set in the layout.
        val techSummary = viewModel.workoutLiveData.value?.techSummary
        if (techSummary != null) {
            // show watch bugs
            val hasWatchBugs = techSummary.watchUsed
            // The watch chip is hidden when watchUsed is false, so that category can't be picked
            // for a workout without a watch.
            binding.bugChipWatchConnection.visibility = if (hasWatchBugs) View.VISIBLE else View.GONE
        }
    }

    // region Save report logic
    private val textWatcher = object : TextWatcher {
        // Each edit cancels the previous job and starts a new 500 ms wait. If "abc" is typed
        // quickly, the jobs for "a" and "ab" are cancelled, and only "abc" is saved 500 ms after
        // the last key.
        override fun afterTextChanged(s: Editable?) {
            dataSaveJob?.cancel()
            dataSaveJob = lifecycleScope.launch {
                delay(debounceDelay)
                val inputText = s.toString()
                // Blank text is never saved, so clearing the field leaves the notes saved earlier
                // in the view model.
                if (inputText.isNotBlank()) {
                    viewModel.setBugNotes(inputText)
                }
            }
        }

        // Only afterTextChanged is needed for the debounce, so this callback is left empty.
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Not used
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Not used
        }
    }
    // endregion
}
