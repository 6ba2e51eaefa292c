/*
 * Binds a row with two images and a text label inside a LinearLayout, with no variables and no
 * observed fields. The constructor maps three ids to slots 1 to 3 and the container to slot 0,
 * then hands them to the parent binding. The binding cycle only sets and clears one dirty bit, so
 * setVariable rejects every id and executeBindings writes nothing to the views.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StatItemBinding extends IconRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdsMap;
    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(2131363176, 1);
        viewIdsMap.put(2131363174, 2);
        viewIdsMap.put(2131363175, 3);
    }
    /**
     * Starts at -1, so hasPendingBindings returns true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;
    @SuppressLint("RestrictedApi")
    public StatItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap));
    }
    private StatItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent parameters are, in order, the images in slots 2 and 3, the text in slot 1 and
        // the container in slot 0. Changing the id map means changing these casts too.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2 is 0x2, the only flag used. It marks a full rebind as pending.
                dirtyFlags = 2;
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
            // Clearing the flag is all a pass does, because there are no variables to write.
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
