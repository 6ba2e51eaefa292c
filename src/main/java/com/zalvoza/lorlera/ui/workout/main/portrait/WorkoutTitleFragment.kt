/*
 * Draws the workout header from the WorkoutViewModel shared through the "WorkoutScopeId" Koin
 * scope. Each workout state maps to a title and a pair of progress-bar colours. Timer state drives
 * the bar's progress and max, and the subtitle, detail and circuit-title streams fill their text
 * views. "Press start" is set at the end of onViewCreated. LiveData delivers only once the view
 * lifecycle is started, so that text shows until the first state arrives and then is replaced.
 */
package com.zalvoza.lorlera.ui.workout.main.portrait

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zalvoza.lorlera.R
import databinding.FragmentWorkoutTitleBinding
import app.ui.dialog.setGone
import app.ui.dialog.setVisible
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.workout.audio.WorkoutState
import app.workout2.WorkoutViewModel

class WorkoutTitleFragment : Fragment(R.layout.fragment_workout_title) {

    /**
     * Non-null only between onViewCreated and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: FragmentWorkoutTitleBinding? = null

    // Reuse the workout scope if another workout screen already opened it
    private val workoutScope: Scope = getKoin().getScopeOrNull("WorkoutScopeId")
        ?: getKoin().createScope("WorkoutScopeId", named("WorkoutScope"))

    /**
     * Resolved at construction from the same scope WorkoutFragment uses. This fragment does not
     * close it.
     */
    private val workoutViewModel: WorkoutViewModel = workoutScope.get()

    private val requireBinding: FragmentWorkoutTitleBinding
        get() = binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references once the view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentWorkoutTitleBinding.bind(view)

        // Each branch passes a title, then the track colour, then the indicator colour. For
        // example, TimedRestState gives "Rest" with a yellow track and a blue indicator.
        // WaitingToStartState and NotStartedState share the "Start set" style.
        workoutViewModel.workoutState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is WorkoutState.TimedExerciseState -> applyTitleStyle(
                    "Exercise", requireContext().getColor(R.color.Green), requireContext().getColor(
                        R.color.White
                    )
                )

                is WorkoutState.RepsExerciseState -> applyTitleStyle(
                    "Exercise", requireContext().getColor(R.color.White), requireContext().getColor(
                        R.color.White
                    )
                )

                is WorkoutState.TimedRestState -> applyTitleStyle(
                    "Rest", requireContext().getColor(R.color.Yellow), requireContext().getColor(
                        R.color.Blue
                    )
                )

                is WorkoutState.WaitingToStartState, is WorkoutState.NotStartedState -> applyTitleStyle(
                    "Start set", requireContext().getColor(R.color.Green), requireContext().getColor(
                        R.color.White
                    )
                )

                is WorkoutState.PausedState -> applyTitleStyle(
                    "Pause", requireContext().getColor(R.color.Aqua), requireContext().getColor(R.color.Rose)
                )

                is WorkoutState.TrackingState -> applyTitleStyle(
                    "Processing", requireContext().getColor(R.color.Green), requireContext().getColor(
                        R.color.White
                    )
                )

                is WorkoutState.DoneState -> applyTitleStyle(
                    "Submit workout", requireContext().getColor(R.color.Green), requireContext().getColor(R.color.White)
                )
            }
        }

        // Progress is total minus elapsed, so the bar shows remaining time. For example, a total
        // of 60 with 15 elapsed gives progress 45 of max 60. Both values go through toInt, so any
        // fractional part is dropped.
        workoutViewModel.timerState.observe(viewLifecycleOwner) { timerState ->
            val progressLeftInt = timerState.timeElapsedSec.toInt()
            val totalTimeSec = timerState.totalTimeSec
            requireBinding.progressIndicator.setProgress(totalTimeSec.toInt() - progressLeftInt)
            requireBinding.progressIndicator.setMax(totalTimeSec.toInt())
        }

        workoutViewModel.subtitle.observe(viewLifecycleOwner) {
            requireBinding.subtitleText.setText(it)
        }

        workoutViewModel.detail.observe(viewLifecycleOwner) {
            requireBinding.detailText.setText(it)
        }

        // A null circuit title hides the view completely instead of showing empty text.
        workoutViewModel.circuitTitle.observe(viewLifecycleOwner) { text ->
            if (text != null) {
                requireBinding.circuitTitleText.setText(text)
                requireBinding.circuitTitleText.setVisible()
            } else {
                requireBinding.circuitTitleText.setGone()
            }
        }

        // Placeholder title, overwritten by the first workoutState delivery.
        requireBinding.titleText.setText("Press start")
    }

    /**
     * Each argument is nullable, and a null one leaves that property as it is. Every caller in
     * this file passes all three as non-null.
     */
    private fun applyTitleStyle(
        setTitleText: String?,
        trackColor: Int?,
        indicatorColor: Int?,

        ) =
        with(requireBinding) {
            setTitleText?.let {
                titleText.setText(it)
            }

            trackColor?.let {
                progressIndicator.trackColor = it
            }

            indicatorColor?.let {
                // setIndicatorColor takes a vararg, so a one-element array gives the indicator a
                // single solid colour.
                progressIndicator.setIndicatorColor(*intArrayOf(it))
            }

        }
}
