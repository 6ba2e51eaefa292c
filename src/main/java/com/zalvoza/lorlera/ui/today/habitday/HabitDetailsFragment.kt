/*
 * Shows one habit task's details and lets the user add notes, mark it done, or leave, with a
 * shared-element container transform on entry. onCreate builds the view model and a back handler,
 * and onViewCreated hands the navigation-argument task to both the view model and the layout
 * before binding each tile. The fragment never navigates itself after a save or completion: it
 * calls the view model, and NavigationEventHandler reacts to the emitted HabitDetailsUiState by
 * adjusting activity insets and popping or opening the celebration screen. Past-dated tasks are
 * read-only.
 */
package com.zalvoza.lorlera.ui.today.habitday

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import com.google.android.material.appbar.MaterialToolbar
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.ui.today.habitday.HabitDetailsViewModel.HabitDetailsUiState.Done
import com.zalvoza.lorlera.ui.today.habitday.HabitDetailsViewModel.HabitDetailsUiState.Empty
import com.zalvoza.lorlera.ui.today.habitday.HabitDetailsViewModel.HabitDetailsUiState.Error
import com.zalvoza.lorlera.ui.today.habitday.HabitDetailsViewModel.HabitDetailsUiState.Loading
import com.zalvoza.lorlera.ui.today.habitday.HabitDetailsViewModel.HabitDetailsUiState.OnBackPressed
import com.zalvoza.core.data.model.habits.HabitTask
import com.zalvoza.core.data.model.user.Trainer
import app.ui.binding.HabitDetailBinding
import app.ui.binding.HabitTaskBinding
import app.ui.binding.HabitTaskEditBinding
import app.ui.dialog.setHabitToolbarTitle
import app.ui.dialog.applyViewInsets
import app.ui.dialog.getHabitTypeBackgroundColor
import app.ui.dialog.getThemeColor
import app.ui.dialog.navigateToDirections
import app.ui.dialog.removeViewInsets
import app.ui.dialog.setOnSafeClickListener
import app.ui.habit.HabitDayViewModelFactory
import app.ui.habit.HabitDetailsFragmentArgs as HabitDetailsArgs
import app.home2.HomeViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import com.google.android.material.transition.MaterialContainerTransform as SlideTransition
import app.time.DateFormatter.formatDate
import app.time.DateFormatter.isPast
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * The task always comes from the navigation arguments, so every bind step reads
 * habitViewModel.habitTask rather than state held here.
 */
class HabitDetailsFragment : Fragment(R.layout.habit_detail) {
    /**
     * Non-null only between onCreateView and onDestroyView, where it is reset so the fragment does
     * not hold the destroyed view tree.
     */
    private var binding: HabitDetailBinding? = null
    private lateinit var habitDetailsViewModel: HabitDetailsViewModel

    private val settings by inject<CoPilotRepository>()
    private val analytics by inject<AnalyticsTracker>()
    private val trainerRepository by inject<HomeViewModel>()

    private val habitViewModel by navArgs<HabitDetailsArgs>()


    /**
     * Throws if called outside the view's lifetime, so callers must run while the view exists.
     */
    private fun requireBinding(): HabitDetailBinding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transition's container fill uses the theme's window background colour.
        sharedElementEnterTransition = (SlideTransition().apply {
            duration = resources.getInteger(R.integer.habit_detail_transition_duration).toLong()

            startDelay = 0

            interpolator = DecelerateInterpolator()
            containerColor = requireContext().getThemeColor(
                attributeId = R.attr.windowBackground,
            )
        })

        // The factory passes the injected settings repository to the view model, and
        // ViewModelProvider keyed to this fragment returns the same instance across configuration
        // changes.
        val factory = HabitDayViewModelFactory(settings)
        habitDetailsViewModel = ViewModelProvider(this, factory)
            .get(HabitDetailsViewModel::class.java)

        // Handle Back Button
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            // A past task is locked and has nothing to save, so it pops at once. Otherwise the
            // typed notes are sent to saveNotes and the screen stays until the view model emits a
            // state that NavigationEventHandler acts on.
            override fun handleOnBackPressed() {  // Override the method
                analytics.logEvent("on_back_pressed", null)

                val userNotesBinding: HabitTaskEditBinding = requireBinding().userHabitTile

                if (isPast(habitViewModel.habitTask.date)) {
                    findNavController().popBackStack()
                } else {
                    habitDetailsViewModel.saveNotes(
                        notes = userNotesBinding.notesInput.text.toString(),
                    )
                }

            }
        }
        // Tied to the fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, // LifecycleOwner
            onBackPressedCallback,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = HabitDetailBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

   /**
    * Restores the activity insets that a Loading state may have removed.
    */
   override fun onDestroyView() {
       super.onDestroyView()

       activity?.applyViewInsets()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logScreenView(
            screenName = "habit_details_fragment",
            screenClass = HabitDetailsFragment::class.simpleName!!,
        )

        // The view model and the data-bound layout get the same task object, so both show the same
        // data.
        requireBinding().apply {
            habitDetailsViewModel.setTask(habitTask = habitViewModel.habitTask)
            setTask(habitViewModel.habitTask)
        }

        // lockIfPast runs after bindUserHabitTile, so notes pre-filled there stay visible but
        // cannot be edited.
        bindCoachNotes()
        bindUserHabitTile()
        applyHabitTheme(habitTask = habitViewModel.habitTask)
        setupCompleteButton()
        lockIfPast(date = habitViewModel.habitTask.date)
        collectEventsWhenStarted()

    }

    /**
     * The coach tile is shown only when the coach notes are neither null nor blank. An empty or
     * whitespace-only note hides it.
     */
    private fun bindCoachNotes() {
        val coachNotesBinding: HabitTaskBinding = requireBinding().coachHabitTile
        coachNotesBinding.setTask(habitViewModel.habitTask)

        if (!habitViewModel.habitTask.notesCoach.isNullOrBlank()) {
            coachNotesBinding.root.visibility = View.VISIBLE
        } else {
            coachNotesBinding.root.visibility = View.GONE
        }

        // Each trainer update rebinds the tile. A null trainer passes a null URL through.
        trainerRepository.trainerState.observe(viewLifecycleOwner) { trainer ->
            loadCoachHeadshot(coachNotesBinding = coachNotesBinding, trainer = trainer)
        }
    }

    private fun loadCoachHeadshot(coachNotesBinding: HabitTaskBinding, trainer: Trainer?) {
        coachNotesBinding.setTitle(trainer?.headshotUrl)
    }

    private fun setupCompleteButton() {
        val button: Button = requireBinding().iDidItButton

        button.setOnSafeClickListener {
            onCompleteClicked(it)
        }
    }

    /**
     * Sends the current notes text with the completion, so notes typed but never saved on back are
     * still kept.
     */
    private fun onCompleteClicked(view: View) {
        analytics.logEvent("habit_completed", null)

        habitDetailsViewModel.completeHabit(
            notes = requireBinding().userHabitTile.notesInput.text.toString(),
        )
    }

    /**
     * repeatOnLifecycle cancels collection when the view stops and restarts it with a fresh
     * handler on the next start, so state is handled only while the screen is visible.
     */
    private fun collectEventsWhenStarted() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val handler = NavigationEventHandler(fragment = this@HabitDetailsFragment)
                habitDetailsViewModel.uiState.collect(handler) // Start collecting flow
            }
        }
    }

    /**
     * The label takes one of two forms. A completed task shows its completion time with a check
     * icon tinted dark_300. An open one shows its scheduled day with an untinted calendar icon.
     */
    private fun bindUserHabitTile() {
        val userNotesBinding: HabitTaskEditBinding = requireBinding().userHabitTile
        userNotesBinding.setTask(habitViewModel.habitTask)

        val dateCompleted = habitViewModel.habitTask.dateCompleted
        userNotesBinding.label.apply {
            if (dateCompleted != null) {
                text = String.format(
                    getString(R.string.habit_detail_complete_label),
                    formatDate(dateCompleted, requireContext())
                )
                val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_check)
                icon?.setTint(requireContext().getColor(R.color.dark_300))
                setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)

            } else {
                // The task date is a LocalDate, so it is turned into the instant of midnight that
                // day in the device's time zone before formatting.
                text = String.format(
                    getString(R.string.habit_detail_upcoming_label),
                    formatDate(
                        Instant.from(habitViewModel.habitTask.date.atStartOfDay(ZoneId.systemDefault())),
                        requireContext(),
                    )
                )
                val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_calendar)
                setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            }
        }

        // Notes are shown only when the steps list has at least one item, and a null list counts
        // as empty.
        habitDetailsViewModel.steps.observe(viewLifecycleOwner) { list ->
            updateListVisibility(list = list)
        }

        userNotesBinding.notesInput.setOnTouchListener { v, motionEvent ->
            onNotesTouch(view = v, event = motionEvent)
        }

        // An empty string is still set. Only null leaves the field untouched.
        if (habitViewModel.habitTask.notesClient != null) {
            userNotesBinding.notesInput.setText(habitViewModel.habitTask.notesClient)
        }
    }

    private fun updateListVisibility(list: List<*>?) {
        if (!list.isNullOrEmpty()) {
            requireBinding().apply {
                userHabitTile.notesContainer.visibility = View.VISIBLE
            }
        } else {
            requireBinding().apply {
                userHabitTile.notesContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Stops the scroll view from taking over the drag so the notes field can scroll its own text.
     * Returning false leaves normal EditText handling such as cursor placement intact.
     */
    private fun onNotesTouch(view: View, event: MotionEvent): Boolean {
        // so users can scroll when editing notes
        requireBinding().scrollView.requestDisallowInterceptTouchEvent(true)
        return false
    }

    /**
     * Tints the whole activity window by habit type and sets the activity toolbar title. The !!
     * throws if the activity layout has no toolbar with that id.
     */
    private fun applyHabitTheme(habitTask: HabitTask) {
        val backgroundColor = getHabitTypeBackgroundColor(
            context = requireContext(),
            habitType = habitTask.type,
        )
       requireActivity().window.setBackgroundDrawable(ColorDrawable(backgroundColor))
        activity?.findViewById<MaterialToolbar>(R.id.toolbar)!!
            .setHabitToolbarTitle(habitTask = habitTask)
    }

    /**
     * Uses the same isPast check as the back handler, which then skips saving.
     */
    private fun lockIfPast(date: LocalDate) {
        if (isPast(date)) {
            requireBinding().apply {
                userHabitTile.notesInput.isEnabled = false
                iDidItButton.visibility = View.GONE
            }
        }
    }

    /**
     * Turns each UI state into side effects on the fragment's activity and nav controller. Empty
     * restores insets and Loading removes them. Error and OnBackPressed restore insets and pop
     * this screen. Done restores insets and opens the celebration built from the state's
     * achievement log and list.
     */
    class NavigationEventHandler(private val fragment: HabitDetailsFragment) : FlowCollector<HabitDetailsViewModel.HabitDetailsUiState> {

        override suspend fun emit(value: HabitDetailsViewModel.HabitDetailsUiState) {
            try {
                when (value) {
                    is Empty -> {
                        fragment.activity?.applyViewInsets()
                    }
                    is Loading -> {
                        fragment.activity?.removeViewInsets()
                    }
                    is Error,
                    is OnBackPressed -> {
                        fragment.activity?.applyViewInsets()
                        fragment.findNavController().popBackStack()
                    }
                    is Done -> {
                        fragment.activity?.applyViewInsets()

                        // show the celebration screen/modal
                        fragment.findNavController().navigateToDirections(
                            directions = CelebrationFactory.createCelebration(
                                data = value.achievementLog,
                                types = value.list,
                            )
                        )
                    }
                }
            } catch (e: CancellationException) {
            }
        }
    }
}
