/*
 * Binds a screen that embeds two other bindings, a level-details header and an error-state view,
 * inside a swipe-to-refresh layout with a list. executeBindings passes the title and level
 * variables down to the embedded bindings and then runs their own pending bindings. invalidateAll
 * and hasPendingBindings reach into both embedded bindings, so a full rebind or a pending check
 * covers the whole tree. Changes inside the embedded bindings arrive through onFieldChange as
 * local fields 0 and 1.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvoza.core.data.model.achievements.LevelLog;

public class LevelFragmentBinding extends LevelListBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdsMap;
    static {
        // Slot 1, the RelativeLayout, contains two includes. Their bindings go to slots 2 and 3,
        // with the two layout ids given in the same order. The one id-mapped view, the
        // RecyclerView, takes slot 4, making five slots in all.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(
            1, new String[] {"fragment_user_level_details", "fragment_error_state"},
            new int[] {2, 3}, new int[] {2131558839, 2131558786});
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(2131362726, 4);
    }
    private long dirtyFlags = -1L;
    @SuppressLint("RestrictedApi")
    public LevelFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsMap));
    }
    private LevelFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives onFieldChange one id for each embedded binding: 0 for
        // headerInclude and 1 for toolbarInclude.
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[1]
            , (ErrorStateBinding) bindings[3]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[0]
            , (LevelDetailsBinding) bindings[2]
            );
        this.emptyView.setTag(null);
        this.setContainedBinding(toolbarInclude);
        this.refreshLayout.setTag(null);
        this.setContainedBinding(headerInclude);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 16 is 0x10, the full-rebind bit. Both masks in executeBindings include it, so
                // title and level are pushed down again, and each embedded binding is invalidated
                // as well.
                dirtyFlags = 16;
        }
        headerInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        this.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either embedded binding counts as pending here, even when this binding's
        // own flags are clear.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    @SuppressLint("RestrictedApi")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderInclude((LevelDetailsBinding) object, fieldId);
            case 1 :
                return onChangeToolbarInclude((ErrorStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderInclude(LevelDetailsBinding HeaderInclude, int fieldId) {
        // Bits 0x1 and 0x2 record a change inside an embedded binding. No mask in executeBindings
        // tests them, because executeBindingsOn runs on both embedded bindings in every pass
        // regardless.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarInclude(ErrorStateBinding ToolbarInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // The title is notified as property 10 and the level as 34, the same ids setVariable
        // accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setLevel(@Nullable LevelLog Level) {
        this.level = Level;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zalvoza.core.data.model.achievements.LevelLog level = this.level;
        java.lang.String title = this.title;
        // The title becomes the error message of the embedded error-state binding. Example:
        // setTitle alone sets 0x8; 0x8 & 0x18 is non-zero and 0x8 & 0x14 is zero, so only
        // setErrorMessage is called.
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbarInclude.setErrorMessage(title);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.headerInclude.setLevelLog(level);
        }
        // These calls come after the setters, so the embedded bindings use the new values in the
        // same pass. They are not guarded by any flag.
        ViewDataBinding.executeBindingsOn(headerInclude);
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
    /* flag mapping
        flag 0 (0x1L): headerInclude
        flag 1 (0x2L): toolbarInclude
        flag 2 (0x4L): level
        flag 3 (0x8L): title
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves both fields unchanged.
        if (10 == variableId) {
            setTitle((String) variable);
        } else if (34 == variableId) {
            setLevel((LevelLog) variable);
        } else {
            return false;
        }
        return true;
    }
}
