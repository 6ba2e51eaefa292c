/*
 * Wraps a layout holding one message TextView, created through inflate; there are no bindable
 * values, so callers set the text on messageView directly.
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

public abstract class SingleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageView;

  protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // Same as the four-argument form with a null component.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Casts the binding that inflateInternal builds for this layout resource, attaching to parent
    // only when attachToParent is true.
    return (SingleTextBinding)inflateInternal(inflater, 2131559195, parent, attachToParent, component);
  }
}
