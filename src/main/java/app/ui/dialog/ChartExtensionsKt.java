/*
 * Configures MPAndroidChart LineChart views and their axes from lists of j_2 entries.
 * setupLineChart builds a styled, touchable chart with a marker view, date labels on the X axis
 * and X bounds from setXAxisRange. setupMiniChart builds a display-only chart whose colour comes
 * from comparing the c() values of the list's k0 and v0 elements. The two private builders each
 * configure an l_2 from the given list and wrap it in the k_2 that is handed to setData.
 * setXAxisRange and setYAxisRange compute padded bounds from the list and leave the axis untouched
 * when the list is empty.
 */
package app.ui.dialog;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.chart.ChartMarkerView;
import app.time.DateFormatter;

import com.github.mikephil.charting.charts.LineChart;
import com.zalvoza.lorlera.app.CoPilotApplication;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import o6.h_2;
import o6.i_2;

import p6.j_2;
import p6.k_2;
import p6.l_2;

import q6.e_2;

public abstract class ChartExtensionsKt {
    /**
     * i and i2 are colour ints that the caller has already resolved, not resource IDs. i is passed
     * to E0, x0 and n0, while i2 goes only to F0. The same list is passed both to the l_2
     * constructor and to v0.
     */
    private static final k_2 createLineDataSet(int i, int i2, List list) {
        l_2 dataSet = new l_2(list, "");
        dataSet.C0(2.0f);
        dataSet.E0(i);
        dataSet.H0(4.0f);
        dataSet.I0(true);
        dataSet.G0(2.5f);
        dataSet.F0(i2);
        dataSet.x0(i);
        dataSet.p0(true);
        dataSet.z0(1.0f);
        dataSet.y0(10.0f, 5.0f, 0.0f);
        dataSet.n0(i);
        dataSet.o0(false);
        dataSet.v0(list);
        dataSet.q0(9.0f);
        return new k_2(dataSet);
    }

    /**
     * The colour comes from DialogHelpersKt.getComparisonColor over the c() values of the k0 and
     * v0 elements. That one colour is used for n0, E0 and the createBottomTopGradient fill.
     * Resources are read through the CoPilotApplication application context, which is why no
     * Context parameter is needed.
     */
    private static final k_2 createBezierDataSet(List list) {
        int comparisonColor = DialogHelpersKt.getComparisonColor(CoPilotApplication.Companion.getInstance().getApplicationContext(), ((j_2) kotlin.collections.CollectionsKt.k0(list)).c(), ((j_2) kotlin.collections.CollectionsKt.v0(list)).c());
        l_2 dataSet = new l_2(list, "");
        dataSet.C0(2.0f);
        dataSet.H0(1.0f);
        dataSet.I0(false);
        dataSet.n0(comparisonColor);
        dataSet.E0(comparisonColor);
        dataSet.o0(false);
        dataSet.v0(list);
        dataSet.J0(l_2.a_2.HORIZONTAL_BEZIER);
        dataSet.B0(DialogHelpersKt.createBottomTopGradient(CoPilotApplication.Companion.getInstance().getApplicationContext(), comparisonColor));
        dataSet.A0(true);
        dataSet.q0(9.0f);
        dataSet.y0(10.0f, 5.0f, 0.0f);
        return new k_2(dataSet);
    }

    /**
     * f is the minimum padding. The padded k0.f() goes to H and the padded v0.f() goes to G.
     * Example: with f = 4000 and a span of 100000 the padding becomes 8000, so H gets k0.f() -
     * 8000. A span of 3000, or a negative span, keeps the padding at 4000.
     */
    public static final void setXAxisRange(h_2 axis, float f, List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(axis, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        // An empty list leaves the axis exactly as it was.
        if (list.isEmpty()) {
            return;
        }
        // Padding is f for narrow spans, otherwise 8% of the span
        float range = ((j_2) kotlin.collections.CollectionsKt.v0(list)).f() - ((j_2) kotlin.collections.CollectionsKt.k0(list)).f();
        if (!(range < f)) {
            f = range * 0.08f;
        }
        axis.H(((j_2) kotlin.collections.CollectionsKt.k0(list)).f() - f);
        axis.G(((j_2) kotlin.collections.CollectionsKt.v0(list)).f() + f);
    }

    /**
     * Scans the c() values for their maximum and minimum. It pads by f or by half the span,
     * passing the minimum minus the padding to H and the maximum plus the padding to G. Example:
     * values 60, 75 and 100 with f = 10 give a span of 40 and padding 20, so H(40) and G(120).
     * Values 70 and 72 give a span of 2, so the padding stays 10: H(60) and G(82).
     */
    public static final void setYAxisRange(i_2 axis, float f, List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(axis, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        if (list.isEmpty()) {
            return;
        }
        // Because of the early return, each of the four iterators yields at least one element. The
        // NoSuchElementException branches are therefore not taken for a non-empty list.
        Iterator it = list.iterator();
        if (it.hasNext()) {
            float maxY = ((j_2) it.next()).c();
            while (it.hasNext()) {
                maxY = Math.max(maxY, ((j_2) it.next()).c());
            }
            Iterator it2 = list.iterator();
            if (it2.hasNext()) {
                float minY = ((j_2) it2.next()).c();
                while (it2.hasNext()) {
                    minY = Math.min(minY, ((j_2) it2.next()).c());
                }
                // Padding is f for narrow spans, otherwise half the span
                float range = maxY - minY;
                if (!(range < f)) {
                    f = range * 0.5f;
                }
                Iterator it3 = list.iterator();
                if (it3.hasNext()) {
                    float lowest = ((j_2) it3.next()).c();
                    while (it3.hasNext()) {
                        lowest = Math.min(lowest, ((j_2) it3.next()).c());
                    }
                    axis.H(lowest - f);
                    Iterator it4 = list.iterator();
                    if (it4.hasNext()) {
                        float highest = ((j_2) it4.next()).c();
                        while (it4.hasNext()) {
                            highest = Math.max(highest, ((j_2) it4.next()).c());
                        }
                        axis.G(highest + f);
                        return;
                    }
                    throw new NoSuchElementException();
                }
                throw new NoSuchElementException();
            }
            throw new NoSuchElementException();
        }
        throw new NoSuchElementException();
    }

    /**
     * Sets the data first, then calls g(false) on the description, legend and all three axes.
     * Touch, drag, scale and pinch zoom are all turned off, so the chart only shows the curve.
     * f(200) runs last, after the data is in place.
     */
    public static final void setupMiniChart(LineChart lineChart, List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lineChart, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "setRecordList");
        lineChart.setData(createBezierDataSet(list));
        lineChart.getDescription().g(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.getLegend().g(false);
        lineChart.getAxisLeft().g(false);
        lineChart.getAxisRight().g(false);
        lineChart.getXAxis().g(false);
        lineChart.f(200);
    }

    /**
     * Enables touch and drag but keeps scale and pinch zoom off. It shows the left and bottom
     * axes, hides the right axis, formats left-axis labels with valueFormatter and formats X
     * labels as dates.
     */
    public static final void setupLineChart(LineChart lineChart, Context context, List list, final ChartMarkerView chartMarkerView, e_2 valueFormatter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lineChart, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "entryList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chartMarkerView, "chartMarkerView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueFormatter, "yValueFormatter");
        lineChart.setData(createLineDataSet(ContextCompat.getColor(context, 2131099794), ContextCompat.getColor(context, 2131099766), list));
        lineChart.getDescription().g(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.getLegend().g(false);
        // The marker is bound to this chart before it is installed with setMarker.
        chartMarkerView.setChartView(lineChart);
        lineChart.setMarker(chartMarkerView);
        i_2 axisLeft = lineChart.getAxisLeft();
        axisLeft.g(true);
        axisLeft.k(10.0f, 10.0f, 0.0f);
        axisLeft.I(true);
        axisLeft.L(true);
        axisLeft.J(true);
        axisLeft.K(1.0f);
        axisLeft.O(5, false);
        axisLeft.M(ContextCompat.getColor(context, 2131099769));
        axisLeft.F(ContextCompat.getColor(context, 2131099744));
        axisLeft.h(ResourcesCompat.g(context, 2131296258));
        axisLeft.R(valueFormatter);
        i_2 axisRight = lineChart.getAxisRight();
        axisRight.g(false);
        axisRight.j();
        h_2 xAxis = lineChart.getXAxis();
        xAxis.g(true);
        xAxis.k(10.0f, 10.0f, 0.0f);
        xAxis.V(h_2.a_2.BOTTOM);
        xAxis.I(true);
        xAxis.M(ContextCompat.getColor(context, 2131099769));
        xAxis.O(5, false);
        xAxis.K(1.0f);
        xAxis.F(ContextCompat.getColor(context, 2131099744));
        // X values are epoch seconds, shown as dates
        xAxis.R(new e_2() {
            @Override
            public String d(float f) {
                LocalDate localDate = Instant.ofEpochSecond((long) f).atZone(ZoneId.systemDefault()).toLocalDate();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(localDate, "toLocalDate(...)");
                return DateFormatter.formatDate(localDate);
            }
        });
        xAxis.h(ResourcesCompat.g(context, 2131296258));
        kotlin.jvm.internal.Intrinsics.checkNotNull(xAxis);
        // Since X labels are read as epoch seconds, 4000 is just over an hour of minimum padding
        // on each side. Example: entries spanning 30 days (2592000 s) instead get 8% padding,
        // 207360 s, about 2.4 days.
        setXAxisRange(xAxis, 4000.0f, list);
        // The bottom padding is in pixels, as View.setPadding takes it.
        lineChart.setPadding(0, 0, 0, 100);
        lineChart.f(200);
    }
}
