/*
 * Shows the current user's goal progress metrics as a list and routes taps on metrics and menu
 * items to other destinations. User updates come from the injected HomeViewModel; each one passes
 * the preferred weight system and the goal to the activity-scoped ProgressMetricViewModel, and
 * that view model's metric list and load status drive the list and the error display. When there
 * is no goal, or the goal has no metric summaries, a view stub is inflated and bound in place of
 * the list. The adapter is created in onCreate and lives until onDestroy, while the view binding
 * only exists between onCreateView and onDestroyView. A "refresh_data" flag in the back stack
 * entry's saved state makes the user reload.
 */
package com.zalvoza.lorlera.ui.progress.goal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import api.ApiStatusUiInfo
import api.LoadState
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import app.home2.HomeViewModel
import app.progress.GoalItemAdapter
import app.progress.ProgressDataItem
import app.progress.ProgressMetricListener
import app.progress.ProgressMetricViewModel
import app.progress.ProgressViewModelFactory
import app.ui.binding.ContainerListBinding
import app.ui.binding.ErrorStateBinding
import app.ui.dialog.applyViewInsets
import app.ui.dialog.getDefaultErrorMessage
import app.ui.dialog.removeViewInsets
import app.ui.dialog.navigateToDirections
import app.ui.dialog.setGone
import app.ui.dialog.setVisible
import app.ui.dialog.showErrorDialog
import app.ui.dialog.showNetworkErrorDialog
import app.ui.dialog.showSnackbar
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.goals.Goal
import com.zalvoza.core.data.model.goals.ProgressMetric
import com.zalvoza.core.data.model.user.User
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ProgressFragment : Fragment(R.layout.fragment_list_refresh) {

    private val tracker: AnalyticsTracker by inject()

    private var _binding: ContainerListBinding? = null

    private val session: CoPilotRepository by inject()
    private val userViewModel: HomeViewModel by inject()

    /**
     * Scoped to the activity, so every fragment in that activity that asks for this view model
     * gets the same instance, built by a factory that is given the injected session.
     */
    private val goalViewModel: ProgressMetricViewModel by activityViewModels {
        ProgressViewModelFactory(session)
    }

    /**
     * Throws if used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    private var adapter: GoalItemAdapter? = null

    companion object {

        /**
         * Hides the empty stub and shows the list before submitting, so an empty view shown
         * earlier does not stay on top of new metrics; a null list is passed on to the adapter
         * unchanged.
         */
        private fun showProgressMetrics(fragment: ProgressFragment, list: List<ProgressDataItem>?) {
            with(fragment) {
                binding.emptyStub.root?.setGone()
                binding.progressList.setVisible()
                adapter?.submitList(list)
            }
        }

        /**
         * The weight system is set before the goal so the goal is handled with the user's current
         * units. A goal with null or empty metric summaries still reaches setGoal and setupMenu;
         * only a null goal skips both and shows the no-goal view.
         */
        private fun handleUser(fragment: ProgressFragment, user: User) {
            with(fragment) {
                with(goalViewModel) {
                    setWeightSystem(user.preferredWeightSystem)
                    user.goal?.let { goal ->
                        if (goal.progressMetricSummaries.isNullOrEmpty()) {
                            // No metrics yet: show the empty view stub.
                            binding.progressList.setGone()
                            // The listener is registered before inflate so the inflated view gets
                            // bound as soon as it exists; the safe call on viewStub skips
                            // inflation when it is null.
                            binding.emptyStub.setOnInflateListener { _, view ->
                                bindEmptyView(fragment, view)
                            }
                            // Inflates the stub.
                            binding.emptyStub.viewStub?.inflate()
                            binding.emptyStub.root?.setVisible()
                        }
                        setGoal(goal)
                        setupMenu(goal)
                    } ?: run {
                        binding.emptyStub.setOnInflateListener { _, view ->
                            bindNoGoalView(fragment, view)
                        }
                        // Inflates the stub.
                        binding.emptyStub.viewStub?.inflate()
                        binding.emptyStub.root?.setVisible()
                    }
                }
            }
        }

        private fun removeInsets(fragment: ProgressFragment) {
            fragment.activity?.removeViewInsets()
        }

        private fun applyInsets(fragment: ProgressFragment) {
            fragment.activity?.applyViewInsets()
        }

        /**
         * DONE and any status not listed restore the insets, LOADING removes them, and each error
         * status hides the list and restores the insets before showing its message. NETWORK_ERROR
         * shows a snackbar with the default error message, DATA_ERROR shows the network error
         * dialog, and OTHER_ERROR shows the general error dialog, with a null message shown as an
         * empty string.
         */
        private fun setupStateView(fragment: ProgressFragment, state: ApiStatusUiInfo) {
            when (state.status) {
                LoadState.DONE -> {
                    applyInsets(fragment)
                }
                LoadState.LOADING -> {
                    removeInsets(fragment)
                }
                LoadState.NETWORK_ERROR -> {
                    fragment.binding.progressList.setGone()
                    applyInsets(fragment)
                    fragment.context?.getDefaultErrorMessage()?.let { message ->
                        fragment.view?.showSnackbar(message)
                    }
                }
                LoadState.DATA_ERROR -> {
                    fragment.binding.progressList.setGone()
                    applyInsets(fragment)
                    fragment.context?.showNetworkErrorDialog(state.message.orEmpty())
                }
                LoadState.OTHER_ERROR -> {
                    fragment.binding.progressList.setGone()
                    applyInsets(fragment)
                    fragment.context?.showErrorDialog(state.message.orEmpty())
                }
                else -> applyInsets(fragment)
            }
        }

        /**
         * Every emission of the flag, whatever its value, starts a reload in the fragment's
         * lifecycle scope.
         */
        private fun handleRefreshData(fragment: ProgressFragment, refresh: Boolean?) {
            fragment.lifecycleScope.launch { fragment.userViewModel.reloadUser() }
        }

        /**
         * Does nothing if the inflated view has no ErrorStateBinding; the no-metrics and no-goal
         * views differ only in their message string.
         */
        private fun bindEmptyView(fragment: ProgressFragment, view: View) {
            DataBindingUtil.getBinding<ErrorStateBinding>(view)?.let { binding ->
                binding.icon?.setImageResource(R.drawable.ic_no_metrics)
                binding.errorMessage = fragment.getString(R.string.metrics_info)
                binding.messageText?.setGone()
            }
        }

        private fun bindNoGoalView(fragment: ProgressFragment, view: View) {
            DataBindingUtil.getBinding<ErrorStateBinding>(view)?.let { binding ->
                binding.icon?.setImageResource(R.drawable.ic_no_metrics)
                binding.errorMessage = fragment.getString(R.string.goals_info)
                binding.messageText?.setGone()
            }
        }

        /**
         * Gives the companion functions and the adapter listener access to the private view
         * models.
         */
        fun goalViewModelOf(fragment: ProgressFragment) = fragment.goalViewModel

        fun userViewModelOf(fragment: ProgressFragment) = fragment.userViewModel
    }

    /**
     * Called when the Fragment is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The three metric click handlers store the tapped metric in the shared view model before
        // navigating, so the selection is already set when the dialog destination opens.
        adapter = GoalItemAdapter(object : ProgressMetricListener {
            override fun onEmojiMetricClicked(progressMetric: ProgressMetric) {
                goalViewModelOf(this@ProgressFragment).selectMetric(progressMetric)
                findNavController().navigateToDirections(GoalProgressDirections.actionProgressToResetDialog())
            }

            override fun onNoteChanged(progressMetricId: String) {
                // Only the metric id goes to the note destination, not the metric itself.
                val action = GlobalActions.toProgressMetricNote(progressMetricId)
                findNavController().navigateToDirections(action)
            }

            override fun onNumericMetricClicked(progressMetric: ProgressMetric) {
                goalViewModelOf(this@ProgressFragment).selectMetric(progressMetric)
                findNavController().navigateToDirections(GoalProgressDirections.actionProgressToRemoveDialog())
            }

            override fun onPhotoMetricClicked(progressMetric: ProgressMetric) {
                goalViewModelOf(this@ProgressFragment).selectMetric(progressMetric)
                findNavController().navigateToDirections(GoalProgressDirections.actionProgressToCompleteDialog())
            }
        })
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Overriding onCreateView means this binding's layout is inflated rather than the layout
        // id passed to the Fragment constructor.
        _binding = ContainerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Called when the view previously created by [onCreateView] has been detached from the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Insets are restored because a LOADING status may have removed them while this view was
        // shown.
        applyInsets(this)
        // The adapter outlives the view, so it is detached from the list before the binding
        // reference is dropped.
        binding.progressList.adapter = null
        _binding = null
        System.gc()
    }

    /**
     * Called when the view has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val name = ProgressFragment::class.simpleName!!
        tracker.logScreenView("goals_progress_fragment", name)
        findNavController().run {
            // Another destination can set "refresh_data" on this back stack entry to trigger a
            // user reload when navigation returns here.
            currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("refresh_data")
                ?.observe(viewLifecycleOwner) { refresh ->
                    handleRefreshData(this@ProgressFragment, refresh)
                }
        }
        // The adapter is attached before the observers start, so the first metric list emission
        // has somewhere to go.
        binding.progressList.adapter = adapter
        observeUser()
        with(goalViewModelOf(this)) {
            metricListLiveData.observe(viewLifecycleOwner) { metrics ->
                showProgressMetrics(this@ProgressFragment, metrics)
            }
            // Observe the loading status to update the screen and show errors.
            status.observe(viewLifecycleOwner) { state ->
                setupStateView(this@ProgressFragment, state)
            }
        }
    }

    /**
     * Called when the fragment is no longer in use.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Releases the adapter and its click listener, which refers to this fragment.
        adapter = null
    }

    private fun setupMenu(goal: Goal) {
        // The provider is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_home -> {
                        findNavController().navigateToDirections(GlobalActions.toHome())
                        return true
                    }
                    R.id.action_edit -> {
                        val user = userViewModelOf(this@ProgressFragment).userState.value
                        // Prefers the latest user's goal and falls back to the goal captured when
                        // this menu was set up, which covers a userState value that is null or has
                        // no goal.
                        val metrics = user?.goal ?: goal
                        findNavController().navigateToDirections(GoalProgressDirections.actionProgressToEditMetrics(metrics))
                        return true
                    }
                }
                return false
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Clearing first leaves only this menu resource's items in the menu.
                menu.clear()
                menuInflater.inflate(R.menu.fragment_progress_goal, menu)
            }
        }, viewLifecycleOwner)
    }

    private fun observeUser() {
        userViewModelOf(this).userState.observe(viewLifecycleOwner) { user ->
            handleUser(this, user)
        }
    }
}
