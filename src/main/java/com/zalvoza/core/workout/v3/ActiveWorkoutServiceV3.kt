/*
 * Runs a workout as a started, unbound foreground service whose notification follows the workout's
 * voice prompts. An ACTION_START intent calls startTracking, which sets the shared activeState
 * flag, creates the notification channel and promotes the service to foreground with notification
 * id 1. It then subscribes to the view model's voice prompt flow, and each emission rewrites that
 * same notification. An ACTION_STOP intent runs stopTracking, which clears the flag, cancels the
 * collecting scope, removes the foreground notification and installs a fresh scope. The view model
 * comes from a Koin scope looked up by a fixed id, and activeFlow lets other code observe whether
 * tracking is on.
 */
package com.zalvoza.core.workout.v3

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.content.ContextCompat
import app.workout.audio.StringRes
import app.workout.mapping.WorkoutEntryBuilder
import app.workout.mapping.WorkoutNotificationFactory
import app.workout3.WorkoutViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.AppLogger
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class ActiveWorkoutServiceV3 : Service() {
    /**
     * Resolved on first use rather than at construction, before the service's base context is
     * attached; the !! throws if no manager is returned.
     */
    private val notificationManagerLazy = lazy {
        ContextCompat.getSystemService(this, NotificationManager::class.java)!!
    }

    private val notificationManager: NotificationManager
        get() = notificationManagerLazy.value

    /**
     * Reuses the Koin scope with this id if one already exists, so the view model is the same
     * instance any other holder of that scope id gets.
     */
    private val workoutScope = getKoin().getScopeOrNull("WorkoutScopeId")
        ?: getKoin().createScope("WorkoutScopeId", named("WorkoutScope"))

    private val workoutSource: WorkoutViewModel = workoutScope.get()
    private var serviceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Per-instance guard so startForeground and observeWorkout run at most once for this service
     * object.
     */
    private var foregroundStarted = false

    private fun createChannel() {
        // The channel id comes from the description string and the visible name from the label
        // string; re-creating a channel with an existing id does not duplicate it.
        val notificationChannel =
            NotificationChannel(
                applicationContext.getString(StringRes.descriptionResId),
                getString(StringRes.labelResId),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        notificationManager.createNotificationChannel(notificationChannel)
    }

    private fun startTracking() {
        // activeState lives in the companion object, so a repeated ACTION_START while tracking is
        // already on does nothing.
        if (!activeState.value) {
            AppLogger.log("Service is not active")
            activeState.value = true
            createChannel()
            val notification = WorkoutNotificationFactory.create(
                applicationContext, getString(StringRes.labelResId),
                null,
                "workout"
            ).build()

            if (!foregroundStarted) {
                AppLogger.log("Starting foreground service...")
                foregroundStarted = true
                startForeground(1, notification)
                observeWorkout()
            }
        }
    }

    private fun observeWorkout() {
        // The title keeps the last non-null value, so a prompt without a title leaves the previous
        // one shown; message and fileName are replaced on every emission, so a null clears them.
        var title: String = getString(StringRes.labelResId)
        var message: String? = null
        var fileName: String? = null

        workoutSource.getVoicePromptFlow()
            .onEach {
                title = it.title ?: title
                message = it.message
                fileName = it.mediaFileName

                // Uses id 1, the same id passed to startForeground, so each prompt replaces the
                // foreground notification instead of adding another.
                WorkoutNotificationFactory.updateNotification(
                    notificationManager,
                    applicationContext,
                    1,
                    title,
                    message,
                    WorkoutEntryBuilder.instance.buildMediaUrl(fileName),
                    "workout"
                )
            }
            .launchIn(serviceScope)
    }

    fun stopTracking() {
        stopSelf()
        activeState.value = false
        // Cancelling stops the prompt collection, so no update can re-post the notification after
        // it is removed below.
        serviceScope.cancel()

        if (foregroundStarted) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            foregroundStarted = false
        }

        // A new scope is needed because a cancelled scope cannot launch again; without it a later
        // ACTION_START would not receive prompts.
        serviceScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        when (intent?.action) {
            "ACTION_START" -> startTracking()
            "ACTION_STOP" -> stopTracking()
        }

        // After the system kills and restarts the service, the intent is null, matches neither
        // action, and nothing is started.
        return START_STICKY
    }

    companion object {

        /**
         * Shared by all instances; only this class can write it, others read the read-only
         * activeFlow.
         */
        private val activeState = MutableStateFlow(false)
        val activeFlow = activeState.asStateFlow()

        fun createStartIntent(context: Context, activityClass: Class<*>): Intent {
            return Intent(context, ActiveWorkoutServiceV3::class.java).apply {
                action = "ACTION_START"
                putExtra("EXTRA_ACTIVITY_CLASS", activityClass.name)
            }
        }

        fun createStopIntent(context: Context): Intent {
            return Intent(context, ActiveWorkoutServiceV3::class.java).apply {
                action = "ACTION_STOP"
            }
        }
    }
}
