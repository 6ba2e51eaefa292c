/*
 * Models the rows of a habits list as a sealed set of item kinds. Each kind exposes an itemId that
 * can identify its row.
 */
package app.habits

import com.zalvoza.core.data.model.habits.HabitDotUiType
import com.zalvoza.core.data.model.habits.HabitTask
import com.zalvoza.core.data.model.habits.OnboardingActionType
import java.util.UUID

sealed class HabitListItem {
    abstract val itemId: String

    data class TitleItem(
        val title: String,
    ) : HabitListItem() {
        /**
         * Declared in the class body, so it is left out of equals and hashCode. Each instance,
         * including one made by copy(), draws a new random id.
         */
        override val itemId: String = UUID.randomUUID().toString()
    }

    data class OnboardingItem(
        val title: String,
        val subtitle: String?,
        val type: OnboardingActionType?,
        val isCompleted: Boolean?
    ) : HabitListItem() {
        override val itemId: String = UUID.randomUUID().toString()
    }

    data class HabitItem(
        val habitTask: HabitTask,
        val dotUiType: HabitDotUiType,
    ) : HabitListItem() {
        /**
         * Uses the task id when it is non-empty. An empty id falls back to a random one, which
         * changes every time the item is built.
         */
        override val itemId: String = habitTask.id.ifEmpty { UUID.randomUUID().toString() }
    }

    data class StepsItem(
        val habitTask: HabitTask,
        val dotUiType: HabitDotUiType,
    ) : HabitListItem() {
        override val itemId: String = habitTask.id.ifEmpty { UUID.randomUUID().toString() }
    }

}
