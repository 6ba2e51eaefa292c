/*
 * Holds the state behind a habit streak screen: the selected date, a streak summary, a sharing
 * popup flag, today cards and a pending celebration, each exposed as read-only LiveData.
 * onUserIdChanged stores the user id, and loadHabitRange and updateLatestPopupDate skip their
 * repository calls until it is set. refreshStreakSummary reads today's local habit day and
 * publishes a summary. It then checks whether yesterday's state calls for a celebration, skipping
 * the check when the stats' latest popup date already falls on today. updateLatestPopupDate clears
 * a shown celebration and records the popup date remotely.
 */
package app.habits

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.analytics.AppPreferences
import app.analytics.CoPilotRepository
import com.zalvoza.core.data.model.achievements.Celebration
import com.zalvoza.core.data.model.achievements.CelebrationType
import com.zalvoza.core.data.model.achievements.StreakSummary
import com.zalvoza.core.data.model.habits.HabitDay
import com.zalvoza.core.data.model.habits.HabitDayType
import com.zalvoza.core.data.model.habits.StreakState
import com.zalvoza.core.data.model.user.LifetimeStats
import com.zalvoza.core.data.model.user.TodayCard
import com.zalvoza.core.data.model.user.UpdateStreakLatestPopupDateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.dates.WeekCalculator
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

class HabitStreakViewModel(
  private val coPilotRepository: CoPilotRepository,
  private val sharedPreferencesRepository: AppPreferences
) : ViewModel() {

  private val selectedDateData = MutableLiveData<LocalDate>(LocalDate.now())
  val selectedDate: LiveData<LocalDate> = selectedDateData
  private val streakSummary = MutableLiveData<StreakSummary?>()
  val streakSummaryLive: LiveData<StreakSummary?> = streakSummary
  private val streakPopupVisibleData = MutableLiveData(false)
  val streakPopupVisibleLive: LiveData<Boolean> = streakPopupVisibleData
  private var userId: String? = null
  private val celebrations = MutableLiveData<Celebration?>(null)

  /**
   * Repeated values that compare equal are not re-emitted to observers.
   */
  val celebrationsLive: LiveData<Celebration?> = celebrations.distinctUntilChanged()

  /**
   * Starts as an empty list, but loadTodayCards stores null for an empty or missing response, so
   * after a load observers see null rather than an empty list.
   */
  private val todayCards = MutableLiveData<List<TodayCard>?>(ArrayList<TodayCard>())
  val todayCardsLive: LiveData<List<TodayCard>?> = todayCards

  init {
    selectedDateData.setValue(LocalDate.now())
  }

  /**
   * Turning off the stored banner flag also keeps the popup hidden on later onStreakCountChanged
   * calls, not just this one.
   */
  fun dismissStreakPopup() {
    sharedPreferencesRepository.setShouldShowSharingBanner(false)
    streakPopupVisibleData.value = false
  }

  fun setSelectedDate(localDate: LocalDate) {
    selectedDateData.setValue(localDate)
  }

  /**
   * The popup shows only for a positive streak and only while the stored banner flag is still on;
   * zero or a negative count hides it.
   */
  fun onStreakCountChanged(streakCount: Int) {
    if (streakCount > 0) {
      streakPopupVisibleData.value = sharedPreferencesRepository.shouldShowSharingBanner
    } else {
      streakPopupVisibleData.value = false
    }
  }

  /**
   * The same id returns early, so repeated calls do not sync again; a new id loads a 13-day
   * window, e.g. today the 10th gives the 4th through the 16th.
   */
  fun onUserIdChanged(userId: String) {
    if (this.userId == userId) {
      return
    }
    this.userId = userId
    val from = LocalDate.now().minusDays(6)
    val to = LocalDate.now().plusDays(6)
    loadHabitRange(from, to)
    loadTodayCards(userId)
  }

  private fun loadTodayCards(userId: String) {
    viewModelScope.launch {
      val response = coPilotRepository.fetchTodayCards(userId).data
      val cards = response?.cards?.takeIf { it.isNotEmpty() }
      todayCards.value = cards
    }
  }

  /**
   * Returns silently before a user id exists; the sync runs on the IO dispatcher and results reach
   * the UI through the repository's observed habit days, not through this call.
   */
  fun loadHabitRange(firstDay: LocalDate, lastDay: LocalDate) {
    val id = userId ?: return
    viewModelScope.launch(Dispatchers.IO) {
      coPilotRepository.syncHabitDays(id, firstDay, lastDay)
    }
  }

  fun refreshStreakSummary(isHabitEnabled: Boolean, currentStats: LifetimeStats?) {
    viewModelScope.launch {
      val today = LocalDate.now()
      val localHabitDay = coPilotRepository.getHabitDay(today)
      // Both the habit flag and the stored default preference must be on, or the summary is
      // cleared and no celebration is checked; missing stats give zero streak and zero freezes.
      if (isHabitEnabled && sharedPreferencesRepository.isDefaultPreferenceEnabled) {
        val streakValue = currentStats?.streak ?: 0
        val isTodayIncompleteInDanger = localHabitDay?.state?.type == HabitDayType.INCOMPLETE_IN_DANGER
        val freezesNum = currentStats?.streakFreezeNum ?: 0
        streakSummary.value = StreakSummary(streakValue, isTodayIncompleteInDanger, freezesNum)
        checkStreakCelebrations(currentStats)
      } else {
        streakSummary.value = null
      }
    }
  }

  private suspend fun checkStreakCelebrations(currentStats: LifetimeStats?) {
    val existingPopup = currentStats?.streakLatestPopupDate
    val today = LocalDate.now()
    if (existingPopup != null) {
      // Converts the stored instant in the device time zone, so the same-day check follows local
      // midnight.
      val existingPopupDate = LocalDateTime.ofInstant(existingPopup, ZoneId.systemDefault()).toLocalDate()
      if (existingPopupDate == today) {
        return
      }
    }

    val currentWeekDates = WeekCalculator.weekOf(today)
    // An empty week ends the check with no celebration.
    val startOfCurrentWeek = currentWeekDates.firstOrNull() ?: return
    val endOfCurrentWeek = currentWeekDates.lastOrNull() ?: return
    var week = coPilotRepository.getHabitDayEntities(startOfCurrentWeek, endOfCurrentWeek)
    if (week.isEmpty()) {
      // No local data for this week yet: sync a slightly wider range, then read again
      userId?.let {
        coPilotRepository.syncHabitDays(
          it,
          startOfCurrentWeek.minusDays(1),
          endOfCurrentWeek.plusDays(1)
        )
      }
      week = coPilotRepository.getHabitDayEntities(startOfCurrentWeek, endOfCurrentWeek)
    }

    // This reads yesterday's habit day, so the previous day's outcome decides the celebration
    // type.
    val todayHabitDayModel = coPilotRepository.getHabitDay(today.minusDays(1))

    // Days without a stored entry get a default StreakState, so the list has one state per week
    // date.
    val weekStreakStates = currentWeekDates.map { date ->
      (week.firstOrNull { it.date == date })?.state ?: StreakState()
    }

    // Only frozen, broken and step-goal-broken days set a celebration; any other type, or no day
    // at all, leaves the current value unchanged.
    when (todayHabitDayModel?.state?.type) {
      HabitDayType.FROZEN -> {
        celebrations.value = Celebration(
          type = CelebrationType.STREAK_FREEZE_ACTIVATED,
          streakStateListAfter = weekStreakStates,
          celebrationStreak = null,
          celebrationSteps = null
        )
      }
      HabitDayType.INCOMPLETE_BROKEN -> {
        celebrations.value = Celebration(
          type = CelebrationType.STREAK_BROKEN,
          streakStateListAfter = weekStreakStates,
          celebrationStreak = null,
          celebrationSteps = null
        )
      }
      HabitDayType.INCOMPLETE_BROKEN_STEPS -> {
        celebrations.value = Celebration(
          type = CelebrationType.STREAK_STEP_GOAL_BROKEN,
          streakStateListAfter = weekStreakStates,
          celebrationStreak = null,
          celebrationSteps = null
        )
      }
      else -> {
      }
    }
  }

  /**
   * Clears the celebration before the network call so the popup hides at once; with no user id
   * only this local clear happens.
   */
  suspend fun updateLatestPopupDate() {
    celebrations.value = null
    userId?.let {
      coPilotRepository.updateStreakLatestPopupDate(
        it,
        UpdateStreakLatestPopupDateRequest(
          LifetimeStats(streakLatestPopupDate = Instant.now()),
        ).asJson()
      )
    }
  }

  /**
   * Each call wraps the repository flow in a new LiveData.
   */
  fun observeHabitDay(date: LocalDate): LiveData<HabitDay?> {
    // Days are considered equal when their hash codes match; a missing day counts as 0
    return coPilotRepository.observeHabitDays(date)
      .distinctUntilChanged { old, new -> (old?.hashCode() ?: 0) == (new?.hashCode() ?: 0) }
      .asLiveData()
  }
}
