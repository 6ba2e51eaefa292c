package app.analytics

import app.chat.dao.DayRecordDao
import app.chat.dao.ExerciseProgressDao
import app.chat.dao.HabitDayDao
import app.chat.dao.KeyValueDao
import app.chat.dao.ListDao
import app.chat.dao.LogBatchDao
import app.chat.dao.ProgressMetricLogDao
import app.chat.dao.ProgressMetricLogGraphDao
import app.chat.dao.TrainerDao
import app.chat.dao.UserDao
import app.chat.dao.WidgetDao
import app.chat.dao.WorkoutDao
import app.chat.dao.WorkoutLogKeysDao

import api.Resource
import api.Resource.Companion.safeApiCall
import api.Resource.ConnectionError
import api.Resource.GeneralError
import api.Resource.Loading
import api.Resource.ParseError
import api.Resource.Success
import api.WorkoutLogRemoteMediator

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.zalvoza.core.data.model.habits.GetHabitDaysRequest
import com.zalvoza.core.data.model.habits.HabitDay
import com.zalvoza.core.data.model.workout.GetWorkoutResponse
import com.zalvoza.core.database.local.CoPilotDatabase
import com.zalvoza.core.database.model.habits.HabitDayEntity
import com.zalvoza.core.database.model.workout.WorkoutEntity

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow

import org.json.JSONObject

class CoPilotRepository(
    private val remoteRepository: api.CoPilotRepository,
    private val database: CoPilotDatabase,
    private val progressMetricLogGraphDao: ProgressMetricLogGraphDao,
    private val exerciseProgressDao: ExerciseProgressDao,
    private val habitDayDao: HabitDayDao,
    private val progressMetricLogDao: ProgressMetricLogDao,
    private val workoutLogKeysDao: WorkoutLogKeysDao,
    private val trainerDao: TrainerDao,
    private val dayRecordDao: DayRecordDao,
    private val keyValueDao: KeyValueDao,
    private val listDao: ListDao,
    private val logBatchDao: LogBatchDao,
    private val workoutDao: WorkoutDao,
    private val userDao: UserDao,
    private val widgetDao: WidgetDao,
    private val dispatcher: kotlinx.coroutines.CoroutineDispatcher
) {
    /**
     * Retrieve the workout for the specified user and save it to the local cache.
     * The response data can be null.
     */
    private suspend fun cacheWorkout(userId: String): Resource<GetWorkoutResponse> {
        val refresh = safeApiCall { remoteRepository.fetchAccount(userId) }
        // When the call yields no data, the original Resource is returned unchanged and nothing is
        // written to the cache.
        val response = refresh.data ?: return refresh
        val entity = WorkoutEntity.fromWorkout(response.workout)
        this.workoutDao.insert(entity)
        return refresh
    }

    /**
     * Retrieve data for the specified user and day range and save to local cache.
     * The response object can be null.
     */
    private suspend fun cacheHabitDays(
        userId: String,
        startDate: LocalDate,
        endDate: LocalDate,
    ): Resource<List<HabitDay>> {
        val response = safeApiCall {
            remoteRepository.sendJson(
                userId,
                GetHabitDaysRequest(
                    startDate,
                    endDate,
                ).asJson()
            )
        }
        return when (response) {
            is Success -> {
                // A Success without a body is reported as GeneralError rather than as an empty
                // Success.
                val r = response.data ?: return GeneralError(
                    "Network call has failed: Empty list returned."
                )
                // An empty list skips the upsert but is still returned as Success with that empty
                // list.
                if (r.habitDays.isNotEmpty()) {
                    this@CoPilotRepository.habitDayDao.upsertDays(r.habitDays.map { day ->
                        HabitDayEntity.fromHabitDay(day)
                    })
                }
                Success(r.habitDays)
            }

            is Loading -> {
                Loading()
            }

            is ConnectionError -> {
                ConnectionError(response.message)
            }

            is ParseError -> {
                ParseError(response.message)
            }

            is GeneralError -> {
                GeneralError(response.message)
            }
        }
    }

    /**
     * Keeps the first occurrence of each item in list1-then-list2 order, using equals and
     * hashCode. For example, [a, b] and [b, c] give [a, b, c].
     */
    private fun unionDistinct(list1: List<Any>, list2: List<Any>): List<Any> {
        val map = LinkedHashMap<Any, Boolean>()
        for (item in list1 + list2) {
            map[item] = true
        }
        return map.keys.toList()
    }

    /**
     * Delete the cached user data, then call the API.
     */
    suspend fun refreshUserData(userId: String): Resource<Boolean> {
        // The local keys for this user are deleted before the remote call, so a failed call still
        // leaves them cleared.
        workoutLogKeysDao.deleteById(userId)

        return safeApiCall { remoteRepository.refreshUserRemote(userId) }
    }

    fun observeMetricLogs(
        userId: String,
        metricLogId: String,
    ): Flow<PagingData<ProgressMetricLog>> {
        // With pageSize 10, the first load fetches 20 items, and a new page is requested once the
        // reader is within 30 items of either end. Without placeholders, unloaded rows are never
        // shown as nulls.
        val config = PagingConfig(
            pageSize = 10,
            prefetchDistance = 30,
            enablePlaceholders = false,
            initialLoadSize = 20,
        )
        val remoteMediator = ProgressMetricLogRemoteMediator(
            metricLogId = metricLogId,
            coPilotRepository = this,
            userId = userId,
            db = this.database,
        )
        val pager = Pager(
            config = config,
            remoteMediator = remoteMediator,
            pagingSourceFactory = { metricLogFlow(metricLogId) },
        ).flow
        return pager.logsCache()
    }

    suspend fun fetchHabitSummary(userId: String): Resource<Summary> {
        return safeApiCall { remoteRepository.pingServer(userId) }
    }


    suspend fun fetchGoalSummary(userId: String): Resource<Summary> {
        return safeApiCall { remoteRepository.fetchBalance(userId) }
    }

    fun observeWorkoutLogs(userId: String): Flow<PagingData<WorkoutLog>> {
        val config = PagingConfig(
            pageSize = 10,
            prefetchDistance = 30,
            enablePlaceholders = false,
            initialLoadSize = 20
        )
        val remoteMediator = WorkoutLogRemoteMediator(
            userId = userId,
        )
        val pager = Pager(
            config = config,
            remoteMediator = remoteMediator,
            pagingSourceFactory = { workoutLogsFlow() }
        ).flow
        return pager.logsCache()
    }

    suspend fun fetchWorkoutLog(userId: String, body: JSONObject): Resource<Boolean> {
        return safeApiCall { remoteRepository.reportError(userId, body) }
    }

    companion object

}
