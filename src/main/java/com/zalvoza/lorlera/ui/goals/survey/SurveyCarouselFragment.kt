/*
 * The fragment walks the user through survey pages in a ViewPager2 that cannot be swiped, so only
 * the Next and Skip buttons or view-model events move it forward. When the view is created, it
 * builds a ProgressSurveyViewModel and feeds it the metric id, date and selected metric ids, taken
 * from navigation args or the loaded user. It then copies each new items list into the adapter.
 * The view model drives the screen through events: nextEnabled toggles Next, advanceEvent calls
 * advance, and statusEvent switches window insets and shows errors. After the last page it reloads
 * the user and pops the back stack.
 */
package com.zalvoza.lorlera.ui.goals.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import api.LoadState
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import app.home2.HomeViewModel
import app.ui.binding.TabPagerBinding
import app.ui.dialog.*
import com.google.android.material.tabs.TabLayoutMediator
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.EventObserver
import com.zalvoza.core.data.model.analytics.ProgressMetricLoggedContent
import com.zalvoza.core.data.model.analytics.ProgressMetricSkippedContent
import com.zalvoza.core.data.model.analytics.ProgressMetricTipContent
import com.zalvoza.core.data.model.user.User
import org.koin.android.ext.android.inject
import androidx.transition.Slide
import java.time.Instant

/**
 * Shows the progress metric survey items one page at a time in a pager with tab indicators.
 */
class SurveyCarouselFragment : Fragment(R.layout.tab_pager) {

    companion object

    private val coPilotRepository: CoPilotRepository by inject()
    private val analytics: AnalyticsTracker by inject()
    private val homeViewModel: HomeViewModel by inject()

    private val args: SurveyCarouselArgs by navArgs()

    /**
     * Captured when the fragment is constructed, so tip timing covers the whole time since then,
     * not just the current page.
     */
    private val startTime = Instant.now()

    private var viewModel: ProgressSurveyViewModel? = null
    /**
     * The adapter is created in onCreate and released in onDestroy, so it outlives view
     * recreation. That is why onDestroyView detaches it from the pager.
     */
    private var adapter: SurveyCarouselAdapter? = null

    private var _binding: TabPagerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = Slide().apply {
            duration = resources.getInteger(
                R.integer.carousel_transition_duration
            ).toLong()
            startDelay = 0
            interpolator = DecelerateInterpolator()
            addTarget(requireContext().getThemeColor(R.attr.carouselChildViewTransitionId))
        }
        adapter = SurveyCarouselAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TabPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.applyViewInsets()
        // Detaches the adapter before the binding is dropped, so the destroyed pager no longer
        // points at the longer-lived adapter.
        binding.viewPager.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.logScreenView("metric_survey_fragment", SurveyCarouselFragment::class.simpleName!!)
        viewModel = ViewModelProvider(
            this,
            ProgressSurveyViewModelFactory(coPilotRepository, analytics)
        )[ProgressSurveyViewModel::class.java]

        if (!args.showBack) {
            activity?.setNavigationIcon()
        }
        // Optional args reach the view model only when present, and only after the view model
        // exists.
        args.metricId?.let { id -> viewModel?.setMetricId(id) }
        args.date?.let { date -> viewModel?.setDate(date) }

        // This must follow the view model assignment, because these helpers use viewModel?. and
        // would quietly attach nothing if it were still null.
        setupListeners()
        setupPager()
        observeStatus()

        homeViewModel.userState.observe(viewLifecycleOwner) { user ->
            onUserLoaded(user)
        }

        viewModel?.items?.observe(viewLifecycleOwner) { items ->
            onItemsChanged(items)
        }
    }

    private fun advance() {
        // Next is disabled at the start of every move. It is re-enabled below for tip pages, or
        // later through the nextEnabled event for metric pages.
        viewModel?.setNextAvailable(false)
        val currentItem = binding.viewPager.currentItem
        val itemsCount = adapter?.itemCount ?: 0
        // With 3 items, page 1 moves to page 2, and page 2 reloads the user and leaves. With 0
        // items, itemsCount - 1 is -1, so it leaves at once.
        if (currentItem < itemsCount - 1) {
            binding.viewPager.currentItem = currentItem + 1
        } else {
            homeViewModel.reloadUser()
            navigateBack(SurveyCarouselFragment::class.simpleName!!)
        }

        // Rebinds both buttons for the page now showing. On a tip page Skip is hidden and Next
        // marks the tip seen. On a metric page Next logs the metric and Skip moves on.
        adapter?.items?.getOrNull(binding.viewPager.currentItem)?.let { item ->
            if (item is SurveyItem.TipItem) {
                binding.skipButton.setGone()
                binding.nextButton.setOnSafeClickListener {
                    val helpful = item.progressTip.helpful
                    // A null helpful value is reported as false.
                    logTipShown(helpful ?: false)
                    viewModel?.markTipSeen(binding.viewPager.currentItem)
                }
                viewModel?.setNextAvailable(true)
            } else {
                binding.skipButton.setVisible()
                binding.nextButton.setOnSafeClickListener {
                    logMetricLogged()
                    viewModel?.logMetric(currentItem = binding.viewPager.currentItem)
                }
                binding.skipButton.setOnSafeClickListener(250) {
                    logMetricSkipped()
                    advance()
                }
            }
        }
    }

    private fun setupListeners() {
        // These first bindings assume a metric page. They stay in place until the first advance
        // rebinds them, even if page 0 is a tip.
        binding.nextButton.setOnSafeClickListener {
            logMetricLogged()
            viewModel?.logMetric(currentItem = binding.viewPager.currentItem)
        }

        binding.skipButton.setOnSafeClickListener(250) {
            logMetricSkipped()
            advance()
        }

        (viewModel?.nextEnabled)?.observe(viewLifecycleOwner, EventObserver {
            setNextButtonEnabled(it)
        })

        (viewModel?.advanceEvent)?.observe(viewLifecycleOwner, EventObserver {
            advance()
        })
    }

    private fun setNextButtonEnabled(enabled: Boolean) {
        binding.nextButton.isEnabled = enabled
    }

    private fun setupPager() {
        binding.viewPager.adapter = adapter
        binding.viewPager.isUserInputEnabled = false
        // No labels are set, so the tabs act only as page indicators, one per adapter item.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ ->
            // no tab labels to set
        }.attach()
    }

    private fun observeStatus() {
        viewModel?.statusEvent?.observe(viewLifecycleOwner) { status ->
            when (status.status) {
                // Insets are removed only while loading. Every other state applies them again
                // before showing any message.
                LoadState.LOADING -> activity?.removeViewInsets()
                LoadState.EMPTY,
                LoadState.DONE -> {
                    activity?.applyViewInsets()
                }
                LoadState.NETWORK_ERROR -> {
                    activity?.applyViewInsets()
                    view?.showSnackbar(getString(R.string.error_connection))
                }
                LoadState.OTHER_ERROR -> {
                    activity?.applyViewInsets()
                    // A null message is shown as an empty string.
                    context?.showErrorDialog(status.message ?: "")
                }
                LoadState.DATA_ERROR -> {
                    activity?.applyViewInsets()
                    context?.showNetworkErrorDialog(status.message ?: "")
                }
            }
        }
    }

    private fun onUserLoaded(user: User?) {
        // An explicit metricIds argument takes precedence over the user's saved selection. If
        // neither exists, the view model is left untouched. This runs on every userState emission,
        // including the one after reloadUser.
        val metricIds = args.metricIds
        if (metricIds != null) {
            viewModel?.setSelectedMetricIds(metricIds.toList())
        } else {
            user?.goal
                ?.progressMetricIdsSelected
                ?.let { viewModel?.setSelectedMetricIds(it) }
        }
    }

    private fun onItemsChanged(items: List<SurveyItem>) {
        adapter?.items = items
        val itemCount = adapter?.itemCount ?: 0

        // Clamps the page when the list shrinks. On page 4 with 3 items left, it moves to page 2.
        // An empty list leaves the current page unchanged.
        if (binding.viewPager.currentItem >= itemCount && itemCount > 0) {
            binding.viewPager.setCurrentItem(itemCount - 1)
        }
    }

    private fun logMetricLogged() {
        analytics.logEvent("progress_metric_logged", null)

        val name = viewModel?.currentMetric?.name ?: ""
        // A missing request gives null here, which is recorded as the string "null" by toString
        // below.
        val measurement = viewModel?.measurementRequest?.measurement
        analytics.recordEvent(
            "progress_metric_logged",
            ProgressMetricLoggedContent(
                mapOf(
                    "name" to name,
                    "measurement" to measurement.toString()
                ),
                "todo"
            )
        )
    }

    private fun logMetricSkipped() {
        analytics.logEvent("progress_metric_skipped", null)
        analytics.recordEvent(
            "progress_metric_skipped",
            ProgressMetricSkippedContent(
                viewModel?.currentMetric?.id ?: "",
                "todo"
            )
        )
    }

    private fun logTipShown(helpful: Boolean) {
        val end = Instant.now()
        // Whole seconds since construction, for example epoch second 100 to 142.9 gives 42, sent
        // as 42.0.
        val timeElapsed = end.epochSecond - startTime.epochSecond
        analytics.logEvent("progress_metric_tip_shown", null)
        analytics.recordEvent(
            "progress_metric_tip_shown",
            ProgressMetricTipContent(
                helpful, timeElapsed.toFloat(), "todo"
            )
        )
    }

    /**
     * Stores the key under "back_key_text" in the previous entry's saved state before popping. If
     * there is no previous entry, nothing is stored but the pop is still attempted, and its result
     * is returned.
     */
    private fun navigateBack(key: String) = findNavController().apply {
        previousBackStackEntry?.savedStateHandle?.set(
            "back_key_text",
            key
        )
    }.popBackStack()
}
