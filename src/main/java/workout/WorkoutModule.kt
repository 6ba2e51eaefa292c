/*
 * A Koin module with app-wide singletons for memory monitoring, the workout loader and the peer
 * repository. It also declares a named scope whose members live exactly as long as the scope
 * instance they were created in.
 */
package workout

import app.helpers.MemoryMonitor
import app.peer.PeerRepository
import app.workout.audio.WorkoutAudioManager
import com.zalvoza.core.media.audioservice.AudioPlayerConnection
import app.wear.WearDataClient
import messaging.WearMessagingClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import wear.discovery.WearNodeDiscovery

/**
 * Bindings the workout screens and the active-workout service inject.
 */
val workoutModule = module {
    single { MemoryMonitor(androidContext()) }
    single { WorkoutLoader(get()) }
    single {
        // PeerRepository gets its wear discovery, messaging and data clients built directly here,
        // not resolved from Koin, so each is created once with the singleton.
        PeerRepository(
            get(),
            WearNodeDiscovery(androidContext()),
            WearMessagingClient(androidContext()),
            WearDataClient(androidContext()),
        )
    }
    // The running workout; the screens and ActiveWorkoutServiceV3 share it through the scope.
    scope(named("WorkoutScope")) {
        scoped { app.workout3.WorkoutViewModel(androidContext(), get()) }
        // Its voice prompts: fetched on the app's scope, played by the connection from the queue.
        scoped { WorkoutAudioManager(androidContext(), get(), get(), get(), get()) }
        // The lambda resolves the audio manager from the same scope only when the connection calls
        // it.
        scoped { AudioPlayerConnection(androidContext()) { get<WorkoutAudioManager>() } }
    }
}
