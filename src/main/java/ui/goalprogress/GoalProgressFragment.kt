/*
 * Shows a line chart of goal-progress averages for one period, chosen by an integer argument. The
 * view model is shared at activity scope and built by a factory around the injected
 * CoPilotRepository. onViewCreated subscribes one observer to the LiveData for that period. Each
 * emission redraws the chart through renderChart, with emoji labels and left-axis bounds taken
 * from the currently selected metric. The binding exists only between onCreateView and
 * onDestroyView, and the observer is detached from all four period LiveData when the view is
 * destroyed.
 */
package ui.goalprogress

import com.zalvoza.lorlera.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.analytics.CoPilotRepository
import app.chart.ChartMarkerView as EntryMarkerView
import app.progress.ProgressDataItem
import app.progress.ProgressMetricViewModel
import app.progress.ProgressViewModelFactory
import app.progress.ratingEmoji
import app.ui.binding.ChartFragmentBinding
import app.ui.dialog.releaseChartResources
import app.ui.dialog.setGone
import app.ui.dialog.setVisible
import app.ui.dialog.setupLineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import org.koin.android.ext.android.inject

class GoalProgressFragment : Fragment(R.layout.chart_fragment) {

    private val goalViewModel: CoPilotRepository by inject()

    /**
     * The view model is shared with other fragments of the same activity. The factory is only used
     * when that activity-scoped instance is first created.
     */
    private val progressViewModel: ProgressMetricViewModel by activityViewModels {
        ProgressViewModelFactory(goalViewModel)
    }

    private var _binding: ChartFragmentBinding? = null
    /**
     * Throws if accessed before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Kept so onDestroyView can detach it. Removing it from a LiveData it never observed has no
     * effect, which is why all four are cleared.
     */
    private var chartObserver: Observer<List<ProgressDataItem.GraphItem>>? = null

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

        chartObserver?.let { observer ->
            progressViewModel.lastWeekPoints.removeObserver(observer)
            progressViewModel.lastMonthPoints.removeObserver(observer)
            progressViewModel.sixMonthsPoints.removeObserver(observer)
            progressViewModel.lastYearPoints.removeObserver(observer)
        }
        chartObserver = null
        releaseChartResources()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val observer = Observer<List<ProgressDataItem.GraphItem>> { items ->
            renderChart(items)
        }
        chartObserver = observer

        // Without arguments nothing is observed, so the chart keeps its layout state.
        val args = arguments ?: return
        // 1 selects last month, 2 six months and 3 last year. 0, a missing key or any other value
        // falls back to last week.
        val liveData = when (args.getInt("goal_progress_args", 0)) {
            1 -> progressViewModel.lastMonthPoints
            2 -> progressViewModel.sixMonthsPoints
            3 -> progressViewModel.lastYearPoints
            else -> progressViewModel.lastWeekPoints
        }
        liveData.observe(viewLifecycleOwner, observer)
    }

    private fun renderChart(items: List<ProgressDataItem.GraphItem>?) {
        // A null list hides the chart. An empty list still shows it, with no entries.
        if (items != null) {
            binding.progressChart.setVisible()
            val primary = ContextCompat.getColor(requireContext(), R.color.primary)
            val entries = items.toChartEntries()
            setupLineChart(
                lineChart = binding.progressChart,
                context = requireContext(),
                entries = entries,
                marker = EntryMarkerView(
                    context = context,
                    primaryColor = primary,
                    formatEntry = ::entryToString
                ),
                axisFormatter = FaceEmojiAxisFormatter()
            )
            val axisLeft = binding.progressChart.axisLeft
            // The metric is read once per render and not observed, so changing only the metric
            // does not redraw the chart.
            val metric = progressViewModel.selectedMetricLive.value

            // Pads each bound by 0.2. A metric range of 1..5 gives 0.8..5.2, the same as the
            // fallback used when no metric is selected.
            axisLeft.axisMinimum = metric?.measurementMinimum?.let { it - 0.2f } ?: 0.8f
            axisLeft.axisMaximum = metric?.measurementMaximum?.let { it + 0.2f } ?: 5.2f
        } else {
            binding.progressChart.setGone()
        }
    }

    /**
     * Items without a date are dropped. x is the date in epoch seconds, and the emoji text is
     * stored as the entry's data for the marker.
     */
    private fun List<ProgressDataItem.GraphItem>.toChartEntries(): List<Entry> = mapNotNull { item ->
        item.date?.let { date ->
            Entry(
                date.epochSecond.toFloat(),
                item.average,
                getEmojiForNumber(average = item.average, label = item.label)
            )
        }
    }


    /**
     * With a label the text is the label, a newline, then the emoji. Without one it is just the
     * emoji.
     */
    private fun getEmojiForNumber(average: Float, label: String?): String = if (label != null) {
        String.format("%s\n%s", label, average.ratingEmoji())
    } else average.ratingEmoji()

    /**
     * The cast relies on toChartEntries having stored a String as each entry's data.
     */
    private fun entryToString(entry: Entry): String = entry.data as String
}

/**
 * Labels the left axis with the rating emoji for each value instead of the number.
 */
private class FaceEmojiAxisFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = value.ratingEmoji()
}
