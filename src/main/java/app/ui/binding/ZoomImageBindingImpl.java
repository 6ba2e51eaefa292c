/*
 * Implements the zoomable-image binding. It uses a two-slot view array, with a ConstraintLayout
 * root at slot 0 and the TouchImageView at slot 1, and binds one variable, the image URL.
 * setImageUrl and invalidateAll set dirty bits and request a rebind. executeBindings passes the
 * URL to MessageBindings.bindImage for the zoom view when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ortiz.touchview.TouchImageView;

import app.chat.ui.MessageBindings;

public class ZoomImageBindingImpl extends ZoomImageBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id. Both slots hold views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 marks a new URL and bit 2 a full invalidation. The field starts at 0 until the
     * constructor sets it.
     */
    private long mDirtyFlags;

    public ZoomImageBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ZoomImageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 1 is the TouchImageView that becomes zoomImage.
        super(bindingComponent, view, 0, (TouchImageView) objArr[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.zoomImage.setTag(null);
        setRootTag(view);
        // Forces a first pass, which calls bindImage with a null URL if none has been set yet.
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
            // Overwrites the flags with 2. That bit alone passes the mask 3 check, so a pending
            // URL is still bound.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Id 23 is the same id that setVariable routes to setImageUrl.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

	@Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Flags are taken and zeroed together under the lock, so a URL set after this point
            // leads to another pass.
            this.mDirtyFlags = 0L;
        }
        String str = this.imageUrl;
        // Flags of 1 after setImageUrl or 2 after invalidateAll give a non-zero j & 3 and bind the
        // URL, null included. Flags of 0 skip the call.
        if ((j & 3) != 0) {
        	MessageBindings.bindImage(this.zoomImage, str);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 23 is accepted, and a non-String value throws ClassCastException. Every other id
        // returns false.
        if (23 == variableId) {
            setImageUrl((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
