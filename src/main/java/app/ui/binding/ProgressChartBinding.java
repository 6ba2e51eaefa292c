/*
 * Base binding for a progress chart card. It exposes the card's views, including a BarChart, and
 * keeps the three bound values that subclasses push into those views: the chart data list, the
 * progress metric and the weight system. Callers set the values through the abstract setters and
 * inflate the layout through the static helpers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.zalvoza.core.data.model.goals.ProgressMetric;
import com.zalvoza.shared.data.workout.WeightSystem;

import java.util.List;

public abstract class ProgressChartBinding extends ViewDataBinding {

    /**
     * This is a raw List, so its element type is not checked here. The formatter that consumes it
     * decides what it holds.
     */
    protected List chartData;
    protected ProgressMetric metric;
    protected WeightSystem weightSystem;
    public final ImageView imageview;
    public final TextView textview5;
    public final TextView textview2;
    public final TextView emptyText;
    public final ConstraintLayout numericProgressConstraintLayout;
    public final BarChart chart;
    public final TextView textview6;

    protected ProgressChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageview
        , TextView textview5
        , TextView textview2
        , TextView textview
        , ConstraintLayout layout4
        , BarChart chart
        , TextView textview6
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageview = imageview;
        this.textview5 = textview5;
        this.textview2 = textview2;
        // The parameter named textview is stored in emptyText, and layout4 in
        // numericProgressConstraintLayout. Subclasses must pass their slots in this constructor
        // order.
        this.emptyText = textview;
        this.numericProgressConstraintLayout = layout4;
        this.chart = chart;
        this.textview6 = textview6;
    }

    public static ProgressChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * The cast assumes that inflateInternal returns a subclass of this type for the chart layout.
     */
    public static ProgressChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ProgressChartBinding) ViewDataBinding.inflateInternal(inflater, 2131559189, root, attachToRoot, component);
    }

    /**
     * In ProgressChartViewBinding, each of these setters stores its value, sets its dirty bit and
     * requests a rebind.
     */
    public abstract void setChartData(List chartData);

    public abstract void setMetric(ProgressMetric metric);

    public abstract void setWeightSystem(WeightSystem weightSystem);
}
