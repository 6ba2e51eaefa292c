/*
 * Maps a ConstraintLayout root holding a TextView, a TextInputLayout and a TextInputEditText, all
 * found by id, into the fields of InputFieldBinding. No variable or observable is bound:
 * setVariable refuses every id, onFieldChange reports no change, and executeBindings only resets
 * the dirty flags. The class therefore acts as a typed view holder whose fields are set once in
 * the constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class InputFieldBinding2 extends InputFieldBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags ;
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the TextView, and slots 2 and 3 are the input layout and the edit text. Slot 0
        // is the root.
        sViewsWithIds.put(2131363291, 1);
        sViewsWithIds.put(2131362873, 2);
        sViewsWithIds.put(2131362874, 3);
    }

    public InputFieldBinding2(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InputFieldBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments reach the parent in the order layout, edit text, text view, which is not the
        // slot order.
        super(bindingComponent, root, 0
                , (TextInputLayout) bindings[2]
                , (TextInputEditText) bindings[3]
                , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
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
            // The full-rebind bit here is 0x2. executeBindings reads no bits, so the value only
            // affects hasPendingBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This returns false for every id, which tells callers this layout has no variables.
        return false;
    }
}
