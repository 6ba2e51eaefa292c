/*
 * Connects the TabLayout to the ViewPager2 once per invalidation. The constructor's invalidateAll
 * sets the only dirty bit, and the next executeBindings calls BindingAdapters.setupTabs with both
 * views and a null third argument. There are no variables, so nothing else sets that bit. The tabs
 * are set up again only if invalidateAll is called again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import common.BindingAdapters;

public class TabPagerBindingImpl extends TabPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are found by id. Slot 0, the NestedScrollView root, and slot 1, the
        // TabLayout, are found by tag, which is why only those two tags are cleared in the
        // constructor.
        sViewsWithIds.put(2131362796, 2);
        sViewsWithIds.put(2131363345, 3);
        sViewsWithIds.put(2131362864, 4);
        sViewsWithIds.put(2131363123, 5);
    }
    @NonNull
    private final NestedScrollView mboundView0;

    private long mDirtyFlags = -1L;

    public TabPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TabPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        mboundView0.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the setupTabs pass it schedules sees both
        // tabLayout and viewPager.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so one invalidation leads to exactly one
            // setupTabs call.
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so this runs on the first pass and after each
        // later invalidateAll, never in between.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setupTabs(this.tabLayout, this.viewPager, null);
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
