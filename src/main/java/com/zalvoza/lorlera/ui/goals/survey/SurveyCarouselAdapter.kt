/*
 * Turns the list of survey items into ViewPager2 pages, each kind of item creating its own
 * fragment type. Replacing the items redraws every page, and each page is keyed by its item's hash
 * code.
 */
package com.zalvoza.lorlera.ui.goals.survey

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One survey page per item: a numeric, emoji or photo entry for a metric, or a tip.
 */
class SurveyCarouselAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var items: List<SurveyItem> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // The whole list is reported as changed, so any replacement, even of a single item,
            // rebinds all pages.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    // Pages are keyed by their item, so an inserted tip page gets its own fragment.
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    /**
     * FragmentStateAdapter calls this to decide whether a kept fragment's id still belongs to a
     * page, so it must agree with getItemId; here both use the same hash.
     */
    override fun containsItem(itemId: Long): Boolean = items.any { it.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment = when (val item = items[position]) {
        is SurveyItem.NumericMetricItem -> NumericProgressFragment.newInstance(item.progressMetric)
        is SurveyItem.EmojiMetricItem -> EmojiProgressFragment.newInstance(item.progressMetric)
        is SurveyItem.TipItem -> ProgressTipFragment.newInstance(item.progressTip)
        is SurveyItem.PhotoMetricItem -> ProgressPhotoFragment.newInstance(item.progressMetric)
    }
}
