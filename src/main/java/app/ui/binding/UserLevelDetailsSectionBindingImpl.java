/*
 * Binds a level log to a scrolling section whose header is an included level-details binding.
 * setLevel stores the value, and the binding pass hands it on through setLevelLog. The included
 * binding is observed slot 0 and a change from it sets bit 0x1; the level uses bit 0x2 and
 * invalidateAll uses bit 0x4. executeBindings copies and clears the bits under the lock and
 * forwards the level only when its bit or the full-rebind bit is set. It always runs the header's
 * pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.core.data.model.achievements.LevelLog;

public class UserLevelDetailsSectionBindingImpl extends LevelLogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final NestedScrollView scrollView;
    private long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // There are six slots. The level-details layout is included in the LinearLayout at slot 1
        // and its binding lands in slot 2, while the scroll view root is slot 0.
        includes.setIncludes(1
                , new String[]{"fragment_user_level_details"}
                , new int[]{2}
                , new int[]{2131558839});
        viewsWithIds = new SparseIntArray();
        // The card, the RecyclerView and the button are id-only views in slots 3, 4 and 5.
        viewsWithIds.put(2131362941, 3);
        viewsWithIds.put(2131362943, 4);
        viewsWithIds.put(2131362379, 5);
    }

    public UserLevelDetailsSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private UserLevelDetailsSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[5]
                , (LinearLayout) bindings[1]
                , (MaterialCardView) bindings[3]
                , (RecyclerView) bindings[4]
                , (LevelDetailsBinding) bindings[2]
        );
        this.nextButton.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Registers the header as a child binding; invalidateAll below then invalidates it as
        // well.
        setContainedBinding(headerView);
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
        // Pending work in the header counts too, so the section reports pending bindings until
        // both bindings have run.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    private boolean onChangeIncludedBinding(LevelDetailsBinding IncludedBinding, int fieldId) {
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
                return onChangeIncludedBinding((LevelDetailsBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLevel(@Nullable LevelLog value) {
        this.level = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LevelLog level = this.level;

        // Mask 0x6 is the level bit plus the full-rebind bit. For example, flags 0x1 from a header
        // change skip setLevelLog and only run the header's bindings again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.headerView.setLevelLog(level);
        }
        ViewDataBinding.executeBindingsOn(headerView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 7 is the variable id for level, the same id that setLevel passes to
        // notifyPropertyChanged. Any other id returns false.
        if (7 == variableId) {
            setLevel((LevelLog) variable);
        } else {
            return false;
        }
        return true;
    }
}
