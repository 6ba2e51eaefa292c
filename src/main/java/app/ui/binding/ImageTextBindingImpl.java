/*
 * Implements the icon-with-text binding. It maps three view slots and keeps the root, the icon and
 * the title, but carries no data. invalidateAll sets a single dirty bit and executeBindings only
 * clears it, so no binding pass ever changes a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextBindingImpl extends ImageTextBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 is the only flag. It means a pass is pending and has no data tied to it.
     */
    private long mDirtyFlags;

    static {
        // Ids for the icon and title, mapped to slots 1 and 2. The root at slot 0 is not in this
        // map and is the view whose tag gets cleared.
        sViewsWithIds.put(2131362743, 1);
        sViewsWithIds.put(2131362746, 2);
    }

    public ImageTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ImageTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 1 is cast to the icon and slot 2 to the title. An id map that placed other view
        // types in these slots would make the casts fail.
        super(bindingComponent, view, 0, (ImageView) objArr[1], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

	@Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flag is the whole pass, after which
            // hasPendingBindings reports false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected with false.
        return false;
    }
}
