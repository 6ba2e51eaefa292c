/*
 * Shows a confirmation step as a Compose button screen and connects it to a ConfirmViewModel built
 * over the repository that Koin provides. The user id from HomeViewModel's user state is passed
 * into that view model. The buttons either cancel it or pop back. Its confirmed event leaves the
 * screen and may continue the step flow. The view model must exist before the user and confirmed
 * observers are registered.
 */
package com.zalvoza.lorlera.ui.account.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.core.data.model.EventObserver
import com.zalvoza.core.data.model.user.User
import app.steps.ActionButtons
import confirm.ConfirmViewModel
import confirm.ConfirmViewModelFactory
import app.analytics.CoPilotRepository as AccountRepository
import app.ui.dialog.navigateToDirections
import app.ui.dialog.setNavigationIcon
import flow.StepFlow
import app.home2.HomeViewModel
import org.koin.android.ext.android.get
import app.ui.theme.CardComponents.themedSurface

class ConfirmStepsFragment : Fragment() {
    /**
     * Nullable, so every use is a safe call. It is assigned in onCreateView, and calls made before
     * that do nothing.
     */
    private var confirmViewModel: ConfirmViewModel? = null
    /**
     * Resolved from Koin on first access, which is the factory creation in onCreateView.
     */
    private val stepsState by lazy { get<AccountRepository>() }
    private val userSession by lazy { get<HomeViewModel>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val factory = ConfirmViewModelFactory(stepsState)
        // Created before either observer is registered, because onUserLoaded and observeConfirmed
        // both act on it.
        confirmViewModel = ViewModelProvider(this, factory)[ConfirmViewModel::class.java]
        // Each user the state emits replaces the view model's user id. Delivery stops when the
        // view lifecycle ends.
        userSession.getUserState().observe(viewLifecycleOwner) { user -> onUserLoaded(user) }
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, not when the
            // view is detached from the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                themedSurface {
                    ActionButtons(
                        title = 2132017229,
                        explain = 2132018524,
                        icon = 2131231756,
                        button = 2132018523,
                        isOptional = true,
                        onRequestAccess = { cancelConfirmation() },
                        onNext = { navigateBackFromSteps() },
                    )
                }
            }
            observeConfirmed()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        activity?.let { setNavigationIcon(it) }
    }

    fun observeConfirmed() {
        // Bound to the view lifecycle, so the subscription ends with the view. Nothing is observed
        // while confirmViewModel is null.
        confirmViewModel?.confirmedEvent()?.observe(
            viewLifecycleOwner,
            EventObserver { navigateAfterConfirm(it) },
        )
    }

    private fun onUserLoaded(user: User) {
        confirmViewModel?.setUserId(user.userId)
    }

    // Leaves this screen, then moves on only when the hosting activity allows it.
    private fun navigateAfterConfirm(pollStarted: Unit) {
        // Pops this screen first, so the optional follow-up action starts from the previous
        // destination.
        findNavController().navigateUp()
        val hostActivity = activity
        // With no host activity, the flow check is skipped and only the pop above takes effect.
        if (hostActivity != null && StepFlow.shouldOpenNext(hostActivity)) {
            findNavController().navigateToDirections(GlobalActions.afterConfirmAction())
        }
    }

    private fun cancelConfirmation() {
        confirmViewModel?.cancel()
    }

    private fun navigateBackFromSteps() {
        findNavController().popBackStack()
    }
}
