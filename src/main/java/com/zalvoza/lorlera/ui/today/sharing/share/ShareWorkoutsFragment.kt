/*
 * Lists workouts in a swipe-to-refresh list that has a select-all toggle, and shares workouts as
 * text through the system share sheet. onViewCreated builds the binding and gets a
 * WorkoutPlanViewModel through a factory that holds the CoPilotRepository. It then observes user,
 * workout list, load status and share-result LiveData, all tied to the view lifecycle. A user
 * change passes its id to the view model, and loaded workouts are shown with a label and divider
 * placed first. The share button asks the view model to share, and the resulting event opens a
 * chooser. The list scroll position is saved in onSaveInstanceState, read back in
 * onViewStateRestored and applied in onResume.
 */
package com.zalvoza.lorlera.ui.today.sharing.share

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import api.LoadState
import app.ui.binding.SwipeListBinding2 as SwipeListBinding
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.EventObserver
import com.zalvoza.core.data.model.user.User
import com.zalvoza.core.data.model.workout.sharing.ShareWorkoutsResponse
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import app.home2.HomeViewModel
import app.list.items.ListItem
import app.ui.dialog.navigateToDirections
import org.koin.android.ext.android.inject
import workouts.WorkoutAdapter
import app.home.WorkoutClickHelper
import app.home.WorkoutPlanViewModel
import app.home.WorkoutViewModelFactory
import java.util.UUID

class ShareWorkoutsFragment : Fragment(R.layout.fragment_share_workouts) {

    private var _binding: SwipeListBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val analytics: AnalyticsTracker by inject()
    private val coPilotRepository: CoPilotRepository by inject()
    private val homeViewModel: HomeViewModel by inject()
    /**
     * Created in onViewCreated and null before that, so every safe call through it does nothing
     * until then.
     */
    private var workoutViewModel: WorkoutPlanViewModel? = null

    private var adapter: WorkoutAdapter? = null
    /**
     * Layout manager state for the workout list, filled by onSaveInstanceState or
     * onViewStateRestored and applied in onResume.
     */
    private var savedListState: Parcelable? = null

    private fun onUserChanged(user: User) {
        workoutViewModel?.changeUserId(user.userId)
    }

    private fun onWorkoutClicked(workoutId: String) {
        findNavController().navigateToDirections(ShareWorkoutsNavDirections.toWorkoutPreview(workoutId, ""))
    }

    private fun onWorkoutsLoaded(workouts: List<ListItem>) {
        // Works on a copy so the two header rows can be inserted; for example three workouts
        // become five items: label, divider, then the three workouts.
        val data = workouts.toMutableList()

        data.add(
            0,
            ListItem.TextItem(getString(R.string.share_dialog_label)),
        )
        // A new random id is made on every load, so the divider's id differs each time the list is
        // submitted.
        data.add(1, ListItem.DividerItem(UUID.randomUUID().toString()))

        adapter?.submitList(data)
    }

    private fun onStatusChanged(status: LoadState?) {
        // Only LOADING shows the refresh spinner; every other state, including null, hides it.
        when (status) {
            LoadState.LOADING -> binding.swipeRefresh.isRefreshing = true
            LoadState.NETWORK_ERROR,
            LoadState.DATA_ERROR,
            LoadState.OTHER_ERROR,
            LoadState.DONE, LoadState.EMPTY, null,
            -> binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun onShareClicked(button: View?) {
        // Nothing is returned here; the outcome arrives later through the shareResult observer set
        // up in onViewCreated.
        workoutViewModel?.shareWorkouts()
    }

    private fun onShareResult(response: ShareWorkoutsResponse) {
        shareText(response.sharingText, response.url)
    }

    private fun setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }
    }

    private fun onRefresh() {
        workoutViewModel?.loadWorkouts()
    }

    private fun setupMenu() {
        // Bound to the view lifecycle at RESUMED, so the menu appears only while the view is
        // resumed and is removed when the view is destroyed.
        this.requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.select_all, menu)
                val item = menu.findItem(R.id.select_all)
                // The cast throws ClassCastException if the select_all action view is not a
                // CheckBox.
                val view = item.actionView as CheckBox
                view.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        adapter?.selectAll()
                    } else {
                        adapter?.deselectAll()
                    }
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    // Tapping the item itself only selects; deselecting happens only through the
                    // checkbox.
                    R.id.select_all -> {
                        adapter?.selectAll()
                        true
                    }
                    else -> false
                }
            }
        }, this.viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun shareText(title: String, text: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            // onShareResult passes sharingText as title and url as text, so the shared extra is
            // the sharing text, a space, then the url, and the chooser is titled with the sharing
            // text.
            putExtra(Intent.EXTRA_TEXT, "$title $text")
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, title)
        startActivity(shareIntent)
    }

    override fun onResume() {
        super.onResume()
        // Restore the recycler view position
        if (savedListState != null) {
            // This runs in onResume, after the adapter is attached in onViewCreated. The layout manager
            // needs an adapter in place before it can restore the position.
            binding.itemList.layoutManager?.onRestoreInstanceState(savedListState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Store the recycler view position
        savedListState = _binding?.itemList?.layoutManager?.onSaveInstanceState()
        outState.putParcelable(TAG_SAVED_LIST_STATE, savedListState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Remove the adapter
        binding.itemList.adapter = null
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        // onStop runs before onDestroyView, so the binding is still set here.
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = SwipeListBinding.bind(view)

        analytics.logScreenView("share_workouts_fragment", ShareWorkoutsFragment::class.simpleName!!)

        // Scoped to this fragment, so the same view model instance is returned when the view is
        // recreated.
        workoutViewModel = ViewModelProvider(
            this,
            WorkoutViewModelFactory(coPilotRepository),
        )[WorkoutPlanViewModel::class.java]

        homeViewModel.userState.observe(viewLifecycleOwner) { user ->
            onUserChanged(user)
        }

        // Setup Recycler View
        val currentWorkoutList = workoutViewModel?.currentWorkouts ?: ArrayList()
        val workoutClickListener = WorkoutClickHelper {
            // The cast throws if the clicked value is not a String.
            onWorkoutClicked(it as String)
        }
        val workoutAdapter = WorkoutAdapter(currentWorkoutList, workoutClickListener)
        // A restored scroll position is held back until the adapter has items.
        workoutAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        adapter = workoutAdapter
        binding.itemList.adapter = workoutAdapter

        // Observers use viewLifecycleOwner, so they end with the view and are not stacked when the
        // view is recreated.
        workoutViewModel?.workouts?.observe(viewLifecycleOwner) {
            onWorkoutsLoaded(it)
        }
        workoutViewModel?.status?.observe(viewLifecycleOwner) {
            onStatusChanged(it)
        }
        setupRefresh()

        // Share button
        binding.actionButton.setOnClickListener {
            onShareClicked(it)
        }
        workoutViewModel?.shareResult?.observe(
            viewLifecycleOwner,
            EventObserver {
                onShareResult(it)
            },
        )

        setupMenu()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // savedInstanceState is null on first creation, which leaves savedListState unchanged.
        savedInstanceState?.run {
            // Kept here until onResume can apply it to the layout manager.
            savedListState = getParcelable(TAG_SAVED_LIST_STATE)
        }
    }

    companion object {
        private const val TAG_SAVED_LIST_STATE = "TAG_SAVED_LIST_STATE"
    }
}
