/*
 * Concrete binding for the item-action layout. It maps the root ConstraintLayout, the button and
 * four views found by id into the ItemActionBinding fields, then wires the button to an
 * EventViewModel. setAction and setVariable store the model in the inherited action field and mark
 * a dirty bit, while executeBindings only installs the click listener. A click arrives at onClick,
 * which reads whatever action is current at that moment, so a replaced action takes effect without
 * a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.action.EventViewModel;

import callback.ClickHandler;

public class ClickableActionBinding extends ItemActionBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a changed action and 0x2 a full rebind. The constructor's -1 sets every bit
     * until invalidateAll narrows it.
     */
    private long mDirtyFlags ;
    private final View.OnClickListener clickListener;
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1, the root and the
        // button, are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363291, 2);
        sViewsWithIds.put(2131362678, 3);
        sViewsWithIds.put(2131362095, 4);
        sViewsWithIds.put(2131362119, 5);
    }

    public ClickableActionBinding(DataBindingComponent bindingComponent,
            View root) {
        // There are six slots: the root, the button and the four views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ClickableActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (Barrier) bindings[5]
                , (ImageView) bindings[3]
                , (Button) bindings[1]
                , (TextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        // The view tags on the root and the button are reset to null before setRootTag records
        // this binding on the root view.
        this.mboundView0.setTag((Object) null);
        this.button.setTag((Object) null);
        setRootTag(root);
        // One listener instance is built per binding and reused each time a full rebind attaches
        // it.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x2 replaces the constructor's -1, so the attachment of the listener is
            // the only work left pending.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAction(EventViewModel action) {
        this.action = action;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified with the same id, 36, that setVariable accepts.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listener is only attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        EventViewModel action = this.action;
        // With no action set, a click does nothing.
        if(action != null) {
            action.fireFirst();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 36 is accepted. Any other id returns false, so the caller learns the variable
        // does not belong to this layout.
        if (36 == variableId) {
            setAction((EventViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
