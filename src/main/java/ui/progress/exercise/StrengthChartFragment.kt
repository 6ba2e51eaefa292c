/*
 * Draws one line chart of progress entries inside a nested fragment. onViewCreated gets the
 * ExerciseDetailsViewModel from the grandparent fragment and, depending on the integer argument
 * "object", observes one of four history LiveData streams. Each stream ends in showChart.
 * showChart passes the entries to buildDataSet, which first pads the x-axis range through
 * setAxisBounds and then styles the LineDataSet; showChart then sets up touch, the marker, the
 * axes and a short animation. The view binding exists only between onCreateView and onDestroyView,
 * so all chart work must run while the view exists.
 */
package ui.progress.exercise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.CoPilotRepository
import app.chart.ChartMarkerView
import app.chat.media.XAxisValueFormatter
import app.ui.binding.ChartBinding
import app.ui.dialog.releaseChartResources
import app.ui.dialog.setVisible
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.ui.progress.exercise.details.ExerciseDetailsViewModel
import org.koin.android.ext.android.inject
import java.text.DecimalFormat
import kotlin.math.roundToInt

class StrengthChartFragment : Fragment(R.layout.chart) {

    private val repository by inject<CoPilotRepository>()

    private var binding: ChartBinding? = null
    /**
     * Non-null accessor for binding; it throws NullPointerException if used before onCreateView or
     * after onDestroyView clears the field.
     */
    private val Binding get() = binding!!
    private var viewModel: ExerciseDetailsViewModel? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChartBinding.inflate(inflater, container, false)

        return Binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseChartResources()
        // Nulling the field after releaseChartResources stops the fragment from keeping the
        // destroyed view hierarchy alive after its view's lifetime.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The view model is scoped to the parent's parent fragment
        val parentFragment = requireParentFragment().requireParentFragment()

        // With the grandparent as owner, sibling chart fragments under the same grandparent share
        // one view model instance, and StrengthViewModelFactory gives it the injected repository.
        viewModel = ViewModelProvider(parentFragment, StrengthViewModelFactory(repository))
            .get(ExerciseDetailsViewModel::class.java)


        arguments?.apply {
            // Values 1, 2 and 3 select the six-month, one-year and all-time histories. Any other
            // value, including the 0 that getInt returns for an absent key, selects the last-month
            // history. If arguments is null, nothing is observed. Observing with
            // viewLifecycleOwner stops callbacks once the view is destroyed, so Binding is not
            // read after it is cleared.
            when (getInt("object")) {
                1 -> viewModel?.historyLast6Months?.observe(viewLifecycleOwner) { data ->
                    onSessionListLoaded(data)
                }
                2 -> viewModel?.historyLastYear?.observe(viewLifecycleOwner) { data ->
                    onVolumeLoaded(data)
                }
                3 -> viewModel?.historyAll?.observe(viewLifecycleOwner) { data ->
                    onProgressLoaded(data)
                }
                else -> viewModel?.historyLastMonth?.observe(viewLifecycleOwner) { data ->
                    onPersonalBestLoaded(data)
                }
            }
        }

    }

    private fun onPersonalBestLoaded(recordList: List<Entry>) {
        showChart(recordList)

    }

    private fun onProgressLoaded(recordList: List<Entry>) {
        showChart(recordList)

    }

    private fun onVolumeLoaded(recordList: List<Entry>) {
        showChart(recordList)

    }

    private fun onSessionListLoaded(recordList: List<Entry>) {
        showChart(recordList)

    }



    private fun showChart(recordList: List<Entry>) {
        val context = requireContext()
        val contrastingColor = ContextCompat.getColor(context, R.color.blue_600)

        Binding.progressChart.apply {
            setVisible()

            // Add our dataset
            data = buildDataSet(recordList, contrastingColor)

            // Hide description
            description.isEnabled = false
            setDrawGridBackground(false)

            // Enable touch gestures
            setTouchEnabled(true)
            isDragEnabled = true
            setScaleEnabled(false)
            setPinchZoom(false)

            // Hide legend
            legend.isEnabled = false

            // Create custom marker
            val marker = ChartMarkerView(
                context,
                contrastingColor
            ) { entry ->
                formatEntryLabel(entry) // Format entry for display
            }
            // The marker needs a reference to this chart before it is installed, and its label
            // text comes from formatEntryLabel for the highlighted entry.
            marker.setChartView(this)
            setMarker(marker)

            // Left axis
            axisLeft.apply {
                isEnabled = true
                enableGridDashedLine(10f, 10f, 0f)
                setDrawAxisLine(true)
                setAxisLineColor(ContextCompat.getColor(context, R.color.grey_70))
                setGridColor(ContextCompat.getColor(context, R.color.blue_200))
                typeface = ResourcesCompat.getFont(context, R.font.roboto_regular_400)

                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // DecimalFormat "#.#" keeps at most one decimal and drops a trailing zero;
                        // for example, 62.0 shows as "62" and 62.37 as "62.4".
                        val formatter = DecimalFormat("#.#")
                        return formatter.format(value)
                    }
                }
            }

            // Right axis
            axisRight.apply {
                isEnabled = false
                removeAllLimitLines()
            }

            // X axis
            xAxis.apply {
                isEnabled = true
                enableGridDashedLine(10f, 10f, 0f)
                position = XAxis.XAxisPosition.BOTTOM
                setDrawAxisLine(true)
                setAxisLineColor(ContextCompat.getColor(context, R.color.grey_70))
                // Forcing five labels spaces them evenly across the axis range that setAxisBounds
                // has already padded around the data.
                setLabelCount(5, true)
                setGranularity(10f)
                setGridColor(ContextCompat.getColor(context, R.color.blue_200))
                valueFormatter = XAxisValueFormatter()
                typeface = ResourcesCompat.getFont(context, R.font.roboto_regular_400)
            }

            // Animate chart
            animateX(200)
        }
    }

    private fun setAxisBounds(defaultBuffer: Float, recordList: List<Entry>) {
        // With no entries the axis bounds stay unchanged, since first() and last() would throw on
        // an empty list.
        if (recordList.isEmpty()) return

        val range = recordList.last().x - recordList.first().x
        // The first and last entries are treated as the lowest and highest x, so entries must be
        // sorted by x. A span shorter than defaultBuffer gets the full defaultBuffer on each side;
        // otherwise each side gets 8% of the span. With defaultBuffer 4000, a span of 1000 gives
        // bounds first.x - 4000 to last.x + 4000, and a span of 100000 gives 8000 on each side.
        val buffer = if (range < defaultBuffer) defaultBuffer else range * 0.08f
        val xAxis = Binding.progressChart.xAxis
        xAxis.apply {
            axisMinimum = recordList.first().x - buffer
            axisMaximum = recordList.last().x + buffer
        }
    }

    private fun formatEntryLabel(entry: Entry): String {
        // Falls back to y rounded half up, e.g. 62.5 becomes "63".
        var label = entry.y.roundToInt().toString()
        // When an entry's data payload is a String, it replaces the numeric label in the marker;
        // payloads of other types are ignored.
        entry.data?.let { data ->
            if (data is String) {
                label = data as String
            }
        }
        return label
    }

     private fun buildDataSet(values: List<Entry>, contrastingColor: Int): LineData {
        val context = requireContext()
         // The x-axis bounds are set on the chart before the data set is built, with 4000 as the
         // minimum padding.
         setAxisBounds(4000f, values)

         val dataSet = LineDataSet(values, "").apply {
                setLineWidth(3f)
                setCircleColor(contrastingColor)
                setCircleRadius(4f)
                setDrawCircleHole(true)
                setCircleHoleRadius(2.5f)
                setCircleHoleColor(ContextCompat.getColor(context, R.color.white))
                setHighLightColor(contrastingColor)
                setHighlightEnabled(true)
                setHighlightLineWidth(1f)
                enableDashedHighlightLine(10f, 5f, 0f)
                setColor(contrastingColor)
                setDrawValues(false)
                setValues(values)

                 mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                 setValueTextSize(9f)
        }
        return LineData(dataSet)
    }
}
