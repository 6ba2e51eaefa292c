/*
 * Builds the list shown on the habit screen for one selected date and user, with status and notes
 * alongside it. setDate and setUserId feed two state flows. The date drives a repository
 * observation that buildItems turns into titled sections of habit rows. Both values together drive
 * loadBackups, whose backup-plan rows mergeItems appends to items only when an open movement
 * workout is listed. refresh re-fetches the day and backups and reports the fetch outcome through
 * status.
 */
package app.ui.habit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import api.ApiStatusUiInfo
import api.Resource
import app.analytics.CoPilotRepository
import app.habits.HabitListItem
import app.ui.dialog.combineWith
import app.time.DateFormatter
import com.zalvoza.core.data.model.habits.HabitDay
import com.zalvoza.core.data.model.habits.HabitDayType
import com.zalvoza.core.data.model.habits.HabitDotUiType
import com.zalvoza.core.data.model.habits.HabitTask
import com.zalvoza.core.data.model.habits.HabitType
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class HabitViewModel(private val repository: CoPilotRepository) : ViewModel() {

    /**
     * Both flows start null, and nothing loads until setDate and setUserId have each given a
     * value.
     */
    private val selectedDate = MutableStateFlow<LocalDate?>(null)
    private val userId = MutableStateFlow<String?>(null)

    private val statusMutable = MutableLiveData<ApiStatusUiInfo>()
    val status: LiveData<ApiStatusUiInfo> = statusMutable

    private val notesMutable = MutableLiveData<String?>()
    val notes: LiveData<String?> = notesMutable

    private val backupsMutable = MutableLiveData<List<HabitListItem>?>()
    /**
     * Equal consecutive backup lists are dropped here, so an identical reload does not push a new
     * merge.
     */
    private val backups = backupsMutable.distinctUntilChanged()

    private val itemsMutable: MutableLiveData<List<HabitListItem>> = MutableLiveData()
    /**
     * Each output of items is the current day list passed through mergeItems together with the
     * latest backups.
     */
    val items = itemsMutable.distinctUntilChanged().combineWith(backups, ::mergeItems)

    /**
     * flatMapLatest cancels the observation for the previous date when a new date arrives. Days
     * are compared by hashCode alone, so a new day whose hash matches the last one is not emitted.
     */
    private val dayFlow = selectedDate
        .filterNotNull()
        .flatMapLatest {
            repository.observeHabitDay(it)
                .distinctUntilChanged { old, new -> old.hashCode() == new.hashCode() }
        }

    // Steps first, then movement, then everything else
    private val taskComparator = Comparator<HabitTask> { one, two ->
        when {
            one.type == HabitType.STEPS && two.type != HabitType.STEPS -> -1
            one.type != HabitType.STEPS && two.type == HabitType.STEPS -> 1
            one.type == HabitType.MOVEMENT && two.type != HabitType.MOVEMENT -> -1
            one.type != HabitType.MOVEMENT && two.type == HabitType.MOVEMENT -> 1
            else -> 0
        }
    }

    init {
        viewModelScope.launch {
            // A new userId cancels the inner collection and collects selectedDate again. Because a
            // StateFlow replays its current value, backups reload for the current date, and they
            // reload again on each later date change.
            userId.collectLatest { userId ->
                selectedDate.collectLatest { date ->
                    if (userId != null && date != null) {
                        loadBackups(date, userId)
                    }
                }
            }
        }

        viewModelScope.launch {
            dayFlow.collectLatest {
                // Reads the date now held, not the date that produced this day, so a quick date
                // change can pair a day with the newer date.
                val date = selectedDate.value ?: return@collectLatest
                buildItems(date, it)
            }
        }
    }

    private fun buildItems(selectedDate: LocalDate, day: HabitDay?) {
        val list = mutableListOf<HabitListItem>()
        // Cleared first so a note from a previously shown day does not stay visible when the new
        // day has none.
        notesMutable.value = null
        day?.let {
            if (!it.notesDay.isNullOrBlank()) {
                notesMutable.value = it.notesDay
            }

            val activeHabits = it.habitTasks
                .filter { habit -> habit.dateCompleted == null }
                .sortedWith(taskComparator)
            val completedHabits = it.habitTasks
                .filter { habit -> habit.dateCompleted != null }
                .sortedWith(taskComparator)

            // Rows go in this order: To Do header, upcoming rest row, active habits, Completed
            // header, completed rest row, then completed habits.
            val toDoTitle = HabitListItem.TitleItem("To Do")

            if (activeHabits.isNotEmpty()) {
                list.add(toDoTitle)
            }

            if (it.state?.type == HabitDayType.UPCOMING_REST) {
                // The check keeps a single To Do header when active habits already added one.
                if (!list.contains(toDoTitle)) {
                    list.add(toDoTitle)
                }

                list.add(
                    HabitListItem.HabitItem(
                        HabitTask(
                            id = DateFormatter.format(selectedDate),
                            name = "No trainwell Workouts",
                            date = selectedDate,
                            userId = "",
                            type = HabitType.UNKNOWN,
                            notesCoach = "Enjoy some time to rest and recover"
                        ),
                        dotUiType = HabitDotUiType.UpcomingRestDay
                    )
                )
            }

            list.addAll(activeHabits.map { habit -> habit.toItem(it.state?.type) })

            if (completedHabits.isNotEmpty()) {
                list.add(HabitListItem.TitleItem("Completed"))
            }

            if (it.state?.type == HabitDayType.COMPLETED_REST) {
                // The Completed header is added here only when nothing came before the rest row.
                // With active habits but none completed, the rest row follows them without a
                // header.
                if (list.isEmpty()) {
                    list.add(HabitListItem.TitleItem("Completed"))
                }
                list.add(
                    HabitListItem.HabitItem(
                        HabitTask(
                            id = DateFormatter.format(selectedDate),
                            name = "No trainwell Workouts",
                            dateCompleted = selectedDate.atStartOfDay().toInstant(ZoneOffset.UTC),
                            date = selectedDate,
                            userId = "",
                            type = HabitType.UNKNOWN,
                            notesCoach = "Enjoy some time to rest and recover"
                        ),
                        dotUiType = HabitDotUiType.CompletedRestDay
                    )
                )
            }

            list.addAll(completedHabits.map { habit -> habit.toItem(it.state?.type) })
        }

        // Reached when the day is null or yields no rows at all, and shows a single placeholder
        // under To Do.
        if (list.isEmpty()) {
            list.add(HabitListItem.TitleItem("To Do"))
            list.add(
                HabitListItem.HabitItem(
                    HabitTask(
                        id = DateFormatter.format(selectedDate),
                        name = "Hang Tight!",
                        date = selectedDate,
                        userId = "",
                        type = HabitType.UNKNOWN,
                        notesCoach = "Your trainer will schedule more habits for you soon!"
                    ),
                    dotUiType = HabitDotUiType.NotProgrammedDay
                )
            )
        }

        itemsMutable.value = list

        // Success is reported after every rebuild, so an error set by refresh is replaced once the
        // observed day emits.
        statusMutable.value = ApiStatusUiInfo.success()
    }

    /**
     * type is the day's state type and chooses the dot. Types other than MOVEMENT and STEPS, and
     * MOVEMENT without a workoutId, get the plain Habit dot.
     */
    private fun HabitTask.toItem(type: HabitDayType?): HabitListItem {
        return when {
            (this.type == HabitType.MOVEMENT || this.type == HabitType.STEPS) == false -> {
                HabitListItem.HabitItem(this, HabitDotUiType.Habit(this))
            }
            this.type == HabitType.MOVEMENT && this.workoutId == null -> {
                HabitListItem.HabitItem(this, HabitDotUiType.Habit(this))
            }
            else -> {
                when (this.type) {
                    HabitType.MOVEMENT -> {
                        HabitListItem.HabitItem(
                            this,
                            dotUiType = when (type) {
                                HabitDayType.INCOMPLETE_BROKEN -> HabitDotUiType.MissedWorkout
                                HabitDayType.INCOMPLETE_IN_DANGER -> HabitDotUiType.StreakInDanger
                                else -> {
                                    if (this.dateCompleted == null) {
                                        HabitDotUiType.UpcomingWorkout
                                    } else {
                                        HabitDotUiType.CompletedWorkout
                                    }
                                }
                            }
                        )
                    }
                    // Steps habits use StepsItem rather than HabitItem, and their dot uses the
                    // steps-specific day types.
                    HabitType.STEPS -> HabitListItem.StepsItem(
                        this,
                        dotUiType = when (type) {
                            HabitDayType.INCOMPLETE_BROKEN_STEPS -> HabitDotUiType.IncompleteBrokenSteps
                            HabitDayType.INCOMPLETE_IN_DANGER_STEPS -> HabitDotUiType.IncompleteInDangerSteps
                            else -> {
                                if (this.dateCompleted == null) {
                                    HabitDotUiType.IncompleteSteps
                                } else {
                                    HabitDotUiType.CompletedSteps
                                }
                            }
                        }
                    )
                    else -> HabitListItem.HabitItem(this, HabitDotUiType.Habit(this))
                }
            }
        }
    }

    fun refresh() {
        // Returns without doing anything until both a date and a user are set.
        val selectedDate = this.selectedDate.value ?: return
        val userId = this.userId.value ?: return
        // The day fetch and the backup reload run as separate coroutines, so neither waits for the
        // other.
        viewModelScope.launch {
            when (val result = repository.fetchHabitDay(userId, selectedDate, selectedDate)) {
                is Resource.Loading -> statusMutable.value = ApiStatusUiInfo.loading()
                is Resource.ConnectionError -> statusMutable.value = ApiStatusUiInfo.connectionError(result.message)
                is Resource.GeneralError -> statusMutable.value = ApiStatusUiInfo.generalError(result.message)
                is Resource.ParseError -> statusMutable.value = ApiStatusUiInfo.parseError(result.message)
                // The Flow observer also sets it, but drops a day equal to the one shown
                is Resource.Success -> statusMutable.value = ApiStatusUiInfo.success()
            }
        }
        viewModelScope.launch {
            loadBackups(selectedDate, userId)
        }
    }

    fun setUserId(userId: String) {
        this.userId.value = userId
    }

    fun setDate(localDate: LocalDate) {
        this.selectedDate.value = localDate
    }

    private suspend fun loadBackups(date: LocalDate, userId: String) {
        // LocalDate.now() uses the device's default zone, so backups appear only for the current
        // local day. Every other date clears them.
        if (date != LocalDate.now()) {
            backupsMutable.value = null
            return
        }
        // A failed fetch, null backups or an empty list all leave backupsMutable at its previous
        // value.
        val result = repository.getUserWorkoutPlan(userId, listOf("backups"))
        if (result is Resource.Success) {
            result.data?.backups?.let {
                if (it.isNotEmpty()) {
                    val list = mutableListOf<HabitListItem>()
                    list.add(HabitListItem.TitleItem("Backup Plan"))
                    list.addAll(
                        it.map {
                            HabitListItem.HabitItem(
                                HabitTask(
                                    id = it.habitTaskId ?: UUID.randomUUID().toString(),
                                    name = it.name ?: "",
                                    date = date,
                                    userId = userId,
                                    notesCoach = it.coachNotes,
                                    type = HabitType.MOVEMENT,
                                    workoutId = it.workoutId
                                ),
                                dotUiType = HabitDotUiType.UpcomingWorkout
                            )
                        }
                    )
                    backupsMutable.value = list
                }
            }
        }
    }

    /**
     * Returns the day items unchanged, or an empty list when items is null. The backups are
     * appended after them only when some item is an uncompleted movement HabitItem with a
     * workoutId.
     */
    private fun mergeItems(
        items: List<HabitListItem>?,
        backups: List<HabitListItem>?
    ): List<HabitListItem> {
        val merged = arrayListOf<HabitListItem>()
        items?.let { merged.addAll(items) }
        if (items != null && !backups.isNullOrEmpty()) {
            val habits = items.filter {
                it is HabitListItem.HabitItem &&
                    it.habitTask.type == HabitType.MOVEMENT &&
                    it.habitTask.workoutId != null &&
                    it.habitTask.dateCompleted == null
            }
            // For example, one MOVEMENT row with workoutId set and dateCompleted null makes the
            // backups appear. If that row has been completed, they do not.
            if (habits.isNotEmpty()) {
                merged.addAll(backups)
            }
        }
        return merged
    }
}
