/*
 * Persists chat messages in the ChatMessages table through Room and reads them back. Each
 * ChatMessageEntity becomes 22 column values and each row becomes a new entity again. Writes go
 * through one INSERT OR REPLACE adapter and shared delete statements. Reads bind their arguments
 * into a pooled query and run it inside a coroutine, so the caller suspends instead of blocking.
 * Enum fields are stored as their constant names by four private switch helpers, timestamps as
 * text through InstantConverter, and habit task, reactions and content as JSON text. Every method
 * that runs its own Callable also opens a Sentry child span when one is active and finishes it in
 * a finally block.
 */
package app.chat.dao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.converters.ChatMessageContentJson;
import app.chat.converters.HabitTaskJson;
import app.chat.converters.InstantConverter;
import app.chat.converters.MessageReactionListJson;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.zalvoza.core.data.model.chat.ChatMessageContent;
import com.zalvoza.core.data.model.chat.ChatMessageStatus;
import com.zalvoza.core.data.model.chat.ChatMessageType;
import com.zalvoza.core.data.model.habits.HabitTask;
import com.zalvoza.core.database.model.chat.ChatMessageEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each public method takes a Continuation and returns Object, which is the Kotlin calling form of
 * a suspend function, so Kotlin callers see ordinary suspend calls returning Unit, an entity, a
 * list or null.
 */
public final class ChatMessageDaoImpl implements ChatMessageDao {
  /**
   * The Room database whose connections, transactions, statement pools and query executor back
   * every method here; it is fixed at construction.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insertMessage; it combines the INSERT OR REPLACE
   * text with the bind method below, which fills all 22 placeholders from one entity.
   */
  private final EntityInsertionAdapter<ChatMessageEntity> __insertAdapterOfChatMessageEntity;

  /**
   * Compiled statement shared between calls; a caller must acquire it, bind messageId and release
   * it again, because another caller may reuse the same compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMessageId;

  /**
   * Same acquire, bind and release pattern as the messageId delete, but matching the transientId
   * column instead.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTransientId;

  /**
   * Takes no arguments and removes every row of ChatMessages when executed.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Used in both directions: formatInstant when binding the five date columns and parseInstant
   * when reading them. A NULL column is handed to parseInstant as null, so that converter decides
   * what a missing date becomes.
   */
  private final InstantConverter __instantConverter = new InstantConverter();

  /**
   * toJson runs on every insert, while fromJson runs only for non-NULL text, so a NULL habitTask
   * column yields a null HabitTask without calling the converter.
   */
  private final HabitTaskJson __habitTaskConverter = new HabitTaskJson();

  /**
   * serialize on write and deserialize on read; as with the habit task, a NULL column skips
   * deserialize and leaves the reaction list null.
   */
  private final MessageReactionListJson __reactionListConverter = new MessageReactionListJson();

  /**
   * Handles the content column the same way: toJson on write, fromJson only for non-NULL text on
   * read.
   */
  private final ChatMessageContentJson __contentConverter = new ChatMessageContentJson();

  /**
   * Only wires up SQL text and binding logic in anonymous subclasses; Room calls their createQuery
   * methods when it needs the compiled statements.
   */
  public ChatMessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfChatMessageEntity = new EntityInsertionAdapter<ChatMessageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list and the 22 placeholders are positional, so the bind method below must
        // use indices 1 to 22 in exactly this order. With OR REPLACE, a new row that conflicts
        // with an existing one on a primary key or unique constraint replaces it entirely, so
        // inserting a message again overwrites all its columns, including ones now null.
        return "INSERT OR REPLACE INTO `ChatMessages` (`messageId`,`toId`,`fromId`,`interimTrainerId`,`type`,`source`,`text`,`mediaUrl`,`thumbnailUrl`,`sendDate`,`deliverDate`,`deletedDate`,`readDate`,`bookmarkedDate`,`momentId`,`title`,`habitTask`,`reactionList`,`chatMessageStatus`,`transientId`,`localUri`,`content`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the statement, column by column. Nullable values are checked and
      // stored with bindNull. For example, an entity with text "hi" and no media URL binds index 7
      // to "hi" and index 8 to NULL.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChatMessageEntity entity) {
        // messageId, toId and fromId are bound without a null check, so these columns rely on the
        // entity always holding a value for them.
        statement.bindString(1, entity.getMessageId());
        statement.bindString(2, entity.getToId());
        statement.bindString(3, entity.getFromId());
        if (entity.getInterimTrainerId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getInterimTrainerId());
        }
        // The type is stored as its constant name, so ChatMessageType.IMAGE is written as "IMAGE"
        // and later turned back by __textToType.
        statement.bindString(5, __typeToText(entity.getType()));
        if (entity.getSource() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSource());
        }
        if (entity.getText() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getText());
        }
        if (entity.getMediaUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMediaUrl());
        }
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getThumbnailUrl());
        }
        // The Instant is formatted first and the result is null-checked afterwards, because the
        // converter alone decides what a null date turns into; a null string is stored as SQL
        // NULL.
        final String _tmp = __instantConverter.formatInstant(entity.getSendDate());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
        final String _tmp_1 = __instantConverter.formatInstant(entity.getDeliverDate());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_1);
        }
        final String _tmp_2 = __instantConverter.formatInstant(entity.getDeletedDate());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_2);
        }
        final String _tmp_3 = __instantConverter.formatInstant(entity.getReadDate());
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_3);
        }
        final String _tmp_4 = __instantConverter.formatInstant(entity.getBookmarkedDate());
        if (_tmp_4 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_4);
        }
        if (entity.getMomentId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getMomentId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTitle());
        }
        // The habit task is stored as JSON text; if toJson returns null, the column is stored as
        // NULL.
        final String _tmp_5 = __habitTaskConverter.toJson(entity.getHabitTask());
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_5);
        }
        // The reaction list is stored as one serialized string rather than in a separate table, so
        // changing a single reaction means rewriting the whole message row.
        final String _tmp_6 = __reactionListConverter.serialize(entity.getReactionList());
        if (_tmp_6 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_6);
        }
        // Like the type, the status is bound without a null check as its constant name, for
        // example DONE becomes "DONE".
        statement.bindString(19, __statusToText(entity.getChatMessageStatus()));
        if (entity.getTransientId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getTransientId());
        }
        if (entity.getLocalUri() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getLocalUri());
        }
        // The last placeholder; content JSON or NULL fills index 22, which matches the 22nd column
        // in the insert text.
        final String _tmp_7 = __contentConverter.toJson(entity.getContent());
        if (_tmp_7 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_7);
        }
      }
    };
    // One placeholder for the message id; there is no LIMIT, so every row with that id is removed.
    this.__preparedStmtOfDeleteByMessageId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ChatMessages WHERE messageId = ?";
        return _query;
      }
    };
    // There is no LIMIT here either, so if several rows share a transientId, one execution deletes
    // all of them.
    this.__preparedStmtOfDeleteByTransientId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ChatMessages WHERE transientId = ?";
        return _query;
      }
    };
    // No WHERE clause and no placeholders, so it empties the table in one statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ChatMessages";
        return _query;
      }
    };
  }

  /**
   * Maps each ChatMessageType constant to its exact name. These strings must stay in step with
   * __textToType, because rows written here are read back there. A constant with no case here
   * makes any insert of that type fail with IllegalArgumentException.
   */
  private String __typeToText(@NonNull final ChatMessageType _value) {
    switch (_value) {
      case UNKNOWN:
      return "UNKNOWN";
      case TEXT:
      return "TEXT";
      case IMAGE:
      return "IMAGE";
      case VIDEO:
      return "VIDEO";
      case WORKOUT:
      return "WORKOUT";
      case NOTIFICATION:
      return "NOTIFICATION";
      case MOMENT:
      return "MOMENT";
      case HABIT_TASK_LOG:
      return "HABIT_TASK_LOG";
      case DAILY_HABIT_SUMMARY:
      return "DAILY_HABIT_SUMMARY";
      case STEP_GOAL_COMPLETED:
      return "STEP_GOAL_COMPLETED";
      case ERROR:
      return "ERROR";
      default:
      // Reached only for a constant that has no case above; the exception escapes bind, and
      // insertMessage's transaction then ends without being marked successful.
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Reverse of __typeToText, matching the stored text exactly and case-sensitively. Text with no
   * case, such as "image", throws IllegalArgumentException; that exception leaves the read
   * Callable and fails the whole call, and for a page it fails the whole list. Readers call it
   * without a null check, so the type column is expected to hold text.
   */
  private ChatMessageType __textToType(@NonNull final String _value) {
    switch (_value) {
      case "UNKNOWN":
      return ChatMessageType.UNKNOWN;
      case "TEXT":
      return ChatMessageType.TEXT;
      case "IMAGE":
      return ChatMessageType.IMAGE;
      case "VIDEO":
      return ChatMessageType.VIDEO;
      case "WORKOUT":
      return ChatMessageType.WORKOUT;
      case "NOTIFICATION":
      return ChatMessageType.NOTIFICATION;
      case "MOMENT":
      return ChatMessageType.MOMENT;
      case "HABIT_TASK_LOG":
      return ChatMessageType.HABIT_TASK_LOG;
      case "DAILY_HABIT_SUMMARY":
      return ChatMessageType.DAILY_HABIT_SUMMARY;
      case "STEP_GOAL_COMPLETED":
      return ChatMessageType.STEP_GOAL_COMPLETED;
      case "ERROR":
      return ChatMessageType.ERROR;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Runs a single insert on Room's write path. The order is: start a span, begin a transaction,
   * insert, mark the transaction successful and set the span to OK. The finally block then ends
   * the transaction and finishes the span. If the insert throws, the success mark is skipped, so
   * endTransaction rolls back and the span finishes without an OK status.
   */
  @Override
  public Object insertMessage(final ChatMessageEntity message,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @NonNull
      @Override
      public Unit call() throws Exception {
        // Sentry.getSpan returns the active span or null. A child span with operation db.sql.room
        // is created only when an active span exists, and every later Sentry call is guarded by a
        // null check.
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx == null ? null : _sentry_tx.startChild("db.sql.room", "com.zalvoza.core.database.local.ChatMessageDao");
        // The explicit transaction is opened inside the span, so the time measured includes the
        // commit done by endTransaction.
        __db.beginTransaction();
        try {
          __insertAdapterOfChatMessageEntity.insert(message);
          // Must follow the insert and come before endTransaction; without it endTransaction would
          // roll the insert back.
          __db.setTransactionSuccessful();
          if (_sentry_span != null) {
            _sentry_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          // Runs whether or not the insert succeeded; it commits if the success mark was set and
          // rolls back otherwise.
          __db.endTransaction();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    }, $completion);
  }

  /**
   * The body lives in ChatMessageDao's default method. It is wrapped in Room's withTransaction, so
   * whatever database work that method does commits as a whole or rolls back if it throws.
   */
  @Override
  public Object insertMessages(final List<ChatMessageEntity> messages,
      final Continuation<? super Unit> $completion) {
    // withTransaction hands the lambda the continuation of its transactional coroutine, and
    // passing __cont on lets the default suspend method run and resume inside that transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatMessageDao.super.insertMessages(messages, __cont), $completion);
  }

  /**
   * Delegates to the interface's default method within a single Room transaction, in the same way
   * as insertMessages.
   */
  @Override
  public Object insertMessageInTransaction(final ChatMessageEntity message,
      final Continuation<? super Unit> $completion) {
    // __cont belongs to the transaction's coroutine; passing it on keeps the delegated work on the
    // transaction's connection.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatMessageDao.super.insertMessageInTransaction(message, __cont), $completion);
  }

  /**
   * Deletes rows whose messageId matches. The shared statement is acquired and bound, then
   * executed inside a transaction. The outer finally releases it, so the statement returns to the
   * pool even when execution throws. A messageId with no matching row deletes nothing and raises
   * no error.
   */
  @Override
  public Object deleteByMessageId(final String messageId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @NonNull
      @Override
      public Unit call() throws Exception {
        // The same optional Sentry child span as in insertMessage; it is finished in the inner
        // finally, before the statement is released.
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx == null ? null : _sentry_tx.startChild("db.sql.room", "com.zalvoza.core.database.local.ChatMessageDao");
        // acquire returns the shared compiled statement for this delete, and the outer finally
        // hands it back with release.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMessageId.acquire();
        int _argIndex = 1;
        // SQL placeholders are 1-based, so the single messageId argument goes to index 1.
        _stmt.bindString(_argIndex, messageId);
        try {
          __db.beginTransaction();
          try {
            // The number of affected rows returned by executeUpdateDelete is discarded, so callers
            // cannot tell whether anything was deleted.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
            if (_sentry_span != null) {
              _sentry_span.finish();
            }
          }
        } finally {
          // Releasing last, after the transaction has ended, makes the shared statement reusable
          // only once this call is completely finished with it.
          __preparedStmtOfDeleteByMessageId.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Works exactly like deleteByMessageId but matches transientId. Because the SQL has no LIMIT,
   * every row carrying this transientId is removed in the single transaction.
   */
  @Override
  public Object deleteByTransientId(final String transientId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @NonNull
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx == null ? null : _sentry_tx.startChild("db.sql.room", "com.zalvoza.core.database.local.ChatMessageDao");
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTransientId.acquire();
        int _argIndex = 1;
        // The one transientId argument is bound at placeholder index 1.
        _stmt.bindString(_argIndex, transientId);
        try {
          __db.beginTransaction();
          try {
            // As with the messageId delete, the affected-row count is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.OK);
            }
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
            if (_sentry_span != null) {
              _sentry_span.finish();
            }
          }
        } finally {
          // The outer finally hands the transientId statement back to its pool whether or not the
          // delete succeeded.
          __preparedStmtOfDeleteByTransientId.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns one page of messages, newest sendDate first. For example, limit 20 with offset 40
   * skips the first 40 rows in that order and returns at most the next 20. sendDate is stored as
   * text, so the order compares strings and follows time order only as far as the converter's
   * format sorts that way; in SQLite, NULL dates sort last under DESC.
   */
  @Override
  public Object getMessagesPage(final int limit, final int offset,
      final Continuation<? super List<ChatMessageEntity>> $completion) {
    final String _sql = "SELECT * FROM ChatMessages ORDER BY sendDate DESC LIMIT ? OFFSET ?";
    // Takes a pooled query object sized for two arguments; the finally block at the end of the
    // Callable releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both ints are bound as longs. In SQLite a negative LIMIT means no upper bound, so passing -1
    // returns every row after the offset.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read that runs without its own transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatMessageEntity>>() {
      @NonNull
      @Override
      public List<ChatMessageEntity> call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx == null ? null : _sentry_tx.startChild("db.sql.room", "com.zalvoza.core.database.local.ChatMessageDao");
        // Opens a cursor over the bound query; it is closed in the finally block whatever happens
        // while rows are read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All 22 column indices are looked up by name once, before the loop.
          // getColumnIndexOrThrow throws if any column is missing, so a schema mismatch fails
          // before any row is read.
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfInterimTrainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "interimTrainerId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          final int _cursorIndexOfDeliverDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deliverDate");
          final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedDate");
          final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readDate");
          final int _cursorIndexOfBookmarkedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkedDate");
          final int _cursorIndexOfMomentId = CursorUtil.getColumnIndexOrThrow(_cursor, "momentId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfHabitTask = CursorUtil.getColumnIndexOrThrow(_cursor, "habitTask");
          final int _cursorIndexOfReactionList = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionList");
          final int _cursorIndexOfChatMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMessageStatus");
          final int _cursorIndexOfTransientId = CursorUtil.getColumnIndexOrThrow(_cursor, "transientId");
          final int _cursorIndexOfLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localUri");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          // The list is pre-sized with the cursor's row count, so it needs no growing during the
          // loop.
          final List<ChatMessageEntity> _result = new ArrayList<ChatMessageEntity>(_cursor.getCount());
          // Each pass turns one row into one entity; a query with no rows skips the loop.
          while (_cursor.moveToNext()) {
            final ChatMessageEntity _item;
            final String _tmpMessageId;
            // The identifier columns are read without isNull checks, which mirrors the bind method
            // binding them without a null check.
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final String _tmpToId;
            _tmpToId = _cursor.getString(_cursorIndexOfToId);
            final String _tmpFromId;
            _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
            final String _tmpInterimTrainerId;
            // Nullable text columns follow one pattern: isNull decides between null and getString,
            // so SQL NULL stays null in the entity.
            if (_cursor.isNull(_cursorIndexOfInterimTrainerId)) {
              _tmpInterimTrainerId = null;
            } else {
              _tmpInterimTrainerId = _cursor.getString(_cursorIndexOfInterimTrainerId);
            }
            final ChatMessageType _tmpType;
            final String _tmp;
            // The stored name is converted back to the enum; an unrecognised string throws and
            // aborts the whole page.
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __textToType(_tmp);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpMediaUrl;
            if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
              _tmpMediaUrl = null;
            } else {
              _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final Instant _tmpSendDate;
            final String _tmp_1;
            // A NULL date column passes null to parseInstant, and the converter decides what the
            // entity receives.
            if (_cursor.isNull(_cursorIndexOfSendDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSendDate);
            }
            _tmpSendDate = __instantConverter.parseInstant(_tmp_1);
            final Instant _tmpDeliverDate;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeliverDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDeliverDate);
            }
            _tmpDeliverDate = __instantConverter.parseInstant(_tmp_2);
            final Instant _tmpDeletedDate;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeletedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDeletedDate);
            }
            _tmpDeletedDate = __instantConverter.parseInstant(_tmp_3);
            final Instant _tmpReadDate;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfReadDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfReadDate);
            }
            _tmpReadDate = __instantConverter.parseInstant(_tmp_4);
            final Instant _tmpBookmarkedDate;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfBookmarkedDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfBookmarkedDate);
            }
            _tmpBookmarkedDate = __instantConverter.parseInstant(_tmp_5);
            final String _tmpMomentId;
            if (_cursor.isNull(_cursorIndexOfMomentId)) {
              _tmpMomentId = null;
            } else {
              _tmpMomentId = _cursor.getString(_cursorIndexOfMomentId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final HabitTask _tmpHabitTask;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHabitTask)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfHabitTask);
            }
            // fromJson is skipped for NULL, so a missing habit task never reaches the JSON parser.
            if (_tmp_6 == null) {
              _tmpHabitTask = null;
            } else {
              _tmpHabitTask = __habitTaskConverter.fromJson(_tmp_6);
            }
            // Declared as a raw List to match what deserialize returns; its element type is not
            // checked here.
            final List _tmpReactionList;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfReactionList)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfReactionList);
            }
            if (_tmp_7 == null) {
              _tmpReactionList = null;
            } else {
              _tmpReactionList = __reactionListConverter.deserialize(_tmp_7);
            }
            final ChatMessageStatus _tmpChatMessageStatus;
            final String _tmp_8;
            // Status is read without a null check and converted through __textToStatus, which
            // throws on text it does not recognise.
            _tmp_8 = _cursor.getString(_cursorIndexOfChatMessageStatus);
            _tmpChatMessageStatus = __textToStatus(_tmp_8);
            final String _tmpTransientId;
            if (_cursor.isNull(_cursorIndexOfTransientId)) {
              _tmpTransientId = null;
            } else {
              _tmpTransientId = _cursor.getString(_cursorIndexOfTransientId);
            }
            final String _tmpLocalUri;
            if (_cursor.isNull(_cursorIndexOfLocalUri)) {
              _tmpLocalUri = null;
            } else {
              _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri);
            }
            final ChatMessageContent _tmpContent;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfContent);
            }
            // JSON content is parsed only when text is present; otherwise the entity's content is
            // null.
            if (_tmp_9 == null) {
              _tmpContent = null;
            } else {
              _tmpContent = __contentConverter.fromJson(_tmp_9);
            }
            // The constructor arguments are positional and follow the table's column order;
            // reordering parameters of the same type would silently swap fields such as toId and
            // fromId.
            _item = new ChatMessageEntity(_tmpMessageId,_tmpToId,_tmpFromId,_tmpInterimTrainerId,_tmpType,_tmpSource,_tmpText,_tmpMediaUrl,_tmpThumbnailUrl,_tmpSendDate,_tmpDeliverDate,_tmpDeletedDate,_tmpReadDate,_tmpBookmarkedDate,_tmpMomentId,_tmpTitle,_tmpHabitTask,_tmpReactionList,_tmpChatMessageStatus,_tmpTransientId,_tmpLocalUri,_tmpContent);
            _result.add(_item);
          }
          // With no matching rows this returns an empty list, not null.
          return _result;
        } finally {
          // The cursor is closed first, the span is finished and the pooled query is released
          // last, so the query is not reused while a cursor still reads from it.
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Looks up a single message by messageId. It returns null when no row matches, and LIMIT 1 caps
   * the result at one row.
   */
  @Override
  public Object getMessageById(final String messageId,
      final Continuation<? super ChatMessageEntity> $completion) {
    final String _sql = "SELECT * FROM ChatMessages WHERE messageId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The messageId is bound to placeholder 1 before the Callable runs, so the query is ready when
    // Room executes it on its executor.
    _statement.bindString(_argIndex, messageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatMessageEntity>() {
      @Override
      @Nullable
      public ChatMessageEntity call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx == null ? null : _sentry_tx.startChild("db.sql.room", "com.zalvoza.core.database.local.ChatMessageDao");
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name just as in getMessagesPage, so a missing column throws
          // before the row is read.
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfInterimTrainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "interimTrainerId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          final int _cursorIndexOfDeliverDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deliverDate");
          final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedDate");
          final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readDate");
          final int _cursorIndexOfBookmarkedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkedDate");
          final int _cursorIndexOfMomentId = CursorUtil.getColumnIndexOrThrow(_cursor, "momentId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfHabitTask = CursorUtil.getColumnIndexOrThrow(_cursor, "habitTask");
          final int _cursorIndexOfReactionList = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionList");
          final int _cursorIndexOfChatMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMessageStatus");
          final int _cursorIndexOfTransientId = CursorUtil.getColumnIndexOrThrow(_cursor, "transientId");
          final int _cursorIndexOfLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localUri");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final ChatMessageEntity _result;
          // moveToFirst returns false on an empty cursor, which leads to the null result below.
          if (_cursor.moveToFirst()) {
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final String _tmpToId;
            _tmpToId = _cursor.getString(_cursorIndexOfToId);
            final String _tmpFromId;
            _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
            final String _tmpInterimTrainerId;
            if (_cursor.isNull(_cursorIndexOfInterimTrainerId)) {
              _tmpInterimTrainerId = null;
            } else {
              _tmpInterimTrainerId = _cursor.getString(_cursorIndexOfInterimTrainerId);
            }
            final ChatMessageType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __textToType(_tmp);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpMediaUrl;
            if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
              _tmpMediaUrl = null;
            } else {
              _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final Instant _tmpSendDate;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSendDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSendDate);
            }
            _tmpSendDate = __instantConverter.parseInstant(_tmp_1);
            final Instant _tmpDeliverDate;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeliverDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDeliverDate);
            }
            _tmpDeliverDate = __instantConverter.parseInstant(_tmp_2);
            final Instant _tmpDeletedDate;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeletedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDeletedDate);
            }
            _tmpDeletedDate = __instantConverter.parseInstant(_tmp_3);
            final Instant _tmpReadDate;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfReadDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfReadDate);
            }
            _tmpReadDate = __instantConverter.parseInstant(_tmp_4);
            final Instant _tmpBookmarkedDate;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfBookmarkedDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfBookmarkedDate);
            }
            _tmpBookmarkedDate = __instantConverter.parseInstant(_tmp_5);
            final String _tmpMomentId;
            if (_cursor.isNull(_cursorIndexOfMomentId)) {
              _tmpMomentId = null;
            } else {
              _tmpMomentId = _cursor.getString(_cursorIndexOfMomentId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final HabitTask _tmpHabitTask;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHabitTask)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfHabitTask);
            }
            if (_tmp_6 == null) {
              _tmpHabitTask = null;
            } else {
              _tmpHabitTask = __habitTaskConverter.fromJson(_tmp_6);
            }
            final List _tmpReactionList;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfReactionList)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfReactionList);
            }
            if (_tmp_7 == null) {
              _tmpReactionList = null;
            } else {
              _tmpReactionList = __reactionListConverter.deserialize(_tmp_7);
            }
            final ChatMessageStatus _tmpChatMessageStatus;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfChatMessageStatus);
            _tmpChatMessageStatus = __textToStatus(_tmp_8);
            final String _tmpTransientId;
            if (_cursor.isNull(_cursorIndexOfTransientId)) {
              _tmpTransientId = null;
            } else {
              _tmpTransientId = _cursor.getString(_cursorIndexOfTransientId);
            }
            final String _tmpLocalUri;
            if (_cursor.isNull(_cursorIndexOfLocalUri)) {
              _tmpLocalUri = null;
            } else {
              _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri);
            }
            final ChatMessageContent _tmpContent;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfContent);
            }
            if (_tmp_9 == null) {
              _tmpContent = null;
            } else {
              _tmpContent = __contentConverter.fromJson(_tmp_9);
            }
            // Builds the entity with the same positional argument order as the page query.
            _result = new ChatMessageEntity(_tmpMessageId,_tmpToId,_tmpFromId,_tmpInterimTrainerId,_tmpType,_tmpSource,_tmpText,_tmpMediaUrl,_tmpThumbnailUrl,_tmpSendDate,_tmpDeliverDate,_tmpDeletedDate,_tmpReadDate,_tmpBookmarkedDate,_tmpMomentId,_tmpTitle,_tmpHabitTask,_tmpReactionList,_tmpChatMessageStatus,_tmpTransientId,_tmpLocalUri,_tmpContent);
          } else {
            // No matching row is reported as null, not as an exception.
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup runs in the same order as in the page query: close the cursor, finish the
          // span, then release the pooled query.
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Finds a message by transientId and returns null if none matches. transientId is not shown to
   * be unique, and LIMIT 1 has no ORDER BY, so the query does not fix which row comes back when
   * several share the id.
   */
  @Override
  public Object getMessageByTransientId(final String transientId,
      final Continuation<? super ChatMessageEntity> $completion) {
    final String _sql = "SELECT * FROM ChatMessages WHERE transientId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // transientId is bound at index 1, the only placeholder in the query.
    _statement.bindString(_argIndex, transientId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatMessageEntity>() {
      @Override
      @Nullable
      public ChatMessageEntity call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tx == null ? null : _sentry_tx.startChild("db.sql.room", "com.zalvoza.core.database.local.ChatMessageDao");
        // The cursor is opened without its own transaction because the Callable is a plain read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfInterimTrainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "interimTrainerId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfSendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sendDate");
          final int _cursorIndexOfDeliverDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deliverDate");
          final int _cursorIndexOfDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedDate");
          final int _cursorIndexOfReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "readDate");
          final int _cursorIndexOfBookmarkedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkedDate");
          final int _cursorIndexOfMomentId = CursorUtil.getColumnIndexOrThrow(_cursor, "momentId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfHabitTask = CursorUtil.getColumnIndexOrThrow(_cursor, "habitTask");
          final int _cursorIndexOfReactionList = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionList");
          final int _cursorIndexOfChatMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMessageStatus");
          final int _cursorIndexOfTransientId = CursorUtil.getColumnIndexOrThrow(_cursor, "transientId");
          final int _cursorIndexOfLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "localUri");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final ChatMessageEntity _result;
          // An empty result makes moveToFirst return false, so the method yields null.
          if (_cursor.moveToFirst()) {
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final String _tmpToId;
            _tmpToId = _cursor.getString(_cursorIndexOfToId);
            final String _tmpFromId;
            _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
            final String _tmpInterimTrainerId;
            if (_cursor.isNull(_cursorIndexOfInterimTrainerId)) {
              _tmpInterimTrainerId = null;
            } else {
              _tmpInterimTrainerId = _cursor.getString(_cursorIndexOfInterimTrainerId);
            }
            final ChatMessageType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = __textToType(_tmp);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpMediaUrl;
            if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
              _tmpMediaUrl = null;
            } else {
              _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
            }
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final Instant _tmpSendDate;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSendDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSendDate);
            }
            _tmpSendDate = __instantConverter.parseInstant(_tmp_1);
            final Instant _tmpDeliverDate;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDeliverDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDeliverDate);
            }
            _tmpDeliverDate = __instantConverter.parseInstant(_tmp_2);
            final Instant _tmpDeletedDate;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeletedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDeletedDate);
            }
            _tmpDeletedDate = __instantConverter.parseInstant(_tmp_3);
            final Instant _tmpReadDate;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfReadDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfReadDate);
            }
            _tmpReadDate = __instantConverter.parseInstant(_tmp_4);
            final Instant _tmpBookmarkedDate;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfBookmarkedDate)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfBookmarkedDate);
            }
            _tmpBookmarkedDate = __instantConverter.parseInstant(_tmp_5);
            final String _tmpMomentId;
            if (_cursor.isNull(_cursorIndexOfMomentId)) {
              _tmpMomentId = null;
            } else {
              _tmpMomentId = _cursor.getString(_cursorIndexOfMomentId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final HabitTask _tmpHabitTask;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHabitTask)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfHabitTask);
            }
            if (_tmp_6 == null) {
              _tmpHabitTask = null;
            } else {
              _tmpHabitTask = __habitTaskConverter.fromJson(_tmp_6);
            }
            final List _tmpReactionList;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfReactionList)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfReactionList);
            }
            if (_tmp_7 == null) {
              _tmpReactionList = null;
            } else {
              _tmpReactionList = __reactionListConverter.deserialize(_tmp_7);
            }
            final ChatMessageStatus _tmpChatMessageStatus;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfChatMessageStatus);
            // As in the other reads, an unknown status string throws IllegalArgumentException and
            // fails the lookup.
            _tmpChatMessageStatus = __textToStatus(_tmp_8);
            final String _tmpTransientId;
            if (_cursor.isNull(_cursorIndexOfTransientId)) {
              _tmpTransientId = null;
            } else {
              _tmpTransientId = _cursor.getString(_cursorIndexOfTransientId);
            }
            final String _tmpLocalUri;
            if (_cursor.isNull(_cursorIndexOfLocalUri)) {
              _tmpLocalUri = null;
            } else {
              _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri);
            }
            final ChatMessageContent _tmpContent;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfContent);
            }
            if (_tmp_9 == null) {
              _tmpContent = null;
            } else {
              _tmpContent = __contentConverter.fromJson(_tmp_9);
            }
            _result = new ChatMessageEntity(_tmpMessageId,_tmpToId,_tmpFromId,_tmpInterimTrainerId,_tmpType,_tmpSource,_tmpText,_tmpMediaUrl,_tmpThumbnailUrl,_tmpSendDate,_tmpDeliverDate,_tmpDeletedDate,_tmpReadDate,_tmpBookmarkedDate,_tmpMomentId,_tmpTitle,_tmpHabitTask,_tmpReactionList,_tmpChatMessageStatus,_tmpTransientId,_tmpLocalUri,_tmpContent);
          } else {
            _result = null;
          }
          // Holds either the single entity built from the first row or null.
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
          // Releases the pooled query only after the cursor is closed and the span is finished.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list, so no type converter instances need to be supplied to the database for
   * this DAO; the four converters it uses are created in its own fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Reverse of __statusToText, matching the stored text exactly. Text such as "done" or a removed
   * constant's name throws IllegalArgumentException and fails the read. "ERROR" and "UNKNOWN" also
   * exist as type names, but they are stored in a separate column, so the two mappings do not
   * clash.
   */
  private ChatMessageStatus __textToStatus(@NonNull final String _value) {
    switch (_value) {
      case "PREPARING":
      return ChatMessageStatus.PREPARING;
      case "SENDING":
      return ChatMessageStatus.SENDING;
      case "UPLOADING":
      return ChatMessageStatus.UPLOADING;
      case "PROCESSING":
      return ChatMessageStatus.PROCESSING;
      case "ERROR":
      return ChatMessageStatus.ERROR;
      case "DONE":
      return ChatMessageStatus.DONE;
      case "UNKNOWN":
      return ChatMessageStatus.UNKNOWN;
      default:
      // Reached for any stored status text that has no case above; the exception leaves the read
      // Callable.
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Writes each ChatMessageStatus as its constant name, for example UPLOADING becomes "UPLOADING".
   * It must stay in step with __textToStatus, or rows written here could not be read back.
   */
  private String __statusToText(@NonNull final ChatMessageStatus _value) {
    switch (_value) {
      case PREPARING:
      return "PREPARING";
      case SENDING:
      return "SENDING";
      case UPLOADING:
      return "UPLOADING";
      case PROCESSING:
      return "PROCESSING";
      case ERROR:
      return "ERROR";
      case DONE:
      return "DONE";
      case UNKNOWN:
      return "UNKNOWN";
      default:
      // Reached only for a status constant with no case above, which makes the insert fail before
      // the row is written.
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }
}
