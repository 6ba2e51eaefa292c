/*
 * Holds only the listener interface through which the prompt player reports each prompt it starts.
 */
package com.zalvoza.core.media.audioservice

import app.workout.prompt.SpeechQueueItem

/** The player side of the workout's voice prompts; AudioPlayerConnection plays them on media3. */
class AudioPlayerServiceV2 {
    /** Told when the player starts a prompt. */
    fun interface AudioPromptListener {
        fun onPromptStarted(item: SpeechQueueItem)
    }
}
