/*
 * Abstract binding for a layout holding one RecyclerView, exposed as chatList. Subclasses supply
 * that view, and inflate() creates the concrete binding for the layout resource through the data
 * binding library.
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

public abstract class ChatListBinding extends ViewDataBinding {
  public final RecyclerView chatList;

  protected ChatListBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final RecyclerView chatList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatList = chatList;
  }

  /**
   * Convenience overload that forwards to the four-argument version with a null binding component.
   */
  public static ChatListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ChatListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object bindingComponent) {
    // The cast holds only if the library returns a ChatListBinding subclass for this layout id;
    // otherwise it throws ClassCastException.
    return (ChatListBinding) ViewDataBinding.inflateInternal(inflater, 2131558820, root, attachToRoot, bindingComponent);
  }
}
