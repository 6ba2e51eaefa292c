/*
 * Shows a workout's exercises before it is started, and launches it. onCreate asks WorkoutLoader
 * for the workout. The view then observes the loader's workout and history and the session's user
 * and trainer, and passes each into a view model scoped to the navigation graph. That view model's
 * combinedItems fill the list, and its state decides what the launch button does. The
 * shared-element enter transition stays postponed until the first list is submitted. The user's
 * details and the start time are sent to the watch as messages on IO coroutines.
 */
package com.zalvoza.lorlera.ui.workout.preview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.Toolbar
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.transition.MaterialContainerTransform
import com.zalvoza.lorlera.NavGraphDirections
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.user.User
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry
import com.zalvoza.shared.data.user.UserType
import com.zalvoza.shared.data.user.WearUser
import com.zalvoza.shared.data.user.WristLocation
import com.zalvoza.shared.data.user.WristSide
import com.zalvoza.shared.data.workout.WeightSystem
import app.ui.binding.ListScreenBinding3 as WorkoutPreviewFragmentBinding
import app.ui.dialog.getConfirmTitle as genericError
import app.ui.dialog.setGone
import app.ui.dialog.applyViewInsets as hideLoading
import app.ui.dialog.navigateToDirections
import app.ui.dialog.getDefaultErrorMessage as noNetworkError
import app.ui.dialog.setVisible
import app.ui.dialog.removeViewInsets as showLoading
import app.ui.dialog.getThemeColor
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import workout.session.WorkoutEvent as WatchMessage
import org.koin.android.ext.android.inject
import prefs.WatchPrefs
import lorlera.ui.workout.ExerciseClickListener
import lorlera.ui.workout.WorkoutAdapter as ExercisePreviewAdapter
import lorlera.ui.workout.WorkoutPreviewFragmentArgs
import lorlera.ui.workout.WorkoutViewModel as WorkoutPreviewViewModel
import preview.WorkoutPreviewViewModelFactory
import api.Resource
import app.analytics.AnalyticsTracker as AnalyticsManager
import app.analytics.CoPilotRepository as WorkoutRepository
import app.helpers.MemoryMonitor as DeviceMemoryMonitor
import app.home2.HomeViewModel as UserSession
import app.peer.PeerRepository as WatchClient
import workout.WorkoutLoader

class WorkoutPreviewFragment : Fragment(R.layout.workout_preview_fragment) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, because the fragment instance outlives
     * its view while it sits on the back stack.
     */
    private var binding: WorkoutPreviewFragmentBinding? = null
    /**
     * Rebuilt on every onViewCreated, but held by the fragment, so onDestroyView detaches it from
     * the old list view.
     */
    private var adapter: ExercisePreviewAdapter? = null

    private val workoutRepository: WorkoutRepository by inject()
    private val analytics: AnalyticsManager by inject()
    private val workoutLoader: WorkoutLoader by inject()
    /**
     * Scoped to a navigation-graph back-stack entry rather than to this fragment, so its state is
     * shared with the graph's other destinations and survives view recreation.
     */
    private val previewViewModel: WorkoutPreviewViewModel by navGraphViewModels(2131363389) {
        WorkoutPreviewViewModelFactory(workoutRepository)
    }
    private val userSession: UserSession by inject()
    private val args: WorkoutPreviewFragmentArgs by navArgs()
    private val memoryMonitor: DeviceMemoryMonitor by inject()
    private val watchClient: WatchClient by inject()

    /**
     * Throws if used before onViewCreated assigns the binding or after onDestroyView clears it.
     */
    private val viewBinding: WorkoutPreviewFragmentBinding
        get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enter container transform with no scrim, a decelerating curve, and all container colors
        // set to the theme's colorSurface.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            duration = resources.getInteger(2131427402).toLong()
            scrimColor = 0
            interpolator = DecelerateInterpolator()
            setAllContainerColors(requireContext().getThemeColor(R.attr.colorSurface))
        }
        // Started in onCreate, so the load runs once per fragment instance rather than on every
        // view recreation; the view reads the result later through LiveData.
        workoutLoader.loadWorkout(args.workoutId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.hideLoading()
        // Must run before the next line, since viewBinding throws once binding is null.
        viewBinding.workoutPreviewListView.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = WorkoutPreviewFragmentBinding.bind(view)
        analytics.logScreenView("workout_preview_fragment", WorkoutPreviewFragment::class.simpleName!!)
        // Exercises with no UI details or master id navigate with an empty string as the id.
        adapter = ExercisePreviewAdapter(ExerciseClickListener { exercise: ExerciseEntry ->
            val masterId = exercise.exerciseUiDetails?.masterId ?: ""
            findNavController().navigateToDirections(WorkoutPreviewFragmentDirections.actionToExerciseDetail(masterId))
        }).also { it.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY }
        viewBinding.workoutPreviewListView.adapter = adapter
        // Resumed in the combinedItems observer, once the parent's next pre-draw happens.
        postponeEnterTransition()

        // distinctUntilChanged drops repeated equal users, so history is not refetched for the
        // same user; a null user or id skips the load.
        userSession.user.distinctUntilChanged().observe(viewLifecycleOwner) { user ->
            user?.userId?.let { workoutLoader.loadHistory(it) }
        }
        userSession.userWithTrainer.distinctUntilChanged().observe(viewLifecycleOwner) { userAndTrainer ->
            userAndTrainer.first?.let { user ->
                previewViewModel.setUser(user)
                sendUserToWatch(user)
            }
            // Set on every emission, falling back to IMPERIAL when the pair has no user.
            previewViewModel.setWeightSystem(
                userAndTrainer.first?.preferredWeightSystem ?: WeightSystem.IMPERIAL
            )
            userAndTrainer.second?.let { previewViewModel.setTrainer(it) }
        }
        // Only a Success with data reaches the view model; loading and error results leave the
        // previous exercise info in place.
        workoutLoader.history.distinctUntilChanged().observe(viewLifecycleOwner) { resource ->
            if (resource != null && resource is Resource.Success) {
                resource.data?.let { previewViewModel.setExerciseInfo(it) }
            }
        }
        workoutLoader.workout.distinctUntilChanged().observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    // A Success with null data only reaches this call and leaves every view as it
                    // was.
                    activity?.hideLoading()
                    resource.data?.let { workout ->
                        viewBinding.workoutPreviewListView.setVisible()
                        viewBinding.toolbar.root.setGone()
                        // In preview mode the list is shown but the launch button stays hidden.
                        if (!args.preview) {
                            viewBinding.launchWorkoutPrimary.setVisible()
                        } else {
                            viewBinding.launchWorkoutPrimary.setGone()
                        }
                        // A non-empty habitTaskId argument overwrites the workout's own value
                        // before the view model sees it; an empty one leaves it unchanged.
                        args.habitTaskId.takeIf { it.isNotEmpty() }?.let { workout.habitTaskId = it }
                        previewViewModel.setWorkout(workout)
                        // The activity's toolbar is looked up by id; if the activity has no such
                        // view, no title is set.
                        requireActivity().findViewById<Toolbar>(2131363299)?.title = workout.name
                    }
                }
                is Resource.Loading -> {
                    activity?.showLoading()
                    viewBinding.toolbar.root.setGone()
                    viewBinding.workoutPreviewListView.setGone()
                    viewBinding.launchWorkoutPrimary.setGone()
                }
                is Resource.ConnectionError -> {
                    activity?.hideLoading()
                    // The shown toolbar carries the message: the no-network text here, the generic
                    // text for general and parse errors.
                    viewBinding.setTitle(requireContext().noNetworkError())
                    viewBinding.toolbar.root.setVisible()
                    viewBinding.workoutPreviewListView.setGone()
                    viewBinding.launchWorkoutPrimary.setGone()
                }
                is Resource.GeneralError, is Resource.ParseError -> {
                    activity?.hideLoading()
                    viewBinding.setTitle(requireContext().genericError())
                    viewBinding.toolbar.root.setVisible()
                    viewBinding.workoutPreviewListView.setGone()
                    viewBinding.launchWorkoutPrimary.setGone()
                }
            }
        }
        previewViewModel.combinedItems.distinctUntilChanged().observe(viewLifecycleOwner) { items ->
            adapter?.submitList(items)
            (view.parent as? ViewGroup)?.doOnPreDraw { startPostponedEnterTransition() }
        }

        // repeatOnLifecycle cancels collection when the view stops and restarts it when the view
        // starts again, which reinstalls the click listener from the current state.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                previewViewModel.state.collect { state ->
                    try {
                        // Until both user and workout are present, the button keeps whatever
                        // listener it already had, which at first is none.
                        val user = state.user ?: return@collect
                        val workout = state.workout ?: return@collect
                        // Watch nodes are queried on each state emission, so the branch reflects
                        // the watches connected then, not at the moment of the tap.
                        val connectedNodes = watchClient.findNodes()
                        // A connected watch without a known wrist placement goes through onboarding first
                        if (connectedNodes.isNotEmpty() &&
                            (user.watch?.currentWristLocation == null || user.watch?.currentWristSide == null)
                        ) {
                            viewBinding.launchWorkoutPrimary.setOnClickListener {
                                sendWorkoutStartTime()
                                val handle = findNavController().currentBackStackEntry?.savedStateHandle
                                // Old observers are removed first so that repeated taps do not
                                // stack observers and navigate more than once; the owner is the
                                // fragment, not its view.
                                handle?.getLiveData<Boolean>("onboarding_complete")
                                    ?.also { it.removeObservers(this@WorkoutPreviewFragment) }
                                    ?.observe(this@WorkoutPreviewFragment) { completed ->
                                        if (completed) {
                                            // Resetting the flag stops a later redelivery of the
                                            // true value from launching the workout again.
                                            handle?.set("onboarding_complete", false)
                                            findNavController().navigateToDirections(
                                                WorkoutPreviewFragmentDirections.actionToWorkout(
                                                    user, workout, state.exerciseInfoList.toTypedArray()
                                                )
                                            )
                                        }
                                    }
                                // Navigation to onboarding happens after the observer is
                                // registered, so a result set while onboarding is open is
                                // delivered when this fragment becomes active again.
                                findNavController().navigateToDirections(NavGraphDirections.actionGlobalWatchOnboarding())
                            }
                        } else {
                            viewBinding.launchWorkoutPrimary.setOnClickListener {
                                sendWorkoutStartTime()
                                findNavController().navigateToDirections(
                                    WorkoutPreviewFragmentDirections.actionToWorkout(
                                        user, workout, state.exerciseInfoList.toTypedArray()
                                    )
                                )
                            }
                        }
                    } catch (e: CancellationException) {
                        // Cancelled while collecting; the button keeps its previous listener
                    }
                }
            }
        }

        // Memory statistics are logged at debug level on every view creation, querying memoryInfo
        // once per value.
        val logger = timber.log.Timber.Forest
        logger.d("totalMem: ${memoryMonitor.memoryInfo().totalMem}")
        logger.d("lowMemory: ${memoryMonitor.memoryInfo().lowMemory}")
        logger.d("threshold: ${memoryMonitor.memoryInfo().threshold}")
        logger.d("availMem: ${memoryMonitor.memoryInfo().availMem}")
    }

    /**
     * Runs in the fragment's lifecycleScope rather than the view's, so the send is not cancelled
     * when navigating away destroys the view; the timestamp is taken when the coroutine runs.
     */
    private fun sendWorkoutStartTime() {
        lifecycleScope.launch(Dispatchers.IO) {
            watchClient.sendMessage(WatchMessage.StartActivity(System.currentTimeMillis()))
        }
    }

    private fun sendUserToWatch(user: User) {
        lifecycleScope.launch(Dispatchers.IO) {
            val userId = user.userId
            // DEV takes precedence over CAB, so a user flagged as both is sent as DEV; null flags
            // count as not set.
            val type = when {
                user.isDebugger == true -> UserType.DEV
                user.isCab == true -> UserType.CAB
                else -> UserType.PROD
            }
            val firstName = user.firstName
            val weightSystem = user.preferredWeightSystem
            // Wrist location and side come from WatchPrefs rather than from user.watch, and are
            // null when nothing is stored.
            val location = WatchPrefs.wristLocation(requireContext())?.let { WristLocation.fromString(it) }
            val side = WatchPrefs.wristSide(requireContext())?.let { WristSide.fromString(it) }
            val wearUser = WearUser(
                id = userId,
                type = type,
                firstName = firstName,
                currentWristLocation = location,
                currentWristSide = side,
                preferredWeightSystem = weightSystem,
                tests = user.abTests ?: emptyList()
            )
            watchClient.sendMessage(WatchMessage.UserInfoUpdate(wearUser))
        }
    }
}
