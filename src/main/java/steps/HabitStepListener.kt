/*
 * A single-method fun interface, so a lambda can serve as the step click handler.
 */
package steps

import com.zalvoza.core.data.model.habits.HabitStep

/**
 * Receives a tap on a habit step (list_item_step's binding calls it with the step it shows).
 */
fun interface HabitStepListener {
    fun onStepClicked(step: HabitStep)
}
