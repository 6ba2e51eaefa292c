package app.analytics

import api.Resource
import app.chat.dao.DayRecordDao
import app.chat.dao.ExerciseProgressDao
import app.chat.dao.HabitDayDao
import app.chat.dao.KeyValueDao
import app.chat.dao.ListDao
import app.chat.dao.LogBatchDao
import app.chat.dao.ProgressMetricLogGraphDao
import app.chat.dao.TrainerDao
import app.chat.dao.WidgetDao
import app.chat.dao.WorkoutDao
import com.zalvoza.core.data.model.workout.Workout
import com.zalvoza.core.database.local.CoPilotDatabase
import com.zalvoza.core.database.model.workout.WorkoutEntity
import com.zalvoza.core.database.model.workout.ui.ExerciseInfoEntity
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

/**
 * Each call runs a remote request, a local DAO lookup, or both; network calls are wrapped in
 * Resource.safeApiCall.
 */
class CoPilotRepository(
    private val remoteService: api.CoPilotRepository,
    private val database: CoPilotDatabase,
    private val workoutDao: LogBatchDao,
    private val exerciseProgressDao: ExerciseProgressDao,
    private val habitDayDao: HabitDayDao,
    private val dayRecordDao: DayRecordDao,
    private val keyValueDao: KeyValueDao,
    private val listDao: ListDao,
    private val progressMetricLogGraphDao: ProgressMetricLogGraphDao,
    private val trainerDao: TrainerDao,
    private val workoutWriter: WorkoutDao,
    private val widgetDao: WidgetDao,
    private val dispatcher: CoroutineDispatcher,
) {

    companion object

    /**
     * The flow ends after one or two emissions. When local rows exist they come first; an empty
     * cache waits for the network. distinctUntilChanged drops an emission equal to the one before
     * it.
     */
    fun observeWorkoutExercises(
        workoutId: String,
        masterIdList: List<String>
    ): Flow<Resource<List<ExerciseSet>>> = flow {
        // 1. Get local cached items that match the list
        val cached = workoutDao.getExercisesInList(masterIdList).map { ExerciseInfoEntity.toDomain(it) }

        // 2. Only broadcast emption if local data actually exists
        if (cached.isNotEmpty()) {
            emit(Resource.Success(cached))
        }

        // The network is always called, even when the cache already supplied data.
        val networkResult = fetchWorkoutExercises(workoutId)

        // Merge with background network fallback if local not empty
        if (cached.isNotEmpty() && networkResult is Resource.Success) {
            // A failed fetch adds nothing here, so collectors keep the cached list as the last
            // value.
            emit(Resource.Success(unionDistinct(cached, networkResult.data ?: emptyList())))
        }

        // 3. STRICT CASE: No local results found for this masterIdList yet
        // Will wait for network result to return and only emit it
        if (cached.isEmpty()) {
            // An empty cache passes the network result through, error or not, so the collector
            // always gets one value.
            emit(networkResult)
        }
    }.flowOn(dispatcher).distinctUntilChanged()

    suspend fun uploadPayload(workoutId: String, payload: JSONObject) = Resource.safeApiCall {
        remoteService.updateWorkout(workoutId, payload)
    }

    suspend fun refreshAll() = Resource.safeApiCall { remoteService.refreshToken() }

    suspend fun getSummaryBetween(start: LocalDate, end: LocalDate) =
        habitDayDao.getDaysBetween(start, end)

    suspend fun deleteItem(id: String) {
        progressMetricLogGraphDao.findById(id)
    }

    suspend fun sendById(id: String) = Resource.safeApiCall {
        remoteService.sendById(id)
    }

    suspend fun sendByKey(key: String) = Resource.safeApiCall {
        remoteService.sendByKey(key)
    }

    suspend fun sendPair(first: String, second: String) = Resource.safeApiCall {
        remoteService.sendPair(first, second)
    }

    fun observeWorkoutByLogId(logId: String): Flow<Resource<Workout>> = flow {
        // Serve the locally stored workout when there is one
        val local = workoutWriter.getByLogId(logId)
        if (local != null) {
            emit(Resource.Success(WorkoutEntity.toDomain(local)))
            // A local hit ends the flow without a network call, so a stored workout is served as
            // it is.
            return@flow
        }

        // Otherwise load it remotely and store it before emitting the result
        val result = Resource.safeApiCall { remoteService.fetchWorkout(logId) }
        val workout = result.data
        // A failed call has no data, so nothing is written and only the error is emitted.
        if (workout != null) {
            workoutWriter.insert(WorkoutEntity.fromDomain(workout))
        }
        // The insert finishes before this emit, so collectors see the workout only once it is
        // stored.
        emit(result)
    }.flowOn(dispatcher).distinctUntilChanged()

    suspend fun submitPayload(payload: JSONObject) = Resource.safeApiCall {
        remoteService.submitPayload(payload)
    }

    suspend fun updatePayload(id: String, payload: JSONObject) = Resource.safeApiCall {
        remoteService.updatePayload(id, payload)
    }

    suspend fun sendPayload(payload: JSONObject) = Resource.safeApiCall {
        remoteService.sendPayload(payload)
    }

    suspend fun postPayload(payload: JSONObject) = Resource.safeApiCall {
        remoteService.postPayload(payload)
    }

    suspend fun pushPayload(payload: JSONObject) = Resource.safeApiCall {
        remoteService.pushPayload(payload)
    }
}
