package app.home;

import Pc.l_2;

import Qc.s_2;

public final class WorkoutClickHelper {
    private final l_2 clickListener;

    public WorkoutClickHelper(l_2 clickListener) {
        s_2.i(clickListener, "clickListener");
        this.clickListener = clickListener;
    }

    /**
     * Forwards the id unchanged to the listener; the id must be non-null.
     */
    public final void onWorkoutClick(String workoutId) {
        s_2.i(workoutId, "workoutId");
        clickListener.invoke(workoutId);
    }

}
