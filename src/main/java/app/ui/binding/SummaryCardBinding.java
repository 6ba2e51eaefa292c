/*
 * Holds a summary card's action button, top and bottom dividers, and title, subtitle, value and
 * caption texts, all set once in the constructor. No bindable values are declared, and inflate
 * produces the binding from one layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SummaryCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView captionView;

  /**
   * Arguments are stored under the same names in the order given, so a subclass must pass the
   * views in exactly this order.
   */
  protected SummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, View dividerTop, View dividerBottom, TextView titleView,
      TextView subtitleView, TextView valueView, TextView captionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.captionView = captionView;
  }

  @NonNull
  public static SummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component to the overload below.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static SummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Inflates the layout with this resource id and casts the binding that inflateInternal
    // returns.
    return (SummaryCardBinding)inflateInternal(inflater, 2131558784, parent, attachToParent, component);
  }
}
