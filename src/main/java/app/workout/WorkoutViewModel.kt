/*
 * Loads the exercise masters of a workout. setWorkout feeds a trigger, which switchMap turns into
 * a LiveData of repository results that starts with a loading state.
 */
package app.workout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import api.Resource
import app.analytics.CoPilotRepository
import com.zalvoza.core.data.model.workout.Workout
import kotlinx.coroutines.flow.onStart

/** Holds the workout variable */
class WorkoutViewModel(
    private val coPilotRepository: CoPilotRepository
) : ViewModel() {

    private val mutableWorkoutLiveData = MutableLiveData<Workout>()
    private val workoutLiveData: LiveData<Workout> = mutableWorkoutLiveData

    private val workoutIdTrigger: MutableLiveData<String> = MutableLiveData()
    private val workoutTrigger: MutableLiveData<Workout> = MutableLiveData()

    /**
     * Each new workout replaces the previous source, so only the latest workout's results are
     * observed. Nothing runs until a workout is set and this LiveData has an observer.
     */
    val exerciseMasterIdsLiveData =
        workoutTrigger.switchMap { workout ->
            loadExerciseMasterIds(workout)
        }

    /**
     * Ids are collected in section, cycle and exercise order, with duplicates kept; for example,
     * two cycles that share one exercise yield its id twice.
     */
    private fun loadExerciseMasterIds(workout: Workout) = run {
        val allExerciseMasterIds: MutableList<String> = mutableListOf()
        workout.sections.forEach { section ->
            section.cycles.forEach { cycle ->
                cycle.exercises.forEach { exercise ->
                    allExerciseMasterIds.add(exercise.exerciseMasterID)
                }
            }
        }
        fetchExerciseMasters(workout.workoutId, allExerciseMasterIds)
    }

    // Emits a loading state before the repository results arrive
    private fun fetchExerciseMasters(
        workoutId: String,
        exerciseMasterIds: List<String>
    ) = coPilotRepository.getExerciseMasters(workoutId, exerciseMasterIds)
        .onStart { emit(Resource.Loading()) }
        .asLiveData()

    fun setWorkoutId(workoutId: String) {
        workoutIdTrigger.value = workoutId
    }

    fun setWorkout(log: Workout) {
        workoutTrigger.value = log
    }
}
