/*
 * Binds one label string of a card layout to its chevron image as the concrete form of
 * LabelCardBinding. setLabelText stores the value in the inherited labelText field, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then clears the flags under the lock. When bit 0x1 or
 * the invalidate-all bit 0x2 is set, it passes the label to
 * WorkoutBindingAdapters.loadImageOrClear for chevronIcon.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.exercise.WorkoutBindingAdapters;

public class HabitCoachCardBinding extends LabelCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids map to slots 2 to 9; slot 0 is the root, and slot 1, absent here, is filled from a
     * view's binding tag.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131362856, 2);
        viewIdMap.put(2131362668, 3);
        viewIdMap.put(2131362859, 4);
        viewIdMap.put(2131362858, 5);
        viewIdMap.put(2131362087, 6);
        viewIdMap.put(2131362857, 7);
        viewIdMap.put(2131362178, 8);
        viewIdMap.put(2131362384, 9);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout2;

    public HabitCoachCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    private HabitCoachCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ten slots are passed in LabelCardBinding's constructor order, not slot order. The 0
        // means no observable fields are watched.
        super(bindingComponent, root, 0, (Barrier) bindings[6], (ImageView) bindings[8], (View) bindings[9], (MaterialCardView) bindings[3], (ConstraintLayout) bindings[2], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (ImageView) bindings[1]);
        rootLayout2 = (LinearLayout) bindings[0];
        // Clears the binding tags on the root and the chevron after lookup; setRootTag then links
        // the root view to this binding.
        rootLayout2.setTag(null);
        chevronIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLabelText(@Nullable String labelText) {
        super.labelText = labelText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Getting inputs
        String labelTextValue = super.labelText;

        // Setting data to layout (and view hierarchy)
        if ((dirtyFlags & 0x3L) != 0) {
            WorkoutBindingAdapters.loadImageOrClear(chevronIcon, labelTextValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x2, which the 0x3 mask still covers, so the
            // current label is bound on the next pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 18 is handled; other ids return false and change nothing.
        if (18 == variableId) {
            setLabelText((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
