/*
 * Shows the progress details for one exercise. It reads the exercise and weight system from the
 * navigation arguments, hands them to a view model built from the injected repository, and renders
 * each state that view model emits. Each emission is dispatched by its load status: loading
 * removes the window insets, done renders content, and the error statuses render an error state.
 * Content fills a history list and up to three summary cards whose labels and units depend on the
 * kind of summary. The binding and adapter exist only between onCreateView and onDestroyView, so
 * every rendering helper must run inside that window.
 */
package com.zalvoza.lorlera.ui.progress.exercise.details

import formatting.ProgressFormatter
import ui.progress.exercise.ExerciseProgressDetailsFragmentArgs as ExerciseDetailsArgs
import ui.progress.exercise.ExerciseProgressAdapter as ExerciseHistoryAdapter
import ui.progress.exercise.LogClickListener as OnLogClickListener
import ui.progress.exercise.StrengthViewModelFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import api.LoadState
import app.analytics.CoPilotRepository as ProgressRepository
import app.ui.binding.ErrorStateBinding
import app.ui.binding.WorkoutDetailBinding
import app.ui.dialog.applyViewInsets
import app.ui.dialog.getConfirmTitle
import app.ui.dialog.getConnectionErrorMessage
import app.ui.dialog.getDefaultErrorMessage
import app.ui.dialog.navigate
import app.ui.dialog.removeViewInsets
import app.ui.dialog.setGone
import app.ui.dialog.setVisible
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ExerciseProgressDetailsFragment : Fragment(R.layout.fragment_exercise_progress_details) {

    /**
     * Nullable so onDestroyView can drop it and the fragment holds no views after its view is
     * gone.
     */
    private var binding: WorkoutDetailBinding? = null
    /**
     * Non-null accessor for the binding; it throws NullPointerException if used before
     * onCreateView or after onDestroyView.
     */
    private val getBinding get() = binding!!

    /**
     * Injected lazily by Koin and used only to build the view model factory.
     */
    private val preferences: ProgressRepository by inject()
    /**
     * Holds the navigation arguments, not a view model; weightSystem and exerciseInfo are read
     * from it.
     */
    private val dataViewModel: ExerciseDetailsArgs by navArgs()
    /**
     * Created on first access through the factory and scoped to the fragment, so it outlives a
     * recreated view.
     */
    private val detailsViewModel: ExerciseDetailsViewModel by viewModels {
        createViewModelFactory()
    }

    private var adapter: ExerciseHistoryAdapter? = null

    private fun createViewModelFactory(): StrengthViewModelFactory {
        return StrengthViewModelFactory(preferences)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container because the fragment manager adds the
        // returned root itself.
        binding = WorkoutDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the insets that the loading state removes, so leaving while loading does not
        // leave the activity without them.
        activity?.applyViewInsets()

        // The list's adapter is cleared before the binding is dropped so the RecyclerView no
        // longer references the adapter or its click listener.
        adapter = null
        binding?.itemList?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before loadExercise so the weight system is already in place when loading starts.
        detailsViewModel.weightSystem = dataViewModel.weightSystem
        // Runs on every onViewCreated, so a recreated view (for example after returning from the
        // back stack) triggers a fresh load.
        detailsViewModel.loadExercise(dataViewModel.exerciseInfo)
        // The toolbar belongs to the activity, so it is looked up there and titled with the
        // exercise's display name.
        requireActivity().findViewById<Toolbar>(R.id.toolbar).title =
            dataViewModel.exerciseInfo.displayName

        // Collection only begins once the view reaches STARTED, which comes after setupList has
        // assigned the adapter below.
        observeUiState()
        setupList()
    }

    /**
     * Observe the UI state of the fragment and update the UI accordingly.
     * Handle loading, error, and success states.
     * */
    private fun observeUiState() {
        // Scoped to the view lifecycle so collection is cancelled when the view is destroyed, even
        // if the fragment itself survives.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from scratch each
            // time it is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                detailsViewModel.stateFlow.collect { uiState ->
                    try {
                        // Each error status passes a different message to renderError, and any
                        // status not listed here is ignored.
                        when (uiState.status.status) {
                            LoadState.LOADING -> requireActivity().removeViewInsets()
                            LoadState.DONE -> renderContent(uiState)
                            LoadState.NETWORK_ERROR -> renderError(requireContext().getDefaultErrorMessage(), uiState)
                            LoadState.DATA_ERROR -> renderError(requireContext().getConnectionErrorMessage(), uiState)
                            LoadState.OTHER_ERROR -> renderError(requireContext().getConfirmTitle(), uiState)
                            else -> Unit
                        }
                    } catch (ignored: CancellationException) {
                    }
                }
            }
        }
    }

    /**
     * Create the history adapter and attach it to the list.
    */
    private fun setupList() {
        // Tapping a history row navigates to that log by its id, with null as the second argument
        // to the action.
        adapter = ExerciseHistoryAdapter(object : OnLogClickListener {
            override fun onLogClick(logId: String) {
                navigate(
                    findNavController(),
                    GlobalActions.exerciseLogAction(logId, null)
                )
            }
        })

        getBinding.itemList.adapter = adapter
    }

    /**
     * Show data when the list is updated
    */
    private fun renderContent(uiStatus: ExerciseDetailsUiState) {
        // Re-applies the insets removed during loading.
        requireActivity().applyViewInsets()

        // A DONE state with no items shows the empty state instead of the cards.
        if (uiStatus.items.isEmpty()) {
            showEmptyState()
        } else {

            // The stub's root exists only after inflation, so before that there is nothing to
            // hide.
            if (getBinding.stubContainer.isInflated) {
                getBinding.stubContainer.root.setGone()
            }
            uiStatus.summary?.let { renderSummary(it) }
            val itemList = uiStatus.items.takeIf { it.isNotEmpty() }
            if (itemList != null) {
                // A new mutable copy is submitted so the adapter does not share the state's list
                // instance.
                adapter?.submitList(itemList.toMutableList())
            }

           // Shown explicitly because an earlier empty or error render may have hidden these
           // views.
           getBinding.summaryCard.setVisible()
           getBinding.strengthProgressCard.setVisible()
           getBinding.personalBestsCard.setVisible()
           getBinding.divider.setVisible()
           getBinding.secondDivider.setVisible()
        }
    }

    /**
     * Show the error state when there are no items, otherwise render the content.
     */
    private fun renderError(errorMessage: String, uiState: ExerciseDetailsUiState) {
        requireActivity().applyViewInsets()

        // An error only replaces the screen when there is nothing to show. For example, with 5
        // cached items and a NETWORK_ERROR, the items are rendered as content and no error view
        // appears.
        if (uiState.items.isEmpty()) {
            // Registered before inflate so it configures the error view when the stub inflates; it
            // fires only when inflation actually happens.
            getBinding.stubContainer.setOnInflateListener { _, inflated ->
                DataBindingUtil.getBinding<ErrorStateBinding>(inflated)?.run {
                    setErrorMessage(errorMessage)
                    messageText?.setGone()
                }
            }

            // viewStub is non-null only until the stub is inflated, so later calls skip inflation
            // and reuse the existing view.
            getBinding.stubContainer.viewStub?.inflate()
            // root is null until inflation, hence the safe call.
            getBinding.stubContainer.root?.setVisible()
            getBinding.summaryCard.setGone()
            getBinding.strengthProgressCard.setGone()
            getBinding.personalBestsCard.setGone()
            getBinding.divider.setGone()
            getBinding.secondDivider.setGone()
        } else {
            renderContent(uiState)
        }
    }

    /**
     * Show the empty state and hide the summary views
     */
    private fun showEmptyState() {
        // Same stub as the error state, but configured with a no-data icon and a generic no-items
        // message.
        getBinding.stubContainer.setOnInflateListener { _, inflated ->
            DataBindingUtil.getBinding<ErrorStateBinding>(inflated)?.run {
                this.icon?.setImageResource(R.drawable.icon_uni_no_data)
                this.setErrorMessage(getString(R.string.generic_no_items))
                messageText?.setGone()
            }
        }

        getBinding.stubContainer.viewStub?.inflate()
        getBinding.stubContainer.root?.setVisible()

        getBinding.summaryCard.setGone()
        getBinding.strengthProgressCard.setGone()
        getBinding.personalBestsCard.setGone()
        getBinding.divider.setGone()
        getBinding.secondDivider.setGone()
    }

    /**
     * Each branch fills the same three cards: total sets in the first, a total in the second and a
     * maximum in the third. A card is shown only when its value is non-null and hidden otherwise.
     */
    private fun renderSummary(summary: SummaryDetails) {
        when (summary) {

            // ---------------- WEIGHT ----------------
            is SummaryDetails.WeightSummary -> {

                val totalSets = summary.totalSets

                if (totalSets != null) {
                    getBinding.subtitleText.text = getString(R.string.exercise_total_sets)
                    getBinding.titleText.text = ProgressFormatter.formatNumber(totalSets)

                    // The first card's unit line is set to the empty-string resource rather than
                    // hidden, so it keeps its place in the layout.
                    getBinding.firstCardUnitText.text = getString(R.string.generic_empty)
                    getBinding.firstCardUnitText.setVisible()
                    getBinding.firstCard.setVisible()
                } else {
                    getBinding.firstCard.setGone()
                }

                val totalVolume = summary.totalVolume

                if (totalVolume != null) {
                    getBinding.durationText.text = getString(R.string.exercise_total_volume)
                    getBinding.timeText.text = ProgressFormatter.formatDecimal(totalVolume)

                    // The unit text changes only when units is non-null; otherwise it keeps
                    // whatever text and visibility it already had.
                    summary.units?.let {
                        getBinding.secondCardUnitText.text = it
                        getBinding.secondCardUnitText.setVisible()
                    }

                    getBinding.secondCard.setVisible()

                    // Puts an information icon at the end of the label to mark this card as
                    // tappable.
                    getBinding.durationText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_uni_information,
                        0
                    )
                    // Click listeners are attached only in the weight branch; the other branches
                    // never set or clear them.
                    getBinding.secondCard.setOnClickListener { onSecondCardClick(it) }
                } else {
                    getBinding.secondCard.setGone()
                }

                val maxORM = summary.maxORM

                if (maxORM != null) {
                    getBinding.statusText.text = getString(R.string.exercise_max_orm)
                    // The maximum is formatted as a decimal here, while the reps branch formats
                    // its maximum as a whole number.
                    getBinding.notesText.text = ProgressFormatter.formatDecimal(maxORM)

                    summary.units?.let {
                        getBinding.thirdCardUnitText.text = it
                        getBinding.thirdCardUnitText.setVisible()
                    }

                    getBinding.thirdCard.setVisible()

                    getBinding.statusText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_uni_information,
                        0
                    )
                    getBinding.thirdCard.setOnClickListener { onThirdCardClick(it) }
                } else {
                    getBinding.thirdCard.setGone()
                }
            }

            // ---------------- REPS ----------------
            is SummaryDetails.RepsSummary -> {
                // Reuses the volume and max labels from the weight layout, but counts are
                // formatted as numbers with a reps unit.
                val totalSets = summary.totalSets

                if (totalSets != null) {
                    getBinding.subtitleText.text = getString(R.string.exercise_total_sets)
                    getBinding.titleText.text = ProgressFormatter.formatNumber(totalSets)

                    getBinding.firstCardUnitText.text = getString(R.string.generic_empty)
                    getBinding.firstCardUnitText.setVisible()
                    getBinding.firstCard.setVisible()
                } else {
                    getBinding.firstCard.setGone()
                }

                val totalReps = summary.totalReps

                if (totalReps != null) {
                    getBinding.durationText.text = getString(R.string.exercise_total_volume)
                    getBinding.timeText.text = ProgressFormatter.formatNumber(totalReps)
                    getBinding.secondCardUnitText.text = getString(R.string.abbr_reps)
                    getBinding.secondCardUnitText.setVisible()
                    getBinding.secondCard.setVisible()
                } else {
                    getBinding.secondCard.setGone()
                }

                val maxReps = summary.maxReps

                if (maxReps != null) {
                    getBinding.statusText.text = getString(R.string.exercise_max_orm)
                    getBinding.notesText.text = ProgressFormatter.formatNumber(maxReps)

                    getBinding.thirdCardUnitText.text = getString(R.string.abbr_reps)
                    getBinding.thirdCardUnitText.setVisible()
                    getBinding.thirdCard.setVisible()
                } else {
                    getBinding.thirdCard.setGone()
                }
            }

            // ---------------- TIME ----------------
            is SummaryDetails.TimeSummary -> {
                // Time values arrive as ready-made strings and are shown as they are, with both
                // unit lines hidden.
                val totalSets = summary.totalSets

                if (totalSets != null) {
                    getBinding.subtitleText.text = getString(R.string.exercise_total_sets)
                    getBinding.titleText.text = ProgressFormatter.formatNumber(totalSets)

                    getBinding.firstCardUnitText.text = getString(R.string.generic_empty)
                    getBinding.firstCardUnitText.setVisible()
                    getBinding.firstCard.setVisible()
                } else {
                    getBinding.firstCard.setGone()
                }

                val totalTime = summary.totalTime

                if (totalTime != null) {
                    getBinding.durationText.text = getString(R.string.exercise_total_volume)
                    getBinding.timeText.text = totalTime
                    getBinding.secondCardUnitText.setGone()
                    getBinding.secondCard.setVisible()
                } else {
                    getBinding.secondCard.setGone()
                }

                val maxTime = summary.maxTime

                if (maxTime != null) {
                    getBinding.statusText.text = getString(R.string.exercise_max_orm)
                    getBinding.notesText.text = maxTime
                    getBinding.thirdCardUnitText.setGone()
                    getBinding.thirdCard.setVisible()
                } else {
                    getBinding.thirdCard.setGone()
                }
            }
        }
    }

    // ---------- Click Handlers ----------

    private fun onSecondCardClick(view: View) {
        // Opens the destination behind the second summary card's information icon.
        navigate(
            findNavController(),
            GlobalActions.secondCardAction()
        )
    }

    private fun onThirdCardClick(view: View) {
        // Opens the destination behind the third summary card's information icon, using the action
        // from ToolbarConfigProvider.
        navigate(
            findNavController(),
            ToolbarConfigProvider.thirdCardAction()
        )
    }
}
