/*
 * Shows a streak celebration card in Compose and decides where to go next. It reads its navigation
 * arguments and observes the user state from the injected HomeViewModel for the life of the view.
 * When the view is created, it logs a screen view. It may jump to the celebration action if the
 * streak-freeze count rose, and it opens the tutorial once if streak onboarding is due. The card's
 * callback opens the workout summary, or navigates up when there is no workout log id.
 */
package com.zalvoza.lorlera.ui.celebrations

import app.achievements.ui.renderCelebrationCard
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import celebration.CelebrationViewModel
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.user.User
import app.home2.HomeViewModel
import org.koin.android.ext.android.inject
import app.core.AppPrefs
import app.ui.theme.CardComponents.themedSurface
import app.ui.dialog.navigateToDirections
import app.ui.dialog.setNavigationIcon

class StreakCelebrationFragment : Fragment() {

    private val analytics by inject<AnalyticsTracker>()
    private val userViewModel by inject<HomeViewModel>()
    val celebrationViewModel by navArgs<StreakCelebrationFragmentArgs>()

    /**
     * This stays true for the life of this fragment instance, so rebuilding the view after a
     * return from the back stack does not fire the celebration action again.
     */
    private var hasNavigated = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The controller is resolved once while the view is built and then captured by the
            // card's callback.
            val navController = findNavController()
            setContent {
                themedSurface {
                    renderCelebrationCard(
                        celebrationViewModel.celebration,
                        2132017725,
                    ) {
                        navigateFromCelebration(navController)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logScreenView("streak_celebration_fragment", this::class.simpleName!!)
        activity?.setNavigationIcon()

        val streak = celebrationViewModel.celebration?.celebrationStreak
        // Elvis binds tighter than the comparison, so a missing streak counts as 0 on both sides.
        // For example, 1 freeze before and 2 after navigates, while a null streak gives 0 < 0 and
        // stays.
        if (streak?.streakFreezeNumBefore ?: 0 < streak?.streakFreezeNumAfter ?: 0) {
            if (!hasNavigated) {
                hasNavigated = true
                findNavController().navigateToDirections(CelebrationDestinations.celebrationAction())
            }
        }

        // This runs on every userState emission while the view lives.
        userViewModel.userState.observe(viewLifecycleOwner) { user ->
            showOnboardingIfNeeded(user)
        }
    }

    /**
     * All three checks must hold. A null lifetimeStats fails the last one because null is not
     * equal to true.
     */
    private fun showOnboardingIfNeeded(user: User) {
        if (AppPrefs.isStreaksEnabled(requireContext())
            && AppPrefs.getShouldShowStreakV2Onboarding(requireContext())
            && user.lifetimeStats?.showStreaksOnboarding() == true
        ) {
            // The flag is cleared before navigating, so later user emissions do not open the
            // tutorial again.
            AppPrefs.setStreakV2Onboarding(requireContext(), false)
            findNavController().navigateToDirections(GlobalActions.toTutorial())
        }
    }

    private fun navigateFromCelebration(navController: NavController) {
        val celebrationId = celebrationViewModel.workoutLogId
        // Without a workout log there is no summary to show, so just go back.
        if (celebrationId != null) {
            val action = GlobalActions.toWorkoutSummary(
                celebrationId,
                celebrationViewModel.achievementCelebrationData
            )
            // Inclusive popUpTo removes chatsFragment and every entry above it before the summary
            // is pushed.
            navController.navigateToDirections(
                action,
                NavOptions.Builder()
                    .setPopUpTo(R.id.chatsFragment, true)
                    .build()
            )
        } else {
            navController.navigateUp()
        }
    }
}
