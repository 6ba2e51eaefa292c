/*
 * Shows the user's level tiers in a three-column grid, with a progress header for the current
 * level. The user arrives from HomeViewModel's userState, and handleUser asks
 * AchievementsViewModel to loadLevels for that id. The levelTiers LiveData then drives
 * handleLevelTiersState. It flattens the tiers into header and level items for AchievementsAdapter
 * and switches between the header, the refresh spinner and the error toolbar. Pull-to-refresh
 * calls the view model's refresh, the menu opens the points glossary, and tapping an achieved
 * level opens its details with a shared-element transition. The view model is created in
 * onViewCreated, after the binding and adapter, so later calls reach it through safe calls.
 */
package com.zalvoza.lorlera.ui.achievements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import api.Resource
import app.achievements.AchievementsViewModel
import app.achievements.AchievementsViewModelFactory
import app.achievements.EdgeLayoutListener
import app.achievements.LevelClickHandler
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import app.home2.HomeViewModel
import app.ui.binding.LevelListBinding
import app.ui.dialog.getConfirmTitle
import app.ui.dialog.getConnectionErrorMessage
import app.ui.dialog.getDefaultErrorMessage
import app.ui.dialog.navigateToDirections
import app.ui.dialog.setGone
import app.ui.dialog.setInvisible
import app.ui.dialog.setVisible
import app.ui.dialog.showNetworkErrorDialog
import com.google.android.material.transition.MaterialSharedAxis
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.achievements.LevelLog
import com.zalvoza.core.data.model.achievements.LevelTiersResponse
import com.zalvoza.core.data.model.user.User
import org.koin.android.ext.android.inject

class PointsFragment : Fragment(R.layout.level_list) {

    /**
     * Valid only between onCreateView and onDestroyView. Every binding!! in the observers and
     * handlers depends on them running while the view exists.
     */
    private var binding: LevelListBinding? = null
    private var adapter: AchievementsAdapter? = null
    private val analytics: AnalyticsTracker by inject()
    private val metrics: CoPilotRepository by inject()

    /**
     * Injected through Koin. Only its userState LiveData is read here, as the source of the user
     * id.
     */
    private val levelRepository: HomeViewModel by inject()
    /**
     * Null until onViewCreated. Calls made through ?. before then do nothing.
     */
    private var viewModel: AchievementsViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LevelListBinding.inflate(inflater, container, false)

        val layoutManager = GridLayoutManager(activity, 3).apply {
            setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                // the first and last item of every block of 11 take the full row
                override fun getSpanSize(position: Int): Int {
                    // Traced through: positions 0, 10, 11 and 21 get index 0 or 10 and fill all 3
                    // spans. Position 5 gets 1, so three such items share a row.
                    val index = position % 11
                    return if (index != 0 && index != 10) {
                        1
                    } else 3
                }
            })
        }
        binding!!.recyclerView.layoutManager = layoutManager

        // The tapped view is passed along so openLevelDetail can use it as the shared element.
        val itemClickHandler = LevelClickHandler { view, levelLog ->
            openLevelDetail(view, levelLog)
        }
        adapter = AchievementsAdapter(itemClickHandler)
        binding!!.recyclerView.adapter = adapter
        // The decoration gets isSectionStart as its per-position test, so it follows the adapter's
        // view types, not the span rule above.
        binding!!.recyclerView.addItemDecoration(
            EdgeLayoutListener(binding!!.recyclerView, true) { position ->
                isSectionStart(position)
            }
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter is detached before the binding is dropped, so the RecyclerView lets go of
        // it. A new adapter is made on the next onCreateView.
        binding!!.recyclerView.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The enter transition waits until the grandparent view is about to draw, so it starts on
        // a laid-out screen.
        postponeEnterTransition()
        (view.parent?.parent as? ViewGroup)?.doOnPreDraw { startPostponedEnterTransition() }

        analytics.logScreenView("points_fragment", PointsFragment::class.simpleName!!)

        // Scoped to this fragment, not its view. A new view after a back-stack return gets the
        // same view model and its loaded data.
        viewModel = ViewModelProvider(this, AchievementsViewModelFactory(metrics))
            .get(AchievementsViewModel::class.java)

        // These exit and reenter axes pair with the enter and return axes of the glossary screen,
        // so moving to it and back runs along Z in both directions.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
            .apply { duration = resources.getInteger(R.integer.motion_duration_large).toLong() }

        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
            .apply { duration = resources.getInteger(R.integer.motion_duration_large).toLong() }

        // Both observers are bound to viewLifecycleOwner. They stop when the view is destroyed and
        // never touch a null binding.
        levelRepository.userState.observe(
            viewLifecycleOwner,
            Observer<User?> { user -> handleUser(user) }
        )

        viewModel?.levelTiers?.observe(
            viewLifecycleOwner,
            Observer<Resource<LevelTiersResponse?>> { state ->
                handleLevelTiersState(state)
            })

        setupRefresh()
        setupMenu()
    }

    private fun handleLevelTiersState(state: Resource<LevelTiersResponse?>) {
        when (state) {
            is Resource.Success -> {
                val response: LevelTiersResponse? = state.data
                // Success with no data returns early. The spinner and visibility stay as they
                // were.
                if (response == null) {
                    return
                }
                binding!!.toolbarInclude.root.setGone()
                binding!!.refreshLayout.isRefreshing = false
                binding!!.recyclerView.setVisible()

                // Example: tier A with 2 logs and tier B with 3 give [HeaderA, L, L, HeaderB, L,
                // L, L]. If the current level is in B, headerIndex becomes 3.
                val itemSet: MutableList<DataItem> = mutableListOf()
                // scroll position is the header of the tier that holds the current level
                var headerIndex = 0
                response.levelTiers.forEach { levelTier ->
                    val tierStart = itemSet.size
                    itemSet.add(DataItem.HeaderItem(levelTier.tier))

                    levelTier.levelLogs?.forEach { levelLog ->
                        if (levelLog.userId != null) {

                            // if level is current, get values for points progress view
                            binding!!.headerInclude.root.setVisible()
                            binding!!.setLevel(levelLog)
                            levelLog.pointsAchieved?.let {
                                // Example: pointsStart 100 and pointsAchieved 150 give progress 50
                                // out of pointsInLevel(). Max is set before progress, because
                                // ProgressBar clamps progress to its current max.
                                val achieved = it - levelLog.pointsStart
                                binding!!.headerInclude.progressBar.max = levelLog.pointsInLevel()
                                binding!!.headerInclude.progressBar.setProgress(achieved, true)
                            }
                            headerIndex = tierStart

                        }
                        itemSet.add(DataItem.LevelItem(levelLog))
                    }
                }

                // The header is shown even if no tier held a current level. It then keeps whatever
                // values it had before.
                binding!!.headerInclude.root.setVisible()

                adapter?.submitList(itemSet)
                // The scroll goes to the header of the current level's tier, or to 0 when none was
                // found.
                binding!!.recyclerView.scrollToPosition(headerIndex)
            }
            is Resource.Loading -> {
                binding!!.toolbarInclude.root.setGone()
                // The header is made invisible, not gone, so it keeps its space while loading.
                binding!!.headerInclude.root.setInvisible()
                binding!!.refreshLayout.isRefreshing = true
            }
            is Resource.ConnectionError -> {
                // Each error kind goes through showError with its own message. ParseError also
                // opens a dialog when the state carries a message.
                showError(requireContext().getDefaultErrorMessage())
            }
            is Resource.ParseError -> {
                showError(requireContext().getConnectionErrorMessage())
                state.message?.let { requireContext().showNetworkErrorDialog(it) }
            }
            is Resource.GeneralError -> {
                showError(requireContext().getConfirmTitle())
            }
        }
    }

    private fun handleUser(user: User?) {
        // A null user or a missing id loads nothing. Each later emission with an id calls
        // loadLevels again.
        val userId = user?.userId
        if (userId != null) {
            viewModel?.loadLevels(userId)
        }
    }

    /**
     * Shows the message as the toolbar title, hides the header and stops the spinner. The list
     * keeps its last contents.
     */
    private fun showError(message: String) {
        binding!!.toolbarInclude.root.setVisible()
        binding!!.setTitle(message)
        binding!!.headerInclude.root.setInvisible()
        binding!!.refreshLayout.isRefreshing = false
    }

    private fun setupRefresh() {
        binding!!.refreshLayout.setOnRefreshListener { this.refreshLevels() }
    }

    private fun refreshLevels() {
        viewModel?.refresh()
    }

    private fun setupMenu() {
        // Tied to viewLifecycleOwner at RESUMED. The item appears only while this screen is
        // resumed and is removed with its view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.points, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returns true only for points_info, so other items are left for other handlers.
                var result = false
                if (menuItem.itemId == R.id.points_info) {
                    findNavController().navigateToDirections(
                        PointsFragmentDirections.toPointsList(),
                    )
                    result = true
                }
                return result
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun openLevelDetail(cardView: View, levelLog: LevelLog) {
        // Every tap is logged, but only levels with a dateAchieved navigate. Tapping an unachieved
        // level does nothing visible.
        analytics.logEvent("level_tapped", null)

        val extras = FragmentNavigatorExtras(cardView to getString(R.string.broadcast_list_name))
        if (levelLog.dateAchieved != null) {
            findNavController().navigateToDirections(
                PointsFragmentDirections.toLevelDetails(levelLog),
                extras = extras
            )
        }
    }

    private fun isSectionStart(position: Int): Boolean {
        // True when the adapter reports view type 0 at the position. A null adapter gives false.
        return adapter?.getItemViewType(position) == 0
    }
}
