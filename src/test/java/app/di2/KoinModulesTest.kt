/*
 * Boots the real application under Robolectric and asks Koin for every root-scope definition
 * except Crashlytics, so a missing or failing binding in any module fails this test. It ends by
 * checking that ContextService holds the very Application instance.
 */
package app.di2

import analytics.CrashlyticsHelper
import app.context.ContextService
import com.google.firebase.FirebaseApp
import com.zalvoza.lorlera.app.CoPilotApplication
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The host creates CoPilotApplication, which starts Koin with its 18 modules; every definition of
 * the root scope resolves.
 */
@RunWith(RobolectricTestRunner::class)
class KoinModulesTest {
    @After
    fun tearDown() {
        // The application starts Koin itself, so the global context must be stopped before the
        // next test starts another.
        stopKoin()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(context is CoPilotApplication)
        // The host does not run the manifest's FirebaseInitProvider; this initialises the default
        // FirebaseApp from res/values/firebase.xml as that provider would.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        val koin = GlobalContext.get()
        val root = koin.scopeRegistry.rootScope.scopeQualifier
        // A definition bound to several types sits under several keys, so the set keeps each
        // factory once.
        for (factory in koin.instanceRegistry.instances.values.toSet()) {
            val definition = factory.beanDefinition
            // FirebaseCrashlytics comes from Firebase's component discovery, which this test's
            // manifest does not declare; scoped definitions resolve only inside their scope.
            if (definition.primaryType == CrashlyticsHelper::class || definition.scopeQualifier != root) continue
            // The definition's text is the assertion message and names the binding that failed;
            // resolution errors are thrown out of koin.get instead.
            assertNotNull(definition.toString(), koin.get<Any>(definition.primaryType, definition.qualifier, null))
        }
        assertSame(context, koin.get<ContextService>(ContextService::class, null, null).context)
    }
}
