/*
 * Shows the user's workout logs as a paged list with pull-to-refresh, a loading spinner, and an
 * empty or error panel. onViewCreated binds the view, creates the ViewModel with the injected
 * repository and passes it the install id. It then attaches the adapter, whose clicks open a log's
 * detail screen. setupObservers feeds each paging snapshot into the adapter and registers the
 * load-state listener, which switches the visibility of the list, the panel and the spinner.
 * onDestroyView detaches the listener and drops the adapter and the binding.
 */
package com.zalvoza.lorlera.ui.workouts

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.app.CoPilotApplication
import adapter.WorkoutLogClickListener as OnLogClickListener
import com.zalvoza.lorlera.ui.workouts.WorkoutLogsViewModelFactory as ViewModelFactory
import app.ui.binding.ErrorStateListBinding
import app.ui.dialog.navigateToDirections as navigateToDestination
import app.ui.dialog.setGone
import app.ui.dialog.setInvisible
import app.ui.dialog.setVisible
import app.ui.dialog.showToast
import org.koin.android.ext.android.inject
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as AppRepository

class LogsFragment : Fragment(R.layout.error_state_list) {

    private lateinit var logsViewModel: WorkoutLogsViewModel
    private var logsAdapter: WorkoutLogAdapter? = null
    private var _binding: ErrorStateListBinding? = null
    /**
     * Valid only between the bind in onViewCreated and onDestroyView; any access outside that
     * window throws NullPointerException.
     */
    private val binding get() = _binding!!
    private val analytics: AnalyticsTracker by inject()
    private val logsRepository: AppRepository by inject()

    /**
     * Kept in a field so that onDestroyView can remove the very instance that was registered; a
     * new lambda would not match it.
     */
    private var combinedStateListener: (CombinedLoadStates) -> Unit = { combinedState ->
        handleCombinedState(combinedState)
    }

    /**
     * Acts only once append has reached the end of pagination, so the empty panel is not shown
     * while more pages may arrive. For example, with the end reached and itemCount 0, the empty
     * title, message and icon are shown; with itemCount 3, the panel is hidden.
     */
    private fun updateEmptyState(combinedState: CombinedLoadStates) {
        if (combinedState.append.endOfPaginationReached) {
            if (logsAdapter?.itemCount != null && logsAdapter?.itemCount!! < 1) {
                binding.errorStateLayout.titleText.text = getString(R.string.emptyLogTitle)
                binding.errorStateLayout.messageText.text = getString(R.string.emptyLogDescription)
                binding.errorStateLayout.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_logs_empty
                    )
                )
                binding.errorStateLayout.root.setVisible()
            } else {
                binding.errorStateLayout.root.setGone()
            }
        }
    }

    private fun setupObservers() {
        logsViewModel.workoutLogs.distinctUntilChanged()?.observe(viewLifecycleOwner) { logsState ->
            logsAdapter?.submitData(lifecycle, logsState!!)
        }
        logsAdapter?.addLoadStateListener(combinedStateListener)
    }

    private fun handleCombinedState(combinedState: CombinedLoadStates) {
        // Branches on the refresh state only; the append state affects the view only through
        // updateEmptyState.
        when (val loadState = combinedState.refresh) {
            is LoadState.NotLoading -> {
                binding.workoutLogsList.setVisible()
                // The panel is hidden first, and updateEmptyState may then show it again as the
                // empty panel.
                binding.errorStateLayout.root.setGone()
                binding.swipeRefreshLayout.isRefreshing = false
                updateEmptyState(combinedState)
            }
            is LoadState.Loading -> {
                binding.workoutLogsList.setInvisible()
                binding.errorStateLayout.root.setGone()
                binding.swipeRefreshLayout.isRefreshing = true
            }
            is LoadState.Error -> {
                requireContext().showToast(loadState.error.localizedMessage)
                binding.workoutLogsList.setVisible()
                binding.swipeRefreshLayout.isRefreshing = false
                // The panel's text is not set here, so it shows whatever the layout or an earlier
                // updateEmptyState call left in it.
                binding.errorStateLayout.root.setVisible()
            }
            else -> {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    private fun setupRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshLogs()
        }
    }

    private fun refreshLogs() {
        logsAdapter?.refresh()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed while the adapter is still referenced. The list's adapter is
        // cleared before _binding is nulled, because the binding getter throws afterwards.
        logsAdapter?.removeLoadStateListener(combinedStateListener)
        logsAdapter = null
        binding.workoutLogsList.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = ErrorStateListBinding.bind(view)
        analytics.logScreenView("logs_fragment", LogsFragment::class.simpleName!!)

        // Set up ViewModel

        logsViewModel = ViewModelProvider(
            this,
            ViewModelFactory(logsRepository)
        )[WorkoutLogsViewModel::class.java]

        // When installId is null, setUserId is never called.
        CoPilotApplication.installId?.let { logsViewModel.setUserId(it) }

        // Set up adapter
        logsAdapter = WorkoutLogAdapter(object : OnLogClickListener {
            override fun onWorkoutLogClicked(logId: String) {
                findNavController().navigateToDestination(
                    GlobalActions.workoutLogDetail(logId, null)
                )
            }
        })
        binding.workoutLogsList.adapter = logsAdapter
        // Must run after logsAdapter is assigned; if it ran earlier, the safe calls inside it
        // would skip submitting data and adding the listener.
        setupObservers()
        setupRefresh()
    }
}
