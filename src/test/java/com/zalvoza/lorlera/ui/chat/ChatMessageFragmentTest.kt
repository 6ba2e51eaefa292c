package com.zalvoza.lorlera.ui.chat

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.onboard.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * The coach chat as a client opens it: the Messages tab, the chat guidelines' OK, then the
 * conversation with the coach.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ChatMessageFragmentTest {

    private fun SignedInApp.openChat() {
        onActivity { it.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.messages }
        settle(60)
        assertEquals(R.id.chatGuidelinesFragment, navController.currentDestination!!.id)
        click("OK")
        settle(60)
    }

    private fun SignedInApp.rows(): List<String> = onActivity { activity ->
        texts(activity.findViewById<RecyclerView>(R.id.results_list))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theCoachsEarlierMessagesAreListed() = SignedInApp().use { app ->
        app.standIns.backend.postMessage("coach-1", mapOf("to_id" to SignedInApp.USER, "type" to "text",
            "text" to "How did the squats go?"))
        app.openChat()
        assertTrue(app.rows().toString(), "How did the squats go?" in app.rows())
    }

    @Test
    fun aSentMessageIsListed() = SignedInApp().use { app ->
        app.openChat()
        app.onActivity {
            it.findViewById<EditText>(R.id.search_input).setText("Knee felt better today")
            it.findViewById<View>(R.id.submit_button).performClick()
        }
        app.settle(60)
        assertEquals("Knee felt better today", app.standIns.backend.messages().single()["text"])
        assertEquals(1, app.rows().count { it == "Knee felt better today" })
    }
}
