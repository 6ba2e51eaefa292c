/*
 * Concrete binding for the chip filter layout, with no bound variables. The public constructor has
 * mapBindings collect the root and nine id-mapped views into a ten-slot array. The private
 * constructor hands those slots to the base class by position. A single dirty bit then schedules a
 * rebind pass, and that pass only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ChipFilterBindingImpl2 extends ChipFilterBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363291, 1);
        sViewsWithIds.put(2131362272, 2);
        sViewsWithIds.put(2131362114, 3);
        sViewsWithIds.put(2131362115, 4);
        sViewsWithIds.put(2131362111, 5);
        sViewsWithIds.put(2131362112, 6);
        sViewsWithIds.put(2131362113, 7);
        sViewsWithIds.put(2131362873, 8);
        sViewsWithIds.put(2131362874, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ChipFilterBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChipFilterBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order. For example, slot 5 goes
        // first and ends up in bugChipWatchConnection, and slot 1 goes last into summaryText.
        super(bindingComponent, root, 0
                , (Chip) bindings[5]
                , (Chip) bindings[6]
                , (Chip) bindings[7]
                , (Chip) bindings[3]
                , (Chip) bindings[4]
                , (ChipGroup) bindings[2]
                , (TextInputLayout) bindings[8]
                , (TextInputEditText) bindings[9]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the plain tag on the root. setRootTag then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The dirty flags start as all ones and this call sets them to 0x1, so hasPendingBindings
        // reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The flags are read under the same lock that the
            // writers take.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x1 is the only bit this binding defines.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base gets a local field count of 0, so there are no observed fields and no change is
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass consists only of clearing the flags.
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
        // There are no variables, so every id is rejected with false.
        return false;
    }
}
