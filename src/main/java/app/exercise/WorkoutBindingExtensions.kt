/*
 * Lets Kotlin code call the weight and distance unit text setters as TextView extensions. Each one
 * hands the receiver and its possibly null arguments unchanged to WorkoutBindingAdapters.
 */
package app.exercise

import android.widget.TextView
import com.zalvoza.shared.data.workout.WeightSystem

// WorkoutBindingAdapters' text setters in the extension form that Kotlin callers use.

fun TextView.setWeightText(weight: Float?, weightSystem: WeightSystem?) =
    WorkoutBindingAdapters.setWeightText(this, weight, weightSystem)

fun TextView.setDistanceUnitText(weightSystem: WeightSystem?) =
    WorkoutBindingAdapters.setDistanceUnitText(this, weightSystem)
