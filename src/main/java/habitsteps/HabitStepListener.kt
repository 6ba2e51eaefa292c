package habitsteps

import com.zalvoza.core.data.model.habits.HabitStep

/**
 * Told when a step of a habit task's step grid is tapped.
 */
fun interface HabitStepListener {
    fun onStepClicked(step: HabitStep)
}
