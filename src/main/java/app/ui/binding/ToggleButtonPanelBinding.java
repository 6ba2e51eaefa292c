/*
 * Abstract binding for a panel with a title, an icon, a toggle button group, primary and secondary
 * buttons, and a feedback card holding a fragment container, each exposed as a non-null field.
 * bind() attaches to an already inflated root. It returns the subclass the library maps to the
 * layout id, such as the one filled by ButtonGroupBindingImpl2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

public abstract class ToggleButtonPanelBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final MaterialCardView feedbackCardView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FragmentContainerView feedbackFragmentContainer;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtons;

  /**
   * Parameter names differ from the field names: cardView is stored as feedbackCardView,
   * fragmentContainer as feedbackFragmentContainer and toggleGroup as toggleButtons.
   */
  protected ToggleButtonPanelBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, @NonNull final Button primaryButton,
      @NonNull final MaterialCardView cardView, @NonNull final ImageView iconView,
      @NonNull final FragmentContainerView fragmentContainer,
      @NonNull final Button secondaryButton, @NonNull final TextView titleView,
      @NonNull final MaterialButtonToggleGroup toggleGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.feedbackCardView = cardView;
    this.iconView = iconView;
    this.feedbackFragmentContainer = fragmentContainer;
    this.secondaryButton = secondaryButton;
    this.titleView = titleView;
    this.toggleButtons = toggleGroup;
  }

  @NonNull
  public static ToggleButtonPanelBinding bind(@NonNull final View root) {
    // Forwards with a null binding component.
    DataBindingUtil.getDefaultComponent();
    return bind(root, null);
  }

  @NonNull
  public static ToggleButtonPanelBinding bind(@NonNull final View root,
      @Nullable final Object bindingComponent) {
    // Binds the existing root for this layout id and casts the result to this type.
    return (ToggleButtonPanelBinding)ViewDataBinding.bind(bindingComponent, root, 2131558768);
  }
}
