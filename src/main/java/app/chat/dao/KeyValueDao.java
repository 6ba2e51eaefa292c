package app.chat.dao;

import app.chat.entity.KeyValueEntity;

import kotlin.coroutines.Continuation;

/**
 * Data Access Object (DAO) interface for saving and retrieving key-value entities.
 */
public interface KeyValueDao {

    /**
     * Retrieves an entity by its partition key and sort key.
     *
     * @param partitionKey the partition key used to identify the entity.
     * @param sortKey the sort key used for further identification.
     */
    Object findByKeyPair(String partitionKey, String sortKey, Continuation<? super KeyValueEntity> $completion);

    /**
     * Retrieves an entity by its partition key.
     *
     * @param partitionKey the partition key used to identify the entity.
     */
    Object findByKey(String partitionKey, Continuation<? super KeyValueEntity> $completion);

    /**
     * Saves an entity into the database.
     *
     * @param entity The entity to be saved into the database.
     * @param $completion Continuation object for coroutine support.
     */
    Object saveEntry(KeyValueEntity entity, Continuation<? super kotlin.Unit> $completion);
}
