/*
 * Extends NavController to leave the login flow by going to the graph's start destination and
 * popping up to it inclusively.
 */
package ui

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * After a login: to the graph's start destination, with everything up to it (the login screen
 * included) taken off the back stack.
 */
fun NavController.navigateAfterLogin() {
    val start = graph.startDestinationId
    navigate(start, null, NavOptions.Builder().setPopUpTo(start, true).build())
}
