/*
 * Implements ButtonPanelBinding with a NestedScrollView as root. It maps six view slots, gives the
 * icon, both texts and both buttons to the superclass, and binds no data: invalidateAll sets one
 * dirty bit and executeBindings only clears it. Callers get it through ButtonPanelBinding.bind and
 * then configure the views themselves.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class ScrollButtonPanelBindingImpl extends ButtonPanelBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Root view from slot 0, kept only so that its tag can be cleared.
     */
    private final NestedScrollView scrollRoot;
    private long mDirtyFlags = -1L;

    static {
        // Ids for slots 1 to 5. Every child view is found by id, so only the root lies outside
        // this map.
        sViewsWithIds.put(2131362695, 1);
        sViewsWithIds.put(2131362698, 2);
        sViewsWithIds.put(2131362697, 3);
        sViewsWithIds.put(2131362315, 4);
        sViewsWithIds.put(2131363096, 5);
    }

    public ScrollButtonPanelBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ScrollButtonPanelBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 4 becomes shareButton and slot 5 copyLinkButton. Slot 3 is the title and slot 2 the
        // subtitle, the reverse of their order in the id map.
        super(bindingComponent, view, 0, (MaterialButton) objArr[4], (ImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[2], (MaterialButton) objArr[5]);
        this.mDirtyFlags = -1L;
        this.scrollRoot = (NestedScrollView) objArr[0];
        this.scrollRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks a pending pass; there is no data behind it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables, clearing the flag completes the pass, and hasPendingBindings then
            // returns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The panel has no variables, so every id is rejected.
        return false;
    }
}
