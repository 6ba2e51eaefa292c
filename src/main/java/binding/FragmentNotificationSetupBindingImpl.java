/*
 * Connects fragment_notification_setup's views to ButtonLayoutBinding. mapBindings fills six
 * slots, the root FrameLayout in slot 0 and the five id'd views in slots 1 to 5, which the private
 * constructor casts and passes to the superclass in that order. Two dirty bits drive rebinding:
 * setViewModel sets 0x1, and invalidateAll sets 0x2. executeBindings installs the click listener
 * only for 0x2. Because the listener reads mViewModel at click time, a later setViewModel needs no
 * new listener.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.Barrier;

import com.zalvoza.lorlera.R;

import app.action.EventViewModel;
import app.ui.binding.ButtonLayoutBinding;
import callback.ClickHandler;

/**
 * Binding for fragment_notification_setup: the action button forwards its clicks to the bound
 * EventViewModel (fireFirst), as the app setup binding does.
 */
public class FragmentNotificationSetupBindingImpl extends ButtonLayoutBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.barrier, 2);
        sViewsWithIds.put(R.id.action_button, 3);
        sViewsWithIds.put(R.id.icon_view, 4);
        // The numbers here fix which cast applies to each slot in the private constructor, for
        // example slot 3 for the Button.
        sViewsWithIds.put(R.id.message_view, 5);
    }
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1;
    @NonNull
    private final View.OnClickListener mCallback1;

    public FragmentNotificationSetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (Barrier) bindings[2]
            , (Button) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the listener bit; a pending view-model bit is replaced, which
            // executeBindings does not act on anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EventViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in the view-model bit, so a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No id is accepted here, so the view model is bound only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made while the body runs
            // marks the binding dirty again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Reads the field once into a local so the null check and the call see the same view
        // model. With none bound, a click does nothing.
        EventViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.fireFirst();
        }
    }
}
