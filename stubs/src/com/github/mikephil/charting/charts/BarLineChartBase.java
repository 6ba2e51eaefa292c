// Stand-in for MPAndroidChart (served by no registry here): a chart with x and y axes; values are
// mapped into the view between the axis bounds (set ones, else the data's).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground;
    /**
     * Drag, scale and pinch-zoom flags are only stored; no touch handling reads them, unlike
     * MPAndroidChart.
     */
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private float minOffset = 15f;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setMinOffset(float minOffset) { this.minOffset = minOffset; }

    protected float left() {
        return getPaddingLeft() + minOffset;
    }

    protected float bottom() {
        return getHeight() - getPaddingBottom() - minOffset;
    }

    protected float toPixelX(float x) {
        float min = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : getData().getXMin();
        float max = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : getData().getXMax();
        float width = getWidth() - getPaddingRight() - minOffset - left();
        return left() + (max == min ? width / 2 : (x - min) / (max - min) * width);
    }

    /**
     * Every series uses the left axis bounds with no added space; MPAndroidChart maps each set by
     * its own axis and pads the range by 10% at each end.
     */
    protected float toPixelY(float y) {
        float min = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : Math.min(0f, getData().getYMin());
        float max = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : getData().getYMax();
        float height = bottom() - getPaddingTop() - minOffset;
        return bottom() - (max == min ? height / 2 : (y - min) / (max - min) * height);
    }
}
