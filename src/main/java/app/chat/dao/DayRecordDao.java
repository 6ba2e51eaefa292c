package app.chat.dao;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.Unit;
import com.zalvoza.core.database.model.goals.ProgressMetricEntity;

/**
 * DAO for day records; the element type of the inserted list is not declared here.
 */
public interface DayRecordDao {

    Object insertDays(List days, Continuation<? super Unit> $completion);

    Object deleteAllDays(Continuation<? super List<ProgressMetricEntity>> $completion);

    /**
     * Removes the records whose date strings appear in the given list.
     */
    Object deleteDays(List<String> dates, Continuation<? super List<ProgressMetricEntity>> $completion);
}
