/*
 * Declares the app's Room database as an abstract class whose generated implementation supplies
 * each DAO. It adds one helper that stores a page of workout logs with their remote keys, so
 * readers see both or neither.
 */
package com.zalvoza.core.database.local

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.chat.dao.ChatMessageDao
import app.chat.dao.ChatMessageKeysDao
import app.chat.dao.ExerciseProgressDao
import app.chat.dao.HabitDayDao
import app.chat.dao.LogBatchDao
import app.chat.dao.LogKeyDao
import app.chat.dao.DayRecordDao
import app.chat.dao.ProgressMetricLogDao
import app.chat.dao.ProgressMetricLogGraphDao
import app.chat.dao.TrainerDao
import app.chat.dao.UserDao
import app.chat.dao.KeyValueDao
import app.chat.dao.WidgetDao
import app.chat.dao.WorkoutDao
import app.chat.dao.ListDao
import app.chat.dao.WorkoutLogKeysDao
import com.zalvoza.core.database.model.workout.WorkoutLogEntity
import logkeys.RemoteKeys

/**
 * Room generates the concrete subclass, so every abstract member must return a type Room can
 * build, and callers get an instance through Room's builder rather than by constructing this
 * class.
 */
abstract class CoPilotDatabase : RoomDatabase() {
    abstract val widgetDao: WidgetDao
    abstract val dayRecordDao: DayRecordDao
    abstract val listDao: ListDao
    abstract val workoutDao: WorkoutDao
    /**
     * Unlike its neighbours this DAO is exposed as a function, so callers write userDao() rather
     * than reading a property.
     */
    abstract fun userDao(): UserDao
    abstract val keyValueDao: KeyValueDao
    abstract val chatMessageDao: ChatMessageDao
    abstract val chatMessageKeysDao: ChatMessageKeysDao
    abstract val progressMetricLogGraphDao: ProgressMetricLogGraphDao
    abstract val logBatchDao: LogBatchDao
    abstract val progressMetricLogDao: ProgressMetricLogDao
    abstract val trainerDao: TrainerDao
    abstract val exerciseProgressDao: ExerciseProgressDao
    abstract val habitDayDao: HabitDayDao
    abstract val mediaDao: WorkoutLogKeysDao
    abstract val logKeyDao: LogKeyDao
    abstract val workoutLogKeysDao: WorkoutLogKeysDao

    /**
     * The page's keys and logs are written in one transaction, so the paged list never sees logs
     * without their keys. The log DAO's upsertAll writes the given rows.
     */
    suspend fun saveLogsAndKeys(keys: List<RemoteKeys>, logs: List<WorkoutLogEntity>) {
        // withTransaction suspends until the block finishes; if either write throws, both are
        // rolled back and the exception reaches the caller.
        withTransaction {
            workoutLogKeysDao.insertKeys(keys)
            listDao.upsertAll(logs)
        }
    }
}
