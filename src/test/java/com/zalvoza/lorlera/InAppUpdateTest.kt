/*
 * Replaces the app's AppUpdateManager in Koin with Play Core's fake, set to offer a flexible
 * update, before MainActivity launches. The test then plays the store's side step by step: the
 * user accepts, and the download starts and completes. After the main looper runs the posted
 * callbacks, the app must show a snackbar whose action brings up the install.
 */
package com.zalvoza.lorlera

import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubs.StandIns
import testing.WorkoutFixtures

/** The in-app update, with Play Core's own fake update manager as the Play Store. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class InAppUpdateTest {

    @Test
    fun aFlexibleUpdateIsStartedAndOnceDownloadedTheRestartInstallsIt() {
        WorkoutFixtures.startApp()
        val store = FakeAppUpdateManager(ApplicationProvider.getApplicationContext())
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        // Loaded after startApp and before the launch, so the activity gets the fake rather than
        // the real manager.
        loadKoinModules(module { single<AppUpdateManager> { store } })
        StandIns.start().use { standIns ->
            standIns.signInClient(emptyMap<String, Any>())
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                WorkoutFixtures.runFor(2000)
                assertTrue(store.isConfirmationDialogVisible)

                store.userAcceptsUpdate()
                store.downloadStarts()
                store.downloadCompletes()
                // The looper is paused, so callbacks the fake's state changes post run only when
                // idled here.
                shadowOf(Looper.getMainLooper()).idle()
                scenario.onActivity { activity ->
                    val bar = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                    assertEquals("An update has just been downloaded.", bar.text.toString())
                    activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_action).performClick()
                }
                assertTrue(store.isInstallSplashScreenVisible)
            }
        }
        stopKoin()
    }
}
