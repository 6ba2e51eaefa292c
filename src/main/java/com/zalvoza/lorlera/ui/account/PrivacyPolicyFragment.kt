/*
 * Shows the privacy policy page in an in-app WebView and sets the host activity's toolbar title to
 * match.
 */
package com.zalvoza.lorlera.ui.account

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.ui.binding.WebViewBinding
import com.zalvoza.lorlera.R
import org.koin.android.ext.android.inject

class PrivacyPolicyFragment : Fragment(R.layout.main) {
    private val analytics: AnalyticsTracker by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = WebViewBinding.bind(view)
        analytics.logScreenView("privacy_policy_fragment", PrivacyPolicyFragment::class.simpleName!!)

        // The toolbar is looked up in the activity's layout, not the fragment's view. The !!
        // throws if the activity is gone or has no view with that id.
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbarTitle)
        toolbar!!.title = resources.getString(R.string.title_privacy)

        val webView = binding.webView
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.loadUrl("https://fitcoach.example/privacy-policy")
    }
}
