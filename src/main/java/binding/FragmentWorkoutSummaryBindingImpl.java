/*
 * Feeds the workout summary screen from two inputs: the header text, and a view state whose
 * workout log is observed as live data field 0. The setters store a value, raise its dirty bit and
 * ask for a rebind. executeBindings then takes a snapshot of the bits, writes only the views those
 * bits touch, and finishes by running the two includes. The error state and level includes are
 * contained bindings, so invalidation, pending checks and the lifecycle owner are passed on to
 * both.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;

import com.zalvoza.lorlera.R;

import androidx.lifecycle.LiveData;
import app.exercise.WorkoutBindingAdapters;
import app.ui.binding.DashboardBinding;
import app.ui.binding.ErrorStateBinding;
import app.ui.binding.LevelDetailsBinding;
import app.workout4.WorkoutSummaryViewModel;
import com.zalvoza.core.data.model.workout.Workout;
import com.zalvoza.core.data.model.workout.log.LogSummaryMetrics;

/**
 * Binding for fragment_workout_summary, the post-workout summary: the error state include
 * (slot 1), the level include (slot 2) and the cards that WorkoutSummaryFragment fills. The
 * header text goes into the title view; the view state's workout log (live data field 0) fills
 * the duration and calories cards, which the fragment shows or hides.
 */
public class FragmentWorkoutSummaryBindingImpl extends DashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 55 slots: the root in 0, the two includes in 1 and 2, and the id views in 3
        // through 54. Both includes are declared under root slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(55);
        sIncludes.setIncludes(0,
            new String[] {"fragment_error_state", "fragment_user_level_details"},
            new int[] {1, 2},
            new int[] {R.layout.fragment_error_state, R.layout.fragment_user_level_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.subtitle_view, 4);
        sViewsWithIds.put(R.id.label_view, 5);
        sViewsWithIds.put(R.id.layout_one, 6);
        sViewsWithIds.put(R.id.amount_view, 7);
        sViewsWithIds.put(R.id.percent_view, 8);
        sViewsWithIds.put(R.id.ratio_view, 9);
        sViewsWithIds.put(R.id.card_one, 10);
        sViewsWithIds.put(R.id.divider_view, 11);
        sViewsWithIds.put(R.id.value_label, 12);
        sViewsWithIds.put(R.id.caption_view, 13);
        sViewsWithIds.put(R.id.layout_two, 14);
        sViewsWithIds.put(R.id.min_view, 15);
        sViewsWithIds.put(R.id.max_view, 16);
        sViewsWithIds.put(R.id.average_view, 17);
        sViewsWithIds.put(R.id.section_group, 18);
        sViewsWithIds.put(R.id.section_guideline, 19);
        sViewsWithIds.put(R.id.section_barrier, 20);
        sViewsWithIds.put(R.id.card_two, 21);
        sViewsWithIds.put(R.id.trend_chart, 22);
        sViewsWithIds.put(R.id.separator_view, 23);
        sViewsWithIds.put(R.id.trend_view, 24);
        sViewsWithIds.put(R.id.arrow_up_view, 25);
        sViewsWithIds.put(R.id.arrow_down_view, 26);
        sViewsWithIds.put(R.id.card_three, 27);
        sViewsWithIds.put(R.id.divider_two, 28);
        sViewsWithIds.put(R.id.icon_view, 29);
        sViewsWithIds.put(R.id.label_two, 30);
        sViewsWithIds.put(R.id.value_two, 31);
        sViewsWithIds.put(R.id.range_view, 32);
        sViewsWithIds.put(R.id.range_two_view, 33);
        sViewsWithIds.put(R.id.card_four, 34);
        sViewsWithIds.put(R.id.divider_three, 35);
        sViewsWithIds.put(R.id.recycler_one, 36);
        sViewsWithIds.put(R.id.detail_view, 37);
        sViewsWithIds.put(R.id.card_five, 38);
        sViewsWithIds.put(R.id.divider_four, 39);
        sViewsWithIds.put(R.id.recycler_two, 40);
        sViewsWithIds.put(R.id.footer_view, 41);
        sViewsWithIds.put(R.id.card_six, 42);
        sViewsWithIds.put(R.id.note_view, 43);
        sViewsWithIds.put(R.id.note_two_view, 44);
        sViewsWithIds.put(R.id.layout_three, 45);
        sViewsWithIds.put(R.id.extra_view, 46);
        sViewsWithIds.put(R.id.extra_two_view, 47);
        sViewsWithIds.put(R.id.extra_three_view, 48);
        sViewsWithIds.put(R.id.divider_five, 49);
        sViewsWithIds.put(R.id.card_seven, 50);
        sViewsWithIds.put(R.id.divider_six, 51);
        sViewsWithIds.put(R.id.status_view, 52);
        sViewsWithIds.put(R.id.status_two_view, 53);
        sViewsWithIds.put(R.id.root_layout, 54);
    }
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1;

    public FragmentWorkoutSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private FragmentWorkoutSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observed field count, so onFieldChange can see fields 0 and 1. Each cast
        // must match the view in its slot. The include bindings from slots 1 and 2 are passed in
        // the middle and near the end of the list, not in slot order.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (MaterialCardView) bindings[10]
            , (View) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (ErrorStateBinding) bindings[1]
            , (Group) bindings[18]
            , (Guideline) bindings[19]
            , (Barrier) bindings[20]
            , (MaterialCardView) bindings[21]
            , (LineChart) bindings[22]
            , (View) bindings[23]
            , (TextView) bindings[24]
            , (ImageView) bindings[25]
            , (ImageView) bindings[26]
            , (MaterialCardView) bindings[27]
            , (View) bindings[28]
            , (ImageView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (MaterialCardView) bindings[34]
            , (View) bindings[35]
            , (RecyclerView) bindings[36]
            , (TextView) bindings[37]
            , (MaterialCardView) bindings[38]
            , (View) bindings[39]
            , (RecyclerView) bindings[40]
            , (TextView) bindings[41]
            , (MaterialCardView) bindings[42]
            , (TextView) bindings[43]
            , (TextView) bindings[44]
            , (RelativeLayout) bindings[45]
            , (TextView) bindings[46]
            , (TextView) bindings[47]
            , (TextView) bindings[48]
            , (LevelDetailsBinding) bindings[2]
            , (View) bindings[49]
            , (MaterialCardView) bindings[50]
            , (View) bindings[51]
            , (TextView) bindings[52]
            , (TextView) bindings[53]
            , (ConstraintLayout) bindings[54]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both includes are made contained, so their rebind requests go through this binding and
        // run inside its executeBindings.
        setContainedBinding(this.summaryInclude);
        setContainedBinding(this.levelInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The bits are laid out as 0x1 and 0x2 for fields 0 and 1, 0x4 for the view state, 0x8
            // for the header text and 0x10 for a full invalidation. Because of that layout, 0x10
            // matches every check in executeBindings.
            mDirtyFlags = 0x10L;
        }
        summaryInclude.invalidateAll();
        levelInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, so the binding stays pending until both includes
        // have run their passes too.
        return summaryInclude.hasPendingBindings() || levelInclude.hasPendingBindings();
    }

    @Override
    public void setViewState(@Nullable WorkoutSummaryViewModel viewState) {
        // The field is written before the bit is raised. The next pass reads viewState, so a
        // second call before that pass simply replaces the first value.
        this.viewState = viewState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setHeaderText(@Nullable String headerText) {
        // Only bit 0x8 is set, so a header change rewrites the title and leaves the live data
        // registration alone, since 0x8 & 0x15 is 0.
        this.headerText = headerText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so their own live data observation follows the same
        // lifecycle.
        summaryInclude.setLifecycleOwner(lifecycleOwner);
        levelInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized(this) {
                // The bit is the field number used as a shift: field 0 sets 0x1 and field 1 sets
                // 0x2. Returning true makes the library schedule a rebind.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A change that arrives
            // while views are being written therefore sets a fresh bit and leads to another pass
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x18 is the header text bit 0x8 together with the full-invalidate bit 0x10.
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleView.setText(headerText);
        }
        // 0x15 is the workout log's change (field 0), the view state bit 0x4 and the full
        // invalidate 0x10.
        if ((dirtyFlags & 0x15L) != 0) {
            LiveData<Workout> workoutLog = viewState == null ? null : viewState.getWorkoutLog();
            // This moves field 0 onto the current view state's log. A new view state drops the old
            // observation, and a null view state leaves nothing observed. Later values from the
            // log come back through onFieldChange(0) as bit 0x1.
            updateLiveDataRegistration(0, workoutLog);
            // Each step of the chain can be null. Any null gives null metrics, and the adapters
            // then receive null for both values.
            Workout workout = workoutLog == null ? null : workoutLog.getValue();
            LogSummaryMetrics metrics = workout == null || workout.getLogSummary() == null ? null : workout.getLogSummary().getMetrics();
            // Example: setViewState sets 0x4. Since 0x4 & 0x15 is nonzero, the duration goes to
            // rangeView and the calories to amountView. Since 0x4 & 0x18 is 0, the title is not
            // rewritten.
            WorkoutBindingAdapters.setMinutesText(this.rangeView, metrics == null ? null : metrics.getDurationPerformed());
            WorkoutBindingAdapters.setRoundedFloatText(this.amountView, metrics == null ? null : metrics.getCalories());
        }
        // The includes run after this binding's own views on every pass, whatever bits were set.
        executeBindingsOn(summaryInclude);
        executeBindingsOn(levelInclude);
    }
}
