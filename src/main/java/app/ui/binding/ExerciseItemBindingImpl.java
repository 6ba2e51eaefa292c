/*
 * Concrete exercise-item binding that shows one ExerciseEntry taken from the view model's
 * pending-sets LiveData. setViewModel marks a dirty bit and requests a rebind. executeBindings
 * then reads getPendingSets, registers that LiveData as local field 0 and pushes the current entry
 * into the title, image and duration views through WorkoutBindingAdapters. When the observed
 * LiveData emits, onFieldChange sets the entry bit so the next pass repeats the update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry;

import app.exercise.WorkoutBindingAdapters;
import app.workout2.WorkoutViewModel;

public class ExerciseItemBindingImpl extends ExerciseItemBinding3 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  // Bits: 1 exercise entry, 2 view model
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views 4 to 19 are located by id. Slots 0 to 3 (root, icon, duration, title) are the views
    // whose tags the constructor clears.
    sViewsWithIds.put(2131362540, 4);
    sViewsWithIds.put(2131362744, 5);
    sViewsWithIds.put(2131362745, 6);
    sViewsWithIds.put(2131362467, 7);
    sViewsWithIds.put(2131362687, 8);
    sViewsWithIds.put(2131362464, 9);
    sViewsWithIds.put(2131362554, 10);
    sViewsWithIds.put(2131362468, 11);
    sViewsWithIds.put(2131362281, 12);
    sViewsWithIds.put(2131362843, 13);
    sViewsWithIds.put(2131362840, 14);
    sViewsWithIds.put(2131362675, 15);
    sViewsWithIds.put(2131362470, 16);
    sViewsWithIds.put(2131362471, 17);
    sViewsWithIds.put(2131362611, 18);
    sViewsWithIds.put(2131362721, 19);
  }

  public ExerciseItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 20, sIncludes, sViewsWithIds));
  }

  private ExerciseItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // Local field count 1 reserves the single LiveData observation slot used by
    // updateLiveDataRegistration(0, ...).
    super(component, root, 1, (ImageView) bindings[12], (ConstraintLayout) bindings[0],
        (MaterialCardView) bindings[9], (TextView) bindings[3], (ImageView) bindings[1],
        (MaterialCardView) bindings[7], (MaterialCardView) bindings[11],
        (MaterialCardView) bindings[16], (TextView) bindings[17], (TextView) bindings[2],
        (PlayerView) bindings[4], (FragmentContainerView) bindings[10], (Guideline) bindings[18],
        (Barrier) bindings[15], (ImageView) bindings[8], (Guideline) bindings[19],
        (LinearLayout) bindings[5], (TextView) bindings[6], (ImageView) bindings[14],
        (ImageView) bindings[13]);
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.iconImage.setTag(null);
    this.durationText.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  private boolean onChangeExerciseEntry(LiveData<?> exerciseEntry, int fieldId) {
    // Only fieldId 0 marks the entry bit and reports a change; any other id is ignored.
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeExerciseEntry((LiveData<?>) object, fieldId);
  }

  @Override
  public void setViewModel(@Nullable WorkoutViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 2L;
    }

    // 36 is the same id that setVariable routes to setViewModel.
    this.notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirty;
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    WorkoutViewModel model = this.viewModel;
    // Bit 4 comes from invalidateAll, so mask 7 reruns the entry work for an entry change, a new
    // view model or a full invalidation. For example, after setViewModel dirty is 2, and 2 & 7 =
    // 2.
    long entryDirty = dirty & 7L;
    ExerciseEntry entry = null;
    if (entryDirty != 0L) {
      LiveData<?> entryData;
      if (model != null) {
        entryData = model.getPendingSets();
      } else {
        entryData = null;
      }
      // This runs even when the view model is null; registering null drops the previous
      // observation, so the old LiveData no longer triggers rebinds.
      this.updateLiveDataRegistration(0, entryData);
      if (entryData != null) {
        entry = (ExerciseEntry) entryData.getValue();
      }
    }

    if (entryDirty != 0L) {
      // With no view model or no value yet, entry stays null and each adapter receives null.
      WorkoutBindingAdapters.setDisplayNameFromEntry(this.titleText, entry);
      WorkoutBindingAdapters.setExerciseImage(this.iconImage, entry);
      WorkoutBindingAdapters.bindDuration(this.durationText, entry);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L ? true : false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 4 is the bit outside the entry and view-model bits, used to force a full pass through mask
      // 7.
      this.dirtyFlags = 4L;
    }

    this.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (36 == variableId) {
            setViewModel((WorkoutViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
