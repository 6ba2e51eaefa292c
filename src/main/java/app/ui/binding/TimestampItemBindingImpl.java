/*
 * Shows a label and a timestamp on a row. The label drives the start icon through
 * MessageBindings.bindImage, and the timestamp is written to the time text through
 * ProgressFormatterKt.setDate. Each setter stores its value, sets its own dirty bit, announces the
 * property and requests a rebind. executeBindings snapshots and clears the bits and updates only
 * the matching view. The invalidateAll bit 0x4 satisfies both checks, so the first pass updates
 * both views even when the values are null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.ui.MessageBindings;
import app.progress.ProgressFormatterKt;

public class TimestampItemBindingImpl extends TimestampItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the end icon, in slot 3, is found by id; slots 0 to 2 are found by tag, and those
        // three tags are cleared in the constructor.
        sViewsWithIds.put(2131363342, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public TimestampItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TimestampItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.iconStart.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the bit that both checks in executeBindings accept and discards any setter
            // bits, which loses nothing because that pass refreshes both views.
            mDirtyFlags = 0x4L;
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
    public void setTimestamp(@Nullable java.time.Instant Timestamp) {
        this.timestamp = Timestamp;
        synchronized(this) {
            // Bit 0x1 marks the timestamp as changed; property id 8 is the one setVariable routes
            // here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            // Bit 0x2 marks the label as changed; property id 23 is the one setVariable routes
            // here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a setter running after this keeps its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.time.Instant timestamp = this.timestamp;
        java.lang.String label = this.label;
        // 0x6 is the label bit or 0x4. For example, after only setTimestamp the flags are 0x1, so
        // the icon is left as it was and only the date is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            MessageBindings.bindImage(this.iconStart, label);
        }
        // 0x5 is the timestamp bit or 0x4; the Instant is passed as is, including null.
        if ((dirtyFlags & 0x5L) != 0) {
            ProgressFormatterKt.setDate(this.timeView, timestamp);
        }
    }

    /* flag mapping
        flag 0 (0x1L): timestamp
        flag 1 (0x2L): label
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of another type fails the cast with
        // ClassCastException.
        if (8 == variableId) {
            setTimestamp((java.time.Instant) variable);
        } else if (23 == variableId) {
            setLabel((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }
}
