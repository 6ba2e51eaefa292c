/*
 * Abstract binding over a moment-message layout. It exposes a date text, a container and two text
 * views as public fields, plus a MomentMessage variable that a subclass binds through setMessage.
 * The inflate methods build the views and the binding in one call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvoza.core.data.model.chat.messages.MomentMessage;

public abstract class MomentMessageBinding extends ViewDataBinding {

  public final TextView dateText;
  public final LinearLayout container;
  public final TextView firstText;
  public final TextView secondText;
  protected MomentMessage message;

  protected MomentMessageBinding(Object component, View root
      , int localFieldCount
      , TextView dateText
      , LinearLayout container
      , TextView firstText
      , TextView secondText
      ) {
    super(component, root, localFieldCount);
    this.dateText = dateText;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public static MomentMessageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Continues into the overload below with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static MomentMessageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the fixed layout id; the new view is added to root only when attachToRoot is true.
    return (MomentMessageBinding) ViewDataBinding.inflateInternal(inflater, 2131559172, root, attachToRoot, component);
  }

  public abstract void setMessage(MomentMessage message);
}
