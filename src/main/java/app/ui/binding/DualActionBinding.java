/*
 * Holds the views of a two-button card layout and two variables, secondaryAction and
 * primaryAction, that a concrete subclass binds through the two abstract setters. The static bind
 * methods attach a binding to a root view that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.action.EventViewModel;
import app.home2.HomeViewModel;

public abstract class DualActionBinding extends ViewDataBinding {

  public final TextView label;
  public final Barrier barrier;
  public final MaterialButton nextButton;
  public final MaterialCardView card;
  public final ImageView icon;
  public final MaterialButton secondaryButton;
  public final TextView caption;
  protected HomeViewModel secondaryAction;
  protected EventViewModel primaryAction;

  protected DualActionBinding(Object component, View root
      , int localFieldCount
      , TextView label
      , Barrier barrier
      , MaterialButton primaryButton
      , MaterialCardView card
      , ImageView icon
      , MaterialButton secondaryButton
      , TextView caption
      ) {
    super(component, root, localFieldCount);
    this.label = label;
    this.barrier = barrier;
    // The primaryButton parameter is stored in the nextButton field, so callers reach that button
    // under the field's name.
    this.nextButton = primaryButton;
    this.card = card;
    this.icon = icon;
    this.secondaryButton = secondaryButton;
    this.caption = caption;
  }

  public static DualActionBinding bind(View root) {
    // Takes the library's default binding component and hands it to the overload below.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  public static DualActionBinding bind(View root, Object component) {
    // Resolves the binding for root from the fixed layout id and casts it to this type.
    return (DualActionBinding) ViewDataBinding.bind(component, root, 2131558813);
  }

  public abstract void setSecondaryAction(HomeViewModel secondaryAction);

  public abstract void setPrimaryAction(EventViewModel primaryAction);
}
