/*
 * Persists graph records in ProgressMetricLogGraphs, each holding a progressMetricId, the metric,
 * and its day, week and month graphs as text columns. Two converters produce that text and turn it
 * back into objects on read. upsert is an INSERT OR REPLACE run as a suspend function inside a
 * transaction, while getByMetricId is a blocking read that returns the first matching row or null.
 * Both wrap their work in a Sentry child span when a parent span is current.
 */
package app.chat.dao;

import kotlin.Unit;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;

import app.chat.converters.ProgressMetricJson;
import app.chat.converters.ProgressMetricLogGraphJson;

import com.zalvoza.core.data.model.goals.ProgressMetric;
import com.zalvoza.core.data.model.goals.ProgressMetricLogGraph;
import com.zalvoza.core.database.model.goals.ProgressMetricLogGraphsEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ProgressMetricLogGraphDaoImpl implements ProgressMetricLogGraphDao {

    private final RoomDatabase database;
    /**
     * Turns a ProgressMetric into the text of the progressMetric column and back.
     */
    private final ProgressMetricJson metricConverter = new ProgressMetricJson();
    /**
     * Shared by the day, week and month columns, so all three use the same text form.
     */
    private final ProgressMetricLogGraphJson graphConverter = new ProgressMetricLogGraphJson();

    /**
     * Reused by every upsert; it binds five columns in the order of the INSERT below.
     */
    private final EntityInsertionAdapter insertionAdapter;

    private final SharedSQLiteStatement deleteAdapter;

    public ProgressMetricLogGraphDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // A row that conflicts on a unique key is overwritten, which lets upsert update an
                // existing record instead of failing.
                return "INSERT OR REPLACE INTO `ProgressMetricLogGraphs` (`progressMetricId`,`progressMetric`,`day`,`week`,`month`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
                bind(statement, (ProgressMetricLogGraphsEntity) value);
            }

            protected void bind(SupportSQLiteStatement statement, ProgressMetricLogGraphsEntity entity) {
                // progressMetricId is required; each converted column binds NULL when serialize
                // returns null.
                statement.bindString(1, entity.getProgressMetricId());
                final String _tmpProgressMetric = metricConverter.serialize(entity.getProgressMetric());
                if (_tmpProgressMetric == null) statement.bindNull(2);
                else statement.bindString(2, _tmpProgressMetric);
                final String _tmpDay = graphConverter.serialize(entity.getDay());
                if (_tmpDay == null) statement.bindNull(3);
                else statement.bindString(3, _tmpDay);
                final String _tmpWeek = graphConverter.serialize(entity.getWeek());
                if (_tmpWeek == null) statement.bindNull(4);
                else statement.bindString(4, _tmpWeek);
                final String _tmpMonth = graphConverter.serialize(entity.getMonth());
                if (_tmpMonth == null) statement.bindNull(5);
                else statement.bindString(5, _tmpMonth);
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ProgressMetricLogGraphs";
            }
        };
    }

    // No converter classes are required by this DAO.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Blocking read of the first row for progressMetricId, or null when none matches. LIMIT 1 with
     * moveToFirst means any further matches are ignored.
     */
    @Override
    public ProgressMetricLogGraphsEntity getByMetricId(String progressMetricId) {
        ISpan _span = Sentry.getSpan();
        ISpan __dbSpan = _span != null ? _span.startChild("db.sql.room", "com.zalvoza.core.database.local.ProgressMetricLogGraphDao") : null;
        final String _sql = "SELECT * FROM ProgressMetricLogGraphs WHERE progressMetricId = ? LIMIT 1";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 1);
        query.bindString(1, progressMetricId);
        // Room throws IllegalStateException if this blocking call is made from a suspending
        // transaction's context outside that transaction.
        database.assertNotSuspendingTransaction();

        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            final int idxMetricId = CursorUtil.getColumnIndexOrThrow(cursor, "progressMetricId");
            final int idxMetric = CursorUtil.getColumnIndexOrThrow(cursor, "progressMetric");
            final int idxDay = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            final int idxWeek = CursorUtil.getColumnIndexOrThrow(cursor, "week");
            final int idxMonth = CursorUtil.getColumnIndexOrThrow(cursor, "month");

            if (cursor.moveToFirst()) {
                final String _tmpProgressMetricId = cursor.getString(idxMetricId);
                final String _tmpMetricJson = cursor.isNull(idxMetric) ? null : cursor.getString(idxMetric);
                // Each text column is deserialized only when it is non-NULL; a NULL column gives a
                // null field without calling the converter.
                final ProgressMetric _tmpMetric = _tmpMetricJson == null ? null : this.metricConverter.deserialize(_tmpMetricJson);

                final String _tmpDayJson = cursor.isNull(idxDay) ? null : cursor.getString(idxDay);
                final ProgressMetricLogGraph _tmpDay = _tmpDayJson == null ? null : this.graphConverter.deserialize(_tmpDayJson);

                final String _tmpWeekJson = cursor.isNull(idxWeek) ? null : cursor.getString(idxWeek);
                final ProgressMetricLogGraph _tmpWeek = _tmpWeekJson == null ? null : this.graphConverter.deserialize(_tmpWeekJson);

                final String _tmpMonthJson = cursor.isNull(idxMonth) ? null : cursor.getString(idxMonth);
                final ProgressMetricLogGraph _tmpMonth = _tmpMonthJson == null ? null : this.graphConverter.deserialize(_tmpMonthJson);

                return new ProgressMetricLogGraphsEntity(
                        _tmpProgressMetricId,
                        _tmpMetric,
                        _tmpDay,
                        _tmpWeek,
                        _tmpMonth
                );
            }
            // When no row matches, the method returns null rather than throwing.
            return null;
        } finally {
            // The cursor is closed, the span finished and the pooled query released whether a row
            // was found, none was, or a converter threw.
            cursor.close();
            if (__dbSpan != null) {
                __dbSpan.finish();
            }
            query.release();
        }
    }

    /**
     * Inserts or replaces one record inside a transaction, and a converter or bind failure rolls
     * it back. Like the other suspend methods, it returns Unit or a suspension marker through
     * CoroutinesRoom.execute.
     */
    @Override
    public Object upsert(final ProgressMetricLogGraphsEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ISpan __span = Sentry.getSpan();
                ISpan __dbSpan = __span != null ? __span.startChild("db.sql.room", "com.zalvoza.core.database.local.ProgressMetricLogGraphDao") : null;
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    // OK is set only on the committed path; the span finishes in finally either
                    // way.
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

}
