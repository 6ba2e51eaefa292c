/*
 * Concrete form binding driven by a HomeViewModel. It observes the model's status-info and user
 * LiveData, fills the two text inputs from the user through ViewBindingsKt, and sets a picture
 * from both values. setViewModel and LiveData changes set dirty bits and request a rebind;
 * executeBindings re-reads both LiveData, re-registers them as local fields 0 and 1, and updates
 * only the views whose bits are set. A click on the submit card calls onCardClicked on the current
 * model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvoza.core.data.model.user.User;

import api.ApiStatusUiInfo;
import callback.ClickHandler;
import app.home2.HomeViewModel;
import app.home2.ViewBindingsKt;

public class UserFormBindingImpl extends FormBinding2 implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private final View.OnClickListener callback;
    // Bits: 1 status info, 2 user, 4 view model, 8 click listener
    private long dirtyFlags = -1L;
    @NonNull
    private final NestedScrollView scrollView;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 are found by id; slots 0 to 4 hold the root scroll view and the views this
        // class writes to.
        sViewsWithIds.put(2131362415, 5);
        sViewsWithIds.put(2131362571, 6);
        sViewsWithIds.put(2131362712, 7);
    }

    public UserFormBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UserFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the two LiveData observation slots registered in
        // executeBindings.
        super(bindingComponent, root, 2, (ImageView) bindings[5]
            ,(TextInputLayout) bindings[6]
            ,(TextInputEditText) bindings[3]
            ,(TextInputLayout) bindings[7]
            ,(TextInputEditText) bindings[4]
            ,(MaterialCardView) bindings[1]
            ,(ImageView) bindings[2]);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.submitCard.setTag(null);
        this.submitIcon.setTag(null);
        this.setRootTag(root);
        this.callback = new ClickHandler(((ClickHandler.Listener) this), 1);
        this.invalidateAll();
    }

    private boolean onChangeFirstLiveData(LiveData<?> liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;

                return true;
            }
        }

        return false;
    }

    private boolean onChangeSecondLiveData(LiveData<?> liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2;

                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the status LiveData and 1 is the user LiveData, matching the
        // registration order in executeBindings.
        switch(localFieldId) {
            case 0: {
                return this.onChangeFirstLiveData((LiveData<?>) object, fieldId);
            }
            case 1: {
                return this.onChangeSecondLiveData((LiveData<?>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 4;
        }

        // 36 is the id setVariable routes to this setter.
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Reads the model at click time; a click with no model set does nothing.
        HomeViewModel model = this.mViewModel;
        if(model != null) {
            model.onCardClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        HomeViewModel model = this.mViewModel;
        // Mask 15 reruns the LiveData reads for any bit, so even a status-only change re-reads the
        // user.
        long modelDirty = dirty & 15;
        User user = null;
        ApiStatusUiInfo statusInfo;
        if(modelDirty != 0) {
            LiveData<?> statusData;
            LiveData<?> userData;
            if(model != null) {
                statusData = model.getStatusInfo();
                userData = model.getUser();
            }
            else {
                userData = null;
                statusData = null;
            }

            // With a null model both registrations become null, dropping earlier observations, and
            // both values stay null.
            this.updateLiveDataRegistration(0, statusData);
            this.updateLiveDataRegistration(1, userData);
            statusInfo = statusData != null ? (ApiStatusUiInfo) statusData.getValue() : null;
            if(userData != null) {
                user = (User) userData.getValue();
            }
        }
        else {
            statusInfo = null;
        }

        // Mask 14 excludes the status bit. When only status info changes (dirty = 1), 1 & 14 = 0
        // and the inputs keep their text, while 1 & 15 = 1 still refreshes the picture.
        if((dirty & 14) != 0) {
            ViewBindingsKt.setFirstName(this.emailInput, user);
            ViewBindingsKt.setLastName(this.passwordInput, user);
        }

        // Bit 8 comes from invalidateAll (the initial -1 also has it), so the unchanging callback
        // is attached on a full invalidation.
        if((dirty & 8) != 0) {
            this.submitCard.setOnClickListener(this.callback);
        }

        if(modelDirty != 0) {
            // The picture gets both the user and the status info, and either can be null.
            ViewBindingsKt.setProfilePicture(this.submitIcon, user, statusInfo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is the bit above the three data bits, and masks 14 and 15 include it, so a full
            // invalidation redoes every view.
            this.dirtyFlags = 8;
        }

        this.requestRebind();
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
