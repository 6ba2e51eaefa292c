package com.zalvoza.lorlera.ui.account

import app.analytics.CoPilotRepository as AccountRepository
import app.analytics.AnalyticsTracker
import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.WebViewClient
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import api.LoadState
import app.billing.BillingFragmentArgs
import app.billing.CustomerPortalViewModel
import billing.CustomerPortalViewModelFactory
import app.ui.binding.WebViewBinding
import com.zalvoza.lorlera.R
import app.ui.dialog.applyViewInsets
import app.ui.dialog.getDefaultErrorMessage
import app.ui.dialog.removeViewInsets
import app.ui.dialog.setGone
import app.ui.dialog.setVisible
import app.home2.HomeViewModel
import app.chat.media.MediaStoreHelper
import org.koin.android.ext.android.inject

/**
 * Shows a customer portal page in a WebView and saves receipts the page offers for download into
 * the public Downloads folder.
 */
class BillingFragment : Fragment(R.layout.web_view) {

    private val tracker: AnalyticsTracker by inject()
    private val coachViewModel: HomeViewModel by inject()
    private val settings: AccountRepository by inject()
    /**
     * Nullable because it is only valid between onViewCreated and onDestroyView; cleared there so
     * the view is not kept after it is destroyed.
     */
    private var binding: WebViewBinding? = null
    private val navArgs: BillingFragmentArgs by navArgs()

    /**
     * Only url is used; the other download listener arguments are accepted so the listener can
     * pass them straight through.
     */
    private fun startReceiptDownload(url: String, source: String, fileName: String, mimeType: String, contentLength: Long) {
        val context = requireContext()

        // Without write permission nothing is enqueued; the permission is requested instead and
        // the user has to tap the download again once it is granted.
        if(MediaStoreHelper.hasWriteStoragePermission(context)){
            val request = DownloadManager.Request(Uri.parse(url)).apply {
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // Every receipt goes to the same file name regardless of fileName, so repeated
                // downloads share one target name.
                setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        "fitmentor_receipt.pdf"
                )
            }
            // Uses the nullable context, so if the fragment has already detached the enqueue is
            // skipped rather than throwing.
            val manager = this.context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            manager?.enqueue(request)
        }
        else{
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1234455)
        }
    }

    /**
     * Insets are removed only while loading, so the page can use the full screen then; error and
     * finished states restore them. The header shows only on errors.
     */
    private fun updateViewState(loadingState: LoadState?) {
        when (loadingState) {
            LoadState.DATA_ERROR,
            LoadState.OTHER_ERROR,
            LoadState.NETWORK_ERROR ->
            {
                activity?.applyViewInsets()
                // On error the WebView shows the default error message in place of a page.
                binding?.setUrl(requireContext().getDefaultErrorMessage())
                binding?.header?.root?.setVisible()
            }

            LoadState.LOADING ->
            {
                activity?.removeViewInsets()
                binding?.header?.root?.setGone()
            }

            else ->
            {
                activity?.applyViewInsets()
                binding?.header?.root?.setGone()
            }
        }
    }

    private fun loadWebPage(url: String) {
        binding?.webView?.apply {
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
            loadUrl(url)
        }
    }

    /**
     * The download listener is cleared before the binding is dropped so the WebView no longer
     * calls back into this fragment, and insets are restored for whichever screen comes next.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.applyViewInsets()
        binding?.webView?.setDownloadListener(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = WebViewBinding.bind(view)
        tracker.logScreenView("billing_fragment", BillingFragment::class.simpleName!!)
        val billingViewModel = ViewModelProvider(this, CustomerPortalViewModelFactory(settings))
                .get(CustomerPortalViewModel::class.java)

        coachViewModel
                .userState
                .observe(viewLifecycleOwner) { billingViewModel.updateUser(it) }

        // A URL passed in the navigation arguments wins; the view model's portal URL is only
        // observed when none is given.
        navArgs.url?.let { loadWebPage(it) } ?:
        billingViewModel
                .portalUrl
                .observe(viewLifecycleOwner) { loadWebPage(it) }

        // Registered after the page load has started; downloads that begin before this point are
        // not handled.
        binding?.webView?.setDownloadListener { url, source, fileName, mimeType, contentLength ->
            startReceiptDownload(url, source, fileName, mimeType, contentLength) }
        billingViewModel
                .loadingState
                .observe(viewLifecycleOwner) { updateViewState(it) }
    }
}
