/*
 * Binds an edit-set form, with two number fields and four buttons, to an EditSetViewModel in both
 * directions. Setting the model marks dirty flags. executeBindings then reads the repetitions and
 * weight LiveData, registers them as local fields 0 and 1 so their changes reach onFieldChange,
 * and writes their values into the two text fields. Text the user types flows back through the two
 * InverseBindingListeners into the same LiveData. Button clicks reach onClick, whose cases 1 to 4
 * pick the model action to run; clicks do nothing while no model is set.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;
import app.exercise.WorkoutBindingAdapters;
import app.workout.edit.EditSetViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class EditFormBinding extends EditDialogBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdsMap;
    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        // View ids map to array slots 7 to 15. Slots 0 to 6 hold the root and the six views whose
        // tags are cleared in the constructor, so the array passed to mapBindings has size 16.
        viewIdsMap.put(2131362280, 7);
        viewIdsMap.put(2131362386, 8);
        viewIdsMap.put(2131362487, 9);
        viewIdsMap.put(2131362419, 10);
        viewIdsMap.put(2131363000, 11);
        viewIdsMap.put(2131363003, 12);
        viewIdsMap.put(2131362423, 13);
        viewIdsMap.put(2131363362, 14);
        viewIdsMap.put(2131363365, 15);
    }
    private final LinearLayout rootLayout;
    /**
     * The four click listeners are built once in the constructor and attached only on a full
     * binding pass, when bit 0x10 is set.
     */
    private final View.OnClickListener callback1;
    private final View.OnClickListener callback2;
    private final View.OnClickListener callback3;
    private final View.OnClickListener callback4;
    // writes the edited weight text back into model.getWeight()
    private InverseBindingListener inverseFloatListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            Float weight = WorkoutBindingAdapters.parseFloatText(EditFormBinding.this.secondEditText);
            // model
            EditSetViewModel model = EditFormBinding.this.model;
            if (model != null) {
                // model.getWeight()
                MutableLiveData<Float> modelWeightLiveData = model.getWeight();
                if (modelWeightLiveData != null) {
                    modelWeightLiveData.setValue(weight);
                }
            }
        }
    };
    // writes the edited repetitions text back into model.getRepetitions()
    private InverseBindingListener inverseIntListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            Integer repetitions = WorkoutBindingAdapters.parseIntText(EditFormBinding.this.firstEditText);
            // model
            EditSetViewModel model = EditFormBinding.this.model;
            if (model != null) {
                // model.getRepetitions()
                MutableLiveData<Integer> modelRepetitionsLiveData = model.getRepetitions();
                if (modelRepetitionsLiveData != null) {
                    modelRepetitionsLiveData.setValue(repetitions);
                }
            }
        }
    };
    // dirty flag
    private long dirtyFlags = -1;

    @SuppressLint("RestrictedApi")
    public EditFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdsMap));
    }
    private EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 local fields, one slot each for the repetitions and weight LiveData registered
        // in executeBindings.
        super(bindingComponent, root, 2
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[8]
            , (MaterialCardView) bindings[10]
            , (MaterialCardView) bindings[13]
            , (TextView) bindings[9]
            , (TextInputLayout) bindings[11]
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[3]
            , (TextView) bindings[12]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[14]
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[6]
            , (TextView) bindings[15]
            , (TextInputEditText) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstAction.setTag(null);
        this.firstSecondaryAction.setTag(null);
        this.firstEditText.setTag(null);
        this.secondAction.setTag(null);
        this.secondSecondaryAction.setTag(null);
        this.secondEditText.setTag(null);
        this.setRootTag(root);
        // bind listeners
        this.callback4 = new ClickHandler(this, 4);
        this.callback1 = new ClickHandler(this, 1);
        this.callback3 = new ClickHandler(this, 3);
        this.callback2 = new ClickHandler(this, 2);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 16 is 0x10, the full-rebind bit. Every mask in executeBindings includes 0x10, so
                // a full invalidation reads both LiveData values and re-attaches all listeners.
                dirtyFlags = 16;
        }
        this.requestRebind();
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
    @SuppressLint("RestrictedApi")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateLiveDataRegistration calls: 0 is repetitions and 1 is
        // weight. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIntLiveData((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeModelFloatLiveData((MutableLiveData<Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIntLiveData(MutableLiveData<Integer> ModelIntLiveData, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. It sets bit 0x1 and returns true to
        // report the change, so only the repetitions branch reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFloatLiveData(MutableLiveData<Float> ModelFloatLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable app.workout.edit.EditSetViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x8 makes executeBindings read both LiveData objects again from the new model
            // and move the registrations to them. 36 is also the id setVariable accepts for the
            // model.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // model
        app.workout.edit.EditSetViewModel model = this.model;
        //         is model.getWeight().getValue()
        Float modelWeightGetJavaLangObject = null;
        //         is model.getRepetitions().getValue()
        Integer modelRepetitionsGetJavaLangObject = null;
        // model.getRepetitions()
        MutableLiveData<Integer> modelRepetitions = null;
        // model.getWeight()
        MutableLiveData<Float> modelWeight = null;

        // 0x1b covers repetitions, weight, model and full rebind. Example: a weight change alone
        // gives flags 0x2, so 0x2 & 0x19 is zero and only the 0x1a branch runs, leaving the
        // repetitions field untouched.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    // read model.getRepetitions()
                    modelRepetitions = model.getRepetitions();
                }
                // This runs even when modelRepetitions is null, so slot 0 is updated for a null
                // model as well as a new one.
                updateLiveDataRegistration(0, modelRepetitions);
                if (modelRepetitions != null) {
                    // With no model the value stays null and setNullableIntText gets null.
                    modelRepetitionsGetJavaLangObject = modelRepetitions.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (model != null) {
                    // read model.getWeight()
                    modelWeight = model.getWeight();
                }
                updateLiveDataRegistration(1, modelWeight);
                if (modelWeight != null) {
                    modelWeightGetJavaLangObject = modelWeight.getValue();
                }
            }
        }

        // Listeners are attached only on a full rebind. A later setModel leaves them in place,
        // which works because they read this.model at the time of the edit or click.
        if ((dirtyFlags & 0x10L) != 0) {
            this.firstAction.setOnClickListener(callback1);
            this.firstSecondaryAction.setOnClickListener(callback2);
            WorkoutBindingAdapters.addAfterTextChangedListener(this.firstEditText, inverseIntListener);
            this.secondAction.setOnClickListener(callback3);
            this.secondSecondaryAction.setOnClickListener(callback4);
            WorkoutBindingAdapters.addAfterTextChangedListener(this.secondEditText, inverseFloatListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The two-way setter leaves the field alone when it already shows the value, so the
            // text-change listener's write back into the same LiveData does not set it again.
            WorkoutBindingAdapters.setNullableIntText(this.firstEditText, modelRepetitionsGetJavaLangObject);
        }
        // The weight step mirrors the repetitions step: with no model or no weight LiveData,
        // setNullableFloatText receives null.
        if ((dirtyFlags & 0x1aL) != 0) {
            WorkoutBindingAdapters.setNullableFloatText(this.secondEditText, modelWeightGetJavaLangObject);
        }
    }
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                final EditSetViewModel model = this.model;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onFirstActionClicked();
                }
                break;
            }
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                final EditSetViewModel model = this.model;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onFirstSecondaryActionClicked();
                }
                break;
            }
            case 3: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                final EditSetViewModel model = this.model;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onSecondActionClicked();
                }
                break;
            }
            case 4: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                final EditSetViewModel model = this.model;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onSecondSecondaryActionClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.repetitions
        flag 1 (0x2L): model.weight
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 36 is the only id this binding accepts. It returns false for any other id and stores
        // nothing.
        if (36 == variableId) {
            setModel((app.workout.edit.EditSetViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
