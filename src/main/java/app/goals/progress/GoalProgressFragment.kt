/*
 * Shows a line chart of goal-progress points for one time range. onViewCreated reads an int
 * argument to choose which of four point lists on the activity-scoped ProgressMetricViewModel to
 * observe, and each emission goes to renderChart. renderChart turns the points into chart entries
 * whose marker text comes from formatValue, then sets up the chart and its right axis. The binding
 * is valid only between onCreateView and onDestroyView, which detaches the observer and releases
 * chart resources before clearing it.
 */
package app.goals.progress

import com.zalvoza.lorlera.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.zalvoza.core.data.model.goals.ProgressMetric
import java.text.DecimalFormat
import app.analytics.CoPilotRepository as AppRepository
import app.chart.ChartMarkerView
import app.progress.ProgressDataItem
import app.progress.ProgressMetricViewModel
import app.progress.ProgressViewModelFactory
import app.ui.binding.ChartFragmentBinding
import app.ui.dialog.releaseChartResources
import app.ui.dialog.setGone
import app.ui.dialog.setVisible
import app.ui.dialog.setYAxisRange
import app.ui.dialog.setupLineChart
import org.koin.android.ext.android.inject

class GoalProgressFragment : Fragment(R.layout.chart_fragment) {

    private var _binding: ChartFragmentBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val repository: AppRepository by inject()

    /**
     * Scoped to the activity, so fragments in the same activity share one instance; the factory
     * receives the Koin-injected repository.
     */
    private val viewModel: ProgressMetricViewModel by activityViewModels { ProgressViewModelFactory(repository) }

    /**
     * Kept so onDestroyView can detach the same instance that was registered.
     */
    private var progressObserver: Observer<List<ProgressDataItem.GraphItem>>? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = ChartFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Which list was observed is not stored, so the observer is removed from all four;
        // removing it from a list it was never added to has no effect.
        progressObserver?.let { observer ->
            viewModel.lastWeekPoints.removeObserver(observer)
            viewModel.lastMonthPoints.removeObserver(observer)
            viewModel.sixMonthsPoints.removeObserver(observer)
            viewModel.lastYearPoints.removeObserver(observer)
        }
        progressObserver = null
        // Runs before _binding is cleared.
        releaseChartResources()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressObserver = Observer { list -> renderChart(list) }

        // The argument picks the time range whose points are charted.
        arguments?.let { args ->
            when (args.getInt("goal_progress_args")) {
                1 -> viewModel.lastMonthPoints.observe(viewLifecycleOwner, progressObserver!!)
                2 -> viewModel.sixMonthsPoints.observe(viewLifecycleOwner, progressObserver!!)
                3 -> viewModel.lastYearPoints.observe(viewLifecycleOwner, progressObserver!!)
                else -> viewModel.lastWeekPoints.observe(viewLifecycleOwner, progressObserver!!)
            }
        }
    }

    private fun renderChart(data: List<ProgressDataItem.GraphItem>?) {
        // A null list hides the chart; an empty list still shows it, with no entries.
        if (data != null) {
            binding.progressChart.setVisible()

            val colorId = R.color.colorSecondary
            val color = ContextCompat.getColor(requireContext(), colorId)
            // Read once per render, so a change to the selected metric alone does not redraw the
            // chart.
            val metric = viewModel.selectedMetricLive.value
            val entries = buildEntries(metric, data)
            binding.progressChart.setupLineChart(
                requireContext(),
                entries,
                ChartMarkerView(requireContext(), color) { entry -> entry.data as String },
                object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Keeps at most one decimal: 3.0 gives "3" and 2.46 gives "2.5".
                        return DecimalFormat("#.#").format(value)
                    }
                }
            )
            binding.progressChart.axisRight.setYAxisRange(2f, entries)
        } else {
            binding.progressChart.setGone()
        }
    }

    private fun buildEntries(
            originalMetric: ProgressMetric?,
            points: List<ProgressDataItem.GraphItem>
    ): List<Entry> {
        val entries = mutableListOf<Entry>()
        // Points without a date are skipped; x is the date in epoch seconds and y the point's
        // average.
        points.forEach { p ->
            p.date?.let {
                val y = p.average
                val formattedValue = formatValue(y, originalMetric, p.label)
                entries.add(Entry(it.epochSecond.toFloat(), y, formattedValue))
            }
        }
        return entries
    }

    private fun formatValue(value: Float, originalMetric: ProgressMetric?, label: String?): String {
        // With a label, the text is the label and the metric's rendering of the value on two
        // lines, such as "Mon" then the metric text. Without a label, the metric's text is used
        // alone, or the value formatted as "#.#" when no metric is selected.
        val formatted = label?.let { String.format("%s\n%s", it, originalMetric?.asString(value, viewModel.getWeightSystem())) } ?: originalMetric?.asString(value, viewModel.getWeightSystem()) ?: DecimalFormat("#.#").format(value)
        return formatted
    }

}
