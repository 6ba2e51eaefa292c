/*
 * Concrete binding for the button-group layout that finds its views by id and passes them to the
 * parent constructor. It keeps one dirty bit, which means only "refresh everything". The layout
 * binds no variables, so executeBindings has nothing to write into views and just clears that bit.
 * setVariable refuses every id, and onFieldChange never reports a change.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvoza.lorlera.R;

public class ButtonGroupBindingImpl extends ButtonGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.labelText, 1);
        sViewsWithIds.put(R.id.PB_progress, 2);
        sViewsWithIds.put(R.id.button_an, 3);
        sViewsWithIds.put(R.id.button_fr, 4);
        sViewsWithIds.put(R.id.toggleGroup, 5);
        sViewsWithIds.put(R.id.button_we, 6);
        sViewsWithIds.put(R.id.button_sa, 7);
        sViewsWithIds.put(R.id.button_th, 8);
        sViewsWithIds.put(R.id.button_su, 9);
        sViewsWithIds.put(R.id.button_mon, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;

    public ButtonGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 11 is the root in slot 0 plus the ten ids mapped above. The filled
        // array then goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ButtonGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, statusText comes from slot 2
        // (PB_progress), firstButton from slot 6 (button_we), sixthButton from slot 3 (button_an)
        // and seventhButton from slot 4 (button_fr). Changing the id map means checking these
        // indexes too.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[5]
            );
        // Slot 0 always holds the root view, here a LinearLayout, and its tag is cleared before
        // setRootTag records this binding on the root view.
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and requests a rebind, so the first binding pass is scheduled
        // from inside the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, listed as "null" in the mapping below. It is assigned
                // rather than ORed because it already covers everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from invalidateAll until executeBindings next clears the flags. The
            // read is done under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps this in step with invalidateAll, which writes the same
            // field while holding the same monitor.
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
        // Returns false for every id because this layout declares no variables, so nothing can be
        // stored.
        return false;
    }
}
