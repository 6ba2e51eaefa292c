/*
 * Shows the streak freeze screen in the shared action row layout, filling in its title, secondary
 * button text and primary button background, and turns on the system bars. The toolbar icon
 * navigates up in the navigation graph.
 */
package com.zalvoza.lorlera.ui.workout.postworkout

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalvoza.lorlera.R
import app.ui.binding.ActionRowBinding
import app.ui.dialog.showSystemBars as setupSystemBars

class StreakFreezeFragment : Fragment(R.layout.action_row) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the binding getter is only valid while
     * the view exists.
     */
    private var _binding: ActionRowBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = ActionRowBinding.bind(view)

        // The activity may be null here, in which case the system bar setup is skipped.
        activity?.setupSystemBars()

        binding.primaryButton.background = ContextCompat.getDrawable(requireContext(),
            R.drawable.shape_rounded_ripple)
        binding.titleView.text = getString(R.string.streak_freeze)
        binding.secondaryButton.text = getString(R.string.more_details_about_freeze)

        // Toolbar back navigation
        binding.iconView.setOnClickListener {
            findNavController().navigateUp()
        }
        
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
