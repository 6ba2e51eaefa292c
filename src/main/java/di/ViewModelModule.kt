/*
 * Koin builds each single on its first injection and hands that same instance to every later one
 * for the life of the container. The get() calls of the helpers take their remaining constructor
 * argument from the bindings by type.
 */
package di

import analytics.AnalyticsTracker
import analytics.CrashlyticsHelper
import analytics.SentryHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import network.NetworkMonitor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The screens build their view models through factories over the repositories of
 * repositoryModule; this module binds what they and MainActivity inject besides those, and the
 * analytics and crash-reporting helpers that the trackers and HTTP clients take.
 */
val viewModelModule = module {
    // One monitor is shared, but every collector of its flow registers its own network callback.
    single { NetworkMonitor(androidContext()) }
    // Work started here outlives the component that starts it, such as a widget update.
    single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
    single { SentryHelper() }
    single { CrashlyticsHelper(FirebaseCrashlytics.getInstance(), get()) }
    single { AnalyticsTracker(androidApplication(), FirebaseAnalytics.getInstance(androidContext()), get()) }
}
