package navigation

import android.app.Activity
import androidx.navigation.NavController

/**
 * Holds the activity's navigation controller, as it stood when the navigation was last set up.
 */
class NavigationHelper(
    val navController: NavController?,
    val activity: Activity
)
