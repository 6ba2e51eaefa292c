/*
 * View model that loads level tiers through the repository and publishes the result as LiveData.
 */
package app.achievements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.Resource
import app.analytics.CoPilotRepository
import com.zalvoza.core.data.model.achievements.LevelTiersResponse
import kotlinx.coroutines.launch

/**
 * Loads the user's level tiers for the points screen; refresh loads them again for the last user.
 */
class AchievementsViewModel(private val repository: CoPilotRepository) : ViewModel() {

    private val _levelTiers = MutableLiveData<Resource<LevelTiersResponse?>>()
    val levelTiers: LiveData<Resource<LevelTiersResponse?>> = _levelTiers

    /**
     * The last user asked for; refresh reuses it and does nothing before the first load.
     */
    private var userId: String? = null

    fun loadLevels(userId: String) {
        this.userId = userId
        // Loading is set before the coroutine starts, so observers see it at once.
        _levelTiers.value = Resource.Loading()
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so the result can be assigned through value
            // directly.
            _levelTiers.value = repository.getLevelTiers(userId, FIRST_TIER, LAST_TIER)
        }
    }

    fun refresh() {
        userId?.let { loadLevels(it) }
    }

    companion object {
        // Levels come in tiers of ten (LevelLog.tier); the app draws tiers 0 to 4.
        const val FIRST_TIER = 0
        const val LAST_TIER = 4
    }
}
