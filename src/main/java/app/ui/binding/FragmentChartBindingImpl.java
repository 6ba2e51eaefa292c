/*
 * Binds one string variable of the chart layout to its arrow image view. setText records the
 * value, sets a dirty bit and schedules a rebind. executeBindings later takes and clears the bits
 * under the object lock. It passes the text to WorkoutBindingAdapters.loadImageOrClear when the
 * text bit or the invalidate-all bit is set. No observable fields are tracked, so only setText,
 * setVariable and invalidateAll cause work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

import app.exercise.WorkoutBindingAdapters;

public class FragmentChartBindingImpl extends FragmentChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 7 of the bindings array; slot 0 is the root, and slot 1, absent
     * here, is filled from a view's binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362668, 2);
        sViewsWithIds.put(2131362859, 3);
        sViewsWithIds.put(2131362087, 4);
        sViewsWithIds.put(2131362857, 5);
        sViewsWithIds.put(2131362963, 6);
        sViewsWithIds.put(2131362178, 7);
    }

    /**
     * Bit 0x1 marks a changed text and 0x2 means rebind everything. The field starts with all bits
     * set, and the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the tagged arrow icon and the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    private FragmentChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, not slot order; for example, card
        // comes from slot 2 and the arrow icon from slot 1. The 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0
                , (Barrier) bindings[4]
                , (ImageView) bindings[7]
                , (MaterialCardView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (LineChart) bindings[6]
                , (ImageView) bindings[1]
        );
        // Clears the binding tags used to locate these views; setRootTag then records this binding
        // on the root view.
        this.layout.setTag(null);
        this.arrowIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 18 are told at once, while the views change only when the
        // scheduled pass runs executeBindings.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String textValue = this.text;

        // The mask 0x3 covers both bits. After setText the flags are 0x1, and 0x1 & 0x3 is
        // non-zero, so the adapter runs. A null text is passed on unchanged, and a pass with no
        // bits set skips the call.
        if ((dirtyFlags & 0x3L) != 0) {
            WorkoutBindingAdapters.loadImageOrClear(this.arrowIcon, textValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them, so a pending 0x1 is dropped. Because
            // 0x2 lies inside the 0x3 mask, the next pass still binds the current text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 18 is the only variable id handled; any other id returns false and leaves the binding
        // unchanged.
        if (18 == variableId) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
