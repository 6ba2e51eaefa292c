// Stand-in for androidx.room:room-paging's LimitOffsetPagingSource, which no registry here
// serves: it pages a Room query with LIMIT/OFFSET and invalidates itself when one of the given
// tables changes, so the pager loads again.
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {

    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    /**
     * Registers with the invalidation tracker when constructed, where room-paging's class
     * registers on its first load.
     */
    init {
        db.invalidationTracker.addObserver(observer)
        registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
    }

    // The DAOs' row readers may throw their converters' checked exceptions.
    @Throws(Exception::class)
    protected abstract fun convertRows(cursor: Cursor): List<Value>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            val offset = params.key ?: 0
            val limit = params.loadSize
            val argCount = sourceQuery.argCount
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", argCount + 2
            )
            query.copyArgumentsFrom(sourceQuery)
            query.bindLong(argCount + 1, limit.toLong())
            query.bindLong(argCount + 2, offset.toLong())
            val rows = try {
                db.query(query).use { convertRows(it) }
            } finally {
                query.release()
            }
            // No COUNT query runs, so pages carry no itemsBefore or itemsAfter and jumping stays
            // off, unlike room-paging.
            LoadResult.Page(
                data = rows,
                prevKey = if (offset > 0) maxOf(0, offset - limit) else null,
                nextKey = if (rows.size < limit) null else offset + rows.size,
            )
        }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}
