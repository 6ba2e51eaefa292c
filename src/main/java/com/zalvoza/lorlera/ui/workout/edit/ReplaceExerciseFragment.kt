/*
 * Shows a screen where one exercise of a running workout session is swapped for another. In
 * onCreate it builds the adapter and view model, looks up the exercise at args.exerciseIndex in
 * the shared workout session, asks the view model for swap options and pauses the workout.
 * onViewCreated wires LiveData observers for the current exercise, the option list, the selected
 * option and the list index. The chips pick a reason, and the replace button asks for confirmation
 * before it dispatches the replacement and pops back. onDestroy resumes the workout.
 */
package com.zalvoza.lorlera.ui.workout.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import app.exercise.WorkoutListItem
import app.exercise.WorkoutListItem.ExerciseEntryItem
import app.ui.binding.ChipGroupBinding2 as FragmentReplaceExerciseBinding
import app.ui.dialog.navigate
import app.ui.dialog.addDefaultSpacing
import app.ui.dialog.setGone
import app.ui.dialog.setNavigationIcon
import app.ui.dialog.setOnSafeClickListener
import app.ui.dialog.setVisible
import app.ui.dialog.showConfirmDialog
import app.workout.edit.ExerciseClickListener
import app.workout.edit.ExerciseEntryAdapter
import app.workout.edit.ReplaceExerciseFragmentArgs
import app.workout.edit.ReplaceExerciseViewModel
import app.workout.edit.ReplaceExerciseViewModelFactory
import app.workout.mapping.WorkoutEntryBuilder
import app.workout2.WorkoutViewModel
import app.workout3.WorkoutAction
import com.google.android.material.chip.ChipGroup
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class ReplaceExerciseFragment : Fragment(R.layout.fragment_replace_exercise) {

    private val analytics: AnalyticsTracker by inject()
    private val dataSource: CoPilotRepository by inject()

    private var _binding: FragmentReplaceExerciseBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    /**
     * Joins the Koin scope with id "WorkoutScopeId" if one is already open, and otherwise creates
     * it with the "WorkoutScope" qualifier, so a second scope is not opened.
     */
    private val workoutScope = getKoin().getScopeOrNull("WorkoutScopeId")
        ?: getKoin().createScope("WorkoutScopeId", named("WorkoutScope"))

    /**
     * Resolved from that scope when the fragment object is constructed, before onCreate runs.
     */
    private val workoutSession: WorkoutViewModel = workoutScope.get()

    private val args by navArgs<ReplaceExerciseFragmentArgs>()

    /**
     * Nullable so onDestroy can drop them; every use goes through ?. and does nothing afterwards.
     */
    private var exerciseAdapter: ExerciseEntryAdapter? = null
    private var viewModel: ReplaceExerciseViewModel? = null

    /**
     * The swap happens only from the dialog's positive-button lambda, never directly on click.
     */
    private fun confirmReplace(view: View) {
        activity?.showConfirmDialog(
            title = R.string.exercise_replace_confirm_title,
            message = R.string.exercise_replace_confirm_message,
            confirmButtonText = R.string.exercise_replace_confirm_positive,
            cancelButtonText = R.string.cancel
        ) {
            completeSwap()
        }
    }

    /**
     * The success event is tracked before the check for a selected item. The screen pops only when
     * an item is selected, even if that item has no exercise.
     */
    private fun completeSwap() {
        viewModel?.trackSwapEvent("exercise_swap_successful")

        viewModel?.selectedItem?.value?.let {
            it.exercise?.let { exercise ->
                workoutSession.dispatchAction(
                    WorkoutAction.ReplaceExercise(
                        index = args.exerciseIndex,
                        exercise = exercise,
                        reason = it.swapType,
                        updateHistory = binding.switchView.isChecked
                    )
                )
            }

            findNavController().popBackStack()
        }
    }

    private fun onExerciseSelected(entry: ExerciseEntry?) {
        showSelectedExercise(entry)
    }

    /**
     * The empty state is shown for an empty list and hidden otherwise.
     */
    private fun onExercisesLoaded(list: List<WorkoutListItem>?) {
        exerciseAdapter?.submitList(list!!)

        if (list.isNullOrEmpty()) {
            binding.emptyState.setVisible()

        } else {
            binding.emptyState.setGone()
            binding.emptyState.setGone()
        }
    }

    /**
     * Maps the checked chip to a reason, and only the pain chip shows the banner. If the checked
     * id matches none of the four chips, for example when nothing is checked, nothing changes.
     */
    private fun onReasonChecked(chipGroup: ChipGroup, list: List<Int>) {
        when (chipGroup.checkedChipId) {
            R.id.chipDifferentEquipment -> {
                viewModel?.onSelectionChanged(ReplaceReason.DifferentEquipment)
                binding.bannerCard.setGone()
            }

            R.id.chipPainReplacement -> {
                viewModel?.onSelectionChanged(ReplaceReason.PainReplacement)
                binding.bannerCard.setVisible()
            }

            R.id.chipSuggestedSubstitutions -> {
                viewModel?.onSelectionChanged(ReplaceReason.Suggested)
                binding.bannerCard.setGone()
            }

            R.id.chipSomethingNewAndDifferent -> {
                viewModel?.onSelectionChanged(ReplaceReason.SomethingNew)
                binding.bannerCard.setGone()
            }
        }
    }

    private fun onSelectedExerciseChanged(item: ExerciseEntryItem?) {
        // A null item disables the button, and a null item is also the case in which completeSwap
        // would dispatch nothing.
        binding.replaceButton.isEnabled = item != null
        exerciseAdapter?.setSelectedItem(item)
    }

    /**
     * Negative positions such as -1 are ignored; otherwise only the row at that index is redrawn.
     */
    private fun scrollToPosition(position: Int) {
        if (position > -1) {
            exerciseAdapter?.notifyItemChanged(position)
        }
    }

    /**
     * Fills the header row for the exercise being replaced. The radio button is checked but
     * disabled, so it marks the current exercise and cannot be toggled.
     */
    private fun showSelectedExercise(exerciseInfo: ExerciseEntry?) {
        binding.radioItem.setLabel(
            WorkoutEntryBuilder.instance.buildMediaUrl(
                exerciseInfo?.exerciseUiDetails?.mediaFileName
            )
        )
        binding.radioItem.subtitleText.text = exerciseInfo?.exerciseUiDetails?.displayName
        binding.radioItem.titleText.text = exerciseInfo?.exerciseUiInfo?.quantityText
        binding.radioItem.iconView.setGone()
        binding.radioItem.radioButton.apply {
            isEnabled = false
            isChecked = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built in onCreate and kept until onDestroy, so it outlives view recreation. Row taps
        // select an option in the view model. Info taps open the preview with the master id, or
        // with an empty string when the id is missing.
        exerciseAdapter = ExerciseEntryAdapter(
            object : ExerciseClickListener {
                override fun onExerciseClick(exercise: ExerciseEntryItem) {
                    viewModel?.setSelectedItem(exercise)
                }

                override fun onInfoClick(exerciseEntry: ExerciseEntry) {
                    navigate(
                        findNavController(),
                        ReplaceExerciseDirections.toExercisePreview(
                            exerciseEntry.exerciseUiDetails?.masterId ?: ""
                        )
                    )
                }
            }
        )

        // Holds back restoring the scroll position until the adapter has items, so a position
        // restored before the options load is not lost.
        exerciseAdapter?.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        // ViewModelProvider keyed to this fragment returns the same instance across configuration
        // changes, so the factory's arguments only matter on first creation.
        viewModel = ViewModelProvider(
            this,
            ReplaceExerciseViewModelFactory(
                dataSource = dataSource,
                analytics = analytics,
                content = args.content
            )
        )[ReplaceExerciseViewModel::class.java]

        // If no entry exists at that index, the view model gets no current exercise and no swap
        // options. Its workoutIdentifiers locate the full exercise by section, cycle and exercise
        // index, and options load with the session's weight system.
        workoutSession.getExerciseEntry(args.exerciseIndex)?.let {
            viewModel?.setCurrentExercise(it)
            val indices = it.workoutIdentifiers

            indices?.let { ids ->
                workoutSession.getExercise(
                    ids.sectionIndex,
                    ids.cycleIndex,
                    ids.exerciseIndex
                )?.let { exercise ->
                    viewModel?.loadSwapOptions(workoutSession.getWeightSystem(), exercise)
                }
            }
        }

        // Back is intercepted: it always logs, but it tracks the cancel and leaves only after the
        // user confirms.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                analytics.logEvent("on_back_pressed", null)
                activity?.showConfirmDialog(
                    title = R.string.exercise_cancel_confirm_title,
                    message = R.string.exercise_cancel_confirm_message,
                    confirmButtonText = R.string.exercise_cancel_confirm_positive,
                    cancelButtonText = R.string.cancel
                ) {
                    viewModel?.trackSwapEvent("exercise_swap_cancelled")
                    findNavController().popBackStack()
                }
            }
        }
        // Registered with this fragment as owner, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        // Paused for as long as this screen exists, and paired with ResumeWorkout in onDestroy.
        workoutSession.dispatchAction(WorkoutAction.PauseWorkout)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReplaceExerciseBinding.inflate(inflater, container, false)

        analytics.logScreenView(
            screenName = "replace_exercise_fragment",
            screenClass = ReplaceExerciseFragment::class.simpleName!!
        )

        activity?.setNavigationIcon()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Resumes whichever way the screen closes: confirmed swap, confirmed back, or system
        // removal.
        workoutSession.dispatchAction(WorkoutAction.ResumeWorkout)

        viewModel = null
        exerciseAdapter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter lives longer than the view, so it is detached here to stop it referencing a
        // destroyed RecyclerView.
        _binding?.replaceWithRecyclerView?.adapter = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Defaults to Suggested whenever the screen resumes with no chip checked, and pushes that
        // reason to the view model as well.
        if (binding.chipGroup.checkedChipIds.isEmpty()) {
            binding.chipGroup.check(R.id.chipSuggestedSubstitutions)
            viewModel?.onSelectionChanged(ReplaceReason.Suggested)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.logScreenView(
            screenName = "replace_exercise_fragment",
            screenClass = ReplaceExerciseFragment::class.simpleName!!
        )

        binding.replaceWithRecyclerView.adapter = exerciseAdapter
        binding.replaceWithRecyclerView.addDefaultSpacing()

        // Observers are bound to viewLifecycleOwner, so they detach at onDestroyView and are added
        // again on the next view.
        viewModel?.currentExercise?.observe(viewLifecycleOwner) { onExerciseSelected(it) }
        // distinctUntilChanged drops emissions that are equal to the previous one, so an unchanged
        // list is not resubmitted.
        viewModel?.selection?.distinctUntilChanged()?.observe(viewLifecycleOwner) {
            onExercisesLoaded(
                it
            )
        }

        binding.chipGroup.setOnCheckedStateChangeListener { chipGroup, list ->
            onReasonChecked(chipGroup, list)
        }

        // Equal re-emissions of the selection are skipped, so the button and highlight update only
        // on a real change.
        viewModel?.selectedItem?.distinctUntilChanged()?.observe(viewLifecycleOwner) {
            onSelectedExerciseChanged(it)
        }

        viewModel?.listIndex?.observe(viewLifecycleOwner) { scrollToPosition(it) }

        binding.replaceButton.setOnSafeClickListener {
            confirmReplace(it)
        }
    }
}
