/*
 * Shows the post-workout feedback form. It collects notes, a difficulty slider value and
 * per-section feedback into a WorkoutViewModel tied to this destination's back stack entry, then
 * submits them. The exercises and the workout are copied in from a session view model taken from a
 * Koin scope shared by id. After submission, the save status comes back through saveStatusLiveData
 * to handleSaveStatus, which opens a celebration screen, the summary or an error dialog. Back
 * press is intercepted, so leaving takes a confirmed discard, which emits an exit event, clears
 * the last workout log and resyncs user flags.
 */
package com.zalvoza.lorlera.ui.workout.postworkout

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.slider.Slider
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import api.ApiStatusUiInfo
import api.LoadState
import com.zalvoza.lorlera.app.CoPilotApplication
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import app.core.AppPrefs
import app.exercise.WorkoutListItem
import app.healthsync.HealthSyncManager
import app.home2.HomeViewModel
import app.ui.binding.FragmentFormBinding
import app.ui.dialog.applyViewInsets
import app.ui.dialog.navigateToDirections
import app.ui.dialog.navigateUpSafe
import app.ui.dialog.removeViewInsets
import app.ui.dialog.setGone
import app.ui.dialog.setOnSafeClickListener
import app.ui.dialog.setVisible
import app.ui.dialog.showConfirmDialog
import app.ui.dialog.showSignOutConfirmDialog
import app.ui.dialog.showSimpleDialog
import workout.session.WorkoutEvent
import app.peer.PeerRepository as WorkoutEventEmitter
import app.workout.ui.ExerciseSectionAdapter as FeedbackSectionAdapter
import app.workout.ui.OnSectionClickListener as SectionItemClickListener
import app.workout2.WorkoutViewModel as WorkoutSessionViewModel
import app.workout4.MediatorHelper
import app.workout4.WorkoutViewModel
import com.zalvoza.core.data.model.user.Trainer
import com.zalvoza.core.data.model.workout.ui.SectionInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

class PostWorkoutFragment : Fragment(R.layout.fragment_form) {

    /**
     * Assigned in onViewCreated and nulled in onDestroyView; requireBinding throws if it is called
     * outside that window.
     */
    private var binding: FragmentFormBinding? = null
    private val analytics: AnalyticsTracker by inject()
    private val coPilotRepository: CoPilotRepository by inject()
    private val homeViewModel by inject<HomeViewModel>()
    private val healthSyncManager: HealthSyncManager by inject()
    private val workoutEventEmitter: WorkoutEventEmitter by inject()
    /**
     * Lazy because the nav controller can only be found once the fragment is attached and its
     * destination is on the back stack.
     */
    private val postWorkoutBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.postWorkoutFragment)
    }
    /**
     * Owned by this destination's back stack entry, so the view model outlives this fragment's
     * view while screens such as section feedback are pushed on top.
     */
    private val workoutViewModel: WorkoutViewModel by viewModels(
        ownerProducer = { postWorkoutBackStackEntry },
        factoryProducer = { MediatorHelper(coPilotRepository, healthSyncManager) },
    )
    /**
     * Runs at construction and reuses any scope already registered under this id, creating it only
     * when absent, so the session view model below is the instance that scope already holds.
     */
    private val workoutScope = getKoin().getScopeOrNull("WorkoutScopeId")
        ?: getKoin().createScope("WorkoutScopeId", named("WorkoutScope"))
    private val workoutSessionViewModel: WorkoutSessionViewModel = workoutScope.get()
    /**
     * Pending debounced save of the notes; each text change cancels the previous job before
     * launching a new one.
     */
    private var feedbackNotesJob: Job? = null
    private val saveDelayMillis = 500L
    private val feedbackTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        // Debounces saving. If "o" and then "k" are typed within 500 ms, the first job is
        // cancelled, and only "ok" is saved 500 ms after the last keystroke. Blank text is never
        // sent, so clearing the field keeps the notes that were saved last.
        override fun afterTextChanged(s: Editable?) {
            feedbackNotesJob?.cancel()
            feedbackNotesJob = lifecycleScope.launch {
                delay(saveDelayMillis)
                s.toString().takeIf { it.isNotBlank() }?.let {
                    workoutViewModel.setFeedbackNotes(it)
                }
            }
        }
    }
    private fun requireBinding(): FragmentFormBinding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Intercept back press and leave only after the discard confirmation
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // If the context is already gone, no dialog is shown, yet the enabled callback
                // still consumes the press.
                analytics.logEvent("post_workout_discard_tapped", null)
                (context ?: return).showSignOutConfirmDialog(
                    onSubmit = ::discardConfirmed
                )
            }

            // Runs only from the dialog's submit action. The exit event is launched on
            // lifecycleScope before navigating up, so it is tied to this fragment's lifecycle.
            private fun discardConfirmed() {
                emitExitEvent()
                analytics.logEvent("post_workout_discard_confirmed", null)
                AppPrefs.clearLastWorkoutLog(CoPilotApplication.application)
                homeViewModel.syncUserFlags()
                findNavController().navigateUp()
            }
        }
        // Registered with this fragment as lifecycle owner, so it is only active while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The watcher is detached while the binding still exists, and insets removed during a save
        // are applied again.
        requireBinding().inputField.removeTextChangedListener(feedbackTextWatcher)
        activity?.applyViewInsets()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentFormBinding.bind(view)

        analytics.logScreenView("post_workout_fragment", PostWorkoutFragment::class.simpleName!!)

        // Every activeSet emission replaces the exercises held by workoutViewModel.
        workoutSessionViewModel.activeSet.observe(viewLifecycleOwner){
            workoutViewModel.setExercises(it)
        }

        // Copied on each view creation; a null session workout leaves workoutViewModel's workout
        // untouched.
        workoutSessionViewModel.workout?.let {
            workoutViewModel.setWorkout(it)
        }

        workoutViewModel.saveStatusLiveData.observe(viewLifecycleOwner, ::handleSaveStatus)
        homeViewModel.trainerState.observe(viewLifecycleOwner, ::showTrainerName)

        requireBinding().submitWorkoutButton.setOnSafeClickListener(onSafeClick = ::onSubmitClicked)
        requireBinding().inputField.setOnTouchListener(::onFeedbackTouch)
        requireBinding().inputField.addTextChangedListener(feedbackTextWatcher)
        // The slider is looked up inside the divider view; if it is not found, no listener is
        // added and the difficulty is never set from the UI.
        requireBinding().divider.findViewById<Slider>(R.id.slider)?.addOnChangeListener { _, value, _ ->
            workoutViewModel.setDifficulty(value)
        }
        setupFeedbackSections()
        requireBinding().sectionFeedbackCard.setOnSafeClickListener(onSafeClick = ::onSectionFeedbackToggle)
    }

    private fun emitExitEvent() { lifecycleScope.launch { workoutEventEmitter.sendMessage(WorkoutEvent.Exit) } }

    /**
     * Stops the outer scroll view from taking the drag so the text field can scroll its own
     * content; returning false lets the field still handle the touch.
     */
    private fun onFeedbackTouch(view: View, event: MotionEvent): Boolean {
        requireBinding().scrollView.requestDisallowInterceptTouchEvent(true)
        return false
    }

    /**
     * The arrow icon is turned to 180 degrees when the list is hidden and back to 0 when it is
     * shown.
     */
    private fun onSectionFeedbackToggle(view: View) {
        if (requireBinding().sectionFeedbackList.isVisible) {
            requireBinding().sectionFeedbackList.setGone()
            binding!!.iconView.animate().rotation(180f).start()
        } else {
            requireBinding().sectionFeedbackList.setVisible()
            binding!!.iconView.animate().rotation(0f).start()
        }
    }

    /**
     * Insets are removed only while LOADING; DONE and error states apply them again so the layout
     * returns to normal.
     */
    private fun handleSaveStatus(it: ApiStatusUiInfo) {
        when (it.status) {
            LoadState.LOADING -> {
                activity?.removeViewInsets()
            }
            LoadState.DONE -> {
                homeViewModel.reloadUser()
                activity?.applyViewInsets()
                // A present achievement sends the user to the celebration screen. Otherwise they
                // go to the summary. In both cases the log id falls back to an empty string when
                // no workout is loaded.
                val celebration = workoutViewModel.achievementLiveData.value
                if (celebration != null) {
                    val direction = PostWorkoutFragmentDirections
                        .actionPostWorkoutFragmentToCelebrationFragment(
                            celebration,
                            workoutViewModel.summaryLiveData.value,
                            workoutViewModel.workoutLiveData.value?.logId ?: ""
                        )

                    findNavController().navigateToDirections(direction)

                } else {
                    findNavController().navigateToDirections(GlobalActions.toWorkoutSummary(
                        workoutViewModel.workoutLiveData.value?.logId ?: "", workoutViewModel.summaryLiveData.value
                    ))
                }
            }

            LoadState.OTHER_ERROR, LoadState.NETWORK_ERROR -> {
                activity?.applyViewInsets()
                // Retry calls submitWorkout again, and its new status comes back through this same
                // observer.
                requireContext().showConfirmDialog(
                    title = R.string.default_error_title,
                    message = R.string.default_error_desc,
                    confirmButtonText = R.string.retry,
                    cancelButtonText = R.string.action_not_now,
                    onSubmit = { workoutViewModel.submitWorkout() }
                )
            }

            LoadState.DATA_ERROR -> {
                activity?.applyViewInsets()
                // This dialog's only action leaves the screen, so a data error gives no retry.
                requireContext().showSimpleDialog(
                    R.string.default_error_title,
                    R.string.something_wrong_error_desc,
                    R.string.go_back,
                ) {
                    findNavController().navigateUpSafe()
                }
            }
            // EMPTY needs no UI change.
            LoadState.EMPTY -> Unit
        }
    }

    private fun showTrainerName(trainer: Trainer?) {
        // A null trainer or a null first name falls back to the default name, which is placed into
        // the header format string.
        val name = trainer?.firstName ?: getString(R.string.default_trainer_name)
        requireBinding().headerText.text = String.format(
            getString(R.string.post_workout_feedback_header),
            name
        )
    }

    /**
     * Only logs and starts submission; navigation happens later in handleSaveStatus.
     */
    private fun onSubmitClicked(view: View) {
        analytics.logEvent("post_workout_submit_tapped", null)
        workoutViewModel.submitWorkout()
    }

    private fun setupFeedbackSections() {
        // Tapping a section opens its feedback screen with that section's id and name.
        val adapter = FeedbackSectionAdapter(SectionItemClickListener { sectionInfo ->
            openSectionFeedback(sectionInfo)
        })
        requireBinding().sectionFeedbackList.adapter = adapter
        // The list lets the outer scroll view do the scrolling instead of scrolling on its own.
        requireBinding().sectionFeedbackList.isNestedScrollingEnabled = false
        workoutViewModel.sectionsInfoLiveData.observe(viewLifecycleOwner) { sections ->
            updateFeedbackSections(adapter, sections)
        }
    }

    private fun openSectionFeedback(sectionInfo: SectionInfo) {
        val direction = PostWorkoutFragmentDirections.actionPostWorkoutToSectionFeedbackFragment(
            sectionId = sectionInfo.id,
            sectionName = sectionInfo.name
        )
        findNavController().navigateToDirections(direction)
    }

    private fun updateFeedbackSections(
        adapter: FeedbackSectionAdapter,
        sections: List<SectionInfo>
    ) {
        // For freemium users the adapter never gets a list, so the section list stays empty.
        if (AppPrefs.getIsFreemiumUser(requireContext())) return
        // Each section is wrapped as a list item; an empty list clears the adapter.
        val items = sections.map { WorkoutListItem.SectionItem(it) }
        adapter.submitList(items)
    }

}
