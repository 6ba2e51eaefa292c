/*
 * Binds one exercise entry row. setExercise, setCount and setCategory each store a value and set a
 * dirty bit. executeBindings then pushes the exercise and its status into the views through
 * WorkoutBindingAdapters. A single click listener on the root layout passes the stored count to
 * the stored category when the row is clicked. Dirty bits: 0x1 exercise, 0x2 count, 0x4 category,
 * 0x8 full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zalvoza.core.data.model.workout.ui.ExerciseEntry;
import com.zalvoza.core.data.model.workout.ui.ExerciseEntryStatus;

import app.callback.ItemClickHandler;
import app.exercise.WorkoutBindingAdapters;
import callback.ClickHandler;

public class ExerciseEntryBinding extends ExerciseItemBinding implements ClickHandler.Listener {

  private static final IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // Only the card in slot 5 is located by view id; mapBindings fills slots 0 to 4 without this
    // table.
    viewIds.put(2131362485, 5);
  }
  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces the value with 0x8
   * before any setter can run.
   */
  private long dirtyFlags = -1;
  private final ConstraintLayout rootLayout;
  private final View.OnClickListener clickListener;

  /**
   * Creates a new instance of {@link ExerciseEntryBinding}.
   *
   * @param component The binding component for data binding.
   * @param root The root view of the layout.
   */
  public ExerciseEntryBinding(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 6, includes, viewIds));
  }
  private ExerciseEntryBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    this.arrowIcon.setTag(null);
    this.titleText.setTag(null);
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock, so a setter that runs while the views are being updated sets
    // fresh bits for another pass instead of having them wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ExerciseEntryStatus strExerciseEntryExerciseStatus = null;
    ExerciseEntry strExerciseEntry = mExercise;

    // Mask 0x9 means a new exercise (0x1) or a full rebind (0x8). Example: after only setCount the
    // flags are 0x2, and 0x2 & 0x9 is 0, so no view is touched. When the exercise is null, the
    // status stays null and every adapter receives null.
    if ((dirtyFlags & 0x9L) != 0) {

      if (strExerciseEntry != null) {
        // read exercise.getExerciseStatus()
        strExerciseEntryExerciseStatus = strExerciseEntry.getExerciseStatus();
      }
    }
    if ((dirtyFlags & 0x9L) != 0) {
      WorkoutBindingAdapters.setStatusIconVisibility(this.arrowIcon, strExerciseEntryExerciseStatus);
      WorkoutBindingAdapters.setPerformanceText(this.titleText, strExerciseEntry);
      WorkoutBindingAdapters.setEntryTextAppearance(this.titleText, strExerciseEntry);
      WorkoutBindingAdapters.setNewPrIndicator(this.titleText, strExerciseEntry);
      WorkoutBindingAdapters.setExerciseThumbnail(this.iconView, strExerciseEntry);
      WorkoutBindingAdapters.setDisplayNameFromEntry(this.subtitleText, strExerciseEntry);
      WorkoutBindingAdapters.setStatusTextAppearance(this.subtitleText, strExerciseEntryExerciseStatus);
    }
    // the click listener is attached only on the initial full rebind
    if ((dirtyFlags & 0x8L) != 0) {

      // After setExercise alone, 0x1 & 0x8 is 0, so the listener is left as it is. Any later
      // invalidateAll sets 0x8 again and reattaches the same listener object.
      this.rootLayout.setOnClickListener(clickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setCategory(ItemClickHandler category) {
    this.mCategory = category;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setExercise(ExerciseEntry exercise) {
    this.mExercise = exercise;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setCount(java.lang.Integer count) {
    this.mCount = count;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public final void onClick(int callbackArg, android.view.View callbackArg_0) {
    // Count and category are read at click time, so setCount and setCategory take effect without
    // any view update. A null category drops the click, and a null count is passed on unchanged.
    java.lang.Integer count = this.mCount;
    ItemClickHandler category = this.mCategory;
    boolean categoryJavaLangObjectNull = (category) != (null);
    if (categoryJavaLangObjectNull) {
      category.onClick(count);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id matches the one its setter reports through notifyPropertyChanged. Unknown ids
        // return false, and a value of the wrong type throws ClassCastException at the cast.
        if (4 == variableId) {
            setCategory((ItemClickHandler) variable);
        } else if (11 == variableId) {
            setExercise((ExerciseEntry) variable);
        } else if (21 == variableId) {
            setCount((java.lang.Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
