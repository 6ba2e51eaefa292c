/*
 * Shows the onboarding streak items in a Compose view inside a fragment. A fixed list of six
 * items, each with a label, headline, description, animation and click handler, is passed to
 * StreakItems in a themed surface. The first five handlers have empty bodies, so only the sixth
 * item's action does something: it navigates up from this screen. Once the view exists, the
 * hosting activity gets its navigation icon set.
 */
package com.zalvoza.lorlera.ui.onboarding.streaks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalvoza.lorlera.R
import content.StreakCopy
import content.StreakItem
import content.StreakItems
import app.ui.dialog.setNavigationIcon
import app.ui.theme.CardComponents.themedSurface

/**
 * Displays the six streak items in onboarding.
 */
class OnboardingFragment : Fragment() {
    /**
     * Built at construction, so the method references point at this fragment instance, and list
     * order is the order passed to StreakItems.
     */
    private val streaks = listOf(
        StreakItem(
            actionLabel = R.string.confirm_streak,
            copy = StreakCopy(
                headline = R.string.streak_one_headline,
                description = R.string.streak_one_description,
                animation = R.raw.streak_one,
            ),
            onClick = ::onStreakOneSelected,
        ),
        StreakItem(
            actionLabel = R.string.confirm_streak,
            copy = StreakCopy(
                headline = R.string.streak_two_headline,
                description = R.string.streak_two_description,
                animation = R.raw.streak_two,
            ),
            onClick = ::onStreakTwoSelected,
        ),
        StreakItem(
            actionLabel = R.string.confirm_streak,
            copy = StreakCopy(
                headline = R.string.streak_three_headline,
                description = R.string.streak_three_description,
                animation = R.raw.streak_three,
            ),
            onClick = ::onStreakThreeSelected,
        ),
        StreakItem(
            actionLabel = R.string.confirm_streak,
            copy = StreakCopy(
                headline = R.string.streak_four_headline,
                description = R.string.streak_four_description,
                animation = R.raw.streak_four,
            ),
            onClick = ::onStreakFourSelected,
        ),
        StreakItem(
            actionLabel = R.string.confirm_streak,
            copy = StreakCopy(
                headline = R.string.streak_five_headline,
                description = R.string.streak_five_description,
                animation = R.raw.streak_five,
            ),
            onClick = ::onStreakFiveSelected,
        ),
        StreakItem(
            actionLabel = R.string.confirm_streak,
            copy = StreakCopy(
                headline = R.string.streak_six_headline,
                description = R.string.streak_six_description,
                animation = R.raw.streak_six,
            ),
            onClick = ::openNextStep,
        ),
    )

    /**
     * Empty, so confirming this item has no effect here; the same holds for items two to five
     * below.
     */
    private fun onStreakOneSelected() {
    }

    private fun onStreakTwoSelected() {
    }
    private fun onStreakThreeSelected() {
    }
    private fun onStreakFourSelected() {
    }
    private fun onStreakFiveSelected() {
    }

    /**
     * Bound only to the sixth item, so leaving this screen needs that item's action.
     */
    private fun openNextStep() {
        // Returns to the previous destination in the navigation graph; findNavController throws if
        // the fragment is not hosted by a NavHostFragment.
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Dispose the Composition when viewLifecycleOwner is destroyed
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // The content is built again if the view is recreated, and it uses the same streaks list
        // each time.
        setContent {
            // Wraps the items in the app's themed surface so they get its colors and background.
            themedSurface {
                StreakItems(
                    items = streaks,
                )
            }
        }
    }

    /**
     * Runs after the ComposeView is returned; activity is null-checked, so the icon is only set
     * while the fragment is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.apply {
            setNavigationIcon(this)
        }
    }
}
