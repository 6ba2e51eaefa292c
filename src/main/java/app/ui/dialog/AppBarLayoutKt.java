package app.ui.dialog;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Extension to apply a transparent background to the AppBarLayout.
 */
public abstract class AppBarLayoutKt {

    public static final void setTransparentBackground(AppBarLayout appBarLayout) {
        // Context.getColor needs API 23 or later.
        appBarLayout.setBackgroundColor(appBarLayout.getContext().getColor(android.R.color.transparent));
    }
}
