/*
 * Sets up one media3 download stack (a SimpleCache under the app cache directory, an HTTP data
 * source factory, a cache-reading data source factory and a DownloadManager) and builds
 * progressive media sources that read through that cache. Callers queue downloads with
 * scheduleDownload. The manager then reports each state change to onDownloadChanged, which counts
 * pending downloads and tallies audio and video files and bytes. When the pending count returns to
 * zero, reportPreloadFinished logs and tracks one media_preloaded event, resets the tallies and
 * stores a preload version. Builders and getters lock on the instance, while the tallies share the
 * separate lock object.
 */
package app.media2

import android.content.Context
import android.net.Uri
import app.analytics.AnalyticsTracker
import logging.AppLogger
import app.media.MediaSourceFactoryAdapter
import app.preload.MediaPreloadHelper
import com.zalvoza.core.data.model.workout.download.AudioFiles
import com.zalvoza.core.data.model.workout.download.MediaPreloadedEvent
import com.zalvoza.core.data.model.workout.download.VideoFiles
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.source.MediaSource
import java.io.File
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.Executors

class MediaDownloadManager(
    private val context: Context,
    private val analyticsRepository: AnalyticsTracker
) : DownloadManager.Listener {

    private var notificationHelper: DownloadNotificationHelper? = null
    /**
     * These tallies cover the current preload batch. They grow only for completed audio/mpeg and
     * video/mp4 downloads, and resetCounters zeroes them after each report.
     */
    private var audioBytes = 0L
    private var audioFileCount = 0
    private var videoBytes = 0L
    private var videoFileCount = 0
    /**
     * This counts downloads that are queued or restarting and not yet finished. When it reaches
     * zero after a completion or a failure, the batch ends.
     */
    private var pendingDownloads = 0
    /**
     * This is set only when a download is queued while the count is zero, so the reported time
     * runs from the first queued download of a batch to the last one finishing.
     */
    private var preloadStartTime = 0L
    private var cacheDirectory: File = context.cacheDir
    private var databaseProvider: DatabaseProvider = StandaloneDatabaseProvider(context)
    /**
     * This holds the source tag of the most recently scheduled download, and the whole batch is
     * reported under this one value.
     */
    private var downloadSource = "user_initiated"
    /**
     * This guards the tallies above; builders and getters synchronize on the instance instead.
     */
    private val lock = Any()
    /**
     * These initializers run in declaration order, and each reads earlier fields through their
     * getters. The cache needs databaseProvider, the data source factories need the HTTP factory
     * and the cache, and the DownloadManager needs all of them, so reordering these lines would
     * read a field not yet set.
     */
    private val downloadCache: androidx.media3.datasource.cache.Cache = createDownloadCache()
    private var httpDataSourceFactory: DataSource.Factory = createHttpDataSourceFactory()
    private var cacheDataSourceFactory: DataSource.Factory = createCacheDataSourceFactory(context)
    private var downloadManager: DownloadManager = createDownloadManager(context)

    /**
     * Registration happens only after downloadManager exists, since it is the last field
     * initialized.
     */
    init {
        downloadManager.addListener(this)
    }

    private fun resetCounters() {
        synchronized(lock) {
            audioFileCount = 0
            audioBytes = 0L
            videoBytes = 0L
            videoFileCount = 0
            pendingDownloads = 0
            downloadSource = "user_initiated"
        }
    }

    /**
     * Reads are served from the cache when data is present and from the upstream factory
     * otherwise. With a null write sink factory, data fetched through this factory is not written
     * into the cache, so only the DownloadManager fills it.
     */
    private fun buildCacheDataSourceFactory(
        upstreamFactory: DataSource.Factory,
        cache: androidx.media3.datasource.cache.Cache
    ): androidx.media3.datasource.cache.CacheDataSource.Factory = androidx.media3.datasource.cache.CacheDataSource.Factory()
        .setCache(cache)
        .setUpstreamDataSourceFactory(upstreamFactory)
        .setCacheWriteDataSinkFactory(null)
        .setFlags(2)

    /**
     * The name is passed as a format argument, so a "%" in the name is kept as it is and not
     * read as a format specifier.
     */
    private fun buildMediaUrl(mediaFileName: String): String {
        // The name is substituted into a fixed template; for example, a name of "abc" gives a URL
        // ending in /abc.mp4.
        return String.format("https://media.example/1280_28crf3/%s.mp4", mediaFileName)
    }

    /**
     * It uses the application context, and DefaultDataSource hands network URIs to the shared HTTP
     * factory.
     */
    private fun createCacheDataSourceFactory(context: Context): DataSource.Factory {
        synchronized(this) {
            val applicationContext = context.applicationContext
            return buildCacheDataSourceFactory(DefaultDataSource.Factory(applicationContext, getHttpDataSourceFactory()), getDownloadCache())
        }
    }

    private fun createDownloadCache(): androidx.media3.datasource.cache.Cache {
        synchronized(this) {
            val path = File(cacheDirectory, "downloads")
            // NoOpCacheEvictor never removes entries, so the cache under cacheDir/downloads grows
            // until content is removed explicitly. Only one SimpleCache may use a directory at a
            // time, so a second instance of this class in the same process fails here.
            return SimpleCache(path, NoOpCacheEvictor(), getDatabaseProvider())
        }
    }

    private fun createDownloadManager(context: Context): DownloadManager {
        synchronized(this) {
            return DownloadManager(
                context, getDatabaseProvider(), getDownloadCache(),
                getHttpDataSourceFactory(), Executors.newFixedThreadPool(6)
            )
        }
    }

    private fun createHttpDataSourceFactory(): DataSource.Factory {
        synchronized(this) {
            val cookieManager = CookieManager()
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
            // This installs the cookie manager as the process-wide default handler, so every
            // HttpURLConnection in the app keeps cookies, not only media requests, and accepts
            // them only from the server the request went to.
            CookieHandler.setDefault(cookieManager)
            return androidx.media3.datasource.DefaultHttpDataSource.Factory()
        }
    }

    private fun createNotificationHelper(context: Context): DownloadNotificationHelper {
        synchronized(this) {
            return DownloadNotificationHelper(context, "download_message_notifications")
        }
    }

    private fun reportPreloadFinished() {
        synchronized(lock) {
            // Example: an MP3 of 500 bytes and an MP4 of 2000 bytes are queued and both complete.
            // This reports audio 1 file of 500 bytes and video 1 file of 2000 bytes, then zeroes
            // the tallies for the next batch.
            val totalTime = System.currentTimeMillis() - preloadStartTime
            AppLogger.log("totalTime: $totalTime, Audio downloaded: $audioFileCount files, $audioBytes bytes Video downloaded: $videoFileCount files, $videoBytes bytes, $downloadSource")
            analyticsRepository.trackEvent(
                "media_preloaded",
                MediaPreloadedEvent(
                    timeElapsedMs = totalTime,
                    audioFiles = AudioFiles(audioBytes, audioFileCount),
                    videoFiles = VideoFiles(videoBytes, videoFileCount),
                    thumbnailFiles = null,
                    source = downloadSource
                )
            )
            resetCounters()
        }
        // This is stored after the lock is released, once per finished batch.
        MediaPreloadHelper.storePreloadVersion(context, 20240212)
    }

    fun scheduleDownload(mediaUrl: String, mimeType: String, downloadSource: String) {
        AppLogger.log("scheduling download: $mediaUrl, $mimeType, $downloadSource")
        // The trimmed URL is the download id, so scheduling the same URL again refers to the
        // existing download. The mime type set here later decides which tally the completed
        // download counts toward.
        val request = DownloadRequest.Builder(mediaUrl.trim(), Uri.parse(mediaUrl)).setMimeType(mimeType).build()
        downloadManager.addDownload(request)
        // This is set after the request is queued and read when the batch is reported.
        this.downloadSource = downloadSource
    }

    // Counts pending downloads by state and reports the preload once none are left
    override fun onDownloadChanged(downloadManager: DownloadManager, download: androidx.media3.exoplayer.offline.Download, exception: Exception?) {
        val state = download.state
        // The state values match the named comments on each branch, and any state not listed
        // changes nothing.
        if (state == 0) {
            // queued
            synchronized(lock) {
                // Only the first download of a batch sets the start time; downloads queued while
                // others are pending join the same batch.
                if (pendingDownloads == 0) {
                    preloadStartTime = System.currentTimeMillis()
                }
                pendingDownloads++
            }
        } else if (state == 3) {
            // completed
            synchronized(lock) {
                // Downloads with other mime types still count as pending and can end the batch,
                // but they add no files or bytes.
                when (download.request.mimeType) {
                    "audio/mpeg" -> {
                        audioFileCount++
                        audioBytes += download.contentLength
                    }

                    "video/mp4" -> {
                        videoFileCount++
                        videoBytes += download.contentLength
                    }
                }
                pendingDownloads--
            }
            val uri = download.request.uri
            val mimeType = download.request.mimeType
            AppLogger.log("Completed: $uri, $mimeType")
            // A batch ends when the last pending download completes.
            if (pendingDownloads == 0) {
                reportPreloadFinished()
            }
        } else if (state == 4) {
            // failed
            val remaining = synchronized(lock) { --pendingDownloads }
            if (remaining == 0) {
                reportPreloadFinished()
            }
        } else if (state == 7) {
            // restarting
            synchronized(lock) { pendingDownloads++ }
        } else if (state == 1 || state == 5) {
            // stopped or removing
            synchronized(lock) { pendingDownloads-- }
        }
    }

    /**
     * The media file name is turned into a URL through the fixed template and read through the
     * cache-backed factory. A downloaded copy plays from the cache, and uncached data is fetched
     * over the network.
     */
    fun createMediaSource(mediaFileName: String): MediaSource {
        analyticsRepository.logMessage("Building media source: ${buildMediaUrl(mediaFileName)}")
        val factory = androidx.media3.exoplayer.source.ProgressiveMediaSource.Factory(getCacheDataSourceFactory())
            .setLoadErrorHandlingPolicy(MediaSourceFactoryAdapter(analyticsRepository))
        return factory.createMediaSource(androidx.media3.common.MediaItem.fromUri(buildMediaUrl(mediaFileName)))
    }

    /**
     * This works as createMediaSource does but takes a full URL. The mime type is set only when
     * given; otherwise the format is left to the media source's extractors.
     */
    fun createMediaSourceFromUrl(urlString: String, mimeType: String? = null): MediaSource {
        analyticsRepository.logMessage("Building media source: $urlString of type: $mimeType")
        val builder = androidx.media3.common.MediaItem.Builder().setUri(urlString)
        if (mimeType != null) {
            builder.setMimeType(mimeType)
        }
        val factory = androidx.media3.exoplayer.source.ProgressiveMediaSource.Factory(getCacheDataSourceFactory())
            .setLoadErrorHandlingPolicy(MediaSourceFactoryAdapter(analyticsRepository))
        return factory.createMediaSource(builder.build())
    }

    /**
     * The media item of a chat video URL; played through the cache data source, a downloaded copy
     * plays from the cache.
     */
    fun getUriOfFile(mediaUrl: String): androidx.media3.common.MediaItem =
        androidx.media3.common.MediaItem.fromUri(mediaUrl)

    /**
     * This sums the lengths of all cached spans stored under the URI string as key, and a URI with
     * nothing cached gives 0. The total matches a download only if that download was written under
     * the same string.
     */
    fun getCachedBytes(uri: String): Long {
        val key = uri.toString()
        return downloadCache.getCachedSpans(key).sumOf { it.length }
    }

    fun getCacheDataSourceFactory(): DataSource.Factory {
        synchronized(this) { return cacheDataSourceFactory }
    }

    fun getDatabaseProvider(): DatabaseProvider {
        synchronized(this) { return databaseProvider }
    }

    fun getDownloadCache(): androidx.media3.datasource.cache.Cache {
        synchronized(this) { return downloadCache }
    }

    fun getDownloadManager(): DownloadManager {
        synchronized(this) { return downloadManager }
    }

    fun getHttpDataSourceFactory(): DataSource.Factory {
        synchronized(this) { return httpDataSourceFactory }
    }

    /**
     * The helper is created lazily, once, under the instance lock, from the application context of
     * the first caller. Later calls return the same helper and ignore their context argument.
     */
    fun getNotificationHelper(context: Context): DownloadNotificationHelper {
        synchronized(this) {
            if (notificationHelper == null) {
                val applicationContext = context.applicationContext
                notificationHelper = createNotificationHelper(applicationContext)
            }

            return notificationHelper!!
        }
    }

    fun resumeDownloads() {
        downloadManager.resumeDownloads()
    }

    companion object
}
