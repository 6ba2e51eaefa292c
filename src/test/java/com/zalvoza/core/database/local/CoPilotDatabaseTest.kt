/*
 * Runs the Room database in memory. setUp builds a fresh one and tearDown closes it, so no rows
 * carry over between tests. One test checks that upserting an existing trainer id replaces the
 * whole row and that an unknown id is observed as null. The other saves a log page together with
 * its remote keys in one call, then shows that clearing the keys leaves the log rows readable
 * through the paging source.
 */
package com.zalvoza.core.database.local

import androidx.paging.PagingSource
import androidx.room.Room
import com.zalvoza.core.data.model.workout.log.ShortLogSummary
import com.zalvoza.core.database.model.user.TrainerEntity
import com.zalvoza.core.database.model.workout.WorkoutLogEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import logkeys.RemoteKeys
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.Instant

/**
 * The app's Room database, in memory: the generated implementation with its DAOs and converters.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoPilotDatabaseTest {
    private lateinit var db: CoPilotDatabase

    @Before
    fun setUp() {
        // Main-thread queries are allowed because the DAO calls below run on the test thread,
        // directly or inside runBlocking.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CoPilotDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun trainerUpsertReplacesTheStoredRow() = runBlocking {
        db.trainerDao.upsert(TrainerEntity("t1", "Sam", null, "v1", null))
        // Same primary key with a new image and version: the stored row must equal this second one
        // exactly, not a merge of the two.
        db.trainerDao.upsert(TrainerEntity("t1", "Sam", "https://img/sam.png", "v2", null))

        assertEquals(
            TrainerEntity("t1", "Sam", "https://img/sam.png", "v2", null),
            db.trainerDao.observeById("t1").first()
        )
        // A missing id emits null rather than nothing, so first() returns instead of waiting.
        assertNull(db.trainerDao.observeById("t2").first())
    }

    @Test
    fun workoutLogPageIsStoredWithItsKeysAndKeysClearAlone() = runBlocking {
        val started = Instant.parse("2026-12-01T08:00:00Z")
        val log = WorkoutLogEntity("log1", null, null, "w1", ShortLogSummary(started), "Legs")
        // Keys and logs go in through one call; the key's next key is the log's start time as a
        // string.
        db.saveLogsAndKeys(listOf(RemoteKeys("log1", null, "2026-12-01T08:00:00Z")), listOf(log))

        assertEquals("2026-12-01T08:00:00Z", db.workoutLogKeysDao.getKey("log1")?.nextKey)
        db.workoutLogKeysDao.clearKeys()
        // clearKeys empties only the key table; the log rows are still read back below.
        assertNull(db.workoutLogKeysDao.getFirstKey())

        // A Refresh load with a null key asks the paging source for its first page of up to 10
        // rows, without a Pager.
        val page = db.listDao.queryFlow()
            .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("log1"), page.data.map { it.logId })
        // The start time comes back equal, so the stored summary keeps the Instant through its
        // conversion.
        assertEquals(started, page.data.single().logSummary.dateStarted)
    }
}
