/*
 * A Koin module declaring one MediaDownloadManager, built from the app context and an injected
 * dependency, and one ApiEnvironment.
 */
package video

import app.media2.MediaDownloadManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import network.ApiEnvironment

/**
 * Bindings for workout media: the ExoPlayer cache and downloads the players and the download
 * worker and service share.
 */
val videoModule = module {
    single { MediaDownloadManager(androidContext(), get()) }
    single { ApiEnvironment() }
}
