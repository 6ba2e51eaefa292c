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
    Object upsert(TrainerEntity trainerEntity, Continuation<? super Unit> continuation);

    /**
     * Emits null while no row has this id.
     */
    Flow<TrainerEntity> observeById(String trainerId);
}
