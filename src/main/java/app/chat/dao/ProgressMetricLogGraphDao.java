package app.chat.dao;

import com.zalvoza.core.database.model.goals.ProgressMetricLogGraphsEntity;

import Dc.N_2;
import Hc.d_2;

public interface ProgressMetricLogGraphDao {
    /**
     * Reads synchronously on the calling thread and returns null when no row exists.
     */
    ProgressMetricLogGraphsEntity getByMetricId(String progressMetricId);

    /**
     * Inserts the entity, or replaces the existing one, keyed by progressMetricId.
     */
    Object upsert(ProgressMetricLogGraphsEntity entity, d_2<? super N_2> $completion);
}
