/*
 * Checks both directions of the phone–watch channel with WearNetwork's test controls. A watch is
 * connected, and its encoded events are fed in until PeerRepository.phoneData emits. A phone event
 * sent through sendMessage is then read back from the messages recorded for that watch.
 * WearNetwork keeps this state across tests, so tearDown resets it.
 */
package app.peer

import com.google.android.gms.wearable.WearNetwork
import either.Right
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import messaging.MessagingActionDto
import messaging.toDto
import messaging.toWorkoutEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import workout.session.WorkoutEvent

/**
 * With a watch connected that runs the watch app, the PeerRepository of the app's Koin graph opens
 * a channel to it: the watch's events reach the phone, and the phone's events reach the watch.
 */
@RunWith(RobolectricTestRunner::class)
class PeerRepositoryTest {
    @After
    fun tearDown() {
        stopKoin()
        WearNetwork.reset()
    }

    @Test
    fun workoutEventsTravelBetweenPhoneAndWatch() = runBlocking {
        WearNetwork.connectWatch("watch-1", "Watch", "copilot_wear_app")
        val peers = GlobalContext.get().get<PeerRepository>()

        // The channel opens on the app's own scope; the watch repeats its event until it arrives.
        val heartRate = WorkoutEvent.HeartRateUpdate(1_700_000_000_000L, 128)
        // Collecting on Dispatchers.Default leaves this runBlocking thread free to keep sending.
        val received = async(Dispatchers.Default) { peers.phoneData.first() }
        // If the event never arrives, withTimeout fails the test after five seconds.
        withTimeout(5_000) {
            while (!received.isCompleted) {
                WearNetwork.sendFromWatch("watch-1", "/copilot/messaging_action", Json.encodeToString(heartRate.toDto()).encodeToByteArray())
                delay(20)
            }
        }
        assertEquals(heartRate, received.await())

        // Right(Unit) is the success result; single then requires that exactly one message went
        // out.
        assertEquals(Right(Unit), peers.sendMessage(WorkoutEvent.Play))
        val sent = WearNetwork.messagesTo("watch-1").single()
        assertEquals("/copilot/messaging_action", sent.path)
        // The payload is the DTO encoded as JSON, so decoding it and mapping it back must give
        // Play.
        assertEquals(WorkoutEvent.Play, Json.decodeFromString<MessagingActionDto>(sent.data.decodeToString()).toWorkoutEvent())
    }
}
