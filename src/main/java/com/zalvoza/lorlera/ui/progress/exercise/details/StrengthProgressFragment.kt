/*
 * Hosts a strength chart that the user switches between week, month and year ranges with a toggle
 * group. The view model comes from the parent fragment's scope, so fragments under the same parent
 * share it, and its label LiveData drives the summary text. Each newly checked button replaces the
 * child chart fragment and passes the range as an integer argument under the key "object". When
 * the view is created the month button is checked and the month chart is shown.
 */
package com.zalvoza.lorlera.ui.progress.exercise.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.zalvoza.lorlera.R
import app.ui.binding.ActionsBinding
import org.koin.android.ext.android.inject
import app.analytics.CoPilotRepository as DataRepository
import ui.progress.exercise.StrengthChartFragment
import ui.progress.exercise.StrengthViewModelFactory

class StrengthProgressFragment : Fragment(2131558835) {
    private val repository: DataRepository by inject()
    private var _binding: ActionsBinding? = null
    private val binding get() = _binding!!
    /**
     * This is assigned in onViewCreated, so it stays null until then. Its owner is the parent
     * fragment, not this one.
     */
    private var viewModel: ExerciseDetailsViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = ActionsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel =
            ViewModelProvider(requireParentFragment(), StrengthViewModelFactory(repository)
            )[ExerciseDetailsViewModel::class.java]

        // Because it is tied to viewLifecycleOwner, updates stop when the view is destroyed, so
        // setSummaryText never runs against a cleared binding.
        viewModel?.label?.observe(viewLifecycleOwner) {
            setSummaryText(it)
        }

        binding.toggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            onToggleChecked(checkedId, isChecked)
        }
        binding.toggleGroup.check(R.id.monthButton)
        showChart(R.id.monthButton)
    }

    private fun setSummaryText(summary: String) {
        binding.verticalLabel.text = summary
    }

    private fun showChart(range: Int) {
        val fragment = StrengthChartFragment()
        val bundle = Bundle()
        // Maps the button id to the code the chart reads: week gives 1, month 3 and year 2, and
        // any other id gives 0. For example, checking yearButton stores 2 under "object".
        val rangeType = when (range) {
            R.id.yearButton -> 2
            R.id.monthButton -> 3
            R.id.weekButton -> 1
            else -> 0
        }
        bundle.putInt("object", rangeType)
        fragment.arguments = bundle
        val fragmentManager = childFragmentManager
        // Replace removes any earlier chart from the container, so only one chart is attached at a
        // time. The four animations are for enter, exit, pop enter and pop exit.
        fragmentManager.commit {
            setReorderingAllowed(true)
            setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out, R.anim.fade_in,
                R.anim.fade_out
            )
            replace(R.id.fragmentContainerView, fragment)
        }
    }

    private fun onToggleChecked(checkedId: Int, isChecked: Boolean) {
        // The group also reports the button that lost its check. Skipping that event keeps each
        // switch to a single chart rebuild.
        if (isChecked) {
            showChart(checkedId)
        }
    }
}
