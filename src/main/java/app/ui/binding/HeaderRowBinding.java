/*
 * Concrete header-row binding that keeps the description string in step with the subtitle text
 * view. setDescription, or setVariable with id 25, stores the value, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings then reads the flags and pushes the description to the
 * subtitle. invalidateAll sets bit 0x2 during construction, so the first pass writes the subtitle
 * even if no description was given.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HeaderRowBinding extends HeaderRowBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id take slots 2 and 3, which the constructor casts to the title and the
        // divider. Slot 1 (the subtitle) and slot 0 (the root layout) are found through tags,
        // which is why only those two tags are cleared.
        sViewsWithIds.put(2131362405, 2);
        sViewsWithIds.put(2131362384, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;


    public HeaderRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HeaderRowBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.subtitleText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x2 alone is enough, because executeBindings tests the mask 0x3 and either
            // bit triggers the subtitle write.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // variable id of description
            case 25 :
                setDescription((java.lang.String) variable);
                break;
            default:
                // Any other id returns false, telling the caller that the variable does not belong
                // to this layout.
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDescription(@Nullable String Description) {
        this.description = Description;
        synchronized(this) {
            // OR-ing keeps any bits that are still pending, such as the initial 0x2 if no pass has
            // run yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String description = this.description;
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // subtitle is set. If setDescription was never called, it is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            adapters.TextBindingAdapters.setText(this.subtitleText, description);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): description
        flag 1 (0x2L): null
    flag mapping end*/
}
