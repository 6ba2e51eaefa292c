/*
 * Forwards a clicked workout's id to the listener given at construction. The listener and each id
 * pass through Intrinsics.checkNotNullParameter, which throws on null.
 */
package app.home;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutClickHelper {
    private final Function1 clickListener;

    public WorkoutClickHelper(Function1 clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = clickListener;
    }

    public final void onWorkoutClick(String workoutId) {
        Intrinsics.checkNotNullParameter(workoutId, "workoutId");
        clickListener.invoke(workoutId);
    }

}
