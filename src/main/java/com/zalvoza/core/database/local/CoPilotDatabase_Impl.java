/*
 * Room database implementation that builds one DAO object per DAO interface on first use, holds
 * the SQL that creates, drops, clears and validates sixteen tables, and connects the open helper
 * and change tracking to those tables. Callers reach data through the getters, and each getter
 * caches its DAO in a volatile field guarded by a lock on this instance. Opening goes through
 * createOpenHelper, whose delegate creates the tables on a fresh file, checks them against the
 * expected columns on every open, and hands the open connection to the base class before user
 * callbacks run. The table names are repeated in five lists (createAllTables, dropAllTables,
 * clearAllTables, the invalidation tracker and onValidateSchema), and all five must name the same
 * set.
 */
package com.zalvoza.core.database.local;

import app.chat.dao.ChatMessageDao;
import app.chat.dao.ChatMessageDaoImpl;
import app.chat.dao.ChatMessageKeysDao;
import app.chat.dao.ChatMessageKeysDaoImpl;
import app.chat.dao.DayRecordDao;
import app.chat.dao.ExerciseInfoDaoImpl;
import app.chat.dao.ExerciseProgressDao;
import app.chat.dao.ExerciseProgressDaoImpl;
import app.chat.dao.HabitDayDao;
import app.chat.dao.HabitDayDaoImpl;
import app.chat.dao.KeyValueDao;
import app.chat.dao.ListDao;
import app.chat.dao.LogBatchDao;
import app.chat.dao.LogKeyDao;
import app.chat.dao.LogKeyDaoImpl;
import app.chat.dao.ProgressMetricDaoImpl;
import app.chat.dao.ProgressMetricLogDao;
import app.chat.dao.ProgressMetricLogDaoImpl;
import app.chat.dao.ProgressMetricLogGraphDao;
import app.chat.dao.ProgressMetricLogGraphDaoImpl;
import app.chat.dao.TrainerDao;
import app.chat.dao.TrainerDaoImpl;
import app.chat.dao.UserDao;
import app.chat.dao.UserDaoImpl;
import app.chat.dao.VoicePromptDaoImpl;
import app.chat.dao.WidgetDao;
import app.chat.dao.WidgetDaoImpl;
import app.chat.dao.WorkoutDao;
import app.chat.dao.WorkoutDaoImpl;
import app.chat.dao.WorkoutLogDaoImpl;
import app.chat.dao.WorkoutLogKeysDao;
import app.chat.dao.WorkoutLogKeysDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of CoPilotDatabase whose getters override accessors declared higher in the
 * hierarchy. Every getter locks the same monitor, this object, so the first build of one DAO
 * briefly holds up the first build of any other DAO started at the same moment.
 */
public final class CoPilotDatabase_Impl extends CoPilotDatabase {

  /**
   * Cache for getKeyValueDao, typed by the interface but filled with a VoicePromptDaoImpl. It is
   * volatile so a thread that reads it without the lock sees a fully constructed object.
   */
  private volatile KeyValueDao voicePromptDao;

  /**
   * Cache for getWidgetDao, filled with a WidgetDaoImpl on the first call and only ever assigned
   * inside that getter.
   */
  private volatile WidgetDao widgetDataDao;

  /**
   * Cache for getWorkoutDao, filled with a WorkoutDaoImpl.
   */
  private volatile WorkoutDao workoutDao;

  /**
   * Cache behind getListDao; it holds a WorkoutLogDaoImpl under the ListDao type.
   */
  private volatile ListDao workoutLogDao;

  /**
   * Cache behind getWorkoutLogKeysDao. getMediaDao returns the same object, so both accessors hand
   * out this one instance.
   */
  private volatile WorkoutLogKeysDao workoutLogKeyDao;

  /**
   * Cache for getChatMessageDao, filled with a ChatMessageDaoImpl.
   */
  private volatile ChatMessageDao chatDao;

  /**
   * Cache for getChatMessageKeysDao, filled with a ChatMessageKeysDaoImpl.
   */
  private volatile ChatMessageKeysDao chatMessageKeyDao;

  /**
   * Cache behind getLogBatchDao; it holds an ExerciseInfoDaoImpl under the LogBatchDao type.
   */
  private volatile LogBatchDao exerciseInfoDao;

  /**
   * Cache for getExerciseProgressDao.
   */
  private volatile ExerciseProgressDao exerciseProgressDao;

  /**
   * Cache for getHabitDayDao.
   */
  private volatile HabitDayDao habitDayDao;

  /**
   * Cache for getLogKeyDao, filled with a LogKeyDaoImpl.
   */
  private volatile LogKeyDao logKeyDao;

  /**
   * Cache behind getDayRecordDao; it holds a ProgressMetricDaoImpl under the DayRecordDao type.
   */
  private volatile DayRecordDao progressMetricDao;

  /**
   * Cache for getProgressMetricLogDao.
   */
  private volatile ProgressMetricLogDao progressMetricLogDao;

  /**
   * Cache for getProgressMetricLogGraphDao.
   */
  private volatile ProgressMetricLogGraphDao progressMetricLogGraphDao;

  /**
   * Cache for getTrainerDao.
   */
  private volatile TrainerDao trainerDao;

  /**
   * Cache for userDao(), the one accessor here without a get prefix.
   */
  private volatile UserDao userDao;

  /**
   * Returns the single ChatMessageDao for this database and builds it on the first call using
   * double-checked locking. Every other getter below follows the same pattern with its own field
   * and implementation class.
   */
  @Override
  public ChatMessageDao getChatMessageDao() {
    // Fast path: once the field is set, callers return without taking the lock. The volatile read
    // is what lets this unlocked check see a complete object.
    if (chatDao != null) {
      return chatDao;
    } else {
      // Locks on this database object, the monitor every other getter also uses. Two threads that
      // both saw null on their first call wait here one after the other.
      synchronized(this) {
        // Second check inside the lock. A thread that lost the race finds the field already set
        // and returns the winner's instance, so a second DAO is never built.
        if(chatDao == null) {
          // The new DAO is given this database instance. It is created once and then reused for
          // the life of this object.
          chatDao = new ChatMessageDaoImpl(this);
        }
        return chatDao;
      }
    }
  }

  /**
   * Same double-checked build as getChatMessageDao, producing a ChatMessageKeysDaoImpl cached in
   * chatMessageKeyDao.
   */
  @Override
  public ChatMessageKeysDao getChatMessageKeysDao() {
    if (chatMessageKeyDao != null) {
      return chatMessageKeyDao;
    } else {
      synchronized(this) {
        if(chatMessageKeyDao == null) {
          chatMessageKeyDao = new ChatMessageKeysDaoImpl(this);
        }
        return chatMessageKeyDao;
      }
    }
  }

  /**
   * Returns a LogBatchDao that is built as an ExerciseInfoDaoImpl and cached in exerciseInfoDao,
   * with the same locking as the other getters.
   */
  @Override
  public LogBatchDao getLogBatchDao() {
    if (exerciseInfoDao != null) {
      return exerciseInfoDao;
    } else {
      synchronized(this) {
        if(exerciseInfoDao == null) {
          exerciseInfoDao = new ExerciseInfoDaoImpl(this);
        }
        return exerciseInfoDao;
      }
    }
  }

  /**
   * Same lazy build, producing an ExerciseProgressDaoImpl.
   */
  @Override
  public ExerciseProgressDao getExerciseProgressDao() {
    if (exerciseProgressDao != null) {
      return exerciseProgressDao;
    } else {
      synchronized(this) {
        if(exerciseProgressDao == null) {
          exerciseProgressDao = new ExerciseProgressDaoImpl(this);
        }
        return exerciseProgressDao;
      }
    }
  }

  /**
   * Same lazy build, producing a HabitDayDaoImpl.
   */
  @Override
  public HabitDayDao getHabitDayDao() {
    if (habitDayDao != null) {
      return habitDayDao;
    } else {
      synchronized(this) {
        if(habitDayDao == null) {
          habitDayDao = new HabitDayDaoImpl(this);
        }
        return habitDayDao;
      }
    }
  }

  /**
   * Same lazy build, producing a LogKeyDaoImpl.
   */
  @Override
  public LogKeyDao getLogKeyDao() {
    if (logKeyDao != null) {
      return logKeyDao;
    } else {
      synchronized(this) {
        if(logKeyDao == null) {
          logKeyDao = new LogKeyDaoImpl(this);
        }
        return logKeyDao;
      }
    }
  }

  /**
   * Returns a DayRecordDao that is built as a ProgressMetricDaoImpl and stored in the
   * progressMetricDao field.
   */
  @Override
  public DayRecordDao getDayRecordDao() {
    if (progressMetricDao != null) {
      return progressMetricDao;
    } else {
      synchronized(this) {
        if(progressMetricDao == null) {
          progressMetricDao = new ProgressMetricDaoImpl(this);
        }
        return progressMetricDao;
      }
    }
  }

  /**
   * Same lazy build, producing a ProgressMetricLogDaoImpl.
   */
  @Override
  public ProgressMetricLogDao getProgressMetricLogDao() {
    if (progressMetricLogDao != null) {
      return progressMetricLogDao;
    } else {
      synchronized(this) {
        if(progressMetricLogDao == null) {
          progressMetricLogDao = new ProgressMetricLogDaoImpl(this);
        }
        return progressMetricLogDao;
      }
    }
  }

  /**
   * Same lazy build, producing a ProgressMetricLogGraphDaoImpl.
   */
  @Override
  public ProgressMetricLogGraphDao getProgressMetricLogGraphDao() {
    if (progressMetricLogGraphDao != null) {
      return progressMetricLogGraphDao;
    } else {
      synchronized(this) {
        if(progressMetricLogGraphDao == null) {
          progressMetricLogGraphDao = new ProgressMetricLogGraphDaoImpl(this);
        }
        return progressMetricLogGraphDao;
      }
    }
  }

  /**
   * Same lazy build, producing a TrainerDaoImpl.
   */
  @Override
  public TrainerDao getTrainerDao() {
    if (trainerDao != null) {
      return trainerDao;
    } else {
      synchronized(this) {
        if(trainerDao == null) {
          trainerDao = new TrainerDaoImpl(this);
        }
        return trainerDao;
      }
    }
  }

  /**
   * Same lazy build, producing a UserDaoImpl cached in the userDao field.
   */
  @Override
  public UserDao userDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  /**
   * Returns a KeyValueDao that is built as a VoicePromptDaoImpl and cached in the voicePromptDao
   * field.
   */
  @Override
  public KeyValueDao getKeyValueDao() {
    if (voicePromptDao != null) {
      return voicePromptDao;
    } else {
      synchronized(this) {
        if(voicePromptDao == null) {
          voicePromptDao = new VoicePromptDaoImpl(this);
        }
        return voicePromptDao;
      }
    }
  }

  /**
   * Same lazy build, producing a WidgetDaoImpl cached in widgetDataDao.
   */
  @Override
  public WidgetDao getWidgetDao() {
    if (widgetDataDao != null) {
      return widgetDataDao;
    } else {
      synchronized(this) {
        if(widgetDataDao == null) {
          widgetDataDao = new WidgetDaoImpl(this);
        }
        return widgetDataDao;
      }
    }
  }

  /**
   * Same lazy build, producing a WorkoutDaoImpl.
   */
  @Override
  public WorkoutDao getWorkoutDao() {
    if (workoutDao != null) {
      return workoutDao;
    } else {
      synchronized(this) {
        if(workoutDao == null) {
          workoutDao = new WorkoutDaoImpl(this);
        }
        return workoutDao;
      }
    }
  }

  /**
   * Returns a ListDao that is built as a WorkoutLogDaoImpl and cached in the workoutLogDao field.
   */
  @Override
  public ListDao getListDao() {
    if (workoutLogDao != null) {
      return workoutLogDao;
    } else {
      synchronized(this) {
        if(workoutLogDao == null) {
          workoutLogDao = new WorkoutLogDaoImpl(this);
        }
        return workoutLogDao;
      }
    }
  }

  /**
   * Same lazy build, producing a WorkoutLogKeysDaoImpl. getMediaDao also goes through this method.
   */
  @Override
  public WorkoutLogKeysDao getWorkoutLogKeysDao() {
    if (workoutLogKeyDao != null) {
      return workoutLogKeyDao;
    } else {
      synchronized(this) {
        if(workoutLogKeyDao == null) {
          workoutLogKeyDao = new WorkoutLogKeysDaoImpl(this);
        }
        return workoutLogKeyDao;
      }
    }
  }

  /**
   * Alias for getWorkoutLogKeysDao. It delegates instead of keeping its own field, so it shares
   * that getter's cached instance and its first-call build.
   */
  @Override
  public WorkoutLogKeysDao getMediaDao() {
    return getWorkoutLogKeysDao();
  }

  // Deletes all rows from every table, then checkpoints and vacuums the database
  @Override
  public void clearAllTables() {
    // Runs before the connection is touched, so a call on the main thread is rejected before any
    // rows are deleted, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // The writable connection is taken once. The same handle serves the deletes, the checkpoint
    // and VACUUM, so all three act on one database file.
    final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the base class, which pairs with its endTransaction in
      // the finally block. All sixteen deletes commit together or not at all.
      super.beginTransaction();
      // A DELETE with no WHERE clause empties the table but keeps its schema. The order of the
      // deletes does not matter, because every foreign-key set in onValidateSchema is empty and so
      // no table references another.
      db.execSQL("DELETE FROM `ChatMessages`");
      db.execSQL("DELETE FROM `ChatMessageKeys`");
      db.execSQL("DELETE FROM `ExerciseInfos`");
      db.execSQL("DELETE FROM `ExerciseProgress`");
      db.execSQL("DELETE FROM `HabitDays`");
      db.execSQL("DELETE FROM `LogKeys`");
      db.execSQL("DELETE FROM `ProgressMetrics`");
      db.execSQL("DELETE FROM `ProgressMetricLogs`");
      db.execSQL("DELETE FROM `ProgressMetricLogGraphs`");
      db.execSQL("DELETE FROM `Trainers`");
      db.execSQL("DELETE FROM `Users`");
      db.execSQL("DELETE FROM `VoicePrompts`");
      db.execSQL("DELETE FROM `WidgetData`");
      db.execSQL("DELETE FROM `Workouts`");
      db.execSQL("DELETE FROM `WorkoutLogs`");
      db.execSQL("DELETE FROM `WorkoutLogKeys`");
      // Marks the transaction for commit only after every delete has succeeded. If any execSQL
      // throws, this line is skipped and endTransaction rolls back all the deletes made so far.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not a delete failed, so the transaction is always closed before an
      // exception leaves the method.
      super.endTransaction();
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction, so VACUUM stays guarded by inTransaction() and must
      // come after the end call above it.
      if (!db.inTransaction()) {
        // If the caller already had its own transaction open, the end call above closes only the
        // nested one and inTransaction() stays true. In that case the file is not vacuumed, though
        // the deleted rows are still gone once the outer transaction commits.
        db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that records which of these tables were written, so observers of a table
   * can be told after changes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table here is a full-text-search table with a content table behind it.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    // Empty because no database views are declared, so no view has to be resolved to the tables
    // under it.
    final HashMap<String, Set<String>> viewTablesMap = new HashMap<String, Set<String>>(0);
    // These sixteen names must match the tables in createAllTables. A table left out here would
    // never report its changes to observers.
    return new InvalidationTracker(this, shadowTablesMap, viewTablesMap, "ChatMessages", "ChatMessageKeys", "ExerciseInfos", "ExerciseProgress", "HabitDays", "LogKeys", "ProgressMetrics", "ProgressMetricLogs", "ProgressMetricLogGraphs", "Trainers", "Users", "VoicePrompts", "WidgetData", "Workouts", "WorkoutLogs", "WorkoutLogKeys");
  }

  /**
   * Builds the SQLite open helper from the configuration the base class passes in. Its
   * RoomOpenHelper callback creates, validates and migrates the schema.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 49 is the schema version this code expects. When an existing file has a lower version,
    // RoomOpenHelper looks for migrations in the configuration; if a destructive rebuild is
    // allowed instead, it uses this delegate's dropAllTables and then createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(49) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS leaves an existing table untouched. Column types and NOT NULL flags here
        // must agree exactly with the expected columns in onValidateSchema, or a database created
        // by this method would fail validation the next time it opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessages` (`messageId` TEXT NOT NULL, `toId` TEXT NOT NULL, `fromId` TEXT NOT NULL, `interimTrainerId` TEXT, `type` TEXT NOT NULL, `source` TEXT, `text` TEXT, `mediaUrl` TEXT, `thumbnailUrl` TEXT, `sendDate` TEXT, `deliverDate` TEXT, `deletedDate` TEXT, `readDate` TEXT, `bookmarkedDate` TEXT, `momentId` TEXT, `title` TEXT, `habitTask` TEXT, `reactionList` TEXT, `chatMessageStatus` TEXT NOT NULL, `transientId` TEXT, `localUri` TEXT, `content` TEXT, PRIMARY KEY(`messageId`))");
        // Three-column key table with nullable prevKey and nextKey around a TEXT id. LogKeys and
        // WorkoutLogKeys below use exactly the same shape.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessageKeys` (`id` TEXT NOT NULL, `prevKey` TEXT, `nextKey` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExerciseInfos` (`id` TEXT NOT NULL, `equipmentAbWheel` INTEGER NOT NULL, `equipmentBand` INTEGER NOT NULL, `equipmentBarbell` INTEGER NOT NULL, `equipmentBattleRopes` INTEGER NOT NULL, `equipmentBench` INTEGER NOT NULL, `equipmentBodyweight` INTEGER NOT NULL, `equipmentBosu` INTEGER NOT NULL, `equipmentBox` INTEGER NOT NULL, `equipmentCardio` INTEGER NOT NULL, `equipmentDipBar` INTEGER NOT NULL, `equipmentDumbbell` INTEGER NOT NULL, `equipmentEzCurlBar` INTEGER NOT NULL, `equipmentHexBar` INTEGER NOT NULL, `equipmentJumprope` INTEGER NOT NULL, `equipmentKettlebell` INTEGER NOT NULL, `equipmentLadder` INTEGER NOT NULL, `equipmentLaxBall` INTEGER NOT NULL, `equipmentMachine` INTEGER NOT NULL, `equipmentMedicineBall` INTEGER NOT NULL, `equipmentPlate` INTEGER NOT NULL, `equipmentPullupBar` INTEGER NOT NULL, `equipmentRoller` INTEGER NOT NULL, `equipmentSled` INTEGER NOT NULL, `equipmentTRX` INTEGER NOT NULL, `equipmentWeightBelt` INTEGER NOT NULL, `equipmentYogaBall` INTEGER NOT NULL, `equipmentCaptainsChair` INTEGER, `equipmentCables` INTEGER, `isTracked` INTEGER, `isTrackedVerified` INTEGER, `isKnown` INTEGER, `isFemaleDrop` INTEGER, `isStill` INTEGER, `isSets` INTEGER NOT NULL, `isWeightedReps` INTEGER NOT NULL, `isBodyweightReps` INTEGER NOT NULL, `isBodyweightTimed` INTEGER NOT NULL, `isWeightedTimed` INTEGER NOT NULL, `isGenericTimed` INTEGER NOT NULL, `isCardio` INTEGER NOT NULL, `isExample` INTEGER, `muscleTraps` INTEGER NOT NULL, `muscleTibialis` INTEGER NOT NULL, `muscleShoulders` INTEGER NOT NULL, `muscleQuads` INTEGER NOT NULL, `muscleObliques` INTEGER NOT NULL, `muscleNeck` INTEGER NOT NULL, `muscleHipFlexors` INTEGER NOT NULL, `muscleForearms` INTEGER NOT NULL, `muscleChest` INTEGER NOT NULL, `muscleBiceps` INTEGER NOT NULL, `muscleAbs` INTEGER NOT NULL, `muscleTriceps` INTEGER NOT NULL, `muscleLowerBack` INTEGER NOT NULL, `muscleLats` INTEGER NOT NULL, `muscleHipAdductors` INTEGER NOT NULL, `muscleHipAbductors` INTEGER NOT NULL, `muscleHamstrings` INTEGER NOT NULL, `muscleGlutes` INTEGER NOT NULL, `muscleCalves` INTEGER NOT NULL, `smoothing` REAL, `coefAX` REAL, `coefAY` REAL, `coefAZ` REAL, `coefGX` REAL, `coefGY` REAL, `coefGZ` REAL, `coefRX` REAL, `coefRY` REAL, `coefRZ` REAL, `mainAxis` TEXT, `prominance` REAL, `lowerTBound` REAL, `idealTManual` REAL NOT NULL, `repDivisor` INTEGER, `tips` TEXT, `mediaFileName` TEXT NOT NULL, `thumbnail` TEXT, `isCached` INTEGER, `speedMultiple` REAL, `isRepsPerSide` INTEGER NOT NULL, `isWeightPerSide` INTEGER NOT NULL, `displayName` TEXT, `audibleName` TEXT, `strengthType` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExerciseProgress` (`exerciseMasterId` TEXT NOT NULL, `summary` TEXT NOT NULL, `history` TEXT NOT NULL, PRIMARY KEY(`exerciseMasterId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `HabitDays` (`date` TEXT NOT NULL, `habitWeekPlanId` TEXT, `notesDay` TEXT, `habitTasks` TEXT NOT NULL, `state` TEXT, PRIMARY KEY(`date`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LogKeys` (`id` TEXT NOT NULL, `prevKey` TEXT, `nextKey` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProgressMetrics` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `healthConnectMetricId` TEXT, `hintText` TEXT, `hintVideoUrl` TEXT, `unitMetric` TEXT, `unitImperial` TEXT, `ratioMetric` REAL, `measurementMinimum` REAL, `measurementMaximum` REAL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProgressMetricLogs` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `dateCreated` TEXT, `dateDeleted` TEXT, `progressMetricId` TEXT, `userId` TEXT, `goalId` TEXT, `goalTrackerId` TEXT, `measurement` REAL, `urlImage` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProgressMetricLogGraphs` (`progressMetricId` TEXT NOT NULL, `progressMetric` TEXT, `day` TEXT, `week` TEXT, `month` TEXT, PRIMARY KEY(`progressMetricId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Trainers` (`trainerId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `headshotUrl` TEXT, `voiceVersion` TEXT, `voiceIdElevenLabs` TEXT, PRIMARY KEY(`trainerId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Users` (`userId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `headShotUrl` TEXT, `email` TEXT, `phoneNumber` TEXT, `gender` TEXT, `ownsSmartWatch` INTEGER, `watch` TEXT, `trainerId` TEXT NOT NULL, `trainerIdInterim` TEXT, `trainerCalls` TEXT, `bannerCoach` TEXT, `account` TEXT NOT NULL, `preferredWeightSystem` TEXT NOT NULL, `referralCode` TEXT, `lifetimeStats` TEXT, `noCoachCalls` INTEGER NOT NULL, `isDebugger` INTEGER, `isCab` INTEGER, `settings` TEXT, `goal` TEXT, `dailyMetricGoals` TEXT, `level` TEXT, `needsTransitionInfo` INTEGER NOT NULL, `abTests` TEXT, PRIMARY KEY(`userId`))");
        // Composite key: each (voiceVersion, text) pair is unique, matching primary-key positions
        // 1 and 2 in onValidateSchema. The same text can therefore hold one url for each voice
        // version.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VoicePrompts` (`voiceVersion` TEXT NOT NULL, `text` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`voiceVersion`, `text`))");
        // WidgetData is keyed by an INTEGER id, unlike the TEXT keys of the other tables;
        // onValidateSchema expects INTEGER for it as well.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WidgetData` (`id` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `habitDays` TEXT, `streakLength` INTEGER, `consistencyModeDisabled` INTEGER, `completedWorkouts` INTEGER, `totalWorkouts` INTEGER, PRIMARY KEY(`id`))");
        // Composite key on (workoutId, logId): the same workoutId can appear once for each logId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Workouts` (`workoutId` TEXT NOT NULL, `logId` TEXT NOT NULL, `habitTaskId` TEXT, `healthKitId` TEXT, `googleFitId` TEXT, `movementType` TEXT, `userId` TEXT, `name` TEXT NOT NULL, `notesTrainer` TEXT, `techSummary` TEXT, `logSummary` TEXT, `metadata` TEXT, `sections` TEXT NOT NULL, PRIMARY KEY(`workoutId`, `logId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkoutLogs` (`logId` TEXT NOT NULL, `healthKitId` TEXT, `googleFitId` TEXT, `workoutId` TEXT, `name` TEXT NOT NULL, `dateStarted` TEXT NOT NULL, `metrics` TEXT, `muscleFatigue` TEXT, PRIMARY KEY(`logId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkoutLogKeys` (`id` TEXT NOT NULL, `prevKey` TEXT, `nextKey` TEXT, PRIMARY KEY(`id`))");
        // Record table where RoomOpenHelper keeps the schema identity hash and checks it on every
        // later open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row. The hash written here must equal
        // the identity hash passed to RoomOpenHelper below; otherwise the next open of this file
        // fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20b4e8f5c0bdf21f7e3b661fe5b829f5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Each drop uses IF EXISTS, so this also works on a partly built file. room_master_table
        // is not dropped here.
        db.execSQL("DROP TABLE IF EXISTS `ChatMessages`");
        db.execSQL("DROP TABLE IF EXISTS `ChatMessageKeys`");
        db.execSQL("DROP TABLE IF EXISTS `ExerciseInfos`");
        db.execSQL("DROP TABLE IF EXISTS `ExerciseProgress`");
        db.execSQL("DROP TABLE IF EXISTS `HabitDays`");
        db.execSQL("DROP TABLE IF EXISTS `LogKeys`");
        db.execSQL("DROP TABLE IF EXISTS `ProgressMetrics`");
        db.execSQL("DROP TABLE IF EXISTS `ProgressMetricLogs`");
        db.execSQL("DROP TABLE IF EXISTS `ProgressMetricLogGraphs`");
        db.execSQL("DROP TABLE IF EXISTS `Trainers`");
        db.execSQL("DROP TABLE IF EXISTS `Users`");
        db.execSQL("DROP TABLE IF EXISTS `VoicePrompts`");
        db.execSQL("DROP TABLE IF EXISTS `WidgetData`");
        db.execSQL("DROP TABLE IF EXISTS `Workouts`");
        db.execSQL("DROP TABLE IF EXISTS `WorkoutLogs`");
        db.execSQL("DROP TABLE IF EXISTS `WorkoutLogKeys`");
        // mCallbacks is the base class's list of builder callbacks. It is null-checked because no
        // callbacks may have been added.
        final List<? extends RoomDatabase.Callback> _callbacks = CoPilotDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each callback is told the data was wiped by a destructive migration, and only after
            // all sixteen drops have run.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Runs only for a brand-new file, after createAllTables, so callbacks see the tables
        // already in place but empty.
        final List<? extends RoomDatabase.Callback> _callbacks = CoPilotDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the connection in the base class first, so the tracker set up next and any
        // callback that follows can reach the open database through it.
        CoPilotDatabase_Impl.this.mDatabase = db;
        // Prepares change tracking on this connection before user callbacks run, so the tracker is
        // ready by the time they do any work.
        CoPilotDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = CoPilotDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // No work is needed before migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // After a migration, removes any full-text-search sync triggers left in the file. No table
        // created by this delegate needs them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks every table against the schema this database expects
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Every table follows the same steps: build the expected columns, read the live table,
        // compare the two, and at the first mismatch return a failing result with both
        // descriptions. Tables after a failure are not checked. The map capacity equals the column
        // count, which is 22 here.
        final HashMap<String, TableInfo.Column> _columnsChatMessages = new HashMap<String, TableInfo.Column>(22);
        // The Column arguments are name, SQL type, NOT NULL flag, position in the primary key (1
        // for the single key column, 0 for all others), default value (none) and where the column
        // comes from (1, an entity).
        _columnsChatMessages.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, 1));
        _columnsChatMessages.put("toId", new TableInfo.Column("toId", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("fromId", new TableInfo.Column("fromId", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("interimTrainerId", new TableInfo.Column("interimTrainerId", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("mediaUrl", new TableInfo.Column("mediaUrl", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("sendDate", new TableInfo.Column("sendDate", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("deliverDate", new TableInfo.Column("deliverDate", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("deletedDate", new TableInfo.Column("deletedDate", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("readDate", new TableInfo.Column("readDate", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("bookmarkedDate", new TableInfo.Column("bookmarkedDate", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("momentId", new TableInfo.Column("momentId", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("habitTask", new TableInfo.Column("habitTask", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("reactionList", new TableInfo.Column("reactionList", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("chatMessageStatus", new TableInfo.Column("chatMessageStatus", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("transientId", new TableInfo.Column("transientId", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("localUri", new TableInfo.Column("localUri", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are declared for any table, so both sets stay empty, and the
        // comparison expects the live table to have none of either.
        final HashSet _foreignKeysChatMessages = new HashSet(0);
        final HashSet _indicesChatMessages = new HashSet(0);
        final TableInfo _infoChatMessages = new TableInfo("ChatMessages", _columnsChatMessages, _foreignKeysChatMessages, _indicesChatMessages);
        // Reads the live table's layout from the file. A missing table reads as having no columns
        // and so fails the comparison.
        final TableInfo _existingChatMessages = TableInfo.read(db, "ChatMessages");
        if (!_infoChatMessages.equals(_existingChatMessages)) {
          // The message names the table and the entity class it maps to, then prints the expected
          // and found descriptions for comparison column by column. A false result makes the open
          // fail with this text.
          return new RoomOpenHelper.ValidationResult(false, "ChatMessages(com.zalvoza.core.database.model.chat.ChatMessageEntity).\n"
                  + " Expected:\n" + _infoChatMessages + "\n"
                  + " Found:\n" + _existingChatMessages);
        }
        final HashMap<String, TableInfo.Column> _columnsChatMessageKeys = new HashMap<String, TableInfo.Column>(3);
        _columnsChatMessageKeys.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChatMessageKeys.put("prevKey", new TableInfo.Column("prevKey", "TEXT", false, 0, null, 1));
        _columnsChatMessageKeys.put("nextKey", new TableInfo.Column("nextKey", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysChatMessageKeys = new HashSet(0);
        final HashSet _indicesChatMessageKeys = new HashSet(0);
        final TableInfo _infoChatMessageKeys = new TableInfo("ChatMessageKeys", _columnsChatMessageKeys, _foreignKeysChatMessageKeys, _indicesChatMessageKeys);
        final TableInfo _existingChatMessageKeys = TableInfo.read(db, "ChatMessageKeys");
        if (!_infoChatMessageKeys.equals(_existingChatMessageKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatMessageKeys(com.zalvoza.core.database.model.chat.ChatMessageKeyEntity).\n"
                  + " Expected:\n" + _infoChatMessageKeys + "\n"
                  + " Found:\n" + _existingChatMessageKeys);
        }
        // 86 expected columns, matching the CREATE statement for ExerciseInfos. Adding a column
        // means changing both places together with the schema version.
        final HashMap<String, TableInfo.Column> _columnsExerciseInfos = new HashMap<String, TableInfo.Column>(86);
        _columnsExerciseInfos.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsExerciseInfos.put("equipmentAbWheel", new TableInfo.Column("equipmentAbWheel", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentBand", new TableInfo.Column("equipmentBand", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentBarbell", new TableInfo.Column("equipmentBarbell", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentBattleRopes", new TableInfo.Column("equipmentBattleRopes", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentBench", new TableInfo.Column("equipmentBench", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentBodyweight", new TableInfo.Column("equipmentBodyweight", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentBosu", new TableInfo.Column("equipmentBosu", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentBox", new TableInfo.Column("equipmentBox", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentCardio", new TableInfo.Column("equipmentCardio", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentDipBar", new TableInfo.Column("equipmentDipBar", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentDumbbell", new TableInfo.Column("equipmentDumbbell", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentEzCurlBar", new TableInfo.Column("equipmentEzCurlBar", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentHexBar", new TableInfo.Column("equipmentHexBar", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentJumprope", new TableInfo.Column("equipmentJumprope", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentKettlebell", new TableInfo.Column("equipmentKettlebell", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentLadder", new TableInfo.Column("equipmentLadder", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentLaxBall", new TableInfo.Column("equipmentLaxBall", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentMachine", new TableInfo.Column("equipmentMachine", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentMedicineBall", new TableInfo.Column("equipmentMedicineBall", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentPlate", new TableInfo.Column("equipmentPlate", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentPullupBar", new TableInfo.Column("equipmentPullupBar", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentRoller", new TableInfo.Column("equipmentRoller", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentSled", new TableInfo.Column("equipmentSled", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentTRX", new TableInfo.Column("equipmentTRX", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentWeightBelt", new TableInfo.Column("equipmentWeightBelt", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentYogaBall", new TableInfo.Column("equipmentYogaBall", "INTEGER", true, 0, null, 1));
        // equipmentCaptainsChair and equipmentCables are nullable, unlike the equipment columns
        // before them, which matches their lack of NOT NULL in the CREATE statement.
        _columnsExerciseInfos.put("equipmentCaptainsChair", new TableInfo.Column("equipmentCaptainsChair", "INTEGER", false, 0, null, 1));
        _columnsExerciseInfos.put("equipmentCables", new TableInfo.Column("equipmentCables", "INTEGER", false, 0, null, 1));
        _columnsExerciseInfos.put("isTracked", new TableInfo.Column("isTracked", "INTEGER", false, 0, null, 1));
        _columnsExerciseInfos.put("isTrackedVerified", new TableInfo.Column("isTrackedVerified", "INTEGER", false, 0, null, 1));
        _columnsExerciseInfos.put("isKnown", new TableInfo.Column("isKnown", "INTEGER", false, 0, null, 1));
        _columnsExerciseInfos.put("isFemaleDrop", new TableInfo.Column("isFemaleDrop", "INTEGER", false, 0, null, 1));
        _columnsExerciseInfos.put("isStill", new TableInfo.Column("isStill", "INTEGER", false, 0, null, 1));
        _columnsExerciseInfos.put("isSets", new TableInfo.Column("isSets", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("isWeightedReps", new TableInfo.Column("isWeightedReps", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("isBodyweightReps", new TableInfo.Column("isBodyweightReps", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("isBodyweightTimed", new TableInfo.Column("isBodyweightTimed", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("isWeightedTimed", new TableInfo.Column("isWeightedTimed", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("isGenericTimed", new TableInfo.Column("isGenericTimed", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("isCardio", new TableInfo.Column("isCardio", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("isExample", new TableInfo.Column("isExample", "INTEGER", false, 0, null, 1));
        _columnsExerciseInfos.put("muscleTraps", new TableInfo.Column("muscleTraps", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleTibialis", new TableInfo.Column("muscleTibialis", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleShoulders", new TableInfo.Column("muscleShoulders", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleQuads", new TableInfo.Column("muscleQuads", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleObliques", new TableInfo.Column("muscleObliques", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleNeck", new TableInfo.Column("muscleNeck", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleHipFlexors", new TableInfo.Column("muscleHipFlexors", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleForearms", new TableInfo.Column("muscleForearms", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleChest", new TableInfo.Column("muscleChest", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleBiceps", new TableInfo.Column("muscleBiceps", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleAbs", new TableInfo.Column("muscleAbs", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleTriceps", new TableInfo.Column("muscleTriceps", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleLowerBack", new TableInfo.Column("muscleLowerBack", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleLats", new TableInfo.Column("muscleLats", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleHipAdductors", new TableInfo.Column("muscleHipAdductors", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleHipAbductors", new TableInfo.Column("muscleHipAbductors", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleHamstrings", new TableInfo.Column("muscleHamstrings", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleGlutes", new TableInfo.Column("muscleGlutes", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleCalves", new TableInfo.Column("muscleCalves", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("smoothing", new TableInfo.Column("smoothing", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("coefAX", new TableInfo.Column("coefAX", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("coefAY", new TableInfo.Column("coefAY", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("coefAZ", new TableInfo.Column("coefAZ", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("coefGX", new TableInfo.Column("coefGX", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("coefGY", new TableInfo.Column("coefGY", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("coefGZ", new TableInfo.Column("coefGZ", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("coefRX", new TableInfo.Column("coefRX", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("coefRY", new TableInfo.Column("coefRY", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("coefRZ", new TableInfo.Column("coefRZ", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("mainAxis", new TableInfo.Column("mainAxis", "TEXT", false, 0, null, 1));
        _columnsExerciseInfos.put("prominance", new TableInfo.Column("prominance", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("lowerTBound", new TableInfo.Column("lowerTBound", "REAL", false, 0, null, 1));
        // idealTManual is a NOT NULL REAL, while the nearby REAL columns are nullable. Validation
        // checks this flag, so it must match the CREATE statement.
        _columnsExerciseInfos.put("idealTManual", new TableInfo.Column("idealTManual", "REAL", true, 0, null, 1));
        _columnsExerciseInfos.put("repDivisor", new TableInfo.Column("repDivisor", "INTEGER", false, 0, null, 1));
        _columnsExerciseInfos.put("tips", new TableInfo.Column("tips", "TEXT", false, 0, null, 1));
        // mediaFileName is NOT NULL, unlike the thumbnail column after it.
        _columnsExerciseInfos.put("mediaFileName", new TableInfo.Column("mediaFileName", "TEXT", true, 0, null, 1));
        _columnsExerciseInfos.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
        _columnsExerciseInfos.put("isCached", new TableInfo.Column("isCached", "INTEGER", false, 0, null, 1));
        _columnsExerciseInfos.put("speedMultiple", new TableInfo.Column("speedMultiple", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("isRepsPerSide", new TableInfo.Column("isRepsPerSide", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("isWeightPerSide", new TableInfo.Column("isWeightPerSide", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, 1));
        _columnsExerciseInfos.put("audibleName", new TableInfo.Column("audibleName", "TEXT", false, 0, null, 1));
        _columnsExerciseInfos.put("strengthType", new TableInfo.Column("strengthType", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysExerciseInfos = new HashSet(0);
        final HashSet _indicesExerciseInfos = new HashSet(0);
        final TableInfo _infoExerciseInfos = new TableInfo("ExerciseInfos", _columnsExerciseInfos, _foreignKeysExerciseInfos, _indicesExerciseInfos);
        final TableInfo _existingExerciseInfos = TableInfo.read(db, "ExerciseInfos");
        if (!_infoExerciseInfos.equals(_existingExerciseInfos)) {
          return new RoomOpenHelper.ValidationResult(false, "ExerciseInfos(com.zalvoza.core.database.model.workout.ui.ExerciseInfoEntity).\n"
                  + " Expected:\n" + _infoExerciseInfos + "\n"
                  + " Found:\n" + _existingExerciseInfos);
        }
        final HashMap<String, TableInfo.Column> _columnsExerciseProgress = new HashMap<String, TableInfo.Column>(3);
        _columnsExerciseProgress.put("exerciseMasterId", new TableInfo.Column("exerciseMasterId", "TEXT", true, 1, null, 1));
        _columnsExerciseProgress.put("summary", new TableInfo.Column("summary", "TEXT", true, 0, null, 1));
        _columnsExerciseProgress.put("history", new TableInfo.Column("history", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysExerciseProgress = new HashSet(0);
        final HashSet _indicesExerciseProgress = new HashSet(0);
        final TableInfo _infoExerciseProgress = new TableInfo("ExerciseProgress", _columnsExerciseProgress, _foreignKeysExerciseProgress, _indicesExerciseProgress);
        final TableInfo _existingExerciseProgress = TableInfo.read(db, "ExerciseProgress");
        if (!_infoExerciseProgress.equals(_existingExerciseProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "ExerciseProgress(com.zalvoza.core.database.model.progress.ExerciseProgressEntity).\n"
                  + " Expected:\n" + _infoExerciseProgress + "\n"
                  + " Found:\n" + _existingExerciseProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsHabitDays = new HashMap<String, TableInfo.Column>(5);
        _columnsHabitDays.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
        _columnsHabitDays.put("habitWeekPlanId", new TableInfo.Column("habitWeekPlanId", "TEXT", false, 0, null, 1));
        _columnsHabitDays.put("notesDay", new TableInfo.Column("notesDay", "TEXT", false, 0, null, 1));
        _columnsHabitDays.put("habitTasks", new TableInfo.Column("habitTasks", "TEXT", true, 0, null, 1));
        _columnsHabitDays.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysHabitDays = new HashSet(0);
        final HashSet _indicesHabitDays = new HashSet(0);
        final TableInfo _infoHabitDays = new TableInfo("HabitDays", _columnsHabitDays, _foreignKeysHabitDays, _indicesHabitDays);
        final TableInfo _existingHabitDays = TableInfo.read(db, "HabitDays");
        if (!_infoHabitDays.equals(_existingHabitDays)) {
          return new RoomOpenHelper.ValidationResult(false, "HabitDays(com.zalvoza.core.database.model.habits.HabitDayEntity).\n"
                  + " Expected:\n" + _infoHabitDays + "\n"
                  + " Found:\n" + _existingHabitDays);
        }
        final HashMap<String, TableInfo.Column> _columnsLogKeys = new HashMap<String, TableInfo.Column>(3);
        _columnsLogKeys.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLogKeys.put("prevKey", new TableInfo.Column("prevKey", "TEXT", false, 0, null, 1));
        _columnsLogKeys.put("nextKey", new TableInfo.Column("nextKey", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysLogKeys = new HashSet(0);
        final HashSet _indicesLogKeys = new HashSet(0);
        final TableInfo _infoLogKeys = new TableInfo("LogKeys", _columnsLogKeys, _foreignKeysLogKeys, _indicesLogKeys);
        final TableInfo _existingLogKeys = TableInfo.read(db, "LogKeys");
        if (!_infoLogKeys.equals(_existingLogKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "LogKeys(com.zalvoza.core.database.model.goals.LogKeyEntity).\n"
                  + " Expected:\n" + _infoLogKeys + "\n"
                  + " Found:\n" + _existingLogKeys);
        }
        final HashMap<String, TableInfo.Column> _columnsProgressMetrics = new HashMap<String, TableInfo.Column>(11);
        _columnsProgressMetrics.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsProgressMetrics.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsProgressMetrics.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsProgressMetrics.put("healthConnectMetricId", new TableInfo.Column("healthConnectMetricId", "TEXT", false, 0, null, 1));
        _columnsProgressMetrics.put("hintText", new TableInfo.Column("hintText", "TEXT", false, 0, null, 1));
        _columnsProgressMetrics.put("hintVideoUrl", new TableInfo.Column("hintVideoUrl", "TEXT", false, 0, null, 1));
        _columnsProgressMetrics.put("unitMetric", new TableInfo.Column("unitMetric", "TEXT", false, 0, null, 1));
        _columnsProgressMetrics.put("unitImperial", new TableInfo.Column("unitImperial", "TEXT", false, 0, null, 1));
        _columnsProgressMetrics.put("ratioMetric", new TableInfo.Column("ratioMetric", "REAL", false, 0, null, 1));
        _columnsProgressMetrics.put("measurementMinimum", new TableInfo.Column("measurementMinimum", "REAL", false, 0, null, 1));
        _columnsProgressMetrics.put("measurementMaximum", new TableInfo.Column("measurementMaximum", "REAL", false, 0, null, 1));
        final HashSet _foreignKeysProgressMetrics = new HashSet(0);
        final HashSet _indicesProgressMetrics = new HashSet(0);
        final TableInfo _infoProgressMetrics = new TableInfo("ProgressMetrics", _columnsProgressMetrics, _foreignKeysProgressMetrics, _indicesProgressMetrics);
        final TableInfo _existingProgressMetrics = TableInfo.read(db, "ProgressMetrics");
        if (!_infoProgressMetrics.equals(_existingProgressMetrics)) {
          return new RoomOpenHelper.ValidationResult(false, "ProgressMetrics(com.zalvoza.core.database.model.goals.ProgressMetricEntity).\n"
                  + " Expected:\n" + _infoProgressMetrics + "\n"
                  + " Found:\n" + _existingProgressMetrics);
        }
        final HashMap<String, TableInfo.Column> _columnsProgressMetricLogs = new HashMap<String, TableInfo.Column>(10);
        _columnsProgressMetricLogs.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsProgressMetricLogs.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsProgressMetricLogs.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", false, 0, null, 1));
        _columnsProgressMetricLogs.put("dateDeleted", new TableInfo.Column("dateDeleted", "TEXT", false, 0, null, 1));
        _columnsProgressMetricLogs.put("progressMetricId", new TableInfo.Column("progressMetricId", "TEXT", false, 0, null, 1));
        _columnsProgressMetricLogs.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsProgressMetricLogs.put("goalId", new TableInfo.Column("goalId", "TEXT", false, 0, null, 1));
        _columnsProgressMetricLogs.put("goalTrackerId", new TableInfo.Column("goalTrackerId", "TEXT", false, 0, null, 1));
        _columnsProgressMetricLogs.put("measurement", new TableInfo.Column("measurement", "REAL", false, 0, null, 1));
        _columnsProgressMetricLogs.put("urlImage", new TableInfo.Column("urlImage", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysProgressMetricLogs = new HashSet(0);
        final HashSet _indicesProgressMetricLogs = new HashSet(0);
        final TableInfo _infoProgressMetricLogs = new TableInfo("ProgressMetricLogs", _columnsProgressMetricLogs, _foreignKeysProgressMetricLogs, _indicesProgressMetricLogs);
        final TableInfo _existingProgressMetricLogs = TableInfo.read(db, "ProgressMetricLogs");
        if (!_infoProgressMetricLogs.equals(_existingProgressMetricLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "ProgressMetricLogs(com.zalvoza.core.database.model.goals.ProgressMetricLogEntity).\n"
                  + " Expected:\n" + _infoProgressMetricLogs + "\n"
                  + " Found:\n" + _existingProgressMetricLogs);
        }
        final HashMap<String, TableInfo.Column> _columnsProgressMetricLogGraphs = new HashMap<String, TableInfo.Column>(5);
        _columnsProgressMetricLogGraphs.put("progressMetricId", new TableInfo.Column("progressMetricId", "TEXT", true, 1, null, 1));
        _columnsProgressMetricLogGraphs.put("progressMetric", new TableInfo.Column("progressMetric", "TEXT", false, 0, null, 1));
        _columnsProgressMetricLogGraphs.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, 1));
        _columnsProgressMetricLogGraphs.put("week", new TableInfo.Column("week", "TEXT", false, 0, null, 1));
        _columnsProgressMetricLogGraphs.put("month", new TableInfo.Column("month", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysProgressMetricLogGraphs = new HashSet(0);
        final HashSet _indicesProgressMetricLogGraphs = new HashSet(0);
        final TableInfo _infoProgressMetricLogGraphs = new TableInfo("ProgressMetricLogGraphs", _columnsProgressMetricLogGraphs, _foreignKeysProgressMetricLogGraphs, _indicesProgressMetricLogGraphs);
        final TableInfo _existingProgressMetricLogGraphs = TableInfo.read(db, "ProgressMetricLogGraphs");
        if (!_infoProgressMetricLogGraphs.equals(_existingProgressMetricLogGraphs)) {
          return new RoomOpenHelper.ValidationResult(false, "ProgressMetricLogGraphs(com.zalvoza.core.database.model.goals.ProgressMetricLogGraphsEntity).\n"
                  + " Expected:\n" + _infoProgressMetricLogGraphs + "\n"
                  + " Found:\n" + _existingProgressMetricLogGraphs);
        }
        final HashMap<String, TableInfo.Column> _columnsTrainers = new HashMap<String, TableInfo.Column>(5);
        _columnsTrainers.put("trainerId", new TableInfo.Column("trainerId", "TEXT", true, 1, null, 1));
        _columnsTrainers.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        _columnsTrainers.put("headshotUrl", new TableInfo.Column("headshotUrl", "TEXT", false, 0, null, 1));
        _columnsTrainers.put("voiceVersion", new TableInfo.Column("voiceVersion", "TEXT", false, 0, null, 1));
        _columnsTrainers.put("voiceIdElevenLabs", new TableInfo.Column("voiceIdElevenLabs", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTrainers = new HashSet(0);
        final HashSet _indicesTrainers = new HashSet(0);
        final TableInfo _infoTrainers = new TableInfo("Trainers", _columnsTrainers, _foreignKeysTrainers, _indicesTrainers);
        final TableInfo _existingTrainers = TableInfo.read(db, "Trainers");
        if (!_infoTrainers.equals(_existingTrainers)) {
          return new RoomOpenHelper.ValidationResult(false, "Trainers(com.zalvoza.core.database.model.user.TrainerEntity).\n"
                  + " Expected:\n" + _infoTrainers + "\n"
                  + " Found:\n" + _existingTrainers);
        }
        // 27 expected Users columns. Among them, userId, firstName, lastName, fullName, trainerId,
        // account, preferredWeightSystem, noCoachCalls and needsTransitionInfo are NOT NULL, as in
        // the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(27);
        _columnsUsers.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
        _columnsUsers.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        _columnsUsers.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        _columnsUsers.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, 1));
        _columnsUsers.put("headShotUrl", new TableInfo.Column("headShotUrl", "TEXT", false, 0, null, 1));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsUsers.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsUsers.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsUsers.put("ownsSmartWatch", new TableInfo.Column("ownsSmartWatch", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("watch", new TableInfo.Column("watch", "TEXT", false, 0, null, 1));
        _columnsUsers.put("trainerId", new TableInfo.Column("trainerId", "TEXT", true, 0, null, 1));
        _columnsUsers.put("trainerIdInterim", new TableInfo.Column("trainerIdInterim", "TEXT", false, 0, null, 1));
        _columnsUsers.put("trainerCalls", new TableInfo.Column("trainerCalls", "TEXT", false, 0, null, 1));
        _columnsUsers.put("bannerCoach", new TableInfo.Column("bannerCoach", "TEXT", false, 0, null, 1));
        _columnsUsers.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, 1));
        _columnsUsers.put("preferredWeightSystem", new TableInfo.Column("preferredWeightSystem", "TEXT", true, 0, null, 1));
        _columnsUsers.put("referralCode", new TableInfo.Column("referralCode", "TEXT", false, 0, null, 1));
        _columnsUsers.put("lifetimeStats", new TableInfo.Column("lifetimeStats", "TEXT", false, 0, null, 1));
        _columnsUsers.put("noCoachCalls", new TableInfo.Column("noCoachCalls", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("isDebugger", new TableInfo.Column("isDebugger", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("isCab", new TableInfo.Column("isCab", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, 1));
        _columnsUsers.put("goal", new TableInfo.Column("goal", "TEXT", false, 0, null, 1));
        _columnsUsers.put("dailyMetricGoals", new TableInfo.Column("dailyMetricGoals", "TEXT", false, 0, null, 1));
        _columnsUsers.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, 1));
        _columnsUsers.put("needsTransitionInfo", new TableInfo.Column("needsTransitionInfo", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("abTests", new TableInfo.Column("abTests", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysUsers = new HashSet(0);
        final HashSet _indicesUsers = new HashSet(0);
        final TableInfo _infoUsers = new TableInfo("Users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(db, "Users");
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "Users(com.zalvoza.core.database.model.user.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsVoicePrompts = new HashMap<String, TableInfo.Column>(3);
        _columnsVoicePrompts.put("voiceVersion", new TableInfo.Column("voiceVersion", "TEXT", true, 1, null, 1));
        // text is position 2 in the primary key, so the expected key order is voiceVersion, then
        // text. A file whose key lists them in the other order fails the check.
        _columnsVoicePrompts.put("text", new TableInfo.Column("text", "TEXT", true, 2, null, 1));
        _columnsVoicePrompts.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysVoicePrompts = new HashSet(0);
        final HashSet _indicesVoicePrompts = new HashSet(0);
        final TableInfo _infoVoicePrompts = new TableInfo("VoicePrompts", _columnsVoicePrompts, _foreignKeysVoicePrompts, _indicesVoicePrompts);
        final TableInfo _existingVoicePrompts = TableInfo.read(db, "VoicePrompts");
        if (!_infoVoicePrompts.equals(_existingVoicePrompts)) {
          return new RoomOpenHelper.ValidationResult(false, "VoicePrompts(com.zalvoza.core.database.model.voice.VoicePromptEntity).\n"
                  + " Expected:\n" + _infoVoicePrompts + "\n"
                  + " Found:\n" + _existingVoicePrompts);
        }
        final HashMap<String, TableInfo.Column> _columnsWidgetData = new HashMap<String, TableInfo.Column>(7);
        // The single key column is INTEGER here, not TEXT, matching the WidgetData CREATE
        // statement.
        _columnsWidgetData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWidgetData.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
        _columnsWidgetData.put("habitDays", new TableInfo.Column("habitDays", "TEXT", false, 0, null, 1));
        _columnsWidgetData.put("streakLength", new TableInfo.Column("streakLength", "INTEGER", false, 0, null, 1));
        _columnsWidgetData.put("consistencyModeDisabled", new TableInfo.Column("consistencyModeDisabled", "INTEGER", false, 0, null, 1));
        _columnsWidgetData.put("completedWorkouts", new TableInfo.Column("completedWorkouts", "INTEGER", false, 0, null, 1));
        _columnsWidgetData.put("totalWorkouts", new TableInfo.Column("totalWorkouts", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysWidgetData = new HashSet(0);
        final HashSet _indicesWidgetData = new HashSet(0);
        final TableInfo _infoWidgetData = new TableInfo("WidgetData", _columnsWidgetData, _foreignKeysWidgetData, _indicesWidgetData);
        final TableInfo _existingWidgetData = TableInfo.read(db, "WidgetData");
        if (!_infoWidgetData.equals(_existingWidgetData)) {
          return new RoomOpenHelper.ValidationResult(false, "WidgetData(com.zalvoza.core.database.model.widget.WidgetDataEntity).\n"
                  + " Expected:\n" + _infoWidgetData + "\n"
                  + " Found:\n" + _existingWidgetData);
        }
        final HashMap<String, TableInfo.Column> _columnsWorkouts = new HashMap<String, TableInfo.Column>(13);
        _columnsWorkouts.put("workoutId", new TableInfo.Column("workoutId", "TEXT", true, 1, null, 1));
        // logId is position 2, so the expected composite key is (workoutId, logId) in that order.
        _columnsWorkouts.put("logId", new TableInfo.Column("logId", "TEXT", true, 2, null, 1));
        _columnsWorkouts.put("habitTaskId", new TableInfo.Column("habitTaskId", "TEXT", false, 0, null, 1));
        _columnsWorkouts.put("healthKitId", new TableInfo.Column("healthKitId", "TEXT", false, 0, null, 1));
        _columnsWorkouts.put("googleFitId", new TableInfo.Column("googleFitId", "TEXT", false, 0, null, 1));
        _columnsWorkouts.put("movementType", new TableInfo.Column("movementType", "TEXT", false, 0, null, 1));
        _columnsWorkouts.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsWorkouts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsWorkouts.put("notesTrainer", new TableInfo.Column("notesTrainer", "TEXT", false, 0, null, 1));
        _columnsWorkouts.put("techSummary", new TableInfo.Column("techSummary", "TEXT", false, 0, null, 1));
        _columnsWorkouts.put("logSummary", new TableInfo.Column("logSummary", "TEXT", false, 0, null, 1));
        _columnsWorkouts.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, 1));
        _columnsWorkouts.put("sections", new TableInfo.Column("sections", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysWorkouts = new HashSet(0);
        final HashSet _indicesWorkouts = new HashSet(0);
        final TableInfo _infoWorkouts = new TableInfo("Workouts", _columnsWorkouts, _foreignKeysWorkouts, _indicesWorkouts);
        final TableInfo _existingWorkouts = TableInfo.read(db, "Workouts");
        if (!_infoWorkouts.equals(_existingWorkouts)) {
          return new RoomOpenHelper.ValidationResult(false, "Workouts(com.zalvoza.core.database.model.workout.WorkoutEntity).\n"
                  + " Expected:\n" + _infoWorkouts + "\n"
                  + " Found:\n" + _existingWorkouts);
        }
        final HashMap<String, TableInfo.Column> _columnsWorkoutLogs = new HashMap<String, TableInfo.Column>(8);
        _columnsWorkoutLogs.put("logId", new TableInfo.Column("logId", "TEXT", true, 1, null, 1));
        _columnsWorkoutLogs.put("healthKitId", new TableInfo.Column("healthKitId", "TEXT", false, 0, null, 1));
        _columnsWorkoutLogs.put("googleFitId", new TableInfo.Column("googleFitId", "TEXT", false, 0, null, 1));
        _columnsWorkoutLogs.put("workoutId", new TableInfo.Column("workoutId", "TEXT", false, 0, null, 1));
        _columnsWorkoutLogs.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsWorkoutLogs.put("dateStarted", new TableInfo.Column("dateStarted", "TEXT", true, 0, null, 1));
        _columnsWorkoutLogs.put("metrics", new TableInfo.Column("metrics", "TEXT", false, 0, null, 1));
        _columnsWorkoutLogs.put("muscleFatigue", new TableInfo.Column("muscleFatigue", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysWorkoutLogs = new HashSet(0);
        final HashSet _indicesWorkoutLogs = new HashSet(0);
        final TableInfo _infoWorkoutLogs = new TableInfo("WorkoutLogs", _columnsWorkoutLogs, _foreignKeysWorkoutLogs, _indicesWorkoutLogs);
        final TableInfo _existingWorkoutLogs = TableInfo.read(db, "WorkoutLogs");
        if (!_infoWorkoutLogs.equals(_existingWorkoutLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "WorkoutLogs(com.zalvoza.core.database.model.workout.WorkoutLogEntity).\n"
                  + " Expected:\n" + _infoWorkoutLogs + "\n"
                  + " Found:\n" + _existingWorkoutLogs);
        }
        final HashMap<String, TableInfo.Column> _columnsWorkoutLogKeys = new HashMap<String, TableInfo.Column>(3);
        _columnsWorkoutLogKeys.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsWorkoutLogKeys.put("prevKey", new TableInfo.Column("prevKey", "TEXT", false, 0, null, 1));
        _columnsWorkoutLogKeys.put("nextKey", new TableInfo.Column("nextKey", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysWorkoutLogKeys = new HashSet(0);
        final HashSet _indicesWorkoutLogKeys = new HashSet(0);
        final TableInfo _infoWorkoutLogKeys = new TableInfo("WorkoutLogKeys", _columnsWorkoutLogKeys, _foreignKeysWorkoutLogKeys, _indicesWorkoutLogKeys);
        final TableInfo _existingWorkoutLogKeys = TableInfo.read(db, "WorkoutLogKeys");
        if (!_infoWorkoutLogKeys.equals(_existingWorkoutLogKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "WorkoutLogKeys(com.zalvoza.core.database.model.workout.WorkoutLogKeyEntity).\n"
                  + " Expected:\n" + _infoWorkoutLogKeys + "\n"
                  + " Found:\n" + _existingWorkoutLogKeys);
        }
        // Reached only when all sixteen tables matched their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "20b4e8f5c0bdf21f7e3b661fe5b829f5", "33fb9616f38c723f669a5a2a2b789a17");
    // Combines the context and file name from the configuration with the RoomOpenHelper callback.
    // A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory taken from the configuration decides the actual helper class, so a custom
    // factory set on the builder takes effect here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  // Type converters each DAO requires, keyed by DAO type
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface maps to the converter list its implementation reports. The keys are the
    // interface types the getters return, not the implementation classes.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatMessageKeysDao.class, ChatMessageKeysDaoImpl.getRequiredConverters());
    // LogBatchDao is paired with ExerciseInfoDaoImpl, the class getLogBatchDao builds, so the
    // listed converters match the object actually handed out.
    _typeConvertersMap.put(LogBatchDao.class, ExerciseInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ExerciseProgressDao.class, ExerciseProgressDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HabitDayDao.class, HabitDayDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LogKeyDao.class, LogKeyDaoImpl.getRequiredConverters());
    // DayRecordDao is paired with ProgressMetricDaoImpl, the class getDayRecordDao builds.
    _typeConvertersMap.put(DayRecordDao.class, ProgressMetricDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProgressMetricLogDao.class, ProgressMetricLogDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProgressMetricLogGraphDao.class, ProgressMetricLogGraphDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TrainerDao.class, TrainerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    // KeyValueDao is paired with VoicePromptDaoImpl, the class getKeyValueDao builds.
    _typeConvertersMap.put(KeyValueDao.class, VoicePromptDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WidgetDao.class, WidgetDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WorkoutDao.class, WorkoutDaoImpl.getRequiredConverters());
    // ListDao is paired with WorkoutLogDaoImpl, the class getListDao builds.
    _typeConvertersMap.put(ListDao.class, WorkoutLogDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WorkoutLogKeysDao.class, WorkoutLogKeysDaoImpl.getRequiredConverters());
    // A new map is built on every call. It holds sixteen entries, one for each DAO type with a
    // getter here; getMediaDao adds no entry because it returns the WorkoutLogKeysDao.
    return _typeConvertersMap;
  }
}
