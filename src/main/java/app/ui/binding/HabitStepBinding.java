/*
 * Abstract binding for a habit step row. It exposes the row's MaterialCardView and holds a
 * HabitStepListener and a HabitStep that subclasses set and bind. The inflate overloads create it
 * from a layout inflater.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zalvoza.core.data.model.habits.HabitStep;

import steps.HabitStepListener;

public abstract class HabitStepBinding extends ViewDataBinding {

  public final MaterialCardView card;

  protected HabitStepListener listener;

  protected HabitStep habitStep;

  protected HabitStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  public abstract void setListener(@Nullable HabitStepListener listener);

  public abstract void setHabitStep(@Nullable HabitStep habitStep);

  @NonNull
  public static HabitStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The short overload always forwards a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static HabitStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout through ViewDataBinding.inflateInternal, attaching to root only
    // when attachToRoot is true, and casts the result to this type.
    return (HabitStepBinding) ViewDataBinding.inflateInternal(inflater, 2131559207, root,
        attachToRoot, component);
  }
}
