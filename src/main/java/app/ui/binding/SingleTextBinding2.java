/*
 * Abstract binding that exposes a single text view as titleView and declares no variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {

  public final TextView titleView;

  protected SingleTextBinding2(Object component, View root
      , int localFieldCount
      , TextView titleView
      ) {
    super(component, root, localFieldCount);
    this.titleView = titleView;
  }
}
