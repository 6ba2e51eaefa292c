/*
 * Concrete binding for a LinearLayout-rooted form that only wires up views. The constructor maps
 * the view tree into a seven-slot array, hands six of the slots to InputFormBinding and keeps the
 * root. It declares no variables and observes nothing, so setVariable and onFieldChange always
 * return false and executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ButtonsBindingImpl extends InputFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Maps view ids to slots 1 through 6 of the bindings array; slot 0, read below as the root
        // layout, has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363291, 1);
        sViewsWithIds.put(2131362095, 2);
        sViewsWithIds.put(2131362936, 3);
        sViewsWithIds.put(2131362937, 4);
        sViewsWithIds.put(2131362797, 5);
        sViewsWithIds.put(2131362795, 6);
    }

    public ButtonsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass in the fixed order 2, 6, 5, 3, 4, 1, which must match the
        // parameter order of the InputFormBinding constructor.
        super(bindingComponent, root, 0, (TextView) bindings[2]
            ,(TextInputEditText) bindings[6]
            ,(TextInputLayout) bindings[5]
            ,(MaterialButton) bindings[3]
            ,(MaterialButton) bindings[4]
            ,(TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag puts this binding on the root view,
        // so data-binding lookups from that view find this object.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings report true until the next
            // executeBindings resets it to 0; the initial -1 is overwritten by the constructor's
            // call here.
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
