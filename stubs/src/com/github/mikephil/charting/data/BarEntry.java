// Stand-in for MPAndroidChart (served by no registry here): one bar of a bar chart.
package com.github.mikephil.charting.data;

/**
 * No stacked-values constructor, unlike MPAndroidChart.
 */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
