/*
 * Holds a progress card's views: a Barrier, two images, a divider, a status icon, the content
 * ConstraintLayout, and title, subtitle and value texts. It declares no bindable values, so views
 * are filled in directly, and inflate builds it from one layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressCardBinding2 extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView musclesUsedFrontImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView musclesUsedBackImage;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  /**
   * The constructor's leadingIcon is stored in musclesUsedFrontImage and trailingIcon in
   * musclesUsedBackImage, so a subclass passing views by position must follow the parameter order,
   * not the field names.
   */
  protected ProgressCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView leadingIcon, View divider, ImageView trailingIcon,
      ImageView statusIcon, ConstraintLayout contentLayout, TextView titleView,
      TextView subtitleView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.musclesUsedFrontImage = leadingIcon;
    this.divider = divider;
    this.musclesUsedBackImage = trailingIcon;
    this.statusIcon = statusIcon;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
  }

  @NonNull
  public static ProgressCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // Same as the four-argument form with a null component.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static ProgressCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Inflates the layout with this resource id and casts the binding that inflateInternal
    // returns.
    return (ProgressCardBinding2)inflateInternal(inflater, 2131559196, parent, attachToParent, component);
  }
}
