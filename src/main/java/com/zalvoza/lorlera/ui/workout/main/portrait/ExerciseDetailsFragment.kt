package com.zalvoza.lorlera.ui.workout.main.portrait

import app.workout3.WorkoutAction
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
import androidx.navigation.fragment.findNavController
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.workout.log.VideoEventType
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.core.data.model.workout.ui.ExerciseUiInfo
import app.ui.binding.ExerciseDetailBinding2 as ExerciseDetailBinding
import app.ui.dialog.enableTapToForward
import app.ui.dialog.navigateToDirections
import adapters.WorkoutToExerciseProgressDirections as ExerciseRoutes
import app.ui.dialog.setGone
import app.ui.dialog.setInvisible
import app.ui.dialog.setOnSafeClickListener
import app.ui.dialog.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media2.MediaDownloadManager
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import timber.log.Timber
import app.workout2.WorkoutViewModel

class ExerciseDetailsFragment : Fragment(R.layout.fragment_workout_exercise_details_portrait) {

    /**
     * The binding instance for the exercise_detail layout.
     * Set in [onViewCreated].
     */
    private val binding: ExerciseDetailBinding
        get() = _binding!!

    private var _binding: ExerciseDetailBinding? = null


    /**
     * Plays the exercise video clips.
     *
     * Created in [onResume] and released in [onPause].
     */
    private var player: ExoPlayer? = null

    /**
     * Provides the data source factory and the media sources for the [player].
     */
    private val videoModel: MediaDownloadManager by inject()

    /**
     * Used to record analytic events and report errors.
     */
    private val analyticsModel: AnalyticsTracker by inject()

    /**
     * Koin scope shared by the workout screens; reused if it already exists.
     *
     * @see [WorkoutViewModel]
     */
    private val workoutScope = getKoin().getScopeOrNull("WorkoutScopeId")
        ?: getKoin().createScope("WorkoutScopeId", named("WorkoutScope"))

    /**
     * Main model for the workout, taken from [workoutScope].
     */
    private val viewModel: WorkoutViewModel = workoutScope.get()

    /**
     * Runs the delayed display of the loading note. Its jobs are cancelled once the
     * first frame renders or playback fails.
     */
    private var coroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Image shown in place of the video until its first frame renders.
     */
    private var placeholderImage: ImageView? = null

    /**
     * The [PlayerView] to paint each frame of the loaded video clip on.
     */
    private var playerView: PlayerView? = null

    /**
     * Observer of the selected entry, kept so it can be registered only once at a time.
     */
    private val entryObserver = Observer<ExerciseEntry?> { onEntryChanged(it) }

    /**
     * [Player.Listener] that hides the loading note once the first frame renders and
     * shows a retry note when playback fails.
     */
    private val playerListener: Player.Listener = object : Player.Listener {
        override fun onRenderedFirstFrame() {
            placeholderImage?.setGone()
            placeholderImage?.setImageDrawable(null)
            playerView?.setVisible()
            // Cancels the pending five-second loading note for this clip. The scope itself stays
            // active, so later loads can launch new jobs on it.
            coroutineScope.coroutineContext.cancelChildren()
            binding.loadingNote.setGone()
        }

        override fun onPlayerError(error: PlaybackException) {
            coroutineScope.coroutineContext.cancelChildren()
            binding.loadingNote.setGone()
            // The file name is read from the currently selected entry. After the entry has
            // changed, this may differ from the clip that failed.
            viewModel.recordEvent(VideoEventType.FAILED_TO_LOAD, viewModel.selectedEntry.value?.exerciseUiDetails?.mediaFileName)
            Timber.e("Error occurred playing video file: ${viewModel.selectedEntry.value?.exerciseUiDetails?.mediaFileName}, $error")
            analyticsModel.logMessage("Error occurred playing video file: ${viewModel.selectedEntry.value?.exerciseUiDetails?.mediaFileName}, ${error.message}")
            analyticsModel.recordMemoryInfo()
            analyticsModel.logException(error)
            error.printStackTrace()
            binding.errorText.text = getString(R.string.exc_tap_to_retry)
            binding.errorText.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_refresh
                ), null, null, null
            )
            // The same loadingNote view serves as the delayed-loading message and as the retry
            // target. Its text and icon are replaced here.
            binding.loadingNote.setVisible()
            playerView?.setInvisible()
        }
    }

    /**
     * Creates the [ExoPlayer] with a media source factory built on the cache data source
     * factory of [videoModel] and attaches it to the [playerView].
     */
    private fun initPlayer() {
        // Each call builds a fresh player, so initPlayer must be paired with releasePlayer.
        // onResume and onPause keep that pairing.
        player = ExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(DefaultMediaSourceFactory(videoModel.getCacheDataSourceFactory()))
            .build()
            .also { exoPlayer ->
                playerView?.player = exoPlayer
                // Loops the single clip. onRenderedFirstFrame fires for the first frame after each
                // prepare, not once per loop.
                exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
                exoPlayer.playWhenReady = true
                exoPlayer.addListener(playerListener)
                exoPlayer.addAnalyticsListener(EventLogger())
            }
    }

    /**
     * Sets the media source for [mediaFileName] on the [player], schedules the loading
     * note and prepares the player.
     */
    private fun loadMedia(mediaFileName: String?) {
        player?.apply {
            // When mediaFileName is null no source is set, yet the loading note is still scheduled
            // and prepare still runs on whatever source the player already holds.
            mediaFileName?.let { setMediaSource(videoModel.createMediaSource(it)) }
            // Show the loading note unless a frame renders or an error occurs within 5 seconds
            coroutineScope.launch {
                // The sleep blocks a Default-pool thread for the full 5000 ms, and the UI update
                // runs on Main afterwards. If cancelChildren runs during the sleep, the job is
                // cancelled but still wakes after the 5 seconds. withContext then throws at its
                // cancellation check, so showErrorState is skipped.
                Thread.sleep(5000)
                withContext(Dispatchers.Main) {
                    showErrorState()
                }
            }
            prepare()
        }
    }

    /**
     * Shows the loading note with its delayed-loading message.
     */
    private fun showErrorState() {
        // Uses _binding with safe calls rather than binding, because the delayed job can resume
        // after onDestroyView has cleared the binding. Those calls then do nothing instead of
        // throwing.
        _binding?.errorText?.text = getString(R.string.exc_still_loading)
        _binding?.errorText?.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_loading
            ), null, null, null
        )
        _binding?.loadingNote?.setVisible()
    }

    /**
     * Opens the edit sheet for a set.
     *
     * @param index The [Int] that denotes the position of the set to edit.
     */
    private fun onEditSetTapped(index: Int) {
        analyticsModel.recordEvent("edit_set_tapped", null)
        viewModel.dispatchAction(WorkoutAction.ShowEditSheet(index))
    }

    /**
     * Releases the [ExoPlayer] instance and its resources.
     */
    private fun releasePlayer() {
        // The listener is removed before release so that no callback reaches the views after the
        // player is gone.
        player?.removeListener(playerListener)
        player?.release()
        // The placeholder is shown again so the next player has a cover until its first frame
        // renders.
        placeholderImage?.setVisible()
        player = null
    }

    private fun showNotes(exerciseEntry: ExerciseEntry?) {
        exerciseEntry?.let { entry ->
            entry.exerciseUiDetails?.let { info ->
                info.notesTrainer?.takeIf { it.isNotBlank() }?.let {
                    binding.notesLayout.notesText.text = it
                    binding.notesLayout.root.setVisible()
                    // Returns from showNotes itself, which skips the setGone below. That call
                    // hides the notes whenever the entry, its details or the trainer note is
                    // missing or blank.
                    return
                }
            }
        }
        binding.notesLayout.root.setGone()
    }

    /**
     * Observes the selected [ExerciseEntry] and updates the screen for each one.
     */
    private fun observeEntry() {
        viewModel.selectedEntry.removeObserver(entryObserver)
        viewModel.selectedEntry.observe(viewLifecycleOwner, entryObserver)
    }

    private fun onEntryChanged(entry: ExerciseEntry?) {
        // The button starts hidden for every entry, including null. It is shown again only when a
        // masterId and its exercise info exist.
        binding.setProgressButton.setGone()
        if (entry == null) return

        // Set progress button, not offered for generic timed delta sets
        if (entry.exerciseUiInfo !is ExerciseUiInfo.GenericTimedDeltaSet) {
            entry.exerciseUiDetails?.masterId?.let { masterId ->
                // The button is made visible only when getExerciseInfo returns a value.
                viewModel.getExerciseInfo(masterId)?.let { exerciseInfo ->
                    binding.setProgressButton.setVisible()
                    binding.setProgressButton.setOnSafeClickListener {
                        onSetProgressTapped(exerciseInfo, it)
                    }
                }
            }
        }

        // Load media
        if (player != null) {
            loadMedia(entry.exerciseUiDetails?.mediaFileName)
            placeholderImage?.setVisible()
            // Each entry replaces the retry listener, so a retry always reloads the entry that was
            // current when that entry was observed.
            binding.loadingNote.setOnSafeClickListener {
                onRetryClicked(entry, it)
            }
        }
        showNotes(entry)
    }

    /**
     * Opens the edit sheet for the set at [index].
     */
    private fun onExerciseTitleTapped(index: Int?, view: View) {
        // Throws when selectedIndex has not yet emitted a value, because the index captured by
        // bindActionButtons is then null.
        onEditSetTapped(index!!)
    }

    /**
     * Opens the edit sheet for the set at [index].
     *
     * @param index The [Int] that denotes the position of the set to edit.
     */
    private fun onEditButtonTapped(index: Int?, view: View) {
        onEditSetTapped(index!!)
    }

    /**
     * Navigates to the set progress screen for the current exercise.
     *
     * @param exerciseInfo The [ExerciseInfo] of the current exercise.
     * @param view The tapped [View].
     */
    private fun onSetProgressTapped(
        exerciseInfo: ExerciseInfo,
        view: View
    ) {
        analyticsModel.recordEvent("set_progress_tapped", null)
        findNavController().navigateToDirections(
            ExerciseRoutes.actionToExerciseProgress(
                exerciseInfo, viewModel.getWeightSystem()
            )
        )
    }

    /**
     * Attempts to load the media using [ExoPlayer] again.
     */
    private fun onRetryClicked(entry: ExerciseEntry, view: View) {
        binding.loadingNote.setGone()
        loadMedia(entry.exerciseUiDetails?.mediaFileName)
        viewModel.recordEvent(VideoEventType.RETRIED, viewModel.selectedEntry.value?.exerciseUiDetails?.mediaFileName)
    }

    /**
     * Releases the [player].
     *
     * @see onResume
     */
    override fun onPause() {
        // The player is released before super.onPause. A paused fragment therefore holds no
        // decoder, and onResume builds a new one.
        releasePlayer()
        super.onPause()
    }


    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored into the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = ExerciseDetailBinding.bind(view)
        binding.apply {
            // Bind the view model to the layout
            setViewModel(viewModel)
            // The layout's data bindings need a lifecycle owner to observe LiveData. The view
            // lifecycle is used so they stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        viewModel.restTimer.observe(viewLifecycleOwner) {
            setTitleText(it)
        }

        viewModel.selectedIndex.observe(viewLifecycleOwner) {
            bindActionButtons(it)
        }

        // These references are kept so the player listener and releasePlayer can reach the views
        // without going through binding.
        playerView = binding.exoplayerVideo
        placeholderImage = binding.placeholderImage
        binding.exoplayerVideo.enableTapToForward()
    }

    private fun setTitleText(s: String) {
        binding.exerciseTitleText.text = s
    }

    private fun bindActionButtons(integer: Int?) {
        binding.exerciseTitle.setOnSafeClickListener {
            onExerciseTitleTapped(
                integer,
                it
            )
        }
        binding.editButton.setOnSafeClickListener {
            onEditButtonTapped(
                integer,
                it
            )
        }
    }

    /**
     * Creates the [ExoPlayer] and starts observing the selected entry, which loads its
     * media through [loadMedia].
     */
    override fun onResume() {
        super.onResume()
        initPlayer()
        // The observer is re-registered on every resume under viewLifecycleOwner. The LiveData
        // redelivers the current entry, which calls loadMedia on the player that was just created.
        observeEntry()
    }

    /**
     * Drops the references to the [PlayerView], the [ImageView], the player and the
     * binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        playerView = null
        placeholderImage = null
        // The player was already released in onPause, which always runs before onDestroyView, so
        // this only drops the reference.
        player = null
        _binding = null
        System.gc()
    }
}
