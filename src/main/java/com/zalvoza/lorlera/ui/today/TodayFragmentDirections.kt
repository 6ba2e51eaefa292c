/*
 * Builds the navigation directions that leave the today screen. They lead to the calendar, to two
 * actions without arguments, to the alert screen with a celebration, to habit details with a habit
 * task, and to the push-workout screen with a task id. Targets without arguments use
 * ActionOnlyNavDirections. The others are private NavDirections classes that put their single
 * argument in a Bundle under a fixed key and compare by that argument.
 */
package com.zalvoza.lorlera.ui.today

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.achievements.Celebration
import com.zalvoza.core.data.model.habits.HabitTask
import java.io.Serializable

abstract class TodayFragmentDirections private constructor() {
companion object {
fun actionToCalendar(): NavDirections = ActionOnlyNavDirections(R.id.action_today_to_calendar)
/**
 * Goes through the push-workout action with the given task id, giving the same result as
 * actionTodayFragmentToPushWorkoutFragment.
 */
fun toHabitDetails(habitTaskId: String): NavDirections = actionTodayFragmentToPushWorkoutFragment(habitTaskId)
/**
 * Produces the same directions as actionTodayFragmentToHabitDetailsFragment.
 */
fun toHabitTaskDetails(habitTask: HabitTask): NavDirections = ActionTodayFragmentToHabitDetailsFragment(habitTask)

fun actionTodayFragmentToFirstAction(): NavDirections = ActionOnlyNavDirections(R.id.action_today_fragment_to_first_action)

fun actionTodayFragmentToSecondAction(): NavDirections = ActionOnlyNavDirections(R.id.action_today_fragment_to_second_action)

fun actionTodayFragmentToAlertFragment(celebration: Celebration): NavDirections = ActionTodayFragmentToAlertFragment(celebration)

fun actionTodayFragmentToHabitDetailsFragment(habitTask: HabitTask): NavDirections = ActionTodayFragmentToHabitDetailsFragment(habitTask)

fun actionTodayFragmentToPushWorkoutFragment(habitTaskId: String): NavDirections = ActionTodayFragmentToPushWorkoutFragment(habitTaskId)
}

private class ActionTodayFragmentToAlertFragment(
private val celebration: Celebration
) : NavDirections {
override val actionId: Int = R.id.action_today_fragment_to_alert_fragment

override val arguments: Bundle
get() {
val result = Bundle()
// The check is on the declared Celebration class, not the instance. Parcelable is tried before
// Serializable, so a class implementing both is stored as Parcelable. A class implementing neither
// makes every read of arguments throw, while building the directions still succeeds.
if (Parcelable::class.java.isAssignableFrom(Celebration::class.java)) {
result.putParcelable("celebration", this.celebration as Parcelable)
} else if (Serializable::class.java.isAssignableFrom(Celebration::class.java)) {
result.putSerializable("celebration", this.celebration as Serializable)
} else {
throw UnsupportedOperationException(Celebration::class.java.name +
" must implement Parcelable or Serializable or must be an Enum.")
}
return result
}

override fun equals(other: Any?): Boolean {
if (this === other) return true
if (other == null || other !is ActionTodayFragmentToAlertFragment) return false
// Equality rests on Celebration's own equals, so two directions are equal when their celebrations
// are.
if (celebration != other.celebration) return false
return true
}

/**
 * The hash follows the celebration's hash, which keeps it consistent with equals.
 */
override fun hashCode(): Int = celebration.hashCode()

override fun toString(): String = "ActionTodayFragmentToAlertFragment(celebration=$celebration)"
}

private class ActionTodayFragmentToHabitDetailsFragment(
private val habitTask: HabitTask
) : NavDirections {
override val actionId: Int = R.id.action_today_fragment_to_habit_details_fragment

override val arguments: Bundle
get() {
val result = Bundle()
// Same Parcelable-then-Serializable choice as the alert action, applied to HabitTask and stored
// under the habitTask key.
if (Parcelable::class.java.isAssignableFrom(HabitTask::class.java)) {
result.putParcelable("habitTask", this.habitTask as Parcelable)
} else if (Serializable::class.java.isAssignableFrom(HabitTask::class.java)) {
result.putSerializable("habitTask", this.habitTask as Serializable)
} else {
throw UnsupportedOperationException(HabitTask::class.java.name +
" must implement Parcelable or Serializable or must be an Enum.")
}
return result
}

override fun equals(other: Any?): Boolean {
if (this === other) return true
if (other == null || other !is ActionTodayFragmentToHabitDetailsFragment) return false
if (habitTask != other.habitTask) return false
return true
}

override fun hashCode(): Int = habitTask.hashCode()

override fun toString(): String = "ActionTodayFragmentToHabitDetailsFragment(habitTask=$habitTask)"
}

/**
 * Carries only the task id as a string, so it is put directly and needs no type check.
 */
private class ActionTodayFragmentToPushWorkoutFragment(
private val habitTaskId: String
) : NavDirections {
override val actionId: Int = R.id.action_today_fragment_to_push_workout_fragment

override val arguments: Bundle
get() {
val result = Bundle()
result.putString("habitTaskId", this.habitTaskId)
return result
}

override fun equals(other: Any?): Boolean {
if (this === other) return true
if (other == null || other !is ActionTodayFragmentToPushWorkoutFragment) return false
if (habitTaskId != other.habitTaskId) return false
return true
}

override fun hashCode(): Int = habitTaskId.hashCode()

override fun toString(): String = "ActionTodayFragmentToPushWorkoutFragment(habitTaskId=$habitTaskId)"
}
}
