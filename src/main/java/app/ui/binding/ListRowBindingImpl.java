/*
 * Concrete row binding. mapBindings walks the root LinearLayout and places twelve child views into
 * slots 1 to 12 using the id map. The constructor then passes them to ListRowBinding in its
 * parameter order. One dirty flag marks a pending rebind, and with no variables or observed fields
 * a rebind only clears it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListRowBindingImpl extends ListRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each child view id maps to one slot. Slot 0 is reserved for the root, so the array needs
        // 13 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362546, 1);
        sViewsWithIds.put(2131362704, 2);
        sViewsWithIds.put(2131362179, 3);
        sViewsWithIds.put(2131362568, 4);
        sViewsWithIds.put(2131362692, 5);
        sViewsWithIds.put(2131362585, 6);
        sViewsWithIds.put(2131362181, 7);
        sViewsWithIds.put(2131363059, 8);
        sViewsWithIds.put(2131363417, 9);
        sViewsWithIds.put(2131363354, 10);
        sViewsWithIds.put(2131362180, 11);
        sViewsWithIds.put(2131363263, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow parameter order. For example, leftIcon is slot 3, middleIcon 11,
        // rightIcon 7, leftContainer 1 and bottomDivider 12. A view added to the layout needs both
        // a slot in the id map and an argument here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // The root LinearLayout is held privately, since ListRowBinding has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Resets the all-ones starting flags to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag only; no view is changed.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }
}
