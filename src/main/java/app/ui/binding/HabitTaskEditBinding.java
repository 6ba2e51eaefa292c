/*
 * Abstract holder for a habit-task edit layout: a label, a divider, a fragment container and a
 * notes edit field, plus a HabitTask variable. HabitTaskEditBindingImpl maps the views into these
 * fields and implements setTask.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.divider.MaterialDivider;
import com.zalvoza.core.data.model.habits.HabitTask;

public abstract class HabitTaskEditBinding extends ViewDataBinding {
  public final TextView label;

  public final MaterialDivider divider;

  public final FragmentContainerView notesContainer;

  public final AppCompatEditText notesInput;

  /**
   * Holds the last value passed to setTask; the subclass reads it in executeBindings.
   */
  protected HabitTask task;

  protected HabitTaskEditBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView, MaterialDivider paramMaterialDivider, FragmentContainerView paramFragmentContainerView, AppCompatEditText paramAppCompatEditText) {
    super(paramObject, paramView, paramInt);
    this.label = paramTextView;
    this.divider = paramMaterialDivider;
    this.notesContainer = paramFragmentContainerView;
    this.notesInput = paramAppCompatEditText;
  }

  /**
   * The subclass stores the task, sets a dirty bit and schedules a rebind.
   */
  public abstract void setTask(HabitTask paramHabitTask);
}
