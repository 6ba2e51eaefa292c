package app.analytics

import api.CoPilotApiService
import api.Resource
import app.chat.dao.DayRecordDao
import app.chat.dao.ExerciseProgressDao
import app.chat.dao.ListDao
import app.chat.dao.LogBatchDao
import app.chat.dao.ProgressMetricLogDao
import app.chat.dao.TrainerDao
import app.chat.dao.WidgetDao
import app.chat.dao.WorkoutDao
import app.chat.dao.WorkoutLogKeysDao
import com.zalvoza.core.data.model.workout.GetWorkoutResponse
import com.zalvoza.core.data.model.workout.sharing.SharedWorkoutsResponse
import com.zalvoza.core.database.local.CoPilotDatabase
import com.zalvoza.core.database.model.widget.WidgetDataEntity
import com.zalvoza.core.database.model.workout.WorkoutEntity.Companion.fromLog
import com.zalvoza.core.database.model.workout.WorkoutEntity.Companion.toWorkout
import com.squareup.moshi.JsonDataException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.io.File
import java.net.UnknownHostException
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.HttpException

class CoPilotRepository(
    private val habitDayWriter: WorkoutLogKeysDao,
    private val logDao: ListDao,
    private val workoutDao: WorkoutDao,
    private val widgetDao: WidgetDao,
    private val trainerDao: TrainerDao,
    private val metricDao: DayRecordDao,
    private val progressMetricLogDao: ProgressMetricLogDao,
    private val exerciseInfoDao: LogBatchDao,
    private val exerciseProgressDao: ExerciseProgressDao,
    private val database: CoPilotDatabase,
    private val api: CoPilotApiService,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun submitWorkoutValues(
        first: String,
        second: String,
        third: String,
        fourth: String,
        count: Int?
    ) = Resource.safeApiCall {
        api.postValues(first, second, third, fourth, count)
    }

    /**
     * Turns the catalog response into a Resource<Unit>, caching the widget fields in the widget
     * table on success.
     */
    suspend fun refreshWidgetData(token: String): Resource<Unit> {
        return when (val response = Resource.safeApiCall {
            api.fetchCatalog(token)
        }) {
            is Resource.Failure -> {
                Resource.Failure(response.message)
            }

            is Resource.Loading -> {
                Resource.Loading()
            }

            is Resource.Success -> {
                response.data?.let {
                    widgetDao.insert(
                        WidgetDataEntity(
                            habitDays = it.habitDays,
                            streakLength = it.streakLength,
                            consistencyModeDisabled = it.consistencyModeDisabled,
                            completedWorkouts = it.completedWorkouts,
                            totalWorkouts = it.totalWorkouts
                        )
                    )
                }
                // Success is returned even when the response has no data, in which case the widget
                // table is left unchanged.
                Resource.Success(Unit)
            }

            is Resource.ParseError -> {
                // A missing message becomes an empty string so these variants are always built
                // with a non-null message.
                Resource.ParseError(response.message ?: "")
            }

            is Resource.ConnectionError -> {
                Resource.ConnectionError(response.message ?: "")
            }
        }
    }

    suspend fun uploadFile(
        file: File,
        presignedToken: String,
        filePath: String,
        onProgress: (Int) -> Unit,
    ) = flow {
        val executor = object : UploadFileCall(file, presignedToken, onProgress, this@CoPilotRepository, filePath){}
        emit(
            Resource.safeApiCall(executor)
        )
    }.flowOn(dispatcher)

    fun streamWorkoutList(workoutLogList: List<WorkoutLog>) = flow {
        val call = PKWorkoutStreamBuilder(workoutLogList, this@CoPilotRepository)
        val response = Resource.safeApiCall(call)
        emit(response)
    }.flowOn(
        dispatcher
    ).conflate()

    suspend fun uploadWorkoutMedia(mediaUrl: String, contentType: String, body: RequestBody) = Resource.safeApiCall {
        api.uploadRequestBody(mediaUrl, contentType, body)
    }

    // Emits the cached workout first, if any, then the result of the remote lookup.
    fun observeWorkout2(workoutId: String): Flow<Resource<GetWorkoutResponse>>  = flow {
        // With conflate, a slow collector may skip the cached value and see only the remote
        // result.
        workoutDao.getWorkoutById(workoutId)?.let { workoutEntity ->
            emit(Resource.Success(GetWorkoutResponse(workoutEntity.toWorkout())))
        }
        // The remote result is emitted even when a cached copy was emitted just before, so
        // collectors can receive two values.
        emit(delegateCacheWorkout(workoutId))
    }.flowOn(dispatcher).conflate()

    suspend fun createWorkoutLog(workoutLog: JSONObject) = Resource.safeApiCall {
        api.postJson(workoutLog)
    }

    fun updateWorkoutLog(log: JSONObject) = flow {
        val response = Resource.safeApiCall { api.submitJson(log) }
        // The returned log is written to the local workout table only when the call yields data;
        // the response is emitted either way.
        response.data?.let {
            workoutDao.insert(it.log.fromLog())
        }
        emit((response))
    }.flowOn(dispatcher).conflate()

    suspend fun fetchSharedWorkouts(workoutId: String): Resource<SharedWorkoutsResponse?> {
        return try {
            val response = api.getResponse(workoutId)
            if (response.isSuccessful) {
                // A 2xx response with no body gives Success(null) rather than a failure.
                response.body()?.string()?.run {
                    Resource.Success(
                        SharedWorkoutsResponse.fromJson(this)
                    )
                } ?: Resource.Success(null)
            } else {
                // Non-2xx responses are turned into HttpException so the catch below maps them to
                // Failure with the HTTP status message.
                throw HttpException(response)
            }
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            Resource.ConnectionError(e.message ?: "")
        } catch (e: JsonDataException) {
            e.printStackTrace()
            Resource.ParseError(e.message ?: "")
        } catch (e: HttpException) {
            e.printStackTrace()
            Resource.Failure(e.message())
        } catch (e: Exception) {
            e.printStackTrace()
            Resource.Failure(e.message)
        }
    }

    fun getSessionStore(): WorkoutLogKeysDao = habitDayWriter

    suspend fun fetchWorkoutMetrics(id: String) = Resource.safeApiCall { api.getRawResponse(id) }

    suspend fun fetchTrainerProfile(id : String) = Resource.safeApiCall {
        api.fetchCount(id)
    }

    /**
     * Every value from the DAO is wrapped as Success, so this flow never emits a failure state.
     */
    fun observeTrainer(trainerId: String) = trainerDao.observeById(trainerId)
        .map { trainer -> Resource.Success(trainer) }
        .flowOn(dispatcher)
        .conflate()

    companion object
}
