/*
 * Binds a list-row layout that has no binding variables. The constructor collects the root
 * LinearLayout and nine child views into an array and passes the children to the parent binding.
 * After that, the binding cycle only sets and clears one pending flag. Nothing is ever written to
 * the views, so executeBindings does no view work and setVariable rejects every id.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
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

public class ChartItemBinding extends ProgressCardBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdsMap;
    static {
        includedLayouts = null;
        // Each entry maps a view id to its slot in the array built by mapBindings. Slot 0 is left
        // for the root, so the array size 10 passed below is one more than the highest slot, 9.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(2131362856, 1);
        viewIdsMap.put(2131362859, 2);
        viewIdsMap.put(2131362858, 3);
        viewIdsMap.put(2131362087, 4);
        viewIdsMap.put(2131362857, 5);
        viewIdsMap.put(2131362843, 6);
        viewIdsMap.put(2131362840, 7);
        viewIdsMap.put(2131362178, 8);
        viewIdsMap.put(2131362384, 9);
    }
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so every bit is set, which makes hasPendingBindings report true even before
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    @SuppressLint("RestrictedApi")
    public ChartItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdsMap));
    }
    private ChartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing here is observed. The views are cast by slot
        // number, so a slot changed in viewIdsMap must be changed in this list too.
        super(bindingComponent, root, 0
            , (Barrier) bindings[4]
            , (ImageView) bindings[8]
            , (View) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag. Setting it marks a full rebind as pending until
                // executeBindings clears it.
                dirtyFlags = 1;
        }
        this.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    @SuppressLint("RestrictedApi")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
