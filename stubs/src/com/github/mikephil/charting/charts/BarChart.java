// Stand-in for MPAndroidChart (served by no registry here): draws each bar series as bars from the
// base line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = Math.abs(toPixelX(getData().getXMin() + getData().getBarWidth()) - toPixelX(getData().getXMin())) / 2;
        for (BarDataSet set : getData().getDataSets()) {
            paint.setColor(set.getColor());
            for (BarEntry entry : set.getValues()) {
                float x = toPixelX(entry.getX());
                // phaseX scales every bar's height here; in MPAndroidChart, animateX reveals bars
                // left to right and phaseY scales height.
                float top = toPixelY(entry.getY() * phaseX);
                canvas.drawRect(x - half, Math.min(top, toPixelY(0f)), x + half, Math.max(top, toPixelY(0f)), paint);
            }
        }
    }
}
