package com.zalvoza.core.database.local

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import chatkeys.ChatRemoteKeys
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoPilotDatabaseTest {
    private lateinit var db: CoPilotDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), CoPilotDatabase::class.java).build()
    }

    @After
    fun close() = db.close()

    @Test
    fun chatKeysAreWrittenAndReadBackThroughTheGeneratedDao() = runBlocking {
        db.chatHistoryDao.insertKeys(listOf(ChatRemoteKeys("m1", "p1", "n1")))
        assertEquals(ChatRemoteKeys("m1", "p1", "n1"), db.chatHistoryDao.getKey("m1"))
        assertNull(db.chatHistoryDao.getKey("m2"))
        // The same id again replaces the stored keys.
        db.chatHistoryDao.insertKeys(listOf(ChatRemoteKeys("m1", null, "n2")))
        assertEquals(ChatRemoteKeys("m1", null, "n2"), db.chatHistoryDao.getKey("m1"))
    }

    @Test
    fun firstChatKeyIsTheOneWithoutAPreviousPage() = runBlocking {
        db.chatHistoryDao.insertKeys(listOf(ChatRemoteKeys("m2", "a", "b"), ChatRemoteKeys("m1", null, "c")))
        assertEquals("m1", db.chatHistoryDao.getFirstKey()?.id)
    }
}
