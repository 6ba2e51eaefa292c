/*
 * Shows the steps of a habit summary as a five-column grid, fed by a view model it shares with its
 * parent fragment. onViewCreated binds the view, gets the view model, installs the adapter and
 * grid, then collects uiState and passes each changed steps list to a nested collector that
 * submits it to the adapter. onDestroyView detaches the adapter and then clears both references.
 */
package com.zalvoza.lorlera.ui.today.habitsummary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvoza.lorlera.R
import app.ui.binding.RecyclerBinding
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.analytics.CoPilotRepository as HabitRepository
import steps.SpacingItemDecoration as GridSpacingItemDecoration
import steps.HabitStepAdapter
import steps.HabitStepItems as HabitStepItem
import habit.summary.HabitSummaryUiState
import habit.summary.HabitSummaryViewModel
import habit.summary.HabitSummaryViewModelFactory

class HabitStepListFragment : Fragment(R.layout.recycler_view) {

    private lateinit var habitSummaryViewModel: HabitSummaryViewModel

    private var binding: RecyclerBinding? = null
    /**
     * Throws IllegalStateException when read before onViewCreated or after onDestroyView.
     */
    private val bindingNotNull get() = checkNotNull(binding)
    private var adapter: HabitStepAdapter? = null

    private val habitRepository: HabitRepository by inject()

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before binding is nulled, because bindingNotNull would throw afterwards.
        bindingNotNull.recyclerView.adapter = null
        adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = RecyclerBinding.bind(view)

        // Scoped to the parent fragment, so fragments under the same parent get one instance.
        // requireParentFragment throws if this fragment is not nested.
        habitSummaryViewModel = ViewModelProvider(requireParentFragment(), HabitSummaryViewModelFactory(habitRepository))
            .get(HabitSummaryViewModel::class.java)

        adapter = HabitStepAdapter(null)

        bindingNotNull.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 5, GridLayoutManager.VERTICAL, false)
            addItemDecoration(GridSpacingItemDecoration(5, 32, false))
            adapter = this@HabitStepListFragment.adapter
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it falls
            // below, so stopped views skip updates.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                habitSummaryViewModel.uiState
                    .distinctUntilChanged { old, new ->
                        old.steps == new.steps
                    }
                    .collect(StepListAdapterSubmitter(this@HabitStepListFragment))
            }
        }
    }

    private class StepListAdapterSubmitter(
        private val fragment: HabitStepListFragment
    ) : FlowCollector<HabitSummaryUiState> {

        override suspend fun emit(value: HabitSummaryUiState) {
            runCatching {
                // A null adapter, once the view is destroyed, makes this a no-op.
                fragment.adapter?.apply {
                    submitList(value.steps.map { HabitStepItem.Step(it) })
                }
            }.onFailure { cause ->
                // Cancellation while submitting the list is ignored.
                if (cause !is CancellationException) throw cause
            }
        }
    }
}
