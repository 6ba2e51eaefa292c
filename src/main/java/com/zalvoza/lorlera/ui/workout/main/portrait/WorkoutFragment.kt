/*
 * Runs the portrait workout screen: it binds the layout, logs a screen view and device memory
 * figures, then wires two toggles and three buttons. The exercise-list toggle goes through the
 * workout view model. It sends an action, and the view model's dismissEvent then adds or removes
 * the list child in content_frame. The detailed-info toggle adds and removes its child panel
 * directly. The view model comes from the Koin scope "WorkoutScopeId", which WorkoutTitleFragment
 * also opens. The orientation button swaps this fragment for the landscape one in the parent's
 * workout_container.
 */
package com.zalvoza.lorlera.ui.workout.main.portrait

import app.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import com.zalvoza.lorlera.NavGraphDirections
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.app.CoPilotApplication
import com.zalvoza.lorlera.ui.workout.main.landscape.WorkoutFragment as LandscapeWorkoutFragment
import com.zalvoza.core.data.model.EventObserver
import databinding.FragmentWorkoutBinding
import app.workout3.WorkoutAction
import app.workout.exercise.ExerciseDetailedInfoFragment
import app.workout.exercise.ExerciseListFragment
import app.ui.dialog.hideSystemBars as hideSystemUi
import app.ui.dialog.navigateToDirections
import app.ui.dialog.setOnSafeClickListener as setThrottledClickListener
import app.ui.dialog.showSystemBars as showSystemUi
import logging.AppLogger
import app.helpers.MemoryMonitor
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.home2.HomeViewModel as UserViewModel
import app.workout2.WorkoutViewModel

class WorkoutFragment : Fragment(R.layout.fragment_workout) {

    private val analyticsTracker: AnalyticsTracker by inject()
    private val memoryMonitor: MemoryMonitor by inject()
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: FragmentWorkoutBinding? = null

    /**
     * These are filled from the latest userWithTrainer emission. The trainer strings stay empty
     * until a trainer arrives.
     */
    private var userId: String? = null
    private var trainerId: String = ""
    private var trainerFirstName: String = ""
    private var trainerHeadshotUrl: String? = null
    private val userViewModel: UserViewModel by inject()

    // Reuse the workout scope if another workout screen already opened it
    private val workoutScope: Scope = getKoin().getScopeOrNull("WorkoutScopeId")
        ?: getKoin().createScope("WorkoutScopeId", named("WorkoutScope"))

    /**
     * Resolved eagerly while the fragment is constructed, not lazily. This fragment never closes
     * the scope, so the scope outlives it.
     */
    private val workoutViewModel: WorkoutViewModel = workoutScope.get()

    private val analytics: AnalyticsTracker
        get() = analyticsTracker

    /**
     * Throws if read before onViewCreated or after onDestroyView. The bind methods read it once at
     * setup and capture that binding.
     */
    private val requireBinding: FragmentWorkoutBinding
        get() = binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view is not held while the fragment instance
        // lives on.
        binding = null
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onPause() {
        // Re-locks portrait and shows the system bars whenever this screen stops being resumed.
        // This undoes the hiding done in onResume.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        requireActivity().showSystemUi()
        super.onPause()

    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onResume() {
        super.onResume()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        // Hides the bars on every resume, not only the first, so returning from chat or settings
        // restores full screen.
        requireActivity().hideSystemUi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run first, because every bind call below reads requireBinding.
        binding = FragmentWorkoutBinding.bind(view)
        analytics.logScreenView("workout_fragment", WorkoutFragment::class.simpleName!!)

        // Each line calls memoryInfo() separately to log one field.
        AppLogger.log("totalMem: ${memoryMonitor.memoryInfo().totalMem}")
        AppLogger.log("lowMemory: ${memoryMonitor.memoryInfo().lowMemory}")
        AppLogger.log("threshold: ${memoryMonitor.memoryInfo().threshold}")
        AppLogger.log("availMem: ${memoryMonitor.memoryInfo().availMem}")

        observeUser()
        bindWorkoutToggle()
        bindDetailedInfoToggle()
        bindChatButton()
        bindSettingsButton()
        bindOrientationButton()


    }

    private fun hideExerciseList() {
        // Removes the tagged list if it is attached. With none attached, the commit is an empty
        // transaction.
        val existing = childFragmentManager.findFragmentByTag("ExerciseListFragment")
        childFragmentManager.commit {
            setReorderingAllowed(true)
            existing?.let { remove(it) }
        }
    }

    private fun bindChatButton() = with(requireBinding) {
        // Freemium users go to chat onboarding; all others go straight to chat.
        chatButton.setThrottledClickListener {
            chatHint.hide()
            analytics.logEvent("workout_coach_chat_tapped", null)
            if (!CoPilotApplication.isFreemiumUser()) {
                findNavController().navigateToDirections(
                    NavGraphDirections.actionToChat()
                )
            } else {
                findNavController().navigateToDirections(
                    NavGraphDirections.actionToChatOnboarding()
                )

            }
        }
    }

    private fun bindDetailedInfoToggle() {
        // A check adds a new instance only when none is attached under the tag, so a restored
        // checked state does not stack a second panel.
        requireBinding.detailedInfoToggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (childFragmentManager.findFragmentByTag("ExerciseDetailedInfoFragment") == null) childFragmentManager.commit {
                    setReorderingAllowed(true)
                    add(R.id.content_frame, ExerciseDetailedInfoFragment(), "ExerciseDetailedInfoFragment")
                }
            } else {
                // Unchecking removes the panel only if one is attached under the tag.
                val existing = childFragmentManager.findFragmentByTag("ExerciseDetailedInfoFragment")
                childFragmentManager.commit {
                    setReorderingAllowed(true)
                    existing?.let { remove(it) }
                }
            }
        }
    }


    private fun bindWorkoutToggle() {
        // The toggle never touches fragments itself. It only tells the view model, whose reply
        // comes back through dismissEvent below.
        requireBinding.exerciseListToggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                workoutViewModel.dispatchAction(WorkoutAction.ShowExerciseList(true))
            } else {
                workoutViewModel.dispatchAction(WorkoutAction.ShowExerciseList(false))

            }
        }

        // true shows the list and false hides it. Observing with viewLifecycleOwner stops delivery
        // once the view is destroyed.
        workoutViewModel.dismissEvent.observe(viewLifecycleOwner, EventObserver { show ->
            if (show) showExerciseList() else hideExerciseList()
        })
    }

    private fun bindSettingsButton() = with(requireBinding) {
        // Passes 1000 as the throttle interval instead of the listener's default.
        settingsButton.setThrottledClickListener(1000) {
            analytics.logEvent("workout_coach_chat_tapped", null)
            findNavController().navigateToDirections(
                NavGraphDirections.actionToWorkoutSettings()
            )

        }
    }

    private fun bindOrientationButton() = with(requireBinding) {
        orientationButton.setThrottledClickListener {
            analytics.logEvent("screen_rotation_tapped", null)
            // replace removes this fragment from the container, and no back-stack entry is added.
            // So Back does not return to the portrait screen, and this fragment's onPause and
            // onDestroyView run.
            parentFragmentManager.commit {
                setReorderingAllowed(true)
                replace(
                    R.id.workout_container,
                    LandscapeWorkoutFragment(),
                    "landscape.WorkoutFragment"
                )
            }
        }
    }

    private fun showExerciseList() {
        // The tag check keeps a repeated true event from stacking a second list.
        if (childFragmentManager.findFragmentByTag("ExerciseListFragment") == null) {
            childFragmentManager.commit {
                setReorderingAllowed(true)
                add(R.id.content_frame, ExerciseListFragment(), "ExerciseListFragment")
            }
        }
    }

    private fun observeUser() {
        // A null user or trainer leaves the earlier values unchanged. The first non-null user
        // enables the chat button, and the safe call on binding skips this if the view is gone.
        userViewModel.userWithTrainer.observe(viewLifecycleOwner) { (user, trainer) ->
            user?.let {
                userId = it.userId
                binding?.chatButton?.isEnabled = true
            }
            trainer?.let {
                trainerId = it.trainerId
                trainerFirstName = it.firstName
                trainerHeadshotUrl = it.headshotUrl
            }
        }
    }
}
