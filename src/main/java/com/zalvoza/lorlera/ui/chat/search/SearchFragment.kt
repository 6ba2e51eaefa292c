/*
 * Runs a search over one user's chats, set by the userId navigation argument. The view model is
 * built in onCreate, before any view exists. onViewCreated then sets up the results list, the
 * empty-state panel from a view stub and the toolbar SearchView. Submitting a query sends it to
 * the view model and keeps it in searchQuery, so the empty-state title can show it when no results
 * come back. The load state turns activity-wide view insets off and on, and collapsing the search
 * field leaves the screen.
 */
package com.zalvoza.lorlera.ui.chat.search

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.LoadState
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import app.search.ChatAdapter
import app.search.SearchFragmentArgs
import app.search.SearchViewModel
import app.search.SearchViewModelFactory
import app.ui.binding.ErrorStateBinding
import app.ui.binding.RecyclerStubBinding
import app.ui.dialog.addDividerWithSpacing
import app.ui.dialog.applyViewInsets
import app.ui.dialog.removeViewInsets
import app.ui.dialog.setGone
import app.ui.dialog.setNavigationIcon
import app.ui.dialog.setVisible
import com.zalvoza.lorlera.R
import org.koin.android.ext.android.inject
import com.google.android.material.transition.MaterialSharedAxis as Slide

/**
 * Gives the stub's recyclerView a local name for use in this fragment.
 */
private val RecyclerStubBinding.chatMediaList get() = recyclerView

class SearchFragment : Fragment(R.layout.chat_search_fragment) {

    private val screenTracker: AnalyticsTracker by inject()
    private val eventLogger: CoPilotRepository by inject()

    private val args: SearchFragmentArgs by navArgs()

    /**
     * Nullable so onDestroy can drop the reference. ViewModelProvider scoped to this fragment
     * hands back the same instance across configuration changes, so the factory only builds it
     * once.
     */
    private var viewModel: SearchViewModel? = null

    /**
     * Set only by the view stub's inflate listener, and null again after onDestroyView, so every
     * use is a safe call.
     */
    private var binding: ErrorStateBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is keyed by the userId argument and gets the injected event logger.
        val factory = SearchViewModelFactory(args.userId, logger = eventLogger)
        viewModel = ViewModelProvider(this, factory)[SearchViewModel::class.java]
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Loading removes the insets, so they are applied again here so a search left mid-load
        // does not leave the activity without them.
        activity?.applyViewInsets()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 1) find your RecyclerStubBinding
        val searchBinding = RecyclerStubBinding.bind(view)

        // 2) fire your screen view
        screenTracker.logScreenView(
            screenName = "chat_search_fragment",
            screenClass = SearchFragment::class.simpleName!!
        )

        // 3) transitions along axis 2, forward on enter and backward on exit
        enterTransition = Slide(2, true).apply {
            duration = resources.getInteger(R.integer.fragment_animation_duration).toLong()
        }
        exitTransition = Slide(2, false).apply {
            duration = resources.getInteger(R.integer.fragment_animation_duration).toLong()
        }

        // 4) show your toolbar nav icon
        activity?.setNavigationIcon()

        // 5) Setup RecyclerView with your adapter
        val adapter = ChatAdapter()
        // ALLOW lets the RecyclerView restore saved scroll state as soon as the adapter is
        // attached, rather than waiting for data.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
        val layoutManager = LinearLayoutManager(activity)

        searchBinding.chatMediaList.layoutManager = layoutManager
        searchBinding.chatMediaList.adapter = adapter

        searchBinding.chatMediaList
            .addDividerWithSpacing(
                resources.getDimensionPixelSize(R.dimen.size_2)
            )

        // 6) Wire up empty-state inflate
        searchBinding.viewStub.setOnInflateListener { _, view ->
            binding = DataBindingUtil.getBinding(view)
            // initialize with “no results”
            binding?.titleText?.text = getString(R.string.chat_screen_search_empty_title_default)
            // The panel starts with only the default title; the message line stays hidden in every
            // state this fragment sets.
            binding?.messageText?.setGone()
            binding?.container?.setVisible()
        }
        searchBinding.viewStub.viewStub?.setVisible()

        // 7) Setup the SearchView menu
        setupMenu()

        // 8) Observe ViewModel.resultsLiveData()
        viewModel
            ?.resultsLiveData
            ?.observe(viewLifecycleOwner) { results ->
                if (!results.isNullOrEmpty()) {
                    // A non-empty list shows the list and hides both the empty-state container and
                    // the stub.
                    adapter.submitList(results)
                    searchBinding.chatMediaList.setVisible()
                    binding?.container?.setGone()
                    searchBinding.viewStub.viewStub?.setGone()
                } else {
                    // Both null and empty results take this branch.
                    searchBinding.viewStub.viewStub?.setVisible()
                    // empty state, with the query in the title when one was entered
                    if (searchQuery.isNotBlank()) {
                        // If the last submitted query was "cat", that text is formatted into the
                        // title template; a blank or untouched query uses the default title.
                        binding?.titleText?.text = String.format(getString(R.string.chat_screen_search_empty_title), searchQuery)
                    } else {
                        binding?.titleText?.text = getString(R.string.chat_screen_search_empty_title_default)
                    }
                    binding?.container?.setVisible()
                    searchBinding.chatMediaList.setGone()
                }
            }

        // 9) Observe the loading state
        viewModel?.loadStateLiveData?.observe(viewLifecycleOwner) { state ->
            when (state.status) {
                // Insets are removed only while loading; every other status applies them again.
                LoadState.LOADING -> activity?.removeViewInsets()
                LoadState.DONE    -> activity?.applyViewInsets()
                else              -> activity?.applyViewInsets()
            }
        }
    }

    private fun setupMenu() {
        // Tied to the view lifecycle at RESUMED, so the menu is added while the fragment is
        // resumed and removed when it drops below that or the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.search_menu, menu)
                menu.findItem(R.id.search)?.let { setupSearchView(it) }
            }
            // Returning false leaves item clicks to other handlers.
            override fun onMenuItemSelected(menuItem: MenuItem) = false
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
    /**
     * Holds the last submitted query; a null query is stored as an empty string.
     */
    private var searchQuery = ""

    private fun setupSearchView(searchItem: MenuItem) {
        val searchView = searchItem.actionView as SearchView
        searchView.queryHint = getString(R.string.chat_screen_search)
        // Lets the search field take the full toolbar width.
        searchView.maxWidth = Int.MAX_VALUE

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewModel?.setQuery(query)
                searchQuery = query.orEmpty()
                // Returning false lets the SearchView run its default submit handling.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing alone does not search; only a submit reaches the view model.
                return false
            }
        })

        // The screen opens with the search field already expanded. This happens before the
        // listener below is attached, so it does not go through that listener.
        searchItem.expandActionView()
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean = true
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // Collapsing the field closes the search screen.
                findNavController().navigateUp()
                return true
            }
        })
    }
}
