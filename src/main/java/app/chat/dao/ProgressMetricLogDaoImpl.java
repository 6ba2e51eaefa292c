package app.chat.dao;

import Dc.N_2;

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

import B4.k_2;
import Hc.d_2;
import p4.W_2;
import v4.j_2;
import v4.r_2;
import v4.u_2;
import v4.z_2;

/**
 * Room DAO for ProgressMetricLogs. Instants are stored as text through InstantConverter.
 */
public final class ProgressMetricLogDaoImpl implements ProgressMetricLogDao {

    private final r_2 database;
    private final InstantConverter instantConverter = new InstantConverter();

    private final j_2 insertionAdapter;

    /**
     * Deletes one row by id. Only deleteById uses it.
     */
    private final z_2 deleteAdapter;

    /**
     * Deletes every row; it is built here, though none of the methods shown here calls it.
     */
    private final z_2 deleteAllAdapter;

    public ProgressMetricLogDaoImpl(r_2 database) {
        this.database = database;
        this.insertionAdapter = new j_2(database) {
            @Override
            protected String e() {
                // Column order fixes the bind indexes 1..10 below. REPLACE overwrites an existing
                // log with the same id.
                return "INSERT OR REPLACE INTO `ProgressMetricLogs` (`id`,`date`,`dateCreated`,`dateDeleted`,`progressMetricId`,`userId`,`goalId`,`goalTrackerId`,`measurement`,`urlImage`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(k_2 statement, Object value) {
                bind(statement, (ProgressMetricLogEntity) value);
            }

            protected void bind(k_2 statement, ProgressMetricLogEntity entity) {
                statement.O(1, entity.getId());
                // All three instants go through the converter, and any null it returns is stored
                // as SQL NULL.
                final String _tmpDate = instantConverter.formatInstant(entity.getDate());
                if (_tmpDate == null) statement.z1(2);
                else statement.O(2, _tmpDate);
                final String _tmpDateCreated = instantConverter.formatInstant(entity.getDateCreated());
                if (_tmpDateCreated == null) statement.z1(3);
                else statement.O(3, _tmpDateCreated);
                final String _tmpDateDeleted = instantConverter.formatInstant(entity.getDateDeleted());
                if (_tmpDateDeleted == null) statement.z1(4);
                else statement.O(4, _tmpDateDeleted);
                if (entity.getProgressMetricId() == null) statement.z1(5);
                else statement.O(5, entity.getProgressMetricId());
                if (entity.getUserId() == null) statement.z1(6);
                else statement.O(6, entity.getUserId());
                if (entity.getGoalId() == null) statement.z1(7);
                else statement.O(7, entity.getGoalId());
                if (entity.getGoalTrackerId() == null) statement.z1(8);
                else statement.O(8, entity.getGoalTrackerId());
                if (entity.getMeasurement() == null) statement.z1(9);
                else statement.h0(9, entity.getMeasurement().floatValue());
                if (entity.getUrlImage() == null) statement.z1(10);
                else statement.O(10, entity.getUrlImage());
            }
        };
        this.deleteAdapter = new z_2(database) {
            @Override
            public String e() {
                return "DELETE FROM ProgressMetricLogs WHERE id = ?";
            }
        };
        this.deleteAllAdapter = new z_2(database) {
            @Override
            public String e() {
                return "DELETE FROM ProgressMetricLogs";
            }
        };
    }

    // No converter classes are required by this DAO.
    public static List<Class<?>> getConverterClasses() {
        return Collections.emptyList();
    }

    @Override
    public W_2 getLogsByMetricId(final String progressMetricId) {
        // Sorts on the stored text, so formatInstant must produce strings whose text order matches
        // time order for DESC to give newest first.
        final u_2 query = u_2.d("SELECT * FROM ProgressMetricLogs WHERE progressMetricId = ? ORDER BY date DESC", 1);
        query.O(1, progressMetricId);

        // Registered on the ProgressMetricLogs table so that writes there invalidate the source
        // and trigger a reload.
        return new x4.a_2(query, database, "ProgressMetricLogs") {
            @Override
            protected List<ProgressMetricLogEntity> n(Cursor cursor) {
                final int idIndex = z4.a_2.d(cursor, "id");
                final int dateIndex = z4.a_2.d(cursor, "date");
                final int dateCreatedIndex = z4.a_2.d(cursor, "dateCreated");
                final int dateDeletedIndex = z4.a_2.d(cursor, "dateDeleted");
                final int metricIdIndex = z4.a_2.d(cursor, "progressMetricId");
                final int userIdIndex = z4.a_2.d(cursor, "userId");
                final int goalIdIndex = z4.a_2.d(cursor, "goalId");
                final int goalTrackerIndex = z4.a_2.d(cursor, "goalTrackerId");
                final int measurementIndex = z4.a_2.d(cursor, "measurement");
                final int imageIndex = z4.a_2.d(cursor, "urlImage");

                final List<ProgressMetricLogEntity> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final String id = cursor.getString(idIndex);
                    final Instant date = instantConverter.parseInstant(cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex));
                    // date is required. A NULL column, or text the converter turns into null,
                    // fails the whole page load, while dateCreated and dateDeleted may be null.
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

    @Override
    public Object insertAll(List<ProgressMetricLogEntity> logs, d_2<? super N_2> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<N_2>() {
            @Override
            public N_2 call() {
                ISpan __span = Sentry.o();
                ISpan __dbSpan = __span != null ? __span.startChild("db.sql.room", "com.zalvoza.core.database.local.ProgressMetricLogDao") : null;
                database.e();
                try {
                    insertionAdapter.j(logs);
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

    @Override
    public Object deleteById(String id, d_2<? super N_2> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<N_2>() {
            @Override
            public N_2 call() {
                ISpan __span = Sentry.o();
                ISpan __dbSpan = __span != null ? __span.startChild("db.sql.room", "com.zalvoza.core.database.local.ProgressMetricLogDao") : null;
                // The compiled delete statement is acquired from the adapter and must be handed
                // back in the outer finally, even if the transaction fails.
                final k_2 _stmt = deleteAdapter.b();
                _stmt.O(1, id);
                try {
                    database.e();
                    try {
                        // Runs the delete. Zero matched rows is not an error.
                        _stmt.X();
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
                } finally {
                    // Releases the statement after the transaction has ended, so the adapter can
                    // reuse it.
                    deleteAdapter.h(_stmt);
                }
            }
        }, continuation);
    }

}
