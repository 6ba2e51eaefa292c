/*
 * Binds a card layout whose one button forwards clicks to an EventViewModel. The constructor maps
 * the inflated view tree into a six-slot array, hands those views to ActionCardBinding, and
 * creates one click listener that the first binding pass attaches. setViewModel and setVariable
 * only store the model and mark it dirty. onClick reads the stored model when a click arrives, so
 * the button acts on whichever model is current without a rebind, and does nothing while the model
 * is null.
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

public class ActionButtonBindingImpl extends ActionCardBinding implements callback.ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps four view ids to slots 2 to 5 of the bindings array. Slots 0 and 1, the root and the
     * button, are the views whose tags the constructor clears.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131363291, 2);
        viewIdMap.put(2131362678, 3);
        viewIdMap.put(2131362095, 4);
        viewIdMap.put(2131362119, 5);
    }
    private final ConstraintLayout root;
    private final View.OnClickListener clickListener;
    // 0x1: view model, 0x2: full invalidation
    private long dirtyFlags = -1L;

    public ActionButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private ActionButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (Barrier) bindings[5], (ImageView) bindings[3], (Button) bindings[1], (TextView) bindings[2]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Callback id 1 is the only id this class creates, which is why onClick ignores its
        // callbackId argument.
        this.clickListener = new callback.ClickHandler(this, 1);
        // Sets the full-invalidation bit so that the first executeBindings attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(EventViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // executeBindings never tests bit 0x1, because onClick reads the model field at click
            // time.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        EventViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.fireFirst();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only a full invalidation (bit 0x2) attaches the listener. A later setViewModel leaves
        // the same listener in place.
        if ((dirtyFlags & 2) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, so the caller can tell the value was not taken.
        if (36 == variableId) {
            setViewModel((EventViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
