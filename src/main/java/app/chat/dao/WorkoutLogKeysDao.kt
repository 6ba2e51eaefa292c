/*
 * Stores workout log paging keys in bulk, reads the first key or one key by id, and clears them
 * all.
 */
package app.chat.dao

import logkeys.RemoteKeys

/**
 * Access to the stored paging keys for workout logs. Each key record carries an id with optional
 * previous and next keys.
 */
interface WorkoutLogKeysDao {
    suspend fun insertKeys(keys: List<RemoteKeys>)
    suspend fun getFirstKey(): RemoteKeys?
    suspend fun getKey(id: String): RemoteKeys?
    suspend fun clearKeys()
}
