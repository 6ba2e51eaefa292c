/*
 * Stores and loads workout records in the Workouts table through a RoomDatabase. insert writes one
 * entity through an insert-or-replace adapter, which turns the tech summary, log summary, metadata
 * and section list into text using four converter fields. Two lookups read a row back, one by
 * workoutId and one by logId, and reverse each conversion with the same converters. Each insert
 * and lookup runs as a suspending call through CoroutinesRoom.execute and opens a Sentry child
 * span under the current span when there is one. Two reusable DELETE statements, keyed by
 * workoutId and by logId, are also held.
 */
package app.chat.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.zalvoza.core.data.model.workout.WorkoutMetadata;
import com.zalvoza.core.data.model.workout.log.LogSummary;
import com.zalvoza.core.data.model.workout.log.TechSummary;
import com.zalvoza.core.database.model.workout.WorkoutEntity;

import app.chat.converters.LogSummaryJson;
import app.chat.converters.SectionListJson;
import app.chat.converters.TechSummaryJson;
import app.chat.converters.WorkoutMetadataJson;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import kotlin.coroutines.Continuation;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WorkoutDaoImpl implements WorkoutDao {
	private final RoomDatabase database;

	/**
	 * Reused for every insert. With INSERT OR REPLACE, a row that clashes with a stored one on a
	 * key or unique column overwrites it, so saving a workout again replaces it instead of
	 * failing.
	 */
	private final EntityInsertionAdapter<WorkoutEntity> insertionAdapter;

	/**
	 * A SharedSQLiteStatement holding one DELETE keyed by workoutId. It hands out its compiled
	 * statement through acquire and takes it back through release.
	 */
	private final SharedSQLiteStatement deleteByWorkoutIdStatement;

	/**
	 * Same pattern keyed on logId; the DELETE removes every row with that logId, which may be more
	 * than one.
	 */
	private final SharedSQLiteStatement deleteByLogIdStatement;

	/**
	 * The four converters are shared by bind and by both lookups. A change to one text format
	 * therefore affects writes and reads alike, and rows already stored must still parse.
	 */
	private final TechSummaryJson techSummaryConverter = new TechSummaryJson();
	private final LogSummaryJson logSummaryConverter = new LogSummaryJson();
	private final WorkoutMetadataJson metadataConverter = new WorkoutMetadataJson();
	private final SectionListJson sectionsConverter = new SectionListJson();

	public WorkoutDaoImpl(final RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<WorkoutEntity>(database) {
			@Override
			protected String createQuery() {
				return "INSERT OR REPLACE INTO `Workouts` (`workoutId`,`logId`,`habitTaskId`,`healthKitId`,`googleFitId`,`movementType`,`userId`,`name`,`notesTrainer`,`techSummary`,`logSummary`,`metadata`,`sections`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			protected void bind(final SupportSQLiteStatement statement,
					final WorkoutEntity entity) {
				// Placeholders 1 to 13 follow the createQuery column list in order. workoutId,
				// logId and name have no null branch, unlike the optional text columns, so the
				// entity must supply them.
				statement.bindString(1, entity.getWorkoutId());
				statement.bindString(2, entity.getLogId());
				if (entity.getHabitTaskId() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, entity.getHabitTaskId());
				}
				if (entity.getHealthKitId() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, entity.getHealthKitId());
				}
				if (entity.getGoogleFitId() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, entity.getGoogleFitId());
				}
				if (entity.getMovementType() == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, entity.getMovementType());
				}
				if (entity.getUserId() == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, entity.getUserId());
				}
				statement.bindString(8, entity.getName());
				if (entity.getNotesTrainer() == null) {
					statement.bindNull(9);
				} else {
					statement.bindString(9, entity.getNotesTrainer());
				}
				// Each nullable JSON column becomes SQL NULL when its converter returns null, so a
				// missing summary is stored as NULL rather than as text.
				final String _tmpTechSummary =
						techSummaryConverter.serialize(entity.getTechSummary());
				if (_tmpTechSummary == null) {
					statement.bindNull(10);
				} else {
					statement.bindString(10, _tmpTechSummary);
				}
				final String _tmpLogSummary = logSummaryConverter.serialize(entity.getLogSummary());
				if (_tmpLogSummary == null) {
					statement.bindNull(11);
				} else {
					statement.bindString(11, _tmpLogSummary);
				}
				// Metadata uses toJson here and fromJson when reading, not serialize and
				// deserialize; the two must stay paired for this field.
				final String _tmpMetadata = metadataConverter.toJson(entity.getMetadata());
				if (_tmpMetadata == null) {
					statement.bindNull(12);
				} else {
					statement.bindString(12, _tmpMetadata);
				}
				// Sections has no NULL branch: the converted list text goes straight into
				// placeholder 13.
				final String _tmpSections = sectionsConverter.serialize(entity.getSections());
				statement.bindString(13, _tmpSections);
			}
		};
		this.deleteByWorkoutIdStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				final String query = "DELETE FROM Workouts WHERE workoutId = ?";
				return query;
			}
		};
		this.deleteByLogIdStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				final String query = "DELETE FROM Workouts WHERE logId = ?";
				return query;
			}
		};
	}

	/**
	 * Suspends until the workout with this workoutId is loaded, or resolves to null when no row
	 * matches. If several rows matched, only the first one the cursor returns would be used.
	 */
	@Override
	public Object getWorkoutById(final String workoutId, final Continuation continuation) {
		final String _sql = "SELECT * FROM Workouts WHERE workoutId = ?";
		// Taken from Room's query pool with room for one argument, and released in the finally
		// block after this single run.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindString(_argIndex, workoutId);
		// Lets cancelling the calling coroutine abort the query while it runs.
		final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
		// The false argument means the read runs without opening a transaction of its own.
		return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<WorkoutEntity>() {
			@Override
			public WorkoutEntity call() throws Exception {
				final ISpan _stmtSpan = Sentry.getSpan();
				final ISpan _stmtChild;
				if (_stmtSpan != null) {
					_stmtChild = _stmtSpan.startChild("db.sql.room", "com.zalvoza.core.database.local.WorkoutDao");
				} else {
					_stmtChild = null;
				}
				final Cursor _cursor = DBUtil.query(database, _statement, false, null);
				try {
					// Column indices are looked up by name once per query, so a missing column
					// throws here before any row is read.
					final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
					final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
					final int _cursorIndexOfHabitTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitTaskId");
					final int _cursorIndexOfHealthKitId = CursorUtil.getColumnIndexOrThrow(_cursor, "healthKitId");
					final int _cursorIndexOfGoogleFitId = CursorUtil.getColumnIndexOrThrow(_cursor, "googleFitId");
					final int _cursorIndexOfMovementType = CursorUtil.getColumnIndexOrThrow(_cursor, "movementType");
					final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
					final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
					final int _cursorIndexOfNotesTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "notesTrainer");
					final int _cursorIndexOfTechSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "techSummary");
					final int _cursorIndexOfLogSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "logSummary");
					final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
					final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "sections");
					final WorkoutEntity _result;
					// For an empty result, moveToFirst returns false and the method yields null
					// instead of an entity.
					if (_cursor.moveToFirst()) {
						final String _tmpWorkoutId;
						// workoutId, logId and name are read with no isNull check; the other text
						// columns turn a NULL into a null field.
						_tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
						final String _tmpLogId;
						_tmpLogId = _cursor.getString(_cursorIndexOfLogId);
						final String _tmpHabitTaskId;
						if (_cursor.isNull(_cursorIndexOfHabitTaskId)) {
							_tmpHabitTaskId = null;
						} else {
							_tmpHabitTaskId = _cursor.getString(_cursorIndexOfHabitTaskId);
						}
						final String _tmpHealthKitId;
						if (_cursor.isNull(_cursorIndexOfHealthKitId)) {
							_tmpHealthKitId = null;
						} else {
							_tmpHealthKitId = _cursor.getString(_cursorIndexOfHealthKitId);
						}
						final String _tmpGoogleFitId;
						if (_cursor.isNull(_cursorIndexOfGoogleFitId)) {
							_tmpGoogleFitId = null;
						} else {
							_tmpGoogleFitId = _cursor.getString(_cursorIndexOfGoogleFitId);
						}
						final String _tmpMovementType;
						if (_cursor.isNull(_cursorIndexOfMovementType)) {
							_tmpMovementType = null;
						} else {
							_tmpMovementType = _cursor.getString(_cursorIndexOfMovementType);
						}
						final String _tmpUserId;
						if (_cursor.isNull(_cursorIndexOfUserId)) {
							_tmpUserId = null;
						} else {
							_tmpUserId = _cursor.getString(_cursorIndexOfUserId);
						}
						final String _tmpName;
						_tmpName = _cursor.getString(_cursorIndexOfName);
						final String _tmpNotesTrainer;
						if (_cursor.isNull(_cursorIndexOfNotesTrainer)) {
							_tmpNotesTrainer = null;
						} else {
							_tmpNotesTrainer = _cursor.getString(_cursorIndexOfNotesTrainer);
						}
						final TechSummary _tmpTechSummary;
						final String _tmp;
						if (_cursor.isNull(_cursorIndexOfTechSummary)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfTechSummary);
						}
						// A NULL summary skips the converter entirely, so deserialize only ever
						// receives stored text.
						_tmpTechSummary = _tmp == null ? null : techSummaryConverter.deserialize(_tmp);
						final LogSummary _tmpLogSummary;
						final String _tmp_1;
						if (_cursor.isNull(_cursorIndexOfLogSummary)) {
							_tmp_1 = null;
						} else {
							_tmp_1 = _cursor.getString(_cursorIndexOfLogSummary);
						}
						_tmpLogSummary = _tmp_1 == null ? null : logSummaryConverter.deserialize(_tmp_1);
						final WorkoutMetadata _tmpMetadata;
						final String _tmp_2;
						if (_cursor.isNull(_cursorIndexOfMetadata)) {
							_tmp_2 = null;
						} else {
							_tmp_2 = _cursor.getString(_cursorIndexOfMetadata);
						}
						_tmpMetadata = _tmp_2 == null ? null : metadataConverter.fromJson(_tmp_2);
						final List _tmpSections;
						final String _tmp_3;
						// Sections is read with no isNull check and always passed to the
						// converter. If the converter returns null, the read throws
						// IllegalStateException rather than building an entity without sections.
						_tmp_3 = _cursor.getString(_cursorIndexOfSections);
						final List _tmp_4 = sectionsConverter.deserialize(_tmp_3);
						if (_tmp_4 == null) {
							throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.zalvoza.core.data.model.workout.content.Section>', but it was NULL.");
						} else {
							_tmpSections = _tmp_4;
						}
						// Arguments follow the same thirteen-column order that bind uses for the
						// insert.
						_result = new WorkoutEntity(_tmpWorkoutId,_tmpLogId,_tmpHabitTaskId,_tmpHealthKitId,_tmpGoogleFitId,_tmpMovementType,_tmpUserId,_tmpName,_tmpNotesTrainer,_tmpTechSummary,_tmpLogSummary,_tmpMetadata,_tmpSections);
					} else {
						_result = null;
					}
					return _result;
				} finally {
					// The cursor is closed and the span finished on every path, including the
					// throw above.
					_cursor.close();
					if (_stmtChild != null) {
						_stmtChild.finish();
					}
					// The pooled query goes back here because each call acquires a fresh one.
					_statement.release();
				}
			}
		},continuation);
	}

	/**
	 * Returns no converter classes; the four converters this DAO uses are created as its own
	 * fields.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}

	@Override
	public Object insert(final WorkoutEntity workout, final Continuation continuation) {
		// The true argument marks this callable as transactional; it opens and closes the
		// transaction itself below.
		return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Long>() {
			@Override
			public Long call() throws Exception {
				final ISpan _stmtSpan = Sentry.getSpan();
				final ISpan _stmtChild;
				if (_stmtSpan != null) {
					_stmtChild = _stmtSpan.startChild("db.sql.room", "com.zalvoza.core.database.local.WorkoutDao");
				} else {
					_stmtChild = null;
				}
				// If insertAndReturnId throws, setTransactionSuccessful is skipped and
				// endTransaction rolls back, so no partial write remains.
				database.beginTransaction();
				try {
					// Resolves to the SQLite rowid of the row that was written.
					final Long _result = insertionAdapter.insertAndReturnId(workout);
					database.setTransactionSuccessful();
					if (_stmtChild != null) {
						// OK is set only after the transaction is marked successful, so a failed
						// insert's span finishes without this status.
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

	/**
	 * Same read as getWorkoutById but keyed on logId. When several workouts share a logId, only
	 * the first row the cursor returns is used, and the query sets no ordering.
	 */
	@Override
	public Object getWorkoutByLogId(final String logId, final Continuation continuation) {
		final String _sql = "SELECT * FROM Workouts WHERE logId = ?";
		// Pooled query with one argument, released in the finally block after this single run.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindString(_argIndex, logId);
		// Cancelling the calling coroutine cancels the query through this signal.
		final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
		return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<WorkoutEntity>() {
			@Override
			public WorkoutEntity call() throws Exception {
				final ISpan _stmtSpan = Sentry.getSpan();
				final ISpan _stmtChild;
				if (_stmtSpan != null) {
					_stmtChild = _stmtSpan.startChild("db.sql.room", "com.zalvoza.core.database.local.WorkoutDao");
				} else {
					_stmtChild = null;
				}
				final Cursor _cursor = DBUtil.query(database, _statement, false, null);
				try {
					final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
					final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
					final int _cursorIndexOfHabitTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitTaskId");
					final int _cursorIndexOfHealthKitId = CursorUtil.getColumnIndexOrThrow(_cursor, "healthKitId");
					final int _cursorIndexOfGoogleFitId = CursorUtil.getColumnIndexOrThrow(_cursor, "googleFitId");
					final int _cursorIndexOfMovementType = CursorUtil.getColumnIndexOrThrow(_cursor, "movementType");
					final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
					final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
					final int _cursorIndexOfNotesTrainer = CursorUtil.getColumnIndexOrThrow(_cursor, "notesTrainer");
					final int _cursorIndexOfTechSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "techSummary");
					final int _cursorIndexOfLogSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "logSummary");
					final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
					final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "sections");
					final WorkoutEntity _result;
					// An empty result gives null, as in the workoutId lookup.
					if (_cursor.moveToFirst()) {
						final String _tmpWorkoutId;
						_tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
						final String _tmpLogId;
						_tmpLogId = _cursor.getString(_cursorIndexOfLogId);
						final String _tmpHabitTaskId;
						if (_cursor.isNull(_cursorIndexOfHabitTaskId)) {
							_tmpHabitTaskId = null;
						} else {
							_tmpHabitTaskId = _cursor.getString(_cursorIndexOfHabitTaskId);
						}
						final String _tmpHealthKitId;
						if (_cursor.isNull(_cursorIndexOfHealthKitId)) {
							_tmpHealthKitId = null;
						} else {
							_tmpHealthKitId = _cursor.getString(_cursorIndexOfHealthKitId);
						}
						final String _tmpGoogleFitId;
						if (_cursor.isNull(_cursorIndexOfGoogleFitId)) {
							_tmpGoogleFitId = null;
						} else {
							_tmpGoogleFitId = _cursor.getString(_cursorIndexOfGoogleFitId);
						}
						final String _tmpMovementType;
						if (_cursor.isNull(_cursorIndexOfMovementType)) {
							_tmpMovementType = null;
						} else {
							_tmpMovementType = _cursor.getString(_cursorIndexOfMovementType);
						}
						final String _tmpUserId;
						if (_cursor.isNull(_cursorIndexOfUserId)) {
							_tmpUserId = null;
						} else {
							_tmpUserId = _cursor.getString(_cursorIndexOfUserId);
						}
						final String _tmpName;
						_tmpName = _cursor.getString(_cursorIndexOfName);
						final String _tmpNotesTrainer;
						if (_cursor.isNull(_cursorIndexOfNotesTrainer)) {
							_tmpNotesTrainer = null;
						} else {
							_tmpNotesTrainer = _cursor.getString(_cursorIndexOfNotesTrainer);
						}
						final TechSummary _tmpTechSummary;
						final String _tmp;
						if (_cursor.isNull(_cursorIndexOfTechSummary)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfTechSummary);
						}
						_tmpTechSummary = _tmp == null ? null : techSummaryConverter.deserialize(_tmp);
						final LogSummary _tmpLogSummary;
						final String _tmp_1;
						if (_cursor.isNull(_cursorIndexOfLogSummary)) {
							_tmp_1 = null;
						} else {
							_tmp_1 = _cursor.getString(_cursorIndexOfLogSummary);
						}
						_tmpLogSummary = _tmp_1 == null ? null : logSummaryConverter.deserialize(_tmp_1);
						final WorkoutMetadata _tmpMetadata;
						final String _tmp_2;
						if (_cursor.isNull(_cursorIndexOfMetadata)) {
							_tmp_2 = null;
						} else {
							_tmp_2 = _cursor.getString(_cursorIndexOfMetadata);
						}
						// Metadata is decoded with fromJson, the inverse of the toJson used in
						// bind.
						_tmpMetadata = _tmp_2 == null ? null : metadataConverter.fromJson(_tmp_2);
						final List _tmpSections;
						final String _tmp_3;
						// As in getWorkoutById, sections has no NULL branch, and a null list from
						// the converter throws IllegalStateException.
						_tmp_3 = _cursor.getString(_cursorIndexOfSections);
						final List _tmp_4 = sectionsConverter.deserialize(_tmp_3);
						if (_tmp_4 == null) {
							throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.zalvoza.core.data.model.workout.content.Section>', but it was NULL.");
						} else {
							_tmpSections = _tmp_4;
						}
						_result = new WorkoutEntity(_tmpWorkoutId,_tmpLogId,_tmpHabitTaskId,_tmpHealthKitId,_tmpGoogleFitId,_tmpMovementType,_tmpUserId,_tmpName,_tmpNotesTrainer,_tmpTechSummary,_tmpLogSummary,_tmpMetadata,_tmpSections);
					} else {
						_result = null;
					}
					return _result;
				} finally {
					_cursor.close();
					if (_stmtChild != null) {
						_stmtChild.finish();
					}
					// Released here because the query was acquired for this one call.
					_statement.release();
				}
			}
		}, continuation);
	}
}
