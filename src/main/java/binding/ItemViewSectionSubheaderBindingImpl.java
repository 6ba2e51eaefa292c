/*
 * Maps the subheader row's three text views into LabelsBinding, using the id table to place them
 * in slots 1 to 3 after the root in slot 0. The binding observes nothing and takes no variables.
 * Its flag starts dirty at construction, and each pass only clears it and leaves the texts
 * untouched.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvoza.lorlera.R;

import app.ui.binding.LabelsBinding;

/**
 * Binding for item_view_section_subheader, a workout section's subheader row. It has no variables:
 * WorkoutAdapter fills the three texts, so executing the bindings only clears the dirty flags.
 */
public class ItemViewSectionSubheaderBindingImpl extends LabelsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.subtitle_view, 2);
        sViewsWithIds.put(R.id.footer_view, 3);
    }
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1;

    public ItemViewSectionSubheaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must cover the root plus every slot in the table: 1 + 3 = 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemViewSectionSubheaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three casts follow slots 1, 2 and 3 in table order: title, subtitle, footer.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after setRootTag, so the first scheduled pass finds the binding already
        // attached to the root.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
