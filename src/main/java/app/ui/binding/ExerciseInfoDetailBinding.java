/*
 * Binds an ExerciseInfo into the detail layout. setInfo stores the value and sets dirty bit 0x1.
 * executeBindings then feeds it to WorkoutBindingAdapters for the thumbnail, title and duration
 * views. invalidateAll sets bit 0x2 to mark a full rebind. The other eight views are only located
 * by id and are never bound here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.zalvoza.core.data.model.workout.ui.ExerciseInfo;

import app.exercise.WorkoutBindingAdapters;

public class ExerciseInfoDetailBinding extends ExerciseInfoBinding {

  private static final IncludedLayouts includes = null;
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // Maps view ids to slots 4 to 11 of the bindings array. Slots 0 to 3 hold the root and the
    // three bound views.
    viewIds.put(2131362459, 4);
    viewIds.put(2131362540, 5);
    viewIds.put(2131362841, 6);
    viewIds.put(2131362844, 7);
    viewIds.put(2131362843, 8);
    viewIds.put(2131362840, 9);
    viewIds.put(2131363285, 10);
    viewIds.put(2131363287, 11);
  }
  private long dirtyFlags = -1;
  /**
   * Slot 0 is the layout root; it is kept here because the parent class has no field for it.
   */
  private final NestedScrollView scrollView;

  /**
   * Creates a new instance of {@link ExerciseInfoDetailBinding}.
   *
   * @param component The binding component for data binding.
   * @param root The root view of the layout.
   */
  public ExerciseInfoDetailBinding(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 12, includes, viewIds));
  }
  private ExerciseInfoDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (androidx.media3.ui.PlayerView) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (com.google.android.material.card.MaterialCardView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[11]
        );
    this.thumbnail.setTag(null);
    this.title.setTag(null);
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.duration.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ExerciseInfo strInfo = info;

    // Mask 0x3 covers a new info (0x1) and a full rebind (0x2). For example, flags 0x1 give 0x1 &
    // 0x3 = 1, so all three views update. A null info is passed to each adapter unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      WorkoutBindingAdapters.setExerciseInfoImage(this.thumbnail, strInfo);
      WorkoutBindingAdapters.setDisplayNameText(this.title, strInfo);
      // The duration view receives the tips text.
      WorkoutBindingAdapters.setTipsText(this.duration, strInfo);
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
      // Assigns rather than ORs, so a pending 0x1 is replaced by the full rebind, and the 0x3 mask
      // treats the full rebind the same way.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setInfo(ExerciseInfo info) {
    this.info = info;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Id 13 is the same id that setVariable dispatches on.
    notifyPropertyChanged(13);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            setInfo((ExerciseInfo) variable);
        } else {
            return false;
        }
        return true;
    }
}
