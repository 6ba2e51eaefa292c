/*
 * Koin fills the last two arguments of HealthSyncManager from the bindings of other modules, by
 * type.
 */
package onboarding

import app.healthsync.HealthSyncManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Bindings for onboarding and the step goal: Health Connect access.
 */
val onboardingModule = module {
    single { HealthSyncManager(androidContext(), get(), get()) }
}
