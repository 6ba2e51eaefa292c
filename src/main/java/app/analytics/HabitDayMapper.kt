package app.analytics

import com.zalvoza.core.database.model.habits.HabitDayEntity.Companion.toHabitDay
import com.zalvoza.core.database.model.habits.HabitDayEntity

/** Maps a habit day entity to its model; null stays null. */
internal class HabitDayMapper {
    /**
     * A null entity returns null without calling toModel; otherwise the converted model.
     */
    suspend fun mapEntity(entity: HabitDayEntity?) =
        entity?.let { it.toHabitDay() }
}
