/*
 * Reads the navigation state and never changes it; the layout of the activity must hold the nav
 * host R.id.nav_host_fragment.
 */
package flow

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.Navigation
import com.zalvoza.lorlera.R

/**
 * Where the daily steps flow goes on after a step has left its screen.
 */
object StepFlow {

    /**
     * True while the activity's current destination still lies inside the daily steps goal flow,
     * i.e. the step was opened from within that flow rather than from elsewhere (the settings).
     */
    fun shouldOpenNext(activity: FragmentActivity): Boolean {
        // With no current destination, as before a graph is set, the answer is false.
        val destination = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination
            ?: return false
        // hierarchy walks from the destination up through its parent graphs, so a step nested at
        // any depth inside the flow counts.
        return destination.hierarchy.any { it.id == R.id.daily_step_goal_flow }
    }
}
