/*
 * Observes one user by id as a Flow of possibly null entities, and upserts the user row.
 */
package app.chat.dao

import com.zalvoza.core.database.model.user.UserEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room-backed access to the single-user table.
 */
interface UserDao {
    fun observeUserById(userId: String): Flow<UserEntity?>

    /**
     * Replaces any existing row with the same userId.
     */
    suspend fun upsertUser(userEntity: UserEntity)
}
