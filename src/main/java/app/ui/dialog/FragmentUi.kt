/*
 * Wires activity-level UI around fragments: menus that run a callback for one item, the visibility
 * of one view by id, a toolbar navigation icon, and hiding or showing the system bars. Menu
 * providers are registered on the activity but bound to the fragment's view lifecycle, so they
 * come and go with that view. The bar helpers use a WindowInsetsController on API 30 and later,
 * and window flags with system UI visibility bits below that. showSystemBars undoes either hide
 * call, and the @JvmName overloads forward to the extensions for callers that pass the activity.
 */
package app.ui.dialog

import android.app.Activity
import android.os.Build
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import androidx.core.view.MenuProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.appbar.MaterialToolbar

// The Kotlin source of FragmentUiKt.java (a decompiled copy that Kotlin callers cannot call as
// extensions); the members and comments follow that file. Callers that pass the activity as an
// argument (often a nullable one) use the @JvmName overloads.

/**
 * Registers a menu whose add item runs onAddToggle; the provider is tied to
 * viewLifecycleOwner, so it is removed when that owner is destroyed and shown only while the
 * owner is at least RESUMED.
 */
fun FragmentActivity.setupAddToggleMenu(viewLifecycleOwner: LifecycleOwner, onAddToggle: () -> Unit) {
    // Each call adds a new anonymous provider holding only its callback, so calling twice
    // registers two providers.
    addMenuProvider(object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            // Clearing first keeps items from other providers or earlier inflations from
            // piling up beside this menu.
            menu.clear()
            // The menu resource is inflated afresh on each onCreateMenu, which runs again whenever
            // the menu is invalidated.
            menuInflater.inflate(2131689473, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            if (menuItem.itemId == 2131362047) {
                onAddToggle()
                // Returning true consumes the click; any other item returns false so other
                // providers can handle it.
                return true
            }
            return false
        }
    }, viewLifecycleOwner, Lifecycle.State.RESUMED)
}

/**
 * Same pattern as setupAddToggleMenu, but the single handled item runs onDoneMenu.
 */
fun FragmentActivity.setupDoneMenu(viewLifecycleOwner: LifecycleOwner, onDoneClicked: () -> Unit) {
    addMenuProvider(object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            // Because clear removes what earlier providers added, with both menus registered only
            // the one whose onCreateMenu runs last remains.
            menu.clear()
            menuInflater.inflate(2131689476, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            if (menuItem.itemId == 2131362387) {
                onDoneClicked()
                return true
            }
            return false
        }
    }, viewLifecycleOwner, Lifecycle.State.RESUMED)
}

@JvmName("setupDoneMenuFor")
fun setupDoneMenu(activity: FragmentActivity, viewLifecycleOwner: LifecycleOwner, onDoneClicked: () -> Unit) =
    activity.setupDoneMenu(viewLifecycleOwner, onDoneClicked)

/**
 * Hides the view with this id instead of applying insets to it; removeViewInsets makes the
 * same view visible again, so the two must stay paired on one id.
 */
fun FragmentActivity.applyViewInsets() {
    // findViewById may return null when the id is absent from the layout; this throws at
    // once instead of failing later inside setGone.
    findViewById<View>(2131363165)!!.setGone()
}

@JvmName("applyViewInsetsFor")
fun applyViewInsets(activity: FragmentActivity) = activity.applyViewInsets()

/**
 * Throws on a layout without this id, as applyViewInsets does.
 */
fun FragmentActivity.removeViewInsets() {
    findViewById<View>(2131363165)!!.setVisible()
}

@JvmName("removeViewInsetsFor")
fun removeViewInsets(activity: FragmentActivity) = activity.removeViewInsets()

fun Activity.hideSystemBars() {
    // API 30 added WindowInsetsController; older releases fall back to window flags and the
    // deprecated system UI visibility bits.
    if (Build.VERSION.SDK_INT >= 30) {
        // getWindowInsetsController returns null until the decor view is attached to a window,
        // so calling this too early throws here.
        // The behavior is set before hiding so the bars follow it from the moment they are
        // hidden.
        window.decorView.windowInsetsController!!.systemBarsBehavior = 2
        // The mask ORs the status, navigation and system bar types, so every system bar is hidden
        // in one call.
        window.decorView.windowInsetsController!!.hide(
            WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars() or WindowInsets.Type.systemBars()
        )
    } else {
        // Older path: sets a window flag and system UI visibility bits; showSystemBars clears
        // the same flag and sets different bits.
        window.addFlags(1024)
        // The suppression is needed because systemUiVisibility is deprecated; the value is written
        // whole, replacing any bits set before.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = 7942
    }
}

/**
 * Unlike hideSystemBars, only the navigation bar is hidden on API 30+, and the status bar
 * color is set afterwards on every API level.
 */
fun Activity.hideNavigationBar() {
    if (Build.VERSION.SDK_INT >= 30) {
        window.decorView.windowInsetsController!!.systemBarsBehavior = 2
        window.decorView.windowInsetsController!!.hide(WindowInsets.Type.navigationBars())
        // Mask 24 with value 0 clears those appearance bits; showSystemBars later sets the
        // same 24 bits again.
        window.decorView.windowInsetsController!!.setSystemBarsAppearance(0, 24)
    } else {
        // Below API 30 this branch matches hideSystemBars, so the status bar is hidden there too,
        // not only the navigation bar.
        window.addFlags(1024)
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = 7942
    }
    // The color is resolved with the activity's theme, so a themed color resource follows the
    // current theme.
    window.statusBarColor = resources.getColor(2131099773, theme)
}

@JvmName("hideNavigationBarFor")
fun hideNavigationBar(activity: Activity?) {
    // A null activity does nothing.
    activity?.hideNavigationBar()
}

/**
 * Does nothing when no toolbar with this id exists, so screens without one are left as they
 * are.
 */
fun FragmentActivity.setNavigationIcon() {
    findViewById<MaterialToolbar?>(2131363299)?.setNavigationIcon(2131231434)
}

@JvmName("setNavigationIconFor")
fun setNavigationIcon(activity: FragmentActivity) = activity.setNavigationIcon()

/**
 * Reverses hideSystemBars and hideNavigationBar: the bars are shown, appearance bits 24 are
 * set, and the status bar color is reset.
 */
fun Activity.showSystemBars() {
    // Shows the same bar types that hideSystemBars hides, so one call brings back whatever either
    // hide method removed.
    if (Build.VERSION.SDK_INT >= 30) {
        window.decorView.windowInsetsController!!.show(
            WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars() or WindowInsets.Type.systemBars()
        )
        window.decorView.windowInsetsController!!.systemBarsAppearance
        window.decorView.windowInsetsController!!.setSystemBarsAppearance(24, 24)
    } else {
        // Writes a different visibility value from the hide methods, replacing theirs whole rather
        // than clearing single bits.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = 8448
        // Clears the window flag that the hide methods add on older releases.
        window.clearFlags(1024)
    }
    // This color resource differs from the one hideNavigationBar sets, so each switch between the
    // two calls changes the status bar color.
    window.statusBarColor = resources.getColor(2131099806, theme)
}

