/*
 * Runs the whole path of a coach's chat push. The messaging service receives a data message and
 * posts one notification whose title and text come from it. The notification's content intent then
 * launches MainActivity. With the looper paused, the test waits for the navigation the tap
 * triggers by checking the chat entry's bundle, then lets the activity finish its work and tears
 * it down. The exceptions gathered by WorkoutFixtures.uncaughtExceptions must stay empty, and Koin
 * is stopped at the end.
 */
package com.zalvoza.lorlera.notifications

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.zalvoza.core.data.model.chat.ChatBundle
import com.zalvoza.lorlera.MainActivity
import com.zalvoza.lorlera.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubs.StandIns
import testing.WorkoutFixtures

/** A coach's message pushed through Firebase Cloud Messaging, shown and then tapped. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PushNotificationTest {

    @Test
    fun aTrainerMessageIsShownAndItsTapOpensTheChatWithTheCoach() {
        WorkoutFixtures.startApp()
        StandIns.start().use { standIns ->
            standIns.signInClient(emptyMap<String, Any>())
            val uncaught = WorkoutFixtures.uncaughtExceptions()
            // setupService creates the service and runs its onCreate, so onMessageReceived is
            // called on a live service.
            val service = Robolectric.setupService(CoPilotMessagingService::class.java)
            service.onMessageReceived(RemoteMessage.Builder("client-1@fcm").setMessageId("m-7")
                .setData(mapOf("type" to "trainer_message", "title" to "Sam", "message" to "Ready for legs?",
                    "trainer_id" to "coach-1", "trainer_first_name" to "Sam")).build())

            val context = ApplicationProvider.getApplicationContext<Context>()
            // single() fails the test unless exactly one notification was posted.
            val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
            assertEquals("Sam", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
            assertEquals("Ready for legs?", posted.extras.getString(NotificationCompat.EXTRA_TEXT))

            // Built without ActivityScenario, which finds its activity by the launch intent: MainActivity
            // clears its intent once the tap is handled.
            val tapped = Robolectric.buildActivity(MainActivity::class.java, shadowOf(posted.contentIntent).savedIntent).setup()
            // Assigned inside the wait block and read after it, so it is a var captured by the
            // lambda.
            var bundle: ChatBundle? = null
            WorkoutFixtures.runFor(8000) {
                // Looked up inside the block, so each check reads the activity's current nav host.
                val nav = (tapped.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
                // The chat, under its guidelines when the client has not yet seen them.
                bundle = runCatching { nav.getBackStackEntry(R.id.chatMessageFragment) }.getOrNull()
                    ?.arguments?.getParcelable("chatBundle")
                // runCatching turns getBackStackEntry's exception for a missing chat entry into
                // null. The block therefore reports false until the chat is on the back stack with
                // its bundle.
                bundle != null
            }
            // The expected bundle pairs the sender's name and the signed-in client's id with the
            // message's trainer id; its last two fields are empty and null.
            assertEquals(ChatBundle("Sam", "client-1", "coach-1", "", null), bundle)
            // The extra time lets work started by the chat screen finish before teardown, so any
            // errors it throws still reach uncaught.
            WorkoutFixtures.runFor(500)
            tapped.pause().stop().destroy()
            assertEquals(emptyList<Throwable>(), uncaught)
        }
        // Koin is stopped outside use, after the StandIns are already closed.
        stopKoin()
    }
}
