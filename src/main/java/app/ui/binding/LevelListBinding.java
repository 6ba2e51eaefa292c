/*
 * Holds the views of a level list screen (empty view, RecyclerView and SwipeRefreshLayout) plus
 * two included layouts kept as their own bindings. It also has bindable LevelLog and title values,
 * set through abstract setters. inflate builds it from one fixed layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvoza.core.data.model.achievements.LevelLog;

public abstract class LevelListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout emptyView;

  /**
   * An included layout is exposed as its own binding rather than as a plain view, so its inner
   * views are reached through that binding; headerInclude works the same way with
   * LevelDetailsBinding.
   */
  @NonNull
  public final ErrorStateBinding toolbarInclude;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LevelDetailsBinding headerInclude;

  @Bindable
  protected LevelLog level;

  @Bindable
  protected String title;

  protected LevelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout emptyView, ErrorStateBinding toolbarInclude, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, LevelDetailsBinding headerInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.toolbarInclude = toolbarInclude;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.headerInclude = headerInclude;
  }

  public abstract void setLevel(@Nullable LevelLog level);

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static LevelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the four-argument overload.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static LevelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Inflates the layout with this resource id, attaching to parent only when asked, and casts
    // the resulting binding.
    return (LevelListBinding)inflateInternal(inflater, 2131558811, parent, attachToParent, component);
  }
}
