/*
 * Data binding for a layout holding a LineChart inside a FrameLayout root, with no variables and
 * no observed fields. The static tables tell mapBindings which view goes into which slot, and the
 * constructor takes the chart and the root out of that array. The dirty-flag methods follow the
 * usual data-binding rebind cycle, but there is nothing to apply, so the views are only ever set
 * up by whoever draws the chart.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.zalvoza.lorlera.R;

/**
 * Binding for fragment_strength_progress_diagram, the strength chart that StrengthChartFragment
 * draws. It binds no variables, so executing the bindings only clears the dirty flags.
 */
public class ChartBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // progress_chart is mapped to slot 1. The root always takes slot 0, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_chart, 1);
    }
    @NonNull
    public final LineChart progressChart;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * The field starts at -1, so every bit reads as dirty until invalidateAll sets the single flag
     * in the constructor.
     */
    private long mDirtyFlags = -1;

    public ChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super declares no observable local fields, which is why onFieldChange never
     * has anything to handle.
     */
    private ChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.progressChart = (LineChart) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // This clears the root's layout tag, after which setRootTag attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flag and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @NonNull
    public static ChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChartBinding>inflateInternal(inflater, R.layout.fragment_strength_progress_diagram, root, attachToRoot, component);
    }

    @Override
    public void invalidateAll() {
        // Every flag read and write locks on this, so hasPendingBindings and executeBindings see a
        // consistent value.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false: the layout has no variables, so any id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared; there are no expressions to evaluate and no views to
            // update.
            mDirtyFlags = 0;
        }
    }
}
