package app.chat.dao;

import com.zalvoza.core.database.model.user.TrainerEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room-backed access to the trainer table; writes suspend, reads are exposed as a Flow that
 * re-emits on table changes.
 */
public interface TrainerDao {
    /**
     * Inserts the trainer or updates the existing one.
     */
    Object upsert(TrainerEntity trainerEntity, Continuation<? super Unit> continuation);

    /**
     * Returns a stream for the trainer with this id.
     * Emits null while no row has this id.
     */
    Flow<TrainerEntity> observeById(String trainerId);
}
