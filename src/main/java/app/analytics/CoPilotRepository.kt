/*
 * Sits between the remote source api.CoPilotRepository and the Room database: most public members
 * pass one remote call through Resource.safeApiCall and return its Resource, some also store the
 * returned data through a DAO, and several Flow members emit a stored row first and then the
 * remote result. Several private sync* and cache* helpers do the fetch-and-store work, turning a
 * Success with null data into a GeneralError and copying the other Resource cases over. Paged
 * lists pair a RemoteMediator with a DAO paging source in a Pager. The OptIn is needed because
 * Pager's remoteMediator parameter is experimental Paging API.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package app.analytics

import com.zalvoza.core.database.model.workout.WorkoutLogEntity.Companion.toWorkoutLog
import com.zalvoza.core.database.model.goals.ProgressMetricLogEntity.Companion.toMetricLog
import androidx.paging.map
import com.zalvoza.core.database.model.widget.WidgetDataEntity.Companion.toWidgetData
import com.zalvoza.core.database.model.user.TrainerEntity.Companion.fromTrainer
import com.zalvoza.core.database.model.habits.HabitDayEntity.Companion.toHabitDay
import com.zalvoza.core.database.model.habits.HabitDayEntity.Companion.fromHabitDay
import com.zalvoza.core.database.model.goals.ProgressMetricEntity.Companion.fromMetric
import com.zalvoza.core.database.model.goals.ProgressMetricLogGraphsEntity.Companion.toGraphs
import com.zalvoza.core.database.model.goals.ProgressMetricLogGraphsEntity.Companion.fromGraphs
import api.Resource
import logging.AppLogger
import api.invokeWith
import api.Resource.Companion.safeApiCall
import api.Resource.ConnectionError
import api.Resource.GeneralError
import api.Resource.Loading
import api.Resource.ParseError
import api.Resource.Success
import app.chat.dao.ExerciseProgressDao
import app.chat.dao.HabitDayDao
import app.chat.dao.ProgressMetricLogDao
import app.chat.dao.ProgressMetricLogGraphDao
import app.chat.dao.TrainerDao
import app.chat.dao.UserDao
import app.chat.dao.WidgetDao
import app.chat.dao.WorkoutDao
import app.chat.dao.WorkoutLogKeysDao
import com.zalvoza.core.data.model.goals.ProgressMetric
import com.zalvoza.core.data.model.goals.ProgressMetricLogGraphs
import com.zalvoza.core.data.model.goals.ProgressMetricLog
import com.zalvoza.core.data.model.widget.WidgetData
import com.zalvoza.core.data.model.workout.log.WorkoutLog
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.core.database.local.CoPilotDatabase
import com.zalvoza.core.database.model.goals.ProgressMetricEntity
import com.zalvoza.core.database.model.goals.ProgressMetricLogGraphsEntity
import com.zalvoza.core.database.model.workout.ui.ExerciseInfoEntity
import kotlinx.coroutines.CoroutineDispatcher
import app.chat.dao.DayRecordDao
import app.chat.dao.KeyValueDao
import app.chat.dao.ListDao
import app.chat.dao.LogBatchDao
import api.WorkoutLogRemoteMediator
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.zalvoza.core.data.model.habits.GetHabitDaysRequest
import com.zalvoza.core.data.model.habits.HabitDay
import com.zalvoza.core.data.model.workout.GetWorkoutResponse
import com.zalvoza.core.database.model.habits.HabitDayEntity
import com.zalvoza.core.database.model.workout.WorkoutEntity
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import com.zalvoza.core.data.model.workout.Workout
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.zalvoza.core.data.model.progress.GetExerciseProgressResponse
import com.zalvoza.core.data.model.user.Trainer
import com.zalvoza.core.database.model.progress.ExerciseProgressEntity
import com.zalvoza.core.database.model.user.TrainerEntity
import kotlinx.coroutines.Dispatchers
import com.zalvoza.core.data.model.user.User
import com.zalvoza.core.database.model.user.UserEntity
import com.zalvoza.core.data.model.workout.sharing.SharedWorkoutsResponse
import com.zalvoza.core.database.model.widget.WidgetDataEntity
import com.zalvoza.core.database.model.workout.WorkoutEntity.Companion.fromWorkout as fromLog
import com.zalvoza.core.database.model.workout.WorkoutEntity.Companion.toWorkout
import com.zalvoza.core.database.model.workout.WorkoutEntity.Companion.fromWorkout
import com.squareup.moshi.JsonDataException
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map
import java.io.File
import java.net.UnknownHostException
import okhttp3.RequestBody
import retrofit2.HttpException
import androidx.room.withTransaction
import com.zalvoza.core.data.model.voice.VoicePromptRequest
import com.zalvoza.core.data.model.voice.VoicePromptResponse
import app.chat.entity.KeyValueEntity as VoicePromptEntity

/**
 * Holds one remote source, the database, the DAOs and a dispatcher; the Flow members run their
 * upstream work on that dispatcher through flowOn, except observeHabitDays, which uses
 * Dispatchers.IO.
 */
class CoPilotRepository(
    private val remoteRepository: api.CoPilotRepository,
    private val database: CoPilotDatabase,
    private val exerciseInfoDao: LogBatchDao,
    private val exerciseProgressDao: ExerciseProgressDao,
    private val habitDayDao: HabitDayDao,
    private val dayRecordDao: DayRecordDao,
    private val progressMetricLogDao: ProgressMetricLogDao,
    private val progressMetricLogGraphDao: ProgressMetricLogGraphDao,
    private val trainerDao: TrainerDao,
    private val userDao: UserDao,
    private val keyValueDao: KeyValueDao,
    private val widgetDao: WidgetDao,
    private val workoutDao: WorkoutDao,
    private val listDao: ListDao,
    private val workoutLogKeysDao: WorkoutLogKeysDao,
    private val dispatcher: CoroutineDispatcher
) {
    // The parts of this class name the same remote source, database, DAOs and dispatcher
    // differently; these read the constructor's.
    private val remoteDataSource get() = remoteRepository
    /**
     * Each getter is evaluated on every access but hands back the same constructor reference, so
     * the aliases never hold separate state.
     */
    private val remoteService get() = remoteRepository
    private val api get() = remoteRepository
    private val coPilotDatabase get() = database
    private val logBatchDao get() = exerciseInfoDao
    /**
     * progressMetricDao and metricDao both read dayRecordDao, so the metrics that
     * syncProgressMetrics stores go through dayRecordDao.insertDays, the same DAO that
     * dayRecordDao() exposes.
     */
    private val progressMetricDao get() = dayRecordDao
    private val metricDao get() = dayRecordDao
    /**
     * goalDao is the graph DAO: observeProgressMetricLogs reads the cached graph through it, while
     * syncMetricLogGraphs writes through progressMetricLogGraphDao directly, the same object.
     */
    private val goalDao get() = progressMetricLogGraphDao
    private val voicePromptDao get() = keyValueDao
    /**
     * workoutLogsDao and logDao are listDao, which supplies the paging source for
     * observeWorkoutLogs.
     */
    private val workoutLogsDao get() = listDao
    private val logDao get() = listDao
    /**
     * habitDayWriter is the workout-log keys DAO; getSessionStore hands it out under this name.
     */
    private val habitDayWriter get() = workoutLogKeysDao
    private val workoutWriter get() = workoutDao
    private val ioDispatcher get() = dispatcher

    /**
     * Declares nothing; callers reach every member through an instance.
     */
    companion object

    // Entry for Exercise Info
    private suspend fun syncExerciseInfo(session: String): Resource<List<ExerciseInfo>> {
        // Any exception thrown while storing becomes a GeneralError carrying the exception's
        // toString, so callers get a Resource and never an exception.
        try {
            // The fetch is by the session or workout id alone; the ids the caller filters the
            // cache by are not sent.
            val response = safeApiCall { remoteDataSource.fetchSession(session) }
            // Only non-null data is stored; an error Resource, which has no data, is returned as
            // it came, with nothing written.
            if (response.data != null) {
                exerciseInfoDao.insertAll(response.data.map { ExerciseInfoEntity.fromModel(it) })
            }
            // The same Resource is returned after storing, so a Success reaches the caller with
            // exactly the fetched list.
            return response
        } catch (e: Exception) {
            return Resource.GeneralError(e.toString())
        }
    }

    /**
     * Fetches the graphs of one metric, tags them with that metric and upserts them, so a later
     * goalDao.getByMetricId(progressMetric.id) finds them.
     */
    private suspend fun syncMetricLogGraphs(
        timeframeType: String,
        progressMetric: ProgressMetric
    ): Resource<ProgressMetricLogGraphs?> {
        try {
            val response = safeApiCall {
                // Only the first argument and the metric id are given; the three remaining search
                // arguments are left null.
                remoteDataSource.searchPages(timeframeType, progressMetric.id, null, null, null)
            }
            when (response) {
                is Success -> {
                    // A Success without a body is reported as a GeneralError, so a Success
                    // returned from here always had a response object.
                    val data = response.data ?: return GeneralError("Network call has failed: Empty list returned.")
                    // graphList may itself be null; then nothing is stored, yet Success(null) is
                    // still returned below.
                    val graphList: ProgressMetricLogGraphs? = data.graphList
                    // apply mutates the fetched object in place, so the id and metric set here are
                    // also on the object returned in Success.
                    graphList?.apply {
                        progressMetricId = progressMetric.id
                        this.progressMetric = progressMetric
                        // fromGraphs is called on graphList, the apply receiver, so the stored row
                        // carries the id and metric set just above.
                        progressMetricLogGraphDao.upsert(fromGraphs())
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

    /**
     * Fetches the progress metrics, optionally narrowed by the given list (null from
     * getProgressMetrics), and stores them before returning them.
     */
    private suspend fun syncProgressMetrics(
        progressMetrics: List<String>?
    ): Resource<List<ProgressMetric>> {

        try {
            val response = safeApiCall {
                // invokeWith is an extension imported from the api package and called on the
                // remote source with the list.
                remoteDataSource.invokeWith(progressMetrics)
            }

            when (response) {
                is Success -> {
                    when (response.data) {
                        null -> {
                            return Resource.GeneralError("Network call has failed: Empty list returned.")
                        }
                        else -> {
                            // An empty list returns Success(emptyList()) at once, with no database
                            // write; a non-empty list is stored first and then returned unchanged.
                            when (response.data.progressMetrics.isEmpty()) {
                                true -> return Resource.Success(response.data.progressMetrics)
                                false -> {
                                    // Each metric is converted with fromMetric and inserted
                                    // through dayRecordDao, reached through the progressMetricDao
                                    // alias.
                                    progressMetricDao.insertDays(response.data.progressMetrics.map {
                                        it.fromMetric()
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
            // Exceptions from the call or the insert end as a GeneralError built from the
            // exception's toString.
            return Resource.GeneralError(e.toString())
        }
    }

    /**
     * Serves as the pagingSourceFactory, so each call must produce a fresh paging source; Pager
     * calls it again after every invalidation.
     */
    private fun metricLogFlow(metricLogId: String) =
        progressMetricLogDao.getLogsByMetricId(metricLogId)

    private fun workoutLogsFlow() =
        workoutLogsDao.queryFlow()

    /**
     * Retrieve the workout for the specified user and save it to the local cache.
     * The response data can be null.
     */
    private suspend fun cacheWorkout(userId: String): Resource<GetWorkoutResponse> {
        // Fetches by the given id; when data is null, which covers every error case and an empty
        // Success, the Resource is returned with nothing stored.
        val refresh = safeApiCall { remoteRepository.fetchAccount(userId) }
        val response = refresh.data ?: return refresh
        // The workout inside the response is converted to a WorkoutEntity and inserted, then the
        // untouched Resource goes back to the caller.
        val entity = response.workout.fromWorkout()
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
        // The date range is sent as the JSON form of GetHabitDaysRequest, together with the user
        // id.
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
                // A Success with no body becomes a GeneralError; r is the response object holding
                // the habit days.
                val r = response.data ?: return GeneralError(
                    "Network call has failed: Empty list returned."
                )
                // With zero habit days in the range nothing is upserted and Success(emptyList())
                // is returned, so an empty response never clears stored days.
                if (r.habitDays.isNotEmpty()) {
                    this@CoPilotRepository.habitDayDao.upsertDays(r.habitDays.map { day ->
                        day.fromHabitDay()
                    })
                }
                Success(r.habitDays)
            }

            is Loading -> {
                Loading()
            }

            is ConnectionError -> {
                // ParseError and ConnectionError swap a null message for an empty string;
                // GeneralError passes its message on as it is.
                ConnectionError(response.message ?: "")
            }

            is ParseError -> {
                ParseError(response.message ?: "")
            }

            is GeneralError -> {
                GeneralError(response.message)
            }
        }
    }

    /**
     * Merges the two lists in order and keeps one copy of each item, judged by T's equals and
     * hashCode.
     */
    private fun <T> unionDistinct(list1: List<T>, list2: List<T>): List<T> {
        // A LinkedHashMap keeps insertion order and keeps a key once, so an item keeps the
        // position of its first appearance: [A, B] and [B, C] give [A, B, C].
        val map = LinkedHashMap<T, Boolean>()
        for (item in list1 + list2) {
            map[item] = true
        }
        return map.keys.toList()
    }

    fun observeMetricLogs(
        userId: String,
        metricLogId: String,
    ): Flow<PagingData<ProgressMetricLog>> {
        // Pages hold 10 items and the first load asks for 20, two pages; a new load starts once
        // the user is within 30 items of a loaded edge, three pages ahead; with placeholders off
        // the list holds only loaded items.
        val config = PagingConfig(
            pageSize = 10,
            prefetchDistance = 30,
            enablePlaceholders = false,
            initialLoadSize = 20,
        )
        // Pager calls the mediator's load when the paging source runs out of rows; this mediator
        // is given the log id, the user, this repository and the database.
        val remoteMediator = ProgressMetricLogRemoteMediator(
            metricLogId = metricLogId,
            repository = this,
            userId = userId,
            database = this.database,
        )
        val pager = Pager(
            config = config,
            remoteMediator = remoteMediator,
            pagingSourceFactory = { metricLogFlow(metricLogId) },
        ).flow
        // The outer map is the Flow's and the inner one PagingData's, so each stored entity
        // becomes a ProgressMetricLog as its page is delivered.
        return pager.map { data -> data.map { it.toMetricLog() } }
    }

    /**
     * Only the outcome of the call is reported; nothing is stored.
     */
    suspend fun fetchHabitSummary(userId: String): Resource<Unit> {
        return safeApiCall { remoteRepository.pingServer(userId) }
    }

    suspend fun fetchGoalSummary(userId: String): Resource<Unit> {
        return safeApiCall { remoteRepository.fetchBalance(userId) }
    }

    /**
     * Same paging setup as observeMetricLogs, but this mediator is given only the user id.
     */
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
        // Each stored row of the page is converted to a WorkoutLog with toWorkoutLog.
        return pager.map { data -> data.map { it.toWorkoutLog() } }
    }

    /**
     * Sends the user id and body to reportError; dismissSharedWorkouts and removeSharedWorkout
     * reuse it with a shared-workouts id, removeSharedWorkout with an empty body.
     */
    suspend fun fetchWorkoutLog(userId: String, body: JSONObject): Resource<Unit> {
        return safeApiCall { remoteRepository.reportError(userId, body) }
    }

    /**
     * Emissions by case: cached [A, B] with a network Success of [B, C] emits [A, B] then [A, B,
     * C]; cached items with a failed fetch emit only the cache and drop the error; nothing cached
     * emits only the network Resource, error or not.
     */
    fun observeWorkoutExercises(
        workoutId: String,
        masterIdList: List<String>
    ): Flow<Resource<List<ExerciseInfo>>> = flow {
        // 1. Get local cached items that match the list
        val cached = exerciseInfoDao.deleteAll(masterIdList).map { ExerciseInfoEntity.toModel(it) }

        // 2. Only broadcast emption if local data actually exists
        if (cached.isNotEmpty()) {
            // The rows the DAO returns for the ids are mapped to models and sent before any
            // network work, so the collector can show them at once.
            emit(Resource.Success(cached))
        }

        // syncExerciseInfo also stores the fetched items, so a later call for the same ids can be
        // served from the cache.
        val networkResult = syncExerciseInfo(workoutId)

        // Merge with background network fallback if local not empty
        if (cached.isNotEmpty() && networkResult is Resource.Success) {
            // distinctUntilChanged drops this emission when the merged list equals the cached one,
            // for example when the network returns a subset of what was cached.
            emit(Resource.Success(unionDistinct(cached, networkResult.data ?: emptyList())))
        }

        // 3. STRICT CASE: No local results found for this masterIdList yet
        // Will wait for network result to return and only emit it
        if (cached.isEmpty()) {
            // Only here can an error Resource reach the collector.
            emit(networkResult)
        }
    }.flowOn(dispatcher).distinctUntilChanged()

    /**
     * Sends the JSON payload through applyPatch with the workout id; updateSelectedMetrics calls
     * the same remote method with a goal id.
     */
    suspend fun uploadPayload(workoutId: String, payload: JSONObject) = Resource.safeApiCall {
        remoteService.applyPatch(workoutId, payload)
    }

    suspend fun refreshAll() = Resource.safeApiCall { remoteService.refreshToken() }

    /**
     * Returns the DAO's result as it is, not mapped to HabitDay as getHabitDay does;
     * getHabitDayEntities forwards here.
     */
    suspend fun getSummaryBetween(start: LocalDate, end: LocalDate) =
        habitDayDao.getDaysBetween(start, end)

    suspend fun deleteItem(id: String) {
        // Deletes the local row only; deleteProgressMetricLog, by contrast, makes only a remote
        // call.
        progressMetricLogDao.deleteById(id)
    }

    fun observeWorkoutByLogId(logId: String): Flow<Resource<Workout>> = flow {
        // Serve the locally stored workout when there is one
        val local = workoutWriter.getWorkoutByLogId(logId)
        // A stored workout ends the flow after one emission, so no remote request is made for a
        // log that is already cached.
        if (local != null) {
            emit(Resource.Success(local.toWorkout()))
            return@flow
        }

        // Otherwise load it remotely and store it before emitting the result
        val result = Resource.safeApiCall { remoteService.fetchEntry(logId) }
        val workout = result.data
        // Only non-null data is stored; the Resource is emitted below in every case, so errors
        // reach the collector.
        if (workout != null) {
            workoutWriter.insert(workout.fromWorkout())
        }
        emit(result)
    }.flowOn(dispatcher).distinctUntilChanged()

    /**
     * Passes the user id to fetchAvatar; getChatBookmarks forwards here.
     */
    suspend fun fetchUserStatus(userId: String) = Resource.safeApiCall {
        api.fetchAvatar(userId)
    }

    suspend fun syncExerciseLog(log: JSONObject) = Resource.safeApiCall {
        api.validateSession(log)
    }

    /**
     * Passes the trainer id to fetchTemplates; getChatLinks forwards here.
     */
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
     * A cold flow: each collection makes the request again and emits exactly one Resource.
     */
    fun observeUserPlans(userId: String) = flow {
        emit(
            Resource.safeApiCall {
                api.fetchHistory(userId)
            }
        )
    }.flowOn(dispatcher).distinctUntilChanged()

    suspend fun updatePlanDetails(planId: String, update: JSONObject) = Resource.safeApiCall {
        api.uploadMetadata(planId, update)
    }

    suspend fun sendAnalytics(payload: JSONObject) = Resource.safeApiCall {
        api.postAnalytics(payload)
    }

    suspend fun removeProgressEntry(log: JSONObject) = Resource.safeApiCall {
        api.logEvent(log)
    }

    /**
     * Suspends and returns a single Resource; no Flow is built here.
     */
    suspend fun observeTrainerSlots(payload: JSONObject) = Resource.safeApiCall {
        api.fetchQuota(payload)
    }

    /**
     * Same cache read as observeWorkoutExercises, mapped to models, with no network call.
     */
    suspend fun loadExerciseInfos(list: List<String>): List<ExerciseInfo> =
        exerciseInfoDao.deleteAll(list).map { ExerciseInfoEntity.toModel(it) }

    // exercise progress
    // Emits the cached progress first, then the remote result, caching it when it succeeds.
    suspend fun refreshExerciseProgress(userId: String, exerciseId: String): Flow<Resource<GetExerciseProgressResponse>> =
        flow {
            // The cached row for the exercise is wrapped in a response built from its summary and
            // history and emitted first.
            exerciseProgressDao.getProgress(exerciseId)?.let {
                emit(Resource.Success(GetExerciseProgressResponse(it.summary, it.history)))
            }

            // The remote call takes both the user and the exercise id.
            val remoteResult = Resource.safeApiCall { api.updateConfig(userId, exerciseId) }
            if (remoteResult is Resource.Success) {
                remoteResult.data?.let {
                    // The row is keyed by the exercise id, so getProgress(exerciseId) finds it on
                    // the next call.
                    exerciseProgressDao.insertProgress(
                        ExerciseProgressEntity(
                            exerciseMasterId = exerciseId,
                            summary = it.summary,
                            history = it.history
                        )
                    )
                }
            }
            // The remote result is emitted in every case, errors included; distinctUntilChanged
            // skips it when it equals the cached Success just sent.
            emit(remoteResult)
        }.flowOn(dispatcher).distinctUntilChanged()

    /**
     * Null when no day is stored for the date.
     */
    suspend fun getHabitDay(date: LocalDate) =
        habitDayDao.getDay(date)?.let { it.toHabitDay() }

    /**
     * flowOn(Dispatchers.IO) sits last, so the DAO query, the mapping and the duplicate filtering
     * all run on IO; a missing day maps to null. observeHabitDay forwards here.
     */
    fun observeHabitDays(startDate: LocalDate) =
        habitDayDao.observeDay(startDate)
            .map { it?.let { entity -> entity.toHabitDay() } }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    suspend fun refreshTrainer(id: String): Resource<Trainer> =
        Resource.safeApiCall { api.fetchProfile(id) }.let { result ->
            when (result) {
                is Resource.Success -> {
                    // A Success without a trainer becomes a GeneralError and nothing is stored.
                    val trainer = result.data ?: return Resource.GeneralError("Network call has failed: Empty list returned.")
                    // The trainer is upserted before Success is returned, so observeTrainer's DAO
                    // flow can pick up the new row.
                    trainerDao.upsert(trainer.fromTrainer())
                    Resource.Success(result.data)
                }
                is Resource.Loading -> Resource.Loading()
                is Resource.ConnectionError -> Resource.ConnectionError(result.message!!)
                is Resource.GeneralError -> Resource.GeneralError(result.message)
                is Resource.ParseError -> Resource.ParseError(result.message!!)
            }
        }

// Emits the cached graph first, then the fetched result when the fetch succeeds.
fun observeProgressMetricLogs(userId: String, progressMetric: ProgressMetric): Flow<Resource<ProgressMetricLogGraphs?>> = flow {
    // Loading is sent before the database read, so the collector has a state at once.
    emit(Resource.Loading())
    val cached = goalDao.getByMetricId(progressMetric.id)
    // The stored graph for the metric id is converted back to a ProgressMetricLogGraphs and
    // emitted.
    cached?.let { emit(Resource.Success(it.toGraphs())) }

    // On success syncMetricLogGraphs has already upserted the new graph before its result arrives
    // here.
    val result = syncMetricLogGraphs(userId, progressMetric)

    // Error results are not emitted: a failed fetch leaves the collector with Loading and the
    // cached graph, or only Loading when nothing is cached.
    if (result is Resource.Success) {
        emit(result)
    }
}.flowOn(dispatcher).distinctUntilChanged()

    suspend fun updateProfile(userId: String, profile: JSONObject): Resource<Any?> = safeApiCall { api.fetchChunk(userId, profile) }

    suspend fun saveRecord(profile: JSONObject): Resource<Any?>  = safeApiCall { api.createJob(profile) }

    suspend fun deleteUser(userId: String): Resource<Unit> = safeApiCall { api.deleteSession(userId) }

/**
 * Suspends to build a cold flow that makes the fetchById request on each collection and emits its
 * Resource once.
 */
suspend fun observeData(userId: String): Flow<Resource<Any?>> = flow {
    emit(safeApiCall { api.fetchById(userId) })
}.flowOn(dispatcher).distinctUntilChanged()

suspend fun fetchAndSaveUser(userId: String): Resource<Any?> {
    val result = safeApiCall { api.fetchById(userId) }
    return when (result) {
        is Resource.Success -> {
            // The payload is read as a User; a null payload becomes a GeneralError and nothing is
            // stored.
            val user = result.data as User?
                ?: return Resource.GeneralError("Network call has failed: Empty list returned.")
            // Stored before Success is returned, so observeUser emits the new row.
            userDao.upsertUser(UserEntity.fromUser(user))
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

/**
 * The body defaults to an empty JSONObject; the user is stored only when data is present, and the
 * Resource is returned in every case.
 */
suspend fun updateAndCacheUser(
    userId: String,
    body: JSONObject = JSONObject()
): Resource<Any?> {

    val result = safeApiCall {
        api.fetchNotes(userId, body)
    }

    (result.data as User?)?.let { user ->
        userDao.upsertUser(UserEntity.fromUser(user))
    }

    return result
}

    /**
     * Sends a JSON body holding only the "since" date to the same remote method updateAndCacheUser
     * uses, but stores nothing.
     */
    fun observeMetricsAfter(userId: String, afterDate: String): Flow<Resource<Any?>> = flow {
        emit(
            safeApiCall {
                api.fetchNotes(
                    userId, JSONObject(mapOf(
                        "since" to afterDate))
                )
            }
        )
    }.flowOn(dispatcher).distinctUntilChanged()
    suspend fun pushUpdate(userId: String, profile: JSONObject): Resource<Any?> = safeApiCall { api.sendCommand(userId, profile) }

    suspend fun deleteRecord(userId: String, profile: JSONObject): Resource<Any?> = safeApiCall { api.resetPassword(userId, profile) }

    /**
     * Stores the fetched widget totals and reports only the outcome; refreshMetrics and
     * syncUserData pass a user id as the token.
     */
    suspend fun refreshWidgetData(token: String): Resource<Unit> {
        return when (val response = Resource.safeApiCall {
            api.fetchCatalog(token)
        }) {
            is Resource.GeneralError -> {
                Resource.GeneralError(response.message)
            }

            is Resource.Loading -> {
                Resource.Loading()
            }

            is Resource.Success -> {
                // A new WidgetDataEntity is built from the five fields of the response; with null
                // data nothing is written.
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
                // Success carries Unit even when nothing was stored; callers read the data back
                // through observeRecords.
                Resource.Success(Unit)
            }

            is Resource.ParseError -> {
                Resource.ParseError(response.message ?: "")
            }

            is Resource.ConnectionError -> {
                Resource.ConnectionError(response.message ?: "")
            }
        }
    }

    /**
     * Posts an uploaded chat media file (its bucket and key) as a message; the upload worker calls it.
     */
    suspend fun sendMediaMessage(request: JSONObject) = Resource.safeApiCall {
        // Sends the request JSON through createSubscription and returns its Resource.
        remoteRepository.createSubscription(request)
    }

    suspend fun uploadWorkoutMedia(mediaUrl: String, contentType: String, body: RequestBody) = Resource.safeApiCall {
        api.uploadRequestBody(mediaUrl, contentType, body)
    }

    // Emits the cached workout first, if any, then the result of the remote lookup.
    fun observeWorkout2(workoutId: String): Flow<Resource<GetWorkoutResponse>>  = flow {
        // A stored workout is wrapped in a GetWorkoutResponse and emitted before the network call
        // starts.
        workoutDao.getWorkoutById(workoutId)?.let { workoutEntity ->
            emit(Resource.Success(GetWorkoutResponse(workoutEntity.toWorkout())))
        }
        // cacheWorkout stores the workout on success and returns its Resource in every case; with
        // conflate a slow collector may skip the cached emission and get only this one.
        emit(cacheWorkout(workoutId))
    }.flowOn(dispatcher).conflate()

    suspend fun createWorkoutLog(workoutLog: JSONObject) = Resource.safeApiCall {
        api.postJson(workoutLog)
    }

    fun updateWorkoutLog(log: JSONObject) = flow {
        // Sends the log JSON to fetchAccountInfo.
        val response = Resource.safeApiCall { api.fetchAccountInfo(log) }
        response.data?.let {
            // fromLog is an import alias of WorkoutEntity.Companion.fromWorkout, so the returned
            // log is stored as a WorkoutEntity through workoutDao.
            workoutDao.insert(it.log.fromLog())
        }
        // Emitted whether or not anything was stored, so errors reach the collector.
        emit((response))
    }.flowOn(dispatcher).conflate()

    suspend fun fetchSharedWorkouts(workoutId: String): Resource<SharedWorkoutsResponse?> {
        return try {
            // The call is made directly, not through safeApiCall, so this method maps exceptions
            // to Resource cases itself.
            val response = api.getResponse(workoutId)
            if (response.isSuccessful) {
                // The body is read as a string once and parsed by SharedWorkoutsResponse.fromJson;
                // a missing body gives Success(null).
                response.body()?.string()?.run {
                    Resource.Success(
                        SharedWorkoutsResponse.fromJson(this)
                    )
                } ?: Resource.Success(null)
            } else {
                // A non-2xx status is thrown as HttpException so the catch below turns it into a
                // GeneralError.
                throw HttpException(response)
            }
        } catch (e: UnknownHostException) {
            // An unknown host, for example with no network, is reported as a ConnectionError.
            e.printStackTrace()
            Resource.ConnectionError(e.message ?: "")
        } catch (e: JsonDataException) {
            // A JsonDataException raised while parsing is reported as a ParseError.
            e.printStackTrace()
            Resource.ParseError(e.message ?: "")
        } catch (e: HttpException) {
            // HttpException.message() gives the status line text for the GeneralError.
            e.printStackTrace()
            Resource.GeneralError(e.message())
        } catch (e: Exception) {
            // Exception is caught last so the more specific catches above get their own Resource
            // types; the message here may be null.
            e.printStackTrace()
            Resource.GeneralError(e.message)
        }
    }

    /**
     * Hands out the workout-log keys DAO itself.
     */
    fun getSessionStore(): WorkoutLogKeysDao = habitDayWriter

    suspend fun fetchWorkoutMetrics(id: String) = Resource.safeApiCall { api.getRawResponse(id) }

    suspend fun fetchTrainerProfile(id : String) = Resource.safeApiCall {
        api.fetchCount(id)
    }

    /**
     * Every DAO emission is wrapped in Success; conflate lets a slow collector see only the latest
     * trainer.
     */
    fun observeTrainer(trainerId: String) = trainerDao.observeById(trainerId)
        .map { trainer -> Resource.Success(trainer) }
        .flowOn(dispatcher)
        .conflate()

    fun observeUser(userId: String): Flow<User?> {
        // A missing user maps to null; the duplicate filter runs after flowOn, in the collector's
        // context.
        return userDao.observeUserById(userId)
            .map { it?.let { UserEntity.toUser(it) } }
            .flowOn(dispatcher)
            .distinctUntilChanged()
    }

    suspend fun fetchVoicePrompt(questionKey: String, questionValue: String, conversationId: String): Resource<VoicePromptResponse> {
        // A cached prompt is served as long as it still belongs to the same question key
        val cached = voicePromptDao.findByKeyPair(questionKey, conversationId)
        // A cached prompt is found by question key and conversation id and used only when its
        // voiceVersion equals the question key; otherwise the prompt is fetched again.
        if (cached != null && cached.voiceVersion == questionKey) {
            return Resource.Success(VoicePromptResponse(cached.url))
        }

        val result = Resource.safeApiCall {
            // All three values go into the request JSON built by VoicePromptRequest.asJson.
            api.loadProfile(VoicePromptRequest(questionKey, questionValue, conversationId).asJson())
        }

        val voicePromptResponse = result.data
        // A fetched URL is saved under the question key and conversation id, the pair looked up
        // above, so the next call can be served from the cache.
        if (voicePromptResponse != null) {
            val entry = VoicePromptEntity(questionKey, conversationId, voicePromptResponse.url)
            voicePromptDao.saveEntry(entry)
        }
        // The Resource is returned in every case; an error leaves the cache as it was.
        return result
    }

    /**
     * No endpoint of CoPilotApi takes a prompt's use (voice/getVoicePrompt fetches a prompt,
     * voice/generateVoicePrompts makes a workout's), so the use is only logged.
     */
    fun reportPromptUsed(id: String) {
        // Nothing is sent or stored.
        AppLogger.log("Voice prompt used: $id")
    }

    fun observeRecords(): Flow<WidgetData?> {
        // toWidgetData is read as a property; a missing widget row maps to null; no flowOn is
        // applied, so the mapping runs in the collector's context. getWidgetData forwards here.
        return widgetDao.observeWidget()
            .map { it?.toWidgetData }
    }

    suspend fun sendJson(payload: JSONObject): Resource<Unit> {
        return Resource.safeApiCall {
            api.archiveDocument(payload)
        }
    }

    fun clearCache() {
        // Room's clearAllTables empties every table, paging keys and widget data included, and
        // refuses to run on the main thread, so the caller must call it from a background thread.
        database.clearAllTables()
    }

    suspend fun saveExercises(exercises: List<ExerciseInfo>) {
        // Fills the exercise cache without a network call, using the same conversion as
        // syncExerciseInfo.
        exerciseInfoDao.insertAll(exercises.map { ExerciseInfoEntity.fromModel(it) })
    }

    suspend fun saveVoicePrompt(
        questionKey: String,
        questionValue: String,
        url: String
    ) {
        // Writes a prompt URL with no network call; syncVoicePrompt forwards here.
        voicePromptDao.saveEntry(
            VoicePromptEntity(
                questionKey,
                questionValue,
                url
            )
        )
    }

    // The members below are the ones the view models, workers and widgets call. Each goes
    // through the remote data source (api.CoPilotRepository) and the DAOs as the ones above do.

    internal fun apiService() = remoteRepository

    /**
     * Exposes the DAO the progress metric aliases above point to.
     */
    fun dayRecordDao() = dayRecordDao

    suspend fun attemptFirebaseSetup(request: JSONObject) =
        Resource.safeApiCall { remoteRepository.sendHeartbeat(request) }

    suspend fun getClientCount(request: JSONObject) =
        Resource.safeApiCall { remoteRepository.postAnalytics(request) }

    suspend fun startSession(request: JSONObject) =
        Resource.safeApiCall { remoteRepository.validateSession(request) }

    suspend fun sendClientEvents(request: JSONObject?) =
        Resource.safeApiCall { remoteRepository.checkLicense(request) }

    suspend fun getCustomerPortalSession(userId: String) =
        Resource.safeApiCall { remoteRepository.clearCache(userId) }

    /**
     * Makes the same remote call as getCustomerPortalSession.
     */
    suspend fun createCustomerPortalSession(userId: String) = getCustomerPortalSession(userId)

    /**
     * Both tier bounds are passed to fetchPage with the user id as given; nothing is stored.
     */
    suspend fun getLevelTiers(userId: String, levelTierStart: Int, levelTierEnd: Int) =
        Resource.safeApiCall { remoteRepository.fetchPage(userId, levelTierStart, levelTierEnd) }

    suspend fun getSchedulingLink(userId: String) =
        Resource.safeApiCall { remoteRepository.fetchRecord(userId) }

    suspend fun getWorkoutPlan(userId: String, requiredComponents: List<String>) =
        Resource.safeApiCall { remoteRepository.uploadList(userId, requiredComponents) }

    /**
     * fetchWorkoutPlan and getUserWorkoutPlan both make the getWorkoutPlan call with the same
     * arguments.
     */
    suspend fun fetchWorkoutPlan(userId: String, types: List<String>) = getWorkoutPlan(userId, types)

    suspend fun getUserWorkoutPlan(userId: String, types: List<String>) = getWorkoutPlan(userId, types)

    suspend fun shareWorkouts(request: JSONObject) =
        Resource.safeApiCall { remoteRepository.fetchSettingsResponse(request) }

    // The shared workouts that are new for the user (getResponse reads them by user id).
    suspend fun fetchWorkouts(userId: String) = fetchSharedWorkouts(userId)

    /**
     * Sends the shared-workouts id and request through submitAnswer; nothing is stored.
     */
    suspend fun generateSharedWorkouts(sharedWorkoutsId: String, request: JSONObject) =
        Resource.safeApiCall { remoteRepository.submitAnswer(sharedWorkoutsId, request) }

    suspend fun dismissSharedWorkouts(sharedWorkoutsId: String, request: JSONObject) =
        fetchWorkoutLog(sharedWorkoutsId, request)

    suspend fun removeSharedWorkout(sharedWorkoutsId: String) =
        fetchWorkoutLog(sharedWorkoutsId, JSONObject())

    suspend fun createFileUrl(request: JSONObject) =
        Resource.safeApiCall { remoteRepository.registerDevice(request) }

    suspend fun initiateFileUpload(request: JSONObject) =
        Resource.safeApiCall { remoteRepository.initiateFileUpload(request) }

    /**
     * Uploads one part's body through uploadRequestBody; the upload steps are separate calls, each
     * returning its own Resource.
     */
    suspend fun uploadPart(contentType: String, url: String, body: RequestBody) =
        Resource.safeApiCall { remoteRepository.uploadRequestBody(contentType, url, body) }

    suspend fun completeFileUpload(request: JSONObject) =
        Resource.safeApiCall { remoteRepository.cancelRequest(request) }

    suspend fun abortFileUpload(request: JSONObject) =
        Resource.safeApiCall { remoteRepository.createJob(request) }

    suspend fun postMessage(request: JSONObject) =
        Resource.safeApiCall { remoteRepository.syncSettings(request) }

    suspend fun updateMessage(messageId: String, request: JSONObject) =
        Resource.safeApiCall { remoteRepository.updateTag(messageId, request) }

    suspend fun searchMessages(userId: String, query: String) =
        Resource.safeApiCall { remoteRepository.renameFile(userId, query) }

    suspend fun getHabitTask(taskId: String) =
        Resource.safeApiCall { remoteRepository.fetchStatus(taskId) }

    suspend fun updateHabitTask(taskId: String, request: JSONObject) =
        Resource.safeApiCall { remoteRepository.sendChatMessage(taskId, request) }

    suspend fun fetchTodayCards(userId: String) =
        Resource.safeApiCall { remoteRepository.fetchCount(userId) }

    /**
     * fetchHabitDay, syncHabitDays and loadStepsRange all fetch and store the range's habit days
     * through cacheHabitDays.
     */
    suspend fun fetchHabitDay(userId: String, startDate: LocalDate, endDate: LocalDate) =
        cacheHabitDays(userId, startDate, endDate)

    suspend fun syncHabitDays(userId: String, startDate: LocalDate, endDate: LocalDate) =
        cacheHabitDays(userId, startDate, endDate)

    suspend fun loadStepsRange(userId: String, startDate: LocalDate, endDate: LocalDate) =
        cacheHabitDays(userId, startDate, endDate)

    // The caller passes the later date first.
    suspend fun fetchWorkoutDates(userId: String, endDate: LocalDate, startDate: LocalDate) =
        cacheHabitDays(userId, startDate, endDate)

    /**
     * Returns the stored days of the range without any network call.
     */
    suspend fun getHabitDayEntities(startDate: LocalDate, endDate: LocalDate) =
        getSummaryBetween(startDate, endDate)

    fun observeHabitDay(date: LocalDate) = observeHabitDays(date)

    suspend fun updateStreakLatestPopupDate(userId: String, request: JSONObject) =
        Resource.safeApiCall { remoteRepository.fetchNotes(userId, request) }

    suspend fun uploadDailyMetrics(request: JSONObject) =
        Resource.safeApiCall { remoteRepository.logEvent(request) }

    suspend fun updateDailyMetricGoals(userId: String, request: JSONObject) =
        Resource.safeApiCall { remoteRepository.uploadMetadata(userId, request) }

    // The stored widget data is refreshed with the day's new totals.
    suspend fun refreshMetrics(userId: String) = refreshWidgetData(userId)

    /**
     * Passes the user id as the token of refreshWidgetData.
     */
    suspend fun syncUserData(userId: String) = refreshWidgetData(userId)

    fun getWidgetData() = observeRecords()

    suspend fun getGoalTemplates() = Resource.safeApiCall { remoteRepository.loadAll() }

    suspend fun updateGoal(request: JSONObject) =
        Resource.safeApiCall { remoteRepository.fetchQuota(request) }

    suspend fun updateSelectedMetrics(goalId: String, request: JSONObject) =
        Resource.safeApiCall { remoteRepository.applyPatch(goalId, request) }

    /**
     * A null list passes no filter, as getProgressMetrics does.
     */
    suspend fun syncGoals(goals: List<String>?) = syncProgressMetrics(goals)

    /**
     * A cold flow: each collection fetches the metrics again and stores them, emitting one
     * Resource.
     */
    fun getProgressMetrics() = flow { emit(syncProgressMetrics(null)) }.flowOn(dispatcher)

    fun observeProgressMetrics() = getProgressMetrics()

    /**
     * limit is passed as the page argument of searchPagesCached.
     */
    suspend fun getProgressMetricLogs(clientId: String, progressMetricId: String, limit: Int) =
        Resource.safeApiCall { remoteRepository.searchPagesCached(clientId, progressMetricId, page = limit) }

    /**
     * The positional arguments are the user, the metric, null, the before cursor and the page
     * size.
     */
    suspend fun getProgressMetricLogs(userId: String, metricId: String, before: String?, perPage: Int) =
        Resource.safeApiCall { remoteRepository.searchPagesCached(userId, metricId, null, before, perPage) }

    /**
     * The paged metric logs of observeMetricLogs, under the name callers use.
     */
    fun getPagedProgressMetricLogs(clientId: String, progressMetricId: String) =
        observeMetricLogs(clientId, progressMetricId)

    fun getProgressMetricLogGraphs(userId: String, progressMetric: ProgressMetric) =
        observeProgressMetricLogs(userId, progressMetric)

    /**
     * Remote only; the stored log row is left as it is, unlike deleteItem.
     */
    suspend fun deleteProgressMetricLog(progressMetricLogId: String) =
        Resource.safeApiCall { remoteRepository.fetchVersion(progressMetricLogId) }

    suspend fun createProgressMetricLog(request: JSONObject) =
        Resource.safeApiCall { remoteRepository.uploadAttachment(request) }

    suspend fun updateProgressTip(progressTipId: String, request: JSONObject) =
        Resource.safeApiCall { remoteRepository.editItem(progressTipId, request) }

    suspend fun fetchExerciseProgress(userId: String, request: JSONObject) =
        Resource.safeApiCall { remoteRepository.updateProfile(userId, request) }

    suspend fun fetchSetProgress(userId: String, exerciseMasterId: String) =
        Resource.safeApiCall { remoteRepository.verifyCode(userId, exerciseMasterId) }

    suspend fun fetchProgressItems(userId: String) =
        Resource.safeApiCall { remoteRepository.fetchItem(userId) }

    suspend fun fetchPersonalBests(userId: String) =
        Resource.safeApiCall { remoteRepository.deleteItem(userId) }

    /**
     * Suspends only to return the Flow; the cached and remote reads happen when it is collected.
     */
    suspend fun getExerciseProgress(userId: String, exerciseMasterId: String) =
        refreshExerciseProgress(userId, exerciseMasterId)

    /**
     * getExerciseMasters and getExercises both go through observeWorkoutExercises, filtering the
     * cache by the given ids.
     */
    fun getExerciseMasters(workoutId: String, exerciseMasterIds: List<String>) =
        observeWorkoutExercises(workoutId, exerciseMasterIds)

    fun getExercises(workoutId: String, exerciseIds: List<String>) =
        observeWorkoutExercises(workoutId, exerciseIds)

    /**
     * The cached-then-remote workout flow of observeWorkout2.
     */
    fun getWorkout(workoutId: String) = observeWorkout2(workoutId)

    suspend fun getSwapOptions(request: JSONObject) = Resource.safeApiCall { remoteRepository.exchangeToken(request) }

    /**
     * Served from the cache when the log's workout is stored, otherwise fetched once.
     */
    fun getWorkoutLog(logId: String) = observeWorkoutByLogId(logId)

    suspend fun getWorkoutMediaSummary(workoutId: String, request: JSONObject) =
        Resource.safeApiCall { remoteRepository.updateItem(workoutId, request) }

    suspend fun syncVoicePrompt(questionKey: String, questionValue: String, url: String) =
        saveVoicePrompt(questionKey, questionValue, url)

    suspend fun submitEntry(request: JSONObject) =
        Resource.safeApiCall { remoteRepository.submitReport(request) }

    /**
     * A cold flow with no duplicate filtering: each collection makes the request and emits one
     * Resource.
     */
    fun getProcessedExternalLogIds(userId: String, afterDate: String) = flow {
        emit(Resource.safeApiCall { remoteRepository.fetchPair(userId, afterDate) })
    }.flowOn(dispatcher)

    /**
     * Sends the request JSON through loadHistory each time the flow is collected.
     */
    fun syncExternalLogs(request: JSONObject) = flow {
        emit(Resource.safeApiCall { remoteRepository.loadHistory(request) })
    }.flowOn(dispatcher)

    // The habit days of the range, which list the day's workouts, are fetched and stored again.
    suspend fun getWorkouts(userId: String, startDate: LocalDate, endDate: LocalDate) =
        cacheHabitDays(userId, startDate, endDate)

    // The stored workout-log keys of the user are cleared, so the paged list loads again.
    suspend fun fetchWorkoutLogs(userId: String) {
        workoutLogKeysDao.clearKeys()
    }

    suspend fun getChatBookmarks(userId: String) = fetchUserStatus(userId)

    suspend fun getChatLinks(userId: String) = fetchTrainerInfo(userId)

    /**
     * Passes the user id to removeItem and emits the single Resource on the injected dispatcher.
     */
    fun getLoginInstructions(userId: String) = flow {
        emit(Resource.safeApiCall { remoteRepository.removeItem(userId) })
    }.flowOn(dispatcher)
}
