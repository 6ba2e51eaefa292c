/*
 * Configures MPAndroidChart line charts in two styles. The mini chart is static and draws a
 * smoothed, gradient-filled line colored by whether the series rose or fell. The full chart is
 * interactive, with circles, a dashed highlight, a marker and formatted axes. Each setup builds
 * its LineData through a private factory, then sets chart-wide flags and axes, and starts a short
 * x animation last. The axis range helpers pad the axes around the data and can also be called on
 * their own.
 */
package app.ui.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.chat.media.XAxisValueFormatter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.zalvoza.lorlera.app.CoPilotApplication

// The Kotlin source of ChartExtensionsKt.java (a decompiled copy that names the chart library's
// classes and members by obfuscated names); behaviour and comments follow that file.

private fun createLineDataSet(lineColor: Int, holeColor: Int, list: List<Entry>): LineData {
    val dataSet = LineDataSet(list, "")
    dataSet.lineWidth = 2.0f
    dataSet.circleColor = lineColor
    // Circles use the line color with a hole in holeColor; a radius of 4 with a 2.5 hole leaves a
    // ring 1.5 wide.
    dataSet.circleRadius = 4.0f
    dataSet.setDrawCircles(true)
    dataSet.setCircleHoleRadius(2.5f)
    dataSet.circleHoleColor = holeColor
    dataSet.setHighLightColor(lineColor)
    dataSet.setDrawHighlightIndicators(true)
    dataSet.setHighlightLineWidth(1.0f)
    // Dashes are 10 on and 5 off, starting at phase 0, for the highlight line shown on a selected
    // point.
    dataSet.enableDashedHighlightLine(10.0f, 5.0f, 0.0f)
    dataSet.color = lineColor
    dataSet.setDrawValues(false)
    dataSet.values = list
    dataSet.valueTextSize = 9.0f
    return LineData(dataSet)
}

private fun createBezierDataSet(list: List<Entry>): LineData {
    // The color is chosen from the first and last y values, so list must not be empty.
    val context = CoPilotApplication.application.applicationContext
    // A series falling from 8 to 6 takes getComparisonColor's first color, so a drop and a rise
    // draw differently; values between the ends play no part.
    val comparisonColor = context.getComparisonColor(list.first().y, list.last().y)
    val dataSet = LineDataSet(list, "")
    dataSet.lineWidth = 2.0f
    dataSet.circleRadius = 1.0f
    dataSet.setDrawCircles(false)
    dataSet.color = comparisonColor
    dataSet.circleColor = comparisonColor
    dataSet.setDrawValues(false)
    dataSet.values = list
    dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
    // The same comparison color drives the line, the circles and the top of the fill, so all three
    // change together.
    dataSet.fillDrawable = context.createBottomTopGradient(comparisonColor)
    dataSet.setDrawFilled(true)
    dataSet.valueTextSize = 9.0f
    dataSet.enableDashedHighlightLine(10.0f, 5.0f, 0.0f)
    return LineData(dataSet)
}

/**
 * Pads the x axis on both sides. With f = 4000 and a 100000 span the padding is 8000, while a
 * 1000 span keeps 4000.
 */
fun XAxis.setXAxisRange(f: Float, list: List<Entry>) {
    // An empty list leaves the axis untouched.
    if (list.isEmpty()) return
    // Padding is f for narrow spans, otherwise 8% of the span
    val range = list.last().x - list.first().x
    // The switch is not continuous: with f = 4000 a span of 3999 pads by 4000, but a span of
    // exactly 4000 pads by only 320.
    val padding = if (range < f) f else range * 0.08f
    // The span comes from the first and last entries rather than the minimum and maximum x, so the
    // bounds follow the list's order.
    axisMinimum = list.first().x - padding
    axisMaximum = list.last().x + padding
}

/**
 * Pads y by f when the span is below f, otherwise by half the span; y values 10 to 30 with f =
 * 5 give an axis from 0 to 40.
 */
fun YAxis.setYAxisRange(f: Float, list: List<Entry>) {
    if (list.isEmpty()) return
    // Unlike the x range, y uses the true minimum and maximum over every entry, so entry order
    // does not matter here.
    val maxY = list.maxOf { it.y }
    val minY = list.minOf { it.y }
    // Padding is f for narrow spans, otherwise half the span
    val range = maxY - minY
    // At the boundary with f = 5, y from 10 to 14.9 pads by 5 (axis 5 to 19.9), while 10 to 15
    // pads by 2.5 (axis 7.5 to 17.5).
    val padding = if (range < f) f else range * 0.5f
    axisMinimum = minY - padding
    axisMaximum = maxY + padding
}

fun LineChart.setupMiniChart(setRecordList: List<Entry>) {
    // An empty list throws here, inside createBezierDataSet, before any chart setting is applied.
    data = createBezierDataSet(setRecordList)
    description.isEnabled = false
    setDrawGridBackground(false)
    // Touch, drag, scale and zoom are all off, and the legend and every axis are hidden, so only
    // the filled line is drawn.
    setTouchEnabled(false)
    setDragEnabled(false)
    setScaleEnabled(false)
    setPinchZoom(false)
    legend.isEnabled = false
    axisLeft.isEnabled = false
    axisRight.isEnabled = false
    xAxis.isEnabled = false
    // Starts a 200 ms animation.
    animateX(200)
}

fun LineChart.setupLineChart(context: Context, entryList: List<Entry>, chartMarkerView: MarkerView, yValueFormatter: ValueFormatter) {
    // The hole color is the same resource that createBottomTopGradient puts at the bottom of the
    // mini chart's fill.
    data = createLineDataSet(ContextCompat.getColor(context, 2131099794), ContextCompat.getColor(context, 2131099766), entryList)
    description.isEnabled = false
    setDrawGridBackground(false)
    // Touch and drag stay on so the marker and highlight can follow the finger, while scaling and
    // pinch zoom stay off.
    setTouchEnabled(true)
    setDragEnabled(true)
    setScaleEnabled(false)
    setPinchZoom(false)
    legend.isEnabled = false
    // The marker is given this chart before it is installed, so it can place itself against the
    // chart's bounds.
    chartMarkerView.setChartView(this)
    marker = chartMarkerView
    axisLeft.apply {
        isEnabled = true
        enableGridDashedLine(10.0f, 10.0f, 0.0f)
        setDrawAxisLine(true)
        setDrawGridLines(true)
        setDrawLabels(true)
        setGranularity(1.0f)
        // Granularity 1 keeps labels at least one unit apart, and setLabelCount(5, false) asks for
        // about five labels without forcing exactly five.
        setLabelCount(5, false)
        axisLineColor = ContextCompat.getColor(context, 2131099769)
        gridColor = ContextCompat.getColor(context, 2131099744)
        typeface = ResourcesCompat.getFont(context, 2131296258)
        valueFormatter = yValueFormatter
    }
    axisRight.apply {
        isEnabled = false
        // The right axis is disabled and cleared of limit lines, so only the left axis carries y
        // labels.
        removeAllLimitLines()
    }
    xAxis.apply {
        isEnabled = true
        enableGridDashedLine(10.0f, 10.0f, 0.0f)
        position = XAxis.XAxisPosition.BOTTOM
        setDrawAxisLine(true)
        axisLineColor = ContextCompat.getColor(context, 2131099769)
        setLabelCount(5, false)
        setGranularity(1.0f)
        gridColor = ContextCompat.getColor(context, 2131099744)
        // X values are epoch seconds, shown as dates
        valueFormatter = XAxisValueFormatter()
        typeface = ResourcesCompat.getFont(context, 2131296258)
        // With x in epoch seconds, 4000 gives a little over an hour of padding for narrow spans.
        setXAxisRange(4000.0f, entryList)
    }
    // setPadding takes pixels, so the 100 bottom padding is not scaled by screen density.
    setPadding(0, 0, 0, 100)
    // The animation starts after data, marker and axes are set, so it runs over the fully
    // configured chart.
    animateX(200)
}

/** setupLineChart for callers that pass the chart as the first argument, by these names. */
@JvmName("setupLineChartOf")
fun setupLineChart(lineChart: LineChart, context: Context, entries: List<Entry>, marker: MarkerView, axisFormatter: ValueFormatter) =
    lineChart.setupLineChart(context, entries, marker, axisFormatter)
