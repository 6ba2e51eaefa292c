/*
 * Abstract binding that only holds references to a progress layout's views: a constraint Group, a
 * circular progress indicator and five text views. It has no variables and no bind or inflate
 * helpers, so instances come from a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressBinding extends ViewDataBinding {

  public final Group group;

  public final CircularProgressIndicator progressIndicator;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  public final TextView unitText;

  public final TextView statusText;

  protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, CircularProgressIndicator progressIndicator, TextView titleText,
      TextView subtitleText, TextView valueText, TextView unitText, TextView statusText) {
    // Fields are set from the arguments of the same name, in declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.statusText = statusText;
  }
}
