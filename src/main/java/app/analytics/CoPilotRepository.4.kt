package app.analytics

import api.ApiService
import api.Resource
import app.chat.dao.DayRecordDao
import app.chat.dao.LogBatchDao
import app.chat.dao.TrainerDao
import app.chat.dao.WidgetDao
import app.chat.dao.WorkoutDao
import com.zalvoza.core.database.local.CoPilotDatabase
import com.zalvoza.core.database.model.workout.ui.ExerciseInfoEntity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject

class CoPilotRepository @Inject constructor(
    private val api: ApiService,
    private val database: CoPilotDatabase,
    private val exerciseInfoDao: LogBatchDao,
    private val metricDao: DayRecordDao,
    private val trainerDao: TrainerDao,
    private val widgetDao: WidgetDao,
    private val workoutDao: WorkoutDao,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * These suspend wrappers switch no dispatcher, so the request runs in the caller's coroutine
     * context, unlike the flow-returning methods.
     */
    suspend fun fetchUserStatus(userId: String) = Resource.safeApiCall {
        api.fetchAvatar(userId)
    }

    suspend fun syncExerciseLog(log: JSONObject) = Resource.safeApiCall {
        api.validateSession(log)
    }

    suspend fun fetchTrainerInfo(trainerId: String) = Resource.safeApiCall {
        api.fetchTemplates(trainerId)
    }

    suspend fun postExerciseRecord(exerciseId: String, payload: JSONObject) = Resource.safeApiCall {
        api.sendEvent(exerciseId ,payload)
    }

    suspend fun uploadWorkoutSummary(summary: JSONObject) = Resource.safeApiCall {
        api.fetchPreferences(summary)
    }

    suspend fun deleteWorkoutEntry(entry: JSONObject) = Resource.safeApiCall {
        api.exchangeToken(entry)
    }

    /**
     * Cold flow: each collection repeats the fetchPlans request and emits exactly one wrapped
     * result, then completes. flowOn runs the request on the injected dispatcher without changing
     * the collector's context.
     */
    fun observeUserPlans(userId: String) = kotlinx.coroutines.flow.FlowKt.l(flow {
        emit(
            Resource.safeApiCall {
                api.fetchPlans(userId)
            }
        )
    }.flowOn(dispatcher))

    suspend fun updatePlanDetails(planId: String, update: JSONObject) = Resource.safeApiCall {
        api.uploadMetadata(planId, update)
    }

    suspend fun sendAnalytics(payload: JSONObject) = Resource.safeApiCall {
        api.postAnalytics(payload)
    }

    suspend fun removeProgressEntry(log: JSONObject) = Resource.safeApiCall {
        api.logEvent(log)
    }

    suspend fun fetchProgressHistory(metricId: String) = Resource.safeApiCall {
        api.fetchMetricHistory(metricId)
    }

    suspend fun observeTrainerSlots(payload: JSONObject) = Resource.safeApiCall {
        api.fetchQuota(payload)
    }

    /**
     * One output element per element the DAO call returns, each passed through
     * ExerciseInfoEntity.toModel; an empty result gives an empty list.
     */
    suspend fun loadExerciseInfos(list: List<ExerciseInfoEntity>): List<ExerciseInfoEntity> =
        exerciseInfoDao.deleteAll(list).map { ExerciseInfoEntity.toModel(it) }


    /**
     * Same single-emission pattern as observeUserPlans: each collection resubmits the log through
     * submitJson on the injected dispatcher.
     */
    fun observeExerciseLog(log: JSONObject) = kotlinx.coroutines.flow.FlowKt.l(flow {
        emit(
            Resource.safeApiCall {
                api.submitJson(log)
            }
        )
    }.flowOn(dispatcher))

    companion object
}
