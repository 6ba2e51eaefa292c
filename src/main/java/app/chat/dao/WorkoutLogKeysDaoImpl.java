/*
 * Stores paging keys for workout logs in the WorkoutLogKeys table; each row is an id with an
 * optional previous and next key. insertKeys writes a batch with INSERT OR REPLACE in one
 * transaction. getFirstKey and getKey each map at most one row, or return null. clearKeys deletes
 * every row through a shared compiled statement. These four calls are suspend functions run
 * through CoroutinesRoom, each with a child Sentry span when one is already active.
 */
package app.chat.dao;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import logkeys.RemoteKeys;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class WorkoutLogKeysDaoImpl implements WorkoutLogKeysDao {
  private final RoomDatabase database;

  /**
   * Compiled once and reused by each insertKeys call; it binds id, prevKey and nextKey to the
   * three placeholders in that order.
   */
  private final EntityInsertionAdapter<RemoteKeys> insertionAdapter;

  /**
   * Shared by clearKeys calls so the DELETE is compiled once; each use must pair acquire with
   * release.
   */
  private final SharedSQLiteStatement clearStatement;

  public WorkoutLogKeysDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<RemoteKeys>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // A conflict on a primary or unique key replaces the stored row, so keys written again for
        // the same id overwrite the earlier ones.
        return "INSERT OR REPLACE INTO `WorkoutLogKeys` (`id`,`prevKey`,`nextKey`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RemoteKeys entity) {
        // The id is bound with no null check and must be present; absent keys are stored as SQL
        // NULL.
        statement.bindString(1, entity.getId());
        if (entity.getPrevKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPrevKey());
        }
        if (entity.getNextKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNextKey());
        }
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM WorkoutLogKeys";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO uses no type converters, so Room needs no converter instances for it.
    return Collections.emptyList();
  }

  @Override
  public Object insertKeys(final List<RemoteKeys> keys,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        ISpan _currentSpan = Sentry.getSpan();
        ISpan _innerSpan = null;
        if (_currentSpan != null) {
          _innerSpan = _currentSpan.startChild("db.sql.room",
          "com.zalvoza.core.database.local.WorkoutLogKeysDao");
        }
        // The batch is atomic: a failure before setTransactionSuccessful makes endTransaction roll
        // back every row written so far.
        database.beginTransaction();
        try {
          insertionAdapter.insert(keys);
          database.setTransactionSuccessful();
          if (_innerSpan != null) {
            _innerSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          if (_innerSpan != null) {
            _innerSpan.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object getFirstKey(final Continuation<? super RemoteKeys> $completion) {
    // This query orders by nextKey: NULL sorts first in ascending order, so a row with no next key
    // is chosen before any other; non-null keys compare as text, so '10' comes before '9'.
    final String _sql = "SELECT * FROM WorkoutLogKeys ORDER BY nextKey ASC LIMIT 1";
    // The pooled query is acquired outside the callable and released in its finally block, so each
    // call needs a fresh acquire.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<RemoteKeys>() {
      @Override
      @Nullable
      public RemoteKeys call() throws Exception {
        ISpan _currentSpan = Sentry.getSpan();
        ISpan _innerSpan = null;
        if (_currentSpan != null) {
          _innerSpan = _currentSpan.startChild("db.sql.room",
          "com.zalvoza.core.database.local.WorkoutLogKeysDao");
        }
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final RemoteKeys _result;
          // moveToFirst is false when the table is empty, which yields the null result.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpPrevKey;
            if (_cursor.isNull(_cursorIndexOfPrevKey)) {
              _tmpPrevKey = null;
            } else {
              _tmpPrevKey = _cursor.getString(_cursorIndexOfPrevKey);
            }
            final String _tmpNextKey;
            if (_cursor.isNull(_cursorIndexOfNextKey)) {
              _tmpNextKey = null;
            } else {
              _tmpNextKey = _cursor.getString(_cursorIndexOfNextKey);
            }
            _result = new RemoteKeys(_tmpId,_tmpPrevKey,_tmpNextKey);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query run even if mapping throws; the released
          // query returns to Room's pool and must not be used again.
          _cursor.close();
          if (_innerSpan != null) {
            _innerSpan.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getKey(final String id, final Continuation<? super RemoteKeys> $completion) {
    final String _sql = "SELECT * FROM WorkoutLogKeys WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is the only bound argument; no matching row gives null, and only the first of several
    // matches would be mapped.
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<RemoteKeys>() {
      @Override
      @Nullable
      public RemoteKeys call() throws Exception {
        ISpan _currentSpan = Sentry.getSpan();
        ISpan _innerSpan = null;
        if (_currentSpan != null) {
          _innerSpan = _currentSpan.startChild("db.sql.room",
          "com.zalvoza.core.database.local.WorkoutLogKeysDao");
        }
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name, so the mapping does not rely on the column order of SELECT
          // *; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final RemoteKeys _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpPrevKey;
            if (_cursor.isNull(_cursorIndexOfPrevKey)) {
              _tmpPrevKey = null;
            } else {
              _tmpPrevKey = _cursor.getString(_cursorIndexOfPrevKey);
            }
            final String _tmpNextKey;
            if (_cursor.isNull(_cursorIndexOfNextKey)) {
              _tmpNextKey = null;
            } else {
              _tmpNextKey = _cursor.getString(_cursorIndexOfNextKey);
            }
            _result = new RemoteKeys(_tmpId,_tmpPrevKey,_tmpNextKey);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_innerSpan != null) {
            _innerSpan.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearKeys(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        ISpan _currentSpan = Sentry.getSpan();
        ISpan _innerSpan = null;
        if (_currentSpan != null) {
          _innerSpan = _currentSpan.startChild("db.sql.room",
          "com.zalvoza.core.database.local.WorkoutLogKeysDao");
        }
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it goes back for reuse even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        try {
          database.beginTransaction();
          try {
            // Deletes every row in the table; the row count that executeUpdateDelete returns is
            // dropped, and an already empty table still commits normally.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            if (_innerSpan != null) {
              _innerSpan.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
          } finally {
            // endTransaction always runs, committing only when setTransactionSuccessful was
            // reached; the span closes after it so its timing covers the commit.
            database.endTransaction();
            if (_innerSpan != null) {
              _innerSpan.finish();
            }
          }
        } finally {
          clearStatement.release(_stmt);
        }
      }
    }, $completion);
  }
}
