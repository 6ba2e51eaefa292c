/*
 * Abstract binding that exposes a single RecyclerView as exercisesListView, received as
 * messageList in the constructor. inflate() creates the concrete binding for its layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MessageListBinding extends ViewDataBinding {
  public final RecyclerView exercisesListView;

  protected MessageListBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final RecyclerView messageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exercisesListView = messageList;
  }

  /**
   * Passes a null binding component to the overload below.
   */
  public static MessageListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static MessageListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    // Inflates and casts. The cast holds only if the library maps this layout id to a
    // MessageListBinding subclass.
    return (MessageListBinding) ViewDataBinding.inflateInternal(inflater, 2131558847, root, attachToRoot, bindingComponent);
  }
}
