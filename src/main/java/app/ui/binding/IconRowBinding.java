/*
 * Keeps final references to a row's start and end icons, its label and its LinearLayout container,
 * all passed once through the constructor; it declares no bindable values and no inflate helpers,
 * so instances come from a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout container;

  protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView startIcon, ImageView endIcon, TextView label, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.label = label;
    this.container = container;
  }
}
