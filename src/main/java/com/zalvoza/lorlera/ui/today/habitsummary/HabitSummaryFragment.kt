/*
 * Shows the detail screen for one habit task and reacts to its loading state. onViewCreated binds
 * the layout, builds a HabitSummaryViewModel around the injected CoPilotRepository, asks it to
 * load the task whose id came in the navigation arguments, then collects its uiState while the
 * view is at least STARTED. Each state switches the error layout, the content group and the window
 * insets. On DONE with a task, it fills the layout, the user and coach tiles, the window
 * background and the toolbar. Every helper reads the shared binding field, which exists only
 * between onViewCreated and onDestroyView.
 */
package com.zalvoza.lorlera.ui.today.habitsummary

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import api.LoadState
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import app.home2.HomeViewModel
import app.ui.binding.FragmentHabitDetailBinding
import app.ui.binding.HabitTaskBinding
import app.ui.binding.HabitTaskTileBinding
import app.ui.dialog.setHabitToolbarTitle
import app.ui.dialog.applyViewInsets
import app.ui.dialog.getConnectionErrorMessage
import app.ui.dialog.getDefaultErrorMessage
import app.ui.dialog.getHabitTypeBackgroundColor
import app.ui.dialog.getThemeColor
import app.ui.dialog.removeViewInsets
import app.ui.dialog.setGone
import app.ui.dialog.setInvisible
import app.ui.dialog.setNavigationIcon
import app.ui.dialog.setVisible
import app.time.DateFormatter
import com.google.android.material.appbar.MaterialToolbar
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.habits.HabitTask
import com.zalvoza.core.data.model.user.Trainer
import com.zalvoza.core.data.model.user.User
import habit.summary.HabitSummaryFragmentArgs as HabitSummaryArgs
import habit.summary.HabitSummaryViewModel
import habit.summary.HabitSummaryViewModelFactory
import java.time.ZoneId
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import com.google.android.material.transition.MaterialFadeThrough as FadeThroughTransition
import com.google.android.material.transition.MaterialSharedAxis as SlideEdgeTransition
import transition.slide.SlideTransition

class HabitSummaryFragment : Fragment(R.layout.fragment_habit_detail) {

    /**
     * Non-null only between onViewCreated and onDestroyView; the helpers dereference it with !!,
     * so calling them outside that window throws.
     */
    private var binding: FragmentHabitDetailBinding? = null
    private val profileViewModel: CoPilotRepository by inject()
    private val analytics: AnalyticsTracker by inject()
    private val habitRepository: HomeViewModel by inject()
    /**
     * Assigned in onViewCreated before loadTask and the uiState collection; reading it before then
     * throws.
     */
    private lateinit var habitSummaryViewModel: HabitSummaryViewModel
    /**
     * Read from the fragment arguments on first access; its habitTaskId selects which task
     * loadTask fetches.
     */
    private val args: HabitSummaryArgs by navArgs()

    /**
     * Hides the coach tile when notesCoach is null, empty or only whitespace. It then observes
     * trainerState with the view lifecycle owner, so the observer is dropped when the view is
     * destroyed.
     */
    private fun bindCoachTile(habitTask: HabitTask) {
        val coachTileBinding = binding!!.coachHabitTile
        coachTileBinding.setTask(habitTask)

        if (habitTask.notesCoach.isNullOrBlank()) {
            coachTileBinding.root.setGone()
        } else {
            coachTileBinding.root.setVisible()
        }

        habitRepository.trainerState.observe(viewLifecycleOwner) { trainer: Trainer? ->
            applyTrainerHeadshot(coachTileBinding, trainer)
        }
    }

    /**
     * Passes the trainer's headshot URL to setTitle, or null when no trainer has been emitted.
     */
    private fun applyTrainerHeadshot(coachTileBinding: HabitTaskBinding, trainer: Trainer?) {
        coachTileBinding.setTitle(trainer?.headshotUrl)
    }

    private fun bindUserTile(habitTask: HabitTask) {
        val userTileBinding = binding!!.userHabitTile
        userTileBinding.setHabitTask(habitTask)


        val completionDateText = userTileBinding.completionDateText

        // A completed task shows its completion date with a tinted check icon; any other task
        // shows its due date with a due-date icon.
        if (habitTask.dateCompleted != null) {
            completionDateText.text =
                String.format(
                    getString(R.string.completed_on_date),
                    DateFormatter.formatDate(
                        habitTask.dateCompleted!!,
                        requireContext()
                    )
                )
            // getDrawable returns null if the resource cannot be loaded; apply is then skipped and
            // null is passed on, leaving the text without a start drawable.
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_check)?.apply {
                setTint(requireContext().getColor(R.color.secondary_color))
            }.let {
                completionDateText.setCompoundDrawablesWithIntrinsicBounds(
                    it,
                    null,
                    null,
                    null
                )
            }
        } else {
            // The task's local date is turned into an instant at midnight in the device's default
            // time zone before formatting.
            completionDateText.text =
                String.format(
                    getString(R.string.due_on_date),
                    DateFormatter.formatDate(
                        habitTask.date.atStartOfDay(ZoneId.systemDefault()).toInstant(),
                        requireContext()
                    )
                )

            completionDateText.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_due_date),
                null,
                null,
                null
            )
        }

        // card2 is removed from the layout, but the divider is only made invisible, so it still
        // takes up its space.
        if (habitTask.notesClient.isNullOrBlank()) {
            userTileBinding.card2.setGone()
            userTileBinding.divider.setInvisible()
        } else {
            userTileBinding.card2.setVisible()
            userTileBinding.divider.setVisible()
        }

        // The step list is shown only when datesStepsCompleted has at least one entry.
        if (!habitTask.datesStepsCompleted.isNullOrEmpty()) {
            userTileBinding.habitStepList.setVisible()
        } else {
            userTileBinding.habitStepList.setGone()
        }

        habitRepository.userState.observe(viewLifecycleOwner) { user: User? ->
            applyUserHeadshot(userTileBinding, user)
        }
    }

    private fun applyUserHeadshot(userTileBinding: HabitTaskTileBinding, user: User?) {
        userTileBinding.setText(user?.headShotUrl)
    }

    /**
     * Sets the window background to the color for the task's type, so the area behind the fragment
     * matches the habit. It also titles the toolbar found in the activity's layout by
     * R.id.toolbar; the !! throws if the activity has no such view.
     */
    private fun applyHabitTheme(habitTask: HabitTask) {
        requireActivity().window.setBackgroundDrawable(
            ColorDrawable(
                getHabitTypeBackgroundColor(
                    requireContext(),
                    habitTask.type
                )
            )
        )

        (activity?.findViewById<MaterialToolbar>(R.id.toolbar))!!.setHabitToolbarTitle(
            habitTask
        )
    }

    /**
     * Enter, exit and reenter transitions are set here, before the view exists, and all use
     * motion_duration_large.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setEnterTransition(
            SlideTransition().apply {
                duration =
                    resources.getInteger(R.integer.motion_duration_large).toLong()
                startDelay = 0
                interpolator = DecelerateInterpolator()
                // The same value 2 is passed as the axis to the shared-axis exit and reenter
                // transitions below.
                slideEdge = 2
                slideColor = requireContext().getThemeColor(R.attr.colorSurfaceContainerHigh)
            }
        )

        setExitTransition(
            SlideEdgeTransition(2, true).apply {
                duration = resources.getInteger(R.integer.motion_duration_large).toLong()
            }
        )

        setReenterTransition(
            SlideEdgeTransition(2, false).apply {
                duration = resources.getInteger(R.integer.motion_duration_large).toLong()
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Insets removed during loading are restored before the binding is cleared, so leaving
        // mid-load does not leave the activity without them.
        activity?.applyViewInsets()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentHabitDetailBinding.bind(view)

        analytics.logScreenView("habit_summary_fragment", HabitSummaryFragment::class.simpleName!!)

        // The provider is scoped to this fragment, so the same view model outlives a recreated
        // view, but loadTask still runs on each onViewCreated.
        habitSummaryViewModel = ViewModelProvider(
            this,
            HabitSummaryViewModelFactory(
                profileViewModel
            )
        )[HabitSummaryViewModel::class.java]

        habitSummaryViewModel.loadTask(args.habitTaskId)

        // The action button stays hidden on this screen whatever the load state.
        binding!!.iDidItButton.setGone()

        requireActivity().setNavigationIcon()

        // Collection restarts on each STARTED and stops on STOPPED; the view lifecycle scope
        // cancels it for good when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                habitSummaryViewModel.uiState.collect {
                    try {
                        when (it.state) {
                            // Both the error layout and the content are hidden, and the group
                            // stays invisible rather than gone, so it keeps its size.
                            LoadState.LOADING, LoadState.EMPTY -> {
                                activity?.removeViewInsets()

                                binding!!.errorLayout.root.setGone()
                                binding!!.group.setInvisible()
                            }

                            // A data error shows the connection message; the other and network
                            // errors below share the default message.
                            LoadState.DATA_ERROR -> {
                                activity?.applyViewInsets()

                                binding!!.setText(requireContext().getConnectionErrorMessage())

                                binding!!.errorLayout.root.setVisible()
                                binding!!.group.setInvisible()
                            }

                            LoadState.OTHER_ERROR, LoadState.NETWORK_ERROR -> {
                                activity?.applyViewInsets()

                                binding!!.setText(requireContext().getDefaultErrorMessage())

                                binding!!.errorLayout.root.setVisible()
                                binding!!.group.setInvisible()
                            }

                            // The group becomes visible before the task is checked, so a DONE
                            // state with a null task shows the content without rebinding it.
                            LoadState.DONE -> {
                                binding!!.group.setVisible()

                                activity?.applyViewInsets()

                                binding!!.errorLayout.root.setGone()

                                // The main layout is bound first, then both tiles, then the window
                                // background and toolbar.
                                it.task?.let { habitTask ->
                                    binding!!.setHabitTask(habitTask)

                                    bindUserTile(habitTask)
                                    bindCoachTile(habitTask)
                                    applyHabitTheme(habitTask)
                                }
                            }
                        }
                    } catch (_: CancellationException) {
                    }
                }
            }
        }


        // Set here rather than in onCreate because its target is the root view, which requireView
        // returns only once the view exists.
        setReturnTransition(
            FadeThroughTransition().apply {
                duration =
                    resources.getInteger(R.integer.motion_duration_large).toLong()
                addTarget(requireView())
            }
        )
    }
}
