/*
 * Turns workout set data into spoken audio prompts. queueSetPrompts and queueStartPrompt build the
 * texts. enqueueTexts fetches an audio URL for each text on the IO dispatcher, appends a
 * SpeechQueueItem to pendingItems, and flushes the player connection on the main thread. The queue
 * is read with peekPending and trimmed with drainConsumed, while clearQueue empties it and stops
 * playback. Three counters track prompts sent, requested and obtained, and getPromptSummary
 * combines them with the player's own counts.
 */
package app.workout.audio

import android.content.Context
import api.Resource
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import app.core.AppPrefs
import logging.AppLogger
import app.workout.mapping.TextMetrics
import app.workout.prompt.PromptType
import app.workout.prompt.SpeechQueueItem
import androidx.media3.common.MediaItem
import com.zalvoza.core.data.model.workout.log.AudioPromptSummary
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.core.media.audioservice.AudioPlayerConnection
import com.zalvoza.core.media.audioservice.AudioPlayerServiceV2
import java.time.Instant
import java.util.LinkedList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkoutAudioManager(
    private val context: Context,
    private val coPilotRepository: CoPilotRepository,
    private val audioPlayerConnection: AudioPlayerConnection,
    private val analyticsRepository: AnalyticsTracker,
    private val workoutScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    @Volatile
    private var pendingItems: LinkedList<SpeechQueueItem> = LinkedList()
    private val userId = AppPrefs.getUserId(context)
    /**
     * These values are read once, at construction. voiceVersion and elevenLabsId must both be
     * non-null for any prompt to be fetched, and userId appears only in the error message.
     */
    private val voiceVersion = AppPrefs.getVoiceVersion(context)
    private val elevenLabsId = AppPrefs.getElevenLabsId(context)
    /**
     * sentPromptCount counts every text passed to enqueueTexts while prompts are enabled.
     * requestedPromptCount counts fetch calls. obtainedPromptCount counts successes that carry a
     * URL.
     */
    private var sentPromptCount = 0
    private var requestedPromptCount = 0
    private var obtainedPromptCount = 0

    /**
     * Called from the fetch coroutine, it shares the monitor with the readers of the queue.
     */
    @Synchronized
    fun enqueue(item: SpeechQueueItem) {
        pendingItems.add(item)
    }

    @Synchronized
    fun clearQueue() {
        pendingItems.clear()
        audioPlayerConnection.stop()
    }

    fun queueSetPrompts(
        isFirst: Boolean,
        logNumber: Int?,
        set: ExerciseEntry,
        exerciseInfo: ExerciseInfo?,
        logFeedback: String?
    ) {
        // Feedback is added first, so it is scheduled before the set announcements in the same
        // batch.
        val requests = mutableListOf<Pair<String, PromptType>>()
        // An empty feedback string is treated like null and adds no prompt.
        val trimmedFeedback = logFeedback?.takeIf { it.isNotEmpty() }
        if (trimmedFeedback != null) {
            requests.add(Pair(trimmedFeedback, PromptType.FEEDBACK))
        }
        WorkoutTextFormatter.INSTANCE.buildAnnouncements(
            isFirst,
            exerciseInfo,
            logNumber,
            set
        ).forEach { text ->
            requests.add(Pair(text, PromptType.NEXT_SET))
        }
        // With no feedback and no announcements, nothing is queued and no counter moves.
        if (requests.isNotEmpty()) {
            enqueueTexts(set.listIndex, requests)
        }
    }

    fun queueStartPrompt(
        exerciseInfo: ExerciseInfo,
        logNumber: Int?,
        set: ExerciseEntry
    ) {
        val formatted = WorkoutTextFormatter.INSTANCE.buildNextSetPrompt(
            exerciseInfo,
            logNumber,
            set.exerciseUiInfo
        )
        // An empty prompt is never sent, so sentPromptCount stays unchanged.
        if (formatted.isNotEmpty()) {
            enqueueTexts(
                set.listIndex,
                listOf(Pair(formatted, PromptType.START))
            )
        }
    }

    fun getPromptSummary(): AudioPromptSummary? {
        // Returns null while the connection has no summary, even when the local counters are
        // non-zero.
        val summary = audioPlayerConnection.summary
        return summary?.let {
            AudioPromptSummary(
                sentPromptCount,
                requestedPromptCount,
                obtainedPromptCount,
                it.nPromptsObtained,
                it.nPromptsSpoken
            )
        }
    }

    /**
     * Returns the head without removing it, or null when the queue is empty.
     */
    @Synchronized
    fun peekPending(): SpeechQueueItem? = pendingItems.firstOrNull()

    /** Drops finished items from the head of the queue; returns true when nothing is left. */
    @Synchronized
    fun drainConsumed(): Boolean {
        // Only the finished prefix is removed. For example, [done, pending, done] leaves [pending,
        // done] and returns false.
        while (pendingItems.firstOrNull()?.isDone == true) {
            pendingItems.removeFirst()
        }
        return pendingItems.isEmpty()
    }

    fun addPlaybackListener(listener: AudioPlayerServiceV2.AudioPromptListener) {
        audioPlayerConnection.addListener(listener)
    }

    /**
     * index comes from set.listIndex in both queue methods and is stored on every item of the
     * batch.
     */
    fun enqueueTexts(index: Int, textList: List<Pair<String, PromptType>>) {
        // When audio prompts are disabled, the call does nothing and the counters stay untouched.
        if (!AppPrefs.isAudioPromptsEnabled(context)) return
        // Counted on the caller's thread before any fetch, so empty texts skipped below still
        // count as sent.
        sentPromptCount += textList.size
        workoutScope.launch(ioDispatcher) {
            // Text already queued in this batch; each new prompt is scheduled after it.
            var listText = ""
            textList.forEach {
                // Empty texts are skipped and do not extend listText, so they add no delay.
                if (it.first.isEmpty()) return@forEach
                try {
                    val voiceVersionValue = voiceVersion
                    val elevenLabsIdValue = elevenLabsId
                    // If either voice setting is missing, a GeneralError is built locally, with no
                    // repository call, and handled like a failed fetch.
                    val response = if (voiceVersionValue != null && elevenLabsIdValue != null) {
                        requestedPromptCount += 1
                        coPilotRepository.fetchVoicePrompt(
                            voiceVersionValue,
                            elevenLabsIdValue,
                            it.first
                        )
                    } else {
                        Resource.GeneralError(
                            "Cannot find userId: $userId, voice version: $voiceVersionValue, eleven labs ID: $elevenLabsIdValue."
                        )
                    }
                    if (response is Resource.Success) {
                        // A Success without data or without a url is dropped silently: nothing is
                        // queued or logged.
                        response.data?.url?.let { url ->
                            obtainedPromptCount += 1
                            enqueue(
                                SpeechQueueItem(
                                    it.first,
                                    MediaItem.fromUri(url),
                                    url,
                                    instantAfterDelay(listText),
                                    index,
                                    it.second
                                )
                            )
                            // withContext suspends this loop until flush returns on the Main
                            // dispatcher, so each item is flushed before the next text is fetched.
                            withContext(Dispatchers.Main) {
                                audioPlayerConnection.flush()
                            }
                            // listText grows only after a successful queue, so a failed prompt
                            // adds no delay to later ones.
                            listText += it.first
                        }
                    } else if (response !is Resource.Loading) {
                        // Loading responses are ignored. Any other non-success is logged, and its
                        // message, if present, is sent to analytics.
                        AppLogger.error("Failed to add media: ${response.message}")
                        response.message?.let { message ->
                            analyticsRepository.logMessage(message)
                        }
                    }
                } catch (e: Throwable) {
                    // A throw fails only the current text, and forEach continues with the next
                    // one.
                    AppLogger.error("Failed to add media: $e")
                    e.message?.let { message -> analyticsRepository.logMessage(message) }
                    e.printStackTrace()
                }
            }
        }
    }

    @Synchronized
    fun reportItemUsage(element: SpeechQueueItem) {
        // The lock is held only while launching the coroutine, not during the repository call.
        workoutScope.launch(ioDispatcher) {
            coPilotRepository.reportPromptUsed(element.id)
        }
    }

    /** Start time for a prompt that follows the given already-queued text. */
    private fun instantAfterDelay(text: String): Instant {
        // Empty text marks the first prompt of a batch, which starts 100 ms from now. Otherwise
        // the TextMetrics.estimateWidth result is added as seconds, plus 100 ms. For example, a
        // result of 3 gives now + 3.1 s.
        if (text.isEmpty()) return Instant.now().plusMillis(100)
        val offset = TextMetrics.estimateWidth(text)
        return Instant.now().plusSeconds(offset).plusMillis(100)
    }
}
