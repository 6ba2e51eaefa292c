/*
 * Holds the four views of a habit item (name, icon, count and card) and three bindable values: a
 * HabitType, a title and a description. Callers create it with inflate and set the values through
 * the abstract setters that a subclass implements.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.core.data.model.habits.HabitType;

public abstract class HabitItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Protected, so outside code supplies these values only through the abstract setters below.
   */
  @Bindable
  protected HabitType habitType;

  @Bindable
  protected String title;

  @Bindable
  protected String description;

  protected HabitItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, ImageView iconView, TextView countView, MaterialCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.iconView = iconView;
    this.countView = countView;
    this.cardView = cardView;
  }

  public abstract void setHabitType(@Nullable HabitType habitType);

  public abstract void setTitle(@Nullable String title);

  public abstract void setDescription(@Nullable String description);

  @NonNull
  public static HabitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so the overload below inflates without a binding component.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static HabitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates the layout with this resource id into parent, attaching it only
    // when attachToParent is true, and the binding it returns is cast to this type.
    return (HabitItemBinding)inflateInternal(inflater, 2131559170, parent, attachToParent, component);
  }
}
