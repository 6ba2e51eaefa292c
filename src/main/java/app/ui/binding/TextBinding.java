/*
 * Implements TitleCardBinding for a card layout with a text and an image. It maps four view slots
 * and binds one variable, the inherited title field. setTitle, setVariable and invalidateAll set
 * dirty bits and request a rebind. executeBindings then passes the stored title string to
 * WorkoutBindingAdapters.setMediaImage for the inherited image view. The title is not written into
 * any text view here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.exercise.WorkoutBindingAdapters;

/**
 * Card with a text and an image.
 */
public class TextBinding extends TitleCardBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    /**
     * Bit 1 marks a new title and bit 2 a full invalidation. The field starts at 0; the
     * constructor sets it to -1, and invalidateAll then sets it to 2.
     */
    private long mDirtyFlags;

    static {
        // Ids for slots 2 and 3. Slots 0 and 1, the root and the image, are not listed here and
        // are the views whose tags the constructor clears.
        sViewsWithIds.put(2131363268, 2);
        sViewsWithIds.put(2131362167, 3);
    }

    public TextBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private TextBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 3 is a TextView, slot 2 the CardView and slot 1 the ImageView, passed in the order
        // the superclass constructor takes them.
        super(bindingComponent, view, 0, (TextView) objArr[3], (CardView) objArr[2], (ImageView) objArr[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.image.setTag(null);
        setRootTag(view);
        // Ensures a first pass, which calls setMediaImage with a null title if none has been set.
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
            // Overwrites the flags rather than adding to them. Bit 2 alone passes the mask 3 test,
            // so a pending title still reaches the image.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Id 17 is the id that setVariable routes to setTitle.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

	@Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Taking and zeroing the flags in one locked step means a title set after this point
            // triggers another pass.
            this.mDirtyFlags = 0L;
        }
        String str = this.title;
        // Flags of 1 after setTitle or 2 after invalidateAll both make j & 3 non-zero and refresh
        // the image. The title is passed as it is, null included.
        if ((j & 3) != 0) {
        	WorkoutBindingAdapters.setMediaImage(this.image, str);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 17 is handled, and a non-String value throws ClassCastException. Every other id
        // returns false.
        if (17 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
