/*
 * Backs a workout preview screen by keeping the workout, user and exercise details in a StateFlow
 * of WorkoutPreviewUiState, while the workout, trainer and exercise details also go into LiveData
 * inputs. A TripleMediatorLiveData merges those three inputs and calls buildItems, which builds
 * the displayed list in this order: equipment, then optional coach notes, then the exercise
 * circuit. Setting a workout also submits a voice-prompt regeneration request and enqueues a media
 * download for it.
 */
package lorlera.ui.workout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.CoPilotRepository
import app.exercise.WorkoutListItem
import app.media.StringUtils
import app.ui.dialog.TripleMediatorLiveData
import app.workout.mapping.WorkoutEntryBuilder
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.app.CoPilotApplication
import com.zalvoza.core.data.model.user.Trainer
import com.zalvoza.core.data.model.user.User
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.core.data.model.workout.RegenerateVoicePrompts
import com.zalvoza.core.data.model.workout.Workout
import com.zalvoza.core.data.model.workout.ui.CoachNotes
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry
import com.zalvoza.core.media.worker.MediaDownloadWorker
import com.zalvoza.shared.data.workout.WeightSystem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WorkoutViewModel(private val repository: CoPilotRepository) : ViewModel() {

    /**
     * Setters copy the state with one field changed, so other fields survive each update.
     */
    private val mutableState: MutableStateFlow<WorkoutPreviewUiState> =
        MutableStateFlow(WorkoutPreviewUiState())
    val state: StateFlow<WorkoutPreviewUiState> = mutableState.asStateFlow()

    private val mutableWeightSystem = MutableLiveData<WeightSystem>()

    /**
     * Only feeds the mediator input; unlike user and workout, the trainer is never copied into the
     * UI state.
     */
    fun setTrainer(trainer: Trainer) {
        trainerInput.value = trainer
    }

    fun setUser(user: User) {
        mutableState.update { it.copy(user = user) }
    }

    private val weightSystem: LiveData<WeightSystem> get() = mutableWeightSystem
    private val exerciseInfoInput = MutableLiveData<List<ExerciseInfo>>()

    /**
     * Starts at imperial so buildItems has a value before setWeightSystem is called.
     */
    init {
        mutableWeightSystem.value = WeightSystem.IMPERIAL
    }

    // Could be null
    private val workoutInput = MutableLiveData<Workout?>()
    private val trainerInput = MutableLiveData<Trainer?>()

    /**
     * Not a source of combinedItems, so a new weight system shows only after another input
     * triggers a rebuild.
     */
    fun setWeightSystem(weightSystem: WeightSystem) {
        this@WorkoutViewModel.mutableWeightSystem.value = weightSystem
    }

    /**
     * The state must hold the new workout before regenerateVoicePrompts runs, because its
     * coroutine reads the workout from the state, not from an argument.
     */
    fun setWorkout(workout: Workout) {
        workoutInput.value = workout
        mutableState.update { current ->
            current.copy(workout = workout)
        }
        regenerateVoicePrompts()
        MediaDownloadWorker.enqueue(
            CoPilotApplication.application,
            "user_initiated",
            workout.workoutId
        )
    }

    private fun regenerateVoicePrompts() {
        viewModelScope.launch {
            val workout = mutableState.value.workout
            val userId = workout?.userId
            // A workout without a userId sends nothing; otherwise the request is serialized with
            // asJson and handed to the repository.
            if (workout != null && userId != null) {
                val request = workout.let { it1 ->
                    RegenerateVoicePrompts(userId = userId, workout = it1)
                }
                val entry = request.asJson()
                repository.submitEntry(entry)
            }
        }
    }


    fun setExerciseInfo(exerciseInfoList: List<ExerciseInfo>) {
        this.exerciseInfoInput.value = exerciseInfoList
        mutableState.update { current ->
            current.copy(exerciseInfoList = exerciseInfoList)
        }
    }

    /**
     * The inputs are cast to LiveData<Any?> to fit the mediator and the result is cast back; this
     * property must stay below the three input declarations, since initializers run in order.
     */
    val combinedItems: LiveData<List<WorkoutListItem>> =
        TripleMediatorLiveData(workoutInput as LiveData<Any?>, trainerInput as LiveData<Any?>, exerciseInfoInput as LiveData<Any?>) { workout, trainer, exerciseInfoList ->
            buildItems(workout as Workout?, trainer as Trainer?, exerciseInfoList as List<ExerciseInfo>?)
        } as LiveData<List<WorkoutListItem>>

    /**
     * Overwritten on each buildItems call with the latest compact entries.
     */
    private var exercises: List<ExerciseEntry> = emptyList()

    /**
     * Entries with sectionUiDetails become section headers and the rest become exercise rows, e.g.
     * [warm-up section, squat, lunge] maps to [SectionHeader, Entry, Entry].
     */
    private fun toItems(list: List<ExerciseEntry>): List<WorkoutListItem> {
        return list.map { exerciseEntry ->
            if (exerciseEntry.sectionUiDetails != null) WorkoutListItem.SectionHeaderItem(exerciseEntry) else WorkoutListItem.ExerciseEntryItem(
                exerciseEntry
            )
        }
    }

    private fun buildItems(
        workout: Workout?,
        trainer: Trainer?,
        list: List<ExerciseInfo>?
    ): List<WorkoutListItem> {

        // *** WORKOUT ITEMS ***
        val allItems = mutableListOf<WorkoutListItem>()

        //   *** EQUIPMENT ***

        val equipmentSummaries = WorkoutEntryBuilder.instance.buildEquipmentSummaries(
            workout,
            list ?: emptyList(),
            weightSystem.value ?: WeightSystem.IMPERIAL
        )

        // Added even when no equipment summaries are built.
        val equipmentHeaderItem = WorkoutListItem.HeaderItem(
            headerText = CoPilotApplication.application.getString(R.string.workout_equipment_needed)
        )
        allItems.add(equipmentHeaderItem)
        val equipmentItems = equipmentSummaries.map { equipmentSummary ->
            WorkoutListItem.EquipmentSummaryItem(equipmentSummary)
        }

        allItems.addAll(equipmentItems)

        //   *** Coach Notes ***

        if (workout != null && trainer != null) {
            // Notes that removeSpaces reduces to an empty string count as missing, so they add no
            // section; otherwise the original notes are kept as written.
            val notesTrainer = workout.notesTrainer?.let { notes ->
                val removeSpaces = StringUtils.removeSpaces(notes)
                if (removeSpaces.isEmpty()) {
                    null
                } else {
                    notes
                }
            }

            notesTrainer?.let { notes ->

                val notesHeaderItem = WorkoutListItem.HeaderItem(
                    headerText = "From ${trainer.firstName}"
                )
                allItems.add(notesHeaderItem)

                val coachNotes = CoachNotes(
                    coachName = trainer.firstName,
                    coachNotes = notes,
                    coachThumbnail = trainer.headshotUrl
                )

                val notesItem = WorkoutListItem.CoachNotesItem(coachNotes)
                allItems.add(notesItem)

            }
        }

        //  *** EXERCISES ***

        exercises = WorkoutEntryBuilder.instance.buildCompactEntries(
            workout,
            list ?: emptyList(),
            weightSystem.value ?: WeightSystem.IMPERIAL
        )

        // The circuit header is always added, even when there are no exercises.
        val title =
            CoPilotApplication.application.getString(R.string.workout_circuit)
        val headerItem = WorkoutListItem.HeaderItem(headerText = title)
        allItems.add(headerItem)
        val exerciseListItems = toItems(exercises)
        allItems.addAll(exerciseListItems)

        return allItems

    }

}
