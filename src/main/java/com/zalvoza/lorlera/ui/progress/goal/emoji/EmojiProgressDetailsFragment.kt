/*
 * Shows one metric's progress as a child chart fragment, picked by a toggle group, above a paged
 * list of the metric's logs whose rows can be swiped away. The selected metric and its log stream
 * come from a view model shared with the activity. The adapter lives from onCreate to onDestroy,
 * while the binding, scroll hooks and touch helper exist only between onCreateView and
 * onDestroyView. Paging data goes from the view model into the adapter, and the adapter's refresh
 * load state goes back as loading or idle status. A "refresh_data" flag in the back stack entry's
 * saved state reloads both the view model and the adapter.
 */
package com.zalvoza.lorlera.ui.progress.goal.emoji

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import app.progress.NavigationAdapter
import app.progress.ProgressDataItem
import app.progress.ProgressMetricViewModel
import app.progress.ProgressViewModelFactory
import app.progress.SwipeToDeleteCallback
import app.progress.ratingEmoji
import app.ui.binding.ToggleScreenBinding
import app.ui.dialog.applyViewInsets
import app.ui.dialog.navigateToDirections
import app.ui.dialog.removeViewInsets
import app.ui.dialog.setupAddToggleMenu
import app.ui.dialog.showErrorDialog
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.android.ext.android.get
import ui.goalprogress.GoalProgressFragment

class EmojiProgressDetailsFragment : Fragment(R.layout.toggle_screen) {
    private val _sessionCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AnalyticsTracker>() }
    private val _metricsRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<CoPilotRepository>() }
    /**
     * Scoped to the activity, so other fragments of the same activity see the same selected metric
     * and logs.
     */
    private val _progressViewModel: ProgressMetricViewModel by activityViewModels { ProgressViewModelFactory(_metricsRepository) }
    private var _binding: ToggleScreenBinding? = null
    private var _adapter: NavigationAdapter? = null
    /**
     * Set to true by any scroll state change, and only read in scrollListener.
     */
    var userScrolling = false
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Picks where to scroll after rows are inserted. Once the user has scrolled, inserting 3 rows
     * at 0 scrolls to 3 and inserting at 10 scrolls to 10; before any scroll, it jumps to the top.
     */
    private val scrollListener = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            val position = if (userScrolling) {
                if (positionStart == 0) itemCount else positionStart
            } else {
                userScrolling = false
                0
            }
            _binding?.recyclerView?.scrollToPosition(position)
        }
    }

    private val scrollStateListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            userScrolling = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first lambda turns each numeric item into its rating emoji, and the second hands a
        // deleted log to the view model.
        _adapter = NavigationAdapter( { formatMeasurement(it) }) {
            _progressViewModel.deleteLog(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ToggleScreenBinding.inflate(inflater, container, false)
        // Setup RecyclerView with ItemTouchHelper
        if (_adapter != null) {
            // Built again for each new view, so the swipe always attaches to the current
            // RecyclerView; the swiped position goes to the adapter.
            ItemTouchHelper(SwipeToDeleteCallback { position -> _adapter?.deleteItemAt(position) })
                .attachToRecyclerView(binding.recyclerView)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released only here because the adapter outlives each view, which keeps loaded pages
        // while the view is recreated.
        _adapter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.run { applyViewInsets() }
        // Unregistered so later inserts no longer reach this view's scroll code; clearing the
        // RecyclerView's adapter drops the view's hold on it.
        _adapter?.unregisterAdapterDataObserver(scrollListener)

        _binding?.recyclerView?.run {
            removeOnScrollListener(scrollStateListener)
            adapter = null
        }
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("refresh_data")?.observe(viewLifecycleOwner) { shouldRefresh ->
            if (shouldRefresh) _progressViewModel.refresh()
            if (shouldRefresh) _adapter?.refresh()
        }

        // Resets the chart to the default tab each time the view is created, before any toggle is
        // checked.
        showTab(0)

        binding.toggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                // Tab indices go to GoalProgressFragment as "goal_progress_args": 0 default, 1
                // thirty days, 2 six months, 3 twelve months.
                showTab(
                    when (checkedId) {
                        R.id.twelveMonthsToggle -> 3
                        R.id.thirtyDaysToggle -> 1
                        R.id.sixMonthsToggle -> 2
                        else -> 0
                    }
                )
            }
        }

        _adapter?.run {
            // Saved scroll position is restored only once the adapter has items, so pages that
            // arrive late still restore it.
            stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            registerAdapterDataObserver(scrollListener)
        }
        binding.recyclerView.run {
            adapter = _adapter
            addOnScrollListener(scrollStateListener)
        }

        // Cancelled with the view lifecycle, so collection stops in onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            // The same PagingData emitted twice is skipped, and a newer one cancels the submitData
            // still running.
            _progressViewModel.selectedMetricLogs.distinctUntilChanged().collectLatest { pagingData ->
                try {
                    // A CancellationException from submitData is caught inside collectLatest, so
                    // collection continues with the next PagingData.
                    _adapter?.submitData(pagingData)
                } catch (e: CancellationException) {
                    // A cancelled submission is ignored
                }
            }
        }

        // Each emitted metric sets the toolbar title and sets up the add menu again for that
        // metric's id.
        _progressViewModel.selectedMetricLive.observe(viewLifecycleOwner) { metric ->
            requireActivity().findViewById<Toolbar>(R.id.toolbar).title = metric.name
            openMetric(metric.id)
        }

        // A refresh error shows its message (or empty text) and is recorded. Loading sets loading
        // status and removes insets. Any other state, errors included, sets idle and applies
        // insets.
        _adapter?.addLoadStateListener { loadStates ->
            if (loadStates.refresh is LoadState.Error) {
                context?.run { showErrorDialog((loadStates.refresh as LoadState.Error).error.localizedMessage ?: "") }
                _sessionCache.recordThrowable((loadStates.refresh as LoadState.Error).error)
            }
            if (loadStates.refresh is LoadState.Loading) {
                _progressViewModel.setStatusLoading()
                activity?.run { removeViewInsets() }
            }

            if (loadStates.refresh !is LoadState.Loading) {
                _progressViewModel.setStatusIdle()
                activity?.run { applyViewInsets() }
            }
        }
    }

    /**
     * Passes the tab index to a fresh chart fragment. The transaction is not added to the back
     * stack, so Back leaves this screen instead of stepping back through tabs.
     */
    private fun showTab(position: Int) {
        val fragment = GoalProgressFragment()
        val arguments = Bundle()
        arguments.putInt("goal_progress_args", position)
        fragment.arguments = arguments

        childFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            setCustomAnimations(
                R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right
            )
            replace(R.id.nav_graph_progress, fragment)
        }.commit()
    }

    private fun openMetric(metricId: String) {
        requireActivity().setupAddToggleMenu(viewLifecycleOwner) {
            // Opens the add-log destination for the metric the add menu was set up with.
            findNavController().navigateToDirections(GlobalActions.actionAddProgressLog(metricId))
        }
    }

    companion object {
        /**
         * Returns the rating emoji for the measurement of the item's log, if any.
         */
        private fun formatMeasurement(item: ProgressDataItem.NumericItem): String =
            item.metricLog?.measurement.ratingEmoji()
    }
}
