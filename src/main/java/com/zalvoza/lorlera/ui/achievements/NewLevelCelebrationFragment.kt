/*
 * Shows a celebration screen for a newly reached level. It binds the level from navigation
 * arguments, tints both the root view and the activity window with the level's tier gradient, and
 * formats a header from task and day counts. The back button is blocked, so the only way forward
 * is the next button. That button calls advance on a view model shared across the new-level
 * navigation graph. When that view model emits a dismiss event, the fragment pops itself off the
 * back stack.
 */
package com.zalvoza.lorlera.ui.achievements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.analytics.AnalyticsTracker
import com.zalvoza.lorlera.R
import app.ui.binding.LevelLogBinding
import app.ui.dialog.createHabitGradient
import app.ui.dialog.setVisible
import com.zalvoza.core.data.model.EventObserver
import org.koin.android.ext.android.inject
import levels.LevelDetailsArgs
import levels.NewLevelCelebrationViewModel

/**
 * Fragment that shows that the user has achieved a new level.
 */
class NewLevelCelebrationFragment : Fragment(R.layout.fragment_level_log) {

    private val analytics: AnalyticsTracker by inject()
    private var _binding: LevelLogBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the new-level navigation graph, so every destination in that graph shares this one
     * instance and its state.
     */
    private val viewModel by navGraphViewModels<NewLevelCelebrationViewModel>(
        R.id.new_level_celebration_navigation
    )
    private val args: LevelDetailsArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = (androidx.transition.Slide().apply {
            duration = resources.getInteger(R.integer.transition_duration).toLong()
        })
        // Registered against the fragment's lifecycle, so back is swallowed while this fragment is
        // at least started and released once it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back presses are consumed without doing anything.
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LevelLogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tag = NewLevelCelebrationFragment::class.simpleName!!
        analytics.logScreenView("level_details_view", tag)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setLevel(args.level)
        // Tints the root view here and the window below with the same tier gradient; the window
        // tint stays after this fragment leaves.
        binding.root.background = requireContext().createHabitGradient(args.level.tier())
        binding.nextButton.setVisible()
        // The button does not navigate by itself; leaving the screen depends on the dismiss event
        // the view model emits.
        binding.nextButton.setOnClickListener { viewModel.advance() }
        binding.headerView.valueText.text = String.format(
            getString(R.string.log_value_format),
            args.level.metrics?.numHabitTasksCompleted,
            args.level.metrics?.numHabitDaysCompleted
        )
        // Observed with the view's lifecycle; each dismiss event pops this destination, which is
        // the only exit since back presses are consumed.
        viewModel.dismissEvents().observe(
            viewLifecycleOwner,
            EventObserver {
                findNavController().popBackStack()
            }
        )
        applyTierBackground(args.level.tier())
    }

    private fun applyTierBackground(tier: Int) {
        requireActivity().window.setBackgroundDrawable(
            requireContext().createHabitGradient(tier)
        )
    }
}
