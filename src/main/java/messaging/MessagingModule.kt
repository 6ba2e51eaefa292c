/*
 * One WearableRepository per Koin container, built over the application context.
 */
package messaging

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import wearable.WearableRepository

/**
 * Bindings for talking to the paired watch.
 */
val messagingModule = module {
    single { WearableRepository(androidContext()) }
}
