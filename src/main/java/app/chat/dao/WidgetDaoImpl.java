/*
 * Reads and writes the single widget row of the WidgetData table through a RoomDatabase. Writes go
 * through one insert-or-replace adapter whose bind step turns the timestamp and habit day list
 * into text with two converter fields. Reads reverse this with the same two converters, so both
 * directions must agree on the text format. observeWidget hands Room a query callable that reruns
 * whenever WidgetData changes, and insert runs the adapter inside its own transaction from a
 * coroutine. Each database call opens a Sentry child span when a current span exists, and finishes
 * it once the cursor or transaction is closed.
 */
package app.chat.dao;

import android.database.Cursor;

import com.zalvoza.core.database.model.widget.WidgetDataEntity;

import app.chat.converters.HabitDayListJson;
import app.chat.converters.InstantConverter;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.time.Instant;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WidgetDaoImpl implements WidgetDao{
	private final RoomDatabase database;
	/**
	 * Built once per DAO and reused for every insert. With INSERT OR REPLACE, a row that clashes
	 * with a stored one on a key or unique column overwrites it instead of failing.
	 */
	private final EntityInsertionAdapter<WidgetDataEntity> insertionAdapter;
	/**
	 * Shared by both paths: formatInstant on the way in and parseInstant on the way out.
	 */
	private final InstantConverter instantConverter = new InstantConverter();
	private final HabitDayListJson listConverter = new HabitDayListJson();
	public WidgetDaoImpl(final RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<WidgetDataEntity>(database) {
			@Override
			protected String createQuery() {
				return "INSERT OR REPLACE INTO `WidgetData` (`id`,`timestamp`,`habitDays`,`streakLength`,`consistencyModeDisabled`,`completedWorkouts`,`totalWorkouts`) VALUES (?,?,?,?,?,?,?)";
			}

			@Override
			protected void bind(final SupportSQLiteStatement statement,
					final WidgetDataEntity entity) {
				// Placeholders are 1-based and follow the column list in createQuery one for one.
				// A new column must be added in both places, in the same position.
				statement.bindLong(1, entity.getId());
				final String _tmp = instantConverter.formatInstant(entity.getTimestamp());
				if (_tmp == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, _tmp);
				}
				final String _tmp_1 = listConverter.serialize(entity.getHabitDays());
				if (_tmp_1 == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, _tmp_1);
				}
				if (entity.getStreakLength() == null) {
					statement.bindNull(4);
				} else {
					statement.bindLong(4, entity.getStreakLength());
				}
				// Booleans are stored as integers: true becomes 1 and false becomes 0. A null
				// Boolean stays SQL NULL instead of defaulting to 0.
				final Integer _tmp_2;
				if (entity.getConsistencyModeDisabled() == null) {
					_tmp_2 = null;
				} else {
					_tmp_2 = entity.getConsistencyModeDisabled() ? 1 : 0;
				}
				if (_tmp_2 == null) {
					statement.bindNull(5);
				} else {
					statement.bindLong(5, _tmp_2);
				}
				if (entity.getCompletedWorkouts() == null) {
					statement.bindNull(6);
				} else {
					statement.bindLong(6, entity.getCompletedWorkouts());
				}
				if (entity.getTotalWorkouts() == null) {
					statement.bindNull(7);
				} else {
					statement.bindLong(7, entity.getTotalWorkouts());
				}
			}
		};
	}

	/**
	 * Returns no converter classes; the two converters this DAO uses are created as its own
	 * fields.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}

	@Override
	public Flow observeWidget() {
		// The id is fixed at 1, so this reads a single row; a row written under any other id is
		// never seen here.
		final String sql = "SELECT * FROM WidgetData WHERE id = 1";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
		// The Flow reruns the callable whenever the WidgetData table is invalidated, so this array
		// must name every table the query reads. The false argument means the query does not run
		// inside a transaction.
		return androidx.room.CoroutinesRoom.createFlow(database, false, new String[] {"WidgetData"}, new Callable<WidgetDataEntity>() {
			@Override
			public WidgetDataEntity call() throws Exception {
				// Tracing happens only when a Sentry span is active; otherwise _stmtChild stays
				// null and every later span call is skipped.
				final ISpan _stmtSpan = Sentry.getSpan();
				final ISpan _stmtChild;
				if (_stmtSpan != null) {
					_stmtChild = _stmtSpan.startChild("db.sql.room", "com.zalvoza.core.database.local.WidgetDao");
				} else {
					_stmtChild = null;
				}
				final Cursor _cursor = DBUtil.query(database, _statement, false, null);
				try {
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
					final int _cursorIndexOfHabitDays = CursorUtil.getColumnIndexOrThrow(_cursor, "habitDays");
					final int _cursorIndexOfStreakLength = CursorUtil.getColumnIndexOrThrow(_cursor, "streakLength");
					final int _cursorIndexOfConsistencyModeDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "consistencyModeDisabled");
					final int _cursorIndexOfCompletedWorkouts = CursorUtil.getColumnIndexOrThrow(_cursor, "completedWorkouts");
					final int _cursorIndexOfTotalWorkouts = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWorkouts");
					final WidgetDataEntity _result;
					// When no row with id 1 exists yet, this yields null, so collectors must
					// handle an empty widget before the first insert.
					if (_cursor.moveToFirst()) {
						final int _tmpWidgetId;
						_tmpWidgetId = _cursor.getInt(_cursorIndexOfId);
						final Instant _tmpTimestamp;
						final String _tmp_1;
						if (_cursor.isNull(_cursorIndexOfTimestamp)) {
							_tmp_1 = null;
						} else {
							_tmp_1 = _cursor.getString(_cursorIndexOfTimestamp);
						}
						// The timestamp is required: whenever parseInstant returns null for the
						// column value, the read throws IllegalStateException, which surfaces
						// through the Flow instead of an entity being emitted.
						final Instant _tmp_2 = instantConverter.parseInstant(_tmp_1);
						if (_tmp_2 == null) {
							throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
						} else {
							_tmpTimestamp = _tmp_2;
						}
						final List _tmpHabitDays;
						final String _tmp_3;
						if (_cursor.isNull(_cursorIndexOfHabitDays)) {
							_tmp_3 = null;
						} else {
							_tmp_3 = _cursor.getString(_cursorIndexOfHabitDays);
						}
						// Unlike the timestamp, a NULL habitDays column skips the converter and
						// becomes a null list.
						_tmpHabitDays = _tmp_3 == null ? null : listConverter.deserialize(_tmp_3);
						final Integer _tmpStreakLength;
						if (_cursor.isNull(_cursorIndexOfStreakLength)) {
							_tmpStreakLength = null;
						} else {
							_tmpStreakLength = _cursor.getInt(_cursorIndexOfStreakLength);
						}
						final Boolean _tmpConsistencyModeDisabled;
						final Integer _tmp_5;
						if (_cursor.isNull(_cursorIndexOfConsistencyModeDisabled)) {
							_tmp_5 = null;
						} else {
							_tmp_5 = _cursor.getInt(_cursorIndexOfConsistencyModeDisabled);
						}
						if (_tmp_5 == null) {
							_tmpConsistencyModeDisabled = null;
						} else {
							// Any nonzero value counts as true; for example, a stored 2 reads back
							// as true and 0 reads back as false.
							_tmpConsistencyModeDisabled = _tmp_5 != 0;
						}
						final Integer _tmpCompletedWorkouts;
						if (_cursor.isNull(_cursorIndexOfCompletedWorkouts)) {
							_tmpCompletedWorkouts = null;
						} else {
							_tmpCompletedWorkouts = _cursor.getInt(_cursorIndexOfCompletedWorkouts);
						}
						final Integer _tmpTotalWorkouts;
						if (_cursor.isNull(_cursorIndexOfTotalWorkouts)) {
							_tmpTotalWorkouts = null;
						} else {
							_tmpTotalWorkouts = _cursor.getInt(_cursorIndexOfTotalWorkouts);
						}
						_result = new WidgetDataEntity(_tmpWidgetId,_tmpTimestamp,_tmpHabitDays,_tmpStreakLength,_tmpConsistencyModeDisabled,_tmpCompletedWorkouts,_tmpTotalWorkouts);
					} else {
						_result = null;
					}
					return _result;
				} finally {
					// The cursor is closed on every path, including the throw above. The span is
					// finished after it, so its duration covers the whole read.
					_cursor.close();
					if (_stmtChild != null) {
						_stmtChild.finish();
					}
				}
			}

			@Override
			protected void finalize() {
				// The acquired query is released only when this callable is finalized, because the
				// Flow may run the same statement many times while it is being collected.
				_statement.release();
			}
		});
	}

	@Override
	public Object insert(final WidgetDataEntity widgetDataEntity,
			final Continuation continuation) {
		return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Long>() {
			@Override
			public Long call() throws Exception {
				final ISpan _stmtSpan = Sentry.getSpan();
				final ISpan _stmtChild;
				if (_stmtSpan != null) {
					_stmtChild = _stmtSpan.startChild("db.sql.room", "com.zalvoza.core.database.local.WidgetDao");
				} else {
					_stmtChild = null;
				}
				// If insertAndReturnId throws, setTransactionSuccessful is skipped and
				// endTransaction rolls the write back.
				database.beginTransaction();
				try {
					// Resolves to the SQLite rowid of the row that was written.
					final Long _result = insertionAdapter.insertAndReturnId(widgetDataEntity);
					database.setTransactionSuccessful();
					if (_stmtChild != null) {
						// OK is set only on success. A failed insert still finishes its span in
						// the finally block, but without this status.
						_stmtChild.setStatus(SpanStatus.OK);
					}
					return _result;
				} finally {
					database.endTransaction();
					if (_stmtChild != null) {
						_stmtChild.finish();
					}
				}
			}
		}, continuation);
	}
}
