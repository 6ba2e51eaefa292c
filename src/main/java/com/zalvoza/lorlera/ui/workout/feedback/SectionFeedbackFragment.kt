/*
 * Lists the exercises of one workout section so the user can rate sets and correct reps or weight
 * after a workout. Its data comes from a WorkoutViewModel that it shares with the post-workout
 * screen. Each time the home trainer state emits, the fragment asks that view model to load the
 * section named by the navigation args. Row taps and sheet closes pass through the view model's
 * selected-index event, which opens or dismisses a feedback sheet. That sheet reads entries and
 * submits feedback back through this fragment's WorkoutEntryCallbacks methods.
 */
package com.zalvoza.lorlera.ui.workout.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.EventObserver
import com.zalvoza.core.data.model.workout.content.DeltaSet
import com.zalvoza.core.data.model.workout.content.DeltaSetUserFeedback
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry
import com.zalvoza.core.data.model.workout.ui.ExerciseUiInfo
import units.WeightConversions
import com.zalvoza.shared.data.workout.WeightSystem
import app.workout.edit.EditSetBottomSheet
import app.workout.edit.EditSetListener
import app.exercise.WorkoutEntryCallbacks
import app.ui.binding.RecyclerTileBinding
import app.workout4.MediatorHelper
import app.workout4.WorkoutViewModel
import app.workout.ui.FeedbackBottomSheetFragment as DeltaSetFeedbackBottomSheetFragment
import app.workout.ui.SectionFeedbackFragmentArgs as SectionFeedbackArgs
import app.workout.ui.WorkoutAdapter
import app.workout.ui.SurveyItem as WorkoutItemListener
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as AppRepository
import app.healthsync.HealthSyncManager
import app.home2.HomeViewModel
import org.koin.android.ext.android.getKoin

/**
 * Acts as the WorkoutEntryCallbacks for the feedback sheet, forwarding lookups and feedback to the
 * shared view model; the two navigation callbacks do nothing here.
 */
class SectionFeedbackFragment : Fragment(R.layout.recycler_tile), WorkoutEntryCallbacks {

    /**
     * Rebuilt in every onCreateView and cleared in onDestroy; every use goes through a null-safe
     * call, so calls after clearing are skipped.
     */
    private var adapter: WorkoutAdapter?                     = null
    /**
     * Set only between onCreateView and onDestroyView; requireBinding fails outside that window.
     */
    private var binding: RecyclerTileBinding?                = null
    /**
     * Holds the sheet shown for the current selection so that dismissSheet can close it.
     */
    private var feedbackSheet: DeltaSetFeedbackBottomSheetFragment? = null

    /**
     * Each dependency is fetched from the Koin container on first use; SYNCHRONIZED makes the
     * lookup run once even if two threads touch it first.
     */
    private val analytics: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<AnalyticsTracker>()
    }
    private val appRepository: AppRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<AppRepository>()
    }
    private val healthSyncManager: HealthSyncManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<HealthSyncManager>()
    }
    private val homeViewModel: HomeViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<HomeViewModel>()
    }

    /**
     * Supplies sectionId for loading entries and an optional sectionName for the toolbar title.
     */
    private val args: SectionFeedbackArgs by navArgs()

    /**
     * The post-workout screen's WorkoutViewModel (scoped to its back stack entry), which holds the
     * workout that this screen's feedback goes into and that the post-workout screen submits.
     */
    private val workoutViewModel: WorkoutViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.postWorkoutFragment) },
        factoryProducer = { MediatorHelper(appRepository, healthSyncManager) },
    )

    /**
     * The adapter is released here rather than in onDestroyView, although onCreateView replaces it
     * whenever the view is rebuilt.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun advanceExercise() {
        // no-op
    }

    override fun previousExercise() {
        // no-op
    }

    // WorkoutEntryCallbacks
    override fun findDeltaSet(setId: String): DeltaSet? {
        return workoutViewModel.findDeltaSet(setId)
    }

    // WorkoutEntryCallbacks
    override fun submitUserFeedback(index: Int, feedback: DeltaSetUserFeedback) {
        // The index is the entry's list position, the same one passed to the sheet in openSheet.
        workoutViewModel.updateExerciseFeedback(index, feedback)
    }

    private fun dismissSheet() {
        // Does nothing when no sheet is shown; clearing the reference means the next selection
        // builds a fresh sheet.
        feedbackSheet?.dismiss()
        feedbackSheet = null
    }

    override fun getExerciseEntry(index: Int): ExerciseEntry? {
        return workoutViewModel.getExerciseEntry(index)
    }

    private fun openSheet(index: Int) {
        // Gives the sheet the entry index and this fragment as its callbacks. The sheet is shown
        // on the activity's fragment manager, not childFragmentManager.
        feedbackSheet = DeltaSetFeedbackBottomSheetFragment(index, this@SectionFeedbackFragment)
        feedbackSheet?.show(requireActivity().supportFragmentManager, "DeltaSetFeedbackBottomSheetFragment")
    }

    private fun requireBinding(): RecyclerTileBinding {
        // Throws IllegalStateException when called while no view exists.
        return checkNotNull(this@SectionFeedbackFragment.binding)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment returns the root itself and the framework
        // attaches it.
        binding = RecyclerTileBinding.inflate(inflater, container, false)

        adapter = WorkoutAdapter(
                object  : WorkoutItemListener {
                    override fun onItemClick(index: Int) {
                        // The tap does not open the sheet directly; the selectedIndex observer in
                        // onViewCreated turns the posted index into openSheet.
                        workoutViewModel.postSelectedIndex(index)
                    }

                    override fun onDeltaSetEdit(index: Int, exerciseEntry: ExerciseEntry, deltaSet: DeltaSet) {
                        val title   = exerciseEntry.exerciseUiDetails?.displayName
                        val reps    = exerciseEntry.exerciseUiInfo?.reps
                        val weight  = exerciseEntry.exerciseUiInfo?.weight
                        // Falls back to IMPERIAL when the entry has no UI info; a null weight
                        // stays null instead of being converted.
                        val units   = exerciseEntry.exerciseUiInfo?.weightSystem ?: WeightSystem.IMPERIAL
                        val weightDisplay = weight?.let { WeightConversions.toDisplayWeight(it, units) }

                        EditSetBottomSheet(
                            exerciseTitle = title,
                            reps          = reps,
                            weight        = weightDisplay,
                            weightSystem  = units,
                            editSetListener = EditSetListener { updatedReps, updatedWeightDisplay ->
                                val updatedWeight = updatedWeightDisplay?.let { value: Float ->
                                    WeightConversions.toStorageWeight(value, exerciseEntry.exerciseUiInfo?.weightSystem ?: WeightSystem.IMPERIAL)
                                }

                                // The edit is written to the DeltaSet first and then mirrored into
                                // the entry's UI info, so the redrawn row shows the new values.
                                deltaSet.repsPerformed = updatedReps
                                deltaSet.weightPerformed = updatedWeight

                                // Weighted sets take reps and weight, bodyweight sets take reps
                                // only, weighted timed sets take weight only, and any other kind
                                // keeps its UI info unchanged.
                                when (val exerciseUiInfo = exerciseEntry.exerciseUiInfo) {
                                    is ExerciseUiInfo.WeightDeltaSet -> {
                                        exerciseUiInfo.repsPerformed   = updatedReps
                                        exerciseUiInfo.weightPerformed = updatedWeight
                                    }
                                    is ExerciseUiInfo.BodyweightDeltaSet -> {
                                        exerciseUiInfo.repsPerformed = updatedReps
                                    }
                                    is ExerciseUiInfo.WeightTimedDeltaSet -> {
                                        exerciseUiInfo.weightPerformed = updatedWeight
                                    }
                                    else -> Unit
                                }

                                adapter?.notifyItemChanged(index)
                            }
                        ).show(childFragmentManager, "EditSetBottomSheetFragment")
                    }
                }
        ).apply {
                // Lets the RecyclerView restore its scroll position only after submitList has
                // delivered items, not while the list is still empty.
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }

        requireBinding().list.adapter = adapter
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val className = SectionFeedbackFragment::class.simpleName!!
        analytics.logScreenView("post_workout_feedback_fragment", className)

        with(workoutViewModel) {
            // Loading reruns on every trainer-state emission, passing the headshot URL, or null
            // when the state is null.
            homeViewModel.trainerState.observe(viewLifecycleOwner) {
                loadSectionEntries(args.sectionId, it?.headshotUrl)
            }

            exerciseEntriesLiveData.observe(viewLifecycleOwner) {
                    // A null list is ignored, so the adapter keeps showing what it had.
                    if (it != null) adapter?.submitList(it)
                }

            args.sectionName?.let {
                // Uses the host activity's toolbar rather than one in this fragment's layout.
                activity?.findViewById<Toolbar>(R.id.toolbar)!!.title = it
            }

            // A non-negative index opens the feedback sheet for that row; -1, which toggleStatus
            // posts, closes it.
            selectedIndexLiveData.observe(viewLifecycleOwner, EventObserver { index ->
                if (index > -1) {
                    openSheet(index)
                } else {
                    dismissSheet()
                }
            })

            // Redraws only the single row whose index the view model reports.
            listIndexLiveData.observe(viewLifecycleOwner, EventObserver { index ->
                adapter?.notifyItemChanged(index)
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view hierarchy from being held while the
        // fragment lives on.
        binding = null
    }

    override fun toggleStatus() {
        // Posting -1 reaches the selectedIndex observer, which dismisses the feedback sheet.
        workoutViewModel.postSelectedIndex(-1)
    }
}
