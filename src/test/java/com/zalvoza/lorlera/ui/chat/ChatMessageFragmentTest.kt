package com.zalvoza.lorlera.ui.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ChatAdapter
import app.chat.ui.DataItem
import app.time.DateFormatter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.onboard.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import testing.WorkoutFixtures
import java.io.File
import java.time.Instant

/**
 * The coach chat as a client opens it: the Messages tab, the chat guidelines' OK, then the
 * conversation with the coach; a message's long-press sheet.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatMessageFragmentTest {

    /**
     * Order matters: the guidelines screen must be the current destination before its OK is
     * clicked. Settling after each step lets the tab switch and the list's load run.
     */
    private fun SignedInApp.openChat() {
        onActivity { it.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.message }
        settle(60)
        assertEquals(R.id.chatGuidelinesFragment, navController.currentDestination!!.id)
        click("OK")
        settle(60)
    }

    /**
     * Runs on the activity's thread. Only rows the RecyclerView has laid out are its children, so
     * scrolled-off messages are not in the result.
     */
    private fun SignedInApp.rows(): List<String> = onActivity { activity ->
        texts(activity.findViewById<RecyclerView>(R.id.results_list))
    }

    /**
     * Depth-first walk. A TextView yields its text, a group yields its children's texts in child
     * order, and any other view yields nothing. Hidden TextViews count too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * postMessage returns the stored message, and its send_date string is kept to compute the time
     * the list should show.
     */
    @Test
    fun theCoachsEarlierMessagesAreListed() = SignedInApp().use { app ->
        val sent = app.standIns.backend.postMessage("coach-1", mapOf("to_id" to SignedInApp.USER, "type" to "text",
            "text" to "How did the squats go?"))["send_date"] as String
        app.openChat()
        assertTrue(app.rows().toString(), "How did the squats go?" in app.rows())
        // Its time as the client reads it (the weekday and time), not the ISO instant the backend sends.
        assertTrue(app.rows().toString(), DateFormatter.formatDayOrDateTime(Instant.parse(sent)) in app.rows())
        // The raw send_date string must appear in no row, so only the formatted time is shown.
        assertTrue(app.rows().toString(), app.rows().none { sent in it })
    }

    @Test
    fun aMessageIsBookmarkedFromItsLongPressSheet() = SignedInApp().use { app ->
        app.standIns.backend.postMessage("coach-1", mapOf("to_id" to SignedInApp.USER, "type" to "text",
            "text" to "How did the squats go?"))
        app.openChat()
        // The row is picked by its text rather than its position, then long-pressed. This opens
        // the sheet that is looked up below by its fragment tag.
        app.onActivity { activity ->
            val list = activity.findViewById<RecyclerView>(R.id.results_list)
            (0 until list.childCount).map { list.getChildAt(it) }.first { "How did the squats go?" in texts(it) }.performLongClick()
        }
        app.settle()
        app.onActivity { activity ->
            val sheet = activity.supportFragmentManager.findFragmentByTag("MessageLongPressBottomSheetFragment")!!.requireView()
            // Depth-first search for the first TextView whose whole text is Bookmark.
            fun find(view: View): View? = if (view is TextView && view.text.toString() == "Bookmark") view
                else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
            find(sheet)!!.performClick()
        }
        // The bookmark reaches the backend asynchronously. The loop settles one step at a time
        // until the single stored message carries date_bookmarked, or runFor's limit of 5000 runs
        // out. single() also fails if a second message appeared.
        WorkoutFixtures.runFor(5000) { app.settle(1); app.standIns.backend.messages().single()["date_bookmarked"] != null }
        assertNotNull(app.standIns.backend.messages().single()["date_bookmarked"])
    }

    @Test
    fun aSentMessageIsListedInView() = SignedInApp().use { app ->
        // More of the coach's messages than the list shows at once.
        for (text in listOf("Morning!", "Today is legs.", "Warm up first.", "Then squats.", "Then lunges.", "Rest between sets.", "Drink water.", "How did the squats go?")) {
            app.standIns.backend.postMessage("coach-1", mapOf("to_id" to SignedInApp.USER, "type" to "text", "text" to text))
        }
        // Eight coach messages are seeded, so the list must scroll to the end for the new message
        // to be in bounds.
        app.openChat()
        // In this layout search_input and submit_button serve as the compose field and the send
        // button.
        app.onActivity {
            it.findViewById<EditText>(R.id.search_input).setText("Knee felt better today")
            it.findViewById<View>(R.id.submit_button).performClick()
        }
        app.settle(60)
        // last(), because the eight coach messages are stored first.
        assertEquals("Knee felt better today", app.standIns.backend.messages().last()["text"])
        // Exactly one row, so the sent message is not listed twice.
        assertEquals(1, app.rows().count { it == "Knee felt better today" })
        // The newest message is scrolled into the list's bounds.
        app.onActivity { activity ->
            val list = activity.findViewById<RecyclerView>(R.id.results_list)
            val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Knee felt better today" in texts(it) }
            // A row is in view when its top is at least 0 and its bottom at most the list's
            // height. For example, with a list 600 tall, a row at 540..620 fails. The failure
            // message shows these numbers.
            assertTrue("${row.top}..${row.bottom} in ${list.height}", row.top >= 0 && row.bottom <= list.height)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // ImageDecoder decodes the picture
    fun aPictureSentThroughTheAddMediaSheetIsUploadedAndListed() = SignedInApp().use { app ->
        val context = RuntimeEnvironment.getApplication()
        val picture = File(context.cacheDir, "squat.png")
        // An 8 by 8 ARGB bitmap is compressed to PNG at quality 100, so the picker result points
        // at a real, decodable file.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The upload waits for a battery that is not low and a connected network.
        val reconnect = WorkoutFixtures.chargeAndConnect()

        app.openChat()
        app.onActivity { it.findViewById<View>(R.id.add_media_button).performClick() }
        app.settle()
        // The sheet is the latest dialog, and its title_text_3 view is the entry that launches the
        // picker.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.title_text_3).performClick()
        app.onActivity {
            // Robolectric records the launch instead of starting another app. receiveResult
            // answers it with RESULT_OK and the file's URI, as a picker would.
            val picker = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        }
        WorkoutFixtures.runFor(20000) {
            reconnect()
            app.standIns.backend.messages().isNotEmpty()
        }
        app.settle(60)
        // single() fails if the upload produced more than one message.
        val sent = app.standIns.backend.messages().single()
        assertEquals("image", sent["type"])
        assertTrue(app.standIns.backend.uploadedAt(sent["media_url"] as String)!!.isNotEmpty())
        // Reads the adapter's snapshot rather than views, so the check does not depend on the
        // image row being laid out.
        val listed = app.onActivity { (it.findViewById<RecyclerView>(R.id.results_list).adapter as ChatAdapter).snapshot().items }
        // Exactly one sent image item, carrying the same media URL as the backend message.
        assertEquals(listOf(sent["media_url"]), listed.filterIsInstance<DataItem.SentImageItem>().map { it.image.mediaUrl })
    }
}
