/*
 * Hands the strength progress layout's views to ActionsBinding. The static id table gives each of
 * eight ids a slot, mapBindings fills those slots from the inflated tree, and the constructor
 * casts them into the superclass fields. There is no include and no observed field, so the only
 * state is the dirty flag set at construction and cleared by the first binding pass.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.zalvoza.lorlera.ui.common.VerticalTextView;

import com.zalvoza.lorlera.R;

import app.ui.binding.ActionsBinding;

/**
 * Binding for fragment_strength_progress: the metric toggles, the vertical axis label and the chart
 * container of StrengthProgressFragment. It has no variables, so executing the bindings only clears
 * the dirty flags.
 */
public class FragmentStrengthProgressBindingImpl extends ActionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 follow this table and slot 0 is always the root, so mapBindings is asked
        // for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_button, 1);
        sViewsWithIds.put(R.id.summary_view, 2);
        sViewsWithIds.put(R.id.vertical_label, 3);
        sViewsWithIds.put(R.id.weekButton, 4);
        sViewsWithIds.put(R.id.yearButton, 5);
        sViewsWithIds.put(R.id.fragmentContainerView, 6);
        sViewsWithIds.put(R.id.toggle_group, 7);
        sViewsWithIds.put(R.id.monthButton, 8);
    }
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1;

    public FragmentStrengthProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentStrengthProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed first is the observed field count, which is why onFieldChange handles
        // nothing. bindings[1] through bindings[8] must hold the types cast here, or construction
        // throws.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[2]
            , (VerticalTextView) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (FragmentContainerView) bindings[6]
            , (MaterialButtonToggleGroup) bindings[7]
            , (Button) bindings[8]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, after the root tag is set, so the first scheduled pass sees a
        // fully built binding.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock that invalidateAll uses makes hasPendingBindings false once
        // this pass has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
