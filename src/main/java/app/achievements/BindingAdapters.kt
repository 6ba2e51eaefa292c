package app.achievements

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Adapters that generated binding classes call. */
object BindingAdapters {

    /**
     * Ties the tabs of tabLayout to the pages of viewPager, one tab a page; titles, when given,
     * label the tabs by position, and tabs without a title stay unlabelled.
     */
    @JvmStatic
    fun setupTabs(tabLayout: TabLayout, viewPager: ViewPager2, titles: List<String>?) {
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            titles?.getOrNull(position)?.let { tab.text = it }
        }.attach()
    }
}
