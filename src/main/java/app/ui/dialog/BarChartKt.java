package app.ui.dialog;

import com.zalvoza.lorlera.R;
import android.content.Context;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.zalvoza.core.data.model.goals.ProgressMetricLog;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Extension function to populate the BarChart with progress logs.
 * If there are fewer than 14 logs, zero-value bars are placed before them to fill 14 slots.
 */
public abstract class BarChartKt {

    /**
     * Constructs the BarData set for the chart.
     * Indexes 0..(13 - logs.size()) are filled with 0f.
     * The logs follow sequentially after those padding entries.
     */
    private static BarData buildBarData(Context context, List logs) {
        // Longer lists are not trimmed: with 20 logs there is no padding and all 20 bars are
        // drawn.
        int totalSlots = 14; // Display limit

        List entries = new ArrayList();
        // Example: 10 logs give 4 padding bars at x 0 to 3, and the logs take x 4 to 13.
        int emptySlots = Math.max(0, totalSlots - logs.size());

        // Fill the empty slots with 0
        for (int i = 0; i < emptySlots; i++) {
            // Using 0f value
            entries.add(new BarEntry(i, 0f));
        }

        // Logs come after the padding, so short lists end at the rightmost bar
        for (int i = 0; i < logs.size(); i++) {
            ProgressMetricLog log = (ProgressMetricLog) CollectionsKt.getOrNull(logs, i);
            if (log != null) {
                Number measurement = log.getMeasurement();
                // A log with no measurement adds no entry, so its x slot is left as a gap.
                if (measurement != null) {
                    float value = measurement.floatValue();
                    // The x position comes from the log's index, not from how many entries were
                    // added, so skipped logs do not shift later bars.
                    int xIndex = emptySlots + i; // Previous empty slot count + place in logs so far
                    entries.add(new BarEntry((float) xIndex, value));
                }
            }
        }

        // The empty label is fine because the legend is disabled below.
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColor(context.getColor(R.color.accent));
        dataSet.setDrawValues(false);

        BarData barData = new BarData(dataSet);
        barData.setBarWidth(0.8f);

        return barData;
    }

    public static final void populateBarChart(BarChart barChart, Context context, List logList) {
        // The data is set before styling. Every call replaces the whole data set.
        barChart.setData(buildBarData(context, logList));

        // Clean aesthetics
        barChart.getDescription().setEnabled(false);
        barChart.setDrawGridBackground(false);
        // With touch, drag and scale all off, the chart is display only.
        barChart.setTouchEnabled(false);
        barChart.setDragEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(false);
        barChart.getLegend().setEnabled(false);
        barChart.setPadding(0, 0, 0, 0);
        barChart.setMinOffset(0f);

        // Hide axes completely
        barChart.getAxisLeft().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.getXAxis().setEnabled(false);

        barChart.animateX(200);
    }
}
