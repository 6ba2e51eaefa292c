package app.chat.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Batch operations on an untyped list of logs; the element type is not fixed by this interface.
 */
public interface LogBatchDao {
  Object insertAll(List logs, Continuation<? super Unit> $completion);

  Object deleteAll(List logs, Continuation<? super Unit> $completion);
}
