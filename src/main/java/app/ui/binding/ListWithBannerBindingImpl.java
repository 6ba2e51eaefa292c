/*
 * Maps a root layout that holds an included banner and a RecyclerView. It has no variables, so its
 * binding pass only clears its flags and runs the banner's pending bindings. The banner takes
 * observed slot 0, and a change reported from it sets bit 0x1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListWithBannerBindingImpl extends ListWithBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // There are three slots. The banner layout is included in the root at slot 0 and its
        // binding lands in slot 1, while the RecyclerView id maps to slot 2.
        includes.setIncludes(0, new String[]{"banner"}, new int[]{1}, new int[]{2131558434});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362920, 2);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public ListWithBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ListWithBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BaseEntryBinding) bindings[1]
                , (RecyclerView) bindings[2]
        );
        setContainedBinding(banner);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the banner counts as pending here, so a caller sees bindings to run even
        // when this binding's own flags are 0.
        if (banner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // A full rebind of this layout also invalidates the banner, so both refresh in the next
        // pass.
        banner.invalidateAll();
        requestRebind();
    }

    private boolean onChangeBanner(BaseEntryBinding Banner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBanner((BaseEntryBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read because no view here depends on them. The
        // banner's bindings run on every pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(banner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }
}
