/*
 * Stores paging keys for chat messages in the ChatMessageKeys table through Room; each row holds
 * an id with an optional previous and next key. insertKeys writes a batch through a shared INSERT
 * OR REPLACE adapter inside one transaction. getFirstKey and getKey each run a single-row query,
 * map it by column name, and return null when nothing matches. Each call is a suspend function run
 * through CoroutinesRoom. When a Sentry span is active, the call is wrapped in a child span that
 * is finished in a finally block.
 */
package app.chat.dao;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;

import chatkeys.ChatRemoteKeys;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ChatMessageKeysDaoImpl implements ChatMessageKeysDao {
  private final RoomDatabase __db;

  /**
   * Compiled once per DAO and reused by every insertKeys call; it binds an entity's id, prevKey
   * and nextKey to the three placeholders in that order.
   */
  private final EntityInsertionAdapter<ChatRemoteKeys> __insertionAdapterOfChatRemoteKeys;

  private final SharedSQLiteStatement __preparedStmtOfClearKeys;

  public ChatMessageKeysDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatRemoteKeys = new EntityInsertionAdapter<ChatRemoteKeys>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // If a row conflicts on a primary or unique key, OR REPLACE deletes the old row and writes
        // this one instead of failing, so writing keys again for the same id acts as an update.
        return "INSERT OR REPLACE INTO `ChatMessageKeys` (`id`,`prevKey`,`nextKey`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChatRemoteKeys entity) {
        // The id is bound with bindString and no null check, so each entity must carry a non-null
        // id; the two keys below become SQL NULL when absent.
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
    this.__preparedStmtOfClearKeys = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ChatMessageKeys";
        return _query;
      }
    };
  }

  @Override
  public Object insertKeys(final List<ChatRemoteKeys> keys,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the callable as a write on Room's transaction path; the result is only
    // Unit because callers just wait for completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Tracing happens only when a Sentry span is already active; otherwise _innerSpan stays
        // null and each span call below is skipped.
        ISpan _currentSpan = Sentry.getSpan();
        ISpan _innerSpan = null;
        if (_currentSpan != null) {
          _innerSpan = _currentSpan.startChild("db.sql.room",
          "com.zalvoza.core.database.local.ChatMessageKeysDao");
        }
        // The whole list is written in one transaction: if insert throws part way,
        // setTransactionSuccessful is never reached and endTransaction rolls back every row
        // already written; an empty list commits nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatRemoteKeys.insert(keys);
          __db.setTransactionSuccessful();
          if (_innerSpan != null) {
            // OK is set only after the insert has succeeded, so a failed write finishes its span
            // without this status.
            _innerSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs in finally so the transaction is always closed, committing or
          // rolling back; the span is finished after it so its timing covers the commit.
          __db.endTransaction();
          if (_innerSpan != null) {
            _innerSpan.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object getFirstKey(final Continuation<? super ChatRemoteKeys> $completion) {
    // SQLite orders NULL before any text in ascending order, so a row whose prevKey is NULL is
    // picked first; otherwise keys compare as text, so '10' sorts before '9', and LIMIT 1 keeps
    // only that row.
    final String _sql = "SELECT * FROM ChatMessageKeys ORDER BY prevKey ASC LIMIT 1";
    // The pooled query object is taken here with zero arguments and released in the finally block
    // below, so each call acquires its own.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatRemoteKeys>() {
      @Override
      @Nullable
      public ChatRemoteKeys call() throws Exception {
        ISpan _currentSpan = Sentry.getSpan();
        ISpan _innerSpan = null;
        if (_currentSpan != null) {
          _innerSpan = _currentSpan.startChild("db.sql.room",
          "com.zalvoza.core.database.local.ChatMessageKeysDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping does not depend on the column order of
          // SELECT *; a missing column throws instead of reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final ChatRemoteKeys _result;
          // moveToFirst is false on an empty result, which is how the method returns null when the
          // table has no rows.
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
            _result = new ChatRemoteKeys(_tmpId,_tmpPrevKey,_tmpNextKey);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when mapping throws; release hands
          // the query object back to Room's pool, so it must not be used afterwards.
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
  public Object getKey(final String id, final Continuation<? super ChatRemoteKeys> $completion) {
    // This is an exact match on id: it returns null when no row has that id, and only the first
    // row would be mapped if several matched.
    final String _sql = "SELECT * FROM ChatMessageKeys WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is bound before the callable is scheduled, so the query is complete
    // by the time it runs on Room's executor.
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatRemoteKeys>() {
      @Override
      @Nullable
      public ChatRemoteKeys call() throws Exception {
        ISpan _currentSpan = Sentry.getSpan();
        ISpan _innerSpan = null;
        if (_currentSpan != null) {
          _innerSpan = _currentSpan.startChild("db.sql.room",
          "com.zalvoza.core.database.local.ChatMessageKeysDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final ChatRemoteKeys _result;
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
            _result = new ChatRemoteKeys(_tmpId,_tmpPrevKey,_tmpNextKey);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO uses no type converters, so no converter instances have to be supplied to Room for
    // it.
    return Collections.emptyList();
  }
}
