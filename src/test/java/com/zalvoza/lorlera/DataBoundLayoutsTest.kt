/*
 * Inflates layouts in a plain AppCompat activity and checks the structure their binding classes
 * depend on: root tags, views tagged by binding slot, views found by id, and the tags of included
 * layouts. The activity gets a MaterialComponents theme first, because the Material views in these
 * layouts need one to inflate. A renamed tag, a moved include or a changed view type makes these
 * tests fail.
 */
package com.zalvoza.lorlera

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The layouts carry what their data-binding classes map: the root tag "layout/<name>_0", the
 * "binding_<n>" tags, the view ids of the viewIdsMap tables (literal ids) and the includes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataBoundLayoutsTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // create() runs onCreate only; the activity is never started or resumed.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
    }

    @Test
    fun mainLayoutHoldsWhatMainActivityBindingMaps() {
        // DataBinderMapperImpl maps layout 2131558428 to the tag layout/activity_main_0.
        val root = LayoutInflater.from(activity).inflate(2131558428, null)
        // Set as content so the nav host fragment inside attaches to the activity's fragment
        // manager, which the nav_host_fragment check below needs.
        activity.setContentView(root)
        assertEquals("layout/activity_main_0", root.tag)
        val content = root.findViewWithTag<ViewGroup>("binding_1")
        // The error-state include sits directly under binding slot 1, as IncludedLayouts says.
        assertTrue((0 until content.childCount).any { content.getChildAt(it).tag == "layout/fragment_error_state_0" })
        assertTrue(root.findViewById<View>(2131362846) is FragmentContainerView)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is NavHostFragment)
        // The !! makes a missing bottom bar fail here rather than at the menu lookup.
        val bottomNav = root.findViewById<BottomNavigationView>(2131362100)!!
        assertNotNull(bottomNav.menu.findItem(R.id.coach_home))
        // MainActivity reads these items of the drawer's menu.
        val drawer = root.findViewById<NavigationView>(2131362398)!!
        for (item in listOf(R.id.trainingPreferences, R.id.billing, R.id.subscription, R.id.liveFragment, R.id.navigation_logout)) {
            assertNotNull(drawer.menu.findItem(item))
        }
        // The lifetime metrics item needs an action view that itself contains the sessions count
        // view.
        assertNotNull(drawer.menu.findItem(R.id.lifetime_metrics).actionView!!.findViewById<View>(R.id.num_sessions))
    }

    @Test
    fun habitSummaryLayoutHoldsItsThreeIncludesAndMappedViews() {
        // FragmentHabitDetailBindingImpl: three includes under slot 1, ids 2131362656 and 2131362607.
        val root = LayoutInflater.from(activity).inflate(R.layout.fragment_habit_summary, null)
        assertTrue(root is NestedScrollView)
        assertEquals("layout/fragment_habit_summary_0", root.tag)
        val tiles = root.findViewWithTag<ViewGroup>("binding_1")
        // The order of the three includes under slot 1 is checked, not just their presence.
        assertEquals(listOf("layout/fragment_habit_coach_tile_0", "layout/fragment_habit_user_tile_0", "layout/fragment_error_state_0"),
            (0 until tiles.childCount).map { tiles.getChildAt(it).tag })
        assertTrue(root.findViewById<View>(2131362656) is Button)
        assertTrue(root.findViewById<View>(2131362607) is Group)
    }
}
