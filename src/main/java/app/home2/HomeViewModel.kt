package app.home2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import api.ApiStatusUiInfo
import api.ChatSocketViewModel
import api.Resource
import app.analytics.AnalyticsTracker
import app.analytics.ChatRepository
import app.analytics.CoPilotRepository
import app.analytics.FcmTokenManager
import app.healthsync.HealthSyncManager
import com.zalvoza.core.data.model.Event
import com.zalvoza.core.data.model.user.LoginUser
import com.zalvoza.core.data.model.user.Settings
import com.zalvoza.core.data.model.user.Trainer
import com.zalvoza.core.data.model.user.User
import com.zalvoza.core.data.model.user.UserProfilePicture
import com.zalvoza.core.data.model.user.WatchSettings
import com.zalvoza.core.database.model.user.TrainerEntity.Companion.toTrainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The signed-in user's session, shared by the activity and the screens: the user and the trainer
 * as stored locally, their loading state, and the account, settings and watch updates.
 */
class HomeViewModel(
    private val analyticsTracker: AnalyticsTracker,
    private val coPilotRepository: CoPilotRepository,
    private val chatRepository: ChatRepository,
    private val fcmTokenManager: FcmTokenManager,
    private val chatService: ChatSocketViewModel,
    private val healthSyncManager: HealthSyncManager,
) : ViewModel() {

    private val userId = MutableStateFlow<String?>(null)

    val userState: LiveData<User> @JvmName("userStateData") get() = userStateLive

    private val userStateLive: LiveData<User> = userId.filterNotNull()
        .flatMapLatest { coPilotRepository.observeUser(it) }
        .filterNotNull()
        .asLiveData()

    val trainerState: LiveData<Trainer?> = userState.switchMap { user ->
        (user?.trainerId?.let { id -> coPilotRepository.observeTrainer(id) } ?: flowOf(null))
            .asLiveData()
            .map { it?.data?.toTrainer() }
    }

    val user: LiveData<User> get() = userState

    private val userAndTrainerState = MediatorLiveData<Pair<User?, Trainer?>>().apply {
        addSource(userState) { value = Pair(it, trainerState.value) }
        addSource(trainerState) { value = Pair(userState.value, it) }
    }
    val userWithTrainer: LiveData<Pair<User?, Trainer?>> get() = userAndTrainerState
    val equipmentSummary: LiveData<Pair<User?, Trainer?>> get() = userAndTrainerState

    private val loginUser: LiveData<LoginUser> = MediatorLiveData<LoginUser>().apply {
        addSource(userState) { user -> user?.let { value = LoginUser.fromUser(it) } }
    }

    private val loadingStateMutable = MutableLiveData<ApiStatusUiInfo>()
    val loadingState: LiveData<ApiStatusUiInfo> @JvmName("loadingStateData") get() = loadingStateMutable
    val statusInfo: LiveData<ApiStatusUiInfo> get() = loadingStateMutable

    private val refreshMutable = MutableLiveData<Event<Unit>>()
    val refresh: LiveData<Event<Unit>> @JvmName("refreshData") get() = refreshMutable

    private var unreadCount = 0
    private val newMessage = MutableLiveData<Event<Int>>()

    fun getLoginUser() = loginUser

    fun getUserAndTrainer(): LiveData<Pair<User?, Trainer?>> = userAndTrainerState

    fun getNewMessage(): LiveData<Event<Int>> = newMessage

    fun getLoadingState(): LiveData<ApiStatusUiInfo> = loadingStateMutable

    fun getUserState(): LiveData<User> = userStateLive

    fun getRefresh(): LiveData<Event<Unit>> = refreshMutable

    /**
     * A new user id stores it for analytics, renews the push token and loads the user, which
     * loads the trainer in turn.
     */
    fun onUserIdChanged(userId: String) {
        if (this.userId.value == userId) return
        this.userId.value = userId
        analyticsTracker.setUserId(userId)
        chatRepository.connect(userId)
        fcmTokenManager.refreshFcmToken()
        reload()
    }

    fun navigateToScreen(userId: String) = onUserIdChanged(userId)

    /**
     * Fetches the user and then the user's trainer, storing both; the stored rows feed userState
     * and trainerState.
     */
    fun reload() {
        val id = userId.value ?: return
        viewModelScope.launch {
            loadingStateMutable.value = ApiStatusUiInfo.loading()
            val result = coPilotRepository.fetchAndSaveUser(id)
            loadingStateMutable.value = result.toStatus()
            (result.data as User?)?.trainerId?.let { coPilotRepository.refreshTrainer(it) }
            // The user is loaded: their Health Connect workouts go to the backend (if allowed).
            if (result.data != null) healthSyncManager.syncWorkouts()
        }
    }

    fun reloadUser() = reload()

    fun syncUserFlags() = reload()

    fun checkCommunityStatus() = reload()

    fun refreshData() {
        userId.value = null
        unreadCount = 0
        viewModelScope.launch(Dispatchers.IO) { coPilotRepository.clearCache() }
    }

    fun reset() {
        loadingStateMutable.value = ApiStatusUiInfo.success()
    }

    fun postLoading() {
        loadingStateMutable.value = ApiStatusUiInfo.loading()
    }

    fun triggerRefresh() {
        refreshMutable.value = Event(Unit)
    }

    fun onCardClicked() = triggerRefresh()

    fun retryUnreadCheck() {
        val id = userId.value ?: return
        viewModelScope.launch {
            val latest = chatRepository.loadLatestMessage(id)
            if (latest != null && latest.readDate == null && unreadCount == 0) unreadCount = 1
            newMessage.value = Event(unreadCount)
        }
    }

    fun resetUnreadCount() {
        unreadCount = 0
        newMessage.value = Event(unreadCount)
    }

    fun updateSettings(settings: Settings?) {
        val id = userId.value ?: return
        settings ?: return
        update { coPilotRepository.updateProfile(id, settings.asJson()) }
    }

    fun updateWatchSettings(watchSettings: WatchSettings) {
        val id = userId.value ?: return
        update { coPilotRepository.deleteRecord(id, watchSettings.asJson()) }
    }

    fun uploadProfilePicture(imageData: String) {
        val id = userId.value ?: return
        update { coPilotRepository.pushUpdate(id, UserProfilePicture(imageData).asJson()) }
    }

    fun updateUserName(firstName: String, lastName: String, onDone: () -> Unit) {
        val id = userId.value ?: return
        viewModelScope.launch {
            val body = JSONObject().put("first_name", firstName).put("last_name", lastName)
            loadingStateMutable.value = coPilotRepository.updateAndCacheUser(id, body).toStatus()
            onDone()
        }
    }

    // The account is deleted on the backend; onDone runs only once it is.
    fun deleteUser(onDone: () -> Unit) {
        val id = userId.value ?: return
        viewModelScope.launch {
            val result = coPilotRepository.deleteUser(id)
            loadingStateMutable.value = result.toStatus()
            if (result is Resource.Success) onDone()
        }
    }

    // Each update is sent, then the user is fetched again so the stored user shows it.
    private fun update(call: suspend () -> Resource<*>) {
        viewModelScope.launch {
            loadingStateMutable.value = ApiStatusUiInfo.loading()
            val result = call()
            loadingStateMutable.value = result.toStatus()
            if (result is Resource.Success) reload()
        }
    }

    private fun Settings.asJson() = JSONObject(
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(Settings::class.java).toJson(this)
    )

    private fun Resource<*>.toStatus() = when (this) {
        is Resource.Success -> ApiStatusUiInfo.success()
        is Resource.Loading -> ApiStatusUiInfo.loading()
        is Resource.ConnectionError -> ApiStatusUiInfo.connectionError(message)
        is Resource.ParseError -> ApiStatusUiInfo.parseError(message)
        is Resource.GeneralError -> ApiStatusUiInfo.generalError(message)
    }
}
