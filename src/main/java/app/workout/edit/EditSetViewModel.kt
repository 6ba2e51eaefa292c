/*
 * Holds the two edited values as LiveData that the layout observes, and changes them by fixed
 * steps on each button press.
 */
package app.workout.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalvoza.shared.data.workout.WeightSystem

/**
 * The values of the edit-set sheet: the first row edits the reps, the second the weight; the
 * first action of a row lowers its value and the secondary one raises it, never below zero.
 */
class EditSetViewModel(reps: Int?, weight: Float?, weightSystem: WeightSystem) : ViewModel() {
    /**
     * Weight moves by 5 per press in the imperial system and by 2.5 otherwise. From 2.5, one
     * decrease gives 0, and a further decrease stays at 0.
     */
    private val weightStep = if (weightSystem == WeightSystem.IMPERIAL) 5f else 2.5f

    val repetitions = MutableLiveData<Int?>(reps)
    val weight = MutableLiveData<Float?>(weight)

    fun onFirstActionClicked() {
        repetitions.value = maxOf(0, (repetitions.value ?: 0) - 1)
    }

    fun onFirstSecondaryActionClicked() {
        repetitions.value = (repetitions.value ?: 0) + 1
    }

    fun onSecondActionClicked() {
        weight.value = maxOf(0f, (weight.value ?: 0f) - weightStep)
    }

    fun onSecondSecondaryActionClicked() {
        weight.value = (weight.value ?: 0f) + weightStep
    }
}
