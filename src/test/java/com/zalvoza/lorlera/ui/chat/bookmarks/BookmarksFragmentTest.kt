/*
 * Seeds chat messages by posting them through the app's CoPilotRepository from Koin's global
 * context. Each test then opens the chat with its guidelines turned off and clicks one menu item.
 * The screen's visible text is read by a walk that keeps only shown TextViews. The tests check
 * which strings appear and which do not. Every test starts from a fresh SignedInApp, so messages
 * from one test never reach another.
 */
package com.zalvoza.lorlera.ui.chat.bookmarks

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import app.analytics.AppPreferences
import app.analytics.CoPilotRepository
import com.zalvoza.core.data.model.chat.ChatMessage
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.onboard.SignedInApp
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Instant

/**
 * The chat's Bookmarks menu item opens the bookmarks screen, which lists the user's bookmarked
 * messages from the backend stand-in and not the others; Resources lists the links sent in the chat,
 * and Search the messages that hold the query.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BookmarksFragmentTest {

    /** The client sends [messages] to the coach through the app's repository. */
    private fun SignedInApp.post(vararg messages: ChatMessage) {
        // The repository's postMessage suspends, so it runs under runBlocking on a separate
        // thread. Meanwhile the test thread settles the main looper one step at a time until that
        // thread ends, so any work the call posts to the main thread still runs.
        val repository = GlobalContext.get().get<CoPilotRepository>()
        Thread { runBlocking { messages.forEach { repository.postMessage(it.asJson()) } } }
            .apply { start() }.also { while (it.isAlive) settle(1) }
    }

    /** The chat (its guidelines read before), then its menu item [item]. */
    private fun SignedInApp.openFromChatMenu(item: Int) {
        // Guidelines are switched off first, so the chat opens straight to the conversation whose
        // menu is clicked.
        onActivity { AppPreferences(it).setShouldShowChatGuidelines(false) }
        navigate(GlobalActions.toChatMessage())
        onActivity { shadowOf(it).clickMenuItem(item) }
        settle(60)
    }

    @Test
    fun bookmarksMenuListsTheBookmarkedMessages() = SignedInApp().use { app ->
        app.post(ChatMessage.createTextMessage("t1", SignedInApp.USER, "coach-1", "Squat form notes")
            .copy(bookmarkedDate = Instant.now()))
        app.post(ChatMessage.createTextMessage("t2", SignedInApp.USER, "coach-1", "See you Monday"))
        assertEquals(2, app.standIns.backend.messages().size)

        app.openFromChatMenu(R.id.action_bookmarks)
        assertEquals(R.id.bookmarksFragment, app.navController.currentDestination!!.id)
        // Reads the whole decor view. Because texts keeps only shown TextViews, the chat screen
        // that was left behind does not count.
        val shown = app.onActivity { texts(it.window.decorView) }
        assertTrue(shown.toString(), "Squat form notes" in shown)
        assertFalse("See you Monday" in shown)
    }

    @Test
    fun bookmarksScreenWithNoBookmarkSaysSo() = SignedInApp().use { app ->
        app.openFromChatMenu(R.id.action_bookmarks)
        val shown = app.onActivity { texts(it.findViewById(R.id.nav_host_fragment)) }
        // The empty-state string is read from resources, so the check follows its current wording.
        assertTrue(shown.toString(), app.onActivity { it.getString(R.string.media_empty_state_message) } in shown)
    }

    @Test
    fun resourcesMenuListsTheChatsLinksByTheirPageTitles() = SignedInApp().use { app ->
        MockWebServer().use { site ->
            site.enqueue(MockResponse().setBody("<html><head><meta property=\"og:title\" content=\"Squat guide\"></head></html>"))
            val url = site.url("/guide").toString()
            app.post(ChatMessage.createTextMessage("t1", SignedInApp.USER, "coach-1", "Read $url first"))
            app.openFromChatMenu(R.id.action_resources)
            assertEquals(R.id.chatLinksFragment, app.navController.currentDestination!!.id)
            val shown = app.onActivity { texts(it.findViewById(R.id.nav_host_fragment)) }
            assertTrue(shown.toString(), shown.containsAll(listOf("Squat guide", url)))
        }
    }

    @Test
    fun searchMenuListsTheMessagesThatHoldTheQuery() = SignedInApp().use { app ->
        app.post(ChatMessage.createTextMessage("t1", SignedInApp.USER, "coach-1", "Squat form notes"),
            ChatMessage.createTextMessage("t2", SignedInApp.USER, "coach-1", "See you Monday"))
        app.openFromChatMenu(R.id.search)
        assertEquals(R.id.searchFragment, app.navController.currentDestination!!.id)

        // The SearchView is found inside the toolbar by a depth-first walk. Passing true to
        // setQuery submits the query.
        app.onActivity { searchView(it.findViewById(R.id.toolbar))!!.setQuery("squat", true) }
        app.settle(60)
        val shown = app.onActivity { texts(it.findViewById(R.id.view_171)) }
        assertTrue(shown.toString(), "Squat form notes" in shown)
        // The query is lowercase squat and the message starts with Squat, so the search has to
        // match across case. The other message must drop out.
        assertFalse("See you Monday" in shown)
    }

    /**
     * Depth-first search that returns the first SearchView at or under the view, or null if none
     * is found.
     */
    private fun searchView(view: View): SearchView? = view as? SearchView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { searchView(group.getChildAt(it)) } }

    /**
     * A TextView counts only when isShown is true, meaning it and all its ancestors are visible
     * and it is attached. Views hidden in other states of a screen therefore stay out of the
     * assertions.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
