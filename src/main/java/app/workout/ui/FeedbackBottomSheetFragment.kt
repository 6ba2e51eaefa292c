/*
 * Shows a bottom sheet where the user rates one exercise set with a three-position difficulty
 * slider, feedback chips and a free-text note. The fields are prefilled from any feedback already
 * stored on that set. The exercise index and WorkoutEntryCallbacks come only through the second
 * constructor; with the no-argument constructor both stay null, so nothing is prefilled or
 * submitted. onCreateView calls previousExercise, fills the form and wires the buttons. Done
 * builds a DeltaSetUserFeedback and submits it before toggleStatus, and onDestroyView calls
 * advanceExercise and then drops the controller and binding. The trainer's name and headshot come
 * from HomeViewModel.trainerState.
 */
package app.workout.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsTracker
import app.exercise.WorkoutEntryCallbacks
import app.home2.HomeViewModel
import app.ui.binding.FormBinding
import app.ui.dialog.hideKeyboard
import app.ui.dialog.setGone
import app.ui.dialog.setOnSafeClickListener
import app.ui.dialog.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.Slider
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.user.Trainer
import com.zalvoza.core.data.model.workout.content.DeltaSetUserFeedback
import com.zalvoza.core.data.model.workout.content.RepsFeedbackChip
import com.zalvoza.core.data.model.workout.content.UserFeedbackChip
import com.zalvoza.shared.data.workout.content.SetDifficulty
import org.koin.android.ext.android.inject

class FeedbackBottomSheetFragment : BottomSheetDialogFragment {
    private val sessionViewModel: HomeViewModel by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    /**
     * Captured when the fragment object is constructed, so timeOpenMs counts from construction
     * rather than from the sheet appearing.
     */
    private val startTimeMillis: Long = System.currentTimeMillis()
    /**
     * Nulled in onDestroyView and onDestroy. A fragment the system recreates goes through the
     * no-argument constructor, so this and exerciseIndex are null then.
     */
    private var workoutController: WorkoutEntryCallbacks? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FormBinding? = null
    private var exerciseIndex: Int? = null

    constructor()
    constructor(exerciseIndex: Int, workoutController: WorkoutEntryCallbacks) {
        this.exerciseIndex = exerciseIndex
        this.workoutController = workoutController
    }

    override fun getTheme(): Int = R.style.ThemeOverlay_Portal_BottomSheetDialog

    /**
     * Reading this before onCreateView or after onDestroyView throws NullPointerException.
     */
    private val binding get() = _binding!!

    private fun buildUserFeedback(): DeltaSetUserFeedback {
        val userFeedbackChipList = collectFeedbackChips()
        val freeResponse = binding.inputText.text.toString()
        val setDifficulty = getSelectedDifficulty()

        // For example, if the fragment is created at 10_000 ms and Done is pressed at 25_000 ms,
        // this gives 15_000.
        val durationMillis = System.currentTimeMillis() - startTimeMillis

        return DeltaSetUserFeedback(
            setDifficulty = setDifficulty,
            userFeedbackChipList = userFeedbackChipList,
            notes = freeResponse,
            timeOpenMs = durationMillis
        )
    }

    /**
     * The result keeps the order of checked chip ids. An id not listed in the when expression
     * yields a UserFeedbackChip whose key and label are both null.
     */
    private fun collectFeedbackChips(): MutableList<UserFeedbackChip> {
        val userFeedbackChipList = mutableListOf<UserFeedbackChip>()

        for (id in binding.chipGroup.checkedChipIds) {
            val repsFeedbackChip = when (id) {
                R.id.chipFeedbackWorrisomeForm -> RepsFeedbackChip.WORRIED_ABOUT_FORM
                R.id.chipFeedbackPain -> RepsFeedbackChip.FELT_SOME_PAIN
                R.id.chipFeedbackLoveExercise -> RepsFeedbackChip.ENJOYED_EXERCISE
                R.id.chipFeedbackDislikeExercise -> RepsFeedbackChip.DISLIKED_EXERCISE
                else -> null
            }
            // Key and label both take the enum's text, which is the value the prefill in
            // onCreateView matches against.
            userFeedbackChipList.add(UserFeedbackChip(key = repsFeedbackChip?.text, label = repsFeedbackChip?.text))
        }
        return userFeedbackChipList
    }

    /**
     * Exact comparison: 0.0 gives TOO_EASY, 2.0 gives TOO_HARD, and every other value, including
     * fractions, gives JUST_RIGHT.
     */
    private fun getSelectedDifficulty(): SetDifficulty {
        val sliderValue = binding.slider.value.toDouble()

        return if (sliderValue == 0.0) {
            SetDifficulty.TOO_EASY
        } else if (sliderValue == 2.0) {
            SetDifficulty.TOO_HARD
        } else {
            SetDifficulty.JUST_RIGHT
        }
    }

    /**
     * Feedback is submitted only when an index was given. The keyboard is hidden and toggleStatus
     * runs either way.
     */
    private fun onDoneClicked(view: View) {
        exerciseIndex?.let { index ->
            workoutController?.submitUserFeedback(index, buildUserFeedback())
        }
        this.view?.hideKeyboard()
        workoutController?.toggleStatus()
    }

    /**
     * Unlike Done, this submits nothing.
     */
    private fun onCloseClicked(view: View) {
        this.view?.hideKeyboard()
        workoutController?.toggleStatus()
    }

    private fun onSliderChanged(slider: Slider, value: Float, fromUser: Boolean) {
        updateRepsLabels(value)
    }

    /**
     * Uses the same 0 / 2 / otherwise split as getSelectedDifficulty, so the labels match the
     * difficulty that would be submitted.
     */
    private fun updateRepsLabels(progressValue: Float) {
        if (progressValue == 0f) {
            binding.repsTitleText.text = getString(R.string.reps_too_easy_description)
            binding.repsTitleTextEmoji.text = getString(R.string.reps_too_easy_title)
        } else if (progressValue == 2f) {
            binding.repsTitleText.text = getString(R.string.reps_too_hard_description)
            binding.repsTitleTextEmoji.text = getString(R.string.reps_too_hard_title)
        } else {
            binding.repsTitleText.text = getString(R.string.reps_spot_on_description)
            binding.repsTitleTextEmoji.text = getString(R.string.reps_spot_on_title)
        }
    }

    private fun observeTrainer() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, before they
        // could reach a nulled binding.
        sessionViewModel.trainerState.observe(viewLifecycleOwner) { bindTrainer(it) }
    }

    private fun bindTrainer(trainer: Trainer?) {
        binding.setFirstValue(trainer?.firstName)
        binding.setSecondValue(trainer?.headshotUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parentContainer: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.form, parentContainer, false)

        analyticsTracker.logScreenView(
            screenName = "feedback_bottom_sheet_fragment",
            screenClass = FeedbackBottomSheetFragment::class.simpleName!!
        )

        // Runs on every view creation, before the entry for exerciseIndex is read.
        workoutController?.previousExercise()

        exerciseIndex?.let { index ->
            workoutController?.getExerciseEntry(index)?.also { exerciseEntry ->
                exerciseEntry.exerciseUiInfo?.difficultyText?.also { difficultyText ->
                    binding.difficultyTitleText.text = getString(R.string.workout_card_difficulty_label).format(difficultyText)
                    binding.difficultyTitleText.setVisible()
                }

                exerciseEntry.exerciseUiDetails?.also { exerciseInfo ->
                    binding.subtitleText.text = exerciseInfo.displayName
                    binding.subtitleText.setVisible()
                }

                exerciseEntry.workoutIdentifiers?.setIndex?.also { sectionIndex ->
                    binding.subtitleChip.text = "Set ${sectionIndex + 1}"
                    binding.subtitleChip.setVisible()
                }

                // Restores earlier feedback for this set. Stored chips whose key matches none of
                // the four texts are skipped.
                exerciseEntry.workoutIdentifiers?.setId?.let { deltaSetId ->
                    workoutController?.findDeltaSet(deltaSetId)?.also { deltaSet ->
                        deltaSet.deltaSetUserFeedback?.userFeedbackChipList?.also { chipList ->
                            chipList.forEach { userFeedbackChip ->
                                when (userFeedbackChip.key) {
                                    RepsFeedbackChip.ENJOYED_EXERCISE.text ->
                                        binding.chipGroup.check(R.id.chipFeedbackLoveExercise)

                                    RepsFeedbackChip.DISLIKED_EXERCISE.text ->
                                        binding.chipGroup.check(R.id.chipFeedbackDislikeExercise)

                                    RepsFeedbackChip.FELT_SOME_PAIN.text ->
                                        binding.chipGroup.check(R.id.chipFeedbackPain)

                                    RepsFeedbackChip.WORRIED_ABOUT_FORM.text ->
                                        binding.chipGroup.check(R.id.chipFeedbackWorrisomeForm)
                                }
                            }
                        }

                        // A blank stored note is not copied in, so the input keeps its empty
                        // state.
                        deltaSet.deltaSetUserFeedback?.notes
                            ?.takeIf { it.isNotBlank() }
                            ?.let { note -> binding.inputText.setText(note) }

                        deltaSet.deltaSetUserFeedback?.setDifficulty
                            ?.also { setDifficulty ->
                                val difficultyValue = when (setDifficulty) {
                                    SetDifficulty.TOO_EASY -> 0f
                                    SetDifficulty.TOO_HARD -> 2f
                                    else -> 1f
                                }
                                binding.slider.value = difficultyValue
                                // The change listener is only added further down, so setting the
                                // value here does not reach onSliderChanged; the labels must be
                                // updated directly.
                                updateRepsLabels(difficultyValue)
                            }
                    }
                }

                // Timed exercises have no reps, so the reps labels are hidden for them
                if (exerciseEntry.exerciseUiInfo?.duration !== null) {
                    binding.repsTitleText.setGone()
                    binding.repsTitleTextEmoji.setGone()
                } else {
                    binding.repsTitleText.setVisible()
                    binding.repsTitleTextEmoji.setVisible()
                }
            }
        }

        binding.doneButton.setOnSafeClickListener {
            onDoneClicked(it)
        }

        binding.closeButton.setOnSafeClickListener {
            onCloseClicked(it)
        }

        // Registered after the prefill, so only later slider changes refresh the labels through
        // this path.
        binding.slider.addOnChangeListener(::onSliderChanged)

        observeTrainer()

        return binding.root
    }

    override fun onDestroy() {
        // Also cleared here; if onDestroyView already ran, it is already null.
        workoutController = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called before the controller reference is dropped, each time the view is destroyed.
        workoutController?.advanceExercise()
        workoutController = null
        _binding = null
        // After the sheet's view goes away, the host window is set to resize for the keyboard and
        // to leave the keyboard's visibility unchanged.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
        )
    }

    /**
     * Expands the bottom sheet fully and keeps it from being cancelled.
     */
    override fun onStart() {
        super.onStart()
        // If the dialog is not a BottomSheetDialog, the safe casts make these steps do nothing.
        val behaviour = (dialog as? BottomSheetDialog)?.behavior
        behaviour?.state = BottomSheetBehavior.STATE_EXPANDED
        (dialog as? BottomSheetDialog)?.setCancelable(false)
    }

    companion object
}
