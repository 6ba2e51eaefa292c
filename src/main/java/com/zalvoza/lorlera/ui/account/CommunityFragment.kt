/*
 * Shows three cards for social channels, each of which navigates to its own destination. The
 * destinations come from ButtonStyles.instance and are opened with the NavController. Opening the
 * screen is logged once, when the view is created.
 */
package com.zalvoza.lorlera.ui.account

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.ListRowBinding
import com.zalvoza.lorlera.R
import app.ui.dialog.navigateToDirections
import app.ui.dialog.setOnSafeClickListener
import org.koin.android.ext.android.inject

class CommunityFragment : Fragment(R.layout.list_row) {

    private val tracker: AnalyticsTracker by inject()

    /**
     * All three navigate methods differ only in which ButtonStyles direction they pass to
     * navigateToDirections.
     */
    private fun navigateToFacebook() {
        findNavController().navigateToDirections(ButtonStyles.instance.actionToFacebook())
    }

    private fun navigateToInstagram() {
        findNavController().navigateToDirections(ButtonStyles.instance.actionToInstagram())
    }

    private fun navigateToYoutube() {
        findNavController().navigateToDirections(ButtonStyles.instance.actionToYoutube())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ListRowBinding.bind(view)
        tracker.logScreenView("community_fragment", CommunityFragment::class.simpleName!!)
        // Each card is bound to exactly one navigation method, through setOnSafeClickListener.
        binding.facebookCard.setOnSafeClickListener { navigateToFacebook() }
        binding.instagramCard.setOnSafeClickListener { navigateToInstagram() }
        binding.youtubeCard.setOnSafeClickListener { navigateToYoutube() }
    }
}
