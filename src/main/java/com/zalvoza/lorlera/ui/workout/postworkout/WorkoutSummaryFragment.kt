/*
 * Shows the summary of one finished workout log. It asks a ViewModel, shared through the
 * workout_summary_navigation back stack entry, to load the log named in the navigation arguments,
 * then switches the layout between error, hidden and content states as the load status changes.
 * Once loading reports DONE, it observes the workout log to fill the header metrics, muscle
 * fatigue images, heart rate chart, user notes and detailed summary card, and fills the personal
 * bests and points lists. The user and trainer from the injected HomeViewModel feed the weight
 * system and trainer into the shared ViewModel. The view binding exists only between onViewCreated
 * and onDestroyView, and the update methods reach views through getBinding, which fails outside
 * that window.
 */
package com.zalvoza.lorlera.ui.workout.postworkout

import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import api.LoadState
import chart.HeartRateMarker
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.ui.achievements.DataItem
import com.zalvoza.lorlera.ui.achievements.PointsAdapter
import com.zalvoza.core.data.model.user.Trainer
import com.zalvoza.core.data.model.user.User
import com.zalvoza.core.data.model.workout.Workout
import com.zalvoza.core.data.model.workout.log.BiometricSamples
import com.zalvoza.core.data.model.workout.log.MuscleFatigue
import com.zalvoza.core.data.model.workout.log.MuscleImageWithAlpha
import com.zalvoza.shared.data.workout.WeightSystem
import app.core.AppPrefs
import app.ui.binding.DashboardBinding
import app.exercise.setDistanceUnitText
import app.exercise.setWeightText
import formatting.formatNumber
import app.home2.HomeViewModel
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import app.time.DateFormatter
import app.time.DurationFormatter
import app.ui.dialog.applyViewInsets
import app.ui.dialog.getConnectionErrorMessage
import app.ui.dialog.getDefaultErrorMessage
import app.ui.dialog.getThemeColor
import app.ui.dialog.navigateToDirections
import app.ui.dialog.removeViewInsets
import app.ui.dialog.setGone
import app.ui.dialog.setNavigationIcon
import app.ui.dialog.setVisible
import app.workout4.WorkoutPersonalBestAdapter
import app.workout4.WorkoutSummaryFragmentArgs
import app.workout4.WorkoutSummaryViewModel
import app.workout4.WorkoutSummaryViewModelFactory

/**
 * The layout is inflated through the Fragment constructor argument, and onViewCreated binds it
 * with DashboardBinding.
 */
class WorkoutSummaryFragment : Fragment(R.layout.dashboard) {


    /**
     * These are Koin lazies, so nothing is resolved until a getter below first reads value. That
     * first read happens in onViewCreated or later.
     */
    private val analyticsTrackerLazy = inject<AnalyticsTracker>()
    private val pointsRepositoryLazy = inject<CoPilotRepository>()
    private val workoutRepositoryLazy = inject<HomeViewModel>()


    private fun getAnalyticsTracker(): AnalyticsTracker {
        return analyticsTrackerLazy.value
    }
    private fun getPointsRepository(): CoPilotRepository {
        return pointsRepositoryLazy.value
    }
    private fun getWorkoutRepository(): HomeViewModel {
        return workoutRepositoryLazy.value
    }



    /**
     * Turns raw heart rate samples into one chart point per bucket: the bucket's first sample time
     * paired with the mean value of its samples. It then styles the line and wraps it in LineData
     * for setupHeartRateChart.
     */
    private fun buildHeartRateDataSet(biometrics: BiometricSamples): LineData {
        val chartEntries = mutableListOf<Entry>()

        // Samples are averaged over 15 second intervals
        val intervalMillis = 15000L

        // Despite its name, this holds the time of the first sample in the current bucket. The
        // value -1 marks that no sample has been read yet, so the first sample opens the first
        // bucket.
        var intervalEndTime = -1L
        var totalValueInInterval = 0f
        var countInInterval = 0

        for (i in biometrics.times.indices) {
            // Indices come from times, so any index where values has no entry skips that sample
            // entirely.
            val time = biometrics.times.getOrNull(i) ?: continue
            val value = biometrics.values.getOrNull(i) ?: continue

            if (intervalEndTime == -1L) {
                intervalEndTime = time
            }

            // The bound is inclusive: a sample exactly 15000 ms after the bucket's first sample
            // still joins it. Example: times 0, 5000, 15000, 20000 with values 100, 110, 120, 130
            // put the first three samples in one bucket, and 20000 opens a new one.
            if (time - intervalEndTime <= intervalMillis) {
                totalValueInInterval += value
                countInInterval++
            } else {
                // Closing a bucket emits its first sample time with the mean value, so the example
                // above emits (0, 110). The current sample then becomes the sole member of the
                // next bucket.
                if (countInInterval > 0) {
                    chartEntries.add(
                        Entry(
                            intervalEndTime.toFloat(),
                            totalValueInInterval / countInInterval
                        )
                    )
                }
                intervalEndTime = time
                totalValueInInterval = value
                countInInterval = 1
            }
        }

        // Flushes the last bucket, which the loop never closes; in the example this emits (20000,
        // 130). With no usable samples the count stays 0, and the data set is built with no
        // entries.
        if (countInInterval > 0) {
            chartEntries.add(
                Entry(
                    intervalEndTime.toFloat(),
                    totalValueInInterval / countInInterval
                )
            )
        }

        // The single line is orange, including its circles and highlight, draws no value labels,
        // and is smoothed as a horizontal bezier. It uses a dashed highlight of 10-unit dashes and
        // 5-unit gaps.
        val dataSet = LineDataSet(chartEntries, getString(R.string.content_heart_rate))


        dataSet.setLineWidth(2f)
        dataSet.setCircleRadius(1f)
        dataSet.setDrawCircleHole(false)


        val mainColor = ContextCompat.getColor(requireContext(), R.color.copilot_orange)

        dataSet.setColor(mainColor)
        dataSet.setCircleColor(mainColor)
        dataSet.setHighLightColor(mainColor)
        dataSet.setDrawValues(false)



        dataSet.setValues(chartEntries)


        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)

        dataSet.setValueTextSize(9f)
        dataSet.enableDashedHighlightLine(10f, 5f, 0f)

        return LineData(dataSet)
    }


    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    private var binding: DashboardBinding? = null

    /**
     * Throws IllegalStateException when called outside the view lifecycle, for example from a
     * callback that runs after onDestroyView.
     */
    private fun getBinding(): DashboardBinding {
        return checkNotNull(binding)
    }

    /**
     * Navigation arguments supply logId for loading the log and achievementCelebrationData for the
     * points section.
     */
    private val args by navArgs<WorkoutSummaryFragmentArgs>()

    private fun getSummaryArgs(): WorkoutSummaryFragmentArgs {
        return args
    }

    /**
     * The ViewModel is stored in the workout_summary_navigation graph's back stack entry, not in
     * the fragment, so it outlives view recreation and the detailed summary reads the same one.
     * getBackStackEntry throws if the graph is not on the back stack.
     */
    private val navBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.workout_summary_navigation)
    }

    /**
     * All three producers are deferred, so the back stack entry and the factory are first touched
     * on the first getViewModel call in onViewCreated. The factory receives the injected
     * CoPilotRepository.
     */
    private val viewModelLazy = createViewModelLazy(
        WorkoutSummaryViewModel::class,
        storeProducer = { navBackStackEntry.viewModelStore },
        extrasProducer = { navBackStackEntry.defaultViewModelCreationExtras },
        factoryProducer = { createViewModelFactory() })

    private fun getViewModel(): WorkoutSummaryViewModel {
        return viewModelLazy.value
    }

    private var personalBestsAdapter: WorkoutPersonalBestAdapter? = null
    private var pointsAdapter: PointsAdapter? = null

    private fun createViewModelFactory(): WorkoutSummaryViewModelFactory {
        return app.workout4.WorkoutSummaryViewModelFactory(getPointsRepository())
    }

    /**
     * Order matters here: the binding must exist before getBinding is used, and the load starts
     * before the observers that react to it are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DashboardBinding.bind(view)

        getAnalyticsTracker().logScreenView(
            "workout_summary_view",
            WorkoutSummaryFragment::class.simpleName!!
        )

        // The result of the load reaches this fragment only through loadingStatus and workoutLog,
        // which are observed afterwards.
        getViewModel().loadWorkoutLog(getSummaryArgs().logId);

        // Gives the data-bound layout a lifecycle so that it can follow LiveData exposed by the
        // ViewModel set as its view state.
        getBinding().setLifecycleOwner(viewLifecycleOwner)
        getBinding().setViewState(getViewModel())

        val activity = requireActivity()
        activity.setNavigationIcon()

        observeUser()
        observeLoadState()
    }

    /**
     * Maps each load state to which of the two regions is shown: the included summary layout
     * carrying the header message, or the content group.
     */
    private fun observeLoadState() {
        getViewModel().loadingStatus.observe(viewLifecycleOwner) { loadStatus ->
            when (loadStatus){
                // Data errors show the connection error message, while the branch below shows the
                // default message for other and network errors. Each error branch hides the
                // content and shows the included layout.
                LoadState.DATA_ERROR -> {
                    activity?.applyViewInsets()

                    val context = requireContext()

                    val message = context.getConnectionErrorMessage()
                    getBinding().setHeaderText(message)

                    val layoutInclude = getBinding().summaryInclude
                    layoutInclude.root.setVisible()

                    val sectionGroup = getBinding().group
                    sectionGroup.setGone()
                }

                LoadState.OTHER_ERROR, LoadState.NETWORK_ERROR -> {
                    activity?.applyViewInsets()

                    val context = requireContext()

                    val message = context.getDefaultErrorMessage()
                    getBinding().setHeaderText(message)

                    val layoutInclude = getBinding().summaryInclude
                    layoutInclude.root.setVisible()

                    val sectionGroup = getBinding().group
                    sectionGroup.setGone()
                }

                // Content observers and both lists are set up only from this branch, so no summary
                // section is filled until the load reports DONE.
                LoadState.DONE -> {
                    activity?.applyViewInsets()

                    val layoutInclude = getBinding().summaryInclude
                    layoutInclude.root.setGone()

                    val sectionGroup = getBinding().group
                    sectionGroup.setVisible()

                    observeWorkoutHeader()
                    observeMuscleFatigue()
                    observeHeartRate()
                    observeDetailCard()

                    setupPersonalBests()
                    setupPoints()
                }

                else -> {
                    // Every state not named above hides both the message layout and the content,
                    // and calls removeViewInsets instead of applyViewInsets.
                    activity?.removeViewInsets()

                    val layoutInclude = getBinding().summaryInclude
                    layoutInclude.root.setGone()

                    val sectionGroup = getBinding().group
                    sectionGroup.setGone()
                }
            }
        }
    }

    private fun observeDetailCard() {
        getViewModel().workoutLog.observe(viewLifecycleOwner) { workout ->
            updateDetailCard(workout)
        }
    }

    /**
     * An empty workoutId hides the card and its divider. Otherwise, tapping the card opens the
     * detailed summary.
     */
    private fun updateDetailCard(workout: Workout) {

        if (workout.workoutId.isEmpty()) {
            val cardOneView = getBinding().detailedSummaryCard
            cardOneView.setGone()

            val dividerView = getBinding().detailedSummaryDivider
            dividerView.setGone()
        } else {
            val cardOneView = getBinding().detailedSummaryCard
            cardOneView.setOnClickListener { view: View -> openDetailedSummary(view) }
            cardOneView.setVisible()

            val dividerView = getBinding().detailedSummaryDivider
            dividerView.setVisible()
        }
    }

    /**
     * The action carries no arguments, and the view parameter is not read.
     */
    private fun openDetailedSummary(view: View) {
        val action = PostWorkoutSummaryDirections.actions()
        findNavController().navigateToDirections(action)
    }

    private fun observeHeartRate() {
        getViewModel().workoutLog.observe(viewLifecycleOwner) { workout ->
            updateHeartRateCard(workout)
        }
    }

    /**
     * The card needs both average and peak heart rate; if either is missing, the card and its
     * divider are hidden and no chart is built.
     */
    private fun updateHeartRateCard(workout: Workout) {

        val averageHeartRate = workout.logSummary?.metrics?.averageHeartRate
        val peakHeartRate = workout.logSummary?.metrics?.maxHeartRate

        if (averageHeartRate == null || peakHeartRate == null) {
            val view = getBinding().heartRateCard
            view.setGone()

            val separatorView = getBinding().heartRateDivider
            separatorView.setGone()

            return
        }

        getBinding().heartRateCard.setVisible()
        getBinding().heartRateDivider.setVisible()

        // The chart is set up only when raw heart rate samples exist. With metrics but no samples,
        // the card shows and the chart is left as the layout defines it.
        workout.logSummary?.biometrics?.heartrate?.let { setupHeartRateChart(it) }
    }

    private fun observeMuscleFatigue() {
        getViewModel().workoutLog.observe(viewLifecycleOwner) { workout -> updateMuscleFatigueCard(workout) }
    }

    /**
     * A null muscleFatigue hides the card and its divider. Otherwise, the front and back images
     * are rebuilt before the card is shown.
     */
    private fun updateMuscleFatigueCard(workout: Workout) {
        val fatigue = workout.logSummary?.muscleFatigue

        if (fatigue == null) {
            val view = getBinding().musclesUsedCard
            view.setGone()

            val separatorView = getBinding().musclesUsedDivider
            separatorView.setGone()
        } else {
            bindMuscleImages(fatigue)

            val view = getBinding().musclesUsedCard
            view.setVisible()

            val separatorView = getBinding().musclesUsedDivider
            separatorView.setVisible()
        }
    }

    /**
     * Stacks the outline drawable at the bottom and draws one orange-tinted layer over it for each
     * muscle image, with later images drawn on top. The !! calls throw if a drawable resource
     * cannot be loaded.
     */
    private fun buildMuscleLayers(
        @DrawableRes recoveredRes: Int,
        images: List<MuscleImageWithAlpha>
    ): LayerDrawable {

        val baseDrawable = ContextCompat.getDrawable(requireContext(), recoveredRes)!!
        val layers = mutableListOf<Drawable>(baseDrawable)

        images.forEach { img ->
            if (img.alpha != 0.0) {
                val layer = ContextCompat.getDrawable(requireContext(), img.imageRes)
                layer?.setTint(ContextCompat.getColor(requireContext(), R.color.copilot_orange))
                layer?.alpha = (img.alpha * 255).toInt()
                layers.add(layer!!)
            }
        }

        return LayerDrawable(layers.toTypedArray())
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Calls applyViewInsets when leaving, the counterpart of the removeViewInsets call made
        // while the load state is neither done nor an error.
        activity?.applyViewInsets()

        // Recycler views.
        binding?.recyclerOne?.adapter = null
        personalBestsAdapter = null

        // Recycler views.
        binding?.recyclerTwo?.adapter = null
        pointsAdapter = null

        // Image views.
        binding?.iconView?.setImageDrawable(null)
        binding?.arrowDownView?.setImageDrawable(null)

        // After this, any getBinding call throws until the next onViewCreated binds a new view.
        binding = null
        System.gc()

    }

    /**
     * Creates a fresh adapter for each call and attaches it before observing, so submitList in
     * updatePersonalBests has a target.
     */
    private fun setupPersonalBests() {
        personalBestsAdapter = WorkoutPersonalBestAdapter()

        val recyclerOne = getBinding().recyclerOne
        recyclerOne.adapter = personalBestsAdapter

        getViewModel().personalBests.observe(viewLifecycleOwner) { personalBests ->
            updatePersonalBests(personalBests)
        }
    }

    /**
     * A null or empty list hides the card and its divider. Otherwise, the card is shown and the
     * list is handed to the adapter.
     */
    private fun updatePersonalBests(personalBests: List<app.exercise.WorkoutListItem>?) {
        if (personalBests.isNullOrEmpty()) {
            val view = getBinding().personalBestsCard
            view.setGone()

            val dividerView = getBinding().personalBestsDivider
            dividerView.setGone()
        } else {
            val view = getBinding().personalBestsCard
            view.setVisible()

            val dividerView = getBinding().personalBestsDivider
            dividerView.setVisible()

            personalBestsAdapter?.submitList(personalBests)
        }
    }

    /**
     * Points come from the navigation arguments, not from the loaded log. When
     * achievementCelebrationData is null, the points card and divider keep their layout visibility
     * and nothing is submitted.
     */
    private fun setupPoints() {
        pointsAdapter = PointsAdapter()

        val recyclerTwo = getBinding().recyclerTwo
        recyclerTwo.adapter = pointsAdapter

        val snapshot = getSummaryArgs().achievementCelebrationData

        if (snapshot != null) {
            getBinding().pointsDivider.setVisible()
            getBinding().pointsDetailsCard.setVisible()

            val pointsLogs = snapshot.pointsLogs

            if (pointsLogs != null) {
                // Builds one row per points log and a header row at index 0 holding their sum. For
                // example, logs worth 50 and 25 give a header of 75, followed by the two rows.
                val items = mutableListOf<DataItem>()
                var totalPoints = 0

                for (log in pointsLogs) {
                    items.add(
                        DataItem.PointsDetailsItem(
                            title = log.title,
                            subtitle = log.subtitle,
                            points = log.points,
                            alpha = 1f
                        )
                    )
                    totalPoints += log.points
                }

                items.add(0, DataItem.PointsEarnedItem(getString(R.string.title_points_earned), totalPoints))
                pointsAdapter?.submitList(items)
            }

            // A null or empty list (no level earned) passes null to setLevelLog and leaves the
            // progress bar untouched.
            val currentLevel = snapshot.levels?.firstOrNull()
            getBinding().levelInclude.setLevelLog(currentLevel)

            // Progress is measured from the start of the level. With pointsStart 1000 and
            // pointsAchieved 1250, the bar gets progress 250 and a maximum of pointsInLevel().
            currentLevel?.pointsAchieved?.let { achieved ->
                val progress = achieved.toInt() - (currentLevel.pointsStart)
                val barIncl = getBinding().levelInclude
                val progBar = barIncl.progressBar
                progBar.setMax(currentLevel.pointsInLevel())
                progBar.setProgress(progress)
            }
        }
    }

    /**
     * Fills the activity toolbar title and the top metric cards from each emitted workout. Each
     * card is shown or hidden to match the current log.
     */
    private fun observeWorkoutHeader() {
        getViewModel().workoutLog.observe(viewLifecycleOwner) { workout ->

            requireActivity().findViewById<Toolbar>(R.id.toolbar).title = workout.name

            val duration = workout.logSummary?.metrics?.durationPerformed
            if (duration != null) {
                val layout = getBinding().durationCard
                layout.setVisible()
            } else {
                val layout = getBinding().durationCard
                layout.setGone()
            }

            val calories = workout.logSummary?.metrics?.calories
            // Calories show only when positive and not hidden by the AppPrefs setting. Null or
            // zero calories hide the card regardless of that setting.
            if (calories != null && calories > 0f) {
                val context = requireContext()

                val caloriesGone = AppPrefs.isCaloriesHidden(context)
                if (caloriesGone) {
                    val layout = getBinding().caloriesCard
                    layout.setGone()
                } else {
                    val layout = getBinding().caloriesCard
                    layout.setVisible()
                }
            } else {
                val layout = getBinding().caloriesCard
                layout.setGone()
            }

            // The note reads the relative end date inserted into the label_logged_x string.
            // Without dateEnded, the note keeps its previous text.
            workout.logSummary?.dateEnded?.let { getBinding().noteView.text = String.format(getString(R.string.label_logged_x), "on ${
                DateFormatter.formatRelativeDateTime(
                    it
                )
            }") }

            // External workouts use the third card for distance, in the unit of the current weight
            // system, and hide the card when distance is missing or not positive. Other workouts
            // always show total volume in that card.
            if (workout.isExternal) {
                val cardioMetrics = workout.logSummary?.cardioMetrics
                val distance = cardioMetrics?.distance
                if (distance != null && distance > 0f) {
                    val extraTwoView = getBinding().extraTwoView
                    extraTwoView.text = getString(R.string.content_distance)

                    val extraOneView = getBinding().thirdCardText
                    extraOneView.setWeightText(distance, getViewModel().weightSystem.value)

                    val extraThreeView = getBinding().thirdCardUnitText
                    extraThreeView.setDistanceUnitText(getViewModel().weightSystem.value)

                    val layout = getBinding().thirdCard
                    layout.setVisible()
                }
                else {
                    val layout = getBinding().thirdCard
                    layout.setGone()
                }
            }
            else {
                // The volume text is null when the log has no volume. The unit comes from the
                // weight system value that updateUser sets.
                val extraTwoView = getBinding().extraTwoView
                extraTwoView.text = getString(R.string.content_total_volume)


                val volume = workout.logSummary?.metrics?.volume

                val extraOneView = getBinding().thirdCardText
                extraOneView.text = volume?.formatNumber()

                val extraThreeView = getBinding().thirdCardUnitText
                extraThreeView.text = getViewModel().weightSystem.value?.abbreviation()

                val layout = getBinding().thirdCard
                layout.setVisible()

                getBinding().extraTwoView.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_settings, 0
                )

                // Tapping the volume card opens settings, next to the settings icon placed at the
                // end of its title.
                getBinding().thirdCard.setOnClickListener { view: View ->
                    navigateToSettings(view)
                }
            }

            // A blank or missing note hides the notes card and divider. When userFeedback itself
            // is null, both keep their current visibility.
            workout.logSummary?.userFeedback?.let { userFeedback ->
                val notesUser = userFeedback.notesUser

                if (notesUser == null || notesUser.isBlank()) {
                    val cardSevenView = getBinding().userNotesCard
                    cardSevenView.setGone()

                    val dividerSixView = getBinding().userNotesDivider
                    dividerSixView.setGone()
                } else {
                    val statusView = getBinding().statusView
                    statusView.text = notesUser

                    val cardSevenView = getBinding().userNotesCard
                    cardSevenView.setVisible()

                    val dividerSixView = getBinding().userNotesDivider
                    dividerSixView.setVisible()
                }
            }
        }
    }

    private fun navigateToSettings(view: View) {
        val action = GlobalActions.settings()
        findNavController().navigateToDirections(action)
    }

    private fun observeUser() {
        getWorkoutRepository().getUserAndTrainer().observe(viewLifecycleOwner) { userAndTrainer ->
            updateUser(userAndTrainer)
        }
    }

    /**
     * The weight system falls back to IMPERIAL when there is no user or no preferred system. The
     * trainer is passed on only when present, so a null trainer leaves the ViewModel's earlier
     * trainer as it was.
     */
    private fun updateUser(userAndTrainer: Pair<User?, Trainer?>) {
        val user = userAndTrainer.first
        getViewModel().setWeightSystem(user?.preferredWeightSystem ?: WeightSystem.IMPERIAL)

        val trainer = userAndTrainer.second
        if (trainer != null) {
            getViewModel().setTrainer(trainer)
        }
    }

    /**
     * Null data hides the chart. Otherwise, the chart is filled and given a tap marker, a dashed
     * left axis with integer labels, a bottom time axis, dragging without scaling, and a 1500 ms
     * reveal animation.
     */
    private fun setupHeartRateChart(heartRateData: BiometricSamples?) {
        if (heartRateData != null) {
            val trendChart = getBinding().heartRateChart
            trendChart.setVisible()

            val dataSet = buildHeartRateDataSet(heartRateData)
            getBinding().heartRateChart.setData(dataSet)


            val chart = getBinding().heartRateChart
            chart.getDescription().setEnabled(false)
            chart.setDrawGridBackground(false)

            chart.setTouchEnabled(true)
            chart.setDragEnabled(true)
            chart.setScaleEnabled(false)
            chart.setPinchZoom(false)

            val legend = chart.getLegend()
            legend.setEnabled(false)

            val heartRateLineColor = ContextCompat.getColor(requireContext(), R.color.copilot_orange)

            val marker = HeartRateMarker(
                requireContext(),
                heartRateLineColor
            ) { entry -> formatChartEntryLabel(entry) }

            marker.setChartView(getBinding().heartRateChart)
            getBinding().heartRateChart.setMarker(marker)

            val axisLeft = getBinding().heartRateChart.getAxisLeft()
            axisLeft.setEnabled(true)
            axisLeft.enableGridDashedLine(10f, 10f, 0f)

            axisLeft.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return value.toInt().toString()
                }
            })

            val axisRight = getBinding().heartRateChart.getAxisRight()
            axisRight.setEnabled(false)

            val xAxis = getBinding().heartRateChart.getXAxis()
            xAxis.setEnabled(true)
            xAxis.enableGridDashedLine(10f, 10f, 0f)
            xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM)

            xAxis.setDrawGridLines(false)

            // Granularity is in x units, the millisecond sample times, so adjacent axis labels are
            // at least 6000 ms apart. The chart picks up to seven labels within that bound.
            xAxis.setGranularity(6f * 1000f)

            xAxis.setLabelCount(7)

            // Each x value, a millisecond time, is formatted as a duration for its axis label.
            xAxis.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return DurationFormatter.format(value.toLong()).toString()
                }
            })

            getBinding().heartRateChart.animateX(1500)
        } else {
            val trendChart = getBinding().heartRateChart
            trendChart.setGone()
        }
    }

    /**
     * The marker shows the bucket mean rounded to the nearest whole number, so 142.6 appears as
     * "143".
     */
    private fun formatChartEntryLabel(entry: Entry): String {
        val y = entry.getY()
        return y.roundToInt().toString()
    }

    /**
     * The front and back muscle images each get their own outline base. They are set on iconView
     * and arrowDownView, the same views that onDestroyView clears.
     */
    private fun bindMuscleImages(fatigue: MuscleFatigue) {
        @DrawableRes val captionResIdFront = R.drawable.img_muscle_nrt0017_caption_front
        val layersFront = buildMuscleLayers(captionResIdFront, fatigue.imagesWithOpacityFront)
        getBinding().iconView.setImageDrawable(layersFront)

        @DrawableRes val captionResIdBack = R.drawable.img_muscle_nrt0017_caption_back
        val layersBack  = buildMuscleLayers(captionResIdBack, fatigue.imagesWithOpacityBack)
        getBinding().arrowDownView.setImageDrawable(layersBack)
    }

    /**
     * Sets the shared-element container transform with a dialog-coloured container, and
     * shared-axis transitions for entering and returning. All three use the duration_long
     * resource.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val transitionOne = com.google.android.material.transition.MaterialContainerTransform()
        transitionOne.setDuration(resources.getInteger(R.integer.duration_long).toLong())
        transitionOne.setScrimColor(0)
        transitionOne.setInterpolator(DecelerateInterpolator())

        val context = requireContext()
        val color = context.getThemeColor(R.attr.colorDialog)
        transitionOne.setAllContainerColors(color)

        sharedElementEnterTransition = transitionOne

        val transitionTwo = com.google.android.material.transition.MaterialSharedAxis(2, true)
        transitionTwo.setDuration(resources.getInteger(R.integer.duration_long).toLong())

        enterTransition = transitionTwo

        val transitionThree = com.google.android.material.transition.MaterialSharedAxis(2, false)
        transitionThree.setDuration(resources.getInteger(R.integer.duration_long).toLong())

        returnTransition = transitionThree
    }

}
