/*
 * Keeps the onboarding's watch settings in LiveData, starting from a default WatchSettings. Each
 * toggle change replaces them with a copy. userId is stored but no method shown here reads it.
 */
package watchonboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalvoza.core.data.model.user.WatchSettings
import com.zalvoza.core.data.model.user.WristLocationType
import com.zalvoza.core.data.model.user.WristSideType

/**
 * The watch onboarding's choices while its pages are shown: the wrist location and the side of the
 * wrist, each picked by the index of its toggle (0 is LEFT or TOP, 1 is RIGHT or BOTTOM).
 */
class WatchOnboardingViewModel : ViewModel() {

    private var userId: String? = null

    private val watchStateMutable = MutableLiveData(WatchSettings())
    val watchState: LiveData<WatchSettings> get() = watchStateMutable

    fun setUserId(userId: String) {
        this.userId = userId
    }

    fun selectWristLocation(index: Int) {
        // Any index other than 0, including negative values, maps to RIGHT; selectWristSide
        // follows the same rule with BOTTOM.
        val location = if (index == 0) WristLocationType.LEFT else WristLocationType.RIGHT
        // The value starts non-null and only copies ever replace it, so the safe call always finds
        // a value, and observers get a new object on each change.
        watchStateMutable.value = watchStateMutable.value?.copy(wristLocation = location)
    }

    fun selectWristSide(index: Int) {
        val side = if (index == 0) WristSideType.TOP else WristSideType.BOTTOM
        watchStateMutable.value = watchStateMutable.value?.copy(wristSide = side)
    }
}
