/*
 * Implements the card binding. It maps the inflated views into a ten-slot array, passes the typed
 * views to CardBinding and tracks one variable, label. setLabel, setVariable and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears the flags under
 * the lock and, if a relevant bit is set, passes the label to
 * WorkoutBindingAdapters.loadImageOrClear for the thumbnail. Only the thumbnail depends on data;
 * every other view is simply exposed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.exercise.WorkoutBindingAdapters;

public class CardBindingImpl extends CardBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Root view from slot 0, kept so that its tag can be cleared.
     */
    private final LinearLayout rootLayout5;
    /**
     * Bit 1 marks a new label and bit 2 marks a full invalidation. executeBindings reacts to
     * either one through the mask 3.
     */
    private long mDirtyFlags = -1L;

    static {
        // Maps view ids to slots in the array that mapBindings returns. Slots 0 and 1 are not
        // listed here; they are the root and the thumbnail, which are the two views whose tags the
        // constructor clears.
        sViewsWithIds.put(2131362474, 2);
        sViewsWithIds.put(2131362668, 3);
        sViewsWithIds.put(2131362477, 4);
        sViewsWithIds.put(2131362476, 5);
        sViewsWithIds.put(2131362087, 6);
        sViewsWithIds.put(2131362475, 7);
        sViewsWithIds.put(2131362178, 8);
        sViewsWithIds.put(2131362384, 9);
    }

    public CardBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private CardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Array slots are cast to the superclass fields in its parameter order. For example, slot
        // 6 becomes barrier, slot 2 rootLayout and slot 1 thumbnail, so changing the id map above
        // shifts what each cast receives.
        super(bindingComponent, view, 0, (Barrier) objArr[6], (ImageView) objArr[8], (View) objArr[9], (ConstraintLayout) objArr[2], (TextView) objArr[7], (TextView) objArr[5], (TextView) objArr[4], (MaterialCardView) objArr[3], (ImageView) objArr[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout5 = (LinearLayout) objArr[0];
        // Clearing the tags after mapping removes the markers the views were located by, which
        // leaves their tags free for other use.
        this.rootLayout5.setTag(null);
        this.thumbnail.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(view);
        // Sets the full-invalidation bit, so the first binding pass runs even if setLabel is never
        // called and passes a null label to the image adapter.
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
            // Assignment replaces any pending label bit instead of adding to it. Bit 2 on its own
            // still passes the mask 3 check, so the label is rebound anyway.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses. A label set during a
            // pass is therefore either seen by that pass or left flagged for the next one.
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners under id 18, which is the same id setVariable matches.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

	@Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Takes a snapshot of the flags and clears them in one locked step, so bits set after
            // this point trigger another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        String str = this.label;
        // After setLabel alone j is 1, and after invalidateAll j is 2. In both cases j & 3 is
        // non-zero, so the thumbnail is reloaded with the current label, null included. With j
        // equal to 0 nothing runs.
        if ((j & 3) != 0) {
        	WorkoutBindingAdapters.loadImageOrClear(this.thumbnail, str);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 18 is handled, and its value is cast to String, so a value of another type
        // throws ClassCastException. Every other id returns false and changes nothing.
        if (18 == variableId) {
            setLabel((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
