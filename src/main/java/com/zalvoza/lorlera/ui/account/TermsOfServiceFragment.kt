/*
 * Sets the toolbar title and loads the fixed terms page in a web view with JavaScript enabled,
 * logging a screen view along the way.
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
import org.koin.android.ext.android.inject

class TermsOfServiceFragment : Fragment(R.layout.webview_container) {
    private val analytics: AnalyticsTracker by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = WebViewBinding.bind(view)
        val title = resources.getString(R.string.main_menu__terms_of_service)
        analytics.logScreenView(
            "terms_of_service_fragment",
            TermsOfServiceFragment::class.simpleName!!
        )
        // The host activity must contain this toolbar, because the non-null assertion throws
        // otherwise.
        activity?.findViewById<Toolbar>(R.id.toolbar)!!.title = title
        // With a plain WebViewClient, links open inside this web view instead of being handed to
        // another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl("https://fitness-app.example/terms-and-conditions")
    }
}
