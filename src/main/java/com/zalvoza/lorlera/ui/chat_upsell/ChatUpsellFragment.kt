/*
 * Shows the profile layout with an upsell button whose link comes from a ChatUpsellViewModel. The
 * HomeViewModel, injected by Koin, supplies each user state to the upsell view model, and each
 * upsell URL it emits rebinds the button. Tapping the button opens the URL through an
 * activity-result launcher. When that activity returns, the fragment asks HomeViewModel to reload
 * the user.
 */
package com.zalvoza.lorlera.ui.chat_upsell

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import app.home2.HomeViewModel
import app.ui.binding.ProfileBinding
import app.ui.dialog.setOnSafeClickListener
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.user.User
import org.koin.android.ext.android.inject
import upsell.ChatUpsellViewModel
import upsell.SurveyItem

class ChatUpsellFragment :
    Fragment(R.layout.profile) {

    private val analytics: AnalyticsTracker by inject()
    private val settings: CoPilotRepository by inject()
    private val chatViewModel: HomeViewModel by inject()


    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED; registering later throws.
     */
    private val intentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onUpsellResult)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ProfileBinding.bind(view)

        analytics.logScreenView(
            screenName = "chat_upsell_fragment",
            screenClass = ChatUpsellFragment::class.simpleName!!
        )

        binding.setProfile(chatViewModel)
        // Lets the binding observe LiveData exposed by the bound HomeViewModel, tied to the view's
        // lifetime rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // Uses SurveyItem as the factory, passing it the repository, and is scoped to this
        // fragment, so the same instance survives configuration changes.
        val viewModel = ViewModelProvider(this, SurveyItem(settings)).get(ChatUpsellViewModel::class.java)
        chatViewModel.userState.observe(viewLifecycleOwner) {
            // Assumes userState never emits null; a null value throws NullPointerException here.
            submitUser(viewModel, it!!)
        }
        viewModel.getUpsellUrl().observe(viewLifecycleOwner) {
            // Each new URL replaces the button's click listener, so a tap opens the most recent
            // URL.
            bindUpsellButton(binding, it)
        }
    }

    private fun submitUser(
        viewModel: ChatUpsellViewModel,
        user: User,
    ) {
        viewModel.updateUser(user)
    }

    private fun bindUpsellButton(binding: ProfileBinding, url: String?) {
        binding.upsellButton.setOnSafeClickListener {
            openUpsellLink(url, it)
        }
    }

    private fun openUpsellLink(url: String?, target: View) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intentLauncher.launch(intent)
    }

    // Reload the user once the upsell link returns
    private fun onUpsellResult(activityResult: ActivityResult) {
        // Runs for any result code, including a cancelled one, because the ActivityResult is never
        // inspected.
        chatViewModel.reloadUser()

    }
}
