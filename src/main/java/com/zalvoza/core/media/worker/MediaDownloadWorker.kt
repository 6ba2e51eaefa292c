/*
 * Fetches workout media summaries and hands their audio and video urls to MediaDownloadManager,
 * running as a WorkManager foreground job. enqueue stores a source label and an optional workout
 * id. doWork then either fetches that one workout's summary or walks today's habit plan and
 * fetches a summary for each task that names a workout. Voice prompts are synced and queued as
 * audio and exercise videos as video, skipping cached urls, and downloads are resumed at the end.
 * Failures go to AnalyticsTracker and cancel a notification id shared with CoPilotDownloadService.
 */
package com.zalvoza.core.media.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import com.zalvoza.core.data.model.workout.download.WorkoutMediaSummaryRequest
import com.zalvoza.core.data.model.workout.download.WorkoutMediaSummaryResponse
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import app.media2.MediaDownloadManager
import network.ApiEnvironment
import api.Resource
import app.notifications.cancelNotification
import app.notifications.createForegroundInfo
import app.core.AppPrefs
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class MediaDownloadWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    private val apiService: CoPilotRepository by KoinJavaComponent.inject(CoPilotRepository::class.java)

    private val analytics: AnalyticsTracker by KoinJavaComponent.inject(AnalyticsTracker::class.java)
    private val mediaRepository: MediaDownloadManager by KoinJavaComponent.inject(MediaDownloadManager::class.java)
    private val downloadManager: ApiEnvironment by KoinJavaComponent.inject(ApiEnvironment::class.java)

    /**
     * Every exception path cancels the shared notification and returns Result.failure(). Success is
     * returned even when a step only logged "download_failed".
     */
    override suspend fun doWork(): Result {
        return coroutineScope {
            analytics.logEvent("download_started", null)
            // Run as a foreground worker while the media is fetched
            setForeground(getForegroundInfo())
            // The stored environment is applied before any request in this run is made.
            val environmentType = AppPrefs.getEnvironmentType(appContext)
            downloadManager.setEnvironmentType(environmentType)
            val source = inputData.getString("source") ?: "unknown"
            // Absent when enqueue got a null workoutId, which sends the run down the
            // today's-habits path.
            val workoutId = inputData.getString("workout_id")
            // Network and cache work runs on the IO dispatcher, and the Result from this block
            // becomes doWork's result.
            withContext(Dispatchers.IO) {
                try {
                    if (workoutId == null) {
                        downloadTodayHabits(source)
                    } else {
                        val userId = AppPrefs.getUserId(appContext)
                        // With no stored user id, downloadTodayHabits finds none either and does
                        // nothing, so the run ends in success without downloading anything.
                        if (userId == null) {
                            downloadTodayHabits(source)
                        } else {
                            fetchWorkoutSummary(userId, workoutId, source)
                        }
                    }
                    Result.success()
                } catch (e: Exception) {
                    Timber.e(e)
                    analytics.logException(e)
                    analytics.trackEvent("download_failed", null)
                    appContext.cancelNotification(FOREGROUND_NOTIFICATION_ID)
                    Result.failure()
                }
            }
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return appContext.createForegroundInfo()
    }

    private suspend fun downloadTodayHabits(source: String) {
        val userId = AppPrefs.getUserId(appContext)
        if (userId != null) {
            val todayHabits = apiService.observeHabitDays(LocalDate.now())
            // collectLatest suspends until the flow completes, so doWork returns only after that.
            // A plan emitted while an older one is still being fetched cancels the rest of the
            // older plan's work.
            todayHabits.collectLatest { habitPlan ->
                val habitTasks = habitPlan?.habitTasks
                // Both a null plan and a plan without a task list take this branch; tasks without
                // a workoutId are skipped below.
                if (habitTasks == null) {
                    analytics.trackEvent("download_failed", null)
                    appContext.cancelNotification(FOREGROUND_NOTIFICATION_ID)
                } else {
                    habitTasks.forEach { habitTask ->
                        habitTask.workoutId?.let { workoutId ->
                            fetchWorkoutSummary(userId, workoutId, source)
                        }
                    }
                }
            }
        }
    }

    private suspend fun fetchWorkoutSummary(userId: String, workoutId: String, source: String) {
        val workoutMediaRequest = WorkoutMediaSummaryRequest(userId)
        // The user id goes in the JSON body, and the workout id is passed as a separate argument.
        val summaryResponse = apiService.getWorkoutMediaSummary(workoutId, workoutMediaRequest.asJson())
        // Loading is ignored without any log; every other non-success Resource is treated as a
        // failure.
        when (summaryResponse) {
            is Resource.Loading -> {}
            is Resource.Success -> {
                downloadMedia(summaryResponse.data, source)
                analytics.logEvent("download_completed", null)
            }

            else -> {
                summaryResponse.message?.let { analytics.logMessage(it) }
                analytics.trackEvent("download_failed", null)
                appContext.cancelNotification(FOREGROUND_NOTIFICATION_ID)
            }
        }
    }

    private suspend fun downloadMedia(
        summaryResponse: WorkoutMediaSummaryResponse?,
        source: String,
    ) {
        summaryResponse?.voicePromptList?.forEach { prompt ->
            prompt.url?.let { url ->
                val voiceVersion = AppPrefs.getVoiceVersion(appContext)

                // A prompt is synced only when both a stored voice version and the prompt text
                // exist, with the text passed as the voice id. Queuing the audio below does not
                // depend on this.
                voiceVersion?.let {
                    prompt.text?.let { voiceId ->
                        apiService.syncVoicePrompt(it, voiceId, url)
                    }
                }
                // Any url with more than zero cached bytes counts as downloaded. For example, 0
                // cached bytes schedules a download, while 1 or more only logs.
                if (mediaRepository.getCachedBytes(url) > 0) {
                    Timber.d("already downloaded: $url")
                } else {
                    mediaRepository.scheduleDownload(url, "audio/mpeg", source)
                }
            }
        }

        summaryResponse?.exerciseMediaList?.forEach { media ->
            media.videoUrl?.let { url ->
                if (mediaRepository.getCachedBytes(url) > 0) {
                    Timber.d("already downloaded: $url")
                } else {
                    mediaRepository.scheduleDownload(url, "video/mp4", source)
                }
            }
            media.thumbnailUrl.let {
                Glide.with(appContext)
                    .downloadOnly()
                    .load(it)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            }
        }

        // Runs once after both lists are handled, even when the summary was null or no url was
        // queued.
        mediaRepository.resumeDownloads()
    }

    companion object MediaDownloadWorkerCompanion {
        /**
         * Same value as CoPilotDownloadService's FOREGROUND_NOTIFICATION_ID, so every cancel in
         * this worker targets that notification id.
         */
        private const val FOREGROUND_NOTIFICATION_ID = 20240212

        /**
         * Enqueues the media download as unique work, replacing any pending one,
         * constrained to an unmetered network.
         */
        fun enqueue(
            context: Context,
            source: String,
            workoutId: String?,
        ) {
            val workManager = androidx.work.WorkManager.getInstance(context)
            val workerData = Data.Builder()
                .putString("source", source)
            // The key is left out for a null workoutId, so getString returns null in doWork.
            workoutId?.let { workerData.putString("workout_id", it) }
            // Besides needing an unmetered network, the work also waits until the battery is not
            // low.
            val constraints = androidx.work.Constraints.Builder()
                .setRequiredNetworkType(NetworkType.UNMETERED)
                .setRequiresBatteryNotLow(true)
                .build()
            val workRequest = androidx.work.OneTimeWorkRequest.Builder(MediaDownloadWorker::class.java)
                .setConstraints(constraints)
                .addTag("media_download_worker")
                .setInputData(workerData.build())
                .build()

            // REPLACE cancels any unfinished work under this unique name, including a run in
            // progress, before this request takes its place.
            workManager.enqueueUniqueWork(
                "MediaDownloadWorker",
                androidx.work.ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }
    }
}
