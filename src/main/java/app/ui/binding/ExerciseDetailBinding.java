/*
 * Fills an exercise detail screen inside a NestedScrollView, built from eleven binding slots; slot
 * 3 holds an included ExerciseItemBinding2 header. setExerciseInfo stores the info, sets flag 0x2
 * and requests a rebind. executeBindings then passes the info to
 * WorkoutBindingAdapters.setTipsText for the subtitle and runs the header's pending bindings. The
 * header is watched as local field 0, so its changes reach onChangeHeader through onFieldChange.
 * invalidateAll and hasPendingBindings also reach into the header, so the pair rebind and report
 * as one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo;

import app.exercise.WorkoutBindingAdapters;

public class ExerciseDetailBinding extends ExerciseCardBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new IncludedLayouts(11);
        // The view in slot 1 includes one layout, and the binding for that layout goes into slot
        // 3.
        INCLUDES.setIncludes(1, new String[]{"list_item_exercise_portrait"}, new int[]{3}, new int[]{2131559204});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131362384, 4);
        VIEWS_WITH_IDS.put(com.zalvoza.lorlera.R.id.card_container, 5);
        VIEWS_WITH_IDS.put(com.zalvoza.lorlera.R.id.icon_container, 6);
        VIEWS_WITH_IDS.put(com.zalvoza.lorlera.R.id.card_icon, 7);
        VIEWS_WITH_IDS.put(com.zalvoza.lorlera.R.id.card_title, 8);
        VIEWS_WITH_IDS.put(com.zalvoza.lorlera.R.id.tip_container, 9);
        VIEWS_WITH_IDS.put(com.zalvoza.lorlera.R.id.card_description, 10);
    }

    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final NestedScrollView scrollView;

    // Of the total dirty flags, one test is done to see if any are relevant to this binding
    private long dirtyFlags = -1L;

    public ExerciseDetailBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Eleven slots: 0 and 1 for the scroll view and content layout, 2 for the subtitle, 3 for
        // the included header, and 4 to 10 from VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES,
                VIEWS_WITH_IDS));
    }

    private ExerciseDetailBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 reserves the field that onFieldChange sees as id 0, which is
        // the header.
        super(bindingComponent, root, 1
                , (View) bindings[4]
                ,
                (ExerciseItemBinding2) bindings[3]
                , (ImageView) bindings[8]
                , (MaterialCardView) bindings[5]
                , (ImageView) bindings[7]
                , (TextView) bindings[6]
                , (MaterialCardView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[10]
                );
        // Makes this binding the header's container, so rebind requests raised by the header are
        // routed through this binding.
        this.setContainedBinding(header);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeHeader(ExerciseItemBinding2 Header, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            // Only a whole-object change sets flag 0x1; any other field id is reported as
            // unhandled by returning false.
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((ExerciseItemBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public void setExerciseInfo(@Nullable ExerciseInfo exerciseInfo) {
        this.mExerciseInfo = exerciseInfo;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // exerciseInfo
        ExerciseInfo exerciseInfo = this.mExerciseInfo;

        // Mask 0x6 is the exerciseInfo flag plus the invalidate-all flag, so a header-only change
        // (0x1) skips setTipsText. Example: after setExerciseInfo, 0x2 & 0x6 = 0x2, so the
        // subtitle is refreshed even when the info is null.
        if ((dirtyFlags & 0x6L) != 0) {

            WorkoutBindingAdapters.setTipsText(this.subtitle, exerciseInfo);
        }
        // Runs on every pass whatever the flags, so the header's own pending changes are applied
        // here.
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding still reports pending work while the header has any, even when its own
        // flags are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // Invalidates the header too, so the next pass rebinds it in full through
        // executeBindingsOn.
        header.invalidateAll();
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): exerciseInfo
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            // The cast fails unless the value is an ExerciseInfo or null.
            setExerciseInfo((ExerciseInfo) variable);
        } else {
            return false;
        }
        return true;
    }
}
