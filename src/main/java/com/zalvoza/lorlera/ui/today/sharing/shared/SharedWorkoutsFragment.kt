/*
 * Shows workouts another user shared and lets the user take or dismiss them. They are loaded by
 * the shared workouts id from the navigation arguments or, without one, for each user the session
 * reports. The view model is created against this fragment with the injected CoPilotRepository and
 * exposes the workouts, the sharing user and a load state. The fragment observes these on the view
 * lifecycle, feeding the list adapter and toggling an error panel and the window insets. Both
 * buttons first ask the view model to dismiss the shared workouts, then either open the add screen
 * or navigate up.
 */
package com.zalvoza.lorlera.ui.today.sharing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import api.LoadState
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import app.home2.HomeViewModel
import app.ui.binding.ShareSheetBinding
import app.ui.dialog.applyViewInsets
import app.ui.dialog.getConfirmTitle
import app.ui.dialog.getConnectionErrorMessage
import app.ui.dialog.getDefaultErrorMessage
import app.ui.dialog.navigateToDirections
import app.ui.dialog.removeViewInsets
import app.ui.dialog.setGone
import app.ui.dialog.setNavigationIcon
import app.ui.dialog.setOnSafeClickListener
import app.ui.dialog.setVisible
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.user.User
import org.koin.android.ext.android.inject
import sharing.workouts.SharedWorkoutsAdapter
import sharing.workouts.SharedWorkoutsFragmentArgs
import sharing.workouts.SharedWorkoutsViewModel
import sharing.workouts.SharedWorkoutsViewModelFactory
import com.google.android.material.transition.MaterialSharedAxis as SlideTransition

class SharedWorkoutsFragment : Fragment(R.layout.share_sheet) {

  private val analytics: AnalyticsTracker by inject()
  private val prefs: CoPilotRepository by inject()
  private val userSession: HomeViewModel by inject()
  private val navArgs: SharedWorkoutsFragmentArgs by navArgs()
  private var _binding: ShareSheetBinding? = null
  private var viewModel: SharedWorkoutsViewModel? = null
  /**
   * Throws if read before onCreateView sets _binding or after onDestroyView clears it, which is
   * why handleLoadState goes through _binding instead.
   */
  private val binding get() = _binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Enter and exit use the same axis and the same duration resource and differ only in the
    // forward flag.
    enterTransition = SlideTransition(2, true).apply {
      duration = resources.getInteger(R.integer.slide_transition_duration).toLong()
    }
    exitTransition = SlideTransition(2, false).apply {
      duration = resources.getInteger(R.integer.slide_transition_duration).toLong()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = ShareSheetBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Reapplies the insets as every non-LOADING state does, so leaving the screen while LOADING
    // was the last state still makes that call.
    activity?.applyViewInsets()
    // Detaching the adapter before dropping the binding stops the RecyclerView from keeping this
    // adapter attached after the view is gone.
    binding.usersList.adapter = null
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // simpleName is non-null for this named class, so the !! cannot throw here.
    analytics.logScreenView("shared_workouts_fragment", SharedWorkoutsFragment::class.simpleName!!)
    requireActivity().setNavigationIcon()
    // Scoped to this fragment, so the view model outlives view recreation. The factory is what
    // hands prefs to it.
    viewModel = ViewModelProvider(
      this, SharedWorkoutsViewModelFactory(prefs)
    )[SharedWorkoutsViewModel::class.java]
    // Without a shared workouts id, load once the current user is known
    navArgs.sharedWorkoutsId?.let {
      // Runs on every view creation, so coming back from the back stack fetches again by the same
      // id.
      viewModel?.fetchSharedWorkouts(it)
    } ?: run {
      // Tied to viewLifecycleOwner, so each new user value reloads the workouts, and the observer
      // stops when the view is destroyed.
      userSession.userState.observe(viewLifecycleOwner) { user ->
        onUserChanged(user)
      }
    }
    // The layout reads from the view model, and setting the lifecycle owner lets its LiveData
    // expressions refresh the views.
    binding.setViewModel(this@SharedWorkoutsFragment.viewModel)
    binding.lifecycleOwner = viewLifecycleOwner
    SharedWorkoutsAdapter().apply {
      // Holds back restoring the saved scroll position until submitList has given the adapter
      // items, since the list starts empty.
      stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
      binding.usersList.adapter = this
      this@SharedWorkoutsFragment.viewModel?.workouts?.observe(viewLifecycleOwner) { submitList(it) }
    }
    viewModel?.loadingStateLive?.observe(viewLifecycleOwner) { handleLoadState(it) }
    binding.cancelButton.setOnClickListener { onAddClicked(it) }
    binding.dismissButton.setOnSafeClickListener { onDismissClicked(it) }
  }

  /**
   * A null or unlisted state falls to else and hides the error panel. Each error state sets its
   * own message as the title before showing the panel.
   */
  private fun handleLoadState(state: LoadState?) {
    when (state) {
      LoadState.LOADING -> {
        _binding?.errorState?.root?.setGone()
        // Only LOADING removes the insets; every other branch applies them again.
        activity?.removeViewInsets()
      }
      LoadState.OTHER_ERROR -> {
        activity?.applyViewInsets()
        _binding?.setTitle(context?.getConfirmTitle())
        _binding?.errorState?.root?.setVisible()
      }
      LoadState.DATA_ERROR -> {
        activity?.applyViewInsets()
        _binding?.setTitle(context?.getConnectionErrorMessage())
        _binding?.errorState?.root?.setVisible()
      }
      LoadState.NETWORK_ERROR -> {
        activity?.applyViewInsets()
        _binding?.setTitle(context?.getDefaultErrorMessage())
        _binding?.errorState?.root?.setVisible()
      }
      else -> {
        activity?.applyViewInsets()
        _binding?.errorState?.root?.setGone()
      }
    }
  }

  private fun onAddClicked(view: View) {
    // With no user in the session, the dismiss call gets an empty id while the navigation below
    // passes null.
    viewModel?.dismissSharedWorkouts(userSession.userState.value?.userId.orEmpty())
    // sharedWorkoutsId is null when the screen loaded by user instead, and the first name is null
    // until the view model holds a sharing user.
    findNavController().navigateToDirections(
      AddSharedWorkoutsNavDirections.actionToAdd(
        userId = userSession.userState.value?.userId,
        sharingUserName = viewModel?.sharingUser?.value?.firstName,
        sharedWorkoutsId = navArgs.sharedWorkoutsId
      )
    )
  }

  private fun onDismissClicked(view: View) {
    viewModel?.dismissSharedWorkouts(userSession.userState.value?.userId.orEmpty())
    // Unlike onAddClicked, returns to the previous destination instead of opening the add screen.
    findNavController().navigateUp()
  }

  private fun onUserChanged(user: User) {
    // Loads by the given user's id, so a change of session user reloads for the new id.
    viewModel?.loadWorkouts(user.userId)
  }
}
