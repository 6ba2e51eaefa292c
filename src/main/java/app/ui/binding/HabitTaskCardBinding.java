/*
 * Binds a HabitTask and a text string onto a card layout. The task's type sets the card color and
 * its client notes fill a TextView, while the string goes to an image loader for the icon. Each
 * setter stores its value, sets its own dirty bit and requests a rebind. executeBindings reads and
 * clears the bits under the lock and updates only the views whose bits are set. invalidateAll sets
 * bit 0x4, which both masks include, so a full pass updates everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.zalvoza.core.data.model.habits.HabitTask;
import com.zalvoza.core.data.model.habits.HabitType;

import app.habits.HabitViewBindings;
import app.exercise.WorkoutBindingAdapters;
import adapters.TextBindingAdapters;

public class HabitTaskCardBinding extends HabitTaskTileBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keyed views take slots 3 to 7; slots 1 and 2, the views this class binds, have no entry here.
   */
  private static final SparseIntArray sViewsWithIds;

  private long dirtyFlags;

  private final MaterialCardView rootCard;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(2131362295, 3);
    sViewsWithIds.put(2131362620, 4);
    sViewsWithIds.put(2131362384, 5);
    sViewsWithIds.put(2131363324, 6);
    sViewsWithIds.put(2131363268, 7);
  }

  public HabitTaskCardBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // Eight slots: the root at 0 plus seven views.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 8, sIncludes, sViewsWithIds));
  }

  private HabitTaskCardBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Passes slots in the superclass's parameter order, which differs from slot order.
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[3], (MaterialDivider)paramArrayOfObject[5], (FragmentContainerView)paramArrayOfObject[4], (MaterialCardView)paramArrayOfObject[7], (MaterialCardView)paramArrayOfObject[6], (TextView)paramArrayOfObject[2], (ImageView)paramArrayOfObject[1]);
    // All bits stay set until invalidateAll writes 4.
    this.dirtyFlags = -1L;
    this.rootCard = (MaterialCardView)paramArrayOfObject[0];
    this.rootCard.setTag(null);
    // Clears the tags of the two views that executeBindings writes besides the card.
    this.userHabitNotes.setTag(null);
    this.iconView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }

  @Override
  public void setHabitTask(HabitTask paramHabitTask) {
    // The field is written before the lock; only the flag update is synchronized.
    this.habitTask = paramHabitTask;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    } 
    // Property id 15 is the same id that setVariable routes to this setter.
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setText(String paramString) {
    this.text = paramString;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      // Taking and clearing the bits under the lock means a setter call during the pass sets fresh
      // bits for the next one.
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    String str = this.text;
    HabitTask task = this.habitTask;
    // 0x1 marks the text, 0x2 the habit task, 0x4 a full invalidation
    long textFlags = 0x5L & flags;
    long taskFlags = flags & 0x6L;
    String notesClient;
    HabitType type;
    // The getters run only when the task part is dirty and the task is non-null; a null task
    // leaves both values null.
    if (taskFlags != 0L && task != null) {
      notesClient = task.getNotesClient();
      type = task.getType();
    } else {
      notesClient = null;
      type = null;
    } 
    // With a null task the card color and notes are still set, with a null type and null text.
    if (taskFlags != 0L) {
      HabitViewBindings.setCardColor(this.rootCard, type);
      TextBindingAdapters.setText(this.userHabitNotes, notesClient);
    } 
    // The loader receives the string even when it is null.
    if (textFlags != 0L)
      WorkoutBindingAdapters.loadImageOrClear(this.iconView, str); 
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
      // Bit 0x4 lies in both the 0x5 and 0x6 masks, so one pass refreshes the card, the notes and
      // the icon.
      this.dirtyFlags = 4L;
    } 
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 15 casts to HabitTask and id 33 to String; a non-null value of another type throws
        // ClassCastException, and any other id returns false.
        if (15 == variableId) {
            setHabitTask((HabitTask) variable);
        } else if (33 == variableId) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
