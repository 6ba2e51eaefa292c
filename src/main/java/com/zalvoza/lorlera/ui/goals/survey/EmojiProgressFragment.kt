/*
 * A survey page that lets the user rate one progress metric with five toggle buttons and pick a
 * date and time. newInstance puts the metric in the arguments. onViewCreated reads it back, shows
 * its name and hint, and hands it to a ProgressSurveyViewModel that is shared through the parent
 * fragment. A checked button sends a rating of 1 to 5 through updateFrequency. Time and date
 * values from the view model go to pickers on the sixth and seventh buttons, and whatever the user
 * picks is sent back to the view model.
 */
package com.zalvoza.lorlera.ui.goals.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as ProgressRepository
import app.ui.binding.ButtonGroupBinding
import app.ui.dialog.showDatePicker
import app.ui.dialog.showTimePicker
import com.google.android.material.button.MaterialButtonToggleGroup
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.goals.ProgressMetric
import org.koin.android.ext.android.inject
import java.time.LocalDate
import java.time.LocalTime

class EmojiProgressFragment : Fragment(R.layout.button_group) {
    private val analytics: AnalyticsTracker by inject()
    private val progressRepository: ProgressRepository by inject()

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists, and every binding!! depends on that.
     */
    private var binding: ButtonGroupBinding? = null
    private var viewModel: ProgressSurveyViewModel? = null
    private var progressMetric: ProgressMetric? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonGroupBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.logScreenView(
            screenName = "emoji_progress_fragment",
            screenClass = EmojiProgressFragment::class.simpleName!!
        )

        // The owner is the parent fragment, so this page and any sibling page that uses the same
        // owner get the same view model instance. The factory is only used when no instance exists
        // yet.
        viewModel = ViewModelProvider(
            requireParentFragment(),
            ProgressSurveyViewModelFactory(progressRepository, analytics)
        ).get(ProgressSurveyViewModel::class.java)
        // This is null when the fragment was not built through newInstance. The labels then stay
        // empty and the view model receives null.
        progressMetric = arguments?.getParcelable("progress_metric")

        binding!!.labelText.text = progressMetric?.name
        binding!!.statusText.text = progressMetric?.hintText

        viewModel?.setProgressMetric(progressMetric)
        setupToggleGroup()

        viewModel?.getTimeLiveData()?.observe(viewLifecycleOwner) { time ->
            showTimePicker(time)
        }

        viewModel?.getDateLiveData()?.observe(viewLifecycleOwner) { date ->
            showDatePicker(date)
        }
    }

    private fun setupToggleGroup() {
        binding!!.toggleGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            onToggleChecked(group, checkedId, isChecked)
        }
    }

    private fun onToggleChecked(
        group: MaterialButtonToggleGroup?,
        checkedId: Int,
        isChecked: Boolean
    ) {
        // Every toggle event marks the page valid, including one where a button is unchecked.
        viewModel?.setValid(true)

        // Only a newly checked button sends a rating. For example, checking thirdButton sends 3,
        // and any id other than the five buttons sends -1.
        if (isChecked) {
            // Each button stands for a rating from 1 to 5
            viewModel?.updateFrequency(
                progressMetric?.id ?: "",
                when (checkedId) {
                    R.id.firstButton -> 1
                    R.id.secondButton -> 2
                    R.id.thirdButton -> 3
                    R.id.fourthButton -> 4
                    R.id.fifthButton -> 5
                    else -> -1
                }
            )
        }
    }

    private fun showTimePicker(time: LocalTime?) {
        // This runs each time the time LiveData emits. The time the user picks goes through
        // onTimeChanged to updateTime.
        binding!!.seventhButton.showTimePicker(requireActivity(), time!!) { newTime ->
            onTimeChanged(newTime)
        }
    }

    private fun onTimeChanged(newTime: LocalTime) {
        viewModel?.updateTime(newTime)
    }

    private fun showDatePicker(date: LocalDate?) {
        binding!!.sixthButton.showDatePicker(requireActivity(), date!!) { newDate ->
            onDateChanged(newDate)
        }
    }

    private fun onDateChanged(newDate: LocalDate) {
        viewModel?.updateDate(newDate)
    }

    companion object {
        /**
         * The metric is stored under the same key that onViewCreated reads.
         */
        fun newInstance(progressMetric: ProgressMetric): EmojiProgressFragment {
            val args = Bundle()
            args.putParcelable("progress_metric", progressMetric)
            val fragment = EmojiProgressFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
