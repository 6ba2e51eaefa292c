/*
 * Lists the workout's exercises in a RecyclerView and keeps the rows in step with the shared
 * workout view model, taken from the same Koin scope id as the detail screen. activeSet supplies
 * the whole list, which is handed to WorkoutItemAdapter. exerciseProgress, connectionState and
 * label only refresh single rows, and connectionState also scrolls to its position. The enter
 * transition is postponed until a list arrives, and row taps become view model actions instead of
 * being handled here.
 */
package app.workout.exercise

import com.zalvoza.lorlera.R
import androidx.transition.Slide
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.ui.binding.MessageListBinding
import app.ui.dialog.addDividerWithSpacing
import app.ui.dialog.smoothScrollToPosition as smoothScrollToItem
import app.workout2.WorkoutViewModel
import app.workout3.WorkoutAction
import com.zalvoza.core.data.model.EventObserver
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class ExerciseListFragment : Fragment(R.layout.message_list) {
    private var _binding: MessageListBinding? = null

    /**
     * A new adapter is created on each onCreateView and released in onDestroy; the RecyclerView
     * drops it earlier, in onDestroyView.
     */
    private var exerciseAdapter: WorkoutItemAdapter? = null

    // Reuses the shared workout scope, creating it when it does not exist yet
    private val scope: Scope = getKoin().getScopeOrNull("WorkoutScopeId")
        ?: getKoin().createScope("WorkoutScopeId", named("WorkoutScope"))
    private val workoutViewModel: WorkoutViewModel = scope.get()
    private val analytics by inject<AnalyticsTracker>()

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = MessageListBinding.inflate(inflater, container, false)
        // PREVENT_WHEN_EMPTY holds back scroll-state restoration until the adapter has items,
        // which matters because submitItems fills the list asynchronously.
        exerciseAdapter = WorkoutItemAdapter(object : ExerciseStatus {
            override fun onExerciseClicked(i: Int) {
                // Jumps the workout to the tapped exercise first, then hides the list.
                workoutViewModel.dispatchAction(WorkoutAction.SkipToExercise(i))
                workoutViewModel.dispatchAction(WorkoutAction.ShowExerciseList(false))
            }

            override fun onEditSetClicked(i: Int) {
                onEditSet(i)
            }
        }).apply { setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY) }
        binding.exercisesListView.setAdapter(exerciseAdapter)
        binding.exercisesListView.addDividerWithSpacing()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        exerciseAdapter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter before clearing the binding breaks the link between the adapter
        // and the view being destroyed.
        binding.exercisesListView.setAdapter(null)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Held so the slide does not play over an empty list; applyExerciseList resumes it once
        // entries arrive.
        postponeEnterTransition()

        enterTransition = Slide().apply {
            duration = (resources.getInteger(R.integer.anim_duration_fast).toLong())
        }
        returnTransition = Slide().apply {
            duration = (resources.getInteger(R.integer.anim_duration_exit).toLong())
        }

        // Observe active set changes
        workoutViewModel.activeSet.observe(
            viewLifecycleOwner,
        ) { entryList -> applyExerciseList(view, entryList) }

        // Observe exercise progress updates
        workoutViewModel.exerciseProgress.observe(viewLifecycleOwner,
            EventObserver { notifyItemsChanged(it) })

        // Observe connection state changes and scroll to that position
        workoutViewModel.connectionState.observe(viewLifecycleOwner) { position ->
            notifyAndScrollTo(
                position
            )
        }

        // Observe label changes and notify the adapter
        workoutViewModel.label.observe(viewLifecycleOwner) { position -> notifyItemChanged(position)  }
    }

    // Log event and dispatch the edit sheet action
    private fun onEditSet(i: Int) {
        // Unlike the detail screen, this does not open the sheet itself; it asks the view model to
        // show it for row i.
        analytics.logEvent("edit_set_tapped", null)
        workoutViewModel.dispatchAction(WorkoutAction.ShowEditSheet(i))
    }

    // Apply the new exercise list to the adapter
    private fun applyExerciseList(
        view: View,
        entryList: List<ExerciseEntry>?,
    ) {
        // A null list is ignored, so the transition stays postponed until a non-null list arrives.
        entryList?.apply {
            exerciseAdapter?.submitItems(entryList) // Submit the list to the adapter
            // Runs once, just before the next draw, so the transition and the scroll start after
            // the new layout pass.
            view.doOnPreDraw {
                startPostponedEnterTransition() // Start the enter transition
                workoutViewModel.connectionState.value?.let { binding.exercisesListView.smoothScrollToItem(it) } // Scroll to the current position if set
            }
        }
    }

    // Notify and scroll to a specific position
    private fun notifyAndScrollTo(integer: Int?) {
        exerciseAdapter?.notifyItemChanged(integer!!)
        binding.exercisesListView.smoothScrollToItem(integer!!)
    }

    private fun notifyItemChanged(integer: Int?) {
        exerciseAdapter?.notifyItemChanged(integer!!)
    }

    // Notify adapter of specific item changes
    private fun notifyItemsChanged(it: List<Int>) {
        // Each listed index is refreshed separately; an empty list changes nothing.
        it.forEach {
            exerciseAdapter?.notifyItemChanged(it)
        }
    }
}
