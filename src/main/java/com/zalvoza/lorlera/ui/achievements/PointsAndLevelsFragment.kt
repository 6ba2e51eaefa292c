/*
 * Shows a static glossary screen: three terms, each with its definition, in a stats grid layout,
 * entered and left with shared-axis Z transitions. The view binding exists only between
 * onCreateView and onDestroyView. onViewCreated therefore does all the filling: it logs the screen
 * view, recolours the host window, sets the navigation icon and toolbar title, and writes the six
 * text fields.
 */
package com.zalvoza.lorlera.ui.achievements

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.ui.binding.StatsGridBinding
import app.ui.dialog.setNavigationIcon
import com.google.android.material.transition.MaterialSharedAxis
import com.zalvoza.lorlera.R
import org.koin.android.ext.android.inject

class PointsAndLevelsFragment : Fragment(R.layout.stats_grid) {

    /**
     * Non-null only from onCreateView to onDestroyView, and every binding!! below relies on being
     * inside that span.
     */
    private var binding: StatsGridBinding? = null
    private val analytics: AnalyticsTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enter goes forward and return goes backward on the Z axis. Both use the same large
        // motion duration, so opening and closing feel symmetric.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
            .apply { duration = resources.getInteger(R.integer.motion_duration_large).toLong() }
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
            .apply { duration = resources.getInteger(R.integer.motion_duration_large).toLong() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StatsGridBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding views that are already
        // destroyed while it waits on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.logScreenView("points_info_view", PointsAndLevelsFragment::class.simpleName!!)
        val window: Window = requireActivity().window
        // This paints the host activity's window, not this fragment's view. The colour therefore
        // covers the whole activity behind the content.
        window.setBackgroundDrawable(ColorDrawable(requireContext().getColor(R.color.white)))
        requireActivity().setNavigationIcon()
        // The safe call skips setting the title when the activity has no view with R.id.toolbar.
        requireActivity().findViewById<Toolbar>(R.id.toolbar)?.title = getString(R.string.terms)
        // Each term in statValue1–3 has its definition in the field three numbers higher: 1 with
        // 4, 2 with 5, 3 with 6.
        binding!!.statValue1.text = getString(R.string.points)
        binding!!.statValue4.text = getString(R.string.points_definition)
        binding!!.statValue2.text = getString(R.string.points_achieved)
        binding!!.statValue5.text = getString(R.string.points_achieved_definition)
        binding!!.statValue3.text = getString(R.string.level)
        binding!!.statValue6.text = getString(R.string.level_definition)
    }
}
