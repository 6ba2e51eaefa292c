/*
 * Shows the exercises a user can pick from and hands the chosen exercise's id to an
 * activity-scoped ExerciseProgressViewModel. Three LiveData streams from that view model drive the
 * screen. progressResult sets insets and the error header while the list loads. items switches
 * between the list and the empty-state stub. exerciseEvents reacts to a pick and navigates up once
 * it finishes. The binding and adapter are created in onCreateView, used from onViewCreated and
 * the observers, and released in onDestroyView, and a search menu item filters the list by name
 * when a query is submitted.
 */
package com.zalvoza.lorlera.ui.progress.exercise.add

import api.ApiStatusUiInfo
import api.LoadState
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as AppRepository
import app.exerciselist.ExerciseClickListener
import app.exerciselist.ExerciseListAdapter
import app.exerciseprogress.AddExerciseViewModelFactory
import app.exerciseprogress.ExerciseProgressViewModel
import app.ui.binding.ErrorStateBinding
import app.ui.binding.ListScreenBinding2 as ListScreenBinding
import app.ui.dialog.addDefaultSpacing
import app.ui.dialog.applyViewInsets
import app.ui.dialog.getConfirmTitle
import app.ui.dialog.getConnectionErrorMessage
import app.ui.dialog.getDefaultErrorMessage
import app.ui.dialog.removeViewInsets
import app.ui.dialog.setGone
import app.ui.dialog.setVisible
import app.ui.dialog.showErrorDialog
import app.ui.dialog.showNetworkErrorDialog
import app.ui.dialog.showSnackbar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.EventObserver
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import org.koin.android.ext.android.inject
import com.google.android.material.transition.MaterialSharedAxis as SlideTransition

/**
 * Displays a list of available exercises to pick from
 */
class AddNewExerciseFragment : Fragment(R.layout.list_screen) {

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! here assumes it runs
     * between those two calls and throws otherwise.
     */
    private var binding: ListScreenBinding? = null
    /**
     * Built with the binding so its click listener can reach the view model, and nulled along with
     * the RecyclerView's reference when the view is destroyed.
     */
    private var adapter: ExerciseListAdapter? = null

    private val tracker: AnalyticsTracker by inject()
    private val repository: AppRepository by inject()

    // Activity-scoped view model
    private val viewModel: ExerciseProgressViewModel by activityViewModels {
        // The instance is shared by fragments of the host activity, so list, filter and selection
        // state outlive this fragment's view; the factory runs only when the activity has no
        // instance yet.
        AddExerciseViewModelFactory(repository)
    }

    /**
     * Registers the inflate listener before calling inflate, so the error-state layout gets its
     * icon, title and message as soon as it exists. After inflation viewStub is null, so repeated
     * calls from handleExercises skip inflating again.
     */
    private fun inflateEmptyView() {
        // Fill in the empty state view once the stub is inflated
        binding!!.emptyStub.setOnInflateListener { _, inflated ->
            val errorBinding = DataBindingUtil.getBinding<ErrorStateBinding>(inflated)
            errorBinding?.apply {
                icon?.setImageResource(R.drawable.ic_trend_up)
                setErrorMessage(getString(R.string.add_pr_first_title))
                messageText?.text =
                    getString(R.string.add_pr_empty_message)
            }
        }
        binding!!.emptyStub.viewStub?.inflate()
    }

    /**
     * Shows the header with the error text as its title; handleLoadState uses it for each failure
     * while loading the list.
     */
    private fun showError(errorText: String) {
        requireActivity().applyViewInsets()

        binding!!.header.root.setVisible()
        binding!!.setTitle(errorText)
    }

    /**
     * All three observers are bound to the view lifecycle, so they stop delivering after
     * onDestroyView; only exerciseEvents is wrapped in EventObserver.
     */
    private fun observeViewModel() {
        viewModel.progressResult.observe(viewLifecycleOwner) { progressResult ->
            handleLoadState(progressResult)
        }
        viewModel.exerciseEvents.observe(viewLifecycleOwner, EventObserver { result ->
            handleResultStatus(result)
        })
        viewModel.items.observe(viewLifecycleOwner) { exerciseInfo ->
            handleExercises(exerciseInfo)
        }
    }

    /**
     * Updates the UI for list loading
     */
    private fun handleLoadState(status: ApiStatusUiInfo) {
        // Governs only the list load: insets are removed while loading and restored on each other
        // handled state. Each error kind gets its own message helper before showError, while EMPTY
        // and any other state fall into the empty branch and leave the empty view to
        // handleExercises.
        when (status.status) {
            LoadState.LOADING -> {
                requireActivity().removeViewInsets()
            }
            LoadState.DONE -> {
                requireActivity().applyViewInsets()
            }

            LoadState.NETWORK_ERROR -> {
                requireActivity().applyViewInsets()

                val error = getDefaultErrorMessage(requireContext())
                showError(error)
            }

            LoadState.DATA_ERROR -> {
                requireActivity().applyViewInsets()
                val error = getConnectionErrorMessage(requireContext())
                showError(error)
            }

            LoadState.OTHER_ERROR -> {
                requireActivity().applyViewInsets()
                val error = getConfirmTitle(requireContext())
                showError(error)
            }

            else -> {}
        }
    }

    /**
     * Updates the UI for the result of selecting an exercise
     */
    private fun handleResultStatus(status: ApiStatusUiInfo) {
        // Reacts to the outcome of loadExerciseProgress after a tap. DONE and EMPTY both count as
        // finished and pop this screen, so an exercise with no progress still returns to the
        // previous screen. Errors restore insets and keep the list open, shown as a snackbar or a
        // dialog, with a null message turned into an empty string.
        when (status.status) {
            LoadState.LOADING -> {
                requireActivity().removeViewInsets()
            }
            LoadState.DONE, LoadState.EMPTY -> {
                // Navigates up first, then restores insets through the activity, which outlives
                // this fragment.
                findNavController().navigateUp()
                requireActivity().applyViewInsets()
            }

            LoadState.NETWORK_ERROR -> {
                requireActivity().applyViewInsets()
                // Uses the nullable context and view here rather than requireContext, so an event
                // arriving while detached does nothing instead of throwing.
                context?.let { context ->
                    getDefaultErrorMessage(context)?.let {
                        view?.showSnackbar(it)
                    }
                }
            }

            LoadState.DATA_ERROR -> {
                activity?.applyViewInsets()
                context?.showNetworkErrorDialog(status.message ?: "")
            }

            LoadState.OTHER_ERROR -> {
                activity?.applyViewInsets()
                context?.showErrorDialog(status.message ?: "")
            }
        }
    }

    /**
     * A null list counts as empty. With zero items the stub is inflated and shown and the
     * RecyclerView hidden. With two items they are submitted to the adapter, the RecyclerView is
     * shown, and both the stub and its inflated root are hidden. Hiding viewStub covers a stub
     * that was never inflated, whose root is still null.
     */
    private fun handleExercises(exerciseInfoItems: List<ExerciseInfo>?) {
        // If list is empty show empty list message
        if (exerciseInfoItems == null || exerciseInfoItems.isEmpty()) {
            inflateEmptyView()
            binding!!.emptyStub.root?.setVisible()
            binding!!.exerciseList.setGone()
        } else {
            // Replace the adapter data with new list
            adapter?.submitList(exerciseInfoItems)
            binding!!.exerciseList.setVisible()
            // Hide empty message
            binding!!.emptyStub.viewStub?.setGone()
            binding!!.emptyStub.root?.setGone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared-axis transitions for leaving to and returning from the next screen, both using
        // the duration resource; forward is true on exit and false on reenter so the motion
        // reverses on return.
        exitTransition = SlideTransition(2, true).apply {
            duration = resources.getInteger(R.integer.transition_duration).toLong()
        }

        reenterTransition = SlideTransition(2, false).apply {
            duration = resources.getInteger(R.integer.transition_duration).toLong()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated by hand so the binding can be kept; the adapter is built here too so it exists
        // before onViewCreated attaches it.
        binding = ListScreenBinding.inflate(inflater, container, false)

        adapter = ExerciseListAdapter(object : ExerciseClickListener {
            override fun onExerciseClick(exercise: ExerciseInfo) {
                // A tap starts loading that exercise's progress; the outcome arrives through
                // exerciseEvents and handleResultStatus.
                viewModel.loadExerciseProgress(exercise.id)
            }
        })

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores insets in case the view is torn down while a load had removed them.
        activity?.applyViewInsets()

        adapter = null
        // Drops the RecyclerView's reference to the adapter before the binding itself is released.
        binding?.exerciseList?.adapter = null
        binding = null
    }

    /**
     * Refresh is requested before observing, so the first values the observers receive may be
     * earlier state held in the shared view model, followed by results of this load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Postpone the enter transition
        postponeEnterTransition()

        // Wait for parent view to be drawn, then continue with transition
        val rootView = view.parent?.parent as? ViewGroup
        rootView?.let { root ->
            OneShotPreDrawListener.add(root, Runnable { startPostponedEnterTransition() })
        }

        // Logs the screen name and the class's simple name each time the view is created.
        tracker.logScreenView("add_new_exercise_fragment", AddNewExerciseFragment::class.simpleName!!)
        // Set up binding and delegates
        binding!!.exerciseList.setAdapter(adapter)
        binding!!.exerciseList.addDefaultSpacing()

        // Load selectable exercises
        viewModel.refreshProgress()

        observeViewModel()
        setupMenu()
    }

    /**
     * The provider is tied to the view lifecycle at RESUMED, so the search item is in the
     * activity's menu only while this screen is resumed.
     */
    private fun setupMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.search_menu, menu)

                val searchItem = menu.findItem(R.id.action_search)
                if (searchItem != null) {
                    setupSearchView(searchItem)
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false leaves item selection to other handlers; search works through
                // the item's action view instead.
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun setupSearchView(searchItem: MenuItem) {
        // The cast expects the item's action view to be an appcompat SearchView; an Int.MAX_VALUE
        // max width lets it stretch across the toolbar.
        val searchView = searchItem.actionView as SearchView
        searchView.apply {
            queryHint = getString(R.string.search_exercises_hint)
            maxWidth = Int.MAX_VALUE
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Only submitting filters; a null query is passed on as is, and typing without
                    // submitting leaves the list unchanged. Returning false keeps the SearchView's
                    // default submit handling.
                    viewModel.filterByName(query)
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    return false
                }
            })
        }
    }
}
