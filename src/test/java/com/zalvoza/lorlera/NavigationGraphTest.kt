/*
 * Inflates the app's navigation graph into a bare NavController and checks start destinations,
 * action targets, arguments and the nested graphs that screens rely on. Fragment and dialog
 * destinations are recorded rather than shown. ScreenNavigator is registered under both navigator
 * names, so inflation stores each destination's android name, and the screen property reads it
 * back from the current destination. setUp must add both navigators before any test calls start,
 * because inflation looks up a navigator by each destination's XML tag.
 */
package com.zalvoza.lorlera

import android.content.Context
import android.util.AttributeSet
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import com.zalvoza.lorlera.ui.chat.media.ChatMediaFragmentDirections
import com.zalvoza.lorlera.ui.home.HomeFragmentDirections
import com.zalvoza.lorlera.ui.onboarding.steps.StepsDestinationActions
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Stands for the fragment and dialog navigators: keeps each destination's class name, shows nothing. */
open class ScreenNavigator : Navigator<ScreenNavigator.Screen>() {
    /**
     * Holds the class named by the destination's android name attribute; className stays null when
     * the tag has none.
     */
    class Screen(navigator: Navigator<out NavDestination>) : NavDestination(navigator) {
        var className: String? = null
        override fun onInflate(context: Context, attrs: AttributeSet) {
            super.onInflate(context, attrs)
            className = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name")
        }
    }
    /**
     * Every destination declared under this navigator's name becomes a Screen. Navigation uses
     * Navigator's default behaviour, which only makes the destination current.
     */
    override fun createDestination() = Screen(this)
}

/**
 * The name must match the graph's fragment tag, or inflation fails because no navigator is
 * registered for that tag.
 */
@Navigator.Name("fragment")
class FragmentScreens : ScreenNavigator()

@Navigator.Name("dialog")
class DialogScreens : ScreenNavigator()

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavigationGraphTest {
    private lateinit var navController: NavController

    @Before
    fun setUp() {
        // Built straight from the application context, with no activity or NavHost; only the graph
        // and activity navigators come preset.
        navController = NavController(ApplicationProvider.getApplicationContext())
        navController.navigatorProvider.addNavigator(FragmentScreens())
        navController.navigatorProvider.addNavigator(DialogScreens())
    }

    /** As MainActivity does it: the graph by its literal id, then the free or premium start. */
    private fun start(startDestination: Int) {
        val graph = navController.navInflater.inflate(2131820554)
        // The start destination is set before setGraph, so the graph opens on the given id instead
        // of the one in the XML. Calling start again replaces the whole back stack.
        graph.setStartDestination(startDestination)
        navController.setGraph(graph, null)
    }

    /**
     * Reads the class name recorded at inflation for whichever destination is now on top.
     */
    private val screen get() = (navController.currentDestination as ScreenNavigator.Screen).className

    @Test
    fun freeAndPremiumStartOnTheirHomeScreens() {
        start(2131362650)
        assertEquals("com.zalvoza.lorlera.ui.home.HomeFragment", screen)
        start(2131363293)
        assertEquals("com.zalvoza.lorlera.ui.today.TodayFragment", screen)
    }

    @Test
    fun homeOpensTheWorkoutPreviewWithItsArguments() {
        start(2131362650)
        navController.navigate(HomeFragmentDirections.actionToWorkoutPreview("w1", "h1"))
        // The getBackStackEntry call further down has no assertion around it, because it throws
        // IllegalArgumentException when that graph is not on the back stack, which fails the test.
        assertEquals("com.zalvoza.lorlera.ui.workout.preview.WorkoutPreviewFragment", screen)
        // The entry's arguments combine the action's values with the graph's defaults. The preview
        // flag is not passed, so reading it with true as the fallback yields false only if the
        // graph filled in its default.
        val arguments = navController.currentBackStackEntry!!.arguments!!
        assertEquals("w1", arguments.getString("workoutId"))
        assertEquals("h1", arguments.getString("habitTaskId"))
        // The graph gives the preview flag its default.
        assertEquals(false, arguments.getBoolean("preview", true))
        // The preview's view model is scoped to this graph (WorkoutPreviewFragment's navGraphViewModels).
        navController.getBackStackEntry(2131363389)
    }

    @Test
    fun chatMediaOpensAnImage() {
        start(2131362650)
        // The media screen must be current first, because the action id is resolved against the
        // current destination and its parent graphs.
        navController.navigate(R.id.chatMediaFragment, bundleOf("userId" to "u1"))
        navController.navigate(ChatMediaFragmentDirections.actionToShowImage("https://media.example/a.jpg"))
        assertEquals("com.zalvoza.lorlera.ui.chat.ShowImageFragment", screen)
        assertEquals("https://media.example/a.jpg", navController.currentBackStackEntry!!.arguments!!.getString("mediaUrl"))
    }

    @Test
    fun onboardingStepActionEntersTheDailyStepsFlow() {
        start(2131362650)
        // Navigating to a nested graph's id opens that graph's start destination and puts the
        // graph itself on the back stack, which the later getBackStackEntry call relies on.
        navController.navigate(R.id.nav_onboarding)
        navController.navigate(StepsDestinationActions.getFirstStepAction())
        assertEquals("com.zalvoza.lorlera.ui.onboarding.steps.EnableStepsTrackingFragment", screen)
        // EnableStepsTrackingFragment and FinishStepsGoalFragment read this graph's back-stack entry.
        navController.getBackStackEntry(R.id.daily_step_goal_flow)
    }
}
