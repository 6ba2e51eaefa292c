/*
 * Shows the details of one numeric progress metric: a chart for a chosen time range, summary
 * figures for that range, and a paged, swipe-to-delete list of logged measurements. The adapter
 * and view model outlive the view, while the binding, observers and listeners are attached in
 * onCreateView and onViewCreated and removed again in onDestroyView. Toggle buttons map to a range
 * number from 0 to 3, which selects both the child chart fragment and the point stream that feeds
 * updateStatistics. Paging load states drive the progress loader, the status calls and error
 * reporting.
 */
package com.zalvoza.lorlera.ui.progress.goal.numeric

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
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.goals.progress.GoalProgressFragment as ProgressChartFragment
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import app.ui.binding.ListScreenBinding
import app.ui.dialog.applyViewInsets as hideProgressLoader
import app.ui.dialog.navigateToDirections
import app.ui.dialog.setupAddToggleMenu
import app.ui.dialog.removeViewInsets as showProgressLoader
import app.ui.dialog.showToast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.android.ext.android.inject
import app.progress.NavigationAdapter
import app.progress.ProgressDataItem
import app.progress.ProgressMetricViewModel
import app.progress.ProgressViewModelFactory
import app.progress.SwipeToDeleteCallback
import app.progress.formatWeight
import app.progress.unitFor
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as MetricRepository

class NumericProgressDetailsFragment : Fragment(R.layout.list_screen) {

    private val metricRepository by inject<MetricRepository>()

    private val logRepository by inject<AnalyticsTracker>()

    /**
     * Holds a value only between onCreateView and onDestroyView, and is nulled in onDestroyView.
     */
    private var binding: ListScreenBinding? = null

    /**
     * Created once in onCreate and kept across view recreation until onDestroy, so each new view
     * reattaches the same instance.
     */
    private var adapter: NavigationAdapter? = null

    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    /**
     * Scoped to the activity, so it is shared with other fragments of that activity and outlives
     * this fragment; metricRepository is passed in only through the factory.
     */
    private val viewModel: ProgressMetricViewModel by activityViewModels {
        ProgressViewModelFactory(metricRepository)
    }

    /**
     * Set to true on any scroll state change.
     */
    var isScrolling = false

    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val _requireBinding get() = binding!!

    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Follow the inserted range while the user scrolls, otherwise jump back to the top
            if (isScrolling) {
                // Example: 5 items inserted at position 0 scroll to position 5, and an insert
                // starting at 20 scrolls to 20.
                binding?.recyclerView?.scrollToPosition(if (positionStart == 0) itemCount else positionStart)
            } else {
                isScrolling = false
                binding?.recyclerView?.scrollToPosition(0)
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            isScrolling = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each row's title is its measurement, or 0f when metricLog is null, formatted for the
        // display metric and weight system and followed by a space and the unit. A row deleted
        // through the adapter goes to viewModel.deleteLog.
        adapter = NavigationAdapter(
            titleFormatter = { item ->
                "${(item.metricLog?.measurement ?: 0f).formatWeight(item.displayMetric.ratioMetric, item.weightSystem)} ${item.displayMetric.unitFor(item.weightSystem)}"
            },
            deleteItem = { progressItem ->
                viewModel.deleteLog(progressItem)
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ListScreenBinding.inflate(inflater, container, false)
        if (adapter != null) {
            // A swipe passes the row position to adapter.deleteItemAt; the helper is attached only
            // when an adapter exists.
            val delCallback = SwipeToDeleteCallback {
                adapter?.deleteItemAt(it)
            }
            ItemTouchHelper(delCallback).attachToRecyclerView(_requireBinding.recyclerView)
        }
        return _requireBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here instead of in onDestroyView because the adapter must outlive the view.
        adapter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.hideProgressLoader()
        // The adapter is reused by the next view, and registering the same observer twice throws,
        // so this must undo the registration made in onViewCreated.
        adapter?.unregisterAdapterDataObserver(adapterDataObserver)
        loadStateListener?.let { adapter?.removeLoadStateListener(it) }
        loadStateListener = null
        binding?.recyclerView?.apply {
            removeOnScrollListener(scrollListener)
            // Detaching the adapter drops the list's link to it, because the adapter outlives the
            // view.
            setAdapter(null)
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observe navigation backStack
        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            // Only a true value stored under refresh_data in this back stack entry's saved state
            // reloads the data: first the view model, then the paged list.
            getLiveData<Boolean>("refresh_data")?.observe(viewLifecycleOwner) {
                if (it) {
                    viewModel.refresh()
                }
                if (it) {
                    adapter?.refresh()
                }
            }
        }
        //set default view
        showChartFragment(0)
        // Range 0 is the default, and its chart and observer match the unchecked toggle case.
        observeGraphData(0)

        _requireBinding.toggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                // Example: checking last_month gives 1, so the chart gets argument 1 and
                // lastMonthPoints feeds the statistics; an unlisted id gives 0.
                val toggleNumber = when (checkedId) {
                    R.id.six_month -> 2
                    R.id.last_month -> 1
                    R.id.last_year -> 3
                    else -> 0
                }
                // Each selection replaces the range observer, so only the selected range calls
                // updateStatistics.
                observeGraphData(toggleNumber)
                showChartFragment(toggleNumber)
            }
        }
        // Keeps any restored scroll position until the paged list has items to apply it to.
        adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        adapter?.registerAdapterDataObserver(adapterDataObserver)
        _requireBinding.recyclerView.adapter = adapter
        _requireBinding.recyclerView.addOnScrollListener(scrollListener)

        viewModel.apply {
            //handle list result
            viewLifecycleOwner.lifecycleScope.launch {
                // distinctUntilChanged skips re-emission of the same paging data, and
                // collectLatest drops a submission still pending when a newer one arrives.
                selectedMetricLogs.distinctUntilChanged().collectLatest {
                    adapter?.submitData(lifecycle, it)
                }
            }

            //set toolbar title
            selectedMetricLive.observe(viewLifecycleOwner) { metric ->
                requireActivity().findViewById<Toolbar>(R.id.toolbar).title = metric.name
                navigateToMetric(metric.id)
            }

            // An error refresh shows a toast and records the error. Because an error is also not
            // Loading, it then reaches the idle branch and hides the loader too.
            val listener: (CombinedLoadStates) -> Unit = { loadState ->
                if (loadState.refresh is LoadState.Error) {
                    val state = loadState.refresh as LoadState.Error
                    context?.showToast(state.error.localizedMessage.orEmpty())
                    logRepository.recordThrowable(state.error)
                }

                if (loadState.refresh is LoadState.Loading) {
                    setStatusLoading()
                    activity?.showProgressLoader()
                }

                if (loadState.refresh !is LoadState.Loading) {
                    setStatusIdle()
                    activity?.hideProgressLoader()
                }
            }
            // Kept in a field so onDestroyView can remove this same lambda from the long-lived
            // adapter.
            loadStateListener = listener
            adapter?.addLoadStateListener(listener)
        }
    }

    private fun showChartFragment(toggleNumber: Int) {
        // A new chart fragment is built on every call and receives the range number under
        // goal_progress_args.
        val fragment = ProgressChartFragment()
        val args = Bundle().apply {
            putInt("goal_progress_args", toggleNumber)
        }
        fragment.setArguments(args)
        childFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.slide_in,
                R.anim.fade_out
            )
            // Replacing the child in the container swaps out the previous chart, so only one chart
            // is shown at a time; the commit runs asynchronously.
            replace(R.id.numeric_graph_container, fragment)
            commit()
        }
    }

    private fun observeGraphData(toggleNumber: Int) {
        // All four streams are cleared first, so observers from earlier selections never stack up.
        viewModel.lastMonthPoints.removeObservers(viewLifecycleOwner)
        viewModel.sixMonthsPoints.removeObservers(viewLifecycleOwner)
        viewModel.lastYearPoints.removeObservers(viewLifecycleOwner)
        viewModel.lastWeekPoints.removeObservers(viewLifecycleOwner)
        when (toggleNumber) {
            1 -> viewModel.lastMonthPoints.observe(viewLifecycleOwner) {
                onWeeklyDataChanged(it)
            }

            2 -> viewModel.sixMonthsPoints.observe(viewLifecycleOwner) {
                onMonthlyDataChanged(it)
            }

            3 -> viewModel.lastYearPoints.observe(viewLifecycleOwner) {
                onYearlyDataChanged(it)
            }

            else -> viewModel.lastWeekPoints.observe(viewLifecycleOwner) {
                onAllDataChanged(it)
            }
        }
    }

    private fun updateStatistics(grapItemList: List<ProgressDataItem.GraphItem>) {
        _requireBinding.apply {
            // Fields are reset first, so a list with no items leaves both labels showing the
            // weight string and clears the unit texts.
            titleText.text = getString(R.string.weight)
            emptyText.text = ""
            headerText.text = getString(R.string.weight)
            counterText.text = ""

            // The header shows the last point's average with its unit.
            grapItemList.lastOrNull()?.let {
                headerText.text = it.average.formatWeight(
                    it.displayMetric.ratioMetric, it.weightSystem
                )
                counterText.text = it.displayMetric.unitFor(it.weightSystem)
            }
            // The title shows the mean of all point averages, formatted with the first point's
            // settings. Example: averages 70, 72 and 74 give a title of 72 and a header of 74. An
            // empty list gives NaN, but then the block below does not run.
            val average = grapItemList.map {
                it.average
            }.average()
            grapItemList.firstOrNull()?.let {
                titleText.text = average.toFloat().formatWeight(
                    it.displayMetric.ratioMetric, it.weightSystem
                )
                emptyText.text = it.displayMetric.unitFor(it.weightSystem)
            }
        }
    }

    /**
     * Fed by lastMonthPoints; like the other three handlers, it only forwards the list to
     * updateStatistics.
     */
    private fun onWeeklyDataChanged(list: List<ProgressDataItem.GraphItem>) {
        updateStatistics(list)
    }

    private fun onMonthlyDataChanged(list: List<ProgressDataItem.GraphItem>) {
        updateStatistics(list)
    }

    private fun onYearlyDataChanged(list: List<ProgressDataItem.GraphItem>) {
        updateStatistics(list)
    }


    /**
     * Fed by lastWeekPoints, the default range 0.
     */
    private fun onAllDataChanged(list: List<ProgressDataItem.GraphItem>) {
        updateStatistics(list)
    }

    /**
     * Runs for each metric emitted by selectedMetricLive, so the add menu always targets the most
     * recently emitted metric.
     */
    private fun navigateToMetric(id: String) {
        // The add menu opens this metric's survey; it is set again for each emitted metric, while
        // this view is alive.
        requireActivity().setupAddToggleMenu(viewLifecycleOwner) {
            openMetricScreen(id)
        }
    }

    private fun openMetricScreen(id: String) {
        // Navigates to the global metric-details action with the given metric id.
        findNavController().navigateToDirections(
            GlobalActions.actionToMetricDetails(id)
        )
    }

    companion object
}
