package workout

import app.helpers.MemoryMonitor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Bindings the workout screens and the active-workout service inject.
 */
val workoutModule = module {
    single { MemoryMonitor(androidContext()) }
}
