/*
 * Shows one survey item for a single metric in a child container, driven by a
 * ProgressSurveyViewModel that onViewCreated builds with the metric id from the navigation args.
 * The view model's surveyItems stream swaps in a fragment for the first item. Its uiState stream
 * sets the activity's view insets and shows error messages, and its backEvent pops back while
 * flagging the previous screen to refresh. The Done menu records analytics and then resets the
 * view model's index to 0. The viewModel field must be assigned before observeViewModel runs, or
 * nothing is observed.
 */
package com.zalvoza.lorlera.ui.goals.survey

import api.ApiStatusUiInfo
import api.LoadState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as MetricRepository
import app.ui.binding.FragmentContainerBinding
import app.ui.dialog.applyViewInsets
import app.ui.dialog.removeViewInsets
import app.ui.dialog.setNavigationIcon
import app.ui.dialog.setupDoneMenu
import app.ui.dialog.showErrorDialog
import app.ui.dialog.showNetworkErrorDialog
import app.ui.dialog.showSnackbar
import com.google.android.material.transition.MaterialSharedAxis
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.EventObserver
import com.zalvoza.core.data.model.analytics.ProgressMetricLoggedContent
import org.koin.android.ext.android.inject

class SingleSurveyFragment : Fragment(R.layout.fragment_container) {

  private val metricRepository: MetricRepository by inject()
  private val analytics: AnalyticsTracker by inject()

  private var binding: FragmentContainerBinding? = null
  /**
   * Assigned in onViewCreated; observeViewModel and the logging methods read it, so it stays null
   * until then.
   */
  private var viewModel: ProgressSurveyViewModel? = null
  private val args: SingleSurveyFragmentArgs by navArgs()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Both shared-axis transitions use this resource value as their duration in milliseconds.
    val duration = resources.getInteger(R.integer.slide_duration).toLong()

    exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
      .apply { setDuration(duration) }

    enterTransition = MaterialSharedAxis(
      MaterialSharedAxis.Z,
      false
    )
      .apply { setDuration(duration) }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentContainerBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Insets are restored on teardown because a LOADING state in handleUiState removes them.
    activity?.applyViewInsets()

    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The screen class is reported as SurveyCarouselFragment's simple name, not this class's.
    analytics.logScreenView(screenName = "metric_survey_fragment", SurveyCarouselFragment::class.simpleName!!)

    activity?.setNavigationIcon()

    // The view model is scoped to this fragment, so it outlives view recreation, and setMetricId
    // runs again each time the view is created.
    viewModel = ViewModelProvider(
      owner = this,
      factory = ProgressSurveyViewModelFactory(metricRepository, analytics)
    )[ProgressSurveyViewModel::class.java].apply {
      setMetricId(args.metricId)
    }

    // The menu is tied to viewLifecycleOwner, so it is cleared with the view.
    requireActivity().setupDoneMenu(viewLifecycleOwner) {
      logAndResetCarousel()
    }

    observeViewModel()
  }

  private fun observeViewModel() {
    val viewModel = viewModel ?: return

    viewModel.backEvent.observe(
      viewLifecycleOwner,
      EventObserver {
        navigateBackWithRefresh()
      }
    )

    viewModel.surveyItems.observe(viewLifecycleOwner) { resource ->
      showCarouselItem(resource)
    }

    viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
      handleUiState(uiState)
    }
  }

  private fun navigateBackWithRefresh() {
    // Ask the previous screen to reload its data
    findNavController().previousBackStackEntry?.savedStateHandle?.set(
      "refresh_data",
      true
    )
    // The flag must be set before popping, because previousBackStackEntry refers to a different
    // entry once the pop happens.
    findNavController().popBackStack()
  }

  private fun showCarouselItem(list: List<SurveyItem>) {
    // Only the first item is displayed, and an empty list leaves the current child fragment as it
    // is.
    val listItem = list.firstOrNull() ?: return

    // Each emission replaces the child, and the same slide animations serve for both forward and
    // pop transitions.
    childFragmentManager.beginTransaction()
      .setReorderingAllowed(true)
      .setCustomAnimations(
        R.anim.slide_in_right,
        R.anim.slide_out_left,
        R.anim.slide_in_right,
        R.anim.slide_out_left
      )
      .replace(R.id.fragment_container, createItemFragment(listItem))
      .commit()
  }

  private fun handleUiState(uiState: ApiStatusUiInfo) {
    // LOADING removes the insets and every other state restores them. NETWORK_ERROR shows a
    // snackbar, OTHER_ERROR shows the error dialog and DATA_ERROR shows the network error dialog,
    // each with a null message turned into an empty string.
    when (uiState.status) {
      LoadState.LOADING -> {
        activity?.removeViewInsets()
      }

      LoadState.EMPTY,
      LoadState.DONE -> {
        activity?.applyViewInsets()
      }

      LoadState.NETWORK_ERROR -> {
        activity?.applyViewInsets()

        view?.showSnackbar(
          getString(R.string.error_network_message)
        )
      }

      LoadState.OTHER_ERROR -> {
        activity?.applyViewInsets()

        context?.showErrorDialog(
          message = uiState.message.orEmpty()
        )
      }

      LoadState.DATA_ERROR -> {
        activity?.applyViewInsets()

        context?.showNetworkErrorDialog(
          message = uiState.message.orEmpty()
        )
      }
    }
  }

  private fun createItemFragment(surveyCarouselItem: SurveyItem): Fragment {
    // This when is an expression with no else branch, so each new SurveyItem subtype needs its own
    // branch here.
    return when (surveyCarouselItem) {
      is SurveyItem.NumericMetricItem -> NumericProgressFragment.newInstance(surveyCarouselItem.progressMetric)
      is SurveyItem.EmojiMetricItem -> EmojiProgressFragment.newInstance(surveyCarouselItem.progressMetric)
      is SurveyItem.TipItem -> ProgressTipFragment.newInstance(surveyCarouselItem.progressTip)
      is SurveyItem.PhotoMetricItem -> ProgressPhotoFragment.newInstance(surveyCarouselItem.progressMetric)
    }
  }

  private fun logAndResetCarousel() {
    // Logging runs before the reset so that it reads the view model's current metric and request.
    logProgressMetric()
    viewModel?.setCurrentIndex(0)
  }

  private fun logProgressMetric() {
    val eventName = "progress_metric_logged"

    analytics.logEvent(eventName, null)
    // The name falls back to an empty string, but a null logRequest or measurement turns into the
    // text "null" through toString.
    analytics.recordEvent(
      eventType = eventName,
      data = ProgressMetricLoggedContent(
        progressMetricValues = mapOf(
          "name" to viewModel?.metric?.name.orEmpty(),
          "measurement" to viewModel?.logRequest?.measurement.toString()
        ),
        source = "manual"
      )
    )
  }
}
