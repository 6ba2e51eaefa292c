/*
 * Loads a workout and then the exercise details it references, exposing both as LiveData.
 * loadWorkout collects the repository's workout flow in viewModelScope and writes each converted
 * result into mutableWorkoutResource. workoutState switches on that value: on success it gathers
 * the workout's exercise ids and observes a second repository flow for them. A failed or missing
 * workout becomes a single error value instead of an exercise request.
 */
package app.exercise

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import api.Resource
import app.analytics.CoPilotRepository
import com.zalvoza.core.data.model.workout.Workout
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class WorkoutViewModel(
    private val coPilotRepository: CoPilotRepository
) : ViewModel() {

    private val workoutIdTrigger = MutableLiveData<String>()
    private val workoutIdSource = workoutIdTrigger

    private val userIdTrigger = MutableLiveData<String>()

    private val mutableWorkoutResource = MutableLiveData<Resource<Workout>?>()
    val workoutResource: LiveData<Resource<Workout>?> = mutableWorkoutResource

    /**
     * When the mapper returns null, no source backs the result, so observers keep whatever value
     * they last received.
     */
    val workoutState = workoutResource.switchMap { workoutResource ->


        return@switchMap mapWorkoutToExercises(workoutResource)


    }



    private fun mapWorkoutToExercises(workoutResource: Resource<Workout>?): LiveData<Resource<List<ExerciseInfo>>>? {
        return if (workoutResource is Resource.Success) {

            val exerciseIds = mutableListOf<String>()
            val workout = workoutResource.data
            if (workout != null) {
                for (section in workout.sections) {
                    for (cycle in section.cycles) {
                        for (exercise in cycle.exercises) {
                            // Ids are gathered section by section and cycle by cycle, one per
                            // occurrence, so an exercise used in two cycles appears twice; for
                            // example, 2 cycles of 3 exercises give 6 ids.
                            exerciseIds.add(exercise.exerciseMasterID)

                        }
                    }
                }


                loadExercises(workout.workoutId, exerciseIds)


            } else {
                null
            }


        } else {
            // The flow block emits a single error value for any result that is not a success.
            flow<Resource<List<ExerciseInfo>>> { emit(Resource.GeneralError<List<ExerciseInfo>>("Unable to find workout information.")) }.asLiveData()

        }

    }


    private fun loadExercises(workoutId: String, exerciseIds: List<String>): LiveData<Resource<List<ExerciseInfo>>> {

        val flow = coPilotRepository.getExercises(workoutId, exerciseIds)
            .onStart { emit(Resource.Loading()) }

        return flow.asLiveData()

    }

    private fun startWorkoutLoad(workoutId: String){
        viewModelScope.launch {
            coPilotRepository.getWorkout(workoutId).collectLatest {response ->
                mutableWorkoutResource.value = when (response) {
                    is Resource.Success -> {
                        if (response.data?.workout != null) {
                            // The success case unwraps the inner workout. A success without one is
                            // stored as null, which workoutState then reports as an error.
                            Resource.Success(response.data.workout!!)
                        } else {
                            null
                        }
                    }
                    is Resource.Loading -> Resource.Loading<Workout>()
                    is Resource.GeneralError -> Resource.GeneralError<Workout>(response.message)
                    is Resource.ConnectionError -> Resource.ConnectionError<Workout>(response.message ?: "")
                    is Resource.ParseError -> Resource.ParseError(response.message ?: "")

                }
            }
        }
    }


    fun setUserId(userId: String){
        userIdTrigger.value = userId
    }

    fun loadWorkout(workoutId: String){
        startWorkoutLoad(workoutId)
    }

}
