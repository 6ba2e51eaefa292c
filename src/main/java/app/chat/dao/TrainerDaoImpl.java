/*
 * Stores and reads trainer rows in a Room database table. A single insertion adapter turns a
 * TrainerEntity into an INSERT OR REPLACE over five columns, and upsert runs it inside a
 * transaction from a suspending call. observeById builds a one-parameter query and hands it to
 * Room's flow builder, which reruns the mapping callable whenever the trainers table changes. Both
 * paths wrap their database work in a child of the current Sentry span when one is active, so
 * tracing is skipped when none is.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvoza.core.database.model.user.TrainerEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class TrainerDaoImpl implements TrainerDao {

    /**
     * Database handle shared by the insertion adapter, the transaction in upsert and the observed
     * query.
     */
    private final RoomDatabase database;

    /**
     * Built once in the constructor and reused for each upsert; Room compiles its SQL from
     * createQuery and fills the placeholders through bind.
     */
    private final EntityInsertionAdapter<TrainerEntity> insertionAdapter;

    private final SharedSQLiteStatement deleteByIdStatement;

    public TrainerDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TrainerEntity>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE turns a key conflict into a replacement of the old row, which is what
                // lets upsert both insert and update. The column order here fixes the bind indexes
                // 1 to 5 used below.
                return "INSERT OR REPLACE INTO `Trainers` (`trainerId`,`firstName`,`headshotUrl`,`voiceVersion`,`voiceIdElevenLabs`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, TrainerEntity entity) {
                // trainerId and firstName are bound with no null branch, so both must be non-null.
                // The three later columns bind SQL NULL when the entity value is null, because
                // bindString does not accept null.
                statement.bindString(1, entity.getTrainerId());
                statement.bindString(2, entity.getFirstName());
                if (entity.getHeadshotUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getHeadshotUrl());
                }
                if (entity.getVoiceVersion() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getVoiceVersion());
                }
                if (entity.getVoiceIdElevenLabs() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getVoiceIdElevenLabs());
                }
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM trainers WHERE trainerId = ?";
            }
        };
    }

    @Override
    public Object upsert(final TrainerEntity entity, Continuation<? super Unit> continuation) {
        // The argument true runs the callable as a transactional write on Room's executor, and the
        // caller suspends until the row is written.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Traces the database work as a child of the current Sentry span, if any.
                ISpan span = Sentry.getSpan();
                ISpan child = span != null ? span.startChild("db.sql.room", "com.zalvoza.core.database.local.TrainerDao") : null;
                RoomDatabase roomDatabase = TrainerDaoImpl.this.database;
                TrainerDaoImpl trainerDaoImpl = TrainerDaoImpl.this;
                TrainerEntity trainerEntity = entity;
                // setTransactionSuccessful is reached only if insert returns. If insert throws,
                // the transaction stays unmarked and endTransaction in the finally block rolls the
                // write back.
                roomDatabase.beginTransaction();
                try {
                    trainerDaoImpl.insertionAdapter.insert(trainerEntity);
                    roomDatabase.setTransactionSuccessful();
                    if (child != null) {
                        child.finish(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                    if (child != null) {
                        child.finish();
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Flow<TrainerEntity> observeById(String trainerId) {
        // The query is taken from Room's pool with one bind slot and bound once here. The flow
        // reruns this same bound object on every table change, so it must stay acquired until
        // finalize.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM trainers WHERE trainerId = ?", 1);
        roomSQLiteQueryAcquire.bindString(1, trainerId);
        // false means the read runs without an explicit transaction; the table array lists the
        // only table whose invalidations make the flow emit again.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"trainers"}, new Callable<TrainerEntity>() {
            @Override
            public TrainerEntity call() throws Exception {
                ISpan span = Sentry.getSpan();
                ISpan child = span != null ? span.startChild("db.sql.room", "com.zalvoza.core.database.local.TrainerDao") : null;
                Cursor cursorQuery = DBUtil.query(TrainerDaoImpl.this.database, roomSQLiteQueryAcquire, false, null);
                try {
                    // Column positions are resolved by name rather than assumed, so SELECT * maps
                    // correctly whatever the table's column order is; a missing column throws
                    // before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "trainerId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "firstName");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "headshotUrl");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "voiceVersion");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "voiceIdElevenLabs");
                    TrainerEntity trainerEntity = null;
                    // Only the first row is mapped. When no trainer matches, the callable returns
                    // null, so observers receive null rather than an error.
                    if (cursorQuery.moveToFirst()) {
                        String string = cursorQuery.getString(columnIndexOrThrow);
                        String string2 = cursorQuery.getString(columnIndexOrThrow2);
                        String string3 = cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3);
                        String string4 = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
                        String string5 = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
                        trainerEntity = new TrainerEntity(string, string2, string3, string4, string5);
                    }
                    return trainerEntity;
                } finally {
                    // Runs even when mapping throws, so the cursor is always closed and the span
                    // is always finished.
                    cursorQuery.close();
                    if (child != null) {
                        child.finish();
                    }
                }
            }

            // Returns the pooled query once this callable is no longer referenced.
            @Override
            protected void finalize() {
                roomSQLiteQueryAcquire.release();
            }
        });
    }

    /**
     * Returns an empty list, so no type converters are declared for this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
