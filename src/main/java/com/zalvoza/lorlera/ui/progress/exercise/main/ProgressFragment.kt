/*
 * Shows a list of progress items for each exercise, backed by a view model scoped to the activity
 * and built from the injected repository. onCreateView creates the binding and the adapter.
 * onViewCreated attaches the adapter, sends user changes into the view model, adds the menu and
 * observes three view model streams. progressResult drives an inline error panel, personalBests
 * switches between the list and an empty-state stub that is inflated on first use, and setEvents
 * shows snackbars or dialogs. Window insets are removed while loading and applied in every other
 * state, and again on stop and on view destruction.
 */
package com.zalvoza.lorlera.ui.progress.exercise.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.core.view.MenuProvider
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as ProgressRepository
import app.exerciseprogress.AddExerciseViewModelFactory
import app.exerciseprogress.ExerciseDragCallback
import app.exerciseprogress.ExerciseProgressViewModel
import app.exerciseprogress.ProgressDataItem
import app.home2.HomeViewModel
import app.ui.binding.ErrorStateBinding
import app.ui.binding.RecyclerFragmentBinding
import app.ui.dialog.addDefaultSpacing
import app.ui.dialog.applyViewInsets
import app.ui.dialog.getConfirmTitle
import app.ui.dialog.getConnectionErrorMessage
import app.ui.dialog.getDefaultErrorMessage
import app.ui.dialog.navigateToDirections
import app.ui.dialog.removeViewInsets
import app.ui.dialog.setGone
import app.ui.dialog.setVisible
import app.ui.dialog.showErrorDialog
import app.ui.dialog.showNetworkErrorDialog
import app.ui.dialog.showSnackbar
import api.ApiStatusUiInfo
import api.LoadState
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.EventObserver
import com.zalvoza.core.data.model.user.User
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.shared.data.workout.WeightSystem
import exercise.progress.ExerciseClickListener
import exercise.progress.ExerciseProgressAdapter
import org.koin.android.ext.android.inject

class ProgressFragment : Fragment(R.layout.recycler_fragment) {
    /**
     * Non-null only from onCreateView until onDestroyView; read it through binding.
     */
    private var viewBinding: RecyclerFragmentBinding? = null
    /**
     * Set in onCreateView, attached to the list in onViewCreated and cleared in onDestroyView;
     * while it is null, submitList and notifyDataSetChanged are skipped.
     */
    private var adapter: ExerciseProgressAdapter? = null

    private val analytics: AnalyticsTracker by inject()
    private val summaryRepository: ProgressRepository by inject()
    private val userSession: HomeViewModel by inject()

    /**
     * activityViewModels ties the model to the host activity, so it outlives this fragment's view,
     * and the factory is used only when no instance exists yet.
     */
    private val viewModel: ExerciseProgressViewModel by activityViewModels(
        factoryProducer = { createViewModelFactory() }
    )

    private fun createViewModelFactory() = AddExerciseViewModelFactory(
        summaryRepository = summaryRepository
    )

    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(viewBinding)

    /**
     * A null user leaves the stored id as it is but still sets IMPERIAL, and so does a user with
     * no preferred system.
     */
    private fun onUserChanged(user: User?) {
        user?.userId?.let { viewModel.setUserId(it) }
        viewModel.setWeightSystem(user?.preferredWeightSystem ?: WeightSystem.IMPERIAL)
    }

    /**
     * The listener is set before inflate so that it runs on the first inflation. After that,
     * viewStub is null and only the visibility is set again.
     */
    private fun showEmptyState() {
        binding.errorStub.setOnInflateListener { stub, inflated ->
            bindEmptyState(stub, inflated)
        }
        binding.errorStub.viewStub?.inflate()
        binding.errorStub.root?.setVisible()
    }

    private fun bindEmptyState(stub: ViewStub, view: View) {
        // If bind returns null, neither text is set.
        val errorBinding = DataBindingUtil.bind<ErrorStateBinding>(view)
        errorBinding?.errorMessage =
            getString(R.string.empty_summary_text)
        errorBinding?.messageText?.let {
            it.text = getString(R.string.add_workout_instructions)
        }
    }

    /**
     * Uses the errorState panel, which is separate from the empty-state stub.
     */
    private fun showError(errorText: String?) {
        activity?.applyViewInsets()
        binding.errorState.root.setVisible()
        binding.setQuery(errorText)
    }

    /**
     * Every observer uses viewLifecycleOwner, so each is removed with the view and registered
     * again on the next onViewCreated.
     */
    private fun observeViewModel() {
        viewModel.progressResult.observe(viewLifecycleOwner) { status ->
            handleStatus(status)
        }

        viewModel.personalBests.observe(viewLifecycleOwner) { exercises ->
            handleExercises(exercises)
        }

        // Unlike progressResult, these statuses come through EventObserver and are shown as
        // snackbars or dialogs, not in the inline panel.
        viewModel.setEvents.observe(
            viewLifecycleOwner,
            EventObserver { status ->
                handleUiState(status)
            }
        )
    }

    /**
     * Each error state applies insets and fills the inline panel with a message from its own
     * helper; loading only removes insets.
     */
    private fun handleStatus(status: ApiStatusUiInfo) {
        when (status.status) {
            LoadState.LOADING -> {
                activity?.removeViewInsets()
            }
            LoadState.NETWORK_ERROR -> {
                activity?.applyViewInsets()
                showError(
                    getDefaultErrorMessage(requireContext())
                )
            }
            LoadState.DATA_ERROR -> {
                activity?.applyViewInsets()
                showError(
                    getConnectionErrorMessage(requireContext())
                )
            }
            LoadState.OTHER_ERROR -> {
                activity?.applyViewInsets()
                showError(
                    getConfirmTitle(requireContext())
                )
            }
            else -> { // Done/Empty states
                // Covers the remaining states and does not hide an error panel that is already
                // showing.
                activity?.applyViewInsets()
            }
        }
    }

    /**
     * Example: null or an empty list inflates or shows the stub and hides the list, while a list
     * of three items goes to the adapter and the list is shown.
     */
    private fun handleExercises(exercises: List<ProgressDataItem>?) {
        if (exercises.isNullOrEmpty()) {
            showEmptyState()
            binding.exerciseList.setGone()
        } else {
            adapter?.submitList(exercises)
            binding.exerciseList.setVisible()
            // root is null when the stub was never inflated, so there is nothing to hide.
            binding.errorStub.root?.setGone()
        }
    }

    private fun handleUiState(status: ApiStatusUiInfo) {
        when (status.status) {
            LoadState.LOADING -> {
                activity?.removeViewInsets()
            }

            LoadState.NETWORK_ERROR -> {
                activity?.applyViewInsets()
                // context can be null when the fragment is detached, in which case the error is
                // dropped.
                context?.let { context ->
                    getDefaultErrorMessage(context)?.let { message ->
                        view?.showSnackbar(message)
                    }
                }
            }
            LoadState.DATA_ERROR -> {
                activity?.applyViewInsets()
                // A null message is passed to the dialog as an empty string.
                context?.let { context ->
                    showNetworkErrorDialog(context, status.message ?: "")
                }
            }
            LoadState.OTHER_ERROR -> {
                activity?.applyViewInsets()
                context?.let { context ->
                    showErrorDialog(context, status.message ?: "")
                }
            }
            // Rebinds every row of the current list without submitting new data.
            LoadState.EMPTY, LoadState.DONE -> {
                adapter?.notifyDataSetChanged()
                activity?.applyViewInsets()
            }
        }
    }

    /**
     * Tied to viewLifecycleOwner at RESUMED, so the menu shows only while the view is resumed and
     * the provider is removed with the view, and recreating the view does not add a second copy.
     */
    private fun setupMenu() = requireActivity().addMenuProvider(
        object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.add_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_add -> {
                        this@ProgressFragment.findNavController().navigateToDirections(
                            ProgressToExerciseDetailsDirections.actionAddExercise()
                        )
                    }
                    else -> return false
                }
                // Returning true marks the item as handled; other ids return false so other menu
                // providers can handle them.
                return true
            }
        },
        viewLifecycleOwner,
        Lifecycle.State.RESUMED
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        viewBinding = RecyclerFragmentBinding.inflate(inflater, container, false)
        // A row click opens the exercise details with its weight system; a progress item click
        // asks the view model to load set progress for that exercise id.
        val exerciseAdapter = ExerciseProgressAdapter(object : ExerciseClickListener {
            override fun onExerciseClicked(exerciseInfo: ExerciseInfo, weightSystem: WeightSystem) {
                this@ProgressFragment.findNavController().navigateToDirections(
                    ProgressToExerciseDetailsDirections.actionShowExerciseDetails(exerciseInfo, weightSystem)
                )
            }

            override fun onProgressItemClicked(dataItem: ProgressDataItem.ExerciseProgressDataItem) {
                viewModel.loadSetProgress(dataItem.exerciseProgressItem.progressItem.exerciseInfo.id)
            }
        })
        // The helper is attached to the list here, before the adapter itself is set on it in
        // onViewCreated.
        val touchHelper = ItemTouchHelper(ExerciseDragCallback(exerciseAdapter))
        touchHelper.attachToRecyclerView(binding.exerciseList)
        adapter = exerciseAdapter
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.applyViewInsets()
        adapter = null
        // Clearing the list's adapter drops the RecyclerView's reference to it along with the
        // fragment's own.
        viewBinding?.exerciseList?.adapter = null
        viewBinding = null
        System.gc()
    }

    override fun onStop() {
        super.onStop()
        // Insets are applied again whenever the fragment stops, whatever the last load state was.
        requireActivity().applyViewInsets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The transition resumes just before the view's grandparent next draws; if that
        // grandparent is not a ViewGroup, no pre-draw listener is added here.
        postponeEnterTransition()
        val parentView = view.parent?.parent
        (parentView as? ViewGroup)?.doOnPreDraw { startPostponedEnterTransition() }
        // simpleName is non-null for this named class, so the !! cannot throw here.
        analytics.logScreenView("exercise_progress_fragment", ProgressFragment::class.simpleName!!)
        // Observing with viewLifecycleOwner limits updates to the current view lifecycle.
        userSession.userState.observe(viewLifecycleOwner) { onUserChanged(it) }

        binding.exerciseList.also {
            // The adapter is created in onCreateView and attached only here, once the view exists.
            it.adapter = adapter
            it.addDefaultSpacing()
        }
        setupMenu()
        observeViewModel()
    }
}
