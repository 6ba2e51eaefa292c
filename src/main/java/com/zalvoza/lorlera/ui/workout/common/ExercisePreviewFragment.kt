/*
 * Shows a preview of one exercise: its details, front and back muscle diagrams, and a looping
 * video. onViewCreated binds the layout, asks the view model to load the exercise chosen by the
 * navigation arguments, and fills the details and muscle images from its suggestions LiveData.
 * onStart observes the same LiveData again, and each emission builds a fresh ExoPlayer that reads
 * its media through the download manager's cache. The thumbnail covers the player until the first
 * frame is drawn. The views and the player are cleared in onDestroyView, so getBinding is usable
 * only between onViewCreated and onDestroyView.
 */
package com.zalvoza.lorlera.ui.workout.common

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import app.copilot.viewmodel.CoPilotViewModelFactory
import app.copilot.viewmodel.ExercisePreviewFragmentArgs
import app.copilot.viewmodel.ExercisePreviewViewModel
import logging.AppLogger
import app.media2.MediaDownloadManager
import app.ui.binding.ExerciseInfoBinding
import app.ui.dialog.createMuscleDrawable
import app.ui.dialog.setVisible
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.core.data.model.workout.ui.MuscleGroupSide
import com.zalvoza.core.data.model.workout.ui.MuscleImages
import org.koin.android.ext.android.inject

class ExercisePreviewFragment : Fragment(R.layout.exercise_info) {
    private val repository: CoPilotRepository by inject()
    private val analytics: AnalyticsTracker by inject()
    private val mediaUrlResolver: MediaDownloadManager by inject()
    /**
     * Navigation arguments; only exerciseMasterId is read, to choose the exercise to load.
     */
    private val viewModelProvider: ExercisePreviewFragmentArgs by navArgs()
    private var binding: ExerciseInfoBinding? = null
    private var playerView: PlayerView? = null
    private var placeholderView: ImageView? = null
    private var player: ExoPlayer? = null
    private var viewModel: ExercisePreviewViewModel? = null
    /**
     * Both sides start empty and are replaced only when a non-null ExerciseInfo arrives.
     */
    private var frontMuscleImages: MuscleImages = MuscleImages(emptyList(), emptyList())
    private var backMuscleImages: MuscleImages = MuscleImages(emptyList(), emptyList())

    override fun onDestroyView() {
        super.onDestroyView()
        releasePlayer()
        playerView = null
        placeholderView = null
        // The drawables are cleared from the views before the binding reference is dropped.
        binding?.icon?.setImageDrawable(null)
        binding?.footerIcon?.setImageDrawable(null)
        binding = null
        System.gc()
    }

    /**
     * The player is released together with the views in onDestroyView; this call does nothing
     * once it is already gone.
     */
    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start. It registers another observer tied to the view lifecycle, so
        // each emission rebuilds the player.
        observeExerciseInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ExerciseInfoBinding.bind(view)
        analytics.logScreenView("exercise_preview_fragment", ExercisePreviewFragment::class.simpleName!!)
        viewModel = ViewModelProvider(
            this,
            CoPilotViewModelFactory(repository)
        )[ExercisePreviewViewModel::class.java]
        playerView = getBinding().player
        placeholderView = getBinding().thumbnail
        viewModel?.loadSuggestions(exerciseMasterId = viewModelProvider.exerciseMasterId)
        viewModel?.suggestions?.observe(viewLifecycleOwner) { exerciseInfo ->
            applyExerciseInfo(exerciseInfo)
        }
    }

    /**
     * A null emission leaves the current details and muscle images as they are. The toolbar title
     * is still cleared.
     */
    private fun applyExerciseInfo(exerciseInfo: ExerciseInfo?) {
        exerciseInfo?.let {
            getBinding().setInfo(it)
            frontMuscleImages = it.muscleGroupImages(MuscleGroupSide.FRONT)
            backMuscleImages = it.muscleGroupImages(MuscleGroupSide.BACK)
            showMuscleImages()
        }
        // Returns null, and nothing is changed, when the activity has no view with this id.
        requireActivity().findViewById<Toolbar>(R.id.muscle_toolbar)?.title = ""
    }

    /**
     * Shows the thumbnail again, so it covers the player until a new player renders its first
     * frame.
     */
    private fun releasePlayer() {
        player?.release()
        placeholderView?.setVisible()
        player = null
    }

    private fun showMuscleImages() {
        getBinding().footerIcon.setImageDrawable(
            requireContext().createMuscleDrawable(
                R.drawable.ic_front_human_body,
                frontMuscleImages
            )
        )
        getBinding().icon.setImageDrawable(
            requireContext().createMuscleDrawable(
                R.drawable.ic_back_human_body,
                backMuscleImages
            )
        )
    }

    /**
     * Throws IllegalArgumentException if called before onViewCreated or after onDestroyView.
     */
    private fun getBinding() = requireNotNull(binding)

    private fun setUpPlayer(exerciseInfo: ExerciseInfo?) {
        // Releases any earlier player first, so only one player is held at a time.
        releasePlayer()
        // Wrapping the cache data source factory lets media come from, and be stored in, the
        // download manager's cache.
        val mediaSourceFactory = DefaultMediaSourceFactory(mediaUrlResolver.getCacheDataSourceFactory())
        val newPlayer = ExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(mediaSourceFactory)
            .build()
        playerView?.player = newPlayer
        // REPEAT_MODE_ONE loops the single exercise video without end.
        newPlayer.repeatMode = Player.REPEAT_MODE_ONE
        // When info is null, no media source is set on the player.
        exerciseInfo?.let { newPlayer.setMediaSource(mediaUrlResolver.createMediaSource(exerciseInfo.mediaFileName)) }
        newPlayer.addListener(PreviewPlayerListener(this, exerciseInfo))
        // Playback starts on its own once prepare finishes buffering.
        newPlayer.playWhenReady = true
        newPlayer.prepare()
        // The player is stored only after it is fully configured, so the next releasePlayer call
        // releases this instance.
        player = newPlayer
    }

    private fun observeExerciseInfo() = viewModel?.suggestions?.observe(viewLifecycleOwner) { exerciseInfo ->
        setUpPlayer(exerciseInfo)
    }

    /**
     * Keeps the info given at setup, so error reports name the file this player was asked to play.
     */
    private class PreviewPlayerListener(
        private val fragment: ExercisePreviewFragment,
        private val info: ExerciseInfo?
    ) : Player.Listener {

        override fun onRenderedFirstFrame() {
            // Hides the thumbnail once video is actually visible, not merely when playback starts.
            fragment.placeholderView?.visibility = View.GONE
        }

        override fun onPlayerError(error: PlaybackException) {
            AppLogger.logError("Error occurred playing video file in preview: ", error)
            fragment.analytics.logMessage("Error occurred playing video file in preview: ${info?.mediaFileName}, ${error.message}")
            // Records memory state with the error in analytics, next to the file name and message
            // logged just above.
            fragment.analytics.recordMemoryInfo()
            fragment.analytics.logException(error)
            error.printStackTrace()
        }
    }
}
