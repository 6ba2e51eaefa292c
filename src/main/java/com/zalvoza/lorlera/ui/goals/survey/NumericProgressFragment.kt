/*
 * A survey page where the user types a numeric value for one progress metric and picks a date and
 * time. The metric arrives through the arguments, and its name and hint are shown. The page shares
 * its ProgressSurveyViewModel with the parent fragment. userState from the injected HomeViewModel
 * decides which weight system the view model uses and which unit is shown as the input hint. A
 * TextWatcher, attached only while the fragment is resumed, parses each edit and sends it to
 * updateValue along with validity. Date and time values from the view model drive pickers whose
 * results are sent back to it.
 */
package com.zalvoza.lorlera.ui.goals.survey

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as ProgressRepository
import app.home2.HomeViewModel
import app.ui.binding.InputFormBinding
import app.ui.dialog.showDatePicker
import app.ui.dialog.showTimePicker
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.goals.ProgressMetric
import com.zalvoza.core.data.model.user.User
import com.zalvoza.shared.data.workout.WeightSystem
import org.koin.android.ext.android.inject
import java.text.NumberFormat
import java.time.LocalDate
import java.time.LocalTime

class NumericProgressFragment : Fragment(R.layout.input_form) {
    private val analytics: AnalyticsTracker by inject()
    private val progressRepository: ProgressRepository by inject()
    /**
     * Only its userState LiveData is used here.
     */
    private val userRepository: HomeViewModel by inject()

    private var binding: InputFormBinding? = null
    private var viewModel: ProgressSurveyViewModel? = null
    private var progressMetric: ProgressMetric? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InputFormBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The watcher is removed when the fragment pauses and attached again when it resumes. Text
     * changes made while the fragment is not resumed, such as restored view state, therefore never
     * reach the view model.
     */
    override fun onPause() {
        super.onPause()

        binding!!.input.removeTextChangedListener(inputWatcher)
    }

    override fun onResume() {
        super.onResume()

        binding!!.input.addTextChangedListener(inputWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.logScreenView(
            screenName = "numeric_progress_fragment",
            screenClass = NumericProgressFragment::class.simpleName!!
        )

        viewModel = ViewModelProvider(
            requireParentFragment(),
            ProgressSurveyViewModelFactory(progressRepository, analytics)
        ).get(ProgressSurveyViewModel::class.java)
        // This is null unless the fragment came from newInstance. In that case updateValue and the
        // hint lookups receive null.
        progressMetric = arguments?.getParcelable("progress_metric")

        binding!!.message.text = progressMetric?.name
        binding!!.title.text = progressMetric?.hintText

        viewModel?.setProgressMetric(progressMetric)

        userRepository.userState.observe(viewLifecycleOwner) { user ->
            onUserLoaded(user)
        }

        viewModel?.getTimeLiveData()?.observe(viewLifecycleOwner) { time ->
            showTimePicker(time)
        }

        viewModel?.getDateLiveData()?.observe(viewLifecycleOwner) { date ->
            showDatePicker(date)
        }
    }

    /**
     * Nothing changes until both the user and the user's preferred weight system are non-null.
     */
    private fun onUserLoaded(user: User?) {
        if (user != null) {
            val weightSystem = user.preferredWeightSystem

            if (weightSystem != null) {
                viewModel?.setWeightSystem(weightSystem)

                // IMPERIAL shows unitImperial as the hint, and every other weight system shows
                // unitMetric.
                if (weightSystem == WeightSystem.IMPERIAL) {
                    binding!!.inputLayout.hint = progressMetric?.unitImperial
                } else {
                    binding!!.inputLayout.hint = progressMetric?.unitMetric
                }
            }
        }
    }

    private fun showTimePicker(time: LocalTime?) {
        // The time the user picks goes to updateTime. Each emission of the time LiveData sets the
        // picker up again.
        binding!!.pickedTimeButton.showTimePicker(requireActivity(), time!!) { newTime ->
            onTimeChanged(newTime)
        }
    }

    private fun onTimeChanged(newTime: LocalTime) {
        viewModel?.updateTime(newTime)
    }

    private fun showDatePicker(date: LocalDate?) {
        binding!!.pickedDateButton.showDatePicker(requireActivity(), date!!) { newDate ->
            onDateChanged(newDate)
        }
    }

    private fun onDateChanged(newDate: LocalDate) {
        viewModel?.updateDate(newDate)
    }

    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Empty text marks the page invalid and sends no value. Any other text marks it valid and
        // sends the parsed number.
        override fun afterTextChanged(s: Editable?) {
            val text = s.toString()

            if (text.isNotEmpty()) {
                viewModel?.setValid(true)

                // Falls back to 0 when the text can't be parsed
                var value: Float? = 0f

                // The parse follows the device locale and reads only the leading number. For
                // example, "12.5" gives 12.5 in a US locale, and "7kg" gives 7. Text with no
                // leading number, such as "abc", throws, is logged, and the value stays 0.
                try {
                    val format = NumberFormat.getInstance()
                    val number = format.parse(text)
                    value = number?.toFloat()
                } catch (e: Exception) {
                    timber.log.Timber.e(e)
                }

                viewModel?.updateValue(progressMetric, value)
            } else {
                viewModel?.setValid(false)
            }
        }
    }

    companion object {
        /**
         * The metric is stored under the same key that onViewCreated reads.
         */
        fun newInstance(progressMetric: ProgressMetric): NumericProgressFragment {
            val args = Bundle()
            args.putParcelable("progress_metric", progressMetric)
            val fragment = NumericProgressFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
