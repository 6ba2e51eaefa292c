/*
 * Shows a portal web page inside the fragment's WebView. The user from the injected HomeViewModel
 * is fed into a CustomerPortalViewModel, whose portalUrl triggers the page load and whose
 * loadingState switches the header and the activity's window insets. binding exists only between
 * onViewCreated and onDestroyView, and every use goes through binding?, so a callback that arrives
 * with no view does nothing.
 */
package com.zalvoza.lorlera.ui.account

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import api.LoadState
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import app.billing.CustomerPortalViewModel
import billing.CustomerPortalViewModelFactory
import app.home2.HomeViewModel
import app.ui.binding.WebViewBinding
import app.ui.dialog.applyViewInsets
import app.ui.dialog.getDefaultErrorMessage
import app.ui.dialog.removeViewInsets
import app.ui.dialog.setGone
import app.ui.dialog.setVisible
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.user.User
import org.koin.android.ext.android.inject

class TipCoachFragment : Fragment(R.layout.fragment_web_view_app_lite) {

    /**
     * Cleared in onDestroyView so the fragment does not hold views after they are destroyed.
     */
    private var binding: WebViewBinding? = null

    private val analytics: AnalyticsTracker by inject()
    private val userStore: HomeViewModel by inject()
    private val repository: CoPilotRepository by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = WebViewBinding.bind(view)
        analytics.logScreenView(
            screenName = "tip_fragment",
            screenClass = TipCoachFragment::class.simpleName!!
        )

        val factory = CustomerPortalViewModelFactory(repository)
        // Scoped to this fragment, so the same view model is returned when the view is recreated
        // while the fragment lives.
        val vm = ViewModelProvider(this,factory)[CustomerPortalViewModel::class.java]

        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again on each onViewCreated.
        userStore.userState.observe(viewLifecycleOwner) { user: User? ->
            vm.updateUser(user!!)
        }
        vm.portalUrl.observe(viewLifecycleOwner) { url: String? ->
            loadTipCoachPage(url)
        }
        vm.loadingState.observe(viewLifecycleOwner) { state: LoadState? ->
            updateLoadingState(state)
        }

    }

    private fun loadTipCoachPage(baseUrl: String?) {
        // The path is appended to whatever arrives, e.g. a base of "B" gives "B/tip-coach".
        val tipCoachUrl = "$baseUrl/tip-coach"
        binding?.webView?.let { webView ->
            webView.webViewClient = WebViewClient()
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.setSupportZoom(true)
            webView.settings.builtInZoomControls = true
            // Pinch zoom stays on but the on-screen zoom buttons are hidden.
            webView.settings.displayZoomControls = false
            webView.settings.defaultTextEncodingName = "utf-8"
            // Together with useWideViewPort, pages are zoomed out to fit their full width on
            // screen.
            webView.settings.loadWithOverviewMode = true
            webView.settings.useWideViewPort = true
            webView.loadUrl(tipCoachUrl)
        }
    }

    // Errors show the header with a message; a null state is handled like any other non-loading state.
    private fun updateLoadingState(state: LoadState?) {
        when (state) {
            LoadState.DATA_ERROR, LoadState.OTHER_ERROR, LoadState.NETWORK_ERROR -> {
                activity?.let { applyViewInsets(it) }
                binding?.setUrl(getDefaultErrorMessage(requireContext()))
                binding?.header?.root?.let { setVisible(it) }
            }

            LoadState.LOADING -> {
                // Only LOADING removes the insets and hides the header; every other state, null
                // included, applies the insets again.
                activity?.let { removeViewInsets(it) }
                binding?.header?.root?.let { setGone(it) }
            }

            else -> {
                activity?.let { applyViewInsets(it) }
                binding?.header?.root?.let { setGone(it) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Applying the insets again here means that leaving during LOADING does not leave the
        // activity without them.
        activity?.let { applyViewInsets(it) }
        binding?.webView?.let { webView ->
            webView.setDownloadListener(null)
        }
        binding = null
    }

}
