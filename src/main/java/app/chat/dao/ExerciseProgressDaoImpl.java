/*
 * Persists one progress record per exercise id in the ExerciseProgress table; the summary and the
 * set history are stored as text columns. insertProgress turns both into text through the two
 * converter fields and writes them with INSERT OR REPLACE inside a transaction, returning the row
 * id. getProgress reads the row back and runs the same converters in reverse, so the two
 * converters define the stored format in both directions. Both calls are suspend functions run
 * through CoroutinesRoom, each wrapped in a child Sentry span when one is active.
 */
package app.chat.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;

import app.chat.converters.ExerciseProgressSummaryJson;
import app.chat.converters.SetRecordListJson;

import com.zalvoza.core.data.model.progress.ExerciseProgressSummary;
import com.zalvoza.core.database.model.progress.ExerciseProgressEntity;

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

public final class ExerciseProgressDaoImpl implements ExerciseProgressDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ExerciseProgressEntity> insertionAdapter;

  /**
   * Used by both the insertion adapter and getProgress, so what is written is read back with the
   * same conversion.
   */
  private final ExerciseProgressSummaryJson summaryConverter = new ExerciseProgressSummaryJson();

  /**
   * Pairs serialize on write with deserialize on read for the history column; changing one side
   * alone breaks rows that are already stored.
   */
  private final SetRecordListJson historyConverter = new SetRecordListJson();

  private final SharedSQLiteStatement deleteStatement;

  public ExerciseProgressDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ExerciseProgressEntity>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // A conflict on a primary or unique key replaces the old row instead of failing, so saving
        // progress for an existing exercise id overwrites it.
        return "INSERT OR REPLACE INTO `ExerciseProgress` (`exerciseMasterId`,`summary`,`history`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ExerciseProgressEntity entity) {
        // Every column is bound with bindString and no null branch, so the id and both converter
        // results have to be non-null strings.
        statement.bindString(1, entity.getExerciseMasterId());
        final String _tmp = summaryConverter.toJson(entity.getSummary());
        statement.bindString(2, _tmp);
        final String _tmp_1 = historyConverter.serialize(entity.getHistory());
        statement.bindString(3, _tmp_1);
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ExerciseProgress WHERE exerciseMasterId = ?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The converters are created directly as fields of this class, so Room needs no converter
    // instances supplied for this DAO.
    return Collections.emptyList();
  }

  @Override
  public Object insertProgress(final ExerciseProgressEntity progress,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        ISpan _currentSpan = Sentry.getSpan();
        ISpan _innerSpan = null;
        if (_currentSpan != null) {
          _innerSpan = _currentSpan.startChild("db.sql.room",
          "com.zalvoza.core.database.local.ExerciseProgressDao");
        }
        // The single insert runs inside an explicit transaction; if it throws,
        // setTransactionSuccessful is skipped and endTransaction rolls it back.
        database.beginTransaction();
        try {
          // insertAndReturnId gives the SQLite rowid of the row just written; because OR REPLACE
          // deletes and re-inserts on conflict, this can differ from the rowid the old row had.
          final Long _result = insertionAdapter.insertAndReturnId(progress);
          database.setTransactionSuccessful();
          if (_innerSpan != null) {
            _innerSpan.setStatus(SpanStatus.OK);
          }
          return _result;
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
  public Object getProgress(final String exerciseMasterId,
      final Continuation<? super ExerciseProgressEntity> $completion) {
    final String _sql = "SELECT * FROM ExerciseProgress WHERE exerciseMasterId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The exercise id is bound as the only argument before scheduling; no row yields null and only
    // the first match is mapped.
    _statement.bindString(_argIndex, exerciseMasterId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<ExerciseProgressEntity>() {
      @Override
      @Nullable
      public ExerciseProgressEntity call() throws Exception {
        ISpan _currentSpan = Sentry.getSpan();
        ISpan _innerSpan = null;
        if (_currentSpan != null) {
          _innerSpan = _currentSpan.startChild("db.sql.room",
          "com.zalvoza.core.database.local.ExerciseProgressDao");
        }
        // The cursor and the pooled query are both released in the finally block, even when a
        // converter throws part way through mapping.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfExerciseMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseMasterId");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
          final ExerciseProgressEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpExerciseMasterId;
            _tmpExerciseMasterId = _cursor.getString(_cursorIndexOfExerciseMasterId);
            final ExerciseProgressSummary _tmpSummary;
            final String _tmp;
            // The summary text is read without a null check and passed straight to the converter;
            // a null result is refused with IllegalStateException, so the returned entity never
            // holds a null summary.
            _tmp = _cursor.getString(_cursorIndexOfSummary);
            final ExerciseProgressSummary _tmpSummary_1;
            _tmpSummary_1 = summaryConverter.fromJson(_tmp);
            if (_tmpSummary_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.zalvoza.core.data.model.progress.ExerciseProgressSummary', but it was NULL.");
            } else {
              _tmpSummary = _tmpSummary_1;
            }
            final List _tmpHistory;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfHistory);
            final List _tmpHistory_1;
            // History follows the same rule as the summary: a stored value that deserializes to
            // null makes the whole read fail instead of returning a partial entity.
            _tmpHistory_1 = historyConverter.deserialize(_tmp_1);
            if (_tmpHistory_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.zalvoza.core.data.model.progress.SetRecord>', but it was NULL.");
            } else {
              _tmpHistory = _tmpHistory_1;
            }
            _result = new ExerciseProgressEntity(_tmpExerciseMasterId,_tmpSummary,_tmpHistory);
          } else {
            // An empty result gives null, so callers must treat a missing exercise id as absent
            // progress.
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
}
