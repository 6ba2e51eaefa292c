/*
 * Acts as a pass-through navigation destination that opens the team page outside the app. When its
 * view is created, the fragment logs the screen, opens the page in the native app if that package
 * is installed or in a browser if not, and then pops itself off the back stack so returning does
 * not land on an empty screen.
 */
package com.zalvoza.lorlera.ui.account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsTracker
import com.zalvoza.lorlera.R
import org.koin.android.ext.android.inject

class JoinFacebookFragment : Fragment(R.layout.main) {
    private val analytics: AnalyticsTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val transition = androidx.transition.Slide()
        // The slide duration comes from an integer resource and is converted to the Long that
        // setDuration expects.
        transition.setDuration(resources.getInteger(R.integer.google_materials_duration).toLong())
        this.enterTransition = transition
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.logScreenView("facebook_fragment", JoinFacebookFragment::class.simpleName!!)

        val pageUrl = "fb://page/fitcoachteam"
        val nativeAppIntent = Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl))

        val browserUrl = "https://www.facebook.com/groups/fitcoachteam"
        val browserIntent = Intent(Intent.ACTION_VIEW, browserUrl.toUri())

        try {
            // getPackageInfo throws NameNotFoundException when the package is absent. That
            // exception falls into the catch and selects the browser intent.
            activity?.packageManager?.getPackageInfo("com.facebook.katana", 0)
            startActivity(nativeAppIntent)
        } catch (ignored: Exception) {
            startActivity(browserIntent)
        }

        // Popping right after starting the external activity removes this destination, so pressing
        // back returns to the previous screen.
        findNavController().popBackStack()
    }
}
