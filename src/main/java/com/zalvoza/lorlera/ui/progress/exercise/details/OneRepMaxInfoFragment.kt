/*
 * Shows a static info screen. When the view is created it logs a screen view, paints the host
 * window's background, sets the activity toolbar's navigation icon and title, and fills six grid
 * text views from string resources. The last text view opens a web page through an ACTION_VIEW
 * intent when tapped. The view binding only exists between onCreateView and onDestroyView, so
 * every binding access must happen inside that span.
 */
package com.zalvoza.lorlera.ui.progress.exercise.details

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.zalvoza.lorlera.R
import app.ui.binding.StatsGridBinding
import app.ui.dialog.setNavigationIcon
import org.koin.android.ext.android.inject
import app.analytics.AnalyticsTracker
import com.google.android.material.transition.MaterialSharedAxis as AxisTransition

class OneRepMaxInfoFragment : Fragment(2131558804) {
    private val analytics: AnalyticsTracker by inject()
    private var _binding: StatsGridBinding? = null
    /**
     * Non-null accessor that throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * This changes the activity's window, not this fragment's view, and nothing in this fragment
     * restores the previous background.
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
        // Clearing the reference lets the view tree be collected while the fragment instance may
        // still be kept on the back stack.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The screen class is the fragment's simple name, which is non-null for a named class.
        analytics.logScreenView("points_info_view",
            OneRepMaxInfoFragment::class.simpleName!!)
        applyWindowBackground()
        setNavigationIcon(requireActivity())
        // The toolbar belongs to the host activity, so this relies on the activity layout holding
        // a Toolbar with this id.
        requireActivity().findViewById<Toolbar>(R.id.toolbar)
            .setTitle(getString(2132018138))

        binding.statValue1.text = getString(2132018595)
        binding.statValue4.text = getString(2132018594)
        binding.statValue2.text = getString(2132018599)
        binding.statValue5.text = getString(2132018598)
        binding.statValue3.text = getString(2132018145)
        binding.statValue6.text = getString(2132018144)
        // Only this cell reacts to taps. ACTION_VIEW gives the URI to whichever installed app
        // handles it.
        binding.statValue6.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, "https://go.example/orm".toUri())
            startActivity(browserIntent)
        }
    }

}
