package app.chat.dao

import com.zalvoza.core.database.model.user.TrainerEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room-backed access to the trainer table; writes suspend, reads are exposed as a Flow that
 * re-emits on table changes.
 */
interface TrainerDao {
    /**
     * Inserts the trainer or updates the existing one.
     */
    suspend fun upsert(trainerEntity: TrainerEntity)

    /**
     * Returns a stream for the trainer with this id.
     * Emits null while no row has this id.
     */
    fun observeById(trainerId: String): Flow<TrainerEntity?>
}
