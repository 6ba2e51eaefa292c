package com.zalvoza.lorlera.ui.today.sharing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.chip.ChipGroup
import com.google.android.material.transition.MaterialSharedAxis
import com.zalvoza.lorlera.R
import app.ui.binding.ChipFilterBinding
import app.ui.dialog.applyViewInsets
import app.ui.dialog.getConfirmTitle
import app.ui.dialog.getConnectionErrorMessage
import app.ui.dialog.getDefaultErrorMessage
import app.ui.dialog.setGone
import app.ui.dialog.navigateToDirections
import app.ui.dialog.removeViewInsets
import app.ui.dialog.setOnSafeClickListener
import app.ui.dialog.setVisible
import org.koin.android.ext.android.inject
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import sharing.workouts.AddSharedWorkoutsFragmentArgs
import sharing.workouts.SharedWorkoutsViewModel
import sharing.SharedWorkoutsViewModelFactory
import api.LoadState

/**
 * Lets the user pick public or private sharing through a chip group, then sends the sharing
 * request and moves to the completion screen once it finishes.
 */
class AddSharedWorkoutsFragment : Fragment(R.layout.chip_filter) {

    private val analyticsTracker: AnalyticsTracker by inject()
    private val sharingRepository: CoPilotRepository by inject()
    private var sharingViewModel: SharedWorkoutsViewModel? = null
    private val navArgs: AddSharedWorkoutsFragmentArgs by navArgs()

    private val sharedArgs get() = navArgs
    private var binding: ChipFilterBinding? = null
    /**
     * Throws if called between onDestroyView and the next onCreateView. Async callbacks therefore
     * use binding?. instead.
     */
    private fun getBinding() = binding!!

    /**
     * Starts as true so that confirming without touching a chip shares publicly. This matches the
     * share_clients_title text set in onViewCreated.
     */
    private var isPublic = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = resources.getInteger(R.integer.anim_fast).toLong()
        }

        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = resources.getInteger(R.integer.anim_fast).toLong()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChipFilterBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Puts insets back in case LOADING removed them and the view is destroyed before another
        // state arrives.
        activity?.applyViewInsets()
        // Cleared so the view is not held past the view lifecycle. The state handler's binding?.
        // calls then do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsTracker.logScreenView(
            "add_shared_workouts_fragment", AddSharedWorkoutsFragment::class.simpleName!!
        )
        sharingViewModel = ViewModelProvider(
            this, SharedWorkoutsViewModelFactory(sharingRepository)
        ).get(SharedWorkoutsViewModel::class.java)

        val sharingName = sharedArgs.sharingUserName

        // With no name, the chip and title keep the text from the layout.
        if (sharingName != null) {
            getBinding().chipTwo.text = String.format(
                requireContext().getString(R.string.coach_title), sharingName
            )
            getBinding().title.text = String.format(
                getString(R.string.share_clients_title), sharingName
            )
        }

        getBinding().chipGroup.setOnCheckedChangeListener { group, checkedId ->
            onSharingTypeChanged(group, checkedId)
        }

        getBinding().confirmButton.setOnSafeClickListener { view ->
            onConfirmClicked(view)
        }

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and resume
        // on a new view.
        sharingViewModel?.loading?.observe(
            viewLifecycleOwner
        ) {
            observeUiState(it)
        }

    }

    /** This is the confirmation button click listener */
    private fun onConfirmClicked(it: View) {
        val userId = sharedArgs.userId
        // Without a userId the click sends no request. A missing sharedWorkoutsId is sent as an
        // empty string.
        if (userId != null) {
            sharingViewModel?.generateSharedWorkouts(
                sharedArgs.sharedWorkoutsId ?: "", userId, isPublic
            )
        }
    }

    /** This is the check listener for the share type chips */
    private fun onSharingTypeChanged(group: ChipGroup, checkedId: Int) {

        // Only chip_one means public. Any other checked id, including no selection, makes the
        // share private.
        isPublic = checkedId == R.id.chip_one

        when (checkedId) {
            R.id.chip_one -> {
                getBinding().title.text = String.format(getString(R.string.share_clients_title),
                    sharedArgs.sharingUserName
                )
            }

            else -> {
                // share_title receives the name twice, once for each of its format arguments.
                getBinding().title.text = String.format(getString(R.string.share_title),
                    sharedArgs.sharingUserName,
                    sharedArgs.sharingUserName
                )
            }
        }
    }

    /** This function observes the UI state of the sharing request */
    private fun observeUiState(e: LoadState?) {
        when (e) {
            LoadState.LOADING -> {
                binding?.errorState?.root?.setGone()
                // Insets are removed only while loading. Every other state applies them again.
                activity?.removeViewInsets()
            }
            LoadState.NETWORK_ERROR -> {
                activity?.applyViewInsets()
                binding?.setFilter(context?.getDefaultErrorMessage())
                binding?.errorState?.root?.setVisible()
            }
            LoadState.DATA_ERROR -> {
                activity?.applyViewInsets()
                binding?.setFilter(context?.getConnectionErrorMessage())
                binding?.errorState?.root?.setVisible()
            }
            LoadState.OTHER_ERROR -> {
                activity?.applyViewInsets()
                binding?.setFilter(context?.getConfirmTitle())
                binding?.errorState?.root?.setVisible()
            }
            LoadState.DONE -> {
                activity?.applyViewInsets()
                binding?.errorState?.root?.setGone()
                // navigateSafe is used because a repeated DONE could otherwise try to navigate
                // away from this screen twice.
                findNavController().navigateToDirections(
                    SharedNavDirections.actionToSharedWorkoutCompletion()
                )
            }
            else -> {
                activity?.applyViewInsets()
                binding?.errorState?.root?.setGone()
            }
        }
    }
}
