/*
 * Maps ExerciseInfoEntity objects to and from the SQLite table ExerciseInfos through Room.
 * insertAll writes a list of entities in one transaction, using a positional INSERT OR REPLACE
 * statement whose binding code turns each entity field into a column value. deleteAll takes a list
 * of ids, runs a SELECT for the matching rows and rebuilds entities from the cursor. Both hand
 * their work as a Callable to CoroutinesRoom.execute along with the caller's Continuation, and
 * both wrap it in a Sentry child span when a parent span is active. The write binding and the read
 * loop must agree, column by column, on type and null handling.
 */
package app.chat.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;

import com.zalvoza.core.database.model.workout.ui.ExerciseInfoEntity;

import androidx.sqlite.db.SupportSQLiteStatement;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

/**
 * Implements the suspend-style methods of LogBatchDao: each takes a Continuation and returns the
 * Object that CoroutinesRoom.execute hands back, so Kotlin callers see ordinary suspend functions.
 */
public final class ExerciseInfoDaoImpl implements LogBatchDao {

    /**
     * The Room database shared by the insertion adapter, the delete statement and both methods;
     * transactions and queries all go through it.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by each insertAll call. It compiles the INSERT
     * statement and calls bind once per entity.
     */
    private final EntityInsertionAdapter insertAdapter;

    /**
     * Compiled lazily by Room and shared between callers; holds a single id placeholder.
     */
    private final SharedSQLiteStatement deleteStatement;

    /**
     * Creates both statement holders up front; neither runs SQL until a method uses it.
     */
    public ExerciseInfoDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.insertAdapter = new EntityInsertionAdapter(__db) {

            @Override
            protected String createQuery() {
                // The column order here fixes every bind position below: id is position 1 and
                // strengthType is position 86. Adding, removing or reordering a column means
                // shifting every later index in bindEntity. OR REPLACE makes a row that conflicts
                // on a unique key, such as an existing id if id is the key, get deleted and
                // replaced by the new values instead of raising an error.
                return "INSERT OR REPLACE INTO `ExerciseInfos` (`id`,`equipmentAbWheel`,`equipmentBand`,`equipmentBarbell`,`equipmentBattleRopes`,`equipmentBench`,`equipmentBodyweight`,`equipmentBosu`,`equipmentBox`,`equipmentCardio`,`equipmentDipBar`,`equipmentDumbbell`,`equipmentEzCurlBar`,`equipmentHexBar`,`equipmentJumprope`,`equipmentKettlebell`,`equipmentLadder`,`equipmentLaxBall`,`equipmentMachine`,`equipmentMedicineBall`,`equipmentPlate`,`equipmentPullupBar`,`equipmentRoller`,`equipmentSled`,`equipmentTRX`,`equipmentWeightBelt`,`equipmentYogaBall`,`equipmentCaptainsChair`,`equipmentCables`,`isTracked`,`isTrackedVerified`,`isKnown`,`isFemaleDrop`,`isStill`,`isSets`,`isWeightedReps`,`isBodyweightReps`,`isBodyweightTimed`,`isWeightedTimed`,`isGenericTimed`,`isCardio`,`isExample`,`muscleTraps`,`muscleTibialis`,`muscleShoulders`,`muscleQuads`,`muscleObliques`,`muscleNeck`,`muscleHipFlexors`,`muscleForearms`,`muscleChest`,`muscleBiceps`,`muscleAbs`,`muscleTriceps`,`muscleLowerBack`,`muscleLats`,`muscleHipAdductors`,`muscleHipAbductors`,`muscleHamstrings`,`muscleGlutes`,`muscleCalves`,`smoothing`,`coefAX`,`coefAY`,`coefAZ`,`coefGX`,`coefGY`,`coefGZ`,`coefRX`,`coefRY`,`coefRZ`,`mainAxis`,`prominance`,`lowerTBound`,`idealTManual`,`repDivisor`,`tips`,`mediaFileName`,`thumbnail`,`isCached`,`speedMultiple`,`isRepsPerSide`,`isWeightPerSide`,`displayName`,`audibleName`,`strengthType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object e) {
                // The adapter is declared without a type argument, so the entity arrives as Object
                // and is cast here. Passing anything other than an ExerciseInfoEntity throws
                // ClassCastException.
                bindEntity(statement, (ExerciseInfoEntity) e);
            }

            // Writes one entity into the prepared statement by position. Plain boolean fields
            // become 1 or 0, nullable Boolean fields become 1, 0 or NULL, nullable numbers and
            // strings get a NULL branch, and the rest are bound directly.
            protected void bindEntity(final SupportSQLiteStatement statement, final ExerciseInfoEntity entity) {
                // Scratch holders for the nine nullable Boolean columns, each used in one two-step
                // conversion below.
                Integer tmp_8;
                Integer tmp_7;
                Integer tmp_6;
                Integer tmp_5;
                Integer tmp_4;
                Integer tmp_3;
                Integer tmp_2;
                Integer tmp_1;
                Integer tmp;
                // SQLite parameter positions start at 1. id is bound without a null branch, unlike
                // the optional text columns further down.
                statement.bindString(1, entity.getId());
                // Non-nullable flags have no NULL case, so true binds 1 and false binds 0.
                // Positions 2 through 27 follow this pattern.
                statement.bindLong(2, entity.getEquipmentAbWheel() ? 1L : 0L);
                statement.bindLong(3, entity.getEquipmentBand() ? 1L : 0L);
                statement.bindLong(4, entity.getEquipmentBarbell() ? 1L : 0L);
                statement.bindLong(5, entity.getEquipmentBattleRopes() ? 1L : 0L);
                statement.bindLong(6, entity.getEquipmentBench() ? 1L : 0L);
                statement.bindLong(7, entity.getEquipmentBodyweight() ? 1L : 0L);
                statement.bindLong(8, entity.getEquipmentBosu() ? 1L : 0L);
                statement.bindLong(9, entity.getEquipmentBox() ? 1L : 0L);
                statement.bindLong(10, entity.getEquipmentCardio() ? 1L : 0L);
                statement.bindLong(11, entity.getEquipmentDipBar() ? 1L : 0L);
                statement.bindLong(12, entity.getEquipmentDumbbell() ? 1L : 0L);
                statement.bindLong(13, entity.getEquipmentEzCurlBar() ? 1L : 0L);
                statement.bindLong(14, entity.getEquipmentHexBar() ? 1L : 0L);
                statement.bindLong(15, entity.getEquipmentJumprope() ? 1L : 0L);
                statement.bindLong(16, entity.getEquipmentKettlebell() ? 1L : 0L);
                statement.bindLong(17, entity.getEquipmentLadder() ? 1L : 0L);
                statement.bindLong(18, entity.getEquipmentLaxBall() ? 1L : 0L);
                statement.bindLong(19, entity.getEquipmentMachine() ? 1L : 0L);
                statement.bindLong(20, entity.getEquipmentMedicineBall() ? 1L : 0L);
                statement.bindLong(21, entity.getEquipmentPlate() ? 1L : 0L);
                statement.bindLong(22, entity.getEquipmentPullupBar() ? 1L : 0L);
                statement.bindLong(23, entity.getEquipmentRoller() ? 1L : 0L);
                statement.bindLong(24, entity.getEquipmentSled() ? 1L : 0L);
                statement.bindLong(25, entity.getEquipmentTRX() ? 1L : 0L);
                statement.bindLong(26, entity.getEquipmentWeightBelt() ? 1L : 0L);
                statement.bindLong(27, entity.getEquipmentYogaBall() ? 1L : 0L);
                // Nullable booleans are stored as 0/1 or NULL
                final Boolean _tmp_2 = entity.getEquipmentCaptainsChair();
                // Converts the Boolean to an Integer first, so null stays null while true becomes
                // 1 and false becomes 0; the next check then picks bindNull or bindLong. Example:
                // null binds NULL at 28, and Boolean.TRUE binds 1 at 28.
                if (_tmp_2 == null) {
                    tmp = null;
                } else {
                    tmp = (_tmp_2 ? 1 : 0);
                }
                // Checks the converted Integer, not the Boolean, so this is the only place a NULL
                // can be written for this column.
                if (tmp == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, tmp);
                }
                final Boolean _tmp_3 = entity.getEquipmentCables();
                if (_tmp_3 == null) {
                    tmp_1 = null;
                } else {
                    tmp_1 = (_tmp_3 ? 1 : 0);
                }
                if (tmp_1 == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindLong(29, tmp_1);
                }
                // Positions 30 through 34 use the same two-step nullable conversion. Only the
                // getter and the bind index change, and each temporary is written once.
                final Boolean _tmp_4 = entity.isTracked();
                if (_tmp_4 == null) {
                    tmp_2 = null;
                } else {
                    tmp_2 = (_tmp_4 ? 1 : 0);
                }
                if (tmp_2 == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindLong(30, tmp_2);
                }
                final Boolean _tmp_5 = entity.isTrackedVerified();
                if (_tmp_5 == null) {
                    tmp_3 = null;
                } else {
                    tmp_3 = (_tmp_5 ? 1 : 0);
                }
                if (tmp_3 == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, tmp_3);
                }
                final Boolean _tmp_6 = entity.isKnown();
                if (_tmp_6 == null) {
                    tmp_4 = null;
                } else {
                    tmp_4 = (_tmp_6 ? 1 : 0);
                }
                if (tmp_4 == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, tmp_4);
                }
                final Boolean _tmp_7 = entity.isFemaleDrop();
                if (_tmp_7 == null) {
                    tmp_5 = null;
                } else {
                    tmp_5 = (_tmp_7 ? 1 : 0);
                }
                if (tmp_5 == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindLong(33, tmp_5);
                }
                final Boolean _tmp_8 = entity.isStill();
                if (_tmp_8 == null) {
                    tmp_6 = null;
                } else {
                    tmp_6 = (_tmp_8 ? 1 : 0);
                }
                if (tmp_6 == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindLong(34, tmp_6);
                }
                // Positions 35 through 41 are non-nullable flags again and always bind 1 or 0.
                statement.bindLong(35, entity.isSets() ? 1L : 0L);
                statement.bindLong(36, entity.isWeightedReps() ? 1L : 0L);
                statement.bindLong(37, entity.isBodyweightReps() ? 1L : 0L);
                statement.bindLong(38, entity.isBodyweightTimed() ? 1L : 0L);
                statement.bindLong(39, entity.isWeightedTimed() ? 1L : 0L);
                statement.bindLong(40, entity.isGenericTimed() ? 1L : 0L);
                statement.bindLong(41, entity.isCardio() ? 1L : 0L);
                // isExample sits among the non-nullable flags in column order, but it is nullable
                // and takes the NULL branch when the getter returns null.
                final Boolean _tmp_9 = entity.isExample();
                if (_tmp_9 == null) {
                    tmp_7 = null;
                } else {
                    tmp_7 = (_tmp_9 ? 1 : 0);
                }
                if (tmp_7 == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindLong(42, tmp_7);
                }
                // Positions 43 through 61 hold the muscle values as integers with no NULL branch.
                // The read loop reads them back with getInt.
                statement.bindLong(43, entity.getMuscleTraps());
                statement.bindLong(44, entity.getMuscleTibialis());
                statement.bindLong(45, entity.getMuscleShoulders());
                statement.bindLong(46, entity.getMuscleQuads());
                statement.bindLong(47, entity.getMuscleObliques());
                statement.bindLong(48, entity.getMuscleNeck());
                statement.bindLong(49, entity.getMuscleHipFlexors());
                statement.bindLong(50, entity.getMuscleForearms());
                statement.bindLong(51, entity.getMuscleChest());
                statement.bindLong(52, entity.getMuscleBiceps());
                statement.bindLong(53, entity.getMuscleAbs());
                statement.bindLong(54, entity.getMuscleTriceps());
                statement.bindLong(55, entity.getMuscleLowerBack());
                statement.bindLong(56, entity.getMuscleLats());
                statement.bindLong(57, entity.getMuscleHipAdductors());
                statement.bindLong(58, entity.getMuscleHipAbductors());
                statement.bindLong(59, entity.getMuscleHamstrings());
                statement.bindLong(60, entity.getMuscleGlutes());
                statement.bindLong(61, entity.getMuscleCalves());
                // Positions 62 through 71 are nullable decimals: null binds NULL, and any other
                // value is unboxed and bound as a double.
                if (entity.getSmoothing() == null) {
                    statement.bindNull(62);
                } else {
                    statement.bindDouble(62, entity.getSmoothing());
                }
                if (entity.getCoefAX() == null) {
                    statement.bindNull(63);
                } else {
                    statement.bindDouble(63, entity.getCoefAX());
                }
                if (entity.getCoefAY() == null) {
                    statement.bindNull(64);
                } else {
                    statement.bindDouble(64, entity.getCoefAY());
                }
                if (entity.getCoefAZ() == null) {
                    statement.bindNull(65);
                } else {
                    statement.bindDouble(65, entity.getCoefAZ());
                }
                if (entity.getCoefGX() == null) {
                    statement.bindNull(66);
                } else {
                    statement.bindDouble(66, entity.getCoefGX());
                }
                if (entity.getCoefGY() == null) {
                    statement.bindNull(67);
                } else {
                    statement.bindDouble(67, entity.getCoefGY());
                }
                if (entity.getCoefGZ() == null) {
                    statement.bindNull(68);
                } else {
                    statement.bindDouble(68, entity.getCoefGZ());
                }
                if (entity.getCoefRX() == null) {
                    statement.bindNull(69);
                } else {
                    statement.bindDouble(69, entity.getCoefRX());
                }
                if (entity.getCoefRY() == null) {
                    statement.bindNull(70);
                } else {
                    statement.bindDouble(70, entity.getCoefRY());
                }
                if (entity.getCoefRZ() == null) {
                    statement.bindNull(71);
                } else {
                    statement.bindDouble(71, entity.getCoefRZ());
                }
                // mainAxis is stored as text, and it is the only string among the numeric sensor
                // fields around it.
                if (entity.getMainAxis() == null) {
                    statement.bindNull(72);
                } else {
                    statement.bindString(72, entity.getMainAxis());
                }
                if (entity.getProminance() == null) {
                    statement.bindNull(73);
                } else {
                    statement.bindDouble(73, entity.getProminance());
                }
                if (entity.getLowerTBound() == null) {
                    statement.bindNull(74);
                } else {
                    statement.bindDouble(74, entity.getLowerTBound());
                }
                // idealTManual has no null branch and is bound as a double. The read loop reads it
                // with getFloat, so it comes back at float precision.
                statement.bindDouble(75, entity.getIdealTManual());
                if (entity.getRepDivisor() == null) {
                    statement.bindNull(76);
                } else {
                    // The boxed repDivisor is narrowed with intValue and then widened to long for
                    // binding. Example: Integer 3 binds as 3L.
                    statement.bindLong(76, entity.getRepDivisor().intValue());
                }
                if (entity.getTips() == null) {
                    statement.bindNull(77);
                } else {
                    statement.bindString(77, entity.getTips());
                }
                // mediaFileName is bound without a null check, unlike tips and thumbnail on either
                // side of it.
                statement.bindString(78, entity.getMediaFileName());
                if (entity.getThumbnail() == null) {
                    statement.bindNull(79);
                } else {
                    statement.bindString(79, entity.getThumbnail());
                }
                // isCached follows the same nullable Boolean path as the earlier flags: NULL, 1 or
                // 0 at position 80.
                final Boolean _tmp_10 = entity.isCached();
                if (_tmp_10 == null) {
                    tmp_8 = null;
                } else {
                    tmp_8 = (_tmp_10 ? 1 : 0);
                }
                if (tmp_8 == null) {
                    statement.bindNull(80);
                } else {
                    statement.bindLong(80, tmp_8);
                }
                if (entity.getSpeedMultiple() == null) {
                    statement.bindNull(81);
                } else {
                    statement.bindDouble(81, entity.getSpeedMultiple());
                }
                // Both per-side flags are non-nullable and bind 1 or 0 at positions 82 and 83.
                statement.bindLong(82, entity.isRepsPerSide() ? 1L : 0L);
                statement.bindLong(83, entity.isWeightPerSide() ? 1L : 0L);
                // The last three text columns are all optional; each binds NULL when its getter
                // returns null.
                if (entity.getDisplayName() == null) {
                    statement.bindNull(84);
                } else {
                    statement.bindString(84, entity.getDisplayName());
                }
                if (entity.getAudibleName() == null) {
                    statement.bindNull(85);
                } else {
                    statement.bindString(85, entity.getAudibleName());
                }
                if (entity.getStrengthType() == null) {
                    statement.bindNull(86);
                } else {
                    statement.bindString(86, entity.getStrengthType());
                }
            }
        };
        // Room's SharedSQLiteStatement compiles the query once and hands the same compiled
        // statement to callers that acquire it, so the query text must stay a single statement
        // with one parameter.
        this.deleteStatement = new SharedSQLiteStatement(__db) {

            @Override
            public String createQuery() {
                // The single placeholder takes one id.
                return "DELETE FROM ExerciseInfos WHERE id = ?";
            }
        };
    }

    /**
     * Returns an empty list because every column maps to a SQLite type directly, or through the
     * 1/0 boolean rule, with no TypeConverter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Writes all entities in one transaction on Room's coroutine executor. If any insert throws,
     * the transaction is never marked successful, so endTransaction rolls back every row in the
     * batch. An empty list runs an empty transaction and still returns Unit.
     */
    @Override
    public Object insertAll(final List<ExerciseInfoEntity> entities, Continuation<? super Unit> $completion) {
        // Passing true tells CoroutinesRoom to run the Callable on the transaction dispatcher. The
        // Callable still opens its own transaction explicitly below.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            @Override
            public Unit call() throws Exception {
                // Child span for Sentry performance tracing, if a parent span is active
                final ISpan parentSpan = Sentry.getSpan();
                // Stays null when no Sentry span is active on this thread; every later span call
                // is guarded by that null check.
                final ISpan iSpan;
                if (parentSpan != null) {
                    // Opens a child span with operation "db.sql.room" under whatever span Sentry
                    // reports as current, so the insert's duration appears inside the caller's
                    // trace.
                    iSpan = parentSpan.startChild("db.sql.room", "com.zalvoza.core.database.local.ExerciseInfoDao");
                } else {
                    iSpan = null;
                }
                // beginTransaction must come before the insert and be paired with endTransaction
                // in the finally block, or the database is left with an open transaction.
                __db.beginTransaction();
                try {
                    // The adapter binds and executes the statement once per entity, in list order.
                    // With INSERT OR REPLACE, a later entity whose key duplicates an earlier one
                    // overwrites it, so the last one wins.
                    insertAdapter.insert(entities);
                    // Reached only when every insert returned normally; without this call
                    // endTransaction would roll the batch back.
                    __db.setTransactionSuccessful();
                    if (iSpan != null) {
                        // The span is marked OK only on success. On an exception the span is still
                        // finished below, but without this status.
                        iSpan.setStatus(SpanStatus.OK);
                    }
                    // Returns Unit because a Kotlin suspend function returning Unit expects that
                    // object as its result.
                    return Unit.INSTANCE;
                } finally {
                    // Runs whether the insert succeeded or threw. It commits if
                    // setTransactionSuccessful was called and rolls back otherwise.
                    __db.endTransaction();
                    if (iSpan != null) {
                        // Finishing in finally closes the span even when the insert throws, so no
                        // span is left open.
                        iSpan.finish();
                    }
                }
            }
        }, $completion);
    }

    /**
     * Builds a SELECT with one placeholder per id, binds the ids, and returns the matching rows as
     * entities on Room's coroutine executor. Row order is whatever SQLite returns, not the order
     * of ids. Duplicate ids do not duplicate rows, because IN matches each row once. An empty list
     * produces an empty IN list, which SQLite accepts and which matches nothing, so the result is
     * an empty list.
     */
    @Override
    public Object deleteAll(List<String> ids, Continuation<? super List<ExerciseInfoEntity>> $completion) {
        // The SQL is built at call time because the number of placeholders depends on the list
        // size.
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT * FROM ExerciseInfos WHERE id IN (");
        int n = ids.size();
        // Appends n comma-separated question marks. Example: ids ["a","b","c"] give "SELECT * FROM
        // ExerciseInfos WHERE id IN (?,?,?)".
        StringUtil.appendPlaceholders(stringBuilder, n);
        stringBuilder.append(")");
        String sql = stringBuilder.toString();
        // RoomSQLiteQuery.acquire takes a pooled query object sized for n arguments. The matching
        // release call in the finally block returns it to the pool.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(sql, n + 0);
        // Starts at 1 because SQLite parameters are 1-based. With ids ["a","b"], "a" binds at 1
        // and "b" at 2.
        int _argIndex = 1;
        for (String item : ids) {
            _stmt.bindString(_argIndex, item);
            _argIndex++;
        }
        // Created before execute so that CoroutinesRoom can tie the query's cancellation to
        // coroutine cancellation.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Passing false runs the read outside a transaction, on Room's query dispatcher.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<ExerciseInfoEntity>>() {

            @Override
            public List<ExerciseInfoEntity> call() throws Exception {
                // Child span for Sentry performance tracing, if a parent span is active
                final ISpan parentSpan = Sentry.getSpan();
                final ISpan iSpan;
                if (parentSpan != null) {
                    iSpan = parentSpan.startChild("db.sql.room", "com.zalvoza.core.database.local.ExerciseInfoDao");
                } else {
                    iSpan = null;
                }
                // Runs the SELECT directly on the database. The two middle arguments turn off
                // cursor copying and pass no cancellation signal to this call.
                final Cursor cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    // Every column index is looked up by name once, before the row loop, so each
                    // row read is a plain index access. getColumnIndexOrThrow throws if the table
                    // lacks any of these columns.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int equipmentAbWheelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentAbWheel");
                    int equipmentBandIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentBand");
                    int equipmentBarbellIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentBarbell");
                    int equipmentBattleRopesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentBattleRopes");
                    int equipmentBenchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentBench");
                    int equipmentBodyweightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentBodyweight");
                    int equipmentBosuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentBosu");
                    int equipmentBoxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentBox");
                    int equipmentCardioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentCardio");
                    int equipmentDipBarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentDipBar");
                    int equipmentDumbbellIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentDumbbell");
                    int equipmentEzCurlBarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentEzCurlBar");
                    int equipmentHexBarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentHexBar");
                    int equipmentJumpropeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentJumprope");
                    int equipmentKettlebellIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentKettlebell");
                    int equipmentLadderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentLadder");
                    int equipmentLaxBallIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentLaxBall");
                    int equipmentMachineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentMachine");
                    int equipmentMedicineBallIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentMedicineBall");
                    int equipmentPlateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentPlate");
                    int equipmentPullupBarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentPullupBar");
                    int equipmentRollerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentRoller");
                    int equipmentSledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentSled");
                    int equipmentTRXIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentTRX");
                    int equipmentWeightBeltIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentWeightBelt");
                    int equipmentYogaBallIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentYogaBall");
                    int equipmentCaptainsChairIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentCaptainsChair");
                    int equipmentCablesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentCables");
                    int isTrackedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTracked");
                    int isTrackedVerifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isTrackedVerified");
                    int isKnownIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isKnown");
                    int isFemaleDropIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFemaleDrop");
                    int isStillIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isStill");
                    int isSetsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSets");
                    int isWeightedRepsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isWeightedReps");
                    int isBodyweightRepsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBodyweightReps");
                    int isBodyweightTimedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBodyweightTimed");
                    int isWeightedTimedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isWeightedTimed");
                    int isGenericTimedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isGenericTimed");
                    int isCardioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCardio");
                    int isExampleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isExample");
                    int muscleTrapsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "muscleTraps");
                    int muscleTibialisIndex = CursorUtil.getColumnIndexOrThrow(cursor, "muscleTibialis");
                    int muscleShouldersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "muscleShoulders");
                    int muscleQuadsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "muscleQuads");
                    int muscleObliquesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "muscleObliques");
                    int muscleNeckIndex = CursorUtil.getColumnIndexOrThrow(cursor, "muscleNeck");
                    int muscleHipFlexorsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "muscleHipFlexors");
                    int muscleForearmsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "muscleForearms");
                    int muscleChestIndex = CursorUtil.getColumnIndexOrThrow(cursor, "muscleChest");
                    int muscleBicepsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "muscleBiceps");
                    int muscleAbsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "muscleAbs");
                    int muscleTricepsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "muscleTriceps");
                    int muscleLowerBackIndex = CursorUtil.getColumnIndexOrThrow(cursor, "muscleLowerBack");
                    int muscleLatsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "muscleLats");
                    int muscleHipAdductorsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "muscleHipAdductors");
                    int muscleHipAbductorsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "muscleHipAbductors");
                    int muscleHamstringsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "muscleHamstrings");
                    int muscleGlutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "muscleGlutes");
                    int muscleCalvesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "muscleCalves");
                    int smoothingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "smoothing");
                    int coefAXIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coefAX");
                    int coefAYIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coefAY");
                    int coefAZIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coefAZ");
                    int coefGXIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coefGX");
                    int coefGYIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coefGY");
                    int coefGZIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coefGZ");
                    int coefRXIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coefRX");
                    int coefRYIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coefRY");
                    int coefRZIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coefRZ");
                    int mainAxisIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mainAxis");
                    int prominanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prominance");
                    int lowerTBoundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lowerTBound");
                    int idealTManualIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idealTManual");
                    int repDivisorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "repDivisor");
                    int tipsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tips");
                    int mediaFileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaFileName");
                    int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
                    int isCachedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCached");
                    int speedMultipleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "speedMultiple");
                    int isRepsPerSideIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRepsPerSide");
                    int isWeightPerSideIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isWeightPerSide");
                    int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int audibleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audibleName");
                    int strengthTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "strengthType");
                    // Presizes the list to the cursor's row count, so adding rows in the loop does
                    // not grow it.
                    final List<ExerciseInfoEntity> result = new ArrayList<ExerciseInfoEntity>(cursor.getCount());
                    // moveToNext returns false at the end, and also on an empty cursor, in which
                    // case the loop body never runs and an empty list is returned.
                    while (cursor.moveToNext()) {
                        // Read without an isNull check, matching the write side, which binds id
                        // without a null branch.
                        String id = cursor.getString(columnIndexOrThrow);
                        // Any nonzero integer reads as true, so a stored 2 also becomes true; 0
                        // becomes false. A NULL in one of these columns would read as 0 through
                        // getInt and so become false.
                        boolean equipmentAbWheel = cursor.getInt(equipmentAbWheelIndex) != 0;
                        boolean equipmentBand = cursor.getInt(equipmentBandIndex) != 0;
                        boolean equipmentBarbell = cursor.getInt(equipmentBarbellIndex) != 0;
                        boolean equipmentBattleRopes = cursor.getInt(equipmentBattleRopesIndex) != 0;
                        boolean equipmentBench = cursor.getInt(equipmentBenchIndex) != 0;
                        boolean equipmentBodyweight = cursor.getInt(equipmentBodyweightIndex) != 0;
                        boolean equipmentBosu = cursor.getInt(equipmentBosuIndex) != 0;
                        boolean equipmentBox = cursor.getInt(equipmentBoxIndex) != 0;
                        boolean equipmentCardio = cursor.getInt(equipmentCardioIndex) != 0;
                        boolean equipmentDipBar = cursor.getInt(equipmentDipBarIndex) != 0;
                        boolean equipmentDumbbell = cursor.getInt(equipmentDumbbellIndex) != 0;
                        boolean equipmentEzCurlBar = cursor.getInt(equipmentEzCurlBarIndex) != 0;
                        boolean equipmentHexBar = cursor.getInt(equipmentHexBarIndex) != 0;
                        boolean equipmentJumprope = cursor.getInt(equipmentJumpropeIndex) != 0;
                        boolean equipmentKettlebell = cursor.getInt(equipmentKettlebellIndex) != 0;
                        boolean equipmentLadder = cursor.getInt(equipmentLadderIndex) != 0;
                        boolean equipmentLaxBall = cursor.getInt(equipmentLaxBallIndex) != 0;
                        boolean equipmentMachine = cursor.getInt(equipmentMachineIndex) != 0;
                        boolean equipmentMedicineBall = cursor.getInt(equipmentMedicineBallIndex) != 0;
                        boolean equipmentPlate = cursor.getInt(equipmentPlateIndex) != 0;
                        boolean equipmentPullupBar = cursor.getInt(equipmentPullupBarIndex) != 0;
                        boolean equipmentRoller = cursor.getInt(equipmentRollerIndex) != 0;
                        boolean equipmentSled = cursor.getInt(equipmentSledIndex) != 0;
                        boolean equipmentTRX = cursor.getInt(equipmentTRXIndex) != 0;
                        boolean equipmentWeightBelt = cursor.getInt(equipmentWeightBeltIndex) != 0;
                        boolean equipmentYogaBall = cursor.getInt(equipmentYogaBallIndex) != 0;
                        // isNull is checked first so that a stored NULL becomes a null Boolean
                        // rather than false. The Integer step mirrors the write side: NULL gives
                        // null, 0 gives false, and anything else gives true.
                        Integer equipmentCaptainsChairValue = cursor.isNull(equipmentCaptainsChairIndex) ? null : Integer.valueOf(cursor.getInt(equipmentCaptainsChairIndex));
                        Boolean equipmentCaptainsChair = equipmentCaptainsChairValue == null ? null : Boolean.valueOf(equipmentCaptainsChairValue.intValue() != 0);
                        Integer equipmentCablesValue = cursor.isNull(equipmentCablesIndex) ? null : Integer.valueOf(cursor.getInt(equipmentCablesIndex));
                        Boolean equipmentCables = equipmentCablesValue == null ? null : Boolean.valueOf(equipmentCablesValue.intValue() != 0);
                        Integer isTrackedValue = cursor.isNull(isTrackedIndex) ? null : Integer.valueOf(cursor.getInt(isTrackedIndex));
                        Boolean isTracked = isTrackedValue == null ? null : Boolean.valueOf(isTrackedValue.intValue() != 0);
                        Integer isTrackedVerifiedValue = cursor.isNull(isTrackedVerifiedIndex) ? null : Integer.valueOf(cursor.getInt(isTrackedVerifiedIndex));
                        Boolean isTrackedVerified = isTrackedVerifiedValue == null ? null : Boolean.valueOf(isTrackedVerifiedValue.intValue() != 0);
                        Integer isKnownValue = cursor.isNull(isKnownIndex) ? null : Integer.valueOf(cursor.getInt(isKnownIndex));
                        Boolean isKnown = isKnownValue == null ? null : Boolean.valueOf(isKnownValue.intValue() != 0);
                        Integer isFemaleDropValue = cursor.isNull(isFemaleDropIndex) ? null : Integer.valueOf(cursor.getInt(isFemaleDropIndex));
                        Boolean isFemaleDrop = isFemaleDropValue == null ? null : Boolean.valueOf(isFemaleDropValue.intValue() != 0);
                        Integer isStillValue = cursor.isNull(isStillIndex) ? null : Integer.valueOf(cursor.getInt(isStillIndex));
                        Boolean isStill = isStillValue == null ? null : Boolean.valueOf(isStillValue.intValue() != 0);
                        boolean isSets = cursor.getInt(isSetsIndex) != 0;
                        boolean isWeightedReps = cursor.getInt(isWeightedRepsIndex) != 0;
                        boolean isBodyweightReps = cursor.getInt(isBodyweightRepsIndex) != 0;
                        boolean isBodyweightTimed = cursor.getInt(isBodyweightTimedIndex) != 0;
                        boolean isWeightedTimed = cursor.getInt(isWeightedTimedIndex) != 0;
                        boolean isGenericTimed = cursor.getInt(isGenericTimedIndex) != 0;
                        boolean isCardio = cursor.getInt(isCardioIndex) != 0;
                        Integer isExampleValue = cursor.isNull(isExampleIndex) ? null : Integer.valueOf(cursor.getInt(isExampleIndex));
                        Boolean isExample = isExampleValue == null ? null : Boolean.valueOf(isExampleValue.intValue() != 0);
                        // Read with getInt and no null check, matching the non-nullable binding
                        // used on write.
                        int muscleTraps = cursor.getInt(muscleTrapsIndex);
                        int muscleTibialis = cursor.getInt(muscleTibialisIndex);
                        int muscleShoulders = cursor.getInt(muscleShouldersIndex);
                        int muscleQuads = cursor.getInt(muscleQuadsIndex);
                        int muscleObliques = cursor.getInt(muscleObliquesIndex);
                        int muscleNeck = cursor.getInt(muscleNeckIndex);
                        int muscleHipFlexors = cursor.getInt(muscleHipFlexorsIndex);
                        int muscleForearms = cursor.getInt(muscleForearmsIndex);
                        int muscleChest = cursor.getInt(muscleChestIndex);
                        int muscleBiceps = cursor.getInt(muscleBicepsIndex);
                        int muscleAbs = cursor.getInt(muscleAbsIndex);
                        int muscleTriceps = cursor.getInt(muscleTricepsIndex);
                        int muscleLowerBack = cursor.getInt(muscleLowerBackIndex);
                        int muscleLats = cursor.getInt(muscleLatsIndex);
                        int muscleHipAdductors = cursor.getInt(muscleHipAdductorsIndex);
                        int muscleHipAbductors = cursor.getInt(muscleHipAbductorsIndex);
                        int muscleHamstrings = cursor.getInt(muscleHamstringsIndex);
                        int muscleGlutes = cursor.getInt(muscleGlutesIndex);
                        int muscleCalves = cursor.getInt(muscleCalvesIndex);
                        // Each nullable decimal is boxed only when the column is not NULL, so a
                        // missing coefficient stays null instead of becoming 0.0.
                        Double smoothing = cursor.isNull(smoothingIndex) ? null : Double.valueOf(cursor.getDouble(smoothingIndex));
                        Double coefAX = cursor.isNull(coefAXIndex) ? null : Double.valueOf(cursor.getDouble(coefAXIndex));
                        Double coefAY = cursor.isNull(coefAYIndex) ? null : Double.valueOf(cursor.getDouble(coefAYIndex));
                        Double coefAZ = cursor.isNull(coefAZIndex) ? null : Double.valueOf(cursor.getDouble(coefAZIndex));
                        Double coefGX = cursor.isNull(coefGXIndex) ? null : Double.valueOf(cursor.getDouble(coefGXIndex));
                        Double coefGY = cursor.isNull(coefGYIndex) ? null : Double.valueOf(cursor.getDouble(coefGYIndex));
                        Double coefGZ = cursor.isNull(coefGZIndex) ? null : Double.valueOf(cursor.getDouble(coefGZIndex));
                        Double coefRX = cursor.isNull(coefRXIndex) ? null : Double.valueOf(cursor.getDouble(coefRXIndex));
                        Double coefRY = cursor.isNull(coefRYIndex) ? null : Double.valueOf(cursor.getDouble(coefRYIndex));
                        Double coefRZ = cursor.isNull(coefRZIndex) ? null : Double.valueOf(cursor.getDouble(coefRZIndex));
                        String mainAxis = cursor.isNull(mainAxisIndex) ? null : cursor.getString(mainAxisIndex);
                        Double prominance = cursor.isNull(prominanceIndex) ? null : Double.valueOf(cursor.getDouble(prominanceIndex));
                        Double lowerTBound = cursor.isNull(lowerTBoundIndex) ? null : Double.valueOf(cursor.getDouble(lowerTBoundIndex));
                        // Read as a float although it was written with bindDouble. Example: a
                        // double 0.1 comes back as the nearest float, about 0.100000001.
                        float idealTManual = cursor.getFloat(idealTManualIndex);
                        // Nullable integer: NULL stays null, and any other value is read with
                        // getInt and boxed.
                        Integer repDivisor = cursor.isNull(repDivisorIndex) ? null : Integer.valueOf(cursor.getInt(repDivisorIndex));
                        String tips = cursor.isNull(tipsIndex) ? null : cursor.getString(tipsIndex);
                        // Read without an isNull check, matching the unconditional bindString on
                        // write.
                        String mediaFileName = cursor.getString(mediaFileNameIndex);
                        String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                        Integer isCachedValue = cursor.isNull(isCachedIndex) ? null : Integer.valueOf(cursor.getInt(isCachedIndex));
                        Boolean isCached = isCachedValue == null ? null : Boolean.valueOf(isCachedValue.intValue() != 0);
                        Double speedMultiple = cursor.isNull(speedMultipleIndex) ? null : Double.valueOf(cursor.getDouble(speedMultipleIndex));
                        boolean isRepsPerSide = cursor.getInt(isRepsPerSideIndex) != 0;
                        boolean isWeightPerSide = cursor.getInt(isWeightPerSideIndex) != 0;
                        String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                        String audibleName = cursor.isNull(audibleNameIndex) ? null : cursor.getString(audibleNameIndex);
                        String strengthType = cursor.isNull(strengthTypeIndex) ? null : cursor.getString(strengthTypeIndex);
                        // Constructor arguments follow the same column order as the INSERT list;
                        // the entity's constructor signature must keep this exact order and these
                        // exact types.
                        result.add(new ExerciseInfoEntity(id, equipmentAbWheel, equipmentBand, equipmentBarbell, equipmentBattleRopes, equipmentBench, equipmentBodyweight, equipmentBosu, equipmentBox, equipmentCardio, equipmentDipBar, equipmentDumbbell, equipmentEzCurlBar, equipmentHexBar, equipmentJumprope, equipmentKettlebell, equipmentLadder, equipmentLaxBall, equipmentMachine, equipmentMedicineBall, equipmentPlate, equipmentPullupBar, equipmentRoller, equipmentSled, equipmentTRX, equipmentWeightBelt, equipmentYogaBall, equipmentCaptainsChair, equipmentCables, isTracked, isTrackedVerified, isKnown, isFemaleDrop, isStill, isSets, isWeightedReps, isBodyweightReps, isBodyweightTimed, isWeightedTimed, isGenericTimed, isCardio, isExample, muscleTraps, muscleTibialis, muscleShoulders, muscleQuads, muscleObliques, muscleNeck, muscleHipFlexors, muscleForearms, muscleChest, muscleBiceps, muscleAbs, muscleTriceps, muscleLowerBack, muscleLats, muscleHipAdductors, muscleHipAbductors, muscleHamstrings, muscleGlutes, muscleCalves, smoothing, coefAX, coefAY, coefAZ, coefGX, coefGY, coefGZ, coefRX, coefRY, coefRZ, mainAxis, prominance, lowerTBound, idealTManual, repDivisor, tips, mediaFileName, thumbnail, isCached, speedMultiple, isRepsPerSide, isWeightPerSide, displayName, audibleName, strengthType));
                    }
                    // Returned inside try, so the finally block still closes the cursor, ends the
                    // span and releases the query before the value reaches the caller.
                    return result;
                } finally {
                    // Closed before release so the cursor is done with the statement's results
                    // before the query object goes back to the pool.
                    cursor.close();
                    if (iSpan != null) {
                        // Ends the span whether the loop finished or threw. Unlike insertAll, this
                        // path never sets a span status.
                        iSpan.finish();
                    }
                    // Returns the query object to Room's pool; after this the bound arguments must
                    // not be used again.
                    _stmt.release();
                }
            }
        }, $completion);
    }

}
