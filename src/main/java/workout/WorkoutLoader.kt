/*
 * Runs two chained loads on its own main-thread scope and exposes each through LiveData.
 * loadWorkout streams a workout Resource and reshapes each emission to carry only the Workout;
 * every emission with a workout triggers the exercise load. loadHistory supplies the user id that
 * the exercise load waits for. Either order works: loadHistory picks up a workout that arrived
 * first, and a user id that arrived first is used when the workout comes.
 */
package workout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.Resource
import app.analytics.CoPilotRepository
import com.zalvoza.core.data.model.workout.Workout
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Loads the workout that the preview shows, then the exercise details of its exercises, through
 * the repository (cache first, then the backend). Each load replaces the one before.
 */
class WorkoutLoader(private val repository: CoPilotRepository) {
    /**
     * SupervisorJob keeps one failed load from cancelling the scope, so later loads can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var workoutJob: Job? = null
    private var historyJob: Job? = null
    private var userId: String? = null

    private val mutableWorkout = MutableLiveData<Resource<Workout>>()
    val workout: LiveData<Resource<Workout>> = mutableWorkout

    private val mutableHistory = MutableLiveData<Resource<List<ExerciseInfo>>>()
    val history: LiveData<Resource<List<ExerciseInfo>>> = mutableHistory

    fun loadWorkout(workoutId: String) {
        workoutJob?.cancel()
        // Set synchronously before the flow starts, so observers see Loading even if the flow
        // emits nothing.
        mutableWorkout.value = Resource.Loading()
        workoutJob = scope.launch {
            repository.getWorkout(workoutId).collect { resource ->
                val workout = resource.data?.workout
                // Errors are rebuilt as the same kind with only their message. A null message
                // becomes an empty string, except for GeneralError, which keeps it as it is.
                mutableWorkout.value = when (resource) {
                    is Resource.Success -> Resource.Success(workout)
                    is Resource.Loading -> Resource.Loading()
                    is Resource.ParseError -> Resource.ParseError(resource.message ?: "")
                    is Resource.ConnectionError -> Resource.ConnectionError(resource.message ?: "")
                    else -> Resource.GeneralError(resource.message)
                }
                // Every emission that carries a workout, cached or fresh, restarts the exercise
                // load.
                if (workout != null) loadExercises(workout)
            }
        }
    }

    /** The exercise details follow the user's workout; they load once both are known. */
    fun loadHistory(userId: String) {
        this.userId = userId
        mutableWorkout.value?.data?.let { loadExercises(it) }
    }

    private fun loadExercises(workout: Workout) {
        if (userId == null) return
        // Collects exercise master ids across all sections and cycles, without duplicates and in
        // first-seen order.
        val masterIds = workout.sections.flatMap { section ->
            section.cycles.flatMap { cycle -> cycle.exercises.map { it.exerciseMasterID } }
        }.distinct()
        // Cancels the previous exercise load so an older result cannot overwrite a newer one.
        historyJob?.cancel()
        historyJob = scope.launch {
            repository.getExerciseMasters(workout.workoutId, masterIds).collect { mutableHistory.value = it }
        }
    }
}
