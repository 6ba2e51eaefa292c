package app.analytics

import api.RemoteDataSource
import api.Resource
import api.Resource.Companion.safeApiCall
import api.Resource.ConnectionError
import api.Resource.GeneralError
import api.Resource.Loading
import api.Resource.ParseError
import api.Resource.Success
import app.chat.dao.ExerciseInfoDao
import app.chat.dao.ExerciseProgressDao
import app.chat.dao.HabitDayDao
import app.chat.dao.ProgressMetricDao
import app.chat.dao.ProgressMetricLogDao
import app.chat.dao.ProgressMetricLogGraphDao
import app.chat.dao.TrainerDao
import app.chat.dao.UserDao
import app.chat.dao.VoicePromptDao
import app.chat.dao.WidgetDao
import app.chat.dao.WorkoutDao
import app.chat.dao.WorkoutLogKeysDao
import app.chat.dao.WorkoutLogsDao
import com.zalvoza.core.data.model.goals.ProgressMetric
import com.zalvoza.core.data.model.goals.ProgressMetricLogGraphs
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.core.database.local.CoPilotDatabase
import com.zalvoza.core.database.model.goals.ProgressMetricEntity
import com.zalvoza.core.database.model.goals.ProgressMetricLogGraphsEntity
import com.zalvoza.core.database.model.workout.ui.ExerciseInfoEntity
import kotlinx.coroutines.CoroutineDispatcher

class CoPilotRepository(
    private val remoteDataSource: RemoteDataSource,
    private val coPilotDatabase: CoPilotDatabase,
    private val exerciseInfoDao: ExerciseInfoDao,
    private val exerciseProgressDao: ExerciseProgressDao,
    private val habitDayDao: HabitDayDao,
    private val progressMetricDao: ProgressMetricDao,
    private val progressMetricLogDao: ProgressMetricLogDao,
    private val progressMetricLogGraphDao: ProgressMetricLogGraphDao,
    private val trainerDao: TrainerDao,
    private val userDao: UserDao,
    private val voicePromptDao: VoicePromptDao,
    private val widgetDao: WidgetDao,
    private val workoutDao: WorkoutDao,
    private val workoutLogsDao: WorkoutLogsDao,
    private val workoutLogKeysDao: WorkoutLogKeysDao,
    private val ioDispatcher: CoroutineDispatcher
) {

    companion object

    // Entry for Exercise Info
    private suspend fun syncExerciseInfo(session: String?): Resource<List<ExerciseInfo>> {
        try {
            val response = safeApiCall { remoteDataSource.fetchSession(session) }
            // Results are cached only when data is present. Error and loading results are returned
            // unchanged.
            if (response.data != null) {
                exerciseInfoDao.insertAll(response.data.map { ExerciseInfoEntity.fromModel(it) })
            }
            return response
        } catch (e: Exception) {
            // Any exception, including one from the DAO insert, is returned as GeneralError, so
            // this method does not throw.
            return Resource.GeneralError(e.toString())
        }
    }

    private suspend fun syncMetricLogGraphs(
        timeframeType: String,
        progressMetric: ProgressMetric
    ): Resource<ProgressMetricLogGraphs?> {
        // Each Resource variant from safeApiCall is rebuilt one to one, so the state reaches the
        // caller without the response body.
        try {
            val response = safeApiCall {
                remoteDataSource.submitWithDefaults(timeframeType, progressMetric.id)
            }
            when (response) {
                is Success -> {
                    // A Success with no body is turned into a GeneralError, so callers never get
                    // Success without data here.
                    val data = response.data ?: return GeneralError("Network call has failed: Empty list returned.")
                    val graphList: ProgressMetricLogGraphs? = data.graphList
                    // A null graphList still ends in Success(null). Nothing is stored in that
                    // case.
                    graphList?.apply {
                        // The graphs are stamped with the metric's id and object before the upsert
                        // so the stored row is linked to its metric. The same object is returned
                        // below, so callers also see these fields set.
                        progressMetricId = progressMetric.id
                        this.progressMetric = progressMetric
                        progressMetricLogGraphDao.upsert(ProgressMetricLogGraphsEntity.fromModel(this))
                    }
                    return Success(data.graphList)
                }
                is Loading -> return Loading()
                is GeneralError -> return GeneralError(response.message)
                is ParseError -> return ParseError(response.message ?: "")
                is ConnectionError -> return ConnectionError(response.message ?: "")
            }
        } catch (e: Exception) {
            return GeneralError(e.toString())
        }
    }

    private suspend fun syncProgressMetrics(
        progressMetrics: MutableList<ProgressMetric?>?
    ): Resource<MutableList<ProgressMetric?>> {

        try {
            val response = safeApiCall {
                remoteDataSource.fetchBatch(progressMetrics)
            }

            when (response) {
                is Success -> {
                    when (response.data) {
                        null -> {
                            return Resource.GeneralError("Network call has failed: Empty list returned.")
                        }
                        else -> {
                            // An empty list is returned as Success without writing anything, so
                            // metrics already stored stay as they are.
                            when (response.data.progressMetrics.isEmpty()) {
                                true -> return Resource.Success(response.data.progressMetrics)
                                false -> {
                                    progressMetricDao.insertAll(response.data.progressMetrics.map {
                                        ProgressMetricEntity.fromModel(it)
                                    })
                                }
                            }
                            return Resource.Success(response.data.progressMetrics)
                        }
                    }
                }

                is Loading -> {
                    return Resource.Loading()
                }

                is GeneralError -> {
                    return Resource.GeneralError(response.message)
                }

                is ParseError -> {
                    return Resource.ParseError(response.message ?: "")
                }

                is ConnectionError -> {
                    return Resource.ConnectionError(response.message ?: "")
                }
            }
        } catch (e: Exception) {
            return Resource.GeneralError(e.toString())
        }
    }

    /**
     * This reads only from the local table, so it reflects whatever the sync methods last stored.
     */
    private fun metricLogFlow(metricLogId: String) =
        progressMetricLogDao.getLogsByMetricId(metricLogId)

    private fun workoutLogsFlow() =
        workoutLogsDao.queryFlow()

}
