/*
 * Sends app telemetry to three places: an analytics helper, a crash-reporting helper and a backend
 * repository. setUserId stores the id and tags both helpers with it. It also starts a backend
 * session in the background, and the session id that comes back replaces the "guest" default.
 * recordEvent sends each event with the user id, session id and build version held at that moment.
 * An event sent before the session reply arrives carries the earlier session id. Background work
 * runs on GlobalScope with the injected dispatcher, and failures are only logged.
 */
package app.analytics

import android.os.Bundle
import analytics.CrashlyticsHelper
import analytics.AnalyticsTracker as FirebaseAnalyticsHelper
import app.helpers.MemoryMonitor
import logging.AppLogger
import com.zalvoza.core.data.model.analytics.ClientEventsRequest
import com.zalvoza.core.data.model.analytics.StartSessionRequest
import com.zalvoza.core.data.model.analytics.StartSessionResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AnalyticsTracker(
    private val repository: CoPilotRepository,
    private val analyticsHelper: FirebaseAnalyticsHelper,
    private val crashlyticsHelper: CrashlyticsHelper,
    private val memoryHelper: MemoryMonitor,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    private var userId: String = "guest"
    private var sessionId: String = "guest"
    private var buildVersion: String = ""

    private fun registerUserForAnalytics(userId: String) {
        GlobalScope.launch(ioDispatcher) {
            try {
                val result = this@AnalyticsTracker.repository.startSession(StartSessionRequest(userId).asJson())
                (result.data as StartSessionResponse?)?.sessionId?.let { setSessionId(it) }
                AppLogger.info("Registered user for Analytics Session.")
            } catch (t: Throwable) {
                AppLogger.error("Unable to register user for Analytics Session: $t")
            }
        }
    }

    fun reset() {
        crashlyticsHelper.reset()
    }

    fun logMessage(message: String) {
        crashlyticsHelper.log(message)
    }

    fun logEvent(name: String, bundle: Bundle?) {
        analyticsHelper.logEvent(name, bundle)
    }

    fun logScreenView(screenName: String, screenClass: String) {
        analyticsHelper.logScreenView(screenName, screenClass)
    }

    /**
     * Returns the launched Job so a caller can wait for or cancel the send. The fields are read
     * when the coroutine runs, not when it is launched.
     */
    fun recordEvent(eventType: String, data: Any?): Job = GlobalScope.launch(ioDispatcher) {
        try {
            repository.sendClientEvents(ClientEventsRequest(userId, sessionId, eventType = eventType, eventContent = data, version = buildVersion).asJson())
            AppLogger.info("Recorded analytics event.")
        } catch (t: Throwable) {
            AppLogger.error("Unable to record Analytics event: $t")
        }
    }

    /**
     * The analytics helper gets only the event name with no bundle, while the backend also gets
     * the data.
     */
    fun trackEvent(event: String, data: Any?) {
        logEvent(event, null)
        recordEvent(event, data)
    }

    fun logException(e: Exception) {
        crashlyticsHelper.recordException(e)
    }

    fun recordThrowable(t: Throwable) {
        crashlyticsHelper.recordThrowable(t)
    }

    fun recordMemoryInfo() {
        crashlyticsHelper.logMemoryInfo(memoryHelper.memoryInfo())
    }

    fun setUserId(userId: String) {
        this.userId = userId
        // userId is assigned first, so events recorded after this call already carry the new user
        // even before the session reply arrives.
        registerUserForAnalytics(userId)
        analyticsHelper.setUserProperty("user", userId)
        crashlyticsHelper.setUserId(userId)
    }

    fun setUserProperty(name: String, value: String) {
        analyticsHelper.setUserProperty(name, value)
    }

    fun setBuildVersion(buildVersion: String) {
        this.buildVersion = buildVersion
    }

    private fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
    }
}
