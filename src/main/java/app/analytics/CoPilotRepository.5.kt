package app.analytics

import api.Resource
import app.chat.dao.DayRecordDao
import app.chat.dao.ExerciseProgressDao
import app.chat.dao.HabitDayDao
import app.chat.dao.LogBatchDao
import app.chat.dao.TrainerDao
import app.chat.dao.WidgetDao
import app.chat.dao.WorkoutDao
import com.zalvoza.core.data.model.progress.GetExerciseProgressResponse
import com.zalvoza.core.data.model.user.Trainer
import com.zalvoza.core.database.local.CoPilotDatabase
import com.zalvoza.core.database.model.habits.HabitDayEntity
import com.zalvoza.core.database.model.progress.ExerciseProgressEntity
import com.zalvoza.core.database.model.user.TrainerEntity
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.I
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.l
import org.json.JSONObject

class CoPilotRepository(
    private val api: api.CoPilotRepository,
    private val database: CoPilotDatabase,
    private val exerciseInfoDao: LogBatchDao,
    private val exerciseProgressDao: ExerciseProgressDao,
    private val habitDayDao: HabitDayDao,
    private val metricDao: DayRecordDao,
    private val trainerDao: TrainerDao,
    private val workoutDao: WorkoutDao,
    private val widgetDao: WidgetDao,
    private val dispatcher: CoroutineDispatcher
) {

    companion object

    // exercise progress
    // Emits the cached progress first, then the remote result, caching it when it succeeds.
    suspend fun refreshExerciseProgress(userId: String, exerciseId: String): Flow<Resource<GetExerciseProgressResponse>> =
        flow {
            // If no progress row is cached for this exercise, nothing is emitted here, so
            // collectors may receive only the remote result.
            exerciseProgressDao.getProgress(exerciseId)?.let {
                emit(Resource.Success(GetExerciseProgressResponse(it.summary, it.history)))
            }

            val remoteResult = Resource.safeApiCall { api.getExerciseProgress(userId, exerciseId) }
            if (remoteResult is Resource.Success) {
                // A success with null data is still emitted below, but it does not overwrite the
                // cache.
                remoteResult.data?.let {
                    exerciseProgressDao.insertProgress(
                        ExerciseProgressEntity(
                            exerciseId = exerciseId,
                            summary = it.summary,
                            history = it.history
                        )
                    )
                }
            }
            // This is emitted even when the call failed, so collectors must not discard the
            // earlier cached value on an error.
            emit(remoteResult)
        }.flowOn(dispatcher).l()

    suspend fun fetchHabitRange(id: String, startDate: LocalDate, endDate: LocalDate): List<HabitDayEntity> =
        fetchHabitRangeRemote(id, startDate, endDate)

    suspend fun fetchRemoteProfile(id: String) =
        Resource.safeApiCall { api.restartScanActivity(id) }

    suspend fun pushRemoteRecord(id: String, body: JSONObject) =
        Resource.safeApiCall { api.saveRestartScanActivityEntries(id, body) }

    suspend fun fetchRemoteData(id: String) =
        Resource.safeApiCall { api.getPostsRemovedByAdmin(id) }

    suspend fun pushRemoteData(id: String, body: JSONObject) =
        Resource.safeApiCall { api.removePostsByUser(id, body) }

    suspend fun fetchAllRemote() =
        Resource.safeApiCall { api.getCaloriesByDay() }

    suspend fun pushRemoteBatch(body: JSONObject) =
        Resource.safeApiCall { api.getActualDayStepsStartOfDay(body) }

    /**
     * Returns null when no habit row exists for that date.
     */
    suspend fun getHabitDay(date: LocalDate) =
        habitDayDao.getDay(date)?.let { HabitDayEntity.toHabitDay(it) }

    suspend fun pushRemoteSettings(body: JSONObject) =
        Resource.safeApiCall { api.getAllStatusUpdates(body) }

    /**
     * Emits null while no row exists for the date, and emits again whenever the stored row
     * changes.
     */
    fun observeHabitDays(startDate: LocalDate) =
        habitDayDao.observeDay(startDate)
            .I { it?.let { entity -> HabitDayEntity.toHabitDay(entity) } }
            .l()
            .flowOn(Dispatchers.a())

    suspend fun pushRemoteList(id: String, body: JSONObject) =
        Resource.safeApiCall { api.getQueriesForGeneralChat(id, body) }

    /**
     * Failure variants are rebuilt with the same message so the result is typed as
     * Resource<Trainer>.
     */
    suspend fun refreshTrainer(id: String): Resource<Trainer> =
        Resource.safeApiCall { api.getTrainerData(id) }.let { result ->
            when (result) {
                is Resource.Success -> {
                    // A success without a body is reported as an error, and nothing is stored for
                    // this trainer.
                    val trainer = result.data ?: return Resource.GeneralError("Network call has failed: Empty list returned.")
                    // The trainer is upserted before success is returned, so a later local read
                    // sees the fresh data.
                    trainerDao.upsert(TrainerEntity.fromTrainer(trainer))
                    Resource.Success(result.data)
                }
                is Resource.Loading -> Resource.Loading()
                is Resource.ConnectionError -> Resource.ConnectionError(result.message!!)
                is Resource.GeneralError -> Resource.GeneralError(result.message)
                is Resource.ParseError -> Resource.ParseError(result.message!!)
            }
        }

    suspend fun fetchRemoteItem(id: String) =
        Resource.safeApiCall { api.getAllStatusUpdatesReverse(id) }

}
