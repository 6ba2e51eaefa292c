/*
 * Runs the invite friends screen. It keeps the latest user id and referral code from the injected
 * user state, and its share and copy-link buttons pass them to the view model. The view model
 * answers through two event streams whose payloads carry share text and a referral id. The
 * fragment then records a referral_sent event and either copies the text with a toast or opens the
 * system share chooser. The view binding is held only between onViewCreated and onDestroyView.
 */
package com.zalvoza.lorlera.ui.invitefriends

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ButtonPanelBinding
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.analytics.ReferralSentEventContent
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as AppRepository
import app.home2.HomeViewModel
import app.ui.dialog.copyToClipboard
import app.ui.dialog.setOnSafeClickListener
import app.ui.dialog.showToast
import viewmodel.InviteFriendsViewModel
import viewmodel.InviteFriendsViewModelFactory
import com.google.android.material.transition.MaterialSharedAxis
import org.koin.android.ext.android.inject
import java.util.UUID

class InviteFriendsFragment : Fragment(R.layout.fragment_referrals_v2) {

    private val repository: AppRepository by inject()
    private val analytics: AnalyticsTracker by inject()
    /**
     * Source of the user state stream that supplies userId and referralCode.
     */
    private val userRepository: HomeViewModel by inject()

    private var binding: ButtonPanelBinding? = null
    /**
     * Non-null view of binding that throws if read after onDestroyView clears the field, so use it
     * only while the view exists.
     */
    private val _binding get() = binding!!
    private lateinit var inviteFriendsViewModel: InviteFriendsViewModel

    /**
     * Both start empty, so a click before the first user state arrives sends empty strings to the
     * view model.
     */
    private var referralCode = ""
    private var userId = ""

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment itself stays
        // alive, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ButtonPanelBinding.bind(view)

        analytics.logScreenView(
            "invite_friends_fragment",
            InviteFriendsFragment::class.simpleName!!
        )

        enterTransition = MaterialSharedAxis(2, true).apply {
            setDuration(resources.getInteger(R.integer.slide_speed).toLong())
        }

        exitTransition = MaterialSharedAxis(2, false).apply {
            setDuration(resources.getInteger(R.integer.slide_speed).toLong())
        }

        inviteFriendsViewModel = ViewModelProvider(
            this, InviteFriendsViewModelFactory(repository)
        ).get(InviteFriendsViewModel::class.java)

        // Observed with the view lifecycle, so updates stop when the view is destroyed. A null
        // referralCode keeps the last known code, while userId is overwritten on every update.
        userRepository.getUserState().observe(viewLifecycleOwner) { user ->
            user.referralCode?.let { referralCode = it }
            userId = user.userId
        }

        _binding.shareButton.setOnSafeClickListener {
            onShareClicked()
        }

        _binding.copyLinkButton.setOnSafeClickListener {
            onCopyLinkClicked()
        }

        // Acts only on a non-null payload. It records the view model's referral id first, then
        // copies the share text and confirms with a toast.
        inviteFriendsViewModel.copyLinkEvent().observe(viewLifecycleOwner) { event ->
            val payload = event?.getContentIfNotHandled()
            if (payload != null) {
                analytics.recordEvent(
                    eventType = "referral_sent",
                    data = ReferralSentEventContent(payload.referralId)
                )
                copyToClipboard(requireContext(), text = payload.shareText)
                showToast(requireContext(), "Link copied")
            }
        }

        // Same handling as the copy path, except the text goes to the share chooser instead of the
        // clipboard.
        inviteFriendsViewModel.shareEvent().observe(viewLifecycleOwner) { event ->
            val payload = event?.getContentIfNotHandled()
            if (payload != null) {
                analytics.recordEvent(
                    eventType = "referral_sent",
                    data = ReferralSentEventContent(payload.referralId)
                )
                shareReferralLink(shareText = payload.shareText)
            }
        }
    }

    /**
     * Both click handlers log which option was picked, then pass the current userId and
     * referralCode. Results come back through the event observers set up in onViewCreated.
     */
    private fun onShareClicked() {
        analytics.logEvent("referral_share_sheet_selected", null)
        inviteFriendsViewModel.shareLink(userId, referralCode)
    }

    private fun onCopyLinkClicked() {
        analytics.logEvent("referral_copy_link_selected", null)
        inviteFriendsViewModel.copyLink(userId, referralCode)
    }

    private fun shareReferralLink(shareText: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareText)
            type = "text/plain"
        }

        // The chooser lets the user pick the target app each time; the null argument means the
        // chooser has no title.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)

        // This records a second referral_sent event with a fresh random UUID as its id. It is
        // separate from the one the share observer records with the view model's referral id.
        analytics.recordEvent(
            eventType = "referral_sent",
            data = ReferralSentEventContent(UUID.randomUUID().toString())
        )
    }
}
