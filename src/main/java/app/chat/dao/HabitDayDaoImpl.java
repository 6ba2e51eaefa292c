/*
 * Stores and reads daily habit records in the HabitDays table through Room, converting each row's
 * date, task list and streak state to and from text with three converter objects held as fields.
 * upsertDays writes a whole list inside one transaction with insert-or-replace semantics. getDay
 * and getDaysBetween run one-shot suspending queries, while observeDay returns a Flow that re-runs
 * its query whenever HabitDays changes. Each database call opens a child Sentry span under the
 * current span, if one exists, and finishes it when the call ends. The three read paths map cursor
 * columns to HabitDayEntity with the same column-by-column conversion.
 */
package app.chat.dao;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chat.converters.HabitTaskJson;
import app.chat.converters.LocalDateCodec;
import app.chat.converters.StreakStateJson;

import com.zalvoza.core.data.model.habits.StreakState;
import com.zalvoza.core.database.model.habits.HabitDayEntity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HabitDayDaoImpl implements HabitDayDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HabitDayEntity> __insertionAdapterOfHabitDayEntity;

  // Turns a LocalDate into the text stored in the date column and back. The same instance formats
  // query arguments, so lookups compare against text in the stored form.
  private final LocalDateCodec __localDateCodec = new LocalDateCodec();

  // Converts the habit task list to and from the JSON text held in the habitTasks column.
  private final HabitTaskJson __habitTaskJson = new HabitTaskJson();

  // Converts a StreakState to and from the text held in the state column.
  private final StreakStateJson __streakStateJson = new StreakStateJson();

  // Holds the delete of a single day's row by its date.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDay;

  // Both statement objects are created once per DAO instance and reuse the given database for
  // every call.
  public HabitDayDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHabitDayEntity = new EntityInsertionAdapter<HabitDayEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE makes every write an upsert: a row that collides on a unique or
        // primary key is replaced instead of raising a conflict error. The five placeholders are
        // bound by position in bind below.
        return "INSERT OR REPLACE INTO `HabitDays` (`date`,`habitWeekPlanId`,`notesDay`,`habitTasks`,`state`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HabitDayEntity entity) {
        // Each value is bound to its position, 1 to 5, in the column order of the INSERT. A null
        // from a getter or converter is bound as SQL NULL instead of being passed to bindString.
        final String _tmp = __localDateCodec.format(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        if (entity.getHabitWeekPlanId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHabitWeekPlanId());
        }
        if (entity.getNotesDay() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNotesDay());
        }
        // The task list is stored as one JSON string, so each upsert replaces the whole list for
        // that day.
        final String _tmp_1 = __habitTaskJson.listToJson(entity.getHabitTasks());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final String _tmp_2 = __streakStateJson.serialize(entity.getState());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteDay = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM HabitDays WHERE date = ?";
        return _query;
      }
    };
  }

  // Returns an empty list, since the converters this DAO uses are created as its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object upsertDays(final List<HabitDayEntity> days,
      final Continuation<? super Unit> $completion) {
    // The argument true runs the callable in Room's transaction context. The returned Unit only
    // signals completion to the suspending caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // A child span is created only when a Sentry span is already active, so outside a traced
        // operation the write runs without tracing.
        final ISpan _parent = Sentry.getSpan();
        ISpan _sentrySpan = null;
        if (_parent != null) {
          _sentrySpan = _parent.startChild("db.sql.room", "com.zalvoza.core.database.local.HabitDayDao");
        }
        // the insert runs inside a database transaction
        __db.beginTransaction();
        try {
          // All entities go through one transaction. If any insert throws,
          // setTransactionSuccessful is skipped and endTransaction rolls back every row of the
          // list. An empty list commits an empty transaction.
          __insertionAdapterOfHabitDayEntity.insert(days);
          __db.setTransactionSuccessful();
          if (_sentrySpan != null) {
            // OK is set only on success. On an exception the span is still finished in the finally
            // block, but with no status set here.
            _sentrySpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          // endTransaction has to run on failure too, or the transaction would stay open on the
          // database.
          __db.endTransaction();
          if (_sentrySpan != null) {
            _sentrySpan.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Flow<HabitDayEntity> observeDay(final LocalDate date) {
    // The date is formatted and bound once, when the Flow is built, so every re-run of the query
    // looks up the same day.
    final String _sql = "SELECT * FROM HabitDays WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __localDateCodec.format(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The Flow watches the HabitDays table and re-runs the callable whenever Room reports a change
    // to it, emitting the current row or null each time. The argument false means the query is not
    // wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"HabitDays"}, new Callable<HabitDayEntity>() {
      @Override
      @Nullable
      public HabitDayEntity call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        ISpan _sentrySpan = null;
        if (_parent != null) {
          _sentrySpan = _parent.startChild("db.sql.room", "com.zalvoza.core.database.local.HabitDayDao");
        }
        // Column indices are looked up by name, so SELECT * does not depend on the table's column
        // order. A missing column throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfHabitWeekPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitWeekPlanId");
          final int _cursorIndexOfNotesDay = CursorUtil.getColumnIndexOrThrow(_cursor, "notesDay");
          final int _cursorIndexOfHabitTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "habitTasks");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final HabitDayEntity _result;
          // Only the first row is read. When no row has the date, the Flow emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            // The date column must parse to a non-null LocalDate. A NULL column, or text the codec
            // parses to null, fails the whole query with IllegalStateException instead of
            // producing an entity without a date.
            final LocalDate _tmpDate_1 = __localDateCodec.parse(_tmpDate);
            if (_tmpDate_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
            }
            final String _tmpHabitWeekPlanId;
            if (_cursor.isNull(_cursorIndexOfHabitWeekPlanId)) {
              _tmpHabitWeekPlanId = null;
            } else {
              _tmpHabitWeekPlanId = _cursor.getString(_cursorIndexOfHabitWeekPlanId);
            }
            final String _tmpNotesDay;
            if (_cursor.isNull(_cursorIndexOfNotesDay)) {
              _tmpNotesDay = null;
            } else {
              _tmpNotesDay = _cursor.getString(_cursorIndexOfNotesDay);
            }
            final String _tmpHabitTasks;
            if (_cursor.isNull(_cursorIndexOfHabitTasks)) {
              _tmpHabitTasks = null;
            } else {
              _tmpHabitTasks = _cursor.getString(_cursorIndexOfHabitTasks);
            }
            // listFromJson receives the raw text even when the column is NULL, so its own null
            // handling decides the entity's task list in that case.
            final List _tmpHabitTasks_1 = __habitTaskJson.listFromJson(_tmpHabitTasks);
            final StreakState _tmpState;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfState);
            }
            // State is deserialized only when the column holds text. A NULL column gives a null
            // StreakState without calling the converter.
            if (_tmp_1 != null) {
              _tmpState = __streakStateJson.deserialize(_tmp_1);
            } else {
              _tmpState = null;
            }
            _result = new HabitDayEntity(_tmpDate_1,_tmpHabitWeekPlanId,_tmpNotesDay,_tmpHabitTasks_1,_tmpState);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement is kept, because the Flow may
          // run this callable again on the next table change.
          _cursor.close();
          if (_sentrySpan != null) {
            _sentrySpan.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is released only when this callable is garbage collected, since it
        // must stay usable for every re-query of the Flow.
        _statement.release();
      }
    });
  }

  @Override
  public Object getDaysBetween(final LocalDate startDate, final LocalDate endDate,
      final Continuation<? super List<HabitDayEntity>> $completion) {
    // Both bounds are inclusive. The comparison works on the stored text, so the range follows the
    // ordering of the strings LocalDateCodec.format produces.
    final String _sql = "SELECT * FROM HabitDays WHERE date >= ? AND date <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = __localDateCodec.format(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = __localDateCodec.format(endDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // The cancellation signal lets the running query be aborted when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HabitDayEntity>>() {
      @Override
      @NonNull
      public List<HabitDayEntity> call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        ISpan _sentrySpan = null;
        if (_parent != null) {
          _sentrySpan = _parent.startChild("db.sql.room", "com.zalvoza.core.database.local.HabitDayDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfHabitWeekPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitWeekPlanId");
          final int _cursorIndexOfNotesDay = CursorUtil.getColumnIndexOrThrow(_cursor, "notesDay");
          final int _cursorIndexOfHabitTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "habitTasks");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          // The list is sized to the cursor's row count. A range with no rows returns an empty
          // list, not null.
          final List<HabitDayEntity> _result = new ArrayList<HabitDayEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HabitDayEntity _item;
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final LocalDate _tmpDate_1 = __localDateCodec.parse(_tmpDate);
            // As in observeDay, a date that parses to null aborts the whole call with an
            // exception, so a single such row loses every result in the range.
            if (_tmpDate_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
            }
            final String _tmpHabitWeekPlanId;
            if (_cursor.isNull(_cursorIndexOfHabitWeekPlanId)) {
              _tmpHabitWeekPlanId = null;
            } else {
              _tmpHabitWeekPlanId = _cursor.getString(_cursorIndexOfHabitWeekPlanId);
            }
            final String _tmpNotesDay;
            if (_cursor.isNull(_cursorIndexOfNotesDay)) {
              _tmpNotesDay = null;
            } else {
              _tmpNotesDay = _cursor.getString(_cursorIndexOfNotesDay);
            }
            final String _tmpHabitTasks;
            if (_cursor.isNull(_cursorIndexOfHabitTasks)) {
              _tmpHabitTasks = null;
            } else {
              _tmpHabitTasks = _cursor.getString(_cursorIndexOfHabitTasks);
            }
            final List _tmpHabitTasks_1 = __habitTaskJson.listFromJson(_tmpHabitTasks);
            final StreakState _tmpState;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfState);
            }
            if (_tmp_1 != null) {
              _tmpState = __streakStateJson.deserialize(_tmp_1);
            } else {
              _tmpState = null;
            }
            _item = new HabitDayEntity(_tmpDate_1,_tmpHabitWeekPlanId,_tmpNotesDay,_tmpHabitTasks_1,_tmpState);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentrySpan != null) {
            _sentrySpan.finish();
          }
          // This one-shot statement is released after its single run, unlike the one in
          // observeDay, which stays alive for re-queries.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDay(final LocalDate date,
      final Continuation<? super HabitDayEntity> $completion) {
    // Runs the same query as observeDay, but only once. It suspends until the row is read and
    // returns null when no row has this date.
    final String _sql = "SELECT * FROM HabitDays WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __localDateCodec.format(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HabitDayEntity>() {
      @Override
      @Nullable
      public HabitDayEntity call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        ISpan _sentrySpan = null;
        if (_parent != null) {
          _sentrySpan = _parent.startChild("db.sql.room", "com.zalvoza.core.database.local.HabitDayDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfHabitWeekPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitWeekPlanId");
          final int _cursorIndexOfNotesDay = CursorUtil.getColumnIndexOrThrow(_cursor, "notesDay");
          final int _cursorIndexOfHabitTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "habitTasks");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final HabitDayEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final LocalDate _tmpDate_1 = __localDateCodec.parse(_tmpDate);
            if (_tmpDate_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
            }
            final String _tmpHabitWeekPlanId;
            if (_cursor.isNull(_cursorIndexOfHabitWeekPlanId)) {
              _tmpHabitWeekPlanId = null;
            } else {
              _tmpHabitWeekPlanId = _cursor.getString(_cursorIndexOfHabitWeekPlanId);
            }
            final String _tmpNotesDay;
            if (_cursor.isNull(_cursorIndexOfNotesDay)) {
              _tmpNotesDay = null;
            } else {
              _tmpNotesDay = _cursor.getString(_cursorIndexOfNotesDay);
            }
            final String _tmpHabitTasks;
            if (_cursor.isNull(_cursorIndexOfHabitTasks)) {
              _tmpHabitTasks = null;
            } else {
              _tmpHabitTasks = _cursor.getString(_cursorIndexOfHabitTasks);
            }
            final List _tmpHabitTasks_1 = __habitTaskJson.listFromJson(_tmpHabitTasks);
            final StreakState _tmpState;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfState);
            }
            if (_tmp_1 != null) {
              _tmpState = __streakStateJson.deserialize(_tmp_1);
            } else {
              _tmpState = null;
            }
            _result = new HabitDayEntity(_tmpDate_1,_tmpHabitWeekPlanId,_tmpNotesDay,_tmpHabitTasks_1,_tmpState);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentrySpan != null) {
            _sentrySpan.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }
}
