package app.chat.dao;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.Unit;

import model.LogKey;

/**
 * Room DAO for LogKeys rows keyed by string id, each holding optional previous and next keys.
 */
public interface LogKeyDao {

    Object upsertLogKeys(List<LogKey> keys, Continuation<? super Unit> $completion);

    Object getLogKey(String id, Continuation<? super LogKey> $completion);
}
