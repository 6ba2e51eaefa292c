/*
 * Hosts a collapsible feedback panel where a toggle group picks which child form is shown: bug
 * report or feature request. Each check of a toggle button logs an analytics event and swaps the
 * matching form into the child container through replaceChildFragment. The bug report toggle and
 * form are set up as the default when the view is created. Tapping the card header hides or shows
 * the toggles and the form container together and rotates the icon to match.
 */
package com.zalvoza.lorlera.ui.workout.postworkout

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.zalvoza.lorlera.R
import app.ui.binding.ToggleButtonPanelBinding
import org.koin.android.ext.android.inject
import app.analytics.AnalyticsTracker
import app.ui.dialog.setGone
import app.ui.dialog.setOnSafeClickListener
import app.ui.dialog.setVisible
import app.workout4.BugReportFragment
import app.workout4.FeatureRequestFragment

class AppFeedbackFragment : Fragment(R.layout.toggle_button_panel) {

    private val analytics by inject<AnalyticsTracker>()

    /**
     * Holds the view binding only between onViewCreated and onDestroyView; the binding getter
     * throws if it is read outside that window.
     */
    private var _binding: ToggleButtonPanelBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Handle Toggle Group
        _binding = ToggleButtonPanelBinding.bind(view)
        binding.toggleButtons.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    R.id.featureRequest -> {
                        analytics.logEvent(
                            "post_workout_feature_request_tapped",
                            null
                        )
                        replaceChildFragment(
                            FeatureRequestFragment()
                        )
                    }
                    else -> {
                        analytics.logEvent(
                            "post_workout_bug_report_tapped",
                            null
                        )
                        replaceChildFragment(
                            BugReportFragment()
                        )
                    }
                }
            }
        }

        // Set default
        binding.toggleButtons.check(R.id.bugReport)
        replaceChildFragment(
            BugReportFragment()
        )

        binding.feedbackCardView.setOnSafeClickListener {
            // The panel keeps no separate open or closed flag: toggle visibility is the state, so
            // the toggles and container must always be hidden or shown together.
            val toggleGroupVisible = binding.toggleButtons.visibility == View.VISIBLE
            if (toggleGroupVisible) {
                binding.toggleButtons.setGone()
                binding.feedbackFragmentContainer.setGone()
                binding.iconView.animate().rotation(180f).start()
            } else {
                binding.toggleButtons.setVisible()
                binding.feedbackFragmentContainer.setVisible()
                binding.iconView.animate().rotation(0f).start()
            }
        }

    }

    /**
     * Uses the child fragment manager, so the form lives inside this fragment and goes away with
     * it. The transaction is not added to the back stack, so Back does not step through earlier
     * tab choices; the four animations cover enter, exit, pop enter and pop exit.
     */
    private fun replaceChildFragment(fragment: Fragment) {
        childFragmentManager.commit {
            setReorderingAllowed(true)
            setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out
            )
            replace(R.id.fragmentContainer, fragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
