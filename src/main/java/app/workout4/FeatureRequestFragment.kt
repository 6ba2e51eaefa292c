/*
 * Lets the user type a feature request that is kept in the shared WorkoutViewModel. When the view
 * is created it logs a screen view, attaches a debounced text watcher and fills the field with any
 * stored request description. Edits reach the view model only after 500 ms without typing, and
 * blank text is skipped.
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
import app.ui.binding.InputFieldBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class FeatureRequestFragment : Fragment(R.layout.fragment_text_box) {
    // region Properties
    private val viewModel by navGraphViewModels<WorkoutViewModel>(R.id.workout_navigation) {
        // The factory runs only when no WorkoutViewModel exists yet for workout_navigation, so
        // this screen sees the same stored request as the other graph destinations.
        MediatorHelper(
            repository = settings,
            settings = repository
        )
    }
    private val settings by inject<CoPilotRepository>()
    private val repository by inject<HealthSyncManager>()
    private val analytics by inject<AnalyticsTracker>()
    /**
     * Throws outside the span between onViewCreated and onDestroyView.
     */
    private val binding get() = _binding!!
    private var _binding: InputFieldBinding? = null

    private var dataSaveJob: Job? = null
    private val debounceDelay = 500L
    // endregion

    override fun onDestroyView() {
        super.onDestroyView()
        // The watcher is removed while the binding is still set, since the getter throws once
        // _binding is null.
        binding.inputText.removeTextChangedListener(textWatcher)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = InputFieldBinding.bind(view)

        analytics.logScreenView("feedback_request_view", FeatureRequestFragment::class.simpleName!!)

        // The watcher is attached before the stored text is restored, so restoring also triggers a
        // debounced save of the same description.
        binding.inputText.addTextChangedListener(textWatcher)

        // preset local data from persisted data
        viewModel.featureRequest?.description
            ?.takeIf { it.isNotBlank() }
            ?.let { binding.inputText.text = Editable.Factory.getInstance().newEditable(it) }
    }


    // region Save report logic
    private val textWatcher = object : TextWatcher {
        // Cancelling the previous job means only the text present 500 ms after the last edit is
        // saved.
        override fun afterTextChanged(s: Editable?) {
            dataSaveJob?.cancel()
            dataSaveJob = lifecycleScope.launch {
                delay(debounceDelay)
                val inputText = s.toString()
                // Whitespace-only or empty input is skipped, so emptying the field keeps the last
                // saved request.
                if (inputText.isNotBlank()) {
                    viewModel.setFeatureRequestNotes(inputText)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Not used
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Not used
        }
    }
    // endregion
}
