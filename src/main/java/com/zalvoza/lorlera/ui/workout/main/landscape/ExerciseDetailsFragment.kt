/*
 * Shows one workout exercise in landscape: a looping video, front and back muscle diagrams, the
 * exercise tips, and an info panel that two icons open and close. An ExoPlayer is built in onStart
 * and released in onStop. Each start also re-observes the view model's pendingSets, so the current
 * exercise is delivered again and its video loads into the new player. A player listener swaps the
 * poster image for the video on the first rendered frame, or shows an error note on failure, and
 * tapping that note retries. A five-second background timer shows a temporary error unless a first
 * frame or an error cancels it first.
 */
package com.zalvoza.lorlera.ui.workout.main.landscape

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.util.EventLogger
import androidx.media3.ui.PlayerView
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.workout.log.VideoEventType
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry
import com.zalvoza.core.data.model.workout.ui.MuscleGroupSide
import com.zalvoza.core.data.model.workout.ui.MuscleImages
import app.ui.binding.ExerciseItemBinding3 as ExerciseItemBinding
import app.ui.dialog.createMuscleDrawable
import app.ui.dialog.enableTapToForward
import app.ui.dialog.setGone
import app.ui.dialog.setInvisible
import app.ui.dialog.setOnSafeClickListener
import app.ui.dialog.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.media2.MediaDownloadManager
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.workout2.WorkoutViewModel

class ExerciseDetailsFragment : Fragment(R.layout.fragment_workout_exercise_details) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: ExerciseItemBinding? = null
    private val binding get() = _binding!!
    private var playerView: PlayerView? = null
    private var posterView: ImageView? = null
    private var player: ExoPlayer? = null
    private val videoRepository by inject<MediaDownloadManager>()
    private val analytics by inject<AnalyticsTracker>()
    /**
     * Reuses the Koin scope with this id if it already exists, and creates it otherwise, so the
     * view model is resolved from that shared scope.
     */
    private val workoutScope: Scope = getKoin().getScopeOrNull("WorkoutScopeId")
        ?: getKoin().createScope("WorkoutScopeId", named("WorkoutScope"))
    private val workoutViewModel: WorkoutViewModel = workoutScope.get()
    /**
     * Runs the load-timeout timers on a background dispatcher; the listener cancels its children,
     * but this fragment never cancels the scope itself.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    private val playerListener = object : Player.Listener {
        // Cancels the pending timeout so its temporary-error note cannot appear after playback has
        // started.
        override fun onRenderedFirstFrame() {
            posterView?.setGone()
            posterView?.setImageDrawable(null)
            playerView?.setVisible()
            coroutineScope.coroutineContext.cancelChildren()
            binding.loadingNote.setGone()
        }

        // The timeout is cancelled first so its later message cannot overwrite this failure
        // message. The file name comes from the current pendingSets value. The video is made
        // invisible rather than gone, so it keeps its space behind the error note.
        override fun onPlayerError(error: PlaybackException) {
            coroutineScope.coroutineContext.cancelChildren()
            binding.loadingNote.setGone()
            val videoFileName = workoutViewModel.pendingSets.value?.exerciseUiDetails?.mediaFileName
            workoutViewModel.addVideoEvent(VideoEventType.FAILED_TO_LOAD, videoFileName)
            AppLogger.log("Error occurred playing video file: $videoFileName, $error")
            analytics.logMessage("Error occurred playing video file: $videoFileName, ${error.message}")
            analytics.recordMemoryInfo()
            analytics.logException(error)
            error.printStackTrace()
            binding.statusText.text = getString(R.string.error_playing_video)
            binding.statusText.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), R.drawable.ci_error_icon), null, null, null
            )
            binding.loadingNote.setVisible()
            playerView?.setInvisible()
        }
    }

    private val exerciseObserver = Observer<ExerciseEntry?> { exerciseData ->
        onExerciseChanged(exerciseData)
    }

    /**
     * Both stay empty until an exercise whose info is found arrives in onExerciseChanged.
     */
    private var frontMuscleImages: MuscleImages = MuscleImages(emptyList(), emptyList())
    private var backMuscleImages: MuscleImages = MuscleImages(emptyList(), emptyList())

    /**
     * Media is read through the repository's cache data source factory. REPEAT_MODE_ONE loops the
     * single video, and playWhenReady starts it as soon as prepare completes. This needs
     * playerView, which onViewCreated sets before onStart runs.
     */
    private fun initPlayer() {
        val player: ExoPlayer = ExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(DefaultMediaSourceFactory(videoRepository.getCacheDataSourceFactory()))
            .build()
        playerView?.player = player
        player.apply {
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
            addListener(playerListener)
            addAnalyticsListener(EventLogger())
        }
        this.player = player
    }

    /**
     * A null file name keeps whatever media source the player already has, but it still starts a
     * timer and calls prepare.
     */
    private fun loadVideo(mediaFileName: String?) {
        player?.apply {
            mediaFileName?.let { setMediaSource(videoRepository.createMediaSource(it)) }
            coroutineScope.launch {
                // Shows a temporary error if neither a first frame nor an error arrived within five seconds
                Thread.sleep(5_000L)
                // Views may only be touched on the main thread. The _binding check skips the
                // update if the view was destroyed during the wait.
                withContext(Dispatchers.Main) {
                    _binding?.apply {
                        statusText.text = getString(R.string.multi_video_temporary_error)
                        statusText.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                requireContext(), R.drawable.ci_error_orange_icon
                            ), null, null, null
                        )
                        loadingNote.setVisible()
                    }
                }
            }
            prepare()
        }
    }

    private fun showInfoPanel(view: View) {
        analytics.logEvent("info_icon_tapped", null)
        binding.exerciseLeftThird.setGone()
        binding.exerciseLeftThirdInfo.setVisible()
    }

    private fun hideInfoPanel(view: View) {
        binding.exerciseLeftThird.setVisible()
        binding.exerciseLeftThirdInfo.setGone()
    }

    /**
     * The listener is removed before release so no callbacks reach views afterwards. The poster is
     * shown again so the next start displays the still image until a frame renders.
     */
    private fun releasePlayer() {
        player?.apply {
            removeListener(playerListener)
            release()
        }
        posterView?.setVisible()
        player = null
    }

    private fun observeExercise() {
        // onStart runs on every return to the foreground, so the single observer is re-added
        // each time; LiveData delivers the current value right away, which reloads the video into
        // the new player.
        workoutViewModel.pendingSets.removeObserver(exerciseObserver)
        workoutViewModel.pendingSets.observe(viewLifecycleOwner, exerciseObserver)
    }

    /**
     * Null entries are ignored. The muscle images and tips change only when masterId and its
     * exercise info are both found; otherwise the previous ones stay. The video loads only while a
     * player exists, between onStart and onStop.
     */
    private fun onExerciseChanged(exerciseEntry: ExerciseEntry?) {
        if (exerciseEntry == null) return

        exerciseEntry.exerciseUiDetails?.masterId?.let { exerciseId ->
            workoutViewModel.getExerciseInfo(exerciseId)?.let { exerciseInfo ->
                frontMuscleImages = exerciseInfo.muscleGroupImages(MuscleGroupSide.FRONT)
                backMuscleImages = exerciseInfo.muscleGroupImages(MuscleGroupSide.BACK)
                loadMuscleImages()

                binding.subtitleText.text = exerciseInfo.tips
            }
        }

        player?.let {
            loadVideo(exerciseEntry.exerciseUiDetails?.mediaFileName)
            posterView?.setVisible()
            // The listener is rebound on every change so retry captures the latest entry.
            binding.loadingNote.setOnSafeClickListener {
                onRetryClicked(exerciseEntry, it)
            }
        }
    }

    /**
     * The note is hidden before reloading, and the reload starts a new timer, which can show the
     * note again if nothing renders.
     */
    private fun onRetryClicked(data: ExerciseEntry, view: View) {
        binding.loadingNote.setGone()
        loadVideo(data.exerciseUiDetails?.mediaFileName)
        workoutViewModel.addVideoEvent(
            VideoEventType.RETRIED, workoutViewModel.pendingSets.value?.exerciseUiDetails?.mediaFileName
        )
    }

    /**
     * The front diagram is shown in rightIcon and the back diagram in leftIcon.
     */
    private fun loadMuscleImages() {
        binding.rightIcon.setImageDrawable(
            createMuscleDrawable(requireContext(), R.drawable.ci_front_body, frontMuscleImages)
        )
        binding.leftIcon.setImageDrawable(
            createMuscleDrawable(requireContext(), R.drawable.ci_back_body, backMuscleImages)
        )
    }

    /**
     * The player was already released in onStop, which runs before onDestroyView, so only the
     * reference is dropped here. Drawables are cleared while the binding still exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        playerView = null
        posterView = null
        player = null
        _binding?.rightIcon?.setImageDrawable(null)
        _binding?.leftIcon?.setImageDrawable(null)
        _binding = null
        System.gc()
    }

    /**
     * Releasing before super.onStop frees the decoder whenever the fragment leaves the foreground.
     */
    override fun onStop() {
        releasePlayer()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        initPlayer()
        observeExercise()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = ExerciseItemBinding.bind(view)
        binding.setViewModel(workoutViewModel)
        // Lets data-bound expressions on the view model follow the view's lifecycle rather than
        // the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        playerView = binding.exoplayerVideo
        posterView = binding.iconImage
        binding.infoIcon.setOnSafeClickListener(::showInfoPanel)
        binding.closeIcon.setOnSafeClickListener(::hideInfoPanel)
        binding.exoplayerVideo.enableTapToForward()
    }
}
