// Stand-in for MPAndroidChart (served by no registry here): a chart's legend.
package com.github.mikephil.charting.components;

/**
 * No form, position or entry settings, unlike MPAndroidChart's legend.
 */
public class Legend extends ComponentBase {
}
