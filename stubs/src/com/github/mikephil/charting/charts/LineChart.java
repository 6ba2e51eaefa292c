// Stand-in for MPAndroidChart (served by no registry here): draws each line series as straight
// segments with its circles.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        // Segments are straight whatever the set's mode, and fill, circle holes and highlights
        // aren't drawn, unlike MPAndroidChart.
        for (LineDataSet set : getData().getDataSets()) {
            List<Entry> values = set.getValues();
            int shown = (int) Math.ceil(values.size() * phaseX);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            for (int i = 1; i < shown; i++) {
                canvas.drawLine(toPixelX(values.get(i - 1).getX()), toPixelY(values.get(i - 1).getY()),
                        toPixelX(values.get(i).getX()), toPixelY(values.get(i).getY()), paint);
            }
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                for (int i = 0; i < shown; i++) {
                    canvas.drawCircle(toPixelX(values.get(i).getX()), toPixelY(values.get(i).getY()), set.getCircleRadius(), paint);
                }
            }
        }
    }
}
