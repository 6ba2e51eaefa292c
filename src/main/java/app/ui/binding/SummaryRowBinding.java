/*
 * Concrete three-label row binding that copies three nullable strings into three text views
 * through a shared text adapter. Each setter stores its string, sets its own dirty bit, notifies
 * its property id and requests a rebind. executeBindings then updates only the labels whose bit,
 * or the initial bit 0x8, is set. The fields and masks below fix which label each setter reaches:
 * setFirstText feeds secondLabel, setSecondText feeds firstLabel and setThirdText feeds
 * thirdLabel.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SummaryRowBinding extends ThreeLabelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id; all four slots are located by tag, so all four views have their tags
     * cleared below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;


    public SummaryRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SummaryRowBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of all three masks in executeBindings, so the first pass after
            // invalidateAll writes every label.
            mDirtyFlags = 0x8L;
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
        // Rejects every id, so the three strings can be supplied only through the typed setters.
        return false;
    }

    @Override
    public void setFirstText(@Nullable String FirstText) {
        // Stored in the thirdText field under flag 0x2. executeBindings reads it back as the local
        // firstText and writes it to secondLabel.
        this.thirdText = FirstText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setSecondText(@Nullable String SecondText) {
        this.secondText = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setThirdText(@Nullable String ThirdText) {
        // Stored in firstText under flag 0x1, which executeBindings reads as the local thirdText
        // and writes to thirdLabel.
        this.firstText = ThirdText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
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
        java.lang.String thirdText = this.firstText;
        java.lang.String firstText = this.thirdText;
        java.lang.String secondText = this.secondText;
        // Example: after only setSecondText the flags are 0x4. 0x4 & 0xc is nonzero, but 0x4 & 0xa
        // and 0x4 & 0x9 are both zero, so only firstLabel is rewritten.
        if ((dirtyFlags & 0xcL) != 0) {
            adapters.TextBindingAdapters.setText(this.firstLabel, secondText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            adapters.TextBindingAdapters.setText(this.secondLabel, firstText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            adapters.TextBindingAdapters.setText(this.thirdLabel, thirdText);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): thirdText
        flag 1 (0x2L): firstText
        flag 2 (0x4L): secondText
        flag 3 (0x8L): null
    flag mapping end*/
}
