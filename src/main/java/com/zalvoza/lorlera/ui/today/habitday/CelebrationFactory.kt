/*
 * Wraps the generated route to the achievement celebration screen, turning the celebration data
 * and habit types into NavDirections that a caller can navigate with.
 */
package com.zalvoza.lorlera.ui.today.habitday

import adapters.TodayToAchievementCelebrationDirections
import com.zalvoza.core.data.model.achievements.AchievementCelebrationData
import com.zalvoza.core.data.model.habits.HabitType
import androidx.navigation.NavDirections

abstract class CelebrationFactory {
    companion object {
        fun createCelebration(data: AchievementCelebrationData, types: Array<HabitType>) : NavDirections {
           return TodayToAchievementCelebrationDirections.create(data, types)
        }
    }
}
