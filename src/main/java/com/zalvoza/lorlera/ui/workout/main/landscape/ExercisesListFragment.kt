/*
 * Shows the workout's exercise rows and keeps them in step with the workout view model that both
 * landscape fragments share. Tapping a row dispatches ShowEditSheet with that row's position.
 * Observers on the view model either replace the list, refresh some rows, or refresh one row and
 * scroll to it. The binding and adapter exist only between onCreateView and onDestroyView, and
 * every observer is tied to the view lifecycle so it stops when they are cleared.
 */
package com.zalvoza.lorlera.ui.workout.main.landscape

import app.workout3.WorkoutAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.EventObserver
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry
import app.ui.binding.MessageListBinding
import exercises.ExercisesAdapter
import app.callback.ItemClickHandler
import app.ui.dialog.addDividerWithSpacing
import app.ui.dialog.smoothScrollToPosition as smoothScrollToItem
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import app.workout2.WorkoutViewModel

class ExercisesListFragment : Fragment(R.layout.message_list) {

    /**
     * Reuses the scope with this id if it already exists and creates it only when it is absent.
     * Any fragment doing the same lookup therefore resolves its WorkoutViewModel from one shared
     * scope.
     */
    private val scope = getKoin().getScopeOrNull("WorkoutScopeId")
        ?: getKoin().createScope("WorkoutScopeId", named("WorkoutScope"))
    private val viewModel = scope.get<WorkoutViewModel>()

    private var binding: MessageListBinding? = null
    private var adapter: ExercisesAdapter? = null

    /**
     * Throws if called before onCreateView or after onDestroyView has cleared the binding.
     */
    private fun requireBinding() = binding!!

    private fun selectIndex(index: Int) {
        viewModel.dispatchAction(WorkoutAction.ShowEditSheet(index))
    }

    /**
     * Refreshes the row first, then waits for the next pre-draw before scrolling, so the scroll
     * runs after the list has laid out the change.
     */
    private fun updateAndScroll(index: Int) {
        adapter?.notifyItemChanged(index)
        // Scroll once the list is about to draw the change
        requireBinding().exercisesListView.doOnPreDraw {
            requireBinding().exercisesListView.smoothScrollToItem(index)
        }
    }

    private fun notifyIndexChanged(index: Int) {
        adapter?.notifyItemChanged(index)
    }




    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MessageListBinding.inflate(inflater, container, false)
        adapter = ExercisesAdapter(ItemClickHandler { selectIndex(it) }).apply {
            // With PREVENT_WHEN_EMPTY, saved scroll state is restored only once the adapter has
            // items, so it is not lost while the list is still empty before the first submit.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        requireBinding().exercisesListView.adapter = adapter

        requireBinding().exercisesListView.addDividerWithSpacing()

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter while the binding is still set, because requireBinding would throw
        // once binding is nulled on the following lines.
        requireBinding().exercisesListView.adapter = null
        adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.activeSet.observe(viewLifecycleOwner) { submitExercises(it) }
        // Each progress value is a list of row indices, and every one of them is refreshed.
        viewModel.exerciseProgress.observe(viewLifecycleOwner, EventObserver { progress ->
            notifyItemsChanged(progress)
        })
        // Both connectionState and label carry a row index here: the first refreshes that row and
        // scrolls to it, the second only refreshes it.
        viewModel.connectionState.observe(viewLifecycleOwner) { index -> updateAndScroll(index) }
        viewModel.label.observe(viewLifecycleOwner) { index -> notifyIndexChanged(index) }
    }

    private fun submitExercises(indexList: List<ExerciseEntry>?) {
        // A null value keeps the current list shown.
        indexList?.let { adapter?.submitList(it) }
    }

    private fun notifyItemsChanged(indices: List<Int>) {
        // An empty list refreshes nothing; if the view is gone the adapter is null and each call
        // is skipped.
        indices.forEach { idx -> adapter?.notifyItemChanged(idx) }
    }
}
