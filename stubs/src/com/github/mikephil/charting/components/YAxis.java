// Stand-in for MPAndroidChart (served by no registry here): a vertical axis.
package com.github.mikephil.charting.components;

/**
 * No axis side or top and bottom space settings, unlike MPAndroidChart.
 */
public class YAxis extends AxisBase {
}
