/*
 * Loads a workout log and turns it, together with the exercise master records it refers to, into
 * observable lists for a workout summary screen. loadWorkoutLog collects the log into workoutLog,
 * and each new log triggers, through switchMap, a fetch of masters by the log's exercise IDs. Two
 * combined sources pair the log with the masters to build equipment summaries and completed
 * exercise entries. combinedItems then merges these with coach notes into one list with headers.
 * loadingStatus is written by both the log fetch and the masters result, so the latest write wins.
 * The trainer and weight system are read, not observed, inside the combining lambdas, so changing
 * them later does not rebuild the lists by itself.
 */
package app.workout4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.analytics.CoPilotRepository
import api.LoadState
import api.Resource
import app.exercise.WorkoutListItem
import app.media.StringUtils
import app.ui.dialog.combineWith
import app.workout.mapping.WorkoutEntryBuilder
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.app.CoPilotApplication
import com.zalvoza.core.data.model.user.Trainer
import com.zalvoza.core.data.model.workout.Workout
import com.zalvoza.core.data.model.workout.ui.CoachNotes
import com.zalvoza.core.data.model.workout.ui.EquipmentSummary
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.shared.data.workout.WeightSystem
import logging.AppLogger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class WorkoutSummaryViewModel(private val coPilotRepository: CoPilotRepository) : ViewModel() {

  private val loadingStatusSource = MutableLiveData<LoadState>()
  val loadingStatus: LiveData<LoadState> = loadingStatusSource
  private val workoutLogSource = MutableLiveData<Workout>()
  val workoutLog: LiveData<Workout> = workoutLogSource
  private val weightSystemSource = MutableLiveData<WeightSystem>()
  val weightSystem: LiveData<WeightSystem> = weightSystemSource
  private val trainerSource = MutableLiveData<Trainer?>()
  /**
   * Holds the completed entries built by equipmentEntries. It is reset to empty on each emission,
   * so a failed or loading master result yields an empty list, not stale entries.
   */
  private var equipmentList: List<ExerciseEntry> = emptyList()

  /**
   * Exercise masters loaded for the current workout log.
   */
  private val masterLiveData = workoutLog.switchMap { createMasterLiveData(it) }
  /**
   * Builds summaries only from a successful master load that has data; loading, errors and null
   * data all give an empty list. Units fall back to imperial if none is set.
   */
  private val exerciseEntries: LiveData<List<EquipmentSummary>?> =
      combineWith(workoutLog, masterLiveData) { log, entries ->
        if (entries is Resource.Success) {
          val data = entries.data
          if (data != null) {
            return@combineWith WorkoutEntryBuilder.instance.buildEquipmentSummaries(log,
                data, weightSystem.value ?: WeightSystem.IMPERIAL)
          }
          return@combineWith emptyList()
        } else {
          return@combineWith emptyList()
        }
      }

  /**
   * Also drives loadingStatus from the master result. Success with data sets DONE, each error type
   * maps to its own LoadState, and anything else, such as Loading, sets LOADING. Success with null
   * data leaves the status unchanged and returns empty.
   */
  private val equipmentEntries: LiveData<List<ExerciseEntry>?> =
      combineWith(workoutLog, masterLiveData) { log, entries ->
        equipmentList = emptyList()
        if (entries is Resource.Success) {
          val data = entries.data
          if (data != null) {
            equipmentList =
                WorkoutEntryBuilder.instance.buildCompletedEntries(log, data, weightSystem.value
                    ?: WeightSystem.IMPERIAL)
            loadingStatusSource.value = LoadState.DONE
          }
        } else if (entries is Resource.ConnectionError) {
          loadingStatusSource.value = LoadState.NETWORK_ERROR
        } else if (entries is Resource.GeneralError) {
          loadingStatusSource.value = LoadState.OTHER_ERROR
        } else if (entries is Resource.ParseError) {
          loadingStatusSource.value = LoadState.DATA_ERROR
        } else {
          loadingStatusSource.value = LoadState.LOADING
        }

        return@combineWith equipmentList
      }

  /**
   * Observable list of summary items: equipment, coach notes and exercises.
   */
  val combinedItems: LiveData<List<WorkoutListItem>?> =
      combineWith(exerciseEntries, equipmentEntries) { entries, equipments ->
        buildSummaryItems(entries, equipments)
      }

  /**
   * Adds the sections in a fixed order: equipment header and items, then coach notes, then
   * exercise header and entries. A null list omits its header, but an empty list still adds the
   * header. Example: two summaries, blank notes and three entries give 1+2+1+3 = 7 items.
   */
  private fun buildSummaryItems(
    equipmentSummaries: List<EquipmentSummary>?,
    exerciseEntries: List<ExerciseEntry>?
  ): List<WorkoutListItem> {
    val summaryItems: MutableList<WorkoutListItem> = mutableListOf()

    if (equipmentSummaries != null) {
      summaryItems.add(
          WorkoutListItem.HeaderItem(
              CoPilotApplication.application.getString(R.string.workout_summary_equipment_header)))
      summaryItems.addAll(equipmentSummaries.map {
        WorkoutListItem.EquipmentSummaryItem(it)
      })
    }

    val coachNotes = workoutLog.value?.notesTrainer
    // Notes are shown only if something remains after StringUtils.removeSpaces.
    if (coachNotes != null && StringUtils.removeSpaces(coachNotes).length > 0) {
      // If setTrainer has not been called, the header falls back to "Trainer" and the note card to
      // an empty name.
      summaryItems.add(
          WorkoutListItem.HeaderItem("From " + (trainerSource.value?.let { it.firstName } ?: "Trainer")))
      summaryItems.add(
          WorkoutListItem.CoachNotesItem(
              CoachNotes(trainerSource.value?.firstName ?: "", coachNotes, trainerSource.value?.headshotUrl)))
    }

    if (exerciseEntries != null) {
      summaryItems.add(
          WorkoutListItem.HeaderItem(
              CoPilotApplication.application.getString(R.string.workout_summary_exercise_header)))
      summaryItems.addAll(exerciseEntries.toSummaryItems())
    }

    return summaryItems
  }

  /**
   * Entries that carry sectionUiDetails become section headers placed among the exercises, and the
   * rest become exercise rows. The original order is kept.
   */
  private fun List<ExerciseEntry>.toSummaryItems(): List<WorkoutListItem> {
    return this.map { entry ->
      if (entry.sectionUiDetails != null) {
        WorkoutListItem.SectionHeaderItem(entry)
      } else {
        WorkoutListItem.ExerciseEntryItem(entry)
      }
    }
  }

  /**
   * Observable list of personal bests
   */
  val personalBests: LiveData<List<WorkoutListItem>> =
      combineWith(workoutLog, masterLiveData) { log, allMasters ->
        val list: MutableList<WorkoutListItem> = mutableListOf()
        // Each personal-best ID is matched against the loaded masters by id. An item is added only
        // when a weight system is set and a matching master exists, so IDs without a master are
        // skipped. Items are gathered into list as a side effect of the mapping.
        val pbs = log?.logSummary?.metrics?.exercisePersonalBests
        pbs?.mapNotNull {
          weightSystem.value?.let { _ ->
            allMasters?.data?.firstOrNull { master -> master.id == it }?.let { master ->
              list.add(WorkoutListItem.PersonalBestDataItem(it, master))
            }
          }
        }
        return@combineWith list
      }

  /**
   * Starts in LOADING with imperial units, so observers get a state before loadWorkoutLog runs.
   */
  init {
    loadingStatusSource.value = LoadState.LOADING
    weightSystemSource.value = WeightSystem.IMPERIAL
  }

  private fun createMasterLiveData(workoutLog: Workout): LiveData<Resource<List<ExerciseInfo>>?> {
    // Collects master IDs from every exercise across all sections and cycles, in workout order,
    // with duplicates kept.
    val exerciseIds: MutableList<String> = mutableListOf()
    workoutLog.sections.forEach { section ->
      section.cycles.forEach { cycle ->
        cycle.exercises.forEach { exercise ->
          exerciseIds.add(exercise.exerciseMasterID)
        }
      }
    }

    // Without a workout ID no fetch is made and an empty success is returned. Downstream lists
    // then render empty, and equipmentEntries sets DONE.
    if (workoutLog.workoutId == null || workoutLog.workoutId.isEmpty()) {
      return MutableLiveData(Resource.Success(emptyList()))
    }

    return workoutLog.workoutId.let { loadExerciseMasters(it, exerciseIds) }
  }

  /**
   * Loads the [ExerciseInfo] masters for the given workout's exercises.
   */
  private fun loadExerciseMasters(
    workoutId: String,
    exerciseIds: List<String>
  ): LiveData<Resource<List<ExerciseInfo>>?> =
      coPilotRepository.getExerciseMasters(workoutId, exerciseIds)
          .onStart {
            // Emitting Loading first makes equipmentEntries set LOADING for the new log until the
            // masters arrive.
            emit(Resource.Loading())
          }.asLiveData()

  fun setTrainer(trainer: Trainer) {
    trainerSource.value = trainer
  }

  fun setWeightSystem(weightSystem: WeightSystem) {
    weightSystemSource.value = weightSystem
  }

  /**
   * Each call starts its own collection in viewModelScope, which is cancelled when the ViewModel
   * is cleared.
   */
  fun loadWorkoutLog(logId: String) {
    viewModelScope.launch {
      coPilotRepository.getWorkoutLog(logId)
          .onStart { emit(Resource.Loading()) }
          .catch {
            loadingStatusSource.value = LoadState.OTHER_ERROR
            AppLogger.log("GeneralError fetching workout log: $it")
          }
          .collect { resource ->
            try {
              when (resource) {
                is Resource.Success -> {
                  // Only a success with non-null data publishes the log, which starts the masters
                  // fetch through switchMap. A success without data is treated as an error.
                  resource.data?.let {
                    workoutLogSource.value = it
                    loadingStatusSource.value = LoadState.DONE
                  } ?: run {
                    loadingStatusSource.value = LoadState.OTHER_ERROR
                  }
                }
                is Resource.ConnectionError -> {
                  loadingStatusSource.value = LoadState.NETWORK_ERROR
                }
                is Resource.ParseError -> {
                  loadingStatusSource.value = LoadState.DATA_ERROR
                }
                is Resource.GeneralError -> {
                  loadingStatusSource.value = LoadState.OTHER_ERROR
                }
                else -> {
                  // Covers Loading, including the value emitted by onStart.
                  loadingStatusSource.value = LoadState.LOADING
                }
              }
            } catch (e: CancellationException) {
              // Cancellation while handling an emitted value is ignored.
            }
          }
    }
  }
}
