package app.chat.dao;

import com.zalvoza.core.database.model.user.UserEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room-backed access to the single-user table.
 */
public interface UserDao {
    Flow<UserEntity> observeUserById(String userId);

    /**
     * Replaces any existing row with the same userId.
     */
    Object upsertUser(UserEntity userEntity, Continuation<? super Unit> continuation);
}
