/*
 * Shows a celebration screen that lists the points entries from the navigation arguments under a
 * "points earned" header, tints the screen with the first habit type's color, and then plays a
 * chain of animations. onViewCreated builds the list items and, unless the view model reports the
 * animation as already played, one highlight animator per entry. Each level event from the view
 * model runs bindLevelLog, which appends progress and fade animators and chains all of them in one
 * AnimatorSet. That set starts 1.5 s after the first pre-draw, and its end is reported to the view
 * model. Back presses are swallowed, so the user leaves through the next button or through the
 * view model's navigation events.
 */
package com.zalvoza.lorlera.ui.achievements

import androidx.transition.Slide
import app.analytics.AnalyticsTracker
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import celebration.CelebrationFragmentArgs
import celebration.CelebrationViewModel
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.EventObserver
import com.zalvoza.core.data.model.achievements.LevelLog
import com.zalvoza.core.data.model.habits.HabitType
import app.ui.binding.LevelLogBinding
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import org.koin.android.ext.android.inject
import app.ui.dialog.getHabitTypeColor
import app.ui.dialog.navigateToDirections
import app.ui.dialog.navigateToHomeOrLogin
import app.ui.dialog.setGone

class AchievementsCelebrationFragment : Fragment(2131558776) {

    private val analytics: AnalyticsTracker by inject()

    private val args: CelebrationFragmentArgs by navArgs<CelebrationFragmentArgs>()

    /**
     * Scoped to the levels_graph back stack entry, so it outlives this fragment's view and keeps
     * hasPlayed state while that graph is on the back stack.
     */
    private val viewModel: CelebrationViewModel by navGraphViewModels(R.id.levels_graph)

    private var binding: LevelLogBinding? = null
    /**
     * Throws outside the onCreateView to onDestroyView window; updateProgressBar uses the nullable
     * binding so that a late animator update does nothing instead.
     */
    private val requireBinding: LevelLogBinding
        get() = binding!!

    private var adapter: PointsAdapter? = null
    /**
     * Keeps loadCelebration to one call per fragment instance, even when the view is destroyed and
     * inflated again, for example after returning from level details.
     */
    private var celebrationLoaded = false
    /** Apply habit color to the root view and the window background. */
    private fun applyHabitColor(habitType: HabitType) {
        requireBinding.root.background = android.graphics.drawable.ColorDrawable(requireContext().getHabitTypeColor(habitType))
        requireActivity().window.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(requireContext().getHabitTypeColor(habitType)))
    }

    /** Create an animator that, on start, refreshes the header with the points and highlights the item at the given position. */
    private fun createItemHighlightAnimator(position: Int, points: Int): ValueAnimator {
        val anim = ValueAnimator.ofFloat(0f, 1f)

        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The adapter receives payloads rather than new items: the header at position 0
                // gets this entry's points, and the entry's own row gets true.
                adapter?.notifyItemChanged(0, points)
                adapter?.notifyItemChanged(position, true)
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        anim.duration = 500f.toLong()

        return anim
    }

    private fun navigateToLevelDetails(logLevel: LevelLog) {
        requireBinding.headerView.progressBar.progress = 0
        findNavController().navigateToDirections(AchievementsFragmentDirections.actionLevelDetails(logLevel))
    }

    private fun navigateHomeOrLogin(view: View) {
        findNavController().navigateToHomeOrLogin()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with startPostponedEnterTransition in the pre-draw callback, so the slide waits
        // until the list has been laid out.
        postponeEnterTransition()
        enterTransition = (Slide().apply {
            duration = resources.getInteger(R.integer.motion_duration_large).toLong()
        })
        // Tied to this fragment's lifecycle, so back is consumed only while the fragment is
        // started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // do nothing
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LevelLogBinding.inflate(inflater, container, false)
        requireBinding.headerView.tierBadge.setGone()
        if (!celebrationLoaded) {
            viewModel.loadCelebration(args.celebrationData)
            celebrationLoaded = true
        }
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached while the binding still exists, because requireBinding would
        // throw once binding is null.
        requireBinding.recyclerView.adapter = null
        adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.analytics.logScreenView("achievement_celebration_fragment", AchievementsCelebrationFragment::class.simpleName!!)

        // Apply habit color from navigation args
        args.habitTypes?.firstOrNull()?.let { applyHabitColor(it) }

        adapter = PointsAdapter()
        requireBinding.recyclerView.adapter = adapter

        val dataItems = ArrayList<DataItem>()
        val animatorList = ArrayList<Animator>()

        // This is the sum of all entry points. If the animation already played, the header shows
        // the full total and each entry gets 1f. Otherwise the header starts at 0 and each entry
        // gets 0f.
        var increasePointsInLevel = 0
        val pointsList = args.celebrationData?.pointsLogs
        if (pointsList != null) {
            for (i in pointsList.indices) {
                if (!viewModel.hasPlayed()) {
                    // The position is taken before the entry is added and is offset by one because
                    // the header is later inserted at index 0. For example, the first entry has
                    // size 0, so its position is 1, and it sits at index 1 after the insert.
                    val anim = createItemHighlightAnimator(dataItems.size + 1, pointsList[i].points)
                    animatorList.add(anim)
                }

                dataItems.add(
                    DataItem.PointsDetailsItem(
                        pointsList[i].title,
                        pointsList[i].subtitle,
                        pointsList[i].points,
                        if (viewModel.hasPlayed()) 1f else 0f
                    )
                )
                increasePointsInLevel += pointsList[i].points
            }
        }

        // The header is inserted only after the loop, which shifts every entry down by one to
        // match the positions given to the highlight animators.
        dataItems.add(
            0,
            DataItem.PointsEarnedItem(
                getString(R.string.points_earned),
                if (viewModel.hasPlayed()) increasePointsInLevel else 0
            )
        )

        adapter?.submitList(dataItems)

        // One set is shared: the level observer fills it, and the pre-draw coroutine starts it.
        val animatorSet = AnimatorSet()

        viewModel.levelAnimationEvents().observe(viewLifecycleOwner) {
            // Each LevelLog appends its animators to the same animatorList after the highlight
            // animators and applies playSequentially to the set again.
            bindLevelLog(animatorSet, animatorList, dataItems, it)
        }

        // Right before the first draw, start the animations after a short delay
        (view.parent as? ViewGroup)?.doOnPreDraw {
            startPostponedEnterTransition()
            // The 1500 ms wait runs in lifecycleScope, so destroying the fragment cancels it; that
            // cancellation is caught and logged as a skip event instead of starting the set.
            lifecycleScope.launchWhenStarted {
                try {
                    delay(1500)
                    animatorSet.start()
                } catch (e: CancellationException) {
                    analytics.logEvent("skip_animation_tapped", null)
                } catch (e: Exception) {
                    analytics.logException(e)
                }
            }
        }

        viewModel.navigationEvents().observe(viewLifecycleOwner, EventObserver(::navigateToLevelDetails))

        requireBinding.nextButton.setOnClickListener(::navigateHomeOrLogin)
    }

    private fun bindLevelLog(
        allAnimators: AnimatorSet,
        animatorList: ArrayList<Animator>,
        dataList: ArrayList<DataItem>,
        logLevel: LevelLog
    ) {
        requireBinding.setLevel(logLevel)

        // When pointsAchieved is null, no progress or fade step is added, and the sequence holds
        // only the highlights.
        logLevel.pointsAchieved?.let {
            // For example, if pointsAchieved is 1250 and pointsStart is 1000, the bar animates
            // from 0 to 250. With pointsInLevel() at 500, it ends half full.
            val levelPoints = it.toInt() - logLevel.pointsStart
            requireBinding.headerView.progressBar.max = logLevel.pointsInLevel()

            val progressAnimator = createProgressAnimator(levelPoints)
            animatorList.add(progressAnimator)

            val fadeAnimator = createFadeAnimator()
            animatorList.add(fadeAnimator)
        }

        // The resulting order is every entry highlight in list order, then the progress fill, then
        // the fade.
        allAnimators.playSequentially(animatorList)
        // A duration set on an AnimatorSet overrides every child's own duration, so each child
        // runs for 500 ms.
        allAnimators.duration = 500L
        allAnimators.addListener(object : Animator.AnimatorListener {

            override fun onAnimationEnd(animation: Animator) {
                // Completion is reported only on end; a cancelled set reports nothing here.
                viewModel.onAnimationFinished()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun createProgressAnimator(levelPoints: Int): ValueAnimator = ValueAnimator.ofInt(0, levelPoints).apply {
        addUpdateListener(::updateProgressBar)
        // The bar moves quickly at first and slows as it approaches levelPoints.
        interpolator = DecelerateInterpolator()
        duration = 500L
    }

    private fun updateProgressBar(animation: ValueAnimator) {
        // The value is an Int because the animator was built with ofInt.
        binding?.headerView?.progressBar?.progress = animation.animatedValue as Int
    }

    private fun createFadeAnimator(): ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 500L
    }
}
