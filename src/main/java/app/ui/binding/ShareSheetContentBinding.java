/*
 * Binds the sharing sheet to a SharedWorkoutsViewModel and a title. When the view model is set,
 * executeBindings reads its workouts and sharing-user LiveData and registers them as observed
 * fields 0 and 1. It then feeds their current values to the sharing text and the headshot image.
 * Later LiveData changes reach onFieldChange, which sets the matching dirty bit and triggers
 * another pass. The title becomes the error-state message. The nested error-state binding is
 * watched as field 2 and kept in step for pending checks, invalidation, lifecycle and execution.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.habits.HabitViewBindings;
import app.chat.ui.MessageBindings;
import sharing.workouts.SharedWorkoutsViewModel;

import com.zalvoza.core.data.model.workout.sharing.SharingUser;

import java.util.List;

public class ShareSheetContentBinding extends ShareSheetBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    // bit 0: viewModel.workouts, bit 1: viewModel.sharingUser, bit 2: errorState2,
    // bit 3: viewModel, bit 4: title, bit 5: full rebind
    private long dirtyFlags = -1L;

    public ShareSheetContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }
    private ShareSheetContentBinding(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // There are three watched fields: the two view-model LiveData values and the nested
        // error-state binding.
        super(bindingComponent, root, 3
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (ErrorStateBinding) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[5]
            , (CardView) bindings[4]
            , (ImageView) bindings[1]
            );
        // Registering the nested binding as contained lets it rebind together with this one.
        setContainedBinding(this.errorState);
        this.layout.setTag(null);
        this.textview.setTag(null);
        this.imageview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.errorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 5 alone. Every mask in executeBindings contains bit 5, so a full rebind
                // refreshes every bound view.
                dirtyFlags = 0x20L;
        }
        this.errorState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the workouts LiveData and case 1 the sharing-user LiveData, matching the
        // updateLiveDataRegistration ids in executeBindings. Case 2 is the nested error-state
        // binding.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelWorkouts((LiveData) object, fieldId);
        case 1 :
            return onChangeViewModelSharingUser((LiveData) object, fieldId);
        case 2 :
            return onChangeErrorState2((ErrorStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorState2(ErrorStateBinding ErrorState2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change with field id 0 on the workouts LiveData sets bit 0, so the sharing text is rebuilt
     * on the next pass.
     */
    private boolean onChangeViewModelWorkouts(LiveData ViewModelWorkouts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSharingUser(LiveData ViewModelSharingUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SharedWorkoutsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String modelViewModelSharingUserHeadshotUrl = null;
        SharingUser modelViewModelSharingUserGetValue = null;
        // These stay null when the view model, a LiveData or its value is missing. The null then
        // flows into the binding adapters below.
        List modelViewModelWorkoutsGetValue = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SharedWorkoutsViewModel viewModel = this.viewModel;
        String title = this.title;
        // 0x2b is workouts (bit 0), sharing user (bit 1), view model (bit 3) or full rebind (bit
        // 5). A title change alone (0x10) skips the LiveData lookups.
        if ((dirtyFlags & 0x2bL) != 0) {
            LiveData modelViewModelWorkouts = null;
            LiveData modelViewModelSharingUser = null;
            if (viewModel != null) {
                modelViewModelWorkouts = viewModel.getWorkouts();
                modelViewModelSharingUser = viewModel.getSharingUser();
            }
            // Registration is refreshed on each such pass with whatever the view model returns,
            // null included, so the observed fields follow the current view model.
            updateLiveDataRegistration(0, modelViewModelWorkouts);
            updateLiveDataRegistration(1, modelViewModelSharingUser);
            if (modelViewModelWorkouts != null) {
                modelViewModelWorkoutsGetValue = (List) modelViewModelWorkouts.getValue();
            }
            if (modelViewModelSharingUser != null) {
                modelViewModelSharingUserGetValue = (SharingUser) modelViewModelSharingUser.getValue();
            }
            // 0x2a leaves out the workouts bit. A workouts-only change (0x1) passes the outer test
            // but leaves the URL null here, and the image update below is skipped for it as well.
            if ((dirtyFlags & 0x2aL) != 0 && modelViewModelSharingUserGetValue != null) {
                modelViewModelSharingUserHeadshotUrl = modelViewModelSharingUserGetValue.getHeadshotUrl();
            }
        }
        // 0x30 is title (bit 4) or full rebind (bit 5).
        if ((dirtyFlags & 0x30L) != 0) {
            this.errorState.setErrorMessage(title);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            // When the view model is unset, bindSharingText receives null for both the user and
            // the list.
            HabitViewBindings.bindSharingText(this.textview, modelViewModelSharingUserGetValue, modelViewModelWorkoutsGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Receives a null URL when the sharing user is null or the view model is unset.
            MessageBindings.bindImage(this.imageview, modelViewModelSharingUserHeadshotUrl);
        }
        // Runs the nested binding's pending work after its message has been set.
        ViewDataBinding.executeBindingsOn(this.errorState);
    }

    static {
        // Slot 3 is the included error-state layout, and slots 4 to 7 are found by view id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[] {"fragment_error_state"},
            new int[] {3}, 
            new int[] {2131558786});
        viewIds = new SparseIntArray();
        viewIds.put(2131363268, 4);
        viewIds.put(2131363108, 5);
        viewIds.put(2131361884, 6);
        viewIds.put(2131362379, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 10 and 36 match the ids that setTitle and setViewModel pass to
        // notifyPropertyChanged.
        if (10 == variableId) {
            setTitle((String) variable);
        } else if (36 == variableId) {
            setViewModel((SharedWorkoutsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
