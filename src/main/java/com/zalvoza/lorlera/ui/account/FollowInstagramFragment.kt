/*
 * Acts as a pass-through screen that sends the user to an Instagram profile and then leaves. It
 * logs the screen view and first tries to open the Instagram app directly. If that start throws,
 * it opens the same profile as a web URL. The fragment pops itself right away, and onCreate only
 * sets a slide-in enter transition.
 */
package com.zalvoza.lorlera.ui.account

import app.analytics.AnalyticsTracker
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalvoza.lorlera.R
import org.koin.android.ext.android.inject

class FollowInstagramFragment : Fragment(R.layout.web_view) {

    private val tracker: AnalyticsTracker by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tracker.logScreenView("instagram_fragment", FollowInstagramFragment::class.simpleName!!)
        val uri = Uri.parse("http://instagram.com/_u/joinfitmentor")
        val insta = Intent(Intent.ACTION_VIEW, uri)
        val url = Uri.parse("http://instagram.com/joinfitmentor")
        val fallback = Intent(Intent.ACTION_VIEW, url)
        // Setting an explicit component sends the intent straight to that activity of the
        // Instagram app. If the app is missing, startActivity throws instead of showing a chooser.
        insta.component = ComponentName("com.instagram.android", "com.instagram.android.activity.UrlHandlerActivity")
        try {
            startActivity(insta)
        } catch (e: Exception) {
            // Instagram app not available: open the profile in the browser instead
            startActivity(fallback)
        }
        // Either way this screen is left, since it has nothing to show of its own.
        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The slide duration comes from an integer resource, read once when the fragment is
        // created.
        val transition: androidx.transition.Transition = androidx.transition.Slide()
        transition.setDuration(resources.getInteger(2131427402).toLong())
        enterTransition = transition
    }
}
