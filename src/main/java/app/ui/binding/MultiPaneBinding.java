/*
 * Abstract binding for a ConstraintLayout split by two guidelines around four
 * FragmentContainerView panes, with each view exposed as a non-null field. Unlike the
 * inflate-based bindings, its bind() methods attach to a view that is already inflated. They
 * return the concrete subclass the library associates with the layout id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class MultiPaneBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView leftPane;

  @NonNull
  public final FragmentContainerView rightPane;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final FragmentContainerView centerPane;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FragmentContainerView footerPane;

  /**
   * The root ConstraintLayout arrives as an argument and is stored as rootLayout. Subclasses pass
   * the mapped slot 0 here.
   */
  protected MultiPaneBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, @NonNull final FragmentContainerView leftPane,
      @NonNull final FragmentContainerView rightPane, @NonNull final Guideline topGuideline,
      @NonNull final Guideline bottomGuideline, @NonNull final FragmentContainerView centerPane,
      @NonNull final ConstraintLayout rootLayout,
      @NonNull final FragmentContainerView footerPane) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPane = leftPane;
    this.rightPane = rightPane;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.centerPane = centerPane;
    this.rootLayout = rootLayout;
    this.footerPane = footerPane;
  }

  @NonNull
  public static MultiPaneBinding bind(@NonNull final View root) {
    // Forwards with a null binding component.
    DataBindingUtil.getDefaultComponent();
    return bind(root, null);
  }

  @NonNull
  public static MultiPaneBinding bind(@NonNull final View root,
      @Nullable final Object bindingComponent) {
    // Binds the existing root view for this layout id and casts the result to this type.
    return (MultiPaneBinding)ViewDataBinding.bind(bindingComponent, root, 2131558848);
  }
}
