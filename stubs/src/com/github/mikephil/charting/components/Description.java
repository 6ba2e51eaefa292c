// Stand-in for MPAndroidChart (served by no registry here): a chart's description text.
package com.github.mikephil.charting.components;

/**
 * Has no text or position, unlike MPAndroidChart's description.
 */
public class Description extends ComponentBase {
}
