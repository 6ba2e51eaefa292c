/*
 * Concrete binding for the toggle-buttons layout, with no bound variables. mapBindings places the
 * scroll view root and nine id-mapped views into a ten-slot array. The private constructor passes
 * the nine views to the base class by slot. A single dirty bit schedules a pass that only clears
 * the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class ToggleButtonsBindingImpl extends ToggleButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers 1 to 9 for each view id. Slot 0 is the root, which is why the array below
        // has ten slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362678, 1);
        sViewsWithIds.put(2131363291, 2);
        sViewsWithIds.put(2131363191, 3);
        sViewsWithIds.put(2131362384, 4);
        sViewsWithIds.put(2131362556, 5);
        sViewsWithIds.put(2131362549, 6);
        sViewsWithIds.put(2131362869, 7);
        sViewsWithIds.put(2131363415, 8);
        sViewsWithIds.put(2131362555, 9);
    }
    // views
    @NonNull
    private final NestedScrollView rootScrollView;

    public ToggleButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ToggleButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the id map. Slot 1 becomes imageView, slot 7 yeahButton, slot 8
        // nopeButton, slot 2 valueView and slot 3 subtitleView.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (MaterialButtonToggleGroup) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (ImageView) bindings[1]
                , (MaterialButton) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (MaterialButton) bindings[8]
            );
        this.rootScrollView = (NestedScrollView) bindings[0];
        // Clears the plain tag on the scroll view root before setRootTag attaches this binding to
        // it.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any bit is still set; checked under the lock that the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding has, so plain assignment is enough.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, since the local field count is 0, so false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a pass only zeroes the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected with false.
        return false;
    }
}
