/*
 * Upserts log keys in bulk and reads one back by its id, or null.
 */
package app.chat.dao

import model.LogKey

/**
 * Room DAO for LogKeys rows keyed by string id, each holding optional previous and next keys.
 */
interface LogKeyDao {
    suspend fun upsertLogKeys(keys: List<LogKey>)
    suspend fun getLogKey(id: String): LogKey?
}
