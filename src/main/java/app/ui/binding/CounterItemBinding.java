/*
 * Binds an optional Integer count onto a LinearLayout row. setCount stores the value in the
 * inherited mCount, sets flag 0x1 and requests a rebind. executeBindings later unboxes it and
 * hands it to BindingAdapters for both the label text and the row's visibility. Only the label and
 * the root are mapped, so no id map is needed. After construction, every access to the dirty flags
 * goes through the instance lock.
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

import app.achievements.BindingAdapters;

public class CounterItemBinding extends CounterTextBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final LinearLayout rootLayout;

    // Of the total dirty flags, one test is done to see if any are relevant to this binding
    private long dirtyFlags = -1L;

    public CounterItemBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES,
                VIEWS_WITH_IDS));
    }

    private CounterItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                );
        this.label.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first executeBindings pass applies the count even if setCount is
        // never called; in that case the views get 0.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.mCount = count;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // count
        Integer count = this.mCount;
        // A null count unboxes to 0 through safeUnbox. For example, setCount(7) on a clean binding
        // gives dirtyFlags 0x1; 0x1 & 0x3 is nonzero, so 7 goes to both adapters.
        int countUnbox = 0;

        // Mask 0x3 covers the count flag and the invalidate-all flag, so either one refreshes the
        // label and the row's visibility.
        if ((dirtyFlags & 0x3L) != 0) {

            countUnbox = ViewDataBinding.safeUnbox(count);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setCountText(this.label, countUnbox);
            BindingAdapters.setCountVisibility(this.rootLayout, countUnbox);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (19 == variableId) {
            // Null is accepted; a value that is not an Integer throws ClassCastException here.
            setCount((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
