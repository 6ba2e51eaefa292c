/*
 * Binds the main activity layout: a drawer with toolbar, app bar, bottom and side navigation, a
 * fragment container, a swipe-to-refresh layout, two images and an embedded error-state binding.
 * Its one variable, errorText, is passed to that embedded binding as its error message. Full
 * invalidation and pending checks extend into the embedded binding, and its changes arrive through
 * onFieldChange as local field 0.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public class MainActivityBinding extends MainDrawerBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdsMap;
    static {
        // Slot 1, the RelativeLayout kept as rootLayout, holds one include whose binding goes to
        // slot 4. The id map places the other views in slots 2, 3 and 5 to 13.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(
            1, new String[] {"fragment_error_state"},
            new int[] {4}, new int[] {2131558786});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(2131363165, 2);
        viewIdsMap.put(2131363143, 3);
        viewIdsMap.put(2131362397, 5);
        viewIdsMap.put(2131362758, 6);
        viewIdsMap.put(2131362064, 7);
        viewIdsMap.put(2131363299, 8);
        viewIdsMap.put(2131362846, 9);
        viewIdsMap.put(2131362100, 10);
        viewIdsMap.put(2131362398, 11);
        // These two entries use R ids directly instead of literals. Their slots, 12 and 13, are
        // the two ImageViews passed last to super.
        viewIdsMap.put(com.zalvoza.lorlera.R.id.splash_image, 12);
        viewIdsMap.put(com.zalvoza.lorlera.R.id.status_image, 13);
    }
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;
    @SuppressLint("RestrictedApi")
    public MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 must cover the highest slot used (13), or mapBindings would leave
        // views out.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdsMap));
    }
    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field, for the embedded error-state binding. The views are cast by slot,
        // so slot numbers in viewIdsMap and in this list must agree.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[7]
            , (BottomNavigationView) bindings[10]
            , (DrawerLayout) bindings[5]
            , (NavigationView) bindings[11]
            , (ErrorStateBinding) bindings[4]
            , (FrameLayout) bindings[0]
            , (SwipeRefreshLayout) bindings[6]
            , (FragmentContainerView) bindings[9]
            , (View) bindings[3]
            , (View) bindings[2]
            , (MaterialToolbar) bindings[8]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            );
        this.setContainedBinding(errorLayout);
        this.contentFrame.setTag(null);
        // rootLayout is the RelativeLayout from slot 1. It is kept only in this class and never
        // read after its tag is cleared.
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is 0x4, the full-rebind bit. With it set, the 0x6 mask passes and the error
                // message is applied again.
                dirtyFlags = 4L;
        }
        errorLayout.invalidateAll();
        this.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the error-state binding counts as pending here too.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    @SuppressLint("RestrictedApi")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorState((ErrorStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorState(ErrorStateBinding ErrorState, int fieldId) {
        // Bit 0x1 records a change inside the embedded binding. No mask in executeBindings tests
        // it, because executeBindingsOn runs the embedded binding on every pass.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setErrorText(@Nullable String Title) {
        this.errorText = Title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notified as property 10, the same id setVariable accepts for errorText.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.errorText;
        // Example: setErrorText alone sets 0x2, and 0x2 & 0x6 is non-zero, so the embedded binding
        // gets the new text. A change only inside it (0x1) skips this call.
        if ((dirtyFlags & 0x6L) != 0) {
            this.errorLayout.setErrorMessage(title);
        }
        // Runs on every pass, so the embedded binding's own pending work, including a message just
        // set above, is carried out in the same pass.
        ViewDataBinding.executeBindingsOn(errorLayout);
    }
    /* flag mapping
        flag 0 (0x1L): errorState
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id and leaves errorText unchanged.
        if (10 == variableId) {
            setErrorText((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
