/*
 * Makes taps on a media3 PlayerView toggle the playback position between the midpoint and the
 * start of the current media. The player is read at tap time, and a tap does nothing when there is
 * no player.
 */
package app.ui.dialog

import androidx.media3.common.C
import androidx.media3.ui.PlayerView

// The Kotlin source of TapToForwardKt.java (a decompiled copy that Kotlin callers cannot call as
// an extension); behaviour and comments follow that file. Callers call it enableTapToForward.

fun PlayerView.enableTapToForward() {
    // Taps are registered through setOnTapListener with 250 as its second argument.
    setOnTapListener(250) {
        // Jumps to the middle of the media, or back to the start once past the middle.
        val player = player ?: return@setOnTapListener
        // The early return below leaves the position untouched when this value equals the
        // sentinel.
        val duration = player.duration
        // media3 reports C.TIME_UNSET while the duration is unknown, for example before the media
        // is prepared.
        if (duration == C.TIME_UNSET) return@setOnTapListener
        val currentPosition = player.currentPosition
        // Integer division rounds down; for example, 10001 gives 5000.
        val seekDuration = duration / 2
        // A tap before the midpoint jumps to it. A tap at or after the midpoint wraps to the
        // start.
        if (currentPosition < seekDuration) player.seekTo(seekDuration) else player.seekTo(0L)
    }
}
