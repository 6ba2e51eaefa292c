/*
 * Stores and reads progress-metric log rows in the ProgressMetricLogs table through Room. Instants
 * go to column text through InstantConverter on write and are parsed back on read, and date must
 * parse to a non-null value or the read fails. The logs for one metric are exposed as a paging
 * source that loads newest-first pages on demand. Batch inserts and single deletes are suspend
 * functions that run inside transactions and, when a Sentry span is current, inside a child span.
 */
package app.chat.dao;

import kotlin.Unit;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;

import app.chat.converters.InstantConverter;

import com.zalvoza.core.database.model.goals.ProgressMetricLogEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import androidx.paging.PagingSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.paging.LimitOffsetPagingSource;

public final class ProgressMetricLogDaoImpl implements ProgressMetricLogDao {

    private final RoomDatabase database;
    /**
     * One converter instance is shared by the insert binder and every page conversion; its
     * formatInstant output is the text that the date ORDER BY compares.
     */
    private final InstantConverter instantConverter = new InstantConverter();

    /**
     * Reused by every insertAll call; it compiles INSERT OR REPLACE once and binds ten columns per
     * log.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Pooled DELETE by id: acquire hands out a compiled statement and release returns it, so
     * deleteById releases it on every path.
     */
    private final SharedSQLiteStatement deleteAdapter;

    private final SharedSQLiteStatement deleteAllAdapter;

    public ProgressMetricLogDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // A log whose row conflicts on a unique key replaces the stored row. The column
                // order fixes the bind indices 1 to 10.
                return "INSERT OR REPLACE INTO `ProgressMetricLogs` (`id`,`date`,`dateCreated`,`dateDeleted`,`progressMetricId`,`userId`,`goalId`,`goalTrackerId`,`measurement`,`urlImage`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
                bind(statement, (ProgressMetricLogEntity) value);
            }

            protected void bind(SupportSQLiteStatement statement, ProgressMetricLogEntity entity) {
                // Only id is bound without a null check; every other column binds NULL when its
                // value, or its formatted text, is null.
                statement.bindString(1, entity.getId());
                // formatInstant gets the raw getter value, and NULL is bound whenever it returns
                // null; a NULL date is later rejected when pages are read.
                final String _tmpDate = instantConverter.formatInstant(entity.getDate());
                if (_tmpDate == null) statement.bindNull(2);
                else statement.bindString(2, _tmpDate);
                final String _tmpDateCreated = instantConverter.formatInstant(entity.getDateCreated());
                if (_tmpDateCreated == null) statement.bindNull(3);
                else statement.bindString(3, _tmpDateCreated);
                final String _tmpDateDeleted = instantConverter.formatInstant(entity.getDateDeleted());
                if (_tmpDateDeleted == null) statement.bindNull(4);
                else statement.bindString(4, _tmpDateDeleted);
                if (entity.getProgressMetricId() == null) statement.bindNull(5);
                else statement.bindString(5, entity.getProgressMetricId());
                if (entity.getUserId() == null) statement.bindNull(6);
                else statement.bindString(6, entity.getUserId());
                if (entity.getGoalId() == null) statement.bindNull(7);
                else statement.bindString(7, entity.getGoalId());
                if (entity.getGoalTrackerId() == null) statement.bindNull(8);
                else statement.bindString(8, entity.getGoalTrackerId());
                // The Float is widened to double, so the stored REAL keeps float precision and is
                // read back with getFloat.
                if (entity.getMeasurement() == null) statement.bindNull(9);
                else statement.bindDouble(9, entity.getMeasurement().floatValue());
                if (entity.getUrlImage() == null) statement.bindNull(10);
                else statement.bindString(10, entity.getUrlImage());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ProgressMetricLogs WHERE id = ?";
            }
        };
        this.deleteAllAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ProgressMetricLogs";
            }
        };
    }

    // No converter classes are required by this DAO.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Builds a paging source over one metric's logs, newest date first. The query is acquired and
     * bound once and handed to LimitOffsetPagingSource, which adds LIMIT and OFFSET for each page
     * and is invalidated when ProgressMetricLogs changes, so a fresh source is needed after
     * invalidation.
     */
    @Override
    public PagingSource getLogsByMetricId(final String progressMetricId) {
        // date holds formatInstant text, so DESC compares strings; newest-first holds only as far
        // as that text sorts in time order.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ProgressMetricLogs WHERE progressMetricId = ? ORDER BY date DESC", 1);
        query.bindString(1, progressMetricId);

        return new LimitOffsetPagingSource(query, database, "ProgressMetricLogs") {
            // Called once per loaded page with that page's cursor, so column indices are resolved
            // again for each page.
            @Override
            protected List<ProgressMetricLogEntity> convertRows(Cursor cursor) throws Exception {
                final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                final int dateCreatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreated");
                final int dateDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateDeleted");
                final int metricIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progressMetricId");
                final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                final int goalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "goalId");
                final int goalTrackerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "goalTrackerId");
                final int measurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "measurement");
                final int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "urlImage");

                final List<ProgressMetricLogEntity> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final String id = cursor.getString(idIndex);
                    // A NULL column reaches parseInstant as null. If parsing yields null, the
                    // whole page load fails here, while dateCreated and dateDeleted may stay null.
                    final Instant date = instantConverter.parseInstant(cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex));
                    if (date == null) throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
                    final Instant dateCreated = instantConverter.parseInstant(cursor.isNull(dateCreatedIndex) ? null : cursor.getString(dateCreatedIndex));
                    final Instant dateDeleted = instantConverter.parseInstant(cursor.isNull(dateDeletedIndex) ? null : cursor.getString(dateDeletedIndex));

                    final ProgressMetricLogEntity item = new ProgressMetricLogEntity(
                            id,
                            date,
                            dateCreated,
                            dateDeleted,
                            cursor.isNull(metricIdIndex) ? null : cursor.getString(metricIdIndex),
                            cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex),
                            cursor.isNull(goalIdIndex) ? null : cursor.getString(goalIdIndex),
                            cursor.isNull(goalTrackerIndex) ? null : cursor.getString(goalTrackerIndex),
                            cursor.isNull(measurementIndex) ? null : Float.valueOf(cursor.getFloat(measurementIndex)),
                            cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex));
                    result.add(item);
                }
                return result;
            }
        };
    }

    /**
     * Inserts the batch in one transaction: any exception from binding or inserting rolls back
     * every log in the list, and an empty list commits nothing. It returns Unit or a suspension
     * marker through CoroutinesRoom.execute.
     */
    @Override
    public Object insertAll(List<ProgressMetricLogEntity> logs, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ISpan __span = Sentry.getSpan();
                ISpan __dbSpan = __span != null ? __span.startChild("db.sql.room", "com.zalvoza.core.database.local.ProgressMetricLogDao") : null;
                database.beginTransaction();
                try {
                    insertionAdapter.insert(logs);
                    database.setTransactionSuccessful();
                    // OK is set only after the commit is marked; the span is finished in finally,
                    // after endTransaction.
                    if (__dbSpan != null) {
                        __dbSpan.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    if (__dbSpan != null) {
                        __dbSpan.finish();
                    }
                }
            }
        }, continuation);
    }

    /**
     * Deletes the row with this id in its own transaction. A missing id deletes zero rows and
     * still completes normally, because the count from executeUpdateDelete is ignored.
     */
    @Override
    public Object deleteById(String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ISpan __span = Sentry.getSpan();
                ISpan __dbSpan = __span != null ? __span.startChild("db.sql.room", "com.zalvoza.core.database.local.ProgressMetricLogDao") : null;
                // The statement is acquired and bound before the transaction begins; the outer
                // finally returns it to the pool whatever happens inside the transaction.
                final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
                _stmt.bindString(1, id);
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        if (__dbSpan != null) {
                            __dbSpan.setStatus(SpanStatus.OK);
                        }
                        return Unit.INSTANCE;
                    } finally {
                        // endTransaction commits or rolls back, then the span finishes; both
                        // happen before the statement is released.
                        database.endTransaction();
                        if (__dbSpan != null) {
                            __dbSpan.finish();
                        }
                    }
                } finally {
                    deleteAdapter.release(_stmt);
                }
            }
        }, continuation);
    }

}
