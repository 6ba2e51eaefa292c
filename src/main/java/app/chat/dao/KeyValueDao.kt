package app.chat.dao

import app.chat.entity.KeyValueEntity

/**
 * Data Access Object (DAO) interface for saving and retrieving key-value entities.
 */
interface KeyValueDao {
    /**
     * Retrieves an entity by its partition key and sort key.
     *
     * @param partitionKey the partition key used to identify the entity.
     * @param sortKey the sort key used for further identification.
     */
    suspend fun findByKeyPair(partitionKey: String, sortKey: String): KeyValueEntity?

    /**
     * Retrieves an entity by its partition key.
     *
     * @param partitionKey the partition key used to identify the entity.
     */
    suspend fun findByKey(partitionKey: String): KeyValueEntity?

    /**
     * Saves an entity into the database.
     *
     * @param entity The entity to be saved into the database.
     */
    suspend fun saveEntry(entity: KeyValueEntity)
}
