/*
 * Guards NavController navigation so that the screen already shown is not pushed again and going
 * up never pops past the first entry. navigateIfNotCurrent compares destination ids.
 * navigateToDirections first resolves the action from the current destination or the graph, then
 * compares its target. The plain navigate and navigateBack functions and navigateToHomeOrLogin all
 * go through these. @file:JvmName sets the Java class name for these top-level functions.
 */
@file:JvmName("NavigationUtils")

package app.ui.dialog

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.app.CoPilotApplication

// The Kotlin source of NavigationUtils.java (a decompiled copy that Kotlin callers cannot call as
// extensions); the members and comments follow that file.

fun NavController.navigateIfNotCurrent(
    navDestId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null,
) {
    // Read once, so that the null check and the id comparison both use the same destination.
    val currentDestination = currentDestination
    // Navigates only when there is no current destination or its compared value differs from
    // navDestId, so the same destination is not stacked twice.
    if (currentDestination == null || currentDestination.id != navDestId) {
        // Example: on destination 5, a navDestId of 5 is skipped and 7 navigates. args, options
        // and extras pass through unchanged.
        navigate(navDestId, args, navOptions, navigatorExtras)
    }
}

fun NavController.navigateToDirections(
    directions: NavDirections,
    navOptions: NavOptions? = null,
    extras: Navigator.Extras? = null,
) {
    // Fall back to the graph when the current destination has no such action
    val next = currentDestination?.getAction(directions.actionId) ?: graph.getAction(directions.actionId)
    // When neither the current destination nor the fallback resolves the action, nothing
    // happens.
    if (next != null) {
        val current = currentDestination
        // Skipped when the resolved target already matches the current destination.
        if (current == null || current.id != next.destinationId) {
            // Navigates by action id, not next.destinationId, so the action's own NavOptions still
            // apply when navOptions is null, and the directions' arguments are passed along.
            navigate(directions.actionId, directions.arguments, navOptions, extras)
        }
    }
}

/** navigateToDirections for callers that pass the controller as the first argument. */
fun navigate(navController: NavController, directions: NavDirections) = navController.navigateToDirections(directions)

/** navigateIfNotCurrent for callers that pass the controller as the first argument. */
fun navigate(navController: NavController, navDestId: Int) = navController.navigateIfNotCurrent(navDestId)

/** Goes up one screen; does nothing when there is no screen to go back to. */
fun NavController.navigateUpSafe(): Boolean = previousBackStackEntry != null && navigateUp()

/**
 * Returns false when there is no previous back stack entry, and otherwise whatever navigateUp
 * returns.
 */
fun navigateBack(navController: NavController) = navController.navigateUpSafe()

fun NavController.navigateToHomeOrLogin() {
    // Login state is read at call time; both options stay null in either branch.
    if (CoPilotApplication.loggedIn) {
        navigateToDirections(GlobalActions.toHome())
    } else {
        navigateToDirections(GlobalActions.login())
    }
}
