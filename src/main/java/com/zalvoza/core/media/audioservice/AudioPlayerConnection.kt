/*
 * Drives a workout's voice prompts. flush looks at the head of the manager's queue, waits on a
 * main-looper Handler until its start time, then plays it on an ExoPlayer built on first use and
 * kept until stop. The player reports back through Player.Listener: the end of playback or an
 * error goes to done, which clears the current item and calls flush again, so prompts play
 * strictly one after another. stop cancels any pending wait and releases the player, and a later
 * flush builds a new one.
 */
package com.zalvoza.core.media.audioservice

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.workout.audio.WorkoutAudioManager
import app.workout.prompt.SpeechQueueItem
import com.zalvoza.core.data.model.workout.log.AudioPromptSummary
import java.time.Duration
import java.time.Instant
import logging.AppLogger

/**
 * The workout's voice prompt player (media3's ExoPlayer, made on first use): reads the queue of
 * the WorkoutAudioManager that queue gives from its head and plays one prompt at a time, each no
 * earlier than its start time. Used from the main thread.
 */
class AudioPlayerConnection(
    private val context: Context,
    queue: () -> WorkoutAudioManager,
) : Player.Listener {
    // Taken once, so a prompt still due after the workout's scope closed finds its queue.
    private val manager by lazy(queue)
    private val listeners = mutableListOf<AudioPlayerServiceV2.AudioPromptListener>()
    private val handler = Handler(Looper.getMainLooper())
    private var player: ExoPlayer? = null
    private var playing: SpeechQueueItem? = null

    /** The prompts the player took from the queue and those it played to the end; null before the first. */
    var summary: AudioPromptSummary? = null
        private set

    fun addListener(listener: AudioPlayerServiceV2.AudioPromptListener) {
        listeners.add(listener)
    }

    /** Plays the head of the queue when nothing is playing, once its start time has come. */
    fun flush() {
        // Drops any earlier delayed flush, so at most one wait is pending and each call
        // reschedules from the current head of the queue.
        handler.removeCallbacksAndMessages(null)
        // drainConsumed is called only while nothing is playing; when it returns true, no prompt
        // is started.
        if (playing != null || manager.drainConsumed()) return
        val item = manager.peekPending() ?: return
        // Milliseconds until the head is due. For example, a start time 1500 ms ahead posts flush
        // 1500 ms later; a start time already past gives a wait of zero or less and plays at once.
        val wait = Duration.between(Instant.now(), item.startTime).toMillis()
        if (wait > 0) {
            handler.postDelayed(::flush, wait)
            return
        }
        val player = player ?: ExoPlayer.Builder(context).build().also {
            it.addListener(this)
            player = it
        }
        playing = item
        // The summary is created when the first prompt starts, so it stays null until then. Every
        // started prompt adds one to nPromptsObtained, and only those that reach STATE_ENDED add
        // to nPromptsSpoken.
        summary = (summary ?: AudioPromptSummary(nPromptsObtained = 0, nPromptsSpoken = 0))
            .apply { nPromptsObtained = (nPromptsObtained ?: 0) + 1 }
        player.setMediaItem(item.mediaItem)
        player.prepare()
        player.play()
        listeners.forEach { it.onPromptStarted(item) }
    }

    fun stop() {
        handler.removeCallbacksAndMessages(null)
        playing = null
        player?.stop()
        player?.clearMediaItems()
        player?.release()
        player = null
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) done(true)
    }

    override fun onPlayerError(error: PlaybackException) {
        AppLogger.error("Voice prompt not played: ${error.message}")
        done(false)
    }

    /** Marks the prompt playing done (a spoken one is counted and reported) and goes on to the next. */
    private fun done(spoken: Boolean) {
        // A callback that arrives with no current prompt, for instance after stop cleared it,
        // changes nothing and does not restart the queue.
        val item = playing ?: return
        playing = null
        item.isDone = true
        if (spoken) {
            summary?.let { it.nPromptsSpoken = (it.nPromptsSpoken ?: 0) + 1 }
            manager.reportItemUsage(item)
        }
        flush()
    }
}
