/*
 * Abstract binding that exposes the seven views of a single-input form layout: a title, a barrier,
 * a text field with its layout, a hint, a counter and a button. It inflates that layout through
 * the data binding library. Concrete subclasses take the views from the mapped array and pass them
 * in constructor order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBinding2 extends ViewDataBinding {
  public final TextView titleText;

  public final Barrier barrier;

  public final TextInputEditText inputField;

  public final TextView hintView;

  public final TextInputLayout inputLayout;

  public final Button nextButton;

  public final TextView counterView;

  /**
   * Some parameter names differ from the field names: labelView is stored as titleText and
   * submitButton as nextButton. Views must therefore be passed by position, not by name.
   */
  protected InputFormBinding2(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TextView labelView, final Barrier barrier,
      final TextInputEditText inputField, final TextView hintView, final TextInputLayout inputLayout,
      final Button submitButton, final TextView counterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = labelView;
    this.barrier = barrier;
    this.inputField = inputField;
    this.hintView = hintView;
    this.inputLayout = inputLayout;
    this.nextButton = submitButton;
    this.counterView = counterView;
  }

  /**
   * Forwards to the four-argument overload with a null binding component.
   */
  public static InputFormBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static InputFormBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    // Inflates the form layout and casts the result. When attachToRoot is false, the root only
    // supplies layout params.
    return (InputFormBinding2) ViewDataBinding.inflateInternal(inflater, 2131558794, root, attachToRoot, bindingComponent);
  }
}
