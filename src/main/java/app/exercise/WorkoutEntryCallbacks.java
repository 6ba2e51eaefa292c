/*
 * Contract between workout entry views and whatever holds the workout state: lookups of entries
 * and delta sets, plus actions that change status, record feedback or move between exercises.
 */
package app.exercise;

import com.zalvoza.core.data.model.workout.content.DeltaSet;
import com.zalvoza.core.data.model.workout.content.DeltaSetUserFeedback;
import com.zalvoza.core.data.model.workout.ui.ExerciseEntry;

public interface WorkoutEntryCallbacks {

    ExerciseEntry getExerciseEntry(int position);
    void toggleStatus();
    void submitUserFeedback(int feedback, DeltaSetUserFeedback deltaSetUserFeedback);
    DeltaSet findDeltaSet(String deltaSetUuid);
    void advanceExercise();
    void previousExercise();
}
