/*
 * Stores workout logs in the WorkoutLogs table and pages through them, ordered by dateStarted
 * descending. upsertAll writes a batch through an INSERT OR REPLACE adapter that spreads each
 * entity's log summary across the dateStarted, metrics and muscleFatigue columns. queryFlow
 * returns a Room paging source whose convertRows rebuilds that summary from the same columns. The
 * date, metrics and fatigue converter fields are used in both directions, so whatever text they
 * write must parse back. Writes run through CoroutinesRoom in one transaction, with a child Sentry
 * span when one is active.
 */
package app.chat.dao;

import kotlin.Unit;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;

import app.chat.converters.InstantConverter;
import app.chat.converters.LogMetricsJson;
import app.chat.converters.MuscleFatigueJson;

import com.zalvoza.core.data.model.workout.log.LogMetrics;
import com.zalvoza.core.data.model.workout.log.MuscleFatigue;
import com.zalvoza.core.data.model.workout.log.ShortLogSummary;
import com.zalvoza.core.database.model.workout.WorkoutLogEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.paging.PagingSource;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.paging.LimitOffsetPagingSource;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

public final class WorkoutLogDaoImpl implements ListDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<WorkoutLogEntity> insertionAdapter;

  /**
   * This converts dateStarted between Instant and the text stored in the column; the paging query
   * sorts on that text, not on parsed instants.
   */
  private final InstantConverter dateConverter = new InstantConverter();

  private final LogMetricsJson metricsConverter = new LogMetricsJson();

  private final MuscleFatigueJson fatigueConverter = new MuscleFatigueJson();

  private final SharedSQLiteStatement clearAllStatement;

  public WorkoutLogDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<WorkoutLogEntity>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // A conflict on a primary or unique key replaces the stored log instead of failing, which
        // is what makes upsertAll an upsert.
        return "INSERT OR REPLACE INTO `WorkoutLogs` (`logId`,`healthKitId`,`googleFitId`,`workoutId`,`name`,`dateStarted`,`metrics`,`muscleFatigue`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WorkoutLogEntity entity) {
        // logId and name are bound with no null branch, so both must be present; the two external
        // id columns and workoutId become SQL NULL when absent.
        statement.bindString(1, entity.getLogId());
        if (entity.getHealthKitId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHealthKitId());
        }
        if (entity.getGoogleFitId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGoogleFitId());
        }
        if (entity.getWorkoutId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getWorkoutId());
        }
        statement.bindString(5, entity.getName());
        // The summary has no column of its own: its three parts go to columns 6 to 8.
        // getLogSummary is dereferenced without a check, so it must be non-null.
        final ShortLogSummary _tmpLogSummary = entity.getLogSummary();
        final String _tmp = dateConverter.formatInstant(_tmpLogSummary.getDateStarted());
        // A null from formatInstant is stored as NULL, but convertRows throws
        // IllegalStateException on such a row, so a log can only be read back when its date
        // formats to non-null text.
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        // Null metrics skip the converter and are stored as NULL; convertRows does the same in
        // reverse, so a null survives the round trip, and the fatigue column below follows the
        // same rule.
        final String _tmp_1 = _tmpLogSummary.getMetrics() == null ? null : metricsConverter.serialize(_tmpLogSummary.getMetrics());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final String _tmp_2 = _tmpLogSummary.getMuscleFatigue() == null ? null : fatigueConverter.serialize(_tmpLogSummary.getMuscleFatigue());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
      }
    };
    this.clearAllStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM WorkoutLogs";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object upsertAll(final List items,
      final Continuation $completion) {
    // Runs the upsert adapter, so the given logs are inserted or replaced. The work runs in one
    // transaction, so a failure part way leaves no rows written.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Tracing happens only when a Sentry span is already active; on failure the span is
        // finished without the OK status set below.
        ISpan _currentSpan = Sentry.getSpan();
        ISpan _innerSpan = null;
        if (_currentSpan != null) {
          _innerSpan = _currentSpan.startChild("db.sql.room",
          "com.zalvoza.core.database.local.WorkoutLogDao");
        }
        database.beginTransaction();
        try {
          insertionAdapter.insert(items);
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
  public PagingSource queryFlow() {
    // The source runs this query once per page with its own LIMIT and OFFSET, and it is
    // invalidated when the WorkoutLogs table changes, so new writes produce a fresh paging source.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WorkoutLogs ORDER BY dateStarted DESC", 0);
    return new LimitOffsetPagingSource<WorkoutLogEntity>(_statement, database, "WorkoutLogs") {
      @Override
      @NonNull
      protected List<WorkoutLogEntity> convertRows(@NonNull final Cursor db) throws Exception {
        final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(db, "logId");
        final int _cursorIndexOfHealthKitId = CursorUtil.getColumnIndexOrThrow(db, "healthKitId");
        final int _cursorIndexOfGoogleFitId = CursorUtil.getColumnIndexOrThrow(db, "googleFitId");
        final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(db, "workoutId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(db, "name");
        final int _cursorIndexOfDateStarted = CursorUtil.getColumnIndexOrThrow(db, "dateStarted");
        final int _cursorIndexOfMetrics = CursorUtil.getColumnIndexOrThrow(db, "metrics");
        final int _cursorIndexOfMuscleFatigue = CursorUtil.getColumnIndexOrThrow(db, "muscleFatigue");
        // The list is sized to the page's row count so it never needs to grow while rows are
        // added.
        final List<WorkoutLogEntity> _result = new ArrayList<WorkoutLogEntity>(db.getCount());
        while (db.moveToNext()) {
          final WorkoutLogEntity _item;
          final String _tmpLogId = db.getString(_cursorIndexOfLogId);
          final String _tmpHealthKitId;
          if (db.isNull(_cursorIndexOfHealthKitId)) {
            _tmpHealthKitId = null;
          } else {
            _tmpHealthKitId = db.getString(_cursorIndexOfHealthKitId);
          }
          final String _tmpGoogleFitId;
          if (db.isNull(_cursorIndexOfGoogleFitId)) {
            _tmpGoogleFitId = null;
          } else {
            _tmpGoogleFitId = db.getString(_cursorIndexOfGoogleFitId);
          }
          final String _tmpWorkoutId;
          if (db.isNull(_cursorIndexOfWorkoutId)) {
            _tmpWorkoutId = null;
          } else {
            _tmpWorkoutId = db.getString(_cursorIndexOfWorkoutId);
          }
          final String _tmpName;
          _tmpName = db.getString(_cursorIndexOfName);
          final Instant _tmpDateStarted_1;
          final String _tmp;
          // dateStarted is read as nullable text, but the parsed Instant must be non-null, or the
          // whole page load fails with IllegalStateException.
          if (db.isNull(_cursorIndexOfDateStarted)) {
            _tmp = null;
          } else {
            _tmp = db.getString(_cursorIndexOfDateStarted);
          }
          final Instant _tmpDateStarted;
          _tmpDateStarted = dateConverter.parseInstant(_tmp);
          if (_tmpDateStarted == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
          } else {
            _tmpDateStarted_1 = _tmpDateStarted;
          }
          final LogMetrics _tmpMetrics;
          final String _tmp_1;
          if (db.isNull(_cursorIndexOfMetrics)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = db.getString(_cursorIndexOfMetrics);
          }
          // Metrics and fatigue stay null when their column is NULL, because the converter is only
          // called on non-null text.
          _tmpMetrics = _tmp_1 == null ? null : metricsConverter.deserialize(_tmp_1);
          final MuscleFatigue _tmpMuscleFatigue;
          final String _tmp_2;
          if (db.isNull(_cursorIndexOfMuscleFatigue)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = db.getString(_cursorIndexOfMuscleFatigue);
          }
          _tmpMuscleFatigue = _tmp_2 == null ? null : fatigueConverter.deserialize(_tmp_2);
          // Rebuilds the summary from the three columns that bind split it into, in the order the
          // summary constructor takes them.
          final ShortLogSummary _tmpLogSummary = new ShortLogSummary(_tmpDateStarted_1, _tmpMetrics, _tmpMuscleFatigue);
          final String _tmpId;
          _tmpId = _tmpLogId;
          // The constructor takes the summary before the name, unlike the column order, so the
          // arguments follow the constructor, not the table.
          _item = new WorkoutLogEntity(_tmpId,_tmpHealthKitId,_tmpGoogleFitId,_tmpWorkoutId,_tmpLogSummary,_tmpName);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
}
