package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/**
 * Binding for the main drawer screen, with an included error-state binding and a bindable title.
 */
public abstract class MainDrawerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  /**
   * This is a nested binding for an included layout, not a view; reach its views through its own
   * fields.
   */
  @NonNull
  public final ErrorStateBinding contentInclude;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final View scrim;

  @NonNull
  public final View overlay;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Set through setTitle so that the change is announced and the views are rebound.
   */
  @Bindable
  protected String title;

  /**
   * Field order must match the order the concrete class passes its casts in.
   */
  protected MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, BottomNavigationView bottomNav, DrawerLayout drawerLayout,
      NavigationView navigationView, ErrorStateBinding contentInclude, FrameLayout contentFrame,
      SwipeRefreshLayout swipeRefresh, FragmentContainerView fragmentContainer, View scrim,
      View overlay, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomNav = bottomNav;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.contentInclude = contentInclude;
    this.contentFrame = contentFrame;
    this.swipeRefresh = swipeRefresh;
    this.fragmentContainer = fragmentContainer;
    this.scrim = scrim;
    this.overlay = overlay;
    this.toolbar = toolbar;
  }

  /**
   * A null title is allowed.
   */
  public abstract void setTitle(@Nullable String title);
}
