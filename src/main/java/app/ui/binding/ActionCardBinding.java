/*
 * Abstract data-binding holder for a card layout. It keeps final references to a title, a barrier,
 * an icon, an action button and a description, plus an EventViewModel slot that concrete
 * subclasses fill through setViewModel. Instances come from an existing view through the static
 * bind overloads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.action.EventViewModel;

public abstract class ActionCardBinding extends ViewDataBinding {

  public final TextView titleText;

  public final Barrier barrier;

  public final ImageView iconImage;

  public final Button actionButton;

  public final TextView descriptionText;

  protected EventViewModel viewModel;

  protected ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Barrier barrier, ImageView iconImage, Button actionButton,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.barrier = barrier;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.descriptionText = descriptionText;
  }

  public abstract void setViewModel(@Nullable EventViewModel viewModel);

  @NonNull
  public static ActionCardBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The one-argument overload always forwards a null component to the two-argument overload.
    return bind(view, null);
  }

  public static ActionCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the fixed layout identifier to ViewDataBinding.bind and casts the result, so the view
    // must have been inflated from the matching layout.
    return (ActionCardBinding) bind(component, view, 2131558792);
  }
}
