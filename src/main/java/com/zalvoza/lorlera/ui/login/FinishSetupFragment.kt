package com.zalvoza.lorlera.ui.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.action.EventViewModel
import app.analytics.AnalyticsTracker
import app.home2.HomeViewModel
import app.ui.binding.ActionCardBinding as CardFinishSetupBinding
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.EventObserver
import org.koin.android.ext.android.inject

class FinishSetupFragment : Fragment(R.layout.fragment_finish_setup) {
    private val tracker: AnalyticsTracker by inject()
    private val setupState: HomeViewModel by inject()
    /**
     * Same nav_setup-scoped instance the other setup steps use, so a firstEvents event is seen by
     * whichever step is observing.
     */
    private val viewModel: EventViewModel by navGraphViewModels(R.id.nav_setup)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = CardFinishSetupBinding.bind(view)
        tracker.logScreenView("finish_setup_fragment", FinishSetupFragment::class.simpleName!!)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // EventObserver consumes the event, so completeSetup runs once per fired event, not again
        // on re-observation.
        viewModel.firstEvents.observe(viewLifecycleOwner, EventObserver {
            completeSetup(it)
        })
    }

    private fun completeSetup(unit: Unit) {
        // Reload runs before leaving so the home screen reflects the finished setup when it is
        // shown again. Every setup step is left, back to where the client started the setup.
        setupState.reload()
        findNavController().popBackStack(R.id.login_graph, true)
    }
}
