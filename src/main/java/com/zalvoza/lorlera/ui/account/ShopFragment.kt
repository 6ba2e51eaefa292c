/*
 * Loads a fixed remote shop page into a web view once the view exists, logging a screen view
 * first. The binding stays local to onViewCreated and no other state is held.
 */
package com.zalvoza.lorlera.ui.account

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.ui.binding.WebViewBinding
import com.zalvoza.lorlera.R
import org.koin.android.ext.android.inject

class ShopFragment : Fragment(R.layout.webview_container) {
    private val analytics: AnalyticsTracker by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = WebViewBinding.bind(view)
        analytics.logScreenView("shop_fragment", ShopFragment::class.simpleName!!)

        // Enable JavaScript and other settings as needed
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.defaultTextEncodingName = "utf-8"
        // Together with useWideViewPort, the page is laid out at its viewport width and then
        // zoomed out to fit the screen.
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true

        // Load the remote URL
        binding.webView.loadUrl("https://shop.fitness-app.example/")
    }
}
