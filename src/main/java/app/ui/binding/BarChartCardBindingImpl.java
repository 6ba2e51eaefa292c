/*
 * Binds one list of entries to a chart card: the title, the emoji label and the bar chart each
 * receive the same list through ProgressFormatterKt. setEntries or setVariable stores the list and
 * sets its dirty bit, and invalidateAll sets the full-rebind bit. The framework later calls
 * executeBindings, which copies and clears the flags under the lock and then pushes the list into
 * the three views. The long dirtyFlags is the only state shared between the setters and the
 * binding pass, and each access to it is synchronized on this object.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;

import com.github.mikephil.charting.charts.BarChart;

import app.progress.ProgressFormatterKt;

import java.util.List;

public class BarChartCardBindingImpl extends ChartCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // These views have ids but no binding expressions, and their resource ids map to slots 4
        // and 5 of the array that mapBindings fills.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131363291, 4);
        viewsWithIds.put(2131362178, 5);
    }

    /**
     * Bit 0x1 marks a change to entries and bit 0x2 marks a full rebind. The starting all-ones
     * value is replaced when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public BarChartCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private BarChartCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (EmojiTextView) bindings[2]
                , (BarChart) bindings[3]
                , (TextView) bindings[4]
        );
        this.chartTitle.setTag(null);
        this.emojiProgressConstraintLayout.setTag(null);
        this.emojiLabel.setTag(null);
        this.barChart.setTag(null);
        setRootTag(root);
        // Schedules the first pass so that the views are filled even if setEntries is never
        // called. In that case entries is still null and each formatter receives null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEntries(@Nullable List value) {
        this.entries = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List entries = this.entries;

        // Mask 0x3 covers both bits, so flags 0x1 after setEntries and flags 0x2 after
        // invalidateAll both pass. A second pass with flags 0 skips all three calls.
        if ((dirtyFlags & 0x3L) != 0) {
            ProgressFormatterKt.setLatestDate(this.chartTitle, entries);
            ProgressFormatterKt.setLatestRating(this.emojiLabel, entries);
            ProgressFormatterKt.setChartData(this.barChart, entries);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 22 is the variable id for entries and is the same id passed to notifyPropertyChanged.
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (22 == variableId) {
            setEntries((List) variable);
        } else {
            return false;
        }
        return true;
    }
}
