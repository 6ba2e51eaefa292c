// Stand-in for MPAndroidChart (served by no registry here): the line series of a LineChart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
