package app.chat.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import logkeys.RemoteKeys;

/**
 * Access to the stored paging keys for workout logs. Each key record carries an id with optional
 * previous and next keys.
 */
public interface WorkoutLogKeysDao {
  Object insertKeys(List<RemoteKeys> keys, Continuation<? super Unit> $completion);

  Object getFirstKey(Continuation<? super RemoteKeys> $completion);

  Object getKey(String id, Continuation<? super RemoteKeys> $completion);

  Object clearKeys(Continuation<? super Unit> $completion);
}
