/*
 * Abstract holder for a swipe-refresh list layout with an included error-state binding, a
 * RecyclerView and a query string. Unlike the inflate helpers elsewhere here, its static methods
 * bind a view that is already inflated. SwipeListBindingImpl supplies setQuery.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBinding extends ViewDataBinding {
  public final ErrorStateBinding errorState;

  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView workoutLogsList;

  /**
   * Holds the last value given to setQuery, for the subclass's rebind.
   */
  protected String query;

  protected SwipeListBinding(Object paramObject, View paramView, int paramInt, ErrorStateBinding paramErrorStateBinding, SwipeRefreshLayout paramSwipeRefreshLayout, RecyclerView paramRecyclerView) {
    super(paramObject, paramView, paramInt);
    this.errorState = paramErrorStateBinding;
    this.refreshLayout = paramSwipeRefreshLayout;
    this.workoutLogsList = paramRecyclerView;
  }

  public static SwipeListBinding bind(View paramView) {
    DataBindingUtil.getDefaultComponent();
    return bind(paramView, null);
  }

  public static SwipeListBinding bind(View paramView, Object paramObject) {
    // Binds an existing view tree with paramObject as the component; the cast assumes the view's
    // layout maps to this binding.
    return (SwipeListBinding)ViewDataBinding.bind(paramObject, paramView, 2131558854);
  }

  public abstract void setQuery(String paramString);
}
