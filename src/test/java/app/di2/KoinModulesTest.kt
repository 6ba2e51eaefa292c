package app.di2

import analytics.CrashlyticsHelper
import app.context.ContextService
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import calendar.calendarModule
import di.viewModelModule
import messaging.messagingModule
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import payment.paymentModule
import profile.profileModule
import workout.workoutModule

/**
 * Starts Koin with the modules of CoPilotApplication that are in the build so far and resolves
 * every definition they hold from the root scope.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KoinModulesTest {
    private val modules = listOf(
        viewModelModule, workoutModule, messagingModule, paymentModule, profileModule,
        calendarModule, ClientModule.getModule(), ContextModule.getModule()
    )

    @After
    fun tearDown() {
        stopKoin()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        val context = RuntimeEnvironment.getApplication()
        // Crashlytics and Analytics need a default FirebaseApp, as the app's google-services
        // configuration provides one.
        FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("lorlera").build()
        )
        val koin = startKoin {
            androidContext(context)
            modules(modules)
        }.koin
        for (factory in modules.flatMap { it.mappings.values }) {
            val definition = factory.beanDefinition
            // FirebaseCrashlytics comes from Firebase's component discovery, which this test's
            // manifest does not declare.
            if (definition.primaryType == CrashlyticsHelper::class) continue
            assertNotNull(definition.toString(), koin.get<Any>(definition.primaryType, definition.qualifier, null))
        }
        assertSame(context, koin.get<ContextService>(ContextService::class, null, null).context)
    }
}
