/*
 * A queued voice prompt together with its fetched audio; every field is fixed at creation except
 * isDone.
 */
package app.workout.prompt

import androidx.media3.common.MediaItem
import java.time.Instant

/**
 * One voice prompt waiting in the workout's queue: its text, the audio fetched for it (as a media
 * item and its URL), when it may start, the entry index it belongs to and its type. The player
 * marks it done once it has been played or failed.
 */
class SpeechQueueItem(
    val text: String,
    val mediaItem: MediaItem,
    val url: String,
    val startTime: Instant,
    val index: Int,
    val type: PromptType,
) {
    /** The prompt is known to the backend by the URL of its audio. */
    val id: String get() = url

    /**
     * Volatile, so a write made on one thread is seen by reads on any other thread without
     * locking.
     */
    @Volatile
    var isDone: Boolean = false
}
