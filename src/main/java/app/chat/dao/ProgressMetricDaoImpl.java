/*
 * Maps rows of the ProgressMetrics table to and from ProgressMetricEntity objects through Room.
 * Writes go through one shared EntityInsertionAdapter that binds eleven columns in a fixed order.
 * Reads rebuild entities from a cursor, column by column. The type column stores the enum
 * constant's name through typeToString and is read back with stringToType, so both switches must
 * list the same constants. The three interface methods are Kotlin suspend functions run by
 * CoroutinesRoom.execute, and each is wrapped in a Sentry child span when a parent span is
 * current.
 */
package app.chat.dao;

import kotlin.Unit;
import androidx.room.util.StringUtil;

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

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Every DayRecordDao method here is backed by the ProgressMetrics table; the SQL in each method,
 * not its name, decides what it does.
 */
public final class ProgressMetricDaoImpl implements DayRecordDao {

    /**
     * Runs every statement and transaction issued by this DAO.
     */
    private final RoomDatabase database;

    /**
     * Built once in the constructor and reused for every insertDays call; it compiles the INSERT
     * below and calls bind once per entity.
     */
    private final EntityInsertionAdapter insertionAdapter;

    public ProgressMetricDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes an insert whose row conflicts on a unique key overwrite the
                // stored row instead of failing. The column order here fixes the bind indices 1 to
                // 11 used in bind.
                return "INSERT OR REPLACE INTO `ProgressMetrics` (`id`,`name`,`type`,`healthConnectMetricId`,`hintText`,`hintVideoUrl`,`unitMetric`,`unitImperial`,`ratioMetric`,`measurementMinimum`,`measurementMaximum`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
                // Room passes untyped values, and the cast routes them to the typed overload; a
                // value of any other class fails with ClassCastException.
                bind(statement, (ProgressMetricEntity) value);
            }

            protected void bind(SupportSQLiteStatement statement, ProgressMetricEntity entity) {
                // id, name and type are bound without a null check, so they are required; each
                // later column binds NULL when its getter returns null.
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getName());
                // Stored as the constant name, e.g. SURVEY_EMOJI becomes the text "SURVEY_EMOJI",
                // and stringToType must accept exactly these texts.
                statement.bindString(3, typeToString(entity.getType()));
                if (entity.getHealthConnectMetricId() == null) statement.bindNull(4);
                else statement.bindString(4, entity.getHealthConnectMetricId());
                if (entity.getHintText() == null) statement.bindNull(5);
                else statement.bindString(5, entity.getHintText());
                if (entity.getHintVideoUrl() == null) statement.bindNull(6);
                else statement.bindString(6, entity.getHintVideoUrl());
                if (entity.getUnitMetric() == null) statement.bindNull(7);
                else statement.bindString(7, entity.getUnitMetric());
                if (entity.getUnitImperial() == null) statement.bindNull(8);
                else statement.bindString(8, entity.getUnitImperial());
                // The Float is widened to double for binding, so the stored REAL keeps float
                // precision: 0.1f is stored as about 0.10000000149011612, and reads bring it back
                // with getFloat.
                if (entity.getRatioMetric() == null) statement.bindNull(9);
                else statement.bindDouble(9, entity.getRatioMetric().floatValue());
                if (entity.getMeasurementMinimum() == null) statement.bindNull(10);
                else statement.bindDouble(10, entity.getMeasurementMinimum().floatValue());
                if (entity.getMeasurementMaximum() == null) statement.bindNull(11);
                else statement.bindDouble(11, entity.getMeasurementMaximum().floatValue());
            }
        };
    }

    /**
     * Turns a type into its column text. Any constant not listed reaches default and throws
     * IllegalArgumentException. A null type throws NullPointerException from the switch itself.
     * Either exception leaves insertDays before commit, so its transaction rolls back.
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
     * Inverse of typeToString. Matching is exact and case-sensitive, so "numeric" or any unlisted
     * text throws IllegalArgumentException and fails the whole read, and a null string throws
     * NullPointerException from the switch.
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
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Writes every entity in one transaction: if any bind or insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. An empty
     * list commits an empty transaction. The continuation goes on to CoroutinesRoom.execute, whose
     * true flag runs the callable in a transaction context. The returned Object is either Unit or
     * Kotlin's suspension marker.
     */
    @Override
    public Object insertDays(List<ProgressMetricEntity> dayEntities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The child span exists only when Sentry reports a current span; every later span
                // call is null-guarded, so tracing stays optional.
                ISpan __span = Sentry.getSpan();
                ISpan __dbSpan = __span != null ? __span.startChild("db.sql.room", "com.zalvoza.core.database.local.ProgressMetricDao") : null;
                database.beginTransaction();
                try {
                    insertionAdapter.insert(dayEntities);
                    database.setTransactionSuccessful();
                    // OK is set only after the commit is marked, so a failed insert finishes its
                    // span without a status.
                    if (__dbSpan != null) {
                        __dbSpan.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } finally {
                    // Runs on both paths: commits when the transaction was marked successful,
                    // otherwise rolls back, and only then finishes the span.
                    database.endTransaction();
                    if (__dbSpan != null) {
                        __dbSpan.finish();
                    }
                }
            }
        }, continuation);
    }

    /**
     * Runs SELECT * and returns every ProgressMetrics row as an entity; the table is left
     * unchanged.
     */
    @Override
    public Object deleteAllDays(Continuation<? super List<ProgressMetricEntity>> continuation) {
        // Acquired outside the callable and released in its finally, so the pooled query object
        // serves exactly one execution.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ProgressMetrics", 0);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag runs the read outside a transaction; the signal is handed to execute,
        // which cancels it if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<ProgressMetricEntity>>() {
            @Override
            public List<ProgressMetricEntity> call() throws Exception {
                ISpan __span = Sentry.getSpan();
                ISpan __dbSpan = __span != null ? __span.startChild("db.sql.room", "com.zalvoza.core.database.local.ProgressMetricDao") : null;
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Indices are looked up by column name once per query rather than assumed from
                    // table order; a missing column throws IllegalArgumentException before any row
                    // is read.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int metricIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "healthConnectMetricId");
                    final int hintTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hintText");
                    final int hintVideoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hintVideoUrl");
                    final int unitMetricIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unitMetric");
                    final int unitImperialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unitImperial");
                    final int ratioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ratioMetric");
                    final int minIndex = CursorUtil.getColumnIndexOrThrow(cursor, "measurementMinimum");
                    final int maxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "measurementMaximum");
                    // getCount presizes the list, e.g. 12 rows give capacity 12; an empty table
                    // yields an empty list, never null.
                    final List<ProgressMetricEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Nullable columns are tested with isNull first, so NULL becomes a Java
                        // null rather than getFloat's 0 or a missing string. id and name are read
                        // without that test, and type passes through stringToType, which can throw
                        // for unknown text.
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
                    // Cleanup runs even when a row fails to convert: the cursor is closed, the
                    // span finished and the query returned to Room's pool, after which it must not
                    // be used again.
                    cursor.close();
                    if (__dbSpan != null) {
                        __dbSpan.finish();
                    }
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the ProgressMetrics rows whose id appears in ids, using one IN query with a
     * placeholder per id; nothing is deleted. With no ORDER BY, rows come back in SQLite's order
     * rather than the order of ids. Ids with no row are simply absent, and a duplicate id adds a
     * placeholder but its row still matches once.
     */
    @Override
    public Object deleteDays(List<String> ids, Continuation<? super List<ProgressMetricEntity>> continuation) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM ProgressMetrics WHERE id IN (");
        final int _inputSize = ids.size();
        // Appends one "?" placeholder per id, e.g. 3 ids give "IN (?,?,?)". The placeholder count
        // must equal the bind count passed to RoomSQLiteQuery.d.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The bind count equals ids.size(), matching the placeholders appended above; with zero
        // ids the query has no arguments.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, _inputSize);
        // SQLite bind indices start at 1, and ids are bound in iteration order, e.g. ["a","b"]
        // binds "a" at 1 and "b" at 2.
        int _argIndex = 1;
        for (String id : ids) {
            query.bindString(_argIndex, id);
            _argIndex++;
        }
        // The query is built and bound eagerly on the caller's thread; only the reading happens
        // inside the callable.
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<ProgressMetricEntity>>() {
            @Override
            public List<ProgressMetricEntity> call() throws Exception {
                ISpan __span = Sentry.getSpan();
                ISpan __dbSpan = __span != null ? __span.startChild("db.sql.room", "com.zalvoza.core.database.local.ProgressMetricDao") : null;
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // This mapping repeats the one in deleteAllDays column for column, so a schema
                    // change must update both.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int metricIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "healthConnectMetricId");
                    final int hintTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hintText");
                    final int hintVideoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hintVideoUrl");
                    final int unitMetricIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unitMetric");
                    final int unitImperialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unitImperial");
                    final int ratioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ratioMetric");
                    final int minIndex = CursorUtil.getColumnIndexOrThrow(cursor, "measurementMinimum");
                    final int maxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "measurementMaximum");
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
                    // Same cleanup order as deleteAllDays: cursor, then span, then the pooled
                    // query.
                    cursor.close();
                    if (__dbSpan != null) {
                        __dbSpan.finish();
                    }
                    query.release();
                }
            }
        }, continuation);
    }
}
