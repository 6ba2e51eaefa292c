/*
 * Composable that shows a list of habit tasks and routes taps on them to a destination screen
 * through the NavController. It resolves two shared-element transition names from string
 * resources. It builds a listener whose task-click handler picks a destination by habit type and
 * completion state. It passes that listener to HabitItemListKt.ItemList inside a fade-in/fade-out
 * AnimatedVisibility. On recomposition, the restart scope calls HabitTasksContent again with the
 * same arguments and the force bit set.
 */
package app.ui.habit;

import C.A_2;

import android.view.View;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;

import com.zalvoza.lorlera.GlobalActions;
import com.zalvoza.lorlera.R;
import com.zalvoza.lorlera.ui.today.TodayFragmentDirections;
import com.zalvoza.core.data.model.habits.HabitTask;
import com.zalvoza.core.data.model.habits.HabitType;
import com.zalvoza.core.data.model.habits.OnboardingActionType;

import habitlist.HabitItemListKt;
import app.habit.ui.HabitListListener;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.ui.dialog.NavigationUtils;

public abstract class HabitNavigationKt {

    /**
     * Bit 0 of defaults means the caller omitted modifier, so Modifier.Companion is used. A null
     * list draws nothing, but the restart scope is still registered.
     */
    public static final void HabitTasksContent(Modifier modifier, NavController navController, A_2 habitTasksState, List<HabitTask> list, Composer composer, final int changed, final int defaults) {
        Modifier companion;
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(habitTasksState, "state");
        // Opens a restart group with a fixed key. There is no early return, so it is always closed
        // by endRestartGroup below.
        Composer restartComposer = composer.startRestartGroup(1123312966);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            companion = Modifier.Companion;
        } else {
            companion = modifier;
        }
        // Transition name paired with the tapped view for every destination except the survey
        // carousel.
        final String string = StringResources_androidKt.stringResource(R.string.shared_element_card_surface, restartComposer, 0);
        // Used only for the survey carousel destination of pending metric tasks.
        final String string2 = StringResources_androidKt.stringResource(R.string.shared_element_metric_surface, restartComposer, 0);
        final GlobalActions.Companion companion2 = GlobalActions.Companion;
        // Captured by the listener, the item list and the restart lambda, so all of them use the
        // resolved modifier.
        final Modifier modifier2 = companion;
        HabitListListener habitListener = new HabitListListener() {

            @Override
            public void onActionClick(View view, OnboardingActionType actionType) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(actionType, "action");
            }

            @Override
            public void onHabitIdClick(String habitTaskId) {
                Intrinsics.checkNotNullParameter(habitTaskId, "habitTaskId");
                // Goes to habit details by id with no shared-element extras; mask 6 leaves both
                // trailing arguments at their defaults.
                NavigationUtils.navigate$default(navController, TodayFragmentDirections.Companion.toHabitDetails(habitTaskId), null, null, 6, null);
            }

            @Override
            public void onTaskClick(View view, HabitTask habitTask) {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(habitTask, "habitTask");
                // Default extras pair the tapped view with the card transition name.
                FragmentNavigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(TuplesKt.to(view, string));
                HabitType type = habitTask.getType();
                // Movement tasks try destinations in order: logged-workout summary, then workout
                // preview, then habit summary if completed, else task details. For example, an
                // empty workoutLogId with a set workoutId goes to the preview.
                switch (type) {
                    case MOVEMENT: {
                        CharSequence workoutLogId = habitTask.getWorkoutLogId();
                        // Null and empty strings both skip this branch. The id is read again and
                        // asserted non-null for the call.
                        if (workoutLogId != null && workoutLogId.length() != 0) {
                            String workoutLogId2 = habitTask.getWorkoutLogId();
                            Intrinsics.checkNotNull(workoutLogId2);
                            NavDirections navDirectionsWorkoutSummary = companion2.toWorkoutSummary(workoutLogId2, null);
                            NavigationUtils.navigate$default(navController, navDirectionsWorkoutSummary, null, extras, 2, null);
                            break;
                        }
                        CharSequence workoutId = habitTask.getWorkoutId();
                        if (workoutId != null && workoutId.length() != 0) {
                            String workoutId2 = habitTask.getWorkoutId();
                            Intrinsics.checkNotNull(workoutId2);
                            // Mask 4 marks the third argument as omitted, so its default applies
                            // instead of the false written here.
                            NavDirections navDirectionsWorkoutPreview = GlobalActions.Companion.toWorkoutPreview$default(companion2, workoutId2, habitTask.getId(), false, 4, null);
                            NavigationUtils.navigate$default(navController, navDirectionsWorkoutPreview, null, extras, 2, null);
                            break;
                        }
                        // Reached only when neither workout id is set.
                        if (habitTask.getDateCompleted() != null) {
                            NavigationUtils.navigate$default(navController, companion2.toHabitSummary(habitTask.getId()), null, extras, 2, null);
                            break;
                        }
                        NavigationUtils.navigate$default(navController, TodayFragmentDirections.Companion.toHabitTaskDetails(habitTask), null, extras, 2, null);
                        break;
                    }
                    // Completed metric tasks open the summary with the card extras. Pending ones
                    // open the survey carousel with the metric transition name.
                    case PROGRESS_METRIC_MEASUREMENT: {
                        if (habitTask.getDateCompleted() != null) {
                            NavigationUtils.navigate$default(navController, companion2.toHabitSummary(habitTask.getId()), null, extras, 2, null);
                            break;
                        }
                        FragmentNavigator.Extras extras2 = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(TuplesKt.to(view, string2));
                        String id = habitTask.getId();
                        Collection progressMetricIds = habitTask.getProgressMetricIds();
                        // A null id collection becomes a null array. Otherwise the ids go into a
                        // String array in the collection's iteration order.
                        NavDirections navDirectionsSurveyCarousel = companion2.toSurveyCarousel(progressMetricIds != null ? (String[]) progressMetricIds.toArray(new String[0]) : null, id, habitTask.getDate());
                        NavigationUtils.navigate$default(navController, navDirectionsSurveyCarousel, null, extras2, 2, null);
                        break;
                    }
                    // These types share one rule: a completed task opens the habit summary,
                    // otherwise the task details screen.
                    case NUTRITION:
                    case MINDFULNESS:
                    case RECOVERY:
                    case QUEUE:
                    case WORKOUTS:
                    case UNKNOWN:
                        if (habitTask.getDateCompleted() != null) {
                            NavigationUtils.navigate$default(navController, companion2.toHabitSummary(habitTask.getId()), null, extras, 2, null);
                            break;
                        }
                        NavigationUtils.navigate$default(navController, TodayFragmentDirections.Companion.toHabitTaskDetails(habitTask), null, extras, 2, null);
                        break;
                    // Step tasks ignore taps, so no navigation happens.
                    case STEPS:
                        break;
                    default:
                        // Reached only for an enum constant not listed above.
                        throw new NoWhenBranchMatchedException();
                }
            }
        };
        // An empty list keeps the AnimatedVisibility in place but hidden, so it can fade in once
        // tasks arrive.
        if (list != null) {
            AnimatedVisibilityKt.AnimatedVisibility(!list.isEmpty(), null, EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null), EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null), null, ComposableLambdaKt.rememberComposableLambda(-1460965251, true, new Function3<AnimatedVisibilityScope, Composer, Integer, Unit>() {
                @Override
                public Unit invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer composer2, Integer changed2) {
                    invoke(animatedVisibilityScope, composer2, changed2.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer composer2, int changed2) {
                    Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
                    // Each task click inside the list reaches onTaskClick above through this
                    // shared listener.
                    HabitItemListKt.ItemList(modifier2, list, habitTasksState, habitListener, composer2, 64, 0);
                }
            }, restartComposer, 54), restartComposer, 200064, 18);
        }
        // May be null, in which case no restart lambda is registered.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer changed2) {
                    invoke(composer2, changed2.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    // changed | 1 sets the force bit so the function re-runs even if its arguments
                    // look unchanged; defaults passes through as is.
                    HabitNavigationKt.HabitTasksContent(modifier2, navController, habitTasksState, list, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            });
        }
    }
}
