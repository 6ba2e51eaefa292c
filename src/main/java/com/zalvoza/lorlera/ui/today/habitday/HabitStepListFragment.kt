/*
 * Shows a habit's steps as a five-column grid where tapping a step flips it between completed and
 * not completed. The view model comes from the parent fragment, so the grid reads and writes the
 * same steps and task as its parent. Each tap changes the step, logs an analytics event, passes
 * the step to the view model and rebinds the grid. Each new step list from the view model replaces
 * the adapter's items.
 */
package com.zalvoza.lorlera.ui.today.habitday

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as AppRepository
import com.zalvoza.lorlera.R
import app.ui.binding.RecyclerBinding
import app.ui.habit.HabitDayViewModelFactory
import com.zalvoza.core.data.model.habits.HabitStep
import com.zalvoza.core.data.model.habits.HabitStepStatus
import com.zalvoza.core.data.model.habits.HabitTask
import org.koin.android.ext.android.getKoin
import app.time.DateFormatter
import steps.HabitStepAdapter
import steps.HabitStepItems
import steps.HabitStepListener
import steps.SpacingItemDecoration

class HabitStepListFragment : Fragment(R.layout.fragment_recycler) {
    private lateinit var habitDetailsViewModel: HabitDetailsViewModel
    private var binding : RecyclerBinding? = null
    /**
     * Throws NullPointerException if read before onViewCreated binds the view or after
     * onDestroyView clears it.
     */
    private val requireBinding: RecyclerBinding
        get() = binding!!

    private var stepAdapter: HabitStepAdapter? = null
    override fun onDestroyView() {
        super.onDestroyView()
        stepAdapter = null
        // The adapter is detached while binding is still set, because requireBinding throws once
        // the next line nulls it.
        requireBinding.recyclerView.adapter = null
        binding = null
    }

    private val repository by lazy { getKoin().get<AppRepository>() }
    private val analytics by lazy { getKoin().get<AnalyticsTracker>() }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = RecyclerBinding.bind(view)

        val habitDetailsFragment = requireParentFragment()
        habitDetailsViewModel = ViewModelProvider(habitDetailsFragment, HabitDayViewModelFactory(repository))[HabitDetailsViewModel::class.java]

        // Only NOT_COMPLETED becomes COMPLETED, and every other status, COMPLETED included,
        // becomes NOT_COMPLETED. The step object is changed in place before the view model
        // receives it.
        val stepListener = HabitStepListener { step ->
            if(step.status == HabitStepStatus.NOT_COMPLETED) {
                step.status = HabitStepStatus.COMPLETED
                analytics.logEvent("habit_step_completed", null)
            } else {
                step.status = HabitStepStatus.NOT_COMPLETED
                analytics.logEvent("habit_step_not_completed", null)
            }
            habitDetailsViewModel.updateStepStatus(habitStep = step)
            // Rebinds every cell so the changed status shows without waiting for a new list.
            stepAdapter?.notifyDataSetChanged()
        }
        stepAdapter = HabitStepAdapter(stepListener)
        requireBinding.recyclerView.layoutManager =
            GridLayoutManager(requireContext(), 5, GridLayoutManager.VERTICAL, false)
        // Uses the same column count, 5, as the grid layout above.
        requireBinding.recyclerView.addItemDecoration(SpacingItemDecoration(5, 32, false))
        requireBinding.recyclerView.adapter = stepAdapter

        habitDetailsViewModel.steps.observe(viewLifecycleOwner) {
                stepAdapter?.submitList(it.map { step -> HabitStepItems.Step(step) })
        }

        // Only a task scheduled for today refreshes the step grid
        habitDetailsViewModel.task.observe(viewLifecycleOwner) { task ->
            if(task != null) {
                if(DateFormatter.isToday(task.date)) {
                    stepAdapter?.refresh()
                }
            }
        }

    }
}
