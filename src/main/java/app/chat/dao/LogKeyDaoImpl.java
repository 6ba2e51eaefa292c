/*
 * Persists LogKey records, each an id with optional prevKey and nextKey strings, in the LogKeys
 * table through Room. upsertLogKeys writes a list in one transaction with insert-or-replace
 * semantics. getLogKey reads one record by id in a suspending call and returns null when none
 * matches. Both calls open a child Sentry span under the active span when there is one, and finish
 * it on exit.
 */
package app.chat.dao;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;

import androidx.sqlite.db.SupportSQLiteStatement;

import model.LogKey;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogKeyDaoImpl implements LogKeyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LogKey> __insertionAdapterOfLogKey;

  // Holds a delete of every row in LogKeys.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLogKeys;

  public LogKeyDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogKey = new EntityInsertionAdapter<LogKey>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE turns each write into an upsert: a row whose key collides with an
        // existing one replaces it.
        return "INSERT OR REPLACE INTO `LogKeys` (`id`,`prevKey`,`nextKey`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LogKey entity) {
        // id is bound with bindString directly. prevKey and nextKey are checked first and bound as
        // SQL NULL when absent.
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
    this.__preparedStmtOfDeleteAllLogKeys = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM LogKeys";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object upsertLogKeys(final List<LogKey> keys,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        ISpan _sentrySpan = null;
        if (_parent != null) {
          _sentrySpan = _parent.startChild("db.sql.room", "com.zalvoza.core.database.local.LogKeyDao");
        }
        // the insert runs inside a database transaction
        __db.beginTransaction();
        try {
          // One transaction covers the whole list. An exception from any row skips
          // setTransactionSuccessful, so endTransaction rolls all of the rows back.
          __insertionAdapterOfLogKey.insert(keys);
          __db.setTransactionSuccessful();
          if (_sentrySpan != null) {
            _sentrySpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentrySpan != null) {
            _sentrySpan.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object getLogKey(final String id, final Continuation<? super LogKey> $completion) {
    final String _sql = "SELECT * FROM LogKeys WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, before the callable runs. The statement is released in the finally
    // block after its single query.
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LogKey>() {
      @Override
      @Nullable
      public LogKey call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        ISpan _sentrySpan = null;
        if (_parent != null) {
          _sentrySpan = _parent.startChild("db.sql.room", "com.zalvoza.core.database.local.LogKeyDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final LogKey _result;
          // Only the first matching row is read. When nothing matches, the caller receives null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            // id is read without an isNull check, unlike the two key columns, which become null
            // when their column is NULL.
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
            _result = new LogKey(_tmpId,_tmpPrevKey,_tmpNextKey);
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
