/*
 * Shows one chat's media as a three-column grid and opens a video player or image viewer when an
 * item is tapped. The view model is built once in onCreate from the userId navigation argument and
 * the injected repository, so it exists before onViewCreated starts observing its media LiveData.
 * Each Resource it emits goes to renderState, which fills the adapter off the main thread, shows
 * an inflated empty state, or switches the activity's view insets. Insets are removed while
 * loading and applied again on pause and on every other state.
 */
package com.zalvoza.lorlera.ui.chat.media

import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.Resource
import app.ui.binding.ErrorStateBinding
import app.ui.binding.RecyclerStubBinding
import app.chatmedia.ChatMediaAdapter
import app.chatmedia.ChatMediaFragmentArgs
import app.chatmedia.ChatMediaViewModelFactory
import app.chatmedia.MediaClickListener
import app.chatmedia.ChatMediaViewModel as ProgressLogViewModel
import com.google.android.material.transition.MaterialSharedAxis
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.chat.features.ChatMedia
import app.ui.dialog.applyViewInsets
import app.ui.dialog.removeViewInsets
import app.ui.dialog.navigateToDirections
import app.ui.dialog.setGone
import app.ui.dialog.setVisible
import app.ui.dialog.setNavigationIcon
import app.chat.ui.DataItem as MediaListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

/**
 * Alias that lets the shared recycler_stub layout's generic recycler view be used as the media
 * grid.
 */
private val RecyclerStubBinding.chatMediaList get() = recyclerView

internal class ChatMediaFragment : Fragment(R.layout.recycler_stub) {

    private val analytics: AnalyticsTracker by inject()
    private val preferences: CoPilotRepository by inject()
    val navArgs: ChatMediaFragmentArgs by navArgs()
    /**
     * Assigned only in onCreate; later uses are safe calls, so without it nothing is observed or
     * rendered.
     */
    private var chatMediaViewModel: ProgressLogViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A provider scoped to this fragment returns the same instance across configuration
        // changes, so the factory only runs when no instance exists yet.
        chatMediaViewModel = ViewModelProvider(
            this, ChatMediaViewModelFactory(
                coPilotId = navArgs.userId, coPilotRepository = preferences
            )
        ).get(ProgressLogViewModel::class.java)
    }

    override fun onPause() {
        super.onPause()
        // Puts back insets that a Loading state may have removed, so leaving mid-load does not
        // keep the inset-free layout.
        activity?.applyViewInsets()
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = RecyclerStubBinding.bind(view)

        val currentScreenName = ChatMediaFragment::class.simpleName!!
        analytics.logScreenView(
            screenName = "chat_media_fragment", currentScreenName
        )
        // Forward Z-axis motion when entering; the return transition below uses the backward
        // direction with the same duration resource.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = resources.getInteger(R.integer.question_navigation_animation_duration)
                .toLong()
        }

        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = resources.getInteger(R.integer.question_navigation_animation_duration)
                .toLong()
        }
        activity?.setNavigationIcon()
        // Both callbacks navigate with the tapped item's URL as the only argument, to the video
        // route or the image route.
        val chatMediaAdapter = ChatMediaAdapter(object : MediaClickListener {
            override fun onVideoClicked(mediaUrl: String) {
                (findNavController()).navigateToDirections(
                    ChatMediaFragmentDirections.actionToPlayVideo(
                        mediaUrl = mediaUrl
                    )
                )
            }

            override fun onImageClicked(mediaUrl: String) {
                findNavController()
                    .navigateToDirections(ChatMediaFragmentDirections.actionToShowImage(mediaUrl = mediaUrl))
            }
        })
        // ALLOW lets the grid restore its saved scroll position on the next layout pass instead of
        // waiting for items.
        chatMediaAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.ALLOW

        val gridLayoutManager = GridLayoutManager(activity, 3)
        binding.chatMediaList.layoutManager = gridLayoutManager
        binding.chatMediaList.adapter = chatMediaAdapter
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed while the view
        // model keeps its data.
        chatMediaViewModel?.media?.observe(viewLifecycleOwner) {
            renderState(
                binding,
                chatMediaAdapter,
                it
            )
        }
    }

    private fun renderState(
        binding: RecyclerStubBinding,
        listAdapter: ChatMediaAdapter,
        state: Resource<List<ChatMedia>>
    ) {
        when (state) {
            is Resource.Success -> {
                val myLogList = state.data
                // A Success with null data changes neither view but still reaches applyViewInsets
                // below.
                myLogList?.let { list ->
                    if (list.isEmpty()) {
                        // The listener must be set before inflate() so the empty state is
                        // configured on inflation; once inflated, the proxy's viewStub is null, so
                        // later empty states only toggle visibility.
                        binding.viewStub.setOnInflateListener { viewStub, inflated ->
                            showEmptyState(viewStub, inflated)
                        }
                        binding.viewStub.viewStub?.inflate()
                        binding.viewStub.root?.setVisible()
                        binding.chatMediaList.setGone()
                    } else {
                        // repeatOnLifecycle runs the block while the lifecycle is at least CREATED
                        // and cancels it when the fragment is destroyed.
                        lifecycleScope.launch {
                            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                                val mappedList = withContext(Dispatchers.Default) {
                                    list.map {
                                        // One item per ChatMedia in the same order; for example 5
                                        // media become 5 items shown as rows of 3 and 2.
                                        MediaListItem.ChatMediaItem(
                                            it
                                        )
                                    }
                                }
                                // submitList is called on the main thread after the mapping on
                                // Dispatchers.Default finishes.
                                withContext(Dispatchers.Main) {
                                    listAdapter.submitList(mappedList)
                                }
                            }
                        }
                        // Visibility switches at once, before the mapped list has been submitted.
                        binding.viewStub.root?.setGone()
                        binding.chatMediaList.setVisible()
                    }
                }
                activity?.applyViewInsets()
            }

            is Resource.ConnectionError, is Resource.GeneralError, is Resource.ParseError -> {
                activity?.applyViewInsets()
            }

            is Resource.Loading -> {
                // Insets stay removed until a later state or onPause applies them again.
                activity?.removeViewInsets()
            }
        }
    }


    private fun showEmptyState(view: ViewStub, inflated: View) {
        // Null if the inflated view has no data binding, in which case the apply block is skipped.
        val emptyState = DataBindingUtil.getBinding<ErrorStateBinding>(inflated)
        emptyState?.apply {
            setErrorMessage(getString(R.string.connection_error))
            messageText?.setGone()
        }
    }


}
