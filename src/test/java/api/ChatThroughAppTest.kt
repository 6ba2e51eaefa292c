/*
 * Runs one chat message end to end. The test signs in through standIns, connects the app's
 * ChatSocketViewModel as client-1, and posts through CoPilotRepository on an IO coroutine while it
 * pumps the main looper. It then waits on a latch that the listener releases. The socket must be
 * registered before the post, and the main looper must keep running while the post is in flight.
 */
package api

import app.analytics.CoPilotRepository
import com.google.firebase.FirebaseApp
import com.zalvoza.core.data.model.chat.ChatMessage
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A text message sent as ChatViewModel sends it, through the app's repository and Retrofit
 * CoPilotApi from CoPilotApplication's Koin graph, arrives through the app's socket listener
 * (ChatSocketViewModel) from the chat socket stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ChatThroughAppTest {
    /**
     * Started when the class is constructed, so every test gets fresh services; tearDown closes
     * them and stops the Koin graph that the application started.
     */
    private val standIns = StandIns.start()

    @After
    fun tearDown() {
        standIns.close()
        stopKoin()
    }

    @Test
    fun postedMessageArrivesThroughTheSocketListener() {
        // Exceptions on background threads are printed instead of going to the previous default
        // handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        standIns.signIn("ana@example.com", mapOf("user_id" to "client-1", "trainer_id" to "coach-1", "first_name" to "Ana"),
            mapOf("trainer_id" to "coach-1", "first_name" to "Sam"))
        val koin = GlobalContext.get()
        val arrived = CountDownLatch(1)
        var received: ChatMessage? = null
        val socket = koin.get<ChatSocketViewModel>()
        socket.addListener(object : ChatListener {
            override suspend fun onNewMessage(message: ChatMessage?) {
                received = message
                arrived.countDown()
            }
            override suspend fun onUpdatedMessage(message: ChatMessage?) {}
            override fun onConnect() {}
            override fun onConnectError() {}
            override fun onDisconnect() {}
        })
        socket.connect("client-1")
        val deadline = System.currentTimeMillis() + 10000
        // Polls every 20 ms, for up to 10 s, until the chat service lists client-1; a message
        // posted before registration would not be pushed to this listener.
        while ("client-1" !in standIns.chat.registeredUsers() && System.currentTimeMillis() < deadline) Thread.sleep(20)

        val message = ChatMessage.createTextMessage(UUID.randomUUID().toString(), "client-1", "coach-1", "Leg day done")
        // The sign-in token reaches the request through a Task listener on the main looper, which
        // runs here while the request waits on its network thread.
        val posting = CoroutineScope(Dispatchers.IO).async { koin.get<CoPilotRepository>().postMessage(message.asJson()) }
        while (!posting.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val response = runBlocking { posting.await() }
        // The response's text is the assertion message, so a failed request shows what came back.
        assertTrue(response.toString(), response is Resource.Success)
        // Awaiting the latch also orders the listener's write of received before the reads below.
        assertTrue(arrived.await(10, TimeUnit.SECONDS))
        assertEquals("Leg day done", received!!.text)
        assertEquals("client-1", received!!.fromId)
    }
}
