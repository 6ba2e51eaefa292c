package app.chat.dao;

import com.zalvoza.core.database.model.workout.WorkoutEntity;

public interface WorkoutDao {
	/**
	 * A second insert with the same workoutId replaces the stored row.
	 */
	Object insert(WorkoutEntity workoutEntity, Hc.Continuation2 continuation2);

	/**
	 * The result is null when no row matches.
	 */
	Object getWorkoutById(String workoutId, Hc.Continuation2 continuation2);

	Object getWorkoutByLogId(String logId, Hc.Continuation2 continuation2);
}
