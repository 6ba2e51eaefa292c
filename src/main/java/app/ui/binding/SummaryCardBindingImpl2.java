/*
 * Fills SummaryCardBinding from an eight-slot bindings array, where slot 0 is the LinearLayout
 * root and slots 1 to 7 are views looked up by id through sViewsWithIds. It binds no variables.
 * Its dirty-flag cycle only marks one pass as pending after invalidateAll and clears it in
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SummaryCardBindingImpl2 extends SummaryCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to a slot, and the slot order differs from the constructor's
        // parameter order. The casts below resolve this: slot 4 is dividerTop, 6 is dividerBottom,
        // 3 is titleView, 2 is subtitleView, 5 is valueView and 7 is captionView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362280, 1);
        sViewsWithIds.put(2131362422, 2);
        sViewsWithIds.put(2131362420, 3);
        sViewsWithIds.put(2131362384, 4);
        sViewsWithIds.put(2131362995, 5);
        sViewsWithIds.put(2131362385, 6);
        sViewsWithIds.put(2131363126, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits set marks everything pending until the constructor's invalidateAll narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public SummaryCardBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SummaryCardBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, before setRootTag attaches this
        // binding to it.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
            // Nothing is bound, so the pass only clears the pending bit.
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since the layout has none.
        return false;
    }
}
