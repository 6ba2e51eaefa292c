/*
 * Loads a list of level logs, pushes the first to the animation stream and, once that animation
 * ends, the last to the navigation stream. played records that the sequence finished.
 */
package celebration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalvoza.core.data.model.Event
import com.zalvoza.core.data.model.achievements.AchievementCelebrationData
import com.zalvoza.core.data.model.achievements.LevelLog

/**
 * Plays an achievements celebration once: the first level log is animated, and when the animation
 * ends a later level log (a level reached by these points) is sent on to its details screen.
 */
class CelebrationViewModel : ViewModel() {

    private val levelAnimation = MutableLiveData<LevelLog>()
    private val navigation = MutableLiveData<Event<LevelLog>>()
    private var levels: List<LevelLog> = emptyList()
    private var played = false

    fun levelAnimationEvents(): LiveData<LevelLog> = levelAnimation

    fun navigationEvents(): LiveData<Event<LevelLog>> = navigation

    fun hasPlayed() = played

    fun loadCelebration(data: AchievementCelebrationData?) {
        // Null data or null levels become an empty list, and then nothing is animated.
        levels = data?.levels.orEmpty()
        levels.firstOrNull()?.let { levelAnimation.value = it }
    }

    fun onAnimationFinished() {
        played = true
        // With one level nothing is sent. With three, the first was animated, the third is sent
        // and the second is skipped.
        if (levels.size > 1) {
            navigation.value = Event(levels.last())
        }
    }
}
