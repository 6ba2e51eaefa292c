/*
 * Gathers the main screen's views as final fields: the drawer and navigation, the toolbar, the
 * refresh layout, the fragment host and the overlays. The error area is kept as an included
 * ErrorStateBinding, and there is one bindable error string. Writes go through the abstract
 * setErrorText, while getErrorText just reads the stored field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

public abstract class MainDrawerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView drawerNavView;

  @NonNull
  public final ErrorStateBinding errorLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  @NonNull
  public final View scrim;

  @NonNull
  public final View overlay;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final ImageView statusImage;

  /**
   * Set through setErrorText so that the change is announced and the views are rebound.
   */
  @Bindable
  protected String errorText;

  /**
   * Several arguments are stored under different names: bottomNav in bottomNavigationView,
   * navigationView in drawerNavView, contentInclude in errorLayout, swipeRefresh in
   * swipeRefreshLayout and fragmentContainer in navHostFragmentContainer.
   */
  protected MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, BottomNavigationView bottomNav, DrawerLayout drawerLayout,
      NavigationView navigationView, ErrorStateBinding contentInclude, FrameLayout contentFrame,
      SwipeRefreshLayout swipeRefresh, FragmentContainerView fragmentContainer, View scrim,
      View overlay, MaterialToolbar toolbar, ImageView splashImage, ImageView statusImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomNavigationView = bottomNav;
    this.drawerLayout = drawerLayout;
    this.drawerNavView = navigationView;
    this.errorLayout = contentInclude;
    this.contentFrame = contentFrame;
    this.swipeRefreshLayout = swipeRefresh;
    this.navHostFragmentContainer = fragmentContainer;
    this.scrim = scrim;
    this.overlay = overlay;
    this.toolbar = toolbar;
    this.splashImage = splashImage;
    this.statusImage = statusImage;
  }

  public abstract void setErrorText(@Nullable String errorText);

  @Nullable
  public String getErrorText() {
    // Returns the last stored value, which is null until one is set; reading it triggers no
    // binding pass.
    return errorText;
  }
}
