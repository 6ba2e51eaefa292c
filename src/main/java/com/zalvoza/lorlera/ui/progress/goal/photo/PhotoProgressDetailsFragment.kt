/*
 * Shows a metric's progress photos in a three-column grid and opens a full-screen photo when one
 * is tapped. onViewCreated wires it all up: it feeds the view model's paged logs into the adapter
 * through PagingCollector, and it uses the selected metric to set the toolbar title and the add
 * action. It also watches the adapter's refresh load state to switch the view model's loading
 * status and the activity's view insets. A true Boolean in the current back stack entry's saved
 * state reloads both the view model and the adapter. The binding exists only between onCreateView
 * and onDestroyView.
 */
package com.zalvoza.lorlera.ui.progress.goal.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.goals.ProgressMetric
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as MetricRepository
import app.ui.binding.ChatListBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.photo.PhotoAdapter
import photo.PhotoListener
import app.progress.ProgressMetricViewModel
import app.progress.ProgressViewModelFactory
import timber.log.Timber
import app.ui.dialog.applyViewInsets
import app.ui.dialog.navigateToDirections
import app.ui.dialog.removeViewInsets
import app.ui.dialog.setupAddToggleMenu

class PhotoProgressDetailsFragment : Fragment(R.layout.chat_list) {

    private val photoRepository: AnalyticsTracker by inject()
    private val metricRepository: MetricRepository by inject()

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance; the
     * factory hands it the injected metric repository.
     */
    private val viewModel: ProgressMetricViewModel by activityViewModels {
        createViewModelFactory()
    }

    private var _binding: ChatListBinding? = null
    /**
     * Throws if used outside the view lifecycle, so callers must run between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {
        // Saved-state key set by other screens to request a reload
        private const val KEY_REFRESH_DATA = "refresh_data"
    }

    private fun createViewModelFactory(): ProgressViewModelFactory {
        return ProgressViewModelFactory(metricRepository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ChatListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the insets that a refresh still in progress removed, so they are not left off
        // when the view goes away mid-load.
        activity?.applyViewInsets()
        binding.chatList.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = PhotoAdapter(
            object : PhotoListener {
                override fun onMediaClick(mediaUrl: String) {
                    findNavController().navigateToDirections(
                        ShowPhotoFragmentDirections.actionGlobalShowPhotoFragment(
                            mediaUrl,
                        ),
                    )
                }
            },
        )

        // Saved scroll position is applied only once the adapter has items, so it is not spent on
        // the empty grid before the first page arrives.
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        val layoutManager = GridLayoutManager(activity, 3)
        binding.chatList.layoutManager = layoutManager
        binding.chatList.adapter = adapter

        // Only a true value triggers a reload; false does nothing.
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Boolean>(KEY_REFRESH_DATA)
            ?.observe(viewLifecycleOwner) { refresh: Boolean ->
                onRefreshRequested(adapter, refresh)
            }

        // collectLatest cancels the previous submission when a newer PagingData arrives, and
        // PagingCollector swallows that cancellation; distinctUntilChanged skips a value equal to
        // the last one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedMetricLogs
                .distinctUntilChanged()
                .collectLatest { PagingCollector(adapter).emit(it) }
        }
        viewModel.selectedMetricLive.observe(viewLifecycleOwner, this::bindMetric)
        adapter.addLoadStateListener(this::handleLoadState)
    }

    private fun bindMetric(metric: ProgressMetric) {
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = metric.name
        // The add menu action is tied to the view lifecycle and is set up again each time the
        // selected metric changes, so it opens details for the latest metric id.
        navigateWhenResumed(metric.id)
    }

    /**
     * Only the refresh state is checked, so append and prepend errors are not logged here. Exactly
     * one of the Loading branches runs per call: an Error is recorded and then also sets the
     * status idle and reapplies insets, because Error is not Loading.
     */
    private fun handleLoadState(loadState: CombinedLoadStates) {
        val state: LoadState = loadState.refresh
        if (state is LoadState.Error) {
            Timber.e(state.error, "Error loading data")
            photoRepository.recordThrowable(state.error)
        }
        if (state is LoadState.Loading) {
            viewModel.setStatusLoading()
            activity?.removeViewInsets()
        }
        if (state !is LoadState.Loading) {
            viewModel.setStatusIdle()
            activity?.applyViewInsets()
        }
    }

    private fun navigateWhenResumed(metricId: String) {
        requireActivity().setupAddToggleMenu(viewLifecycleOwner) {
            navigateToDetails(metricId)
        }
    }

    private fun navigateToDetails(metricId: String) {
        findNavController().navigateToDirections(GlobalActions.actionGlobalMetricDetails(metricId))
    }

    /**
     * The view model and the adapter are both refreshed, and only when the flag is true.
     */
    private fun onRefreshRequested(adapter: PhotoAdapter, refresh: Boolean) {
        if (refresh) viewModel.refresh()
        if (refresh) adapter.refresh()
    }
}
