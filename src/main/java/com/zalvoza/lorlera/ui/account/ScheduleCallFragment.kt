/*
 * Shows a scheduling page in a web view, with the address supplied by a fragment-scoped
 * SchedulingLinkViewModel. The current user from HomeViewModel is forwarded to that view model,
 * and its URL and load-state LiveData drive the web view, the error header and the window insets.
 * The binding is set before any observer is registered, and the observers are tied to the view
 * lifecycle. onDestroyView destroys the web view and clears the binding, so a late callback finds
 * no binding and does nothing.
 */
package com.zalvoza.lorlera.ui.account

import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as AppRepository
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import api.LoadState
import app.billing.SchedulingLinkViewModel
import billing.SchedulingLinkViewModelFactory
import app.ui.binding.WebViewBinding
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.user.User
import app.ui.dialog.applyViewInsets
import app.ui.dialog.getDefaultErrorMessage
import app.ui.dialog.removeViewInsets
import app.ui.dialog.setGone
import app.ui.dialog.setVisible
import app.home2.HomeViewModel
import org.koin.android.ext.android.inject

class ScheduleCallFragment : Fragment(R.layout.webview_container) {
    /**
     * Nullable so it can be dropped in onDestroyView; loadScheduleUrl returns early and
     * updateLoadingState skips its binding calls while it is null.
     */
    private var binding: WebViewBinding? = null
    private val homeViewModel: HomeViewModel by inject()
    private val analytics: AnalyticsTracker by inject()
    private val repository: AppRepository by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = WebViewBinding.bind(view)

        analytics.logScreenView(
            "schedule_call_fragment",
            ScheduleCallFragment::class.simpleName!!
        )

        // Scoped to this fragment and built through the factory, so the repository is passed in
        // rather than looked up by the view model.
        val viewModel = ViewModelProvider(this, SchedulingLinkViewModelFactory(repository))
            .get(SchedulingLinkViewModel::class.java)

        // Each user emission is passed on, and forwardUser expects a non-null user.
        homeViewModel.userState.observe(viewLifecycleOwner) { user ->
            forwardUser(viewModel, user)
        }

        viewModel.schedulingUrl.observe(viewLifecycleOwner) { url ->
            loadScheduleUrl(url)
        }

        viewModel.loadingState.observe(viewLifecycleOwner) { loadState ->
            updateLoadingState(loadState)
        }

        // The host activity must contain a toolbar with this id, because the non-null assertion
        // throws otherwise.
        activity?.findViewById<Toolbar>(R.id.toolbar)!!.title =
            resources.getString(R.string.main_menu__schedule_call)
    }

    private fun forwardUser(viewModel: SchedulingLinkViewModel, user: User?) {
        viewModel.updateUser(user!!)
    }

    private fun loadScheduleUrl(url: String?) {
        val fragmentBinding = binding ?: return

        // The settings are applied again on every URL emission; a null URL keeps the page already
        // shown.
        fragmentBinding.webView.let {
            it.webViewClient = WebViewClient()
            it.settings.javaScriptEnabled = true
            it.settings.domStorageEnabled = true
            it.settings.setSupportZoom(true)
            it.settings.builtInZoomControls = true
            it.settings.displayZoomControls = false
            it.settings.defaultTextEncodingName = "utf-8"
            it.settings.loadWithOverviewMode = true
            it.settings.useWideViewPort = true
            url?.let(it::loadUrl)
        }
    }

    private fun updateLoadingState(loadState: LoadState?) {
        // While loading, the insets are removed and the header hidden. Any of the three errors
        // restores the insets, passes the default error message through setUrl and shows the
        // header. Every other state, including null, restores the insets and hides the header.
        when (loadState) {
            LoadState.LOADING -> {
                activity?.let { it.removeViewInsets() }
                binding?.header?.root?.setGone()
            }

            LoadState.NETWORK_ERROR, LoadState.DATA_ERROR, LoadState.OTHER_ERROR -> {
                activity?.let { it.applyViewInsets() }
                binding?.setUrl(requireContext().getDefaultErrorMessage())
                binding?.header?.root?.setVisible()
            }

            else -> {
                activity?.let { it.applyViewInsets() }
                binding?.header?.root?.setGone()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Restores the insets in case the view is torn down while still in the loading state.
        activity?.applyViewInsets()
        // The web view is destroyed before the binding that references it is cleared.
        binding!!.webView.destroy()
        binding = null
    }
}
