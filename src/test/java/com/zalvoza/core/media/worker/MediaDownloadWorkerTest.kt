package com.zalvoza.core.media.worker

import android.content.Context
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.media2.MediaDownloadManager
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.onboard.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import testing.WorkoutFixtures

/** The offline media download that opening a workout's preview starts, on Wi-Fi with a charged battery. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MediaDownloadWorkerTest {

    @Test
    fun openingAWorkoutDownloadsItsExerciseVideosForOfflineUse() {
        SignedInApp().use { app ->
            val video = "https://media.example/videos/squat.mp4"
            app.standIns.backend.putDocument(SignedInApp.USER, "workouts/w1",
                mapOf("workout" to mapOf("workout_id" to "w1", "name" to "Legs", "sections" to emptyList<Any>())))
            app.standIns.backend.putDocument(SignedInApp.USER, "workouts/w1/mediaSummary",
                mapOf("exercise_media" to listOf(mapOf("video_url" to video, "thumbnail_url" to "https://media.example/squat.jpg"))))
            val context = ApplicationProvider.getApplicationContext<Context>()
            // The returned function is called on every poll below, so the connected state is
            // applied again while the work is pending.
            val reconnect = WorkoutFixtures.chargeAndConnect(NetworkCapabilities.NET_CAPABILITY_NOT_METERED, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
                NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN, wifi = true)

            app.navigate(GlobalActions.toWorkoutDetail("w1", ""))
            val workManager = WorkManager.getInstance(context)
            var state: WorkInfo.State? = null
            // The block returns true once the unique work reports a finished state, which ends the
            // polling within the 15000 ms given.
            WorkoutFixtures.runFor(15000) {
                reconnect()
                // singleOrNull gives null while no work is enqueued yet, so the poll continues
                // instead of failing.
                state = workManager.getWorkInfosForUniqueWork("MediaDownloadWorker").get().singleOrNull()?.state
                state?.isFinished == true
            }
            assertEquals(WorkInfo.State.SUCCEEDED, state)
            val downloads = GlobalContext.get().get<MediaDownloadManager>().getDownloadManager().downloadIndex
            // Downloads are looked up by the video's URL, the same string given in the media
            // summary.
            assertNotNull(downloads.getDownload(video))
        }
    }
}
