/*
 * Pushes a progress chart's three values into its views through ProgressFormatterKt. Each setter
 * stores its value, sets one dirty bit, notifies its property id and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and reruns only the formatters
 * whose inputs changed. The latest date and the chart depend on the data list, the latest
 * measurement depends on all three values, and the unit text depends on the metric and the weight
 * system.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.progress.ProgressFormatterKt;

import com.github.mikephil.charting.charts.BarChart;
import com.zalvoza.core.data.model.goals.ProgressMetric;
import com.zalvoza.shared.data.workout.WeightSystem;

import java.util.List;

public class ProgressChartViewBinding extends ProgressChartBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only slots 5 and 6 come from view ids. Slots 0 to 4 have their tags cleared in the
     * constructor after mapping.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    // bit 0: metric, bit 1: chartData, bit 2: weightSystem, bit 3: full rebind
    private long dirtyFlags = -1L;

    static {
        viewIds.put(2131363291, 5);
        viewIds.put(2131362178, 6);
    }

    public ProgressChartViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }
    private ProgressChartViewBinding(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // Slot 0, the ConstraintLayout, is also the root. Slot 6 becomes imageview and slot 5
        // becomes textview6.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (BarChart) bindings[4]
            , (TextView) bindings[5]
            );
        this.textview5.setTag(null);
        this.textview2.setTag(null);
        this.emptyText.setTag(null);
        this.numericProgressConstraintLayout.setTag(null);
        this.chart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 3 alone. Every mask in executeBindings includes bit 3, so a full rebind
                // runs every formatter.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setChartData(List ChartData) {
        this.chartData = ChartData;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setMetric(ProgressMetric Metric) {
        this.metric = Metric;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setWeightSystem(WeightSystem WeightSystem) {
        this.weightSystem = WeightSystem;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The fields are read after the flags are taken. A setter racing with this pass therefore
        // either lands in this pass or leaves its bit set for the next one.
        long dirtyFlags = 0;
        ProgressMetric metric = null;
        WeightSystem weightSystem = null;
        List chartData = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        metric = this.metric;
        chartData = this.chartData;
        weightSystem = this.weightSystem;

        // 0xa is chartData (bit 1) plus full rebind (bit 3). For example, a setWeightSystem call
        // alone gives flags 0x4, which skips this block.
        if ((dirtyFlags & 0xaL) != 0) {
            ProgressFormatterKt.setLatestDate(this.textview5, chartData);
            ProgressFormatterKt.setChartData(this.chart, chartData);
        }
        // 0xf covers all four bits because the measurement text reads the data list, the weight
        // system and the metric.
        if ((dirtyFlags & 0xfL) != 0) {
            ProgressFormatterKt.setLatestMeasurement(this.textview2, chartData, weightSystem, metric);
        }
        // 0xd is metric, weight system and full rebind. A chartData change alone (0x2) leaves the
        // unit text as it is.
        if ((dirtyFlags & 0xdL) != 0) {
            ProgressFormatterKt.setMetricUnit(this.emptyText, metric, weightSystem);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 22, 27 and 37 match the ids each setter passes to notifyPropertyChanged. An unknown
        // id returns false and changes nothing.
        if (22 == variableId) {
            setChartData((List) variable);
        } else if (27 == variableId) {
            setMetric((ProgressMetric) variable);
        } else if (37 == variableId) {
            setWeightSystem((WeightSystem) variable);
        } else {
            return false;
        }
        return true;
    }
}
