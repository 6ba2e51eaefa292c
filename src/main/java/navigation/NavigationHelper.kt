package navigation

import android.app.Activity
import androidx.navigation.NavController

/**
 * Keeps the activity's NavController together with the activity that hosts it; MainActivity makes
 * one once its navigation is set up and calls no members of it.
 */
class NavigationHelper(
    val navController: NavController?,
    val activity: Activity,
)
