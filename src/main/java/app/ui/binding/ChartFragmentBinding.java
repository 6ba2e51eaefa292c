/*
 * Base binding for a layout whose only bound view is a LineChart. Its static inflate helpers
 * inflate the layout resource through ViewDataBinding.inflateInternal and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

public abstract class ChartFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LineChart progressChart;

    protected ChartFragmentBinding(Object component, View root, int fieldCount, LineChart chart) {
        super(component, root, fieldCount);
        this.progressChart = chart;
    }

    /**
     * Delegates to the four-argument overload with a null binding component.
     */
    @NonNull
    public static ChartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static ChartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast throws ClassCastException if inflateInternal returns a binding of another type
        // for this layout.
        return (ChartFragmentBinding) ViewDataBinding.inflateInternal(inflater, 2131558814, parent, attachToParent, component);
    }

}
