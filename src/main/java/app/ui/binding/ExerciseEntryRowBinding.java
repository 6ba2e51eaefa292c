/*
 * Abstract binding for a row with a name text and a count text, plus one ExerciseEntry variable
 * that a subclass binds through setEntry. The inflate methods create the view hierarchy and its
 * binding in one call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvoza.core.data.model.workout.ui.ExerciseEntry;

public abstract class ExerciseEntryRowBinding extends ViewDataBinding {

  public final TextView nameText;
  public final TextView countText;
  protected ExerciseEntry entry;

  protected ExerciseEntryRowBinding(Object component, View root
      , int localFieldCount
      , TextView nameText
      , TextView countText
      ) {
    super(component, root, localFieldCount);
    this.nameText = nameText;
    this.countText = countText;
  }

  public static ExerciseEntryRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Continues into the overload below with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ExerciseEntryRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the fixed layout id and returns its binding. attachToRoot decides whether the new
    // view is added to root.
    return (ExerciseEntryRowBinding) ViewDataBinding.inflateInternal(inflater, 2131559203, root, attachToRoot, component);
  }

  public abstract void setEntry(ExerciseEntry entry);
}
