/*
 * Shows the user's current and best streak in a Compose screen hosted by this fragment. The
 * content observes userState from HomeViewModel and chooses between StreakStats and the panel
 * drawn by CardsScreen, giving both the same two lifetime values. A shared-axis enter transition
 * is set in onCreate, and a screen view is logged once the view is created.
 */
package com.zalvoza.lorlera.ui.account

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.google.android.material.transition.MaterialSharedAxis
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.user.User
import app.ui.dialog.setNavigationIcon
import app.home2.HomeViewModel
import org.koin.android.ext.android.inject
import app.streak.CardsScreen
import app.streak.StreakStats
import app.ui.theme.CardComponents

class StreaksFragment : Fragment() {
    private val analytics: AnalyticsTracker by inject()
    /**
     * Its userState LiveData is the only data this screen reads.
     */
    private val streaksViewModel: HomeViewModel by inject()

    /**
     * Reading the value inside composition makes each call recompose when the observed state
     * changes.
     */
    private fun unwrapUser(userState: State<User?>): User? = userState.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forward Z-axis transition, with its length taken from an integer resource in
        // milliseconds.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = resources.getInteger(R.integer.default_animation_duration).toLong()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // The composition is released when the fragment's view is destroyed rather than when the
        // fragment is, so a rebuilt view starts fresh.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        setContent {
            CardComponents.themedSurface {
                // Begins with the LiveData's current value and recomposes on each later emission.
                val userState = streaksViewModel.userState.observeAsState()
                val user = unwrapUser(userState)
                // Users in the steps experiment with a steps goal get the step streak stats
                if (user != null && user.isInStepsTreatment &&
                    unwrapUser(userState)?.dailyMetricGoals?.steps?.value != null
                ) {
                    StreakStats(
                        unwrapUser(userState)?.lifetimeStats?.streak,
                        unwrapUser(userState)?.lifetimeStats?.streakMax
                    )
                } else {
                    // Both values may be null here, for instance before any user has arrived.
                    CardsScreen.drawResultsPanel(
                        number = unwrapUser(userState)?.lifetimeStats?.streak,
                        maxNumber = unwrapUser(userState)?.lifetimeStats?.streakMax
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.logScreenView(
            "streaks_fragment", StreaksFragment::class.simpleName!!
        )

        // requireActivity throws if the fragment is not attached at this point.
        setNavigationIcon(requireActivity())
    }
}
