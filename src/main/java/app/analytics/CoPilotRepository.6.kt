package app.analytics

import api.CoPilotApiService
import api.Resource
import api.Resource.Companion.safeApiCall
import app.chat.dao.DayRecordDao
import app.chat.dao.ExerciseProgressDao
import app.chat.dao.HabitDayDao
import app.chat.dao.LogBatchDao
import app.chat.dao.TrainerDao
import app.chat.dao.UserDao
import app.chat.dao.WidgetDao
import app.chat.dao.WorkoutDao
import com.zalvoza.core.data.model.goals.ProgressMetric
import com.zalvoza.core.data.model.user.User
import com.zalvoza.core.database.local.CoPilotDatabase
import com.zalvoza.core.database.model.goals.ProgressMetricLogGraphsEntity
import com.zalvoza.core.database.model.user.UserEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

/**
 * Wraps each API call in safeApiCall so failures come back as a Resource value, and keeps fetched
 * users in the local user table.
 */
class CoPilotRepository internal constructor(
    private val api: CoPilotApiService,
    private val database: CoPilotDatabase,
    private val exerciseInfoDao: LogBatchDao,
    private val exerciseProgressDao: ExerciseProgressDao,
    private val habitDayDao: HabitDayDao,
    private val metricDao: DayRecordDao,
    private val trainerDao: TrainerDao,
    private val userDao: UserDao,
    private val widgetDao: WidgetDao,
    private val workoutDao: WorkoutDao,
    private val dispatcher: CoroutineDispatcher
) {
// Emits the cached graph first, then the fetched result when the fetch succeeds.
fun observeProgressMetricLogs(userId: String, progressMetric: ProgressMetric): Flow<Resource<Any?>> = kotlinx.coroutines.flow.FlowKt.l(flow {
    // Loading goes out before the cache read, so collectors see it even when nothing is cached.
    emit(Resource.Loading())
    val cached = goalDao.getByMetricId(progressMetric.id)
    // An empty cache emits nothing here, which leaves the fetch result as the only data.
    cached?.let { emit(Resource.Success(ProgressMetricLogGraphsEntity.toModel(it))) }

    val result = fetchMetric(userId, progressMetric)

    // A failed fetch emits nothing, so a cached graph already shown stays the last value.
    if (result is Resource.Success) {
        emit(result)
    }
}.flowOn(dispatcher))

    suspend fun updateProfile(userId: String, profile: JSONObject): Resource<Any?> = safeApiCall { api.fetchChunk(userId, profile) }

    suspend fun saveRecord(profile: JSONObject): Resource<Any?>  = safeApiCall { api.createJob(profile) }

suspend fun observeData(userId: String): Flow<Resource<Any?>> = kotlinx.coroutines.flow.FlowKt.l(flow {
    emit(safeApiCall { api.fetchUserById(userId) })
}.flowOn(dispatcher))

suspend fun fetchAndSaveUser(userId: String): Resource<Any?> {
    val result = safeApiCall { api.fetchUserById(userId) }
    return when (result) {
        is Resource.Success -> {
            // A Success carrying null data becomes a GeneralError and nothing is written locally.
            val user = result.data as User?
                ?: return Resource.GeneralError("Network call has failed: Empty list returned.")
            userDao.upsertUser(UserEntity.fromModel(user))
            Resource.Success(result.data)
        }
        is Resource.Loading -> Resource.Loading()
        is Resource.GeneralError -> Resource.GeneralError(result.message)
        is Resource.ParseError -> Resource.ParseError(result.message!!)
        is Resource.ConnectionError -> Resource.ConnectionError(result.message!!)
    }
}

suspend fun fetchUserRecords(userId: String) = safeApiCall{ api.fetchResponse(
        userId
    )
}

suspend fun updateAndCacheUser(
    userId: String,
    body: JSONObject? = null
): Resource<Any?> {

    val result = safeApiCall {
        api.fetchNotes(userId, body)
    }

    (result.data as User?)?.let { user ->
        userDao.upsertUser(UserEntity.fromModel(user))
    }

    return result
}

    fun observeMetricsAfter(userId: String, afterDate: String): Flow<Resource<Any?>> = kotlinx.coroutines.flow.FlowKt.l(flow {
        emit(
            safeApiCall {
                api.fetchNotes(
                    userId, JSONObject(mapOf(
                        "since" to afterDate))
                )
            }
        )
    }.flowOn(dispatcher))
    suspend fun pushUpdate(userId: String, profile: JSONObject): Resource<Any?> = safeApiCall { api.sendCommand(userId, profile) }

    suspend fun deleteRecord(userId: String, profile: JSONObject): Resource<Any?> = safeApiCall { api.resetPassword(userId, profile) }

    companion object
}
