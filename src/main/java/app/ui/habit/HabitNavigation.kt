/*
 * Renders the habit list in Compose and turns taps on habit ids and tasks into navigation. A
 * HabitListListener object captures the NavController and two shared-element transition names and
 * is handed to ItemList. Its onTaskClick picks a destination from the task's type, ids and
 * completion date. All navigation goes through navigateToDirections, so a target already on screen
 * is not pushed again.
 */
package app.ui.habit

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import app.habit.ui.HabitListListener
import app.habit.ui.ItemList
import app.habits.HabitListItem
import app.ui.dialog.navigateToDirections
import com.zalvoza.core.data.model.habits.HabitTask
import com.zalvoza.core.data.model.habits.HabitType
import com.zalvoza.core.data.model.habits.OnboardingActionType
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.ui.today.TodayFragmentDirections

/**
 * Routes taps on habit tasks to the matching destination based on task type and progress.
 */
@Composable
fun HabitTasksContent(
    modifier: Modifier = Modifier,
    navController: NavController,
    listState: LazyListState,
    habits: List<HabitListItem>?
) {
    // The transition names are read with stringResource during composition, because the click
    // callbacks run outside composition and cannot call it.
    val cardSurface = stringResource(R.string.shared_element_card_surface)
    val metricSurface = stringResource(R.string.shared_element_metric_surface)
    val habitListener = object : HabitListListener {
        // Taps on onboarding actions do nothing in this list.
        override fun onActionClick(view: View, type: OnboardingActionType) {
        }

        override fun onHabitIdClick(str: String) {
            // The details route gets only the habit id and no extras, so no shared-element
            // transition runs here.
            navController.navigateToDirections(TodayFragmentDirections.toHabitDetails(str))
        }

        override fun onTaskClick(view: View, task: HabitTask) {
            // The tapped view is paired with the card transition name so the destination can
            // run a shared-element transition.
            val extras = FragmentNavigatorExtras(view to cardSurface)
            // Completed tasks go to the habit summary in every branch except STEPS, which does
            // nothing on tap.
            when (task.type) {
                HabitType.MOVEMENT -> {
                    // Copying to locals lets the null-or-empty checks smart-cast them to non-null
                    // for the calls below.
                    val workoutLogId = task.workoutLogId
                    val workoutId = task.workoutId
                    // A logged workout takes priority: with a non-empty log id the summary
                    // opens even if a workout id also exists.
                    if (!workoutLogId.isNullOrEmpty()) {
                        navController.navigateToDirections(GlobalActions.toWorkoutSummary(workoutLogId, null), null, extras)
                    // Without a log, a non-empty workout id opens the preview, and this check
                    // comes before the completion check.
                    } else if (!workoutId.isNullOrEmpty()) {
                        navController.navigateToDirections(GlobalActions.toWorkoutPreview(workoutId, task.id), null, extras)
                    } else if (task.dateCompleted != null) {
                        navController.navigateToDirections(GlobalActions.toHabitSummary(task.id), null, extras)
                    } else {
                        // Reached only when both ids are null or empty and there is no completion
                        // date, for example a new movement task with no workout attached.
                        navController.navigateToDirections(TodayFragmentDirections.toHabitTaskDetails(task), null, extras)
                    }
                }
                HabitType.PROGRESS_METRIC_MEASUREMENT -> {
                    if (task.dateCompleted != null) {
                        navController.navigateToDirections(GlobalActions.toHabitSummary(task.id), null, extras)
                    } else {
                        // Metric tasks swap in the metric-surface transition name instead of the
                        // card one.
                        val metricExtras = FragmentNavigatorExtras(view to metricSurface)
                        // The metric ids are passed as an array, or null when the task has none.
                        @Suppress("UNCHECKED_CAST")
                        val metricIds = task.progressMetricIds?.toTypedArray() as Array<String>?
                        navController.navigateToDirections(GlobalActions.toSurveyCarousel(metricIds, task.id, task.date), null, metricExtras)
                    }
                }
                // These types share one rule. A completed task opens the summary, and any other
                // opens task details with the whole task as the argument.
                HabitType.NUTRITION, HabitType.MINDFULNESS, HabitType.RECOVERY, HabitType.QUEUE,
                HabitType.WORKOUTS, HabitType.UNKNOWN -> {
                    if (task.dateCompleted != null) {
                        navController.navigateToDirections(GlobalActions.toHabitSummary(task.id), null, extras)
                    } else {
                        navController.navigateToDirections(TodayFragmentDirections.toHabitTaskDetails(task), null, extras)
                    }
                }
                // STEPS tasks are still shown in the list, but their taps are ignored.
                HabitType.STEPS -> Unit
            }
        }
    }
    // A null list renders nothing; an empty list keeps AnimatedVisibility present but hidden,
    // so items fade in once the list fills.
    if (habits != null) {
        // visible follows isNotEmpty, so a list that becomes empty fades out instead of
        // disappearing at once.
        AnimatedVisibility(visible = habits.isNotEmpty(), enter = fadeIn(), exit = fadeOut()) {
            // modifier is applied to the list inside the animation, not to AnimatedVisibility.
            ItemList(modifier, habits, listState, habitListener)
        }
    }
}
