/*
 * Concrete habit-step binding that shows the step number and toggles a pending text view and a
 * completed status icon from the step's status. setListener and setHabitStep store their value,
 * set a dirty bit and request a rebind. executeBindings reads the step, formats its number and
 * hands the status to HabitViewBindings. The root layout receives a ClickHandler callback that
 * forwards clicks to the listener together with the current step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.core.data.model.habits.HabitStep;
import com.zalvoza.core.data.model.habits.HabitStepStatus;

import callback.ClickHandler;
import app.habits.HabitViewBindings;
import steps.HabitStepListener;
import adapters.TextBindingAdapters;

public class HabitStepBindingImpl extends HabitStepBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private final View.OnClickListener callback;
    // Bits: 1 listener, 2 habit step, 4 click listener
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView stepText;
    @NonNull
    private final ImageView statusIcon;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the card is found by id (slot 3); slots 0 to 2 are the root, step text and status
        // icon.
        sViewsWithIds.put(2131363268, 3);
    }

    public HabitStepBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HabitStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stepText = (TextView) bindings[1];
        this.stepText.setTag(null);
        this.statusIcon = (ImageView) bindings[2];
        this.statusIcon.setTag(null);
        this.setRootTag(root);
        // Assigned before invalidateAll so the first pass that sees bit 4 attaches a non-null
        // listener; onClick ignores the source id 1.
        this.callback = new ClickHandler(((ClickHandler.Listener) this), 1);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setListener(@Nullable HabitStepListener listener) {
        this.listener = listener;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }

        // The ids 4 here and 14 in setHabitStep are the ones setVariable dispatches on.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setHabitStep(@Nullable HabitStep habitStep) {
        this.habitStep = habitStep;
        synchronized(this) {
            this.dirtyFlags |= 2;
        }

        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Listener and step are read at click time, so a listener change needs no rebind. With a
        // null step, the listener is still called with null.
        HabitStepListener stepListener = this.listener;
        HabitStep step = this.habitStep;
        if(stepListener != null) {
            stepListener.onStepClicked(step);
        }
    }

    @Override
    protected void executeBindings() {
        HabitStepStatus status;
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        HabitStep step = this.habitStep;
        // Mask 6 covers the habit-step bit and the invalidate-all bit, so a listener-only change
        // (bit 1) updates no view.
        long stepDirty = 6 & dirty;
        String stepNumberText = null;
        if(stepDirty != 0) {
            HabitStepStatus stepStatus = null;
            // A null step leaves the number at 0, so the text becomes "0" and the status stays
            // null; a step whose getStep() returns 3 gives "3".
            int stepNumber = 0;
            if(step != null) {
                stepStatus = step.getStatus();
                stepNumber = step.getStep();
            }

            stepNumberText = Integer.toString(stepNumber);
            status = stepStatus;
        }
        else {
            status = null;
        }

        // The click listener is attached only when bit 4 is set, since the callback itself never
        // changes.
        if((dirty & 4) != 0) {
            this.rootLayout.setOnClickListener(this.callback);
        }

        if(stepDirty != 0) {
            TextBindingAdapters.bindText(this.stepText, stepNumberText);
            HabitViewBindings.setPendingVisibility(this.stepText, status);
            HabitViewBindings.setCompletedVisibility(this.statusIcon, status);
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
            this.dirtyFlags = 4;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            setListener((HabitStepListener) variable);
        } else if (14 == variableId) {
            setHabitStep((HabitStep) variable);
        } else {
            return false;
        }
        return true;
    }
}
