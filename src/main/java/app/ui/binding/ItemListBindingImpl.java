/*
 * Implements the list-summary binding. It maps eight view slots, with the ConstraintLayout at slot
 * 0 as root and the caption at slot 1, and binds one variable, the items list. setItems and
 * invalidateAll set dirty bits and request a rebind. executeBindings snapshots the bits and, when
 * bit 1 or 2 is set, passes the list to ProgressFormatterKt.setLatestDate for the caption; no
 * other view is set from data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.progress.ProgressFormatterKt;

public class ItemListBindingImpl extends ItemListBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means new items and bit 2 a full invalidation. The initial -1 is replaced by 2 as soon
     * as the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // View ids for slots 2 to 7. Slots 0 and 1, the root and the caption, are absent here and
        // are the two views whose tags get cleared.
        sViewsWithIds.put(2131363291, 2);
        sViewsWithIds.put(2131362087, 3);
        sViewsWithIds.put(2131362569, 4);
        sViewsWithIds.put(2131363060, 5);
        sViewsWithIds.put(2131363264, 6);
        sViewsWithIds.put(2131362178, 7);
    }

    public ItemListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ItemListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 0, the root ConstraintLayout, is passed as progressPhotoConstraintLayout. Slot 1
        // becomes captionText, and slot 2 becomes counterText.
        super(bindingComponent, view, 0, (Barrier) objArr[3], (ImageView) objArr[7], (TextView) objArr[1], (ImageView) objArr[4], (ConstraintLayout) objArr[0], (ImageView) objArr[5], (ImageView) objArr[6], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        this.captionText.setTag(null);
        this.progressPhotoConstraintLayout.setTag(null);
        setRootTag(view);
        // Guarantees a first pass, which calls setLatestDate with a null list if no items have
        // been set before it runs.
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
            // Overwrites the flags with 2. Bit 2 on its own satisfies the mask 3 check, so any
            // pending items are still bound.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setItems(List items) {
        this.items = items;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Uses id 22, the only id that setVariable accepts.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

	@Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Flags are read and zeroed in one locked step, so a concurrent setItems sets a bit
            // for the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        List list = this.items;
        // Flags of 1 after setItems or 2 after invalidateAll both give a non-zero j & 3, so the
        // caption is refreshed; flags of 0 skip it. The list is passed as it is, null included.
        if ((j & 3) != 0) {
        	ProgressFormatterKt.setLatestDate(this.captionText, list);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 22 is handled, and its value is cast to List, so a non-List value throws
        // ClassCastException. Every other id returns false.
        if (22 == variableId) {
            setItems((List) variable);
        } else {
            return false;
        }
        return true;
    }
}
