/*
 * Connects fragment_compose_view's inflated views to the ComposeHostBinding fields. mapBindings
 * fills a two-slot array: slot 0 is the root FrameLayout, and slot 1 is the ComposeView found
 * through sViewsWithIds, which the private constructor hands to the superclass. A dirty mask
 * tracks pending work: invalidateAll marks it and requests a rebind, and executeBindings clears
 * it, so hasPendingBindings is true only between the two.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.compose.ui.platform.ComposeView;

import com.zalvoza.lorlera.R;

import app.ui.binding.ComposeHostBinding;

/**
 * Binding for fragment_compose_view, the host of the watch onboarding's Compose content. It has
 * no variables, so executing the bindings only clears the dirty flags.
 */
public class FragmentComposeViewBindingImpl extends ComposeHostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the view id to slot 1 of the bindings array. The 2 passed to mapBindings must cover
        // slot 0 and this slot.
        sViewsWithIds.put(R.id.compose_view, 1);
    }
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public FragmentComposeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentComposeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag the root view carried for mapping, then setRootTag records this binding
        // on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, because there is no variable to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
