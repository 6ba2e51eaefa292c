/*
 * Shows a static info screen. When the view is created it logs a screen view, paints the host
 * window's background, sets the activity toolbar's navigation icon and title, and fills six grid
 * text views from string resources. Shared-axis transitions are configured in onCreate so they are
 * in place before the fragment enters. Unlike OneRepMaxInfoFragment, none of the cells reacts to
 * taps.
 */
package com.zalvoza.lorlera.ui.progress.exercise.details

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zalvoza.lorlera.R
import app.ui.binding.StatsGridBinding
import app.ui.dialog.setNavigationIcon
import org.koin.android.ext.android.inject
import app.analytics.AnalyticsTracker
import com.google.android.material.transition.MaterialSharedAxis as AxisTransition

class VolumeInfoFragment : Fragment(2131558804) {

    private val analytics: AnalyticsTracker by inject()
    private var _binding: StatsGridBinding? = null
    /**
     * This throws outside the span from onCreateView to onDestroyView, so binding may only be
     * touched while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * This sets the whole activity window's background, and the color stays after this screen is
     * left.
     */
    private fun applyWindowBackground() {
        val window = requireActivity().window
        val screenBackground = requireContext().getColor(2131099805)
        window.setBackgroundDrawable(ColorDrawable(screenBackground))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // same axis transition, forward on enter and backward on exit
        enterTransition = AxisTransition(2, true).apply {
            duration = resources.getInteger(2131427402).toLong()
        }
        exitTransition = AxisTransition(2, false).apply {
            duration = resources.getInteger(2131427402).toLong()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = StatsGridBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree while the fragment may still be kept on the
        // back stack.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // This logs the same event name as OneRepMaxInfoFragment, so only the class name tells the
        // two screens apart.
        analytics.logScreenView("points_info_view",
            VolumeInfoFragment::class.simpleName!!)
        applyWindowBackground()
        setNavigationIcon(requireActivity())
        // This depends on the host activity layout containing a Toolbar with this id.
        requireActivity().findViewById<Toolbar>(R.id.toolbar)
            .setTitle(getString(2132018573))

        binding.statValue1.text = getString(2132018597)
        binding.statValue4.text = getString(2132018596)
        binding.statValue2.text = getString(2132018572)
        binding.statValue5.text = getString(2132018571)
        binding.statValue3.text = getString(2132018601)
        binding.statValue6.text = getString(2132018600)
    }

}
