package app.chat.dao;

import com.zalvoza.core.database.model.goals.ProgressMetricLogEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.paging.PagingSource;

public interface ProgressMetricLogDao {
    /**
     * Returns a paging source over one metric's logs, newest date first.
     */
    PagingSource getLogsByMetricId(String progressMetricId);

    /**
     * Inserts or replaces all logs in one transaction.
     */
    Object insertAll(List<ProgressMetricLogEntity> logs, Continuation<? super Unit> $completion);

    /**
     * Deletes the log with this id. A missing id is a no-op.
     */
    Object deleteById(String id, Continuation<? super Unit> $completion);
}
