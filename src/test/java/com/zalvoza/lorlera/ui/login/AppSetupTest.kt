/*
 * Drives a signed-in app through its setup screens by tapping the data-bound buttons of whichever
 * fragment the nav host shows, checking the nav controller's destination after each step. The
 * platform parts the steps reach are answered in place. The notification manager's shadow starts
 * with notifications off. The image source sheet's pick is answered with a cropper result holding
 * a small PNG written to the cache. The permission request is answered as granted. Every tap or
 * answer is followed by settle, so the paused main looper runs the navigation before the next
 * assertion.
 */
package com.zalvoza.lorlera.ui.login

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.ActionCardBinding
import app.ui.binding.ButtonLayoutBinding
import app.ui.binding.DualActionBinding
import app.ui.binding.ItemActionBinding
import app.ui.binding.ScrollActionBinding
import app.ui.binding.StatsTileBinding
import com.canhub.cropper.CropImage
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.onboard.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * A client with a blank head shot, on their first start, is led through the app setup: a profile
 * photo, notifications, (activity recognition not granted:) the app setup, Health Connect, finish,
 * and back to where they started.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppSetupTest {

    /**
     * Throws if the graph has no current destination yet, so it is only called after settle has
     * run the first navigation.
     */
    private fun SignedInApp.currentDestination() = navController.currentDestination!!.id

    /** Taps a button of the setup step shown. */
    private fun <B : ViewDataBinding> SignedInApp.tap(button: (B) -> android.view.View) {
        onActivity {
            // Reads the binding of the nav host's primary fragment's root view. The type argument
            // must match that fragment's layout binding or the cast fails, and a view with no
            // binding turns into a failure at the null check.
            val host = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            button(DataBindingUtil.getBinding<B>(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!).performClick()
        }
        // With the looper paused, the click's navigation only happens once settle runs the queued
        // work.
        settle()
    }

    @Test
    fun aClientWithABlankHeadShotIsLedThroughTheSetupAndBack() = SignedInApp(mapOf("headshot_url" to "",
        "account" to mapOf("plan" to mapOf("id" to "freemium")))).use { app ->
        val notifications = app.onActivity { shadowOf(it.getSystemService(NotificationManager::class.java)) }
        // Notifications start off, so the notifications step is shown and its button asks for the
        // permission.
        notifications.setNotificationsEnabled(false)
        app.settle()
        // Read before the setup takes over, so the last step can be checked to come back here.
        val start = app.navController.graph.startDestinationId
        assertEquals(R.id.profilePhotoFragment, app.currentDestination())

        // A photo from the gallery, cropped, is uploaded as the head shot.
        app.tap<DualActionBinding> { it.secondaryButton }
        app.onActivity {
            val sheet = it.supportFragmentManager.findFragmentByTag("ImageSourceBottomSheetFragment")!!
            DataBindingUtil.getBinding<StatsTileBinding>(sheet.requireView())!!.subtitleView.performClick()
            // An 8 by 8 RGB image is enough for the upload; it is written as a real PNG file so
            // the file URI points at readable bytes.
            val photo = File(it.cacheDir, "me.png").apply { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this) }
            // The cropper activity itself never runs: the intent the sheet started is answered at
            // once with OK and a crop result whose URI is the photo file.
            shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra(
                CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(null, Uri.fromFile(photo), null, FloatArray(8), Rect(), 0, Rect(), 1)))
        }
        app.settle()
        assertTrue(app.client["headshot_url"].toString().isNotBlank())

        app.tap<DualActionBinding> { it.nextButton }
        assertEquals(R.id.notificationsSetupFragment, app.currentDestination())
        app.tap<ButtonLayoutBinding> { it.actionButton }
        // The client allows notifications in the permission dialog.
        app.onActivity {
            val request = shadowOf(it).lastRequestedPermission
            // Turned on before the result is delivered, so the fragment sees notifications enabled
            // when it handles the grant.
            notifications.setNotificationsEnabled(true)
            it.onRequestPermissionsResult(request.requestCode, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        app.settle()
        assertEquals(R.id.appSetupFragment, app.currentDestination())
        app.tap<ItemActionBinding> { it.button }
        assertEquals(R.id.healthConnectSetupFragment, app.currentDestination())
        app.tap<ScrollActionBinding> { it.secondaryButton }
        assertEquals(R.id.finishSetupFragment, app.currentDestination())
        app.tap<ActionCardBinding> { it.actionButton }
        // Finishing the setup returns to the start destination read at the beginning.
        assertEquals(start, app.currentDestination())
    }
}
