/*
 * Reports every media load error to analytics and leaves the retry decision to ExoPlayer's default
 * policy.
 */
package app.media

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import app.analytics.AnalyticsTracker

/**
 * The load error policy of the media sources: ExoPlayer's default retries, with each load error
 * reported to the analytics tracker.
 */
class MediaSourceFactoryAdapter(private val analytics: AnalyticsTracker) : DefaultLoadErrorHandlingPolicy() {
    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        // Logging comes first, so errors that the default then declines to retry are still
        // reported.
        analytics.logException(loadErrorInfo.exception)
        return super.getRetryDelayMsFor(loadErrorInfo)
    }
}
