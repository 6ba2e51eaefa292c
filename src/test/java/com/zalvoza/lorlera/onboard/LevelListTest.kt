/*
 * Builds two achievements rows by hand, outside any RecyclerView, and checks what each view holder
 * shows once bound. The adapter gets a header item and a level item. Each holder is created for
 * its view type and bound at the position of its item in the submitted list.
 */
package com.zalvoza.lorlera.onboard

import android.widget.FrameLayout
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.achievements.LevelClickHandler
import com.zalvoza.core.data.model.achievements.LevelLog
import com.zalvoza.lorlera.ui.achievements.AchievementsAdapter
import com.zalvoza.lorlera.ui.achievements.DataItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The plain Application replaces the app's own, so nothing the app starts at launch runs here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LevelListTest {

    @Test
    fun achievementsListBindsTierHeadersAndLevels() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // The Material theme is set before any view is inflated from the activity's context, since
        // Material widgets need its attributes.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        val parent = FrameLayout(activity)
        val adapter = AchievementsAdapter(LevelClickHandler { _, _ -> })
        adapter.submitList(listOf(
            DataItem.HeaderItem(2),
            DataItem.LevelItem(LevelLog(id = "l12", level = 12, pointsStart = 100, pointsEnd = 250, isActive = true, metrics = null))
        ))
        // The header's first child shows the number given to HeaderItem, so 2 reads "2". The level
        // row's second child shows "Level" and the level, so 12 gives "Level 12".
        val header = adapter.onCreateViewHolder(parent, AchievementsAdapter.HEADER_TYPE)
        adapter.onBindViewHolder(header, 0)
        assertEquals(View.VISIBLE, header.itemView.visibility)
        assertEquals("2", ((header.itemView as ViewGroup).getChildAt(0) as TextView).text.toString())
        val level = adapter.onCreateViewHolder(parent, AchievementsAdapter.LEVEL_TYPE)
        adapter.onBindViewHolder(level, 1)
        assertEquals("Level 12", ((level.itemView as ViewGroup).getChildAt(1) as TextView).text.toString())
    }
}
