/*
 * Drives the replace-exercise screen. It fetches the swap options for one exercise and turns each
 * reason's list into ExerciseEntryItem rows. It exposes the rows for the current reason, the
 * current exercise and the chosen replacement as LiveData. loadSwapOptions fills a per-reason map;
 * onSelectionChanged switches the shown list without a new request; setSelectedItem records the
 * choice and emits the changed row positions through listIndex. trackSwapEvent reads the exercise,
 * selection and reason at call time, so values set afterwards are not in the event.
 */
package app.workout.edit

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.Resource
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import app.exercise.WorkoutListItem
import app.exercise.WorkoutListItem.ExerciseEntryItem
import app.workout.mapping.WorkoutEntryBuilder
import com.zalvoza.core.data.model.workout.content.Exercise
import com.zalvoza.core.data.model.workout.content.SwapType
import com.zalvoza.core.data.model.workout.edit.SwapExerciseRequest
import com.zalvoza.core.data.model.workout.edit.SwapExerciseResponse
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry
import com.zalvoza.core.data.model.workout.ui.ExerciseUiDetails
import com.zalvoza.lorlera.app.CoPilotApplication
import com.zalvoza.lorlera.ui.workout.edit.ReplaceReason
import com.zalvoza.shared.data.workout.WeightSystem
import kotlinx.coroutines.launch

/**
 * Loads the replacement options for one exercise of the running workout (POST
 * exercises/swapOptions) and keeps the list for the chosen reason and the selected replacement.
 */
class ReplaceExerciseViewModel(
    private val dataSource: CoPilotRepository,
    private val analytics: AnalyticsTracker,
    private val content: String,
) : ViewModel() {

    private val mutableCurrentExercise = MutableLiveData<ExerciseEntry?>()
    val currentExercise: LiveData<ExerciseEntry?> = mutableCurrentExercise

    private val mutableSelection = MutableLiveData<List<WorkoutListItem>>()
    val selection: LiveData<List<WorkoutListItem>> = mutableSelection

    private val mutableSelectedItem = MutableLiveData<ExerciseEntryItem?>()
    val selectedItem: LiveData<ExerciseEntryItem?> = mutableSelectedItem

    /** Rows whose selected state changed. */
    private val mutableListIndex = MutableLiveData<Int>()
    val listIndex: LiveData<Int> = mutableListIndex

    /**
     * This stays empty until a load finishes, so changing the reason before then shows an empty
     * list.
     */
    private var options: Map<SwapType, List<WorkoutListItem>> = emptyMap()
    /**
     * The reason whose list is shown. It starts at SUGGESTED and is kept across reloads, so a load
     * shows the list of the last reason chosen.
     */
    private var swapType: SwapType = SwapType.SUGGESTED

    fun setCurrentExercise(entry: ExerciseEntry) {
        mutableCurrentExercise.value = entry
    }

    fun loadSwapOptions(weightSystem: WeightSystem, exercise: Exercise) {
        viewModelScope.launch {
            val request = SwapExerciseRequest(CoPilotApplication.cachedString ?: "", exercise).asJson()
            val result = dataSource.getSwapOptions(request)
            val response = result.data
            // The options are used only when the result is a Success and its data is non-null. Any
            // other outcome clears the options, so an earlier load's lists are not shown, and logs
            // the message if there is one.
            if (result is Resource.Success && response != null) {
                options = buildOptions(response, weightSystem)
            } else {
                options = emptyMap()
                result.message?.let { analytics.logMessage(it) }
            }
            // viewModelScope runs on the main dispatcher, so setting value here is allowed. Once
            // any load has ended, the value is a list and never null.
            mutableSelection.value = options[swapType] ?: emptyList()
        }
    }

    private fun buildOptions(response: SwapExerciseResponse, weightSystem: WeightSystem): Map<SwapType, List<WorkoutListItem>> {
        val builder = WorkoutEntryBuilder.instance
        // One counter runs across all four lists in map order, so listIndex values are unique in
        // the whole map. For example, two suggested options and one equipment option get 0 and 1,
        // then 2.
        var position = 0
        fun items(type: SwapType, exercises: List<Exercise>?) = exercises.orEmpty().map { option ->
            val info = builder.findExerciseInfo(option.exerciseMasterID, response.exerciseInfoList)
            val firstSet = option.sets.firstOrNull()
            // Each row shows only the option's first set, so an option with no sets gets no set
            // info. The name falls back to the master id when no exercise info matches it.
            val entry = ExerciseEntry(
                listIndex = position++,
                exerciseUiInfo = firstSet?.let { builder.createSetUiInfo(it, info, weightSystem, null) },
                exerciseUiDetails = ExerciseUiDetails(
                    option.exerciseMasterID,
                    firstSet?.notesTrainer,
                    info?.displayName ?: option.exerciseMasterID,
                    info?.mediaFileName,
                ),
            )
            ExerciseEntryItem(entry, info, option, type)
        }
        val swapOptions = response.swapOptions
        return mapOf(
            SwapType.SUGGESTED to items(SwapType.SUGGESTED, swapOptions.suggested),
            SwapType.EQUIPMENT to items(SwapType.EQUIPMENT, swapOptions.equipment),
            SwapType.PAIN to items(SwapType.PAIN, swapOptions.pain),
            SwapType.SOMETHING_NEW to items(SwapType.SOMETHING_NEW, swapOptions.somethingNew),
        )
    }

    /** Shows the options for another reason; a selection from the list before is dropped. */
    fun onSelectionChanged(reason: ReplaceReason) {
        swapType = when (reason) {
            ReplaceReason.DifferentEquipment -> SwapType.EQUIPMENT
            ReplaceReason.PainReplacement -> SwapType.PAIN
            ReplaceReason.Suggested -> SwapType.SUGGESTED
            ReplaceReason.SomethingNew -> SwapType.SOMETHING_NEW
        }
        mutableSelectedItem.value = null
        mutableSelection.value = options[swapType] ?: emptyList()
    }

    fun setSelectedItem(item: ExerciseEntryItem?) {
        // listIndex is set twice, first for the old row and then for the new one, so an observer
        // of every value can redraw both. An item that is not in the shown list gives -1.
        val previous = mutableSelectedItem.value
        mutableSelectedItem.value = item
        val list = mutableSelection.value.orEmpty()
        previous?.let { mutableListIndex.value = list.indexOf(it) }
        item?.let { mutableListIndex.value = list.indexOf(it) }
    }

    fun trackSwapEvent(name: String) {
        analytics.logEvent(
            name,
            bundleOf(
                "orientation" to content,
                "exercise_swapped_from" to mutableCurrentExercise.value?.exerciseUiDetails?.masterId,
                "exercise_swapped_to" to mutableSelectedItem.value?.exercise?.exerciseMasterID,
                "swap_type" to swapType.text,
            )
        )
    }
}
