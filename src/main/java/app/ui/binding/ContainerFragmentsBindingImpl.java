/*
 * Concrete binding for the fragment-container layout, with no bound variables. mapBindings fills
 * an eleven-slot array from the root and ten id-mapped views. The private constructor passes every
 * slot, including slot 0 as rootLayout, to the base class. One dirty bit schedules a pass that
 * only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public class ContainerFragmentsBindingImpl extends ContainerFragmentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Values 1 to 10 are the slots mapBindings writes each view id into. Slot 0 is reserved
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363397, 1);
        sViewsWithIds.put(2131362460, 2);
        sViewsWithIds.put(2131363378, 3);
        sViewsWithIds.put(2131362087, 4);
        sViewsWithIds.put(2131362155, 5);
        sViewsWithIds.put(2131362854, 6);
        sViewsWithIds.put(2131362686, 7);
        sViewsWithIds.put(2131362741, 8);
        sViewsWithIds.put(2131363093, 9);
        sViewsWithIds.put(2131362908, 10);
    }

    public ContainerFragmentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ContainerFragmentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the id map. Slot 4 is the barrier and slot 5 primaryButton. Slots
        // 1, 2 and 3 are the bottom, top and middle containers, slots 7 and 8 the first and second
        // chips, and slot 0 the root.
        super(bindingComponent, root, 0
            , (Barrier) bindings[4]
                , (MaterialButton) bindings[5]
                , (FragmentContainerView) bindings[2]
                , (Chip) bindings[7]
                , (Chip) bindings[8]
                , (ChipGroup) bindings[6]
                , (MaterialButton) bindings[10]
                , (MaterialButton) bindings[9]
                , (FragmentContainerView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (FragmentContainerView) bindings[1]
            );
        // rootLayout is the base-class field filled from slot 0 by the super call, so it can be
        // used here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single 0x1 bit and requests a rebind. The flags otherwise keep their all-ones
        // starting value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. The check holds the lock that invalidateAll
            // and executeBindings also take.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag defined, so it is assigned directly.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so the pass only resets the flags to zero.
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
        // No variables exist, so every variable id gets false.
        return false;
    }
}
