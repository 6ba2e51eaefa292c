/*
 * Navigates to the chat and then to the image screen with a fixed picture URL, clicks Download in
 * the options menu, and reads the enqueued request back from Robolectric's shadow DownloadManager.
 */
package com.zalvoza.lorlera.ui.chat

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.onboard.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * A chat picture opened from the chat (as a tapped image message opens it): the Download menu item
 * hands the picture's URL to the system download manager, into the public Downloads folder.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ShowImageFragmentTest {

    @Test
    fun downloadMenuEnqueuesThePicture() = SignedInApp().use { app ->
        val url = "https://media.example/chat/client-1/squat.jpg"
        // The write permission is granted before the screen opens, so the menu click runs without
        // a permission step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        app.navigate(GlobalActions.toChatMessage())
        app.navigate(ChatFragmentDirections.actionToShowImage(url))
        assertEquals(R.id.showImageFragment, app.navController.currentDestination!!.id)
        app.onActivity { shadowOf(it).clickMenuItem(R.id.menudownload) }
        app.settle()
        val downloads = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        // The test does not know the request id, so ids 0 to 9 are probed and the first request
        // found is used. With requestCount at 1, it is the only one.
        val request = shadowOf((0L..9L).firstNotNullOf { downloads.getRequest(it) })
        assertEquals(url, request.uri.toString())
        // Only the file name is checked. It matches the URL's last path segment, squat.jpg.
        assertEquals("squat.jpg", request.destination.lastPathSegment)
    }
}
