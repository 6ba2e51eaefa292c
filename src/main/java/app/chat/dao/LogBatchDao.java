package app.chat.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import com.zalvoza.core.database.model.workout.ui.ExerciseInfoEntity;

/**
 * Batch operations on lists of exercise infos.
 */
public interface LogBatchDao {
  Object insertAll(List<ExerciseInfoEntity> logs, Continuation<? super Unit> $completion);

  Object deleteAll(List<String> logs, Continuation<? super List<ExerciseInfoEntity>> $completion);
}
