/*
 * Binds one HabitTask to an edit card: the task's type sets the card color and its client notes
 * fill the edit field. setTask stores the task, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock. If either
 * bit is set, it reads the task and writes both views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.zalvoza.core.data.model.habits.HabitTask;
import com.zalvoza.core.data.model.habits.HabitType;

import app.habits.HabitViewBindings;
import adapters.TextBindingAdapters;

public class HabitTaskEditBindingImpl extends HabitTaskEditBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids for slots 2 to 4; slot 1, the notes edit field, has no entry here.
   */
  private static final SparseIntArray sViewsWithIds;

  private long dirtyFlags;

  private final MaterialCardView rootCard;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(2131362295, 2);
    sViewsWithIds.put(2131362620, 3);
    sViewsWithIds.put(2131362384, 4);
  }

  public HabitTaskEditBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
    // Five slots: the root card plus four views.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, sIncludes, sViewsWithIds));
  }

  private HabitTaskEditBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Slot order differs from parameter order: slot 2 is the label, 4 the divider, 3 the fragment
    // container and 1 the notes field.
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[2], (MaterialDivider)paramArrayOfObject[4], (FragmentContainerView)paramArrayOfObject[3], (AppCompatEditText)paramArrayOfObject[1]);
    // All bits stay set until invalidateAll writes 2.
    this.dirtyFlags = -1L;
    this.rootCard = (MaterialCardView)paramArrayOfObject[0];
    this.rootCard.setTag(null);
    // The notes field is the view that executeBindings writes text into.
    this.notesInput.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }

  @Override
  public void setTask(HabitTask paramHabitTask) {
    // The field is written outside the lock; only the flag update is synchronized.
    this.task = paramHabitTask;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    // Property id 15 matches the id that setVariable routes here.
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      // Copying and clearing under the lock lets a setTask during the pass set bits for the next
      // one.
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    HabitTask habitTask = this.task;
    // 0x1 marks the task, 0x2 a full invalidation
    long taskFlags = flags & 0x3L;
    String notesClient;
    HabitType type;
    // A null task skips the getters and leaves the type and notes null.
    if (taskFlags != 0L && habitTask != null) {
      notesClient = habitTask.getNotesClient();
      type = habitTask.getType();
    } else {
      notesClient = null;
      type = null;
    } 
    // With a null task both calls still run, with a null type and null text.
    if (taskFlags != 0L) {
      HabitViewBindings.setCardColor(this.rootCard, type);
      TextBindingAdapters.setText(this.notesInput, notesClient);
    } 
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.dirtyFlags != 0L);
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 15 is accepted; a non-null value that is not a HabitTask throws
        // ClassCastException.
        if (15 == variableId) {
            setTask((HabitTask) variable);
        } else {
            return false;
        }
        return true;
    }
}
