/*
 * Wraps a layout whose binding holds a single PlayerView; it is attached to an already inflated
 * view through bind rather than by inflating.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerView;

  protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component to the overload below.
    return bind(view, null);
  }

  public static VideoPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the given view as the layout with this resource id and casts the result to this type.
    return (VideoPlayerBinding)bind(component, view, 2131558810);
  }
}
