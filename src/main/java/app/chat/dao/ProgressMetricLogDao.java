package app.chat.dao;

import com.zalvoza.core.database.model.goals.ProgressMetricLogEntity;

import java.util.List;

import Dc.N_2;
import Hc.d_2;
import p4.W_2;

public interface ProgressMetricLogDao {
    /**
     * Returns a paging source over one metric's logs, newest date first.
     */
    W_2 getLogsByMetricId(String progressMetricId);

    /**
     * Inserts or replaces all logs in one transaction.
     */
    Object insertAll(List<ProgressMetricLogEntity> logs, d_2<? super N_2> $completion);

    /**
     * Deletes the log with this id. A missing id is a no-op.
     */
    Object deleteById(String id, d_2<? super N_2> $completion);
}
