/*
 * Binds a profile screen to a HomeViewModel. setProfile stores the model and marks it dirty.
 * executeBindings then reads the model's loadingState and userState LiveData, registers observers
 * on both, and pushes their current values into two views. A change in either LiveData arrives
 * through onFieldChange, sets its own dirty bit and causes another pass. The picture adapter gets
 * the user and the loading state, while the text adapter gets only the first name and is skipped
 * on passes caused by the loading state alone.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.TextBindingAdapters;

import app.home2.HomeViewModel;
import app.home2.ViewBindingsKt;

public class ProfileBindingImpl extends ProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 10 are found by view id, and slot 0 is the NestedScrollView root. Slots 1 and
        // 2 are absent here, so mapBindings finds those two views by their binding tags.
        sViewsWithIds.put(2131362751, 3);
        sViewsWithIds.put(2131363291, 4);
        sViewsWithIds.put(2131362284, 5);
        sViewsWithIds.put(2131362286, 6);
        sViewsWithIds.put(2131363244, 7);
        sViewsWithIds.put(2131363245, 8);
        sViewsWithIds.put(2131363246, 9);
        sViewsWithIds.put(2131363321, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 2: local field 0 is loadingState and 1 is userState. These match the
        // ids given to updateLiveDataRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.bannerImage.setTag(null);
        this.bioText.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, and both masks in executeBindings include it, so the first pass
                // updates both views.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((androidx.lifecycle.LiveData<api.ApiStatusUiInfo>) object, fieldId);
            case 1 :
                return onChangeUserState((androidx.lifecycle.LiveData<com.zalvoza.core.data.model.user.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(androidx.lifecycle.LiveData<api.ApiStatusUiInfo> LoadingState, int fieldId) {
        // A LiveData value change is reported with field id 0. Any other id leaves the flags alone
        // and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserState(androidx.lifecycle.LiveData<com.zalvoza.core.data.model.user.User> UserState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setProfile(@Nullable HomeViewModel Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // 36 is the id setVariable maps to setProfile. Observers of this binding are told it
        // changed, then executeBindings is scheduled.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // keeps its bit for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.home2.HomeViewModel profile = mProfile;
        androidx.lifecycle.LiveData<api.ApiStatusUiInfo> profileLoadingState = null;
        androidx.lifecycle.LiveData<com.zalvoza.core.data.model.user.User> profileUserState = null;
        api.ApiStatusUiInfo profileLoadingStateGetValue = null;
        java.lang.String profileUserStateGetValueFirstName = null;
        com.zalvoza.core.data.model.user.User profileUserStateGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // With a null profile both LiveData stay null, and the views then receive null
                // values.
                if (profile != null) {
                    // read profile.loadingState
                    profileLoadingState = profile.getLoadingState();
                    // read profile.userState
                    profileUserState = profile.getUserState();
                }
                // Re-registering on every pass keeps observers on the current model's LiveData
                // when setProfile swaps the model. LiveData deliver values only once a lifecycle
                // owner is set on the binding.
                updateLiveDataRegistration(0, profileLoadingState);
                updateLiveDataRegistration(1, profileUserState);


                if (profileLoadingState != null) {
                    // read profile.loadingState.getValue()
                    profileLoadingStateGetValue = profileLoadingState.getValue();
                }
                if (profileUserState != null) {
                    // read profile.userState.getValue()
                    profileUserStateGetValue = profileUserState.getValue();
                }


                // 0xe leaves out the loadingState bit. Example: if only loadingState changed, the
                // flags are 0x1, and 0x1 & 0xe is 0. The first name is not read and bindText is
                // skipped, while 0x1 & 0xf is nonzero, so the picture is still refreshed.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (profileUserStateGetValue != null) {
                            // read profile.userState.getValue().firstName
                            profileUserStateGetValueFirstName = profileUserStateGetValue.getFirstName();
                        }
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Gets null for the user or the loading state whenever the profile is null or that
            // LiveData holds no value.
            ViewBindingsKt.setProfilePicture(this.bannerImage, profileUserStateGetValue, profileLoadingStateGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextBindingAdapters.bindText(this.bioText, profileUserStateGetValueFirstName);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile.loadingState
        flag 1 (0x2L): profile.userState
        flag 2 (0x4L): profile
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A value that is not a HomeViewModel makes the cast throw
        // ClassCastException.
        if (36 == variableId) {
            setProfile((HomeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
