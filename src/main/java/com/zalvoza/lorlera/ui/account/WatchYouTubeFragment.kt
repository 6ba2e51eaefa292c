/*
 * Opens a YouTube channel outside the app and then pops itself from the navigation stack. Its
 * layout is never bound or filled. The fade-through transition set in onCreate is used when it is
 * re-entered.
 */
package com.zalvoza.lorlera.ui.account

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsTracker
import com.zalvoza.lorlera.R
import org.koin.android.ext.android.inject
import com.google.android.material.transition.MaterialFadeThrough as ScreenTransition

class WatchYouTubeFragment : Fragment(R.layout.fragment_web_view_app_lite){
    private val analytics: AnalyticsTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val animation = ScreenTransition().apply {
            // The transition length comes from a resource value, converted to the Long that
            // duration expects.
            duration = resources.getInteger(R.integer.motion_duration_large).toLong()
        }
        // Used when this fragment becomes visible again after the screen above it is popped.
        setReenterTransition(animation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.logScreenView(
            screenName = "youtube_fragment",
            screenClass = WatchYouTubeFragment::class.simpleName!!
        )
        val youtubeUri = "https://www.youtube.com/@examplechannel".toUri()
        // Both intents use the same URI; only this one gets pinned to a component below.
        val intent = Intent(Intent.ACTION_VIEW, youtubeUri)

        val urlUri = "https://www.youtube.com/@examplechannel".toUri()
        val fallbackIntent = Intent(Intent.ACTION_VIEW, urlUri)

        // Prefer the YouTube app; if it cannot be started, open the link with any handler. Either
        // way the screen is left, since it has nothing to show of its own.
        intent.setComponent(ComponentName("com.google.android.youtube", "com.google.android.youtube.PlayerActivity"))
        try {
            startActivity(intent)
        } catch (ex: Exception) {
            // This call has no catch of its own, so if no handler exists for the link, the
            // exception leaves onViewCreated and navigateUp is not reached.
            startActivity(fallbackIntent)
        }
        // Runs directly after a successful launch, so returning from YouTube does not show this
        // empty screen.
        findNavController().navigateUp()
    }

}
