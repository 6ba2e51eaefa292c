/*
 * Shows a non-cancelable dialog that offers to resume the last logged workout, which arrives as a
 * JSON string in the navigation arguments. It observes the workout view model's exercise list. On
 * Success, when the home view model holds a user and the JSON parsed, it navigates to the workout
 * screen with those three values and cancels itself. The continue button only passes the parsed
 * workout and its id to the view model, so navigation happens solely in the observer. Cancel
 * clears the stored last workout log and closes the dialog; Loading and other states toggle the
 * activity's view insets.
 */
package com.zalvoza.lorlera.ui.today.continueworkout

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import api.Resource
import app.core.AppPrefs
import app.home2.HomeViewModel
import app.ui.binding.ButtonBarBinding
import app.ui.dialog.navigate
import app.ui.dialog.applyViewInsets
import app.ui.dialog.removeViewInsets
import app.workout.ContinueWorkoutDialogFragmentArgs
import app.workout.ContinueWorkoutViewModelFactory
import app.workout.WorkoutViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.workout.Workout
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import app.analytics.CoPilotRepository
import org.koin.android.ext.android.inject

class ContinueWorkoutDialogFragment : DialogFragment(R.layout.button_bar) {

    private val workoutArgs: ContinueWorkoutDialogFragmentArgs by navArgs()
    private val session: CoPilotRepository by inject()
    private val userRepository: HomeViewModel by inject()

    /**
     * Null until onCreateDialog creates it; the click handlers use safe calls, so they do nothing
     * before then.
     */
    private var viewModel: WorkoutViewModel? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater

        // Inflated without a parent because the dialog builder attaches the root view later.
        val view = DataBindingUtil.inflate<ButtonBarBinding>(
            inflater, R.layout.button_bar,
            null, false
        )

        // Scoped to this dialog fragment, so it lasts as long as the fragment does.
        viewModel = ViewModelProvider(this, ContinueWorkoutViewModelFactory(session))
            .get(WorkoutViewModel::class.java)

        // Parsed once when the dialog is built; when it is null, Success does nothing and the
        // continue button does nothing.
        val workout = Workout.fromJsonString(workoutArgs.lastWorkoutLog)
        val workoutInfo = viewModel?.exerciseMasterIdsLiveData

        // Observed with the fragment itself as lifecycle owner.
        workoutInfo?.observe(this) { resources ->
            when (resources) {
                is Resource.Success<*> -> {
                    activity?.applyViewInsets()

                    // Reads the current user once; if it is not set yet, this Success is dropped
                    // until the live data emits again.
                    val restoredUser = userRepository.userState.value
                    if (restoredUser != null && workout != null) {
                        // Unchecked cast; null data leaves the dialog open.
                        val list = resources.data as List<ExerciseInfo>?
                        if (list != null) {
                            navigate(
                                navController = findNavController(),
                                directions = ContinueWorkoutDialogDirections.actionToWorkout(
                                    restoredUser,
                                    workout,
                                    list.toTypedArray()
                                )
                            )
                            // Cancels only after navigate has been called.
                            dialog?.cancel()
                        }
                    }
                }
                is Resource.Loading -> activity?.removeViewInsets()
                else -> activity?.applyViewInsets()
            }
        }

        view.primaryButton.apply {
            // The workout parsed above is captured once for every click.
            setOnClickListener { onContinueClicked(workout) }
        }

        view.secondaryButton.apply {
            setOnClickListener { onCancelClicked() }
        }

        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
        // Being non-cancelable, the dialog ignores back presses and outside taps; only the buttons
        // or the Success path close it.
        builder.setView(view.root)
            .setCancelable(false)

        val dialog = builder.create()
        // The window takes no key focus, and touches outside it pass to the window behind.
        dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        // Together with the not-focusable flag, the alt flag lets the window still use the input
        // method; the screen stays on while the dialog shows.
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return dialog
    }

    private fun onContinueClicked(workout: Workout?) {
        workout?.let { fittedWorkout ->
            viewModel?.setWorkout(fittedWorkout)
            // Sets the id only when userId is non-null, and the value passed is workoutId.
            fittedWorkout.userId?.let { viewModel?.setWorkoutId(fittedWorkout.workoutId) }
        }
    }

    private fun onCancelClicked() {
        // Clears the stored last workout log before closing.
        AppPrefs.clearLastWorkoutLog(requireContext())
        dialog?.cancel()
    }
}
