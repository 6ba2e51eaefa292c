package app.chat.dao;

import com.zalvoza.core.database.model.goals.ProgressMetricLogGraphsEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ProgressMetricLogGraphDao {
    /**
     * Reads synchronously on the calling thread and returns null when no row exists.
     */
    ProgressMetricLogGraphsEntity getByMetricId(String progressMetricId);

    /**
     * Inserts the entity, or replaces the existing one, keyed by progressMetricId.
     */
    Object upsert(ProgressMetricLogGraphsEntity entity, Continuation<? super Unit> $completion);
}
