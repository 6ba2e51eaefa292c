/*
 * Checks ServiceComponentImpl's builder: build throws IllegalStateException when no ServiceModule
 * was set, and a built component's service carries the module's context, its settings and the
 * AppPrefs preferences.
 */
package app.di3

import app.core.AppPrefs
import app.servicemodule.ServiceModule
import com.zalvoza.core.data.model.user.Settings
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServiceComponentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test(expected = IllegalStateException::class)
    fun buildRefusesAMissingModule() {
        ServiceComponentImpl.builder().build()
    }

    @Test
    fun getServiceReturnsOneServiceHoldingTheModulesValues() {
        val context = RuntimeEnvironment.getApplication()
        val config = Settings(hideCalories = true)
        val component = ServiceComponentImpl.builder().setModule(ServiceModule(context, config)).build()
        val service = component.service
        // Two reads of service return the same object, so the component keeps one instance.
        assertSame(service, component.service)
        assertSame(context, service.context)
        assertSame(config, service.config)
        // The preferences are the same object that AppPrefs returns for this context.
        assertSame(AppPrefs.getPrefs(context), service.prefs)
    }
}
