/*
 * Pages progress metric logs for one user and metric from the repository into the Room database,
 * where a Paging source can read them. Each load picks a timestamp cursor. A refresh starts sixty
 * seconds past now, while append and prepend take the cursor from the LogKey stored for the last
 * or first loaded item. Each fetched page holds up to ten logs. It is written in one transaction,
 * together with one LogKey per log, and every key on the page shares the same previous and next
 * cursors.
 */
package app.analytics

import com.zalvoza.core.database.model.goals.ProgressMetricLogEntity.Companion.fromMetricLog
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import api.Resource
import com.zalvoza.core.database.local.CoPilotDatabase
import com.zalvoza.core.database.model.goals.ProgressMetricLogEntity
import app.time.DateFormatter
import app.time.DateFormatter.formatInstant
import model.LogKey
import logging.AppLogger
import retrofit2.HttpException
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class ProgressMetricLogRemoteMediator(
    private val userId: String,
    private val metricLogId: String,
    private val repository: CoPilotRepository,
    private val database: CoPilotDatabase
) : RemoteMediator<Int, ProgressMetricLogEntity>() {

    /**
     * Takes the first item of the first non-empty page and looks up its stored key. Returns null
     * when nothing is loaded or that item has no key row.
     */
    private suspend fun getFirstRemoteKey(state: PagingState<Int, ProgressMetricLogEntity>): LogKey? {
        return state.pages
            .firstOrNull {it.data.isNotEmpty()}?.data?.firstOrNull()?.let { metricLog ->
                database.logKeyDao.getLogKey(metricLog.id)
            }
    }

    /**
     * Same lookup for the last item of the last non-empty page.
     */
    private suspend fun getLastRemoteKey(state: PagingState<Int, ProgressMetricLogEntity>): LogKey? {
        return state.pages
            .lastOrNull {it.data.isNotEmpty()}?.data?.lastOrNull()?.let { metricLog ->
                database.logKeyDao.getLogKey(metricLog.id)
            }
    }




    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ProgressMetricLogEntity>
    ): MediatorResult {
        return try {

            // Starting a minute ahead includes logs stamped up to sixty seconds after the current
            // time.
            val initialKey = formatInstant(DateFormatter.now().plusSeconds(60))
            val loadKey = when (loadType) {
                LoadType.REFRESH -> initialKey
                LoadType.PREPEND -> {
                    val remoteKey = getFirstRemoteKey(state)
                    // Prepend follows nextKey and append follows prevKey. With no key row at all,
                    // the load succeeds without ending pagination. With a row whose cursor is
                    // null, pagination ends.
                    val nextKey = remoteKey?.nextKey ?: return MediatorResult.Success(endOfPaginationReached = remoteKey != null)
                    nextKey
                }
                LoadType.APPEND -> {
                    val remoteKey = getLastRemoteKey(state)
                    val prevKey = remoteKey?.prevKey ?: return MediatorResult.Success(endOfPaginationReached = remoteKey != null)
                    prevKey
                }
            }

            // An unparseable key skips the request and yields no logs
            val result = DateFormatter.parse(loadKey)?.let { instant ->
                repository.getProgressMetricLogs(
                    userId = userId,
                    metricId = metricLogId,
                    before = formatInstant(instant),
                    perPage = 10
                )
            }

            // A failed request returns an error, so the stored logs and keys stay as they were.
            if (result != null && result !is Resource.Success) return MediatorResult.Error(IOException(result.message))
            // A null result, from an unparseable key, falls through to an empty list.
            val metricLogs = if (result is Resource.Success) {
                result.data?.progressMetricLogs?.map {
                    it.fromMetricLog()
                } ?: emptyList()
            } else {
                emptyList()
            }

            // A full page of 10 keeps paging, while a short page such as 7 logs, or an empty one,
            // ends pagination.
            val endOfPaginationReached = !(metricLogs.isNotEmpty() && metricLogs.size >= 10)

            database.withTransaction {
                // The page loaded with the initial refresh key has no previous key
                val prevKey = metricLogs.toList().firstOrNull()?.date.let { date ->
                    if (loadKey == initialKey || date == null) {
                        null
                    } else {
                        formatInstant(date)
                    }
                }
                // Uses the date of the page's last log. An empty page stores no keys and no logs,
                // because logKeys is then empty.
                val nextKey = metricLogs.toList().lastOrNull()?.date.let { date ->
                    if (metricLogs.isNotEmpty() && date != null) {
                        formatInstant(date)
                    } else {
                        null
                    }
                }

                AppLogger.debug("Fetching RemoteMediator keys, load Key: $loadKey: prev: $prevKey, next: $nextKey")
                val logKeys = metricLogs.map {
                    LogKey(it.id, prevKey, nextKey)
                }
                // Both writes run inside the same transaction, so keys and logs are committed
                // together.
                database.logKeyDao.upsertLogKeys(logKeys)
                database.progressMetricLogDao.insertAll(metricLogs)
            }

            MediatorResult.Success(
                endOfPaginationReached = endOfPaginationReached
            )

        } catch (e: IOException) {
            // Only IO and HTTP failures become error results; any other exception propagates to
            // the caller.
            AppLogger.error("Exception while loading data: $e")
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            AppLogger.error("Exception while loading data: $e")
            MediatorResult.Error(e)
        }
    }
}
