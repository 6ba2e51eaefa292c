/*
 * Helpers that extend a NavController and navigate only when the target differs from the current
 * destination, so reaching the screen already shown does nothing. The $default variants stand in
 * for Kotlin default arguments, nulling optional parameters by bitmask. navigateToHomeOrLogin
 * picks the home or login action from the application's login state.
 */
package app.ui.dialog;

import android.os.Bundle;

import com.zalvoza.lorlera.GlobalActions;
import com.zalvoza.lorlera.app.CoPilotApplication;

import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.NavAction;

public abstract class NavigationUtils {
    public static final void navigateIfNotCurrent(androidx.navigation.NavController $this$navigateIfNotCurrent, int navDestId, Bundle args, NavOptions navOptions, Navigator.Extras navigatorExtras) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$navigateIfNotCurrent, "<this>");
        androidx.navigation.NavDestination currentDestination = $this$navigateIfNotCurrent.getCurrentDestination();
        // With no current destination navigation always happens; otherwise only a different id
        // navigates.
        if (currentDestination == null || currentDestination.getId() != navDestId) {
            $this$navigateIfNotCurrent.navigate(navDestId, args, navOptions, navigatorExtras);
        }

    }

    public static final void navigateToDirections(androidx.navigation.NavController $this$navigateToDirections, androidx.navigation.NavDirections directions, NavOptions navOptions, Navigator.Extras navigatorExtras) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$navigateToDirections, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(directions, "directions");
        androidx.navigation.NavDestination currentDestination = $this$navigateToDirections.getCurrentDestination();
        NavAction next = null;
        if (currentDestination != null) {
            // The current destination's own actions take precedence over graph-level ones with the
            // same id.
            next = currentDestination.getAction(directions.getActionId());
        }
        // Fall back to the graph when the current destination has no such action
        if (next == null) {
            next = $this$navigateToDirections.getGraph().getAction(directions.getActionId());
        }

        // An action id found in neither place leads to no navigation and no error.
        if (next != null) {
            NavAction destination = next;
            androidx.navigation.NavDestination current = $this$navigateToDirections.getCurrentDestination();
            // Compares against the action's target destination, not the action id, so an action
            // leading back to the current screen is skipped.
            if (current == null || current.getId() != destination.getDestinationId()) {
                // Navigation still goes through the action id with the directions' own arguments.
                $this$navigateToDirections.navigate(directions.getActionId(), directions.getArguments(), navOptions, navigatorExtras);
            }
        }
    }

    /**
     * Each set bit replaces one argument with null: bit 2 args, bit 4 navOptions, bit 8
     * navigatorExtras. E.g. mask 12 keeps args and drops the rest.
     */
    public static void navigateIfNotCurrent$default(androidx.navigation.NavController navController, int navDestId, Bundle args, NavOptions navOptions, Navigator.Extras navigatorExtras, int mask, Object marker) {
        navigateIfNotCurrent(navController, navDestId, (Bundle)((mask & 2) != 0 ? null : args), (NavOptions)((mask & 4) != 0 ? null : navOptions), (Navigator.Extras)((mask & 8) != 0 ? null : navigatorExtras));
    }

    /**
     * Bits shift down because this method has one fewer optional parameter: bit 2 is navOptions
     * and bit 4 navigatorExtras.
     */
    public static void navigateToDirections$default(androidx.navigation.NavController navController, androidx.navigation.NavDirections directions, NavOptions navOptions, Navigator.Extras navigatorExtras, int mask, Object marker) {
        navigateToDirections(navController, directions, (NavOptions)((mask & 2) != 0 ? null : navOptions), (Navigator.Extras)((mask & 4) != 0 ? null : navigatorExtras));
    }

    public static final void navigateToHomeOrLogin(androidx.navigation.NavController $this$navigateToHomeOrLogin) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$navigateToHomeOrLogin, "<this>");
        // Login state is read on each call; mask 6 sets both optional bits, so options and extras
        // go through as null.
        if (CoPilotApplication.Companion.isLoggedIn()) {
            navigateToDirections$default($this$navigateToHomeOrLogin, GlobalActions.companion.actionToHome(), (NavOptions)null, (Navigator.Extras)null, 6, (Object)null);
        } else {
            navigateToDirections$default($this$navigateToHomeOrLogin, GlobalActions.companion.actionToLogin(), (NavOptions)null, (Navigator.Extras)null, 6, (Object)null);
        }

    }
}
