/*
 * Shows the referral prompt as a Material alert dialog built around an inflated content layout,
 * and emits analytics events when it opens and when either button is pressed. Accepting navigates
 * to the invite friends screen and then dismisses; declining cancels. A view model is obtained
 * through a factory built from the injected repository, and the dialog's window is marked not
 * focusable before it is returned.
 */
package com.zalvoza.lorlera.ui.invitefriends

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.binding.ContentBinding
import com.zalvoza.lorlera.R
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as AppRepository
import app.ui.dialog.navigate
import viewmodel.InviteFriendsViewModel
import viewmodel.InviteFriendsViewModelFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.ext.android.inject

class InviteFriendsDialogFragment : DialogFragment(R.layout.content) {

    private val repository: AppRepository by inject()

    private val analytics: AnalyticsTracker by inject()

    private lateinit var viewModel: InviteFriendsViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The view model is scoped to this fragment's ViewModelProvider, so the same instance
        // comes back for as long as the fragment's store lives.
        viewModel = ViewModelProvider(
            this,
            InviteFriendsViewModelFactory(repository)
        ).get(InviteFriendsViewModel::class.java)
        analytics.recordEvent("referral_push_opened", null)
        val binding: ContentBinding =
            DataBindingUtil.inflate(requireActivity().layoutInflater, R.layout.content, null, false)
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AppDialogTheme)
        // Each button reports the choice through both logEvent and recordEvent before acting. The
        // positive button navigates and then dismisses. The negative button cancels, which the
        // dialog reports as a cancel rather than a plain dismiss.
        builder.setView(binding.root)
            .setPositiveButton(getString(R.string.referral_cta_positive)) { dialogInterface, _ ->
                analytics.logEvent("referral_cta_clicked", null)
                analytics.recordEvent("referral_cta_clicked", null)
                navigate(findNavController(), R.id.inviteFriendsFragment)
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.referral_cta_negative) { i, _ ->
                analytics.logEvent("referral_cta_dismissed", null)
                analytics.recordEvent("referral_cta_dismissed", null)
                i.cancel()
            }
        val dialog = builder.create()
        val window = dialog.window
        // The window is typed nullable, so the flag is set only when one exists.
        if (window != null) {
            // FLAG_NOT_FOCUSABLE keeps the dialog window from taking key input focus, so key
            // events go to the focusable window behind it.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }
        return dialog
    }

    companion object
}
