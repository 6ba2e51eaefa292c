/*
 * Lists chat link items for the userId passed in navigation and opens a tapped link in whatever
 * app handles it. onCreate builds a fragment-scoped ChatLinksViewModel from that userId and the
 * injected CoPilotRepository. onViewCreated sets up transitions and the list, then observes the
 * view model's links and state for the lifetime of the view. A non-empty links list goes to the
 * adapter, while a null or empty one shows an inflated empty-state stub. The state stream toggles
 * the activity's view insets, and onDestroyView reapplies them.
 */
package com.zalvoza.lorlera.ui.chat.links

import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiStatusUiInfo
import api.LoadState
import ui.chatlinks.ChatLinkListener
import ui.chatlinks.ChatLinksAdapter
import ui.chatlinks.ChatLinksFragmentArgs
import ui.chatlinks.ChatLinksViewModel
import app.chat.ui.DataItem as LinkData
import ui.chatlinks.LinksViewModelFactory
import com.google.android.material.transition.MaterialSharedAxis
import com.zalvoza.lorlera.R
import app.ui.binding.ErrorStateBinding
import app.ui.binding.RecyclerStubBinding
import org.koin.android.ext.android.inject
import app.ui.dialog.applyViewInsets
import app.ui.dialog.removeViewInsets
import app.ui.dialog.setGone
import app.ui.dialog.setNavigationIcon
import app.ui.dialog.setVisible

/**
 * Alias for the layout's recyclerView, used under the name chatMediaList throughout this file.
 */
private val RecyclerStubBinding.chatMediaList get() = recyclerView

class ChatLinksFragment : Fragment(R.layout.recycler_stub) {

    /**
     * Assigned in onCreate and nulled in onDestroy; the safe calls in onViewCreated observe
     * nothing while it is null.
     */
    private var viewModel: ChatLinksViewModel? = null
    /**
     * Navigation arguments; only userId is read, and it goes to LinksViewModelFactory.
     */
    val linksViewModelLazy by navArgs<ChatLinksFragmentArgs>()
    private val preferences: CoPilotRepository by inject()
    private val analytics: AnalyticsTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the provider is scoped to this fragment, an existing view model is reused across
        // configuration changes and the factory is not called again.
        viewModel = ViewModelProvider(
            this, LinksViewModelFactory(linksViewModelLazy.userId, preferences)
        )[ChatLinksViewModel::class.java]
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the removal handleLoadState makes during LOADING, in case the view goes away
        // before a later status arrives.
        activity?.applyViewInsets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = RecyclerStubBinding.bind(view)

        // Sets up analytics tracking
        analytics.logScreenView(
            "chat_links_fragment",
            ChatLinksFragment::class.simpleName!!
        )

        // Sets up the transitions
        val enter = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = resources.getInteger(R.integer.up_down_transition_duration).toLong()
        }
        // The forward shared-axis motion plays when this screen is left, and the backward one on
        // returning to it.
        exitTransition = enter
        val exit = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = resources.getInteger(R.integer.up_down_transition_duration).toLong()
        }
        reenterTransition = exit

        // sets up the navigator icon
        activity?.setNavigationIcon()

        val listAdapter =
            ChatLinksAdapter(object : ChatLinkListener {
                override fun onLinkClicked(url: String) {
                    // Uri.parse does not validate, so a malformed or unsupported string surfaces
                    // only as ActivityNotFoundException below.
                    val uri: Uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    try {
                        // The null options bundle launches with no extra options; exceptions other
                        // than ActivityNotFoundException are not caught here.
                        startActivity(intent, null)
                    } catch (e: ActivityNotFoundException) {
                        // No app can open this link; the tap is ignored.
                    }
                }
            })
        // ALLOW restores the saved scroll position immediately rather than waiting for the adapter
        // to receive items.
        listAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        val listLayoutManager = LinearLayoutManager(activity)
        binding.chatMediaList.layoutManager = listLayoutManager
        binding.chatMediaList.adapter = listAdapter

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
        // captured binding and adapter are never touched afterwards.
        viewModel?.links?.observe(viewLifecycleOwner) {
            updateList(binding, listAdapter, it)
        }

        viewModel?.state?.observe(viewLifecycleOwner) { info ->
            handleLoadState(info)
        }
    }

    private companion object {
        private fun Fragment.updateList(
            binding: RecyclerStubBinding,
            listAdapter: ChatLinksAdapter,
            list: List<LinkData>?,
        ) {
            // A null list and an empty list both lead to the empty state.
            if (list.isNullOrEmpty()) {
                // Registered before inflate so the link-specific texts are written into the stub's
                // layout as soon as it is created.
                binding.viewStub.setOnInflateListener { _, inflated ->
                    showEmptyState(inflated)
                }
                // viewStub becomes null once inflated, so repeated empty emissions inflate only
                // once and then just show the root again.
                binding.viewStub.viewStub?.inflate()
                binding.viewStub.root?.setVisible()
                binding.chatMediaList.setGone()
            } else {
                listAdapter.submitList(list)
                binding.chatMediaList.setVisible()
                binding.viewStub.root?.setGone()
            }
        }

        private fun Fragment.showEmptyState(view: View) {
            // When the view carries no data binding this is null, and the title and message stay
            // as the layout defines them.
            val errorBinding = DataBindingUtil.getBinding<ErrorStateBinding>(view)
            errorBinding?.titleText?.setText(
                getString(
                    R.string.link_empty_state_title
                )
            )
            errorBinding?.setErrorMessage(getString(
                R.string.link_empty_state_message
            ))
        }

        private fun Fragment.handleLoadState(info: ApiStatusUiInfo) {
            // LOADING is the only status that removes the insets; DONE and all others restore
            // them.
            when (info.status) {
                LoadState.LOADING -> {
                    activity?.removeViewInsets()
                }
                LoadState.DONE -> {
                    activity?.applyViewInsets()
                }
                else -> {
                    activity?.applyViewInsets()
                }
            }
        }
    }
}
