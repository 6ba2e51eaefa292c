/*
 * Abstract binding for a list screen that exposes sixteen views: a RecyclerView, a
 * FragmentContainerView, a toggle group, several buttons and text views, a divider and two
 * RelativeLayouts. It declares no binding variables, so callers use it as typed access to views,
 * created through the inflate overloads.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class ListScreenBinding extends ViewDataBinding {

  public final Button backButton;

  public final View divider;

  public final RelativeLayout emptyStateLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView emptyText;

  public final FragmentContainerView fragmentContainer;

  public final RecyclerView recyclerView;

  public final RelativeLayout contentLayout;

  public final TextView headerText;

  public final TextView footerText;

  public final TextView counterText;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final MaterialButtonToggleGroup toggleGroup;

  public final Button tertiaryButton;

  /**
   * Each argument is stored in the field of the same name, so subclasses must pass views in this
   * parameter order.
   */
  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, View divider, RelativeLayout emptyStateLayout, TextView titleText,
      TextView subtitleText, TextView emptyText, FragmentContainerView fragmentContainer,
      RecyclerView recyclerView, RelativeLayout contentLayout, TextView headerText,
      TextView footerText, TextView counterText, Button primaryButton, Button secondaryButton,
      MaterialButtonToggleGroup toggleGroup, Button tertiaryButton) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve; this class
    // observes nothing itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.divider = divider;
    this.emptyStateLayout = emptyStateLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
    this.fragmentContainer = fragmentContainer;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.footerText = footerText;
    this.counterText = counterText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.toggleGroup = toggleGroup;
    this.tertiaryButton = tertiaryButton;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The short overload always forwards a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the fixed layout identifier to inflateInternal; when attachToRoot is false, root only
    // supplies layout parameters.
    return (ListScreenBinding) ViewDataBinding.inflateInternal(inflater, 2131558818, root,
        attachToRoot, component);
  }
}
