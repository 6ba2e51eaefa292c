/*
 * Sets up the application process: it records Sentry app-start timing around onCreate, starts Koin
 * dependency injection with the listed modules, and registers three notification channels.
 * WorkManager takes its configuration from this class through Configuration.Provider. The
 * companion object exposes the Application instance and user state read from AppPrefs. Because
 * application is assigned at the start of onCreate, any companion getter that reads preferences
 * throws UninitializedPropertyAccessException if it is called before then.
 */
package com.zalvoza.lorlera.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.util.Log
import androidx.work.Configuration
import calendar.calendarModule
import com.zalvoza.lorlera.R
import app.di2.AppModule.getModule as appModule
import app.di2.ClientModule.getModule as clientModule
import app.di2.ContextModule.getModule as contextModule
import app.di.AuthModule.defineModule as authModule
import app.di.ChatModuleKt.getChatModule as chatModule
import app.di.DatabaseModule.getModule as databaseModule
import app.di.LocalStoreModule.defineModule as localStoreModule
import app.di.NetworkModuleKt.getNetworkModule as networkModule
import app.di.RepositoryModule.defineModule as repositoryModule
import app.di.ServiceModule.getModule as serviceModule
import di.viewModelModule
import io.sentry.android.core.performance.AppStartMetrics
import messaging.messagingModule
import onboarding.onboardingModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import payment.paymentModule
import app.core.AppPrefs
import profile.profileModule
import app.ui.dialog.getThemeColor
import video.videoModule
import workout.workoutModule

class CoPilotApplication : Application(), Configuration.Provider {
    /**
     * WorkManager reads this property because the Application implements Configuration.Provider;
     * setting ERROR as the minimum level drops its lower-priority log output.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setMinimumLoggingLevel(Log.ERROR).build()

    override fun onCreate() {
        // The two start-metrics calls bracket the whole body, so the measured span covers Koin
        // startup and channel creation.
        AppStartMetrics.onApplicationCreate(this)
        // Assigned before anything else, so companion getters work for Koin definitions and
        // everything started after this line.
        application = this

        startKoin {
            // Level.NONE silences Koin's own logging, and androidContext lets module definitions
            // obtain this Application as a Context.
            androidLogger(Level.NONE)
            androidContext(this@CoPilotApplication)
            modules(
                authModule(),
                chatModule(),
                databaseModule(),
                localStoreModule(),
                networkModule(),
                appModule(),
                workoutModule,
                repositoryModule(),
                messagingModule,
                serviceModule(),
                paymentModule,
                onboardingModule,
                viewModelModule,
                clientModule(),
                contextModule(),
                profileModule,
                calendarModule,
                videoModule
            )
        }

        createNotificationChannels()
        super.onCreate()
        AppStartMetrics.onApplicationPostCreate(this)
    }

    private fun createNotificationChannel(
        channelId: String,
        name: String,
        description: String,
        showBadge: Boolean,
        importance: Int
    ) {
        val channel = NotificationChannel(channelId, name, importance)
        channel.setShowBadge(showBadge)
        channel.enableLights(true)
        // The light colour is resolved from the current theme's colorSecondary attribute each time
        // a channel is built.
        channel.lightColor = getThemeColor(this, R.attr.colorSecondary)
        channel.description = description
        val notificationService = getSystemService(NotificationManager::class.java)
        // Registering an ID that already exists on a later launch only updates its name and
        // description; the importance and other settings from the first registration stay as they
        // were.
        notificationService?.createNotificationChannel(channel)
    }

    private fun createNotificationChannels() {
        createNotificationChannel(
            channelId = getString(R.string.default_notification_channel_id),
            name = getString(R.string.default_notification_channel_name),
            description = getString(R.string.default_notification_channel_description),
            showBadge = true,
            importance = NotificationManager.IMPORTANCE_DEFAULT
        )
        // Only this channel uses a literal ID instead of a string resource, and IMPORTANCE_MIN
        // keeps its notifications out of the status bar.
        createNotificationChannel(
            channelId = "download_message_notifications",
            name = getString(R.string.offline_notification_channel_name),
            description = getString(R.string.offline_notification_channel_description),
            showBadge = false,
            importance = NotificationManager.IMPORTANCE_MIN
        )
        createNotificationChannel(
            channelId = getString(R.string.messages_notification_channel_id),
            name = getString(R.string.messages_notification_channel_name),
            description = getString(R.string.messages_notification_channel_description),
            showBadge = false,
            importance = NotificationManager.IMPORTANCE_DEFAULT
        )
    }

    companion object {
        /**
         * The private setter means only onCreate assigns it.
         */
        lateinit var application: Application
            private set

        // Each getter refreshes the cached value from the stored preferences
        var cachedString: String? = null
            get() {
                // A missing user ID is stored and returned as "", so callers get a non-null value
                // despite the nullable type.
                field = AppPrefs.getUserId(application.applicationContext) ?: ""
                return field
            }
            private set

        var installId: String? = null
            get() {
                // The signed-in user's ID, as its callers use it; a missing one also reads as an
                // empty string.
                field = AppPrefs.getUserId(application.applicationContext) ?: ""
                return field
            }
            private set

        var loggedIn: Boolean = false
            get() {
                field = AppPrefs.isLoggedIn(application.applicationContext)
                return field
            }
            private set

        var freemiumUser: Boolean = false
            get() {
                field = AppPrefs.getIsFreemiumUser(application.applicationContext)
                return field
            }
            private set

        val instance: Application get() = application

        /**
         * Returns the same value as installId, since both getters read AppPrefs.getUserId.
         */
        fun getCurrentUserId() = cachedString

        /**
         * Unlike the properties above, this has no backing field and reads AppPrefs directly,
         * returning "" when no coach ID is stored.
         */
        fun getTrainerId() = AppPrefs.getCoachId(application.applicationContext) ?: ""

        fun isFreemiumUser() = freemiumUser
    }
}
