/*
 * Runs the first setup step: it binds its layout to the setup event view model and logs a screen
 * view. When the view model emits its first event, it navigates to the Health Connect setup step.
 */
package com.zalvoza.lorlera.ui.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.navGraphViewModels
import app.action.EventViewModel
import app.analytics.AnalyticsTracker
import app.ui.binding.ItemActionBinding as FragmentAppSetupBinding
import app.ui.dialog.navigateToDirections
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.EventObserver
import org.koin.android.ext.android.inject

class AppSetupFragment : Fragment(R.layout.fragment_app_setup) {
    private val tracker: AnalyticsTracker by inject()
    /**
     * Scoped to the nav_setup graph, so fragments in that graph that request it this way share one
     * instance while the graph is on the back stack.
     */
    private val viewModel: EventViewModel by navGraphViewModels(R.id.nav_setup)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentAppSetupBinding.bind(view)
        tracker.logScreenView("app_setup_fragment", AppSetupFragment::class.simpleName!!)
        binding.setAction(viewModel)
        // Lets bound LiveData expressions follow the view's lifecycle instead of the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.firstEvents.observe(viewLifecycleOwner, EventObserver {
            navigateToNext(view, it)
        })
    }

    /**
     * The event's Unit payload is ignored; only its arrival matters.
     */
    private fun navigateToNext(view: View, unit: Unit) =
        view.findNavController().navigateToDirections(PhotoStepDirections.actionNowToHealthConnectSetup())
}
