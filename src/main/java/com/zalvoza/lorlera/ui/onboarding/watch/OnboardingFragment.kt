/*
 * Runs a four-page watch onboarding flow in a Compose pager hosted in a view-bound layout. The
 * pages come in a fixed order: screen position, wrist location, wrist side, then completion. The
 * two toggle pages write their choices into a fragment-scoped WatchOnboardingViewModel. When the
 * pager calls the completion page's onSelected callback, the fragment reads that state and passes
 * it to the injected HomeViewModel as WatchSettings. It then leaves a flag for the previous back
 * stack entry and pops itself.
 */
package com.zalvoza.lorlera.ui.onboarding.watch

import watchonboarding.OnboardingFragmentArgs
import watchonboarding.WatchOnboardingViewModel
import watchonboarding.WatchOnboardingViewModelFactory
import app.ui.content.PagerScreen
import app.ui.content.PagerPage
import content.ImageContent
import app.ui.content.ToggleContent
import app.ui.dialog.setNavigationIcon
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.user.WatchSettings
import com.zalvoza.core.data.model.user.WristLocationType
import com.zalvoza.core.data.model.user.WristSideType
import app.ui.binding.ComposeHostBinding
import app.home2.HomeViewModel
import org.koin.android.ext.android.inject

class OnboardingFragment : Fragment(R.layout.fragment_onboarding) {

    /**
     * Injected through Koin, it supplies the signed-in user and receives the final watch settings.
     */
    private val watchViewModel: HomeViewModel by inject()

    /**
     * Holds navigation arguments; only showContinue is read, to choose the completion page title.
     */
    private val fragmentViewModel by navArgs<OnboardingFragmentArgs>()

    private var _binding: ComposeHostBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Set in onViewCreated; every use goes through a safe call, so callbacks that fire before then
     * do nothing.
     */
    private var onboardingViewModel: WatchOnboardingViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = ComposeHostBinding.bind(view)
        activity?.setNavigationIcon()

        // Scoped to this fragment, so the same instance is returned while the fragment lives.
        onboardingViewModel = ViewModelProvider(this, WatchOnboardingViewModelFactory())
            .get(WatchOnboardingViewModel::class.java)
        // Tied to viewLifecycleOwner so the observer goes away with the view; a null user or
        // userId is skipped, and each new emission sends the id again.
        watchViewModel.userState.observe(viewLifecycleOwner) { user ->
            user?.userId?.let { onboardingViewModel?.setUserId(it) }
        }
        // Called last because the page callbacks read the view model assigned above.
        setupContent()
    }

    private fun setupContent() {
        binding.composeView.setContent {
            // None of the builders return null, so the pager always gets the same four pages in
            // this order.
            val contentSlots = listOfNotNull(
                position(),
                wristLocation(),
                wristSides(),
                completeSetup()
            )

            PagerScreen(
                contentSlots
            )
        }
    }

    /**
     * Option index 0 means left and 1 means right, matching the mapping in syncWristLocation.
     */
    private fun wristLocation() = PagerPage(
        title = R.string.wrist_location,
        content = ToggleContent(
            title = R.string.wrist_location_title,
            description = R.string.wrist_location_description,
            imageRes = R.drawable.image_position,
            optionOne = R.string.left,
            optionTwo = R.string.right,
            onChange = {
                onboardingViewModel?.selectWristLocation(index = it)
            }
        ),
        onSelected = ::syncWristLocation
    )

    /**
     * Re-sends the stored choice when the page is selected, e.g. a stored RIGHT calls
     * selectWristLocation(1); with no view model, no state or no choice yet, it does nothing.
     */
    private fun syncWristLocation() {
        val viewModel = onboardingViewModel ?: return
        val pageState = viewModel.watchState?.value ?: return
        when (val wristLocationType = pageState.wristLocation) {
            null -> Unit
            WristLocationType.LEFT -> onboardingViewModel?.selectWristLocation(index = 0)
            WristLocationType.RIGHT -> onboardingViewModel?.selectWristLocation(index = 1)
        }
    }

    private fun wristSides() = PagerPage(
        title = R.string.wrist_side,
        content = ToggleContent(
            title = R.string.wrist_side_title,
            description = R.string.wrist_side_description,
            imageRes = R.drawable.image_band_position_dial,
            optionOne = R.string.top,
            optionTwo = R.string.bottom,
            onChange = {
                onboardingViewModel?.selectWristSide(index = it)
            }
        ),
        onSelected = ::syncWristSide
    )

    /**
     * Same as syncWristSide's counterpart: TOP maps to 0 and BOTTOM to 1; a null side is left
     * alone.
     */
    private fun syncWristSide() {
        val viewModel = onboardingViewModel ?: return
        val pageState = viewModel.watchState?.value ?: return
        when (val wristSideType = pageState.wristSide) {
            null -> Unit
            WristSideType.TOP -> onboardingViewModel?.selectWristSide(index = 0)
            WristSideType.BOTTOM -> onboardingViewModel?.selectWristSide(index = 1)
        }
    }

    private fun position() = PagerPage(
        title = R.string.position_screen,
        content = ImageContent(
            title = R.string.position_screen_title,
            description = R.string.position_screen_description,
            image = R.drawable.image_final_position
        ),
        onSelected = ::noOp
    )

    private fun completeSetup() = PagerPage(
        title = if (fragmentViewModel.showContinue) {
            R.string.generic_continue
        } else {
            R.string.onboarding_complete
        },
        content = ImageContent(
            title = R.string.onboarding_complete_title,
            description = R.string.onboarding_complete_description,
            image = R.drawable.image_bt_pair
        ),
        onSelected = ::saveWatchSettingsAndFinish
    )

    private fun saveWatchSettingsAndFinish() {
        // If watchState is null no settings are sent, but the flag is still set and the screen
        // still closes; a null value sends both fields as null.
        onboardingViewModel?.watchState?.let { state ->
            watchViewModel.updateWatchSettings(
                watchSettings = WatchSettings(
                    wristLocation = state.value?.wristLocation,
                    wristSide = state.value?.wristSide
                )
            )
        }
        // Hands the result back to the screen below before leaving
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            key = "onboarding_complete",
            value = true
        )
        // Popped only after the flag is set, so the previous entry can read it once it resumes.
        findNavController().popBackStack()
    }

    /**
     * Used by the position page, whose selection needs no action.
     */
    private fun noOp() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding after the view is gone so it is not held past the view's lifetime.
        _binding = null
    }
}
