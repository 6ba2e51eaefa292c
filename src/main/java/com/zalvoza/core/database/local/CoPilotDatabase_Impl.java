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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database implementation behind CoPilotDatabase: it hands out one lazily built DAO per type, and
 * its open callback creates, drops and checks sixteen tables at schema version 49.
 */
public final class CoPilotDatabase_Impl extends CoPilotDatabase {

  /**
   * Every DAO field is volatile so the unlocked null check in its getter sees a fully built DAO.
   * Without volatile, a thread could read a reference whose construction has not finished.
   */
  private volatile KeyValueDao voicePromptDao;

  private volatile WidgetDao widgetDataDao;

  private volatile WorkoutDao workoutDao;

  private volatile ListDao workoutLogDao;

  private volatile WorkoutLogKeysDao workoutLogKeyDao;

  private volatile ChatMessageDao chatDao;

  private volatile ChatMessageKeysDao chatMessageKeyDao;

  private volatile LogBatchDao exerciseInfoDao;

  private volatile ExerciseProgressDao exerciseProgressDao;

  private volatile HabitDayDao habitDayDao;

  private volatile LogKeyDao logKeyDao;

  private volatile DayRecordDao progressMetricDao;

  private volatile ProgressMetricLogDao progressMetricLogDao;

  private volatile ProgressMetricLogGraphDao progressMetricLogGraphDao;

  private volatile TrainerDao trainerDao;

  private volatile UserDao userDao;

  /**
   * Builds the ChatMessageDaoImpl on first call and returns that same instance on every later
   * call, from any thread.
   */
  @Override
  public ChatMessageDao getChatMessageDao() {
    // Fast path with no lock, once the DAO exists.
    if (chatDao != null) {
      return chatDao;
    } else {
      // All getters lock on this database object, so only one DAO of any type is built at a time.
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO while this
        // one waited. Dropping this check can create two instances.
        if(chatDao == null) {
          chatDao = new ChatMessageDaoImpl(this);
        }
        return chatDao;
      }
    }
  }

  /**
   * Builds the ChatMessageKeysDaoImpl once and returns that same instance afterwards.
   */
  @Override
  public ChatMessageKeysDao getChatHistoryDao() {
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
   * Builds the ExerciseInfoDaoImpl once and returns it typed as LogBatchDao.
   */
  @Override
  public LogBatchDao getMomentDao() {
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
   * Builds the ExerciseProgressDaoImpl once and returns that same instance afterwards.
   */
  @Override
  public ExerciseProgressDao getHabitDao() {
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
   * Builds the HabitDayDaoImpl once and returns that same instance afterwards.
   */
  @Override
  public HabitDayDao getHabitTaskDao() {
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
   * Builds the LogKeyDaoImpl once and returns it typed as LogKeyDao.
   */
  @Override
  public LogKeyDao getUserDao() {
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
   * Builds the ProgressMetricDaoImpl once and returns it typed as DayRecordDao.
   */
  @Override
  public DayRecordDao getNotificationDao() {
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
   * Builds the ProgressMetricLogDaoImpl once and returns that same instance afterwards.
   */
  @Override
  public ProgressMetricLogDao getTrainerDao() {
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
   * Builds the ProgressMetricLogGraphDaoImpl once and returns that same instance afterwards.
   */
  @Override
  public ProgressMetricLogGraphDao getReactionDao() {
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
   * Builds the TrainerDaoImpl once and returns that same instance afterwards.
   */
  @Override
  public TrainerDao getAttachmentDao() {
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
   * Builds the UserDaoImpl once and returns that same instance afterwards.
   */
  @Override
  public UserDao getSyncStateDao() {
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
   * Builds the VoicePromptDaoImpl once and returns it typed as KeyValueDao.
   */
  @Override
  public KeyValueDao getCacheDao() {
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
   * Builds the WidgetDaoImpl once and returns that same instance afterwards.
   */
  @Override
  public WidgetDao getSettingsDao() {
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
   * Builds the WorkoutDaoImpl once and returns that same instance afterwards.
   */
  @Override
  public WorkoutDao getProfileDao() {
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
   * Builds the WorkoutLogDaoImpl once and returns it typed as ListDao.
   */
  @Override
  public ListDao getMediaDao() {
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
   * Builds the WorkoutLogKeysDaoImpl once and returns that same instance afterwards.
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

  // Deletes all rows from every table, then checkpoints and vacuums the database
  @Override
  public void f() {
    super.c();
    final B4.g_2 db = super.o().getWritableDatabase();
    try {
      super.e();
      // The DELETE list must name the same sixteen tables as the CREATE statements. A table left
      // out here keeps its rows after the wipe.
      sharing.workouts.N("DELETE FROM `ChatMessages`");
      sharing.workouts.N("DELETE FROM `ChatMessageKeys`");
      sharing.workouts.N("DELETE FROM `ExerciseInfos`");
      sharing.workouts.N("DELETE FROM `ExerciseProgress`");
      sharing.workouts.N("DELETE FROM `HabitDays`");
      sharing.workouts.N("DELETE FROM `LogKeys`");
      sharing.workouts.N("DELETE FROM `ProgressMetrics`");
      sharing.workouts.N("DELETE FROM `ProgressMetricLogs`");
      sharing.workouts.N("DELETE FROM `ProgressMetricLogGraphs`");
      sharing.workouts.N("DELETE FROM `Trainers`");
      sharing.workouts.N("DELETE FROM `Users`");
      sharing.workouts.N("DELETE FROM `VoicePrompts`");
      sharing.workouts.N("DELETE FROM `WidgetData`");
      sharing.workouts.N("DELETE FROM `Workouts`");
      sharing.workouts.N("DELETE FROM `WorkoutLogs`");
      sharing.workouts.N("DELETE FROM `WorkoutLogKeys`");
      super.F();
    } finally {
      // Placed in finally, so this call runs even when one of the deletes throws partway through.
      super.j();
      // The checkpoint result is a cursor, and it is closed at once so no cursor is left open. The
      // FULL mode copies the write-ahead log back into the main file before VACUUM runs.
      sharing.workouts.Y0("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction, so VACUUM stays guarded by J1() and must
      // come after the end call above it.
      if (!sharing.workouts.J1()) {
        sharing.workouts.N("VACUUM");
      }
    }
  }

  /**
   * Tracker of table changes for this database. The names passed must match the created tables
   * exactly, or changes to an unlisted table go unnoticed.
   */
  @Override
  protected androidx.room.d_2 h() {
    // Both maps are empty because the schema has no shadow tables and no views.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTablesMap = new HashMap<String, Set<String>>(0);
    return new androidx.room.d_2(this, shadowTablesMap, viewTablesMap, "ChatMessages", "ChatMessageKeys", "ExerciseInfos", "ExerciseProgress", "HabitDays", "LogKeys", "ProgressMetrics", "ProgressMetricLogs", "ProgressMetricLogGraphs", "Trainers", "Users", "VoicePrompts", "WidgetData", "Workouts", "WorkoutLogs", "WorkoutLogKeys");
  }

  /**
   * Builds the open helper. Its callback carries schema version 49 and the create, drop, open and
   * check steps.
   */
  @Override
  protected B4.h_2 i(v4.g_2 config) {
    // 49 is the schema version. It must rise whenever the tables below change; otherwise existing
    // installs keep the old layout and fail the check in g.
    final v4.t_2 _openCallback = new v4.t_2(config, new v4.t_2.b_2(49) {
      @Override
      public void a(B4.g_2 db) {
        sharing.workouts.N("CREATE TABLE IF NOT EXISTS `ChatMessages` (`messageId` TEXT NOT NULL, `toId` TEXT NOT NULL, `fromId` TEXT NOT NULL, `interimTrainerId` TEXT, `type` TEXT NOT NULL, `source` TEXT, `text` TEXT, `mediaUrl` TEXT, `thumbnailUrl` TEXT, `sendDate` TEXT, `deliverDate` TEXT, `deletedDate` TEXT, `readDate` TEXT, `bookmarkedDate` TEXT, `momentId` TEXT, `title` TEXT, `habitTask` TEXT, `reactionList` TEXT, `chatMessageStatus` TEXT NOT NULL, `transientId` TEXT, `localUri` TEXT, `content` TEXT, PRIMARY KEY(`messageId`))");
        sharing.workouts.N("CREATE TABLE IF NOT EXISTS `ChatMessageKeys` (`id` TEXT NOT NULL, `prevKey` TEXT, `nextKey` TEXT, PRIMARY KEY(`id`))");
        sharing.workouts.N("CREATE TABLE IF NOT EXISTS `ExerciseInfos` (`id` TEXT NOT NULL, `equipmentAbWheel` INTEGER NOT NULL, `equipmentBand` INTEGER NOT NULL, `equipmentBarbell` INTEGER NOT NULL, `equipmentBattleRopes` INTEGER NOT NULL, `equipmentBench` INTEGER NOT NULL, `equipmentBodyweight` INTEGER NOT NULL, `equipmentBosu` INTEGER NOT NULL, `equipmentBox` INTEGER NOT NULL, `equipmentCardio` INTEGER NOT NULL, `equipmentDipBar` INTEGER NOT NULL, `equipmentDumbbell` INTEGER NOT NULL, `equipmentEzCurlBar` INTEGER NOT NULL, `equipmentHexBar` INTEGER NOT NULL, `equipmentJumprope` INTEGER NOT NULL, `equipmentKettlebell` INTEGER NOT NULL, `equipmentLadder` INTEGER NOT NULL, `equipmentLaxBall` INTEGER NOT NULL, `equipmentMachine` INTEGER NOT NULL, `equipmentMedicineBall` INTEGER NOT NULL, `equipmentPlate` INTEGER NOT NULL, `equipmentPullupBar` INTEGER NOT NULL, `equipmentRoller` INTEGER NOT NULL, `equipmentSled` INTEGER NOT NULL, `equipmentTRX` INTEGER NOT NULL, `equipmentWeightBelt` INTEGER NOT NULL, `equipmentYogaBall` INTEGER NOT NULL, `equipmentCaptainsChair` INTEGER, `equipmentCables` INTEGER, `isTracked` INTEGER, `isTrackedVerified` INTEGER, `isKnown` INTEGER, `isFemaleDrop` INTEGER, `isStill` INTEGER, `isSets` INTEGER NOT NULL, `isWeightedReps` INTEGER NOT NULL, `isBodyweightReps` INTEGER NOT NULL, `isBodyweightTimed` INTEGER NOT NULL, `isWeightedTimed` INTEGER NOT NULL, `isGenericTimed` INTEGER NOT NULL, `isCardio` INTEGER NOT NULL, `isExample` INTEGER, `muscleTraps` INTEGER NOT NULL, `muscleTibialis` INTEGER NOT NULL, `muscleShoulders` INTEGER NOT NULL, `muscleQuads` INTEGER NOT NULL, `muscleObliques` INTEGER NOT NULL, `muscleNeck` INTEGER NOT NULL, `muscleHipFlexors` INTEGER NOT NULL, `muscleForearms` INTEGER NOT NULL, `muscleChest` INTEGER NOT NULL, `muscleBiceps` INTEGER NOT NULL, `muscleAbs` INTEGER NOT NULL, `muscleTriceps` INTEGER NOT NULL, `muscleLowerBack` INTEGER NOT NULL, `muscleLats` INTEGER NOT NULL, `muscleHipAdductors` INTEGER NOT NULL, `muscleHipAbductors` INTEGER NOT NULL, `muscleHamstrings` INTEGER NOT NULL, `muscleGlutes` INTEGER NOT NULL, `muscleCalves` INTEGER NOT NULL, `smoothing` REAL, `coefAX` REAL, `coefAY` REAL, `coefAZ` REAL, `coefGX` REAL, `coefGY` REAL, `coefGZ` REAL, `coefRX` REAL, `coefRY` REAL, `coefRZ` REAL, `mainAxis` TEXT, `prominance` REAL, `lowerTBound` REAL, `idealTManual` REAL NOT NULL, `repDivisor` INTEGER, `tips` TEXT, `mediaFileName` TEXT NOT NULL, `thumbnail` TEXT, `isCached` INTEGER, `speedMultiple` REAL, `isRepsPerSide` INTEGER NOT NULL, `isWeightPerSide` INTEGER NOT NULL, `displayName` TEXT, `audibleName` TEXT, `strengthType` TEXT, PRIMARY KEY(`id`))");
        sharing.workouts.N("CREATE TABLE IF NOT EXISTS `ExerciseProgress` (`exerciseMasterId` TEXT NOT NULL, `summary` TEXT NOT NULL, `history` TEXT NOT NULL, PRIMARY KEY(`exerciseMasterId`))");
        sharing.workouts.N("CREATE TABLE IF NOT EXISTS `HabitDays` (`date` TEXT NOT NULL, `habitWeekPlanId` TEXT, `notesDay` TEXT, `habitTasks` TEXT NOT NULL, `state` TEXT, PRIMARY KEY(`date`))");
        sharing.workouts.N("CREATE TABLE IF NOT EXISTS `LogKeys` (`id` TEXT NOT NULL, `prevKey` TEXT, `nextKey` TEXT, PRIMARY KEY(`id`))");
        sharing.workouts.N("CREATE TABLE IF NOT EXISTS `ProgressMetrics` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `healthConnectMetricId` TEXT, `hintText` TEXT, `hintVideoUrl` TEXT, `unitMetric` TEXT, `unitImperial` TEXT, `ratioMetric` REAL, `measurementMinimum` REAL, `measurementMaximum` REAL, PRIMARY KEY(`id`))");
        sharing.workouts.N("CREATE TABLE IF NOT EXISTS `ProgressMetricLogs` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `dateCreated` TEXT, `dateDeleted` TEXT, `progressMetricId` TEXT, `userId` TEXT, `goalId` TEXT, `goalTrackerId` TEXT, `measurement` REAL, `urlImage` TEXT, PRIMARY KEY(`id`))");
        sharing.workouts.N("CREATE TABLE IF NOT EXISTS `ProgressMetricLogGraphs` (`progressMetricId` TEXT NOT NULL, `progressMetric` TEXT, `day` TEXT, `week` TEXT, `month` TEXT, PRIMARY KEY(`progressMetricId`))");
        sharing.workouts.N("CREATE TABLE IF NOT EXISTS `Trainers` (`trainerId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `headshotUrl` TEXT, `voiceVersion` TEXT, `voiceIdElevenLabs` TEXT, PRIMARY KEY(`trainerId`))");
        sharing.workouts.N("CREATE TABLE IF NOT EXISTS `Users` (`userId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `headShotUrl` TEXT, `email` TEXT, `phoneNumber` TEXT, `gender` TEXT, `ownsSmartWatch` INTEGER, `watch` TEXT, `trainerId` TEXT NOT NULL, `trainerIdInterim` TEXT, `trainerCalls` TEXT, `bannerCoach` TEXT, `account` TEXT NOT NULL, `preferredWeightSystem` TEXT NOT NULL, `referralCode` TEXT, `lifetimeStats` TEXT, `noCoachCalls` INTEGER NOT NULL, `isDebugger` INTEGER, `isCab` INTEGER, `settings` TEXT, `goal` TEXT, `dailyMetricGoals` TEXT, `level` TEXT, `needsTransitionInfo` INTEGER NOT NULL, `abTests` TEXT, PRIMARY KEY(`userId`))");
        sharing.workouts.N("CREATE TABLE IF NOT EXISTS `VoicePrompts` (`voiceVersion` TEXT NOT NULL, `text` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`voiceVersion`, `text`))");
        sharing.workouts.N("CREATE TABLE IF NOT EXISTS `WidgetData` (`id` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `habitDays` TEXT, `streakLength` INTEGER, `consistencyModeDisabled` INTEGER, `completedWorkouts` INTEGER, `totalWorkouts` INTEGER, PRIMARY KEY(`id`))");
        sharing.workouts.N("CREATE TABLE IF NOT EXISTS `Workouts` (`workoutId` TEXT NOT NULL, `logId` TEXT NOT NULL, `habitTaskId` TEXT, `healthKitId` TEXT, `googleFitId` TEXT, `movementType` TEXT, `userId` TEXT, `name` TEXT NOT NULL, `notesTrainer` TEXT, `techSummary` TEXT, `logSummary` TEXT, `metadata` TEXT, `sections` TEXT NOT NULL, PRIMARY KEY(`workoutId`, `logId`))");
        sharing.workouts.N("CREATE TABLE IF NOT EXISTS `WorkoutLogs` (`logId` TEXT NOT NULL, `healthKitId` TEXT, `googleFitId` TEXT, `workoutId` TEXT, `name` TEXT NOT NULL, `dateStarted` TEXT NOT NULL, `metrics` TEXT, `muscleFatigue` TEXT, PRIMARY KEY(`logId`))");
        sharing.workouts.N("CREATE TABLE IF NOT EXISTS `WorkoutLogKeys` (`id` TEXT NOT NULL, `prevKey` TEXT, `nextKey` TEXT, PRIMARY KEY(`id`))");
        // The identity hash is stored in row 42 of room_master_table. It must equal the first hash
        // string passed after this callback; change the two together.
        sharing.workouts.N("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        sharing.workouts.N("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20b4e8f5c0bdf21f7e3b661fe5b829f5')");
      }

      @Override
      public void b(B4.g_2 db) {
        sharing.workouts.N("DROP TABLE IF EXISTS `ChatMessages`");
        sharing.workouts.N("DROP TABLE IF EXISTS `ChatMessageKeys`");
        sharing.workouts.N("DROP TABLE IF EXISTS `ExerciseInfos`");
        sharing.workouts.N("DROP TABLE IF EXISTS `ExerciseProgress`");
        sharing.workouts.N("DROP TABLE IF EXISTS `HabitDays`");
        sharing.workouts.N("DROP TABLE IF EXISTS `LogKeys`");
        sharing.workouts.N("DROP TABLE IF EXISTS `ProgressMetrics`");
        sharing.workouts.N("DROP TABLE IF EXISTS `ProgressMetricLogs`");
        sharing.workouts.N("DROP TABLE IF EXISTS `ProgressMetricLogGraphs`");
        sharing.workouts.N("DROP TABLE IF EXISTS `Trainers`");
        sharing.workouts.N("DROP TABLE IF EXISTS `Users`");
        sharing.workouts.N("DROP TABLE IF EXISTS `VoicePrompts`");
        sharing.workouts.N("DROP TABLE IF EXISTS `WidgetData`");
        sharing.workouts.N("DROP TABLE IF EXISTS `Workouts`");
        sharing.workouts.N("DROP TABLE IF EXISTS `WorkoutLogs`");
        sharing.workouts.N("DROP TABLE IF EXISTS `WorkoutLogKeys`");
        // h may be null when no callbacks were registered, so the loop is skipped in that case.
        final List<? extends v4.r_2.b_2> _callbacks = CoPilotDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (v4.r_2.b_2 _callback : _callbacks) {
            _callback.b(db);
          }
        }
      }

      @Override
      public void c(B4.g_2 db) {
        final List<? extends v4.r_2.b_2> _callbacks = CoPilotDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (v4.r_2.b_2 _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      @Override
      public void d(B4.g_2 db) {
        CoPilotDatabase_Impl.this.a = db;
        CoPilotDatabase_Impl.this.y(db);
        final List<? extends v4.r_2.b_2> _callbacks = CoPilotDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (v4.r_2.b_2 _callback : _callbacks) {
            _callback.c(db);
          }
        }
      }

      @Override
      public void e(B4.g_2 db) {
      }

      @Override
      public void f(B4.g_2 db) {
        z4.b_2.b(db);
      }

      // Checks every table against the schema this database expects
      @Override
      public v4.t_2.c_2 g(B4.g_2 db) {
        // The map's starting size is 22, the number of ChatMessages columns. Sizes in the other
        // tables follow the same rule, e.g. 86 for ExerciseInfos.
        final HashMap<String, z4.e_2.a_2> _columnsChatMessages = new HashMap<String, z4.e_2.a_2>(22);
        // The fourth argument is the column's place in the primary key: 0 means not in the key,
        // and 1 is the first key column. The third argument is true when the column is NOT NULL.
        _columnsChatMessages.put("messageId", new z4.e_2.a_2("messageId", "TEXT", true, 1, null, 1));
        _columnsChatMessages.put("toId", new z4.e_2.a_2("toId", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("fromId", new z4.e_2.a_2("fromId", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("interimTrainerId", new z4.e_2.a_2("interimTrainerId", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("type", new z4.e_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("source", new z4.e_2.a_2("source", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("text", new z4.e_2.a_2("text", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("mediaUrl", new z4.e_2.a_2("mediaUrl", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("thumbnailUrl", new z4.e_2.a_2("thumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("sendDate", new z4.e_2.a_2("sendDate", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("deliverDate", new z4.e_2.a_2("deliverDate", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("deletedDate", new z4.e_2.a_2("deletedDate", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("readDate", new z4.e_2.a_2("readDate", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("bookmarkedDate", new z4.e_2.a_2("bookmarkedDate", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("momentId", new z4.e_2.a_2("momentId", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("title", new z4.e_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("habitTask", new z4.e_2.a_2("habitTask", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("reactionList", new z4.e_2.a_2("reactionList", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("chatMessageStatus", new z4.e_2.a_2("chatMessageStatus", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("transientId", new z4.e_2.a_2("transientId", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("localUri", new z4.e_2.a_2("localUri", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("content", new z4.e_2.a_2("content", "TEXT", false, 0, null, 1));
        // Both sets are empty because no table declares foreign keys or indices. Adding either to
        // the schema means adding it here too, or the check fails.
        final HashSet _foreignKeysChatMessages = new HashSet(0);
        final HashSet _indicesChatMessages = new HashSet(0);
        final z4.e_2 _infoChatMessages = new z4.e_2("ChatMessages", _columnsChatMessages, _foreignKeysChatMessages, _indicesChatMessages);
        final z4.e_2 _existingChatMessages = z4.e_2.a(db, "ChatMessages");
        // Any difference in a column's name, type, nullability or key position makes this compare
        // false.
        if (!_infoChatMessages.equals(_existingChatMessages)) {
          return new v4.t_2.c_2(false, "ChatMessages(com.zalvoza.core.database.model.chat.ChatMessageEntity).\n"
                  + " Expected:\n" + _infoChatMessages + "\n"
                  + " Found:\n" + _existingChatMessages);
        }
        final HashMap<String, z4.e_2.a_2> _columnsChatMessageKeys = new HashMap<String, z4.e_2.a_2>(3);
        _columnsChatMessageKeys.put("id", new z4.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsChatMessageKeys.put("prevKey", new z4.e_2.a_2("prevKey", "TEXT", false, 0, null, 1));
        _columnsChatMessageKeys.put("nextKey", new z4.e_2.a_2("nextKey", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysChatMessageKeys = new HashSet(0);
        final HashSet _indicesChatMessageKeys = new HashSet(0);
        final z4.e_2 _infoChatMessageKeys = new z4.e_2("ChatMessageKeys", _columnsChatMessageKeys, _foreignKeysChatMessageKeys, _indicesChatMessageKeys);
        final z4.e_2 _existingChatMessageKeys = z4.e_2.a(db, "ChatMessageKeys");
        if (!_infoChatMessageKeys.equals(_existingChatMessageKeys)) {
          return new v4.t_2.c_2(false, "ChatMessageKeys(com.zalvoza.core.database.model.chat.ChatMessageKeyEntity).\n"
                  + " Expected:\n" + _infoChatMessageKeys + "\n"
                  + " Found:\n" + _existingChatMessageKeys);
        }
        // ExerciseInfos has 86 columns. Every one added to its CREATE statement needs a matching
        // entry here, or the check fails on every open.
        final HashMap<String, z4.e_2.a_2> _columnsExerciseInfos = new HashMap<String, z4.e_2.a_2>(86);
        _columnsExerciseInfos.put("id", new z4.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsExerciseInfos.put("equipmentAbWheel", new z4.e_2.a_2("equipmentAbWheel", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentBand", new z4.e_2.a_2("equipmentBand", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentBarbell", new z4.e_2.a_2("equipmentBarbell", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentBattleRopes", new z4.e_2.a_2("equipmentBattleRopes", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentBench", new z4.e_2.a_2("equipmentBench", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentBodyweight", new z4.e_2.a_2("equipmentBodyweight", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentBosu", new z4.e_2.a_2("equipmentBosu", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentBox", new z4.e_2.a_2("equipmentBox", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentCardio", new z4.e_2.a_2("equipmentCardio", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentDipBar", new z4.e_2.a_2("equipmentDipBar", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentDumbbell", new z4.e_2.a_2("equipmentDumbbell", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentEzCurlBar", new z4.e_2.a_2("equipmentEzCurlBar", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentHexBar", new z4.e_2.a_2("equipmentHexBar", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentJumprope", new z4.e_2.a_2("equipmentJumprope", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentKettlebell", new z4.e_2.a_2("equipmentKettlebell", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentLadder", new z4.e_2.a_2("equipmentLadder", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentLaxBall", new z4.e_2.a_2("equipmentLaxBall", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentMachine", new z4.e_2.a_2("equipmentMachine", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentMedicineBall", new z4.e_2.a_2("equipmentMedicineBall", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentPlate", new z4.e_2.a_2("equipmentPlate", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentPullupBar", new z4.e_2.a_2("equipmentPullupBar", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentRoller", new z4.e_2.a_2("equipmentRoller", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentSled", new z4.e_2.a_2("equipmentSled", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentTRX", new z4.e_2.a_2("equipmentTRX", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentWeightBelt", new z4.e_2.a_2("equipmentWeightBelt", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentYogaBall", new z4.e_2.a_2("equipmentYogaBall", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("equipmentCaptainsChair", new z4.e_2.a_2("equipmentCaptainsChair", "INTEGER", false, 0, null, 1));
        _columnsExerciseInfos.put("equipmentCables", new z4.e_2.a_2("equipmentCables", "INTEGER", false, 0, null, 1));
        _columnsExerciseInfos.put("isTracked", new z4.e_2.a_2("isTracked", "INTEGER", false, 0, null, 1));
        _columnsExerciseInfos.put("isTrackedVerified", new z4.e_2.a_2("isTrackedVerified", "INTEGER", false, 0, null, 1));
        _columnsExerciseInfos.put("isKnown", new z4.e_2.a_2("isKnown", "INTEGER", false, 0, null, 1));
        _columnsExerciseInfos.put("isFemaleDrop", new z4.e_2.a_2("isFemaleDrop", "INTEGER", false, 0, null, 1));
        _columnsExerciseInfos.put("isStill", new z4.e_2.a_2("isStill", "INTEGER", false, 0, null, 1));
        _columnsExerciseInfos.put("isSets", new z4.e_2.a_2("isSets", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("isWeightedReps", new z4.e_2.a_2("isWeightedReps", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("isBodyweightReps", new z4.e_2.a_2("isBodyweightReps", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("isBodyweightTimed", new z4.e_2.a_2("isBodyweightTimed", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("isWeightedTimed", new z4.e_2.a_2("isWeightedTimed", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("isGenericTimed", new z4.e_2.a_2("isGenericTimed", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("isCardio", new z4.e_2.a_2("isCardio", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("isExample", new z4.e_2.a_2("isExample", "INTEGER", false, 0, null, 1));
        _columnsExerciseInfos.put("muscleTraps", new z4.e_2.a_2("muscleTraps", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleTibialis", new z4.e_2.a_2("muscleTibialis", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleShoulders", new z4.e_2.a_2("muscleShoulders", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleQuads", new z4.e_2.a_2("muscleQuads", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleObliques", new z4.e_2.a_2("muscleObliques", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleNeck", new z4.e_2.a_2("muscleNeck", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleHipFlexors", new z4.e_2.a_2("muscleHipFlexors", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleForearms", new z4.e_2.a_2("muscleForearms", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleChest", new z4.e_2.a_2("muscleChest", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleBiceps", new z4.e_2.a_2("muscleBiceps", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleAbs", new z4.e_2.a_2("muscleAbs", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleTriceps", new z4.e_2.a_2("muscleTriceps", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleLowerBack", new z4.e_2.a_2("muscleLowerBack", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleLats", new z4.e_2.a_2("muscleLats", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleHipAdductors", new z4.e_2.a_2("muscleHipAdductors", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleHipAbductors", new z4.e_2.a_2("muscleHipAbductors", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleHamstrings", new z4.e_2.a_2("muscleHamstrings", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleGlutes", new z4.e_2.a_2("muscleGlutes", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("muscleCalves", new z4.e_2.a_2("muscleCalves", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("smoothing", new z4.e_2.a_2("smoothing", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("coefAX", new z4.e_2.a_2("coefAX", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("coefAY", new z4.e_2.a_2("coefAY", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("coefAZ", new z4.e_2.a_2("coefAZ", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("coefGX", new z4.e_2.a_2("coefGX", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("coefGY", new z4.e_2.a_2("coefGY", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("coefGZ", new z4.e_2.a_2("coefGZ", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("coefRX", new z4.e_2.a_2("coefRX", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("coefRY", new z4.e_2.a_2("coefRY", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("coefRZ", new z4.e_2.a_2("coefRZ", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("mainAxis", new z4.e_2.a_2("mainAxis", "TEXT", false, 0, null, 1));
        _columnsExerciseInfos.put("prominance", new z4.e_2.a_2("prominance", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("lowerTBound", new z4.e_2.a_2("lowerTBound", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("idealTManual", new z4.e_2.a_2("idealTManual", "REAL", true, 0, null, 1));
        _columnsExerciseInfos.put("repDivisor", new z4.e_2.a_2("repDivisor", "INTEGER", false, 0, null, 1));
        _columnsExerciseInfos.put("tips", new z4.e_2.a_2("tips", "TEXT", false, 0, null, 1));
        _columnsExerciseInfos.put("mediaFileName", new z4.e_2.a_2("mediaFileName", "TEXT", true, 0, null, 1));
        _columnsExerciseInfos.put("thumbnail", new z4.e_2.a_2("thumbnail", "TEXT", false, 0, null, 1));
        _columnsExerciseInfos.put("isCached", new z4.e_2.a_2("isCached", "INTEGER", false, 0, null, 1));
        _columnsExerciseInfos.put("speedMultiple", new z4.e_2.a_2("speedMultiple", "REAL", false, 0, null, 1));
        _columnsExerciseInfos.put("isRepsPerSide", new z4.e_2.a_2("isRepsPerSide", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("isWeightPerSide", new z4.e_2.a_2("isWeightPerSide", "INTEGER", true, 0, null, 1));
        _columnsExerciseInfos.put("displayName", new z4.e_2.a_2("displayName", "TEXT", false, 0, null, 1));
        _columnsExerciseInfos.put("audibleName", new z4.e_2.a_2("audibleName", "TEXT", false, 0, null, 1));
        _columnsExerciseInfos.put("strengthType", new z4.e_2.a_2("strengthType", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysExerciseInfos = new HashSet(0);
        final HashSet _indicesExerciseInfos = new HashSet(0);
        final z4.e_2 _infoExerciseInfos = new z4.e_2("ExerciseInfos", _columnsExerciseInfos, _foreignKeysExerciseInfos, _indicesExerciseInfos);
        final z4.e_2 _existingExerciseInfos = z4.e_2.a(db, "ExerciseInfos");
        if (!_infoExerciseInfos.equals(_existingExerciseInfos)) {
          return new v4.t_2.c_2(false, "ExerciseInfos(com.zalvoza.core.database.model.workout.ui.ExerciseInfoEntity).\n"
                  + " Expected:\n" + _infoExerciseInfos + "\n"
                  + " Found:\n" + _existingExerciseInfos);
        }
        final HashMap<String, z4.e_2.a_2> _columnsExerciseProgress = new HashMap<String, z4.e_2.a_2>(3);
        _columnsExerciseProgress.put("exerciseMasterId", new z4.e_2.a_2("exerciseMasterId", "TEXT", true, 1, null, 1));
        _columnsExerciseProgress.put("summary", new z4.e_2.a_2("summary", "TEXT", true, 0, null, 1));
        _columnsExerciseProgress.put("history", new z4.e_2.a_2("history", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysExerciseProgress = new HashSet(0);
        final HashSet _indicesExerciseProgress = new HashSet(0);
        final z4.e_2 _infoExerciseProgress = new z4.e_2("ExerciseProgress", _columnsExerciseProgress, _foreignKeysExerciseProgress, _indicesExerciseProgress);
        final z4.e_2 _existingExerciseProgress = z4.e_2.a(db, "ExerciseProgress");
        if (!_infoExerciseProgress.equals(_existingExerciseProgress)) {
          return new v4.t_2.c_2(false, "ExerciseProgress(com.zalvoza.core.database.model.progress.ExerciseProgressEntity).\n"
                  + " Expected:\n" + _infoExerciseProgress + "\n"
                  + " Found:\n" + _existingExerciseProgress);
        }
        final HashMap<String, z4.e_2.a_2> _columnsHabitDays = new HashMap<String, z4.e_2.a_2>(5);
        _columnsHabitDays.put("date", new z4.e_2.a_2("date", "TEXT", true, 1, null, 1));
        _columnsHabitDays.put("habitWeekPlanId", new z4.e_2.a_2("habitWeekPlanId", "TEXT", false, 0, null, 1));
        _columnsHabitDays.put("notesDay", new z4.e_2.a_2("notesDay", "TEXT", false, 0, null, 1));
        _columnsHabitDays.put("habitTasks", new z4.e_2.a_2("habitTasks", "TEXT", true, 0, null, 1));
        _columnsHabitDays.put("state", new z4.e_2.a_2("state", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysHabitDays = new HashSet(0);
        final HashSet _indicesHabitDays = new HashSet(0);
        final z4.e_2 _infoHabitDays = new z4.e_2("HabitDays", _columnsHabitDays, _foreignKeysHabitDays, _indicesHabitDays);
        final z4.e_2 _existingHabitDays = z4.e_2.a(db, "HabitDays");
        if (!_infoHabitDays.equals(_existingHabitDays)) {
          return new v4.t_2.c_2(false, "HabitDays(com.zalvoza.core.database.model.habits.HabitDayEntity).\n"
                  + " Expected:\n" + _infoHabitDays + "\n"
                  + " Found:\n" + _existingHabitDays);
        }
        final HashMap<String, z4.e_2.a_2> _columnsLogKeys = new HashMap<String, z4.e_2.a_2>(3);
        _columnsLogKeys.put("id", new z4.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsLogKeys.put("prevKey", new z4.e_2.a_2("prevKey", "TEXT", false, 0, null, 1));
        _columnsLogKeys.put("nextKey", new z4.e_2.a_2("nextKey", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysLogKeys = new HashSet(0);
        final HashSet _indicesLogKeys = new HashSet(0);
        final z4.e_2 _infoLogKeys = new z4.e_2("LogKeys", _columnsLogKeys, _foreignKeysLogKeys, _indicesLogKeys);
        final z4.e_2 _existingLogKeys = z4.e_2.a(db, "LogKeys");
        if (!_infoLogKeys.equals(_existingLogKeys)) {
          return new v4.t_2.c_2(false, "LogKeys(com.zalvoza.core.database.model.goals.LogKeyEntity).\n"
                  + " Expected:\n" + _infoLogKeys + "\n"
                  + " Found:\n" + _existingLogKeys);
        }
        final HashMap<String, z4.e_2.a_2> _columnsProgressMetrics = new HashMap<String, z4.e_2.a_2>(11);
        _columnsProgressMetrics.put("id", new z4.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsProgressMetrics.put("name", new z4.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsProgressMetrics.put("type", new z4.e_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsProgressMetrics.put("healthConnectMetricId", new z4.e_2.a_2("healthConnectMetricId", "TEXT", false, 0, null, 1));
        _columnsProgressMetrics.put("hintText", new z4.e_2.a_2("hintText", "TEXT", false, 0, null, 1));
        _columnsProgressMetrics.put("hintVideoUrl", new z4.e_2.a_2("hintVideoUrl", "TEXT", false, 0, null, 1));
        _columnsProgressMetrics.put("unitMetric", new z4.e_2.a_2("unitMetric", "TEXT", false, 0, null, 1));
        _columnsProgressMetrics.put("unitImperial", new z4.e_2.a_2("unitImperial", "TEXT", false, 0, null, 1));
        _columnsProgressMetrics.put("ratioMetric", new z4.e_2.a_2("ratioMetric", "REAL", false, 0, null, 1));
        _columnsProgressMetrics.put("measurementMinimum", new z4.e_2.a_2("measurementMinimum", "REAL", false, 0, null, 1));
        _columnsProgressMetrics.put("measurementMaximum", new z4.e_2.a_2("measurementMaximum", "REAL", false, 0, null, 1));
        final HashSet _foreignKeysProgressMetrics = new HashSet(0);
        final HashSet _indicesProgressMetrics = new HashSet(0);
        final z4.e_2 _infoProgressMetrics = new z4.e_2("ProgressMetrics", _columnsProgressMetrics, _foreignKeysProgressMetrics, _indicesProgressMetrics);
        final z4.e_2 _existingProgressMetrics = z4.e_2.a(db, "ProgressMetrics");
        if (!_infoProgressMetrics.equals(_existingProgressMetrics)) {
          return new v4.t_2.c_2(false, "ProgressMetrics(com.zalvoza.core.database.model.goals.ProgressMetricEntity).\n"
                  + " Expected:\n" + _infoProgressMetrics + "\n"
                  + " Found:\n" + _existingProgressMetrics);
        }
        final HashMap<String, z4.e_2.a_2> _columnsProgressMetricLogs = new HashMap<String, z4.e_2.a_2>(10);
        _columnsProgressMetricLogs.put("id", new z4.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsProgressMetricLogs.put("date", new z4.e_2.a_2("date", "TEXT", true, 0, null, 1));
        _columnsProgressMetricLogs.put("dateCreated", new z4.e_2.a_2("dateCreated", "TEXT", false, 0, null, 1));
        _columnsProgressMetricLogs.put("dateDeleted", new z4.e_2.a_2("dateDeleted", "TEXT", false, 0, null, 1));
        _columnsProgressMetricLogs.put("progressMetricId", new z4.e_2.a_2("progressMetricId", "TEXT", false, 0, null, 1));
        _columnsProgressMetricLogs.put("userId", new z4.e_2.a_2("userId", "TEXT", false, 0, null, 1));
        _columnsProgressMetricLogs.put("goalId", new z4.e_2.a_2("goalId", "TEXT", false, 0, null, 1));
        _columnsProgressMetricLogs.put("goalTrackerId", new z4.e_2.a_2("goalTrackerId", "TEXT", false, 0, null, 1));
        _columnsProgressMetricLogs.put("measurement", new z4.e_2.a_2("measurement", "REAL", false, 0, null, 1));
        _columnsProgressMetricLogs.put("urlImage", new z4.e_2.a_2("urlImage", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysProgressMetricLogs = new HashSet(0);
        final HashSet _indicesProgressMetricLogs = new HashSet(0);
        final z4.e_2 _infoProgressMetricLogs = new z4.e_2("ProgressMetricLogs", _columnsProgressMetricLogs, _foreignKeysProgressMetricLogs, _indicesProgressMetricLogs);
        final z4.e_2 _existingProgressMetricLogs = z4.e_2.a(db, "ProgressMetricLogs");
        if (!_infoProgressMetricLogs.equals(_existingProgressMetricLogs)) {
          return new v4.t_2.c_2(false, "ProgressMetricLogs(com.zalvoza.core.database.model.goals.ProgressMetricLogEntity).\n"
                  + " Expected:\n" + _infoProgressMetricLogs + "\n"
                  + " Found:\n" + _existingProgressMetricLogs);
        }
        final HashMap<String, z4.e_2.a_2> _columnsProgressMetricLogGraphs = new HashMap<String, z4.e_2.a_2>(5);
        _columnsProgressMetricLogGraphs.put("progressMetricId", new z4.e_2.a_2("progressMetricId", "TEXT", true, 1, null, 1));
        _columnsProgressMetricLogGraphs.put("progressMetric", new z4.e_2.a_2("progressMetric", "TEXT", false, 0, null, 1));
        _columnsProgressMetricLogGraphs.put("day", new z4.e_2.a_2("day", "TEXT", false, 0, null, 1));
        _columnsProgressMetricLogGraphs.put("week", new z4.e_2.a_2("week", "TEXT", false, 0, null, 1));
        _columnsProgressMetricLogGraphs.put("month", new z4.e_2.a_2("month", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysProgressMetricLogGraphs = new HashSet(0);
        final HashSet _indicesProgressMetricLogGraphs = new HashSet(0);
        final z4.e_2 _infoProgressMetricLogGraphs = new z4.e_2("ProgressMetricLogGraphs", _columnsProgressMetricLogGraphs, _foreignKeysProgressMetricLogGraphs, _indicesProgressMetricLogGraphs);
        final z4.e_2 _existingProgressMetricLogGraphs = z4.e_2.a(db, "ProgressMetricLogGraphs");
        if (!_infoProgressMetricLogGraphs.equals(_existingProgressMetricLogGraphs)) {
          return new v4.t_2.c_2(false, "ProgressMetricLogGraphs(com.zalvoza.core.database.model.goals.ProgressMetricLogGraphsEntity).\n"
                  + " Expected:\n" + _infoProgressMetricLogGraphs + "\n"
                  + " Found:\n" + _existingProgressMetricLogGraphs);
        }
        final HashMap<String, z4.e_2.a_2> _columnsTrainers = new HashMap<String, z4.e_2.a_2>(5);
        _columnsTrainers.put("trainerId", new z4.e_2.a_2("trainerId", "TEXT", true, 1, null, 1));
        _columnsTrainers.put("firstName", new z4.e_2.a_2("firstName", "TEXT", true, 0, null, 1));
        _columnsTrainers.put("headshotUrl", new z4.e_2.a_2("headshotUrl", "TEXT", false, 0, null, 1));
        _columnsTrainers.put("voiceVersion", new z4.e_2.a_2("voiceVersion", "TEXT", false, 0, null, 1));
        _columnsTrainers.put("voiceIdElevenLabs", new z4.e_2.a_2("voiceIdElevenLabs", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTrainers = new HashSet(0);
        final HashSet _indicesTrainers = new HashSet(0);
        final z4.e_2 _infoTrainers = new z4.e_2("Trainers", _columnsTrainers, _foreignKeysTrainers, _indicesTrainers);
        final z4.e_2 _existingTrainers = z4.e_2.a(db, "Trainers");
        if (!_infoTrainers.equals(_existingTrainers)) {
          return new v4.t_2.c_2(false, "Trainers(com.zalvoza.core.database.model.user.TrainerEntity).\n"
                  + " Expected:\n" + _infoTrainers + "\n"
                  + " Found:\n" + _existingTrainers);
        }
        final HashMap<String, z4.e_2.a_2> _columnsUsers = new HashMap<String, z4.e_2.a_2>(27);
        _columnsUsers.put("userId", new z4.e_2.a_2("userId", "TEXT", true, 1, null, 1));
        _columnsUsers.put("firstName", new z4.e_2.a_2("firstName", "TEXT", true, 0, null, 1));
        _columnsUsers.put("lastName", new z4.e_2.a_2("lastName", "TEXT", true, 0, null, 1));
        _columnsUsers.put("fullName", new z4.e_2.a_2("fullName", "TEXT", true, 0, null, 1));
        _columnsUsers.put("headShotUrl", new z4.e_2.a_2("headShotUrl", "TEXT", false, 0, null, 1));
        _columnsUsers.put("email", new z4.e_2.a_2("email", "TEXT", false, 0, null, 1));
        _columnsUsers.put("phoneNumber", new z4.e_2.a_2("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsUsers.put("gender", new z4.e_2.a_2("gender", "TEXT", false, 0, null, 1));
        _columnsUsers.put("ownsSmartWatch", new z4.e_2.a_2("ownsSmartWatch", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("watch", new z4.e_2.a_2("watch", "TEXT", false, 0, null, 1));
        _columnsUsers.put("trainerId", new z4.e_2.a_2("trainerId", "TEXT", true, 0, null, 1));
        _columnsUsers.put("trainerIdInterim", new z4.e_2.a_2("trainerIdInterim", "TEXT", false, 0, null, 1));
        _columnsUsers.put("trainerCalls", new z4.e_2.a_2("trainerCalls", "TEXT", false, 0, null, 1));
        _columnsUsers.put("bannerCoach", new z4.e_2.a_2("bannerCoach", "TEXT", false, 0, null, 1));
        _columnsUsers.put("account", new z4.e_2.a_2("account", "TEXT", true, 0, null, 1));
        _columnsUsers.put("preferredWeightSystem", new z4.e_2.a_2("preferredWeightSystem", "TEXT", true, 0, null, 1));
        _columnsUsers.put("referralCode", new z4.e_2.a_2("referralCode", "TEXT", false, 0, null, 1));
        _columnsUsers.put("lifetimeStats", new z4.e_2.a_2("lifetimeStats", "TEXT", false, 0, null, 1));
        _columnsUsers.put("noCoachCalls", new z4.e_2.a_2("noCoachCalls", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("isDebugger", new z4.e_2.a_2("isDebugger", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("isCab", new z4.e_2.a_2("isCab", "INTEGER", false, 0, null, 1));
        _columnsUsers.put("settings", new z4.e_2.a_2("settings", "TEXT", false, 0, null, 1));
        _columnsUsers.put("goal", new z4.e_2.a_2("goal", "TEXT", false, 0, null, 1));
        _columnsUsers.put("dailyMetricGoals", new z4.e_2.a_2("dailyMetricGoals", "TEXT", false, 0, null, 1));
        _columnsUsers.put("level", new z4.e_2.a_2("level", "TEXT", false, 0, null, 1));
        _columnsUsers.put("needsTransitionInfo", new z4.e_2.a_2("needsTransitionInfo", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("abTests", new z4.e_2.a_2("abTests", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysUsers = new HashSet(0);
        final HashSet _indicesUsers = new HashSet(0);
        final z4.e_2 _infoUsers = new z4.e_2("Users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final z4.e_2 _existingUsers = z4.e_2.a(db, "Users");
        if (!_infoUsers.equals(_existingUsers)) {
          return new v4.t_2.c_2(false, "Users(com.zalvoza.core.database.model.user.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, z4.e_2.a_2> _columnsVoicePrompts = new HashMap<String, z4.e_2.a_2>(3);
        // VoicePrompts has a two-column key: voiceVersion is key column 1 and text is key column
        // 2. Their order must match PRIMARY KEY(`voiceVersion`, `text`).
        _columnsVoicePrompts.put("voiceVersion", new z4.e_2.a_2("voiceVersion", "TEXT", true, 1, null, 1));
        _columnsVoicePrompts.put("text", new z4.e_2.a_2("text", "TEXT", true, 2, null, 1));
        _columnsVoicePrompts.put("url", new z4.e_2.a_2("url", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysVoicePrompts = new HashSet(0);
        final HashSet _indicesVoicePrompts = new HashSet(0);
        final z4.e_2 _infoVoicePrompts = new z4.e_2("VoicePrompts", _columnsVoicePrompts, _foreignKeysVoicePrompts, _indicesVoicePrompts);
        final z4.e_2 _existingVoicePrompts = z4.e_2.a(db, "VoicePrompts");
        if (!_infoVoicePrompts.equals(_existingVoicePrompts)) {
          return new v4.t_2.c_2(false, "VoicePrompts(com.zalvoza.core.database.model.voice.VoicePromptEntity).\n"
                  + " Expected:\n" + _infoVoicePrompts + "\n"
                  + " Found:\n" + _existingVoicePrompts);
        }
        final HashMap<String, z4.e_2.a_2> _columnsWidgetData = new HashMap<String, z4.e_2.a_2>(7);
        // In WidgetData the key id is an INTEGER, while every other table here uses a TEXT key.
        _columnsWidgetData.put("id", new z4.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsWidgetData.put("timestamp", new z4.e_2.a_2("timestamp", "TEXT", true, 0, null, 1));
        _columnsWidgetData.put("habitDays", new z4.e_2.a_2("habitDays", "TEXT", false, 0, null, 1));
        _columnsWidgetData.put("streakLength", new z4.e_2.a_2("streakLength", "INTEGER", false, 0, null, 1));
        _columnsWidgetData.put("consistencyModeDisabled", new z4.e_2.a_2("consistencyModeDisabled", "INTEGER", false, 0, null, 1));
        _columnsWidgetData.put("completedWorkouts", new z4.e_2.a_2("completedWorkouts", "INTEGER", false, 0, null, 1));
        _columnsWidgetData.put("totalWorkouts", new z4.e_2.a_2("totalWorkouts", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysWidgetData = new HashSet(0);
        final HashSet _indicesWidgetData = new HashSet(0);
        final z4.e_2 _infoWidgetData = new z4.e_2("WidgetData", _columnsWidgetData, _foreignKeysWidgetData, _indicesWidgetData);
        final z4.e_2 _existingWidgetData = z4.e_2.a(db, "WidgetData");
        if (!_infoWidgetData.equals(_existingWidgetData)) {
          return new v4.t_2.c_2(false, "WidgetData(com.zalvoza.core.database.model.widget.WidgetDataEntity).\n"
                  + " Expected:\n" + _infoWidgetData + "\n"
                  + " Found:\n" + _existingWidgetData);
        }
        final HashMap<String, z4.e_2.a_2> _columnsWorkouts = new HashMap<String, z4.e_2.a_2>(13);
        // Workouts has a two-column key: workoutId is key column 1 and logId is key column 2,
        // matching the CREATE order. Swapping them fails the check.
        _columnsWorkouts.put("workoutId", new z4.e_2.a_2("workoutId", "TEXT", true, 1, null, 1));
        _columnsWorkouts.put("logId", new z4.e_2.a_2("logId", "TEXT", true, 2, null, 1));
        _columnsWorkouts.put("habitTaskId", new z4.e_2.a_2("habitTaskId", "TEXT", false, 0, null, 1));
        _columnsWorkouts.put("healthKitId", new z4.e_2.a_2("healthKitId", "TEXT", false, 0, null, 1));
        _columnsWorkouts.put("googleFitId", new z4.e_2.a_2("googleFitId", "TEXT", false, 0, null, 1));
        _columnsWorkouts.put("movementType", new z4.e_2.a_2("movementType", "TEXT", false, 0, null, 1));
        _columnsWorkouts.put("userId", new z4.e_2.a_2("userId", "TEXT", false, 0, null, 1));
        _columnsWorkouts.put("name", new z4.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsWorkouts.put("notesTrainer", new z4.e_2.a_2("notesTrainer", "TEXT", false, 0, null, 1));
        _columnsWorkouts.put("techSummary", new z4.e_2.a_2("techSummary", "TEXT", false, 0, null, 1));
        _columnsWorkouts.put("logSummary", new z4.e_2.a_2("logSummary", "TEXT", false, 0, null, 1));
        _columnsWorkouts.put("metadata", new z4.e_2.a_2("metadata", "TEXT", false, 0, null, 1));
        _columnsWorkouts.put("sections", new z4.e_2.a_2("sections", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysWorkouts = new HashSet(0);
        final HashSet _indicesWorkouts = new HashSet(0);
        final z4.e_2 _infoWorkouts = new z4.e_2("Workouts", _columnsWorkouts, _foreignKeysWorkouts, _indicesWorkouts);
        final z4.e_2 _existingWorkouts = z4.e_2.a(db, "Workouts");
        if (!_infoWorkouts.equals(_existingWorkouts)) {
          return new v4.t_2.c_2(false, "Workouts(com.zalvoza.core.database.model.workout.WorkoutEntity).\n"
                  + " Expected:\n" + _infoWorkouts + "\n"
                  + " Found:\n" + _existingWorkouts);
        }
        final HashMap<String, z4.e_2.a_2> _columnsWorkoutLogs = new HashMap<String, z4.e_2.a_2>(8);
        _columnsWorkoutLogs.put("logId", new z4.e_2.a_2("logId", "TEXT", true, 1, null, 1));
        _columnsWorkoutLogs.put("healthKitId", new z4.e_2.a_2("healthKitId", "TEXT", false, 0, null, 1));
        _columnsWorkoutLogs.put("googleFitId", new z4.e_2.a_2("googleFitId", "TEXT", false, 0, null, 1));
        _columnsWorkoutLogs.put("workoutId", new z4.e_2.a_2("workoutId", "TEXT", false, 0, null, 1));
        _columnsWorkoutLogs.put("name", new z4.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsWorkoutLogs.put("dateStarted", new z4.e_2.a_2("dateStarted", "TEXT", true, 0, null, 1));
        _columnsWorkoutLogs.put("metrics", new z4.e_2.a_2("metrics", "TEXT", false, 0, null, 1));
        _columnsWorkoutLogs.put("muscleFatigue", new z4.e_2.a_2("muscleFatigue", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysWorkoutLogs = new HashSet(0);
        final HashSet _indicesWorkoutLogs = new HashSet(0);
        final z4.e_2 _infoWorkoutLogs = new z4.e_2("WorkoutLogs", _columnsWorkoutLogs, _foreignKeysWorkoutLogs, _indicesWorkoutLogs);
        final z4.e_2 _existingWorkoutLogs = z4.e_2.a(db, "WorkoutLogs");
        if (!_infoWorkoutLogs.equals(_existingWorkoutLogs)) {
          return new v4.t_2.c_2(false, "WorkoutLogs(com.zalvoza.core.database.model.workout.WorkoutLogEntity).\n"
                  + " Expected:\n" + _infoWorkoutLogs + "\n"
                  + " Found:\n" + _existingWorkoutLogs);
        }
        final HashMap<String, z4.e_2.a_2> _columnsWorkoutLogKeys = new HashMap<String, z4.e_2.a_2>(3);
        _columnsWorkoutLogKeys.put("id", new z4.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsWorkoutLogKeys.put("prevKey", new z4.e_2.a_2("prevKey", "TEXT", false, 0, null, 1));
        _columnsWorkoutLogKeys.put("nextKey", new z4.e_2.a_2("nextKey", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysWorkoutLogKeys = new HashSet(0);
        final HashSet _indicesWorkoutLogKeys = new HashSet(0);
        final z4.e_2 _infoWorkoutLogKeys = new z4.e_2("WorkoutLogKeys", _columnsWorkoutLogKeys, _foreignKeysWorkoutLogKeys, _indicesWorkoutLogKeys);
        final z4.e_2 _existingWorkoutLogKeys = z4.e_2.a(db, "WorkoutLogKeys");
        if (!_infoWorkoutLogKeys.equals(_existingWorkoutLogKeys)) {
          return new v4.t_2.c_2(false, "WorkoutLogKeys(com.zalvoza.core.database.model.workout.WorkoutLogKeyEntity).\n"
                  + " Expected:\n" + _infoWorkoutLogKeys + "\n"
                  + " Found:\n" + _existingWorkoutLogKeys);
        }
        // Reached only when all sixteen tables match their expected layout.
        return new v4.t_2.c_2(true, null);
      }
    }, "20b4e8f5c0bdf21f7e3b661fe5b829f5", "33fb9616f38c723f669a5a2a2b789a17");
    // Builds the helper config from the given config, with the open callback attached.
    final B4.h_2.b_2 _sqliteConfig = B4.h_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
    final B4.h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns an empty list because no automatic migrations are defined.
   */
  @Override
  public List k(Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  /**
   * Returns an empty set because no automatic migration specs are required.
   */
  @Override
  public Set q() {
    return new HashSet<>();
  }

  // Type converters each DAO requires, keyed by DAO type
  @Override
  protected Map<Class<?>, List<Class<?>>> r() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry pairs a DAO interface with its implementation's converters. The pairs must match
    // the getters above, e.g. LogBatchDao with ExerciseInfoDaoImpl.
    _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChatMessageKeysDao.class, ChatMessageKeysDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LogBatchDao.class, ExerciseInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ExerciseProgressDao.class, ExerciseProgressDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HabitDayDao.class, HabitDayDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LogKeyDao.class, LogKeyDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DayRecordDao.class, ProgressMetricDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProgressMetricLogDao.class, ProgressMetricLogDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProgressMetricLogGraphDao.class, ProgressMetricLogGraphDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TrainerDao.class, TrainerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(KeyValueDao.class, VoicePromptDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WidgetDao.class, WidgetDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WorkoutDao.class, WorkoutDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ListDao.class, WorkoutLogDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WorkoutLogKeysDao.class, WorkoutLogKeysDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
