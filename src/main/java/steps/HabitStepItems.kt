/*
 * A sealed row type with one case, Step, wrapping one HabitStep.
 */
package steps

import com.zalvoza.core.data.model.habits.HabitStep

/**
 * The rows of a habit task's step grid.
 */
sealed class HabitStepItems {
    data class Step(val step: HabitStep) : HabitStepItems()
}
