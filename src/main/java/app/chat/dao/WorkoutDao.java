package app.chat.dao;

import com.zalvoza.core.database.model.workout.WorkoutEntity;
import kotlin.coroutines.Continuation;

public interface WorkoutDao {
	/**
	 * A second insert with the same workoutId replaces the stored row.
	 */
	Object insert(WorkoutEntity workoutEntity, Continuation continuation2);

	/**
	 * The result is null when no row matches.
	 */
	Object getWorkoutById(String workoutId, Continuation continuation2);

	Object getWorkoutByLogId(String logId, Continuation continuation2);
}
