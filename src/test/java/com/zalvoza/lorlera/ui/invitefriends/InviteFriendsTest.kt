/*
 * Seeds a referral code, opens the invite action for the signed-in user, accepts the invitation
 * dialog, and taps share. It then reads the chooser intent that Robolectric recorded and checks
 * the shared text and the link it carries.
 */
package com.zalvoza.lorlera.ui.invitefriends

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.button.MaterialButton
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.onboard.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The referral invitation, opened as the referral push and the streak share open it. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class InviteFriendsTest {

    @Test
    fun acceptingTheInvitationAndSharingSendsTheBackendsReferralLinkToTheShareSheet() {
        SignedInApp(mapOf("referral_code" to "ALEX10")).use { app ->
            app.navigate(GlobalActions.toInviteFriends(SignedInApp.USER))
            // The invitation is the single DialogFragment among the nav host's child fragments.
            // Its positive button accepts and moves on to the invite screen.
            app.onActivity { activity ->
                val invitation = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                    .childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
                (invitation.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            app.settle()
            assertEquals(R.id.inviteFriendsFragment, app.navController.currentDestination!!.id)

            // view_20b is the share button on the invite screen.
            app.onActivity { it.findViewById<MaterialButton>(R.id.view_20b).performClick() }
            app.settle()
            // The share tap's recorded activity start is the system chooser, which wraps the real
            // share intent.
            val chooser = app.onActivity { shadowOf(it).nextStartedActivity }
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION")
            val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("text/plain", share.type)
            // The shared text carries the seeded code ALEX10 and share_sheet as the medium.
            assertEquals("Train with me: https://app.example/join?referral_code=ALEX10&medium=share_sheet",
                share.getStringExtra(Intent.EXTRA_TEXT))
        }
    }
}
