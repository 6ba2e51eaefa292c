/*
 * Hosts a three-tab pager of plans, personal workouts and logs. On view creation it binds the
 * layout and logs a screen view. It then builds a fragment-scoped WorkoutsViewModel from the
 * injected repository, feeds it the user id observed on HomeViewModel, and wires the pager to the
 * tab strip. A focus navigation argument preselects the middle tab, and a page listener switches
 * the tab strip between scrollable and fixed modes. onDestroyView drops the adapter and the
 * binding so no view references outlive the view.
 */
package com.zalvoza.lorlera.ui.workouts

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalvoza.lorlera.R
import app.ui.binding.TabsBinding as AlfTabsViewpagerBinding
import app.home2.HomeViewModel
import org.koin.android.ext.android.inject
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as DataRepository
import shared.ProgressViewModelHolder
import com.zalvoza.lorlera.ui.workouts.WorkoutsFragment3 as WorkoutPlansFragment
import com.zalvoza.lorlera.ui.workouts.WorkoutsViewModelFactory

class WorkoutsFragment : Fragment(R.layout.alf_tabs_viewpager),
    WorkoutsFragment2.WorkoutsListener {
    companion object

    private var binding: AlfTabsViewpagerBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView; the tab-mode setters use the
     * nullable binding instead.
     */
    private val getBinding get() = binding!!

    private var tabMediator: TabLayoutMediator? = null

    private val analyticsTracker by inject<AnalyticsTracker>()
    private val workoutsViewModel by inject<HomeViewModel>()
    private val workoutRepository by inject<DataRepository>()

    private val args by navArgs<ProgressViewModelHolder>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = AlfTabsViewpagerBinding.bind(view)

        analyticsTracker.logScreenView(
            "workouts_fragment",
            WorkoutsFragment::class.simpleName!!
        )

        // Scoped to this fragment, the provider reuses an existing instance across configuration
        // changes, so the factory runs only when none exists.
        val workoutsFragmentViewModel = ViewModelProvider(
            this,
            WorkoutsViewModelFactory(workoutRepository)
        )[WorkoutsViewModel::class.java]

        // Tied to the view lifecycle, so delivery stops at onDestroyView; a null user or userId
        // skips setUserId entirely.
        workoutsViewModel.userState.observe(viewLifecycleOwner) { user ->
            user?.userId?.let { workoutsFragmentViewModel.setUserId(it) }
        }

        setupViewPager()
    }

    private fun setupViewPager() {
        val viewPager = getBinding.workoutsTabViewPager
        val tabLayout = getBinding.workoutTabs

        val pagerAdapter = WorkoutsPagerAdapter(
            childFragmentManager,
            requireContext(),
            this@WorkoutsFragment
        )
        viewPager.adapter = pagerAdapter
        // Tab titles come from getPageTitle, and the tabs exist only after this call, which is why
        // the selection below follows it.
        tabLayout.setupWithViewPager(viewPager)

        // A focus argument opens the second tab
        if (args.focus != null) {
            // Selecting the tab also moves the pager to page 1.
            tabLayout.getTabAt(1)?.select()
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Only the second page uses scrollable tabs
                if (position == 1)
                    setScrollableTabMode()
                else
                    setFixedTabMode()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun setScrollableTabMode() {
        // Safe calls make this a no-op once the binding has been cleared.
        binding?.workoutTabs?.tabMode = TabLayout.MODE_SCROLLABLE
    }

    private fun setFixedTabMode() {
        binding?.workoutTabs?.tabMode = TabLayout.MODE_FIXED
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Must run before binding is nulled, because getBinding would throw afterwards.
        getBinding.workoutsTabViewPager.adapter = null
        binding = null

        tabMediator?.detach()
        tabMediator = null
    }

    inner class WorkoutsPagerAdapter(
        fragmentManager: FragmentManager,
        private val context: Context,
        private val swipeListener: WorkoutsFragment2.WorkoutsListener
    ) : FragmentPagerAdapter(fragmentManager) {

        /**
         * Must match the positions handled in getPageTitle and getItem: 0, 1 and 2.
         */
        override fun getCount(): Int = 3

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> context.getString(R.string.plans_title)
                1 -> context.getString(R.string.workout_my_workouts_tab)
                2 -> context.getString(R.string.logs_title)
                else -> context.getString(R.string.plans_title)
            }
        }

        /**
         * FragmentPagerAdapter calls this only when the manager holds no fragment for the
         * position, so each branch builds a new instance. Positions 0 and 2 return straight from
         * the when. Only position 1 reaches the final return, after its listener is set to the
         * hosting fragment.
         */
        override fun getItem(position: Int): Fragment {
            val fragment =
                when (position) {
                    0 -> return WorkoutPlansFragment()
                    1 -> {
                        WorkoutsFragment2().apply {
                            setListener(swipeListener)
                        }
                    }
                    2 -> return LogsFragment()
                    else -> WorkoutPlansFragment()
                }
            return fragment
        }
    }
}
