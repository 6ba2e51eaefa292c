/*
 * Drives the home screen: a recycler list fed by the view model's homeItems, a sharing banner and
 * a workouts toolbar item, all reacting to the observed user state. Each user emission loads home
 * data for that user id into the view model, replaces its items with three fresh explore cards,
 * and may redirect to profile setup. The same user state separately toggles the workouts item and
 * the banner, which appear only once the user has at least one completed workout. The binding
 * exists only from onCreateView to onDestroyView, so every observer that touches it is tied to
 * viewLifecycleOwner.
 */
package com.zalvoza.lorlera.ui.home

import android.content.Intent
import android.net.Uri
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as DataRepository
import app.core.AppPrefs
import listeners.ExploreListener
import listeners.HomeListAdapterFactory
import adapter.WorkoutClickListener
import app.ui.binding.ListWithBannerBinding
import app.ui.dialog.setGone
import app.ui.dialog.navigateToDirections
import app.ui.dialog.setOnSafeClickListener
import app.ui.dialog.setVisible
import app.home2.HomeViewModel as UserRepository
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.user.User
import org.koin.android.ext.android.inject
import java.util.UUID

class HomeFragment : Fragment(R.layout.list_with_banner) {

    /**
     * Backing field for the binding; non-null only between onCreateView and onDestroyView.
     */
    private var _binding: ListWithBannerBinding? = null
    /**
     * Throws if read outside that window, for example from a callback that fires after the view is
     * destroyed.
     */
    private val binding: ListWithBannerBinding
        get() = _binding!!
    /**
     * Assigned in onViewCreated; until then it is null and the safe calls on it do nothing.
     */
    private var viewModel: HomeViewModel? = null
    private val tracker: AnalyticsTracker by inject()
    private val userRepository: UserRepository by inject()
    private val habitRepository: DataRepository by inject()

    private fun bindWorkoutMenuItem(workoutItem: MenuItem) {
        // Called from onCreateMenu; re-applies the item's visibility on every user emission while
        // the view lifecycle is at least started.
        userRepository.userState.observe(viewLifecycleOwner) { user ->
            applyWorkoutMenuVisibility(workoutItem, user)
        }
    }

    private fun applyWorkoutMenuVisibility(item: MenuItem, user: User) {
        // A null lifetimeStats, a null count and a count of 0 all collapse to null here; for
        // example, 0 hides the item and 3 shows it.
        val completed = user.lifetimeStats?.workoutsCompleted?.takeIf { it > 0 }
        if (completed != null) {
            item.isVisible = true
            showBanner()
        } else {
            // Hides the whole banner root, not just the inner bannerLayout that showBanner
            // toggles.
            binding.banner.root.setGone()
            item.isVisible = false
        }
    }

    /**
     * Runs on each user emission, so the home data reloads and the explore cards are rebuilt with
     * new random ids every time the user changes.
     */
    private fun onUserLoaded(user: User) {
        viewModel?.loadHome(user.userId)
        viewModel?.setItems(createExploreItems())

        // A null headShotUrl compares as null rather than true, so only a non-null blank URL sends
        // the user to profile setup.
        if (user.headShotUrl?.isBlank() == true) {
            // Navigate to the profile setup screen for the user to add their info
            findNavController().navigateToDirections(HomeFragmentDirections.profileAction())
        }
    }

    private fun showBanner() {
        val context = requireContext()
        // When the stored preference disallows the banner, the layout is hidden so that an earlier
        // visible state is cleared.
        if (AppPrefs.getShouldShowSharingBanner(context)) {
            binding.banner.bannerLayout.setVisible()
            binding.banner.bodyText.setText(getString(R.string.profile_sharing_banner_title))
            binding.banner.titleText.setText(getString(R.string.profile_sharing_banner_body))
            // The tapped view is passed to onBannerCloseClicked, which ignores it.
            binding.banner.closeButton.setOnSafeClickListener { onBannerCloseClicked(it) }
        } else {
            binding.banner.bannerLayout.setGone()
        }
    }

    private fun onBannerCloseClicked(unused: View) {
        val context = requireContext()
        // Stores false with AppPrefs and hides the layout at once, rather than waiting for the
        // next user emission to call showBanner.
        AppPrefs.setSharingBannerShown(context, false)
        binding.banner.bannerLayout.setGone()
    }

    private fun setupMenu() {
        // Registered on the activity but tied to viewLifecycleOwner at RESUMED, so the menu is
        // added when the view resumes, removed when it drops below that state, and dropped
        // entirely once the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu, menu)
                // The check-in entry from the shared menu resource is always hidden on this
                // screen.
                menu.findItem(R.id.checkIn)?.isVisible = false
                val workoutItem = menu.findItem(R.id.menuWorkouts)
                bindWorkoutMenuItem(workoutItem)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false for every other item leaves it to the activity or other menu
                // providers.
                return if (menuItem.itemId == R.id.menuWorkouts) {
                    findNavController().navigateToDirections(GlobalActions.workoutsAction())
                    true
                } else {
                    false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment adds the returned root to the container
        // itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.list_with_banner, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment, which can outlive its view, no longer holds the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tracker.logScreenView("home_fragment", HomeFragment::class.simpleName!!)
        val factory = HomeListAdapterFactory(habitRepository)
        // Scoped to this fragment, so the same view model comes back across view recreation, and
        // the factory is used only when none exists yet.
        viewModel = ViewModelProvider(this, factory).get(HomeViewModel::class.java)
        // Must follow the view model assignment, since onUserLoaded calls into viewModel.
        userRepository.userState.observe(viewLifecycleOwner, this::onUserLoaded)

        val itemListener = object : WorkoutClickListener {
            override fun onWorkoutClick(workoutId: String, habitTaskId: String) {
                findNavController().navigateToDirections(
                    HomeFragmentDirections.workoutAction(
                        workoutId, habitTaskId
                    )
                )
            }
        }
        val adapter = HomeAdapter(requireContext(), itemListener)

        binding.recyclerView.adapter = adapter

        // workout list
        viewModel?.homeItems?.observe(viewLifecycleOwner) { itemList ->
            adapter.submitList(itemList)
        }

        setupMenu()
    }

    /**
     * Builds the portal, workouts and habits explore cards in that order; each call gives every
     * card a new random UUID, and the texts are string resource ids with a colour resource for the
     * background.
     */
    private fun createExploreItems(): List<DataItem> {
        val exploreProgram = mutableListOf<DataItem>()

        // login to portal
        val portalId = UUID.randomUUID().toString()
        exploreProgram.add(
            DataItem.ExploreItem(
                portalId,
                R.string.portal_explore_title,
                R.string.portal_explore_body_text,
                R.string.portal_explore_button_name,
                object : ExploreListener {
                    override fun onClick() {
                        // Each click fetches the portal URL from the view model and opens it with
                        // ACTION_VIEW once the LiveData delivers a value.
                        viewModel?.getPortalUrl()?.observe(viewLifecycleOwner) { portalUrl ->
                            val webpage: Uri = Uri.parse(portalUrl)
                            val intent = Intent(Intent.ACTION_VIEW, webpage)
                            startActivity(intent)
                        }
                    }
                }, R.color.orange_dark
            )
        )

        // explore workouts
        val workoutsId = UUID.randomUUID().toString()
        exploreProgram.add(
            DataItem.ExploreItem(
                workoutsId,
                R.string.home_explore_workouts_title,
                R.string.home_explore_workouts_body,
                R.string.home_explore_workouts_button,
                object : ExploreListener {
                    override fun onClick() {
                        findNavController().navigateToDirections(GlobalActions.workoutsAction())
                    }
                }, R.color.green_graph
            )
        )

        // explore habits
        val habitsId = UUID.randomUUID().toString()
        exploreProgram.add(
            DataItem.ExploreItem(
                habitsId,
                R.string.goal_explore_habits_title,
                R.string.goal_explore_habits_body,
                R.string.goal_explore_habits_button,
                object : ExploreListener {
                    override fun onClick() {
                        findNavController().navigateToDirections(GlobalActions.habitsAction())
                    }
                }, R.color.green_dark
            )
        )

        return exploreProgram
    }
}
