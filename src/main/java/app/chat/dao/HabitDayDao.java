package app.chat.dao;

import com.zalvoza.core.database.model.habits.HabitDayEntity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.time.LocalDate;
import java.util.List;

import kotlin.Unit;

/**
 * Room DAO for HabitDays rows keyed by date; suspend methods take a Continuation and return
 * Object.
 */
public interface HabitDayDao {

    Object upsertDays(List<HabitDayEntity> days, Continuation<? super Unit> $completion);

    Flow<HabitDayEntity> observeDay(LocalDate date);

    /**
     * Both bounds are inclusive, and dates are compared as the strings the date codec writes.
     */
    Object getDaysBetween(LocalDate startDate, LocalDate endDate, Continuation<? super List<HabitDayEntity>> $completion);

    Object getDay(LocalDate date, Continuation<? super HabitDayEntity> $completion);
}
