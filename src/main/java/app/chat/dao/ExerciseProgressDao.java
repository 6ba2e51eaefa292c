package app.chat.dao;

import com.zalvoza.core.database.model.progress.ExerciseProgressEntity;

import kotlin.coroutines.Continuation;

/**
 * Stores and looks up exercise progress by exerciseMasterId.
 */
public interface ExerciseProgressDao {
  Object insertProgress(ExerciseProgressEntity progress, Continuation<? super Long> $completion);

  Object getProgress(String exerciseMasterId, Continuation<? super ExerciseProgressEntity> $completion);
}
