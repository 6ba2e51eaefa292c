package app.chat.dao;

import Dc.N_2;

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

import B4.k_2;
import Hc.d_2;
import v4.j_2;
import v4.r_2;
import v4.u_2;
import v4.z_2;
import z4.a_2;
import z4.b_2;

/**
 * Room DAO for ProgressMetricLogGraphs. The metric and the day, week and month graphs are stored
 * as JSON text.
 */
public final class ProgressMetricLogGraphDaoImpl implements ProgressMetricLogGraphDao {

    private final r_2 database;
    private final ProgressMetricJson metricConverter = new ProgressMetricJson();
    private final ProgressMetricLogGraphJson graphConverter = new ProgressMetricLogGraphJson();

    private final j_2 insertionAdapter;

    /**
     * Clears the whole table; no method shown here calls it.
     */
    private final z_2 deleteAdapter;

    public ProgressMetricLogGraphDaoImpl(r_2 database) {
        this.database = database;
        this.insertionAdapter = new j_2(database) {
            @Override
            protected String e() {
                // REPLACE keyed by progressMetricId makes insertion act as an upsert; bind indexes
                // 1..5 follow this column order.
                return "INSERT OR REPLACE INTO `ProgressMetricLogGraphs` (`progressMetricId`,`progressMetric`,`day`,`week`,`month`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void i(k_2 statement, Object value) {
                bind(statement, (ProgressMetricLogGraphsEntity) value);
            }

            protected void bind(k_2 statement, ProgressMetricLogGraphsEntity entity) {
                statement.O(1, entity.getProgressMetricId());
                // Whatever the serializers return as null is stored as SQL NULL, and reads turn
                // NULL back into null without calling the deserializer.
                final String _tmpProgressMetric = metricConverter.serialize(entity.getProgressMetric());
                if (_tmpProgressMetric == null) statement.z1(2);
                else statement.O(2, _tmpProgressMetric);
                final String _tmpDay = graphConverter.serialize(entity.getDay());
                if (_tmpDay == null) statement.z1(3);
                else statement.O(3, _tmpDay);
                final String _tmpWeek = graphConverter.serialize(entity.getWeek());
                if (_tmpWeek == null) statement.z1(4);
                else statement.O(4, _tmpWeek);
                final String _tmpMonth = graphConverter.serialize(entity.getMonth());
                if (_tmpMonth == null) statement.z1(5);
                else statement.O(5, _tmpMonth);
            }
        };
        this.deleteAdapter = new z_2(database) {
            @Override
            public String e() {
                return "DELETE FROM ProgressMetricLogGraphs";
            }
        };
    }

    // No converter classes are required by this DAO.
    public static List<Class<?>> getConverterClasses() {
        return Collections.emptyList();
    }

    @Override
    public ProgressMetricLogGraphsEntity getByMetricId(String progressMetricId) {
        ISpan _span = Sentry.o();
        ISpan __dbSpan = _span != null ? _span.startChild("db.sql.room", "com.zalvoza.core.database.local.ProgressMetricLogGraphDao") : null;
        final String _sql = "SELECT * FROM ProgressMetricLogGraphs WHERE progressMetricId = ? LIMIT 1";
        final u_2 query = u_2.d(_sql, 1);
        query.O(1, progressMetricId);
        // Asserts the database may be accessed from this thread; this method is synchronous,
        // unlike the suspend methods.
        database.d();

        final Cursor cursor = b_2.c(database, query, false, null);
        try {
            final int idxMetricId = a_2.d(cursor, "progressMetricId");
            final int idxMetric = a_2.d(cursor, "progressMetric");
            final int idxDay = a_2.d(cursor, "day");
            final int idxWeek = a_2.d(cursor, "week");
            final int idxMonth = a_2.d(cursor, "month");

            // Only the first row is read. The LIMIT 1 and the progressMetricId key make more rows
            // not expected anyway.
            if (cursor.moveToFirst()) {
                final String _tmpProgressMetricId = cursor.getString(idxMetricId);
                final String _tmpMetricJson = cursor.isNull(idxMetric) ? null : cursor.getString(idxMetric);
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
            // No row for the id gives null rather than an exception.
            return null;
        } finally {
            cursor.close();
            // The span gets no status on this path; it is only finished.
            if (__dbSpan != null) {
                __dbSpan.n();
            }
            query.i();
        }
    }

    @Override
    public Object upsert(final ProgressMetricLogGraphsEntity entity, d_2<? super N_2> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<N_2>() {
            @Override
            public N_2 call() {
                ISpan __span = Sentry.o();
                ISpan __dbSpan = __span != null ? __span.startChild("db.sql.room", "com.zalvoza.core.database.local.ProgressMetricLogGraphDao") : null;
                database.e();
                try {
                    // Writes a single entity in its own transaction; a failure rolls it back and
                    // leaves the previous row in place.
                    insertionAdapter.k(entity);
                    database.F();
                    if (__dbSpan != null) {
                        __dbSpan.b(SpanStatus.OK);
                    }
                    return N_2.a;
                } finally {
                    database.j();
                    if (__dbSpan != null) {
                        __dbSpan.n();
                    }
                }
            }
        }, continuation);
    }

}
