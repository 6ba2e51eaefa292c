package app.chat.dao;

import Dc.N_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;

import com.zalvoza.core.data.model.goals.ProgressMetricType;
import com.zalvoza.core.database.model.goals.ProgressMetricEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import B4.k_2;
import Hc.d_2;
import v4.j_2;
import v4.r_2;
import v4.u_2;
import z4.a_2;
import z4.b_2;

/**
 * Room DAO for the ProgressMetrics table, exposed through DayRecordDao. The method names
 * insertDays, deleteAllDays and deleteDays are kept as declared; the two "delete" methods only run
 * SELECTs and return rows without removing anything.
 */
public final class ProgressMetricDaoImpl implements DayRecordDao {

    private final r_2 database;

    private final j_2 insertionAdapter;

    public ProgressMetricDaoImpl(r_2 database) {
        this.database = database;
        this.insertionAdapter = new j_2(database) {
            @Override
            protected String e() {
                // Column order here fixes the bind indexes 1..11 used in bind below. Adding or
                // reordering a column means renumbering every index. REPLACE makes a row with an
                // existing id overwrite the old one instead of failing.
                return "INSERT OR REPLACE INTO `ProgressMetrics` (`id`,`name`,`type`,`healthConnectMetricId`,`hintText`,`hintVideoUrl`,`unitMetric`,`unitImperial`,`ratioMetric`,`measurementMinimum`,`measurementMaximum`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(k_2 statement, Object value) {
                bind(statement, (ProgressMetricEntity) value);
            }

            protected void bind(k_2 statement, ProgressMetricEntity entity) {
                // id, name and type are bound without null checks, so the entity is expected to
                // carry non-null values for them.
                statement.O(1, entity.getId());
                statement.O(2, entity.getName());
                // Enums are stored by their constant name, so renaming a ProgressMetricType
                // constant breaks reads of rows that were already stored.
                statement.O(3, typeToString(entity.getType()));
                if (entity.getHealthConnectMetricId() == null) statement.z1(4);
                else statement.O(4, entity.getHealthConnectMetricId());
                if (entity.getHintText() == null) statement.z1(5);
                else statement.O(5, entity.getHintText());
                if (entity.getHintVideoUrl() == null) statement.z1(6);
                else statement.O(6, entity.getHintVideoUrl());
                if (entity.getUnitMetric() == null) statement.z1(7);
                else statement.O(7, entity.getUnitMetric());
                if (entity.getUnitImperial() == null) statement.z1(8);
                else statement.O(8, entity.getUnitImperial());
                // The float columns are bound through floatValue(), so values round-trip at float
                // precision only.
                if (entity.getRatioMetric() == null) statement.z1(9);
                else statement.h0(9, entity.getRatioMetric().floatValue());
                if (entity.getMeasurementMinimum() == null) statement.z1(10);
                else statement.h0(10, entity.getMeasurementMinimum().floatValue());
                if (entity.getMeasurementMaximum() == null) statement.z1(11);
                else statement.h0(11, entity.getMeasurementMaximum().floatValue());
            }
        };
    }

    /**
     * Must stay in step with stringToType. A new enum constant without a case here throws on
     * insert.
     */
    private String typeToString(ProgressMetricType value) {
        switch (value) {
            case NUMERIC: return "NUMERIC";
            case SURVEY_EMOJI: return "SURVEY_EMOJI";
            case IMAGE: return "IMAGE";
            case UNKNOWN: return "UNKNOWN";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    /**
     * Any stored string not listed here, including a renamed constant, throws while reading and
     * fails the whole query. A null type column would throw from the switch itself.
     */
    private ProgressMetricType stringToType(String value) {
        switch (value) {
            case "NUMERIC": return ProgressMetricType.NUMERIC;
            case "SURVEY_EMOJI": return ProgressMetricType.SURVEY_EMOJI;
            case "IMAGE": return ProgressMetricType.IMAGE;
            case "UNKNOWN": return ProgressMetricType.UNKNOWN;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    // No converter classes are required by this DAO.
    public static List<Class<?>> getConverterClasses() {
        return Collections.emptyList();
    }

    @Override
    public Object insertDays(List<? extends ProgressMetricEntity> dayEntities, d_2<? super N_2> continuation) {
        // The second argument true runs the work in a transaction context. The explicit begin,
        // set-successful and end below decide whether the rows commit.
        return CoroutinesRoom.execute(database, true, new Callable<N_2>() {
            @Override
            public N_2 call() {
                ISpan __span = Sentry.o();
                ISpan __dbSpan = __span != null ? __span.startChild("db.sql.room", "com.zalvoza.core.database.local.ProgressMetricDao") : null;
                // All entities go in one transaction, so a failure on any row rolls back the whole
                // batch. An empty list commits nothing.
                database.e();
                try {
                    insertionAdapter.j(dayEntities);
                    // Marks success only after every row is written. If insertion throws, the
                    // transaction ends without this and is rolled back.
                    database.F();
                    if (__dbSpan != null) {
                        // The span is marked OK only on success. On failure it is finished in
                        // finally with no status set.
                        __dbSpan.b(SpanStatus.OK);
                    }
                    return N_2.a;
                } finally {
                    // Ends the transaction on both paths; it commits only if F() ran first.
                    database.j();
                    if (__dbSpan != null) {
                        __dbSpan.n();
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllDays(d_2<? super List<ProgressMetricEntity>> continuation) {
        // Reads every row with no ordering, so the result order is whatever SQLite returns.
        final u_2 query = u_2.d("SELECT * FROM ProgressMetrics", 0);
        final CancellationSignal cancellationSignal = b_2.a();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<ProgressMetricEntity>>() {
            @Override
            public List<ProgressMetricEntity> call() throws Exception {
                ISpan __span = Sentry.o();
                ISpan __dbSpan = __span != null ? __span.startChild("db.sql.room", "com.zalvoza.core.database.local.ProgressMetricDao") : null;
                // Runs outside an explicit transaction, matching the false flag passed to execute.
                final Cursor cursor = b_2.c(database, query, false, null);
                try {
                    final int idIndex = a_2.d(cursor, "id");
                    final int nameIndex = a_2.d(cursor, "name");
                    final int typeIndex = a_2.d(cursor, "type");
                    final int metricIdIndex = a_2.d(cursor, "healthConnectMetricId");
                    final int hintTextIndex = a_2.d(cursor, "hintText");
                    final int hintVideoIndex = a_2.d(cursor, "hintVideoUrl");
                    final int unitMetricIndex = a_2.d(cursor, "unitMetric");
                    final int unitImperialIndex = a_2.d(cursor, "unitImperial");
                    final int ratioIndex = a_2.d(cursor, "ratioMetric");
                    final int minIndex = a_2.d(cursor, "measurementMinimum");
                    final int maxIndex = a_2.d(cursor, "measurementMaximum");
                    // cursor.getCount() only pre-sizes the list. An empty table yields an empty
                    // list, never null.
                    final List<ProgressMetricEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final ProgressMetricEntity item = new ProgressMetricEntity(
                                cursor.getString(idIndex),
                                cursor.getString(nameIndex),
                                stringToType(cursor.getString(typeIndex)),
                                cursor.isNull(metricIdIndex) ? null : cursor.getString(metricIdIndex),
                                cursor.isNull(hintTextIndex) ? null : cursor.getString(hintTextIndex),
                                cursor.isNull(hintVideoIndex) ? null : cursor.getString(hintVideoIndex),
                                cursor.isNull(unitMetricIndex) ? null : cursor.getString(unitMetricIndex),
                                cursor.isNull(unitImperialIndex) ? null : cursor.getString(unitImperialIndex),
                                cursor.isNull(ratioIndex) ? null : Float.valueOf(cursor.getFloat(ratioIndex)),
                                cursor.isNull(minIndex) ? null : Float.valueOf(cursor.getFloat(minIndex)),
                                cursor.isNull(maxIndex) ? null : Float.valueOf(cursor.getFloat(maxIndex)));
                        result.add(item);
                    }
                    return result;
                } finally {
                    // Closes the cursor before releasing the query, so the cursor never outlives
                    // its statement. The span is finished whether or not reading succeeded.
                    cursor.close();
                    if (__dbSpan != null) {
                        __dbSpan.n();
                    }
                    query.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteDays(List<String> ids, d_2<? super List<ProgressMetricEntity>> continuation) {
        StringBuilder _stringBuilder = z4.d_2.b();
        _stringBuilder.append("SELECT * FROM ProgressMetrics WHERE id IN (");
        final int _inputSize = ids.size();
        // Appends one "?" placeholder per id, e.g. 3 ids give "IN (?,?,?)". The placeholder count
        // must equal the bind count passed to u_2.d.
        z4.d_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Arguments are bound here on the caller's thread, before execute, so later changes to ids
        // do not affect the query. An empty list gives "IN ()", which matches no rows.
        final u_2 query = u_2.d(_sql, _inputSize);
        int _argIndex = 1;
        for (String id : ids) {
            // Bind indexes are 1-based, and their order follows the list order. Duplicate ids
            // simply match the same row once.
            query.O(_argIndex, id);
            _argIndex++;
        }
        final CancellationSignal cancellationSignal = b_2.a();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<ProgressMetricEntity>>() {
            @Override
            public List<ProgressMetricEntity> call() throws Exception {
                ISpan __span = Sentry.o();
                ISpan __dbSpan = __span != null ? __span.startChild("db.sql.room", "com.zalvoza.core.database.local.ProgressMetricDao") : null;
                final Cursor cursor = b_2.c(database, query, false, null);
                try {
                    final int idIndex = a_2.d(cursor, "id");
                    final int nameIndex = a_2.d(cursor, "name");
                    final int typeIndex = a_2.d(cursor, "type");
                    final int metricIdIndex = a_2.d(cursor, "healthConnectMetricId");
                    final int hintTextIndex = a_2.d(cursor, "hintText");
                    final int hintVideoIndex = a_2.d(cursor, "hintVideoUrl");
                    final int unitMetricIndex = a_2.d(cursor, "unitMetric");
                    final int unitImperialIndex = a_2.d(cursor, "unitImperial");
                    final int ratioIndex = a_2.d(cursor, "ratioMetric");
                    final int minIndex = a_2.d(cursor, "measurementMinimum");
                    final int maxIndex = a_2.d(cursor, "measurementMaximum");
                    final List<ProgressMetricEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final ProgressMetricEntity item = new ProgressMetricEntity(
                                cursor.getString(idIndex),
                                cursor.getString(nameIndex),
                                stringToType(cursor.getString(typeIndex)),
                                cursor.isNull(metricIdIndex) ? null : cursor.getString(metricIdIndex),
                                cursor.isNull(hintTextIndex) ? null : cursor.getString(hintTextIndex),
                                cursor.isNull(hintVideoIndex) ? null : cursor.getString(hintVideoIndex),
                                cursor.isNull(unitMetricIndex) ? null : cursor.getString(unitMetricIndex),
                                cursor.isNull(unitImperialIndex) ? null : cursor.getString(unitImperialIndex),
                                cursor.isNull(ratioIndex) ? null : Float.valueOf(cursor.getFloat(ratioIndex)),
                                cursor.isNull(minIndex) ? null : Float.valueOf(cursor.getFloat(minIndex)),
                                cursor.isNull(maxIndex) ? null : Float.valueOf(cursor.getFloat(maxIndex)));
                        result.add(item);
                    }
                    return result;
                } finally {
                    cursor.close();
                    if (__dbSpan != null) {
                        __dbSpan.n();
                    }
                    query.i();
                }
            }
        }, continuation);
    }
}
