/*
 * Shows a celebration card, passed as a navigation argument, inside a Compose view, and navigates
 * up when the card's callback fires. onCreateView builds the Compose content, and onViewCreated
 * then sets the navigation icon and logs the screen view.
 */
package com.zalvoza.lorlera.ui.today

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.achievements.ui.renderCelebrationCard
import app.analytics.AnalyticsTracker
import app.habits.AlertFragmentArgs
import app.ui.dialog.setNavigationIcon
import app.ui.theme.CardComponents
import com.zalvoza.lorlera.R
import org.koin.android.ext.android.inject

class AlertFragment : Fragment() {
val navArgs by navArgs<AlertFragmentArgs>()

private val analytics by inject<AnalyticsTracker>()

override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
val view = ComposeView(requireContext()).apply {
// The composition is disposed when the fragment's view tree lifecycle is destroyed, not merely
// when the view detaches, so it follows the fragment's view.
setViewCompositionStrategy(
ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
)
}
// The controller is looked up once here and captured by the card's close callback.
val navController = findNavController()
view.setContent {
CardComponents.themedSurface {
renderCelebrationCard(navArgs.celebration, R.string.navigation_alert) {
navigateUp(navController)
}
}
}
return view
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
super.onViewCreated(view, savedInstanceState)

activity?.setNavigationIcon()

analytics.logScreenView("streak_alerts_fragment", AlertFragment::class.simpleName!!)
}

private fun navigateUp(navController: NavController) {
navController.navigateUp()
}
}
