/*
 * Implements KeyValueDao over the VoicePrompts table with Room. saveEntry writes through an
 * insertion adapter that the constructor builds once, inside a transaction that CoroutinesRoom
 * runs. Both lookups bind their keys into a pooled RoomSQLiteQuery and hand it to query, which
 * reads the first row on Room's executor and then closes the cursor and releases the statement.
 * Each public method takes a Continuation and returns Object, the Java face of a suspend function:
 * it returns either the result or the suspension marker.
 */
package app.chat.dao;

import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;

import app.chat.entity.KeyValueEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Room DAO for the VoicePrompts table, exposed through KeyValueDao: voiceVersion is the partition
 * key, text the sort key and url the stored value.
 */
public final class VoicePromptDaoImpl implements KeyValueDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KeyValueEntity> __insertionAdapterOfKeyValueEntity;

  public VoicePromptDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKeyValueEntity = new EntityInsertionAdapter<KeyValueEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE turns a clash with an existing row on the table's key into a replacement
        // instead of a constraint error. The three placeholders follow the column order that bind
        // fills below.
        return "INSERT OR REPLACE INTO `VoicePrompts` (`voiceVersion`,`text`,`url`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final KeyValueEntity entity) {
        statement.bindString(1, entity.getVoiceVersion());
        statement.bindString(2, entity.getText());
        statement.bindString(3, entity.getUrl());
      }
    };
  }

  @Override
  public Object saveEntry(final KeyValueEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
        // block rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfKeyValueEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object findByKeyPair(final String partitionKey, final String sortKey,
      final Continuation<? super KeyValueEntity> $completion) {
    // This acquires a pooled statement with two argument slots. query's finally block returns it
    // to the pool, so each call acquires its own statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM VoicePrompts WHERE voiceVersion = ? AND text = ?", 2);
    _statement.bindString(1, partitionKey);
    _statement.bindString(2, sortKey);
    return query(_statement, $completion);
  }

  @Override
  public Object findByKey(final String partitionKey,
      final Continuation<? super KeyValueEntity> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM VoicePrompts WHERE voiceVersion = ? LIMIT 1", 1);
    _statement.bindString(1, partitionKey);
    return query(_statement, $completion);
  }

  private Object query(final RoomSQLiteQuery _statement,
      final Continuation<? super KeyValueEntity> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<KeyValueEntity>() {
      @Override
      @Nullable
      public KeyValueEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing column throws here rather than yielding a half-filled entity.
          final int _cursorIndexOfVoiceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceVersion");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          // An empty result gives null; when several rows match, only the first is read.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          return new KeyValueEntity(_cursor.getString(_cursorIndexOfVoiceVersion),
              _cursor.getString(_cursorIndexOfText), _cursor.getString(_cursorIndexOfUrl));
        } finally {
          // Closing the cursor and releasing the statement in finally keeps both from leaking when
          // a read throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Every column is a plain string, so no type converters are listed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
