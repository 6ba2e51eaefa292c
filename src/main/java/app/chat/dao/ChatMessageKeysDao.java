package app.chat.dao;

import chatkeys.ChatRemoteKeys;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Access to the stored paging keys for chat messages.
 */
public interface ChatMessageKeysDao {
  Object insertKeys(List<ChatRemoteKeys> keys, Continuation<? super Unit> $completion);

  Object getFirstKey(Continuation<? super ChatRemoteKeys> $completion);

  Object getKey(String id, Continuation<? super ChatRemoteKeys> $completion);
}
