/*
 * Binds a card with a profile picture and two buttons to two view models. setSecondaryAction
 * supplies a HomeViewModel whose loading-state and user LiveData are observed and fed to
 * ViewBindingsKt.setProfilePicture. setPrimaryAction supplies an EventViewModel used only when a
 * button is clicked. Click listeners built in the constructor route both buttons to onClick, which
 * reads the current view model at click time. Dirty bits: 0x1 loading state changed, 0x2 user
 * changed, 0x4 secondary action set, 0x8 primary action set, 0x10 full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zalvoza.core.data.model.user.User;

import api.ApiStatusUiInfo;
import app.action.EventViewModel;
import app.home2.HomeViewModel;
import app.home2.ViewBindingsKt;
import callback.ClickHandler;

public class UserCardBinding extends DualActionBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Ids for four views mapped to slots 4 to 7; slots 1 to 3 hold the views this binding
        // writes to.
        viewsWithIds.put(2131363291, 4);
        viewsWithIds.put(2131362959, 5);
        viewsWithIds.put(2131362095, 6);
        viewsWithIds.put(2131362119, 7);
    }

    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Built once in the constructor with source ids 1 and 2, the values onClick switches on.
     */
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener2;

    public UserCardBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    private UserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Field count 2 gives two observed local fields, matching the updateLiveDataRegistration
        // slots in executeBindings: 0 for the loading-state LiveData and 1 for the user LiveData.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags of the three views this binding writes to.
        this.nextButton.setTag(null);
        this.icon.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so they exist when the first binding pass attaches them.
        mClickListener1 = new ClickHandler(this, 1);
        mClickListener2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData that executeBindings registers in slot 0
                // (loadingState); a change there sets bit 0x1.
                return onUserLiveDataChanged((LiveData) object, fieldId);
            case 1 :
                // Local field 1 is the userState LiveData; a change there sets bit 0x2.
                return onStateLiveDataChanged((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onUserLiveDataChanged(LiveData UserLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStateLiveDataChanged(LiveData StateLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPrimaryAction(@Nullable EventViewModel PrimaryAction) {
        this.primaryAction = PrimaryAction;
        synchronized(this) {
            // Bit 0x8 lies outside both masks in executeBindings, so a new primary action alone
            // changes no view; onClick reads this.primaryAction when clicked. For example, 0x8 &
            // 0x17 is 0 and 0x8 & 0x10 is 0.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSecondaryAction(@Nullable HomeViewModel SecondaryAction) {
        this.secondaryAction = SecondaryAction;
        synchronized(this) {
            // Bit 0x4 is inside mask 0x17, so a new secondary action re-reads and re-registers
            // both LiveData objects.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reads the field into a local, so the null check and the call use the same
                // reference.
                HomeViewModel secondaryAction = this.secondaryAction;
                if (secondaryAction != null) {
                    secondaryAction.triggerRefresh();
                }
                break;
            }
            case 2: {
                EventViewModel primaryAction = this.primaryAction;
                if (primaryAction != null) {
                    primaryAction.fireFirst();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeViewModel secondaryAction = this.secondaryAction;
        LiveData loadingState = null;
        User user = null;
        LiveData userState = null;
        ApiStatusUiInfo statusUiInfo = null;

        // Mask 0x17 is 0x10 | 0x4 | 0x2 | 0x1: a full invalidation, a new secondary action, or a
        // change in either LiveData.
        if ((dirtyFlags & 0x17L) != 0) {

                if (secondaryAction != null) {
                    loadingState = secondaryAction.getLoadingState();
                    userState = secondaryAction.getUserState();
                }
                // Called even with null values, so the two slots always track the current view
                // model's LiveData.
                updateLiveDataRegistration(0, loadingState);
                updateLiveDataRegistration(1, userState);


                // getValue can be null before the LiveData holds a value, and the casts accept
                // null, so setProfilePicture can receive null for either argument.
                if (loadingState != null) {
                    statusUiInfo = (ApiStatusUiInfo) loadingState.getValue();
                }
                if (userState != null) {
                    user = (User) userState.getValue();
                }
        }
        // Listeners are attached only on a full invalidation (bit 0x10), since the listener fields
        // are final and never change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.nextButton.setOnClickListener(mClickListener2);
            this.secondaryButton.setOnClickListener(mClickListener1);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            ViewBindingsKt.setProfilePicture(this.icon, user, statusUiInfo);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setPrimaryAction((EventViewModel) variable);
        } else if (35 == variableId) {
            setSecondaryAction((HomeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
