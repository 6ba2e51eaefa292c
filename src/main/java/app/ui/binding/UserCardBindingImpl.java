/*
 * Fills a user card from a HomeViewModel. The avatar follows both a loading-state LiveData and a
 * user LiveData, and three text views follow the user alone. setViewModel, the two LiveData
 * observers and invalidateAll each set their own dirty bit. executeBindings copies and clears the
 * bits, re-registers both observers from the current model whenever any bit is set, and updates
 * only the views whose inputs are marked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.home2.HomeViewModel;
import app.home2.ViewBindingsKt;
import api.ApiStatusUiInfo;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.core.data.model.user.User;

public class UserCardBindingImpl extends UserCardBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the card, in slot 5, is found by id. Slots 0 to 4 are the root, the avatar and the
        // text views, whose tags the constructor clears.
        viewIdMap.put(2131362959, 5);
    }
    private final RelativeLayout root;
    // 0x1: loading state, 0x2: user, 0x4: view model, 0x8: full invalidation
    private long dirtyFlags = -1L;

    public UserCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private UserCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives slot 0 to the loading state and slot 1 to the user,
        // matching the registrations in executeBindings.
        super(bindingComponent, root, 2, (MaterialCardView) bindings[5], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.avatar.setTag(null);
        this.name.setTag(null);
        this.email.setTag(null);
        this.role.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onFeedbackChanged(LiveData liveData, int fieldId) {
        // Only a change to the whole value, field id 0, marks the bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onUserChanged(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onFeedbackChanged((LiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onUserChanged((LiveData) object, fieldId);
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in both mask 15 and mask 14, so a new model refreshes the avatar and all
            // three text views.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeViewModel viewModel = this.viewModel;
        User jUser = null;
        ApiStatusUiInfo apiStatusUiInfo;
        // Mask 15 holds every bit, so both LiveData are read and registered again on every pass.
        // With a null model, both registrations are dropped and the values stay null.
        if ((dirtyFlags & 15) != 0) {
            LiveData loadingState;
            LiveData userState;
            if (viewModel != null) {
                loadingState = viewModel.getLoadingState();
                userState = viewModel.getUserState();
            } else {
                userState = null;
                loadingState = null;
            }
            updateLiveDataRegistration(0, loadingState);
            updateLiveDataRegistration(1, userState);
            apiStatusUiInfo = loadingState != null ? (ApiStatusUiInfo) loadingState.getValue() : null;
            if (userState != null) {
                jUser = (User) userState.getValue();
            }
        } else {
            apiStatusUiInfo = null;
        }
        // Example: if only the loading state changed (0x1), then 1 & 15 is non-zero and the avatar
        // is updated, but 1 & 14 is zero and the text views are left as they are.
        if ((dirtyFlags & 15) != 0) {
            ViewBindingsKt.setProfilePicture(this.avatar, jUser, apiStatusUiInfo);
        }
        // Mask 14 is 0x2|0x4|0x8: the user, the model or a full invalidation.
        if ((dirtyFlags & 14) != 0) {
            ViewBindingsKt.setEmail(this.name, jUser);
            ViewBindingsKt.setFullName(this.email, jUser);
            ViewBindingsKt.setPhoneNumber(this.role, jUser);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is in both masks, so the first pass after construction binds every view.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (36 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
