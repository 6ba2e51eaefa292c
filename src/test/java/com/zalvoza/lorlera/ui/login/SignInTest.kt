package com.zalvoza.lorlera.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.core.AppPrefs
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.auth.AuthAccounts
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.zalvoza.lorlera.MainActivity
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.onboard.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import stubs.StandIns

/**
 * A client with an account but no one signed in: the app starts on the login screen, and the client
 * signs in as a new user would, then lands on their start screen.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SignInTest {

    private fun signedOut(login: String, setUp: StandIns.() -> Unit): StandIns.() -> Unit = {
        AuthAccounts.reset()
        FirebaseAuth.getInstance().signOut()
        // Not the first start: the login screen opens on the phone login, not the intro.
        AppPrefs.setShouldShowIntroScreen(RuntimeEnvironment.getApplication(), false)
        addClient(login, emptyMap<String, Any>())
        setUp()
    }

    @Test
    fun phoneSignInRefusesAWrongCodeThenTakesTheRightOne() = SignedInApp(setUp = signedOut("15550123") {
        AuthAccounts.addPhoneAccount("15550123", "123456")
    }).use { app ->
        app.type("5550123", "phone_number_text_field")
        app.click("Next")
        app.type("654321", "otp_text_field")
        // The code is checked once.
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("Sign in failed", ShadowToast.getTextOfLatestToast())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(R.id.loginFragment, app.navController.currentDestination!!.id)

        app.type("123456", "otp_text_field")
        app.settle()
        assertEquals("15550123", FirebaseAuth.getInstance().currentUser!!.phoneNumber)
        assertEquals(app.navController.graph.startDestinationId, app.navController.currentDestination!!.id)
    }

    @Test
    fun emailLinkSignsIn() = SignedInApp(setUp = signedOut("alex@example.com") {
        AuthAccounts.addEmailAccount("alex@example.com")
    }).use { app ->
        app.click("Continue with email")
        app.type("alex@example.com")
        app.click("Send sign-in link")
        assertNull(FirebaseAuth.getInstance().currentUser)

        // The link in the client's mailbox opens the app, as a dynamic link does.
        val link = AuthAccounts.lastLinkSentTo("alex@example.com")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link), RuntimeEnvironment.getApplication(), MainActivity::class.java)
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(link, link, 0, 0, Bundle(), null), intent,
            "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        app.reopen(intent)
        app.settle()
        assertEquals("alex@example.com", FirebaseAuth.getInstance().currentUser!!.email)
        assertEquals(app.navController.graph.startDestinationId, app.navController.currentDestination!!.id)
    }
}
