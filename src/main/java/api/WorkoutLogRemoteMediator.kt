/*
 * Pages workout logs from the backend into the local database for Paging, using ISO-8601 start
 * timestamps as cursors. load picks a cursor for each load type and fetches up to 25 logs since
 * it, passing userId as excludeSessionId. It then saves the entities together with one RemoteKeys
 * row per log. Append reads its cursor back through findRemoteKeys. A refresh clears every stored
 * key first, and the repository and database are looked up from Koin lazily.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package api

import com.zalvoza.core.database.model.workout.WorkoutLogEntity.Companion.fromWorkoutLog
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.zalvoza.core.database.local.CoPilotDatabase
import java.io.IOException
import logging.AppLogger
import logkeys.RemoteKeys
import org.koin.java.KoinJavaComponent.inject
import retrofit2.HttpException
import app.time.DateFormatter
import app.time.DateFormatter.formatInstant as formatToISO8601
import com.zalvoza.core.data.model.workout.log.WorkoutLog
import com.zalvoza.core.database.model.workout.WorkoutLogEntity

class WorkoutLogRemoteMediator(
    private val userId: String,
) : RemoteMediator<Int, WorkoutLogEntity>() {

    /**
     * The Koin lookup is deferred until the first getWorkoutRepository call, and likewise for the
     * database below.
     */
    private val workoutRepositoryLazy = inject<CoPilotRepository>(CoPilotRepository::class.java)
    private fun getWorkoutRepository() = workoutRepositoryLazy.value
    private val databaseLazy = inject<CoPilotDatabase>(CoPilotDatabase::class.java)
    private fun getDatabase() = databaseLazy.value

    /**
     * Asks Paging to run a REFRESH load whenever the pager starts, even when cached rows exist.
     */
    override suspend fun initialize(): InitializeAction {
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    private suspend fun findRemoteKeys(
        state: PagingState<Int, WorkoutLogEntity>,
    ): RemoteKeys? {
        // Uses the last item of the last non-empty page. If nothing is loaded, or that item has no
        // stored key, it falls back to getFirstKey.
        state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()?.let { item ->
            getDatabase().workoutLogKeysDao
                .getKey(item.logId)?.let {
                    return it
                }
        }
        return getDatabase().workoutLogKeysDao.getFirstKey()
    }


    @Suppress("TooGenericExceptionCaught")
    override suspend fun load(
        loadType: LoadType, state: PagingState<Int, WorkoutLogEntity>,
    ): MediatorResult {
        // Refresh starts a minute ahead of now, prepend loads nothing, append continues from the stored key
        val refreshKey = formatToISO8601(DateFormatter.now().plusSeconds(60))
        val loadKey: String? = when (loadType) {
            LoadType.REFRESH -> refreshKey
            LoadType.PREPEND -> null
            LoadType.APPEND -> {
                // With no key at all, append reports Success(false), meaning more data may follow.
                // A key with a null nextKey reports Success(true), meaning the end was reached.
                val remoteKeys: RemoteKeys = findRemoteKeys(state) ?: return MediatorResult.Success(false)
                remoteKeys.nextKey ?: return MediatorResult.Success(true)
            }
        }

        // Get our logs from backend
        return try {
            // PREPEND's null key skips the fetch, and a missing body also yields an empty list. An
            // empty list marks the end further down.
            val logs: List<WorkoutLog> = loadKey?.let { DateFormatter.parseIsoInstant(it) }?.let {
                val response = getWorkoutRepository().fetchSince(
                    excludeSessionId = userId,
                    since = it,
                    maxResults = 25,
                )
                // Any non-successful status is thrown as HttpException and turned into
                // MediatorResult.Error below.
                if (!response.isSuccessful) throw HttpException(response)
                response.body()?.workoutLogs
            } ?: emptyList()

            // Drop stored keys on refresh
            if (loadType == LoadType.REFRESH) {
                // Keys are cleared even when the refresh returns no logs.
                getDatabase().workoutLogKeysDao.clearKeys()
            }

            // Determine keys
            val prevKey: String? = logs.firstOrNull()?.logSummary?.dateStarted?.let {
                formatToISO8601(it)
            }
            val nextKey: String? = logs.lastOrNull()?.logSummary?.dateStarted?.let {
                formatToISO8601(it)
            }
            AppLogger.d("Fetching RemoteMediator keys: prev: $prevKey, next: $nextKey")
            // Every log in a page shares one prev/next pair. For example, logs started at T1, T2
            // and T3 each get (T1, T3), so the next append fetches since T3.
            val keps = logs.map { RemoteKeys(it.logId, prevKey, nextKey) }

            // Save our keys and log to database
            if (logs.isNotEmpty()) {
                val entities = logs.map { it.fromWorkoutLog() }
                getDatabase().saveLogsAndKeys(keps, entities)
            }

            // A single-log page, or a page whose first and last logs share a start time, makes
            // prevKey equal nextKey and is treated as the end.
            val reachedEnd = logs.isEmpty() || prevKey == nextKey
            MediatorResult.Success(reachedEnd)
        } catch (e: IOException) {
            AppLogger.e("Exception while loading data: $e")
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            AppLogger.e("Exception while loading data: $e")
            MediatorResult.Error(e)
        }
    }

}
