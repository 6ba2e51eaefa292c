/*
 * Opens a web page for changing coach, built from the current user's id. onStart asks the shared
 * HomeViewModel to reload the user, and each userState emission reloads the page. As a result,
 * every start can reload the page once the new user arrives.
 */
package com.zalvoza.lorlera.ui.account

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.ui.binding.WebViewBinding
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.user.User
import app.home2.HomeViewModel
import org.koin.android.ext.android.inject

class ChangeCoachFragment : Fragment(R.layout.web_view) {

    private val tracker: AnalyticsTracker by inject()
    private val coachViewModel: HomeViewModel by inject()
    /**
     * Holds the id from the most recent user emission. It is read only to build the page URL.
     */
    private var userId: String? = null

    private fun loadCoachPage(binding: WebViewBinding, user: User) {
        userId = user.userId
        binding.webView.apply {
            webViewClient = WebViewClient()
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                defaultTextEncodingName = "utf-8"
                loadWithOverviewMode = true
                useWideViewPort = true
            }
            // The user id goes into the query string as is. A null id would appear in the URL as
            // the text "null".
            loadUrl("https://account.fitmentor.example/change-coach?user_id=$userId")
        }
    }

    override fun onStart() {
        super.onStart()
        coachViewModel.reloadUser()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = WebViewBinding.bind(view)
        tracker.logScreenView("change_coach_fragment", ChangeCoachFragment::class.simpleName!!)
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        // The double-bang throws if the hosting activity has no view with the toolbar id.
        toolbar!!.title = resources.getString(R.string.change_coach)
        coachViewModel
                .userState
                .observe(viewLifecycleOwner) { loadCoachPage(binding, it) }
    }
}
