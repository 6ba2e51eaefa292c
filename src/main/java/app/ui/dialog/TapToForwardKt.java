/*
 * Registers a tap handler on a PlayerView, passing 250 to the tap helper, that seeks the player
 * forward to half the duration value or back to zero.
 */
package app.ui.dialog;

import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import kotlin.Unit;

public abstract class TapToForwardKt {
    public static final void tapToForward(PlayerView playerView) {
        ViewExtensionsKt.setOnTapListener(playerView, 250, view -> tapToForward$lambda$0(playerView, (View) view));
    }

    // Jumps to the middle of the media, or back to the start once past the middle.
    private static final Unit tapToForward$lambda$0(PlayerView playerView, View it) {
        Player player = playerView.getPlayer();
        if (player == null) {
            return Unit.INSTANCE;
        }
        long duration = player.z0();
        // Media3 uses this value, C.TIME_UNSET, for an unknown time, so the tap does nothing.
        if (duration == -9223372036854775807L) {
            return Unit.INSTANCE;
        }
        long currentPosition = player.N0();
        // With a duration of 10000, positions below 5000 seek to 5000 and others seek to 0.
        long seekDuration = duration / 2;
        if (currentPosition < seekDuration) {
            player.seekTo(seekDuration);
        } else {
            player.seekTo(0L);
        }
        return Unit.INSTANCE;
    }
}
