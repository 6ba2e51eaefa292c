/*
 * Plays one chat video full screen with an ExoPlayer that reads through the download manager's
 * cache data source, using the file URI it maps the mediaUrl argument to. onViewCreated binds the
 * PlayerView first. onStart then builds and attaches a new player, and onStop releases it, so a
 * player exists only while the fragment is started. Playback errors are sent to analytics with
 * memory info. The controls are enabled only after the first frame is drawn.
 */
package com.zalvoza.lorlera.ui.chat

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.navArgs
import app.chat.ui.PlayVideoFragmentArgs
import app.ui.binding.VideoPlayerBinding
import com.google.android.material.transition.MaterialFadeThrough
import com.zalvoza.lorlera.R
import app.media2.MediaDownloadManager
import org.koin.android.ext.android.inject

class PlayVideoFragment : Fragment(R.layout.video_player) {
    private val analytics by inject<AnalyticsTracker>()
    private val viewModel: PlayVideoFragmentArgs by navArgs()
    private var player: ExoPlayer? = null
    private val mediaRepository by inject<MediaDownloadManager>()
    private var playerView: PlayerView? = null

    /**
     * Called from onStart, after onViewCreated has set playerView, so the new player attaches to
     * the visible view. Each call builds a fresh instance.
     */
    private fun preparePlayer() {
        val p = ExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(DefaultMediaSourceFactory(mediaRepository.getCacheDataSourceFactory()))
            .build()
        playerView?.player = p
        p.run {
            repeatMode = Player.REPEAT_MODE_OFF
            playWhenReady = true
            setMediaItem(mediaRepository.getUriOfFile(viewModel.mediaUrl))
            prepare()
            addListener(object : Player.Listener {
                // Media3 also calls this with null when the error clears; then only the message is
                // logged and no exception is recorded.
                override fun onPlayerErrorChanged(error: PlaybackException?) {
                    analytics.logMessage("onPlayerErrorChanged: ${error?.message}")
                    analytics.recordMemoryInfo()
                    error?.let { analytics.logException(it) }
                }


                // Controls stay hidden until video is on screen, then are enabled and shown at
                // once.
                override fun onRenderedFirstFrame() {
                    playerView?.useController = true
                    playerView?.showController()
                }

                override fun onPlayerError(error: PlaybackException) {
                    analytics.logMessage("GeneralError while playing video in chat: ${error.message}")
                    analytics.recordMemoryInfo()
                    analytics.logException(error)
                }
            })
        }

        player = p
    }

    /**
     * The field is cleared so the next onStart builds a new player instead of touching a released
     * one.
     */
    private fun releasePlayer() {
        player?.let { player -> player.release() }
        player = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onStop has already run releasePlayer by now, so only the references are dropped here.
        this.player = null
        playerView = null
    }

    override fun onStop() {
        releasePlayer()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        preparePlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        postponeEnterTransition()
        // Resume the postponed transition once the parent is about to draw.
        (view.parent as? ViewGroup)?.doOnPreDraw {
            this.startPostponedEnterTransition()
        }
        val bind = VideoPlayerBinding.bind(view)

        analytics.logScreenView(
            "play_video_fragment",
            PlayVideoFragment::class.simpleName!!,
        )
        enterTransition = MaterialFadeThrough().apply {
            duration = resources.getInteger(R.integer.material_motion_duration_long_1).toLong()
        }

        exitTransition = MaterialFadeThrough().apply {
            duration = resources.getInteger(R.integer.material_motion_duration_long_1).toLong()
        }
        playerView = bind.playerView
        // Keeps the display awake while this view is attached, so screen timeout does not
        // interrupt a long video.
        playerView?.keepScreenOn = true
    }
}
