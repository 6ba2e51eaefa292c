/*
 * Drives the sign-in screens. It validates a typed email or phone number, asks the backend how
 * many clients match it, and then either sends an email sign-in link or moves to phone
 * verification. Once a Firebase user exists, the user id comes from the ID token's claims, or from
 * a backend Firebase setup call that uses stored credentials. That id is handed to LoginFlow,
 * whose states are mapped into LoginState. Outcomes and errors go to one state flow exposed as
 * events, navigationRoute carries route strings, and a 59-second countdown publishes the seconds
 * left.
 */
package com.zalvoza.lorlera.ui.login

import android.os.CountDownTimer
import android.telephony.PhoneNumberUtils
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.FirebaseAuthSource
import api.Resource
import com.google.firebase.auth.FirebaseUser
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.app.CoPilotApplication
import com.zalvoza.core.data.model.Event
import com.zalvoza.core.data.model.user.AttemptFirebaseSetupRequest
import com.zalvoza.core.data.model.user.CredentialsType
import com.zalvoza.core.data.model.user.GetClientCountRequest
import com.zalvoza.core.data.model.user.GetClientCountResponse
import com.zalvoza.core.data.model.user.LoginContent
import com.zalvoza.core.data.model.user.LoginCredentials
import javax.security.auth.login.LoginException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.AppLogger
import app.billing.LoginFlow
import app.login.AuthRoute
import app.core.AppPrefs
import app.analytics.AnalyticsTracker
import app.analytics.AuthRepository
import app.analytics.CoPilotRepository
import app.chat.media.LoginState as MediaLoginState

class LoginViewModel(
    private val coPilotRepository: CoPilotRepository,
    private val authRepository: AuthRepository,
    private val analyticsRepository: AnalyticsTracker,
    private val firebaseAuthSource: FirebaseAuthSource
) : ViewModel() {

    companion object

    /**
     * The single LoginState the screens observe, exposed under the name events; showError always
     * ends by writing LoginState.Error here.
     */
    private val _uiState = MutableStateFlow<LoginState>(LoginState.Empty)
    val events: StateFlow<LoginState> = _uiState

    // The troubleshooting message the login screens show under their form; null shows none.
    private val _errorMessage = MutableStateFlow<String?>(null)
    /**
     * Exposed under the name uiState even though it carries only this message, and only
     * setErrorMessage writes it.
     */
    val uiState: StateFlow<String?> = _errorMessage

    /**
     * Set by submitEmail and submitPhone once input passes validation. setupFirebaseCredentials,
     * showVerifyPhone and resendCode read it back, and they skip their work or fall back when it
     * is unset.
     */
    private val _credentials = MutableLiveData<LoginCredentials>()
    val credentials: LiveData<LoginCredentials> = _credentials

    /**
     * Seconds left on the countdown, or 0 when none runs. The timer callbacks, reset and
     * cancelTimer write it.
     */
    private val _timerSeconds = MutableStateFlow(0L)
    var timerSeconds: StateFlow<Long> = _timerSeconds
        private set

    private val _phoneInput = MutableStateFlow("")
    val phoneInput: StateFlow<String> = _phoneInput

    private val _emailInput = MutableStateFlow("")
    val emailInput: StateFlow<String> = _emailInput

    private val _pinInput = MutableStateFlow("")
    val pinInput: StateFlow<String> = _pinInput

    /**
     * Fired only by emitLoginSuccess and emitNavigate, and each of those also returns the state to
     * Empty.
     */
    private val _loginSuccess = MutableLiveData<Event<Unit>>()
    val loginSuccess: LiveData<Event<Unit>> = _loginSuccess

    private val _navigate = MutableLiveData<Event<Unit>>()
    val navigate: LiveData<Event<Unit>> = _navigate

    private val _userId = MutableStateFlow<String?>(null)
    val userId: StateFlow<String?> = _userId

    /**
     * No replay is configured, so a route emitted while nothing collects navigationRoute is
     * dropped rather than delivered later.
     */
    private var screenFlow = MutableSharedFlow<String>()
    val navigationRoute: SharedFlow<String> = screenFlow.asSharedFlow()

    /**
     * lateinit because a timer exists only after startCountdown. Every cancel path checks
     * isInitialized first, since reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var _timer: CountDownTimer

    init {
        analyticsRepository.setBuildVersion("1.20250311.1")
    }

    /**
     * A null email does nothing and calls neither callback. On failure the error is logged, shown
     * through showError with the error formatted into genericError, and then failure runs.
     */
    fun checkEmailLink(
        email: String?,
        emailLink: String,
        success: (user: FirebaseUser) -> Unit,
        failure: () -> Unit
    ) {
        email?.let {
            authRepository.signInWithEmailLink(email, emailLink, success) { e ->
                AppLogger.error("Error signing in with email link $e")
                showError(CoPilotApplication.application.getString(R.string.genericError, e))
                failure()
            }
        }
    }

    /**
     * Sends the credential string as a JSON GetClientCountRequest and maps the Resource result.
     * Success passes the returned count, or null when there is no data, to handleClientCount, and
     * Loading sets the state to Loading. Each error kind shows a different string through
     * showError. A throwable from handleClientCount is caught and shown as recoverableError, with
     * its message sent to analytics.
     */
    private fun verifyCredentials(credentials: LoginCredentials) {
        viewModelScope.launch {
            val resourceJson = coPilotRepository.getClientCount(
                GetClientCountRequest(credentials.credentials).asJson()
            )

            when (resourceJson) {
                is Resource.Success<GetClientCountResponse> -> {
                    try {
                        val count = resourceJson.data?.count
                        handleClientCount(credentials, count)
                    } catch (ex: Throwable) {
                        showError(
                            CoPilotApplication.application.getString(R.string.recoverableError),
                            ex.message
                        )
                    }
                }

                is Resource.Loading<GetClientCountResponse> -> {
                    _uiState.value = LoginState.Loading
                }

                is Resource.ConnectionError<GetClientCountResponse> -> {
                    showError(CoPilotApplication.application.getString(R.string.connection_error))
                    MediaLoginState.Error
                }

                is Resource.ParseError<GetClientCountResponse> -> {
                    // Joins getCredentialsError, parseError and the server message into one text,
                    // with no separators between them.
                    val context = CoPilotApplication.application
                    showError(context.getString(R.string.getCredentialsError) + context.getString(
                        R.string.parseError
                    ) + resourceJson.message)
                    MediaLoginState.Error
                }

                is Resource.GeneralError<GetClientCountResponse> -> {
                    showError(
                        CoPilotApplication.application.getString(R.string.serverError),
                        resourceJson.message
                    )
                    MediaLoginState.Error
                }
            }
        }
    }

    /**
     * Takes credentials from the LiveData when they are non-empty, and otherwise from stored
     * prefs. It then asks the backend to set up Firebase for them. On success the token is
     * refreshed and the response's userId goes to loadUserData. A missing userId leaves the state
     * at the Loading set above.
     */
    private fun setupFirebaseCredentials() {
        viewModelScope.launch {
            try {
                _uiState.value = LoginState.Loading
                val savedCredentials: String? = (_credentials.value?.credentials?.takeIf { it.isNotEmpty() })
                    ?: AppPrefs.getUserCredentials(CoPilotApplication.application)

                analyticsRepository.logMessage("Attempting firebase setup with: $savedCredentials")

                val resourceJson = savedCredentials?.let {
                    coPilotRepository.attemptFirebaseSetup(AttemptFirebaseSetupRequest(it).asJson())
                }

                when (resourceJson) {
                    is Resource.Success -> {
                        try {
                            // If the refresh throws, user data is not loaded and recoverableError
                            // is shown instead.
                            firebaseAuthSource.refreshToken()
                            val attemptResponse = resourceJson.data
                            //resourceJson.data is an instance of AttemptFirebaseSetupResponse
                            attemptResponse?.userId?.let { loadUserData(it) }

                        } catch (ex: Throwable) {
                            showError(
                                CoPilotApplication.application.getString(R.string.recoverableError),
                                ex.localizedMessage
                            )
                        }
                    }

                    is Resource.Loading -> {
                        _uiState.value = LoginState.Loading
                    }

                    is Resource.ConnectionError -> {
                        showError(
                            String.format(
                                CoPilotApplication.application.getString(R.string.genericError),
                                resourceJson.message
                            )
                        )
                    }

                    is Resource.ParseError -> {
                        showError(
                            String.format(
                                CoPilotApplication.application.getString(R.string.genericError),
                                resourceJson.message
                            )
                        )
                    }

                    is Resource.GeneralError -> {
                        showError(
                            String.format(
                                CoPilotApplication.application.getString(R.string.genericError),
                                resourceJson.message
                            )
                        )
                    }

                    else -> {
                        // Reached only when no credentials string was found in the LiveData or
                        // prefs, so savedCredentials is null and no backend call was made.
                        showError("Entered credentials (${_credentials.value}) don't match requested credentials: $savedCredentials. Please try again.")
                    }
                }

            } catch (ex: Throwable) {
                analyticsRepository.logMessage("Unsuccessful setting up credentials for ${_credentials.value}")
                analyticsRepository.recordThrowable(ex)
                showError(
                    CoPilotApplication.application.getString(R.string.recoverableError),
                    ex.localizedMessage
                )
            }
        }
    }

    /**
     * Decides by match count. 0 shows no_match and exactly 1 continues sign-in. Anything else,
     * such as 2 or a null count, shows duplicate_match followed by contact_support. With count 1,
     * email credentials get a sign-in link whose success callback sets WithEmail with the
     * callback's value, and phone credentials set VerifyPhone.
     */
    private fun handleClientCount(credentials: LoginCredentials, count: Int?) {
        when (count) {
            0 -> showError(CoPilotApplication.application.getString(R.string.no_match))
            1 -> {
                when (credentials.type) {
                    CredentialsType.EMAIL -> {
                        authRepository.sendEmailLink(
                            CoPilotApplication.application.applicationContext,
                            credentials.credentials,
                            { _uiState.value = LoginState.WithEmail(it) },
                            {
                                showError(
                                    String.format(
                                        CoPilotApplication.application.getString(R.string.genericError),
                                        it
                                    )
                                )
                            },
                        )
                    }

                    CredentialsType.PHONE -> {
                        _uiState.value = LoginState.VerifyPhone(credentials)
                    }
                }
                _uiState.value = LoginState.WithPhone(credentials.credentials)
            }

            else -> {
                val context = CoPilotApplication.application
                showError(context.getString(R.string.duplicate_match) + " " + context.getString(R.string.contact_support))
            }
        }
    }

    /**
     * Returns the flow to its start. It stops the countdown, clears phone and pin (the email input
     * is kept), and sets the state to Empty. It then navigates to LoginPhone when the intro should
     * not show, and to Intro otherwise.
     */
    fun reset() {
        if (::_timer.isInitialized) {
            _timer.cancel()
        }
        _timerSeconds.value = 0
        _phoneInput.value = ""
        _pinInput.value = ""
        _uiState.value = LoginState.Empty
        val context = CoPilotApplication.application
        if (!AppPrefs.getShouldShowIntroScreen(context)) {
            navigateToScreen(AuthRoute.LoginPhone)
        } else {
            navigateToScreen(AuthRoute.Intro)
        }
    }

    /**
     * Sets Loading and records the raw input before validating, so the email field keeps what was
     * typed even when it is rejected. Invalid input becomes BadCredentials carrying
     * recoverableError. Valid input has all whitespace removed, is stored as EMAIL credentials and
     * is checked with the backend.
     */
    fun submitEmail(credentials: String) {
        _uiState.value = LoginState.Loading
        _emailInput.value = credentials
        if (!isValidEmail(credentials)) {
            _uiState.value = LoginState.BadCredentials(
                CoPilotApplication.application.getString(R.string.recoverableError)
            )
        } else {
            val cleanedEmail = credentials.filterNot { it.isWhitespace() }
            val credentials =
                LoginCredentials(
                    cleanedEmail,
                    CredentialsType.EMAIL
                )
            _credentials.value = credentials
            verifyCredentials(credentials)
        }
    }

    /**
     * A blank pin, including one made only of whitespace, leaves the state unchanged.
     */
    fun submitPin() {
        if (_pinInput.value.isNotBlank()) {
            _uiState.value = LoginState.ValidCredentials(_pinInput.value)
        }
    }

    fun setPin(pin: String) {
        this._pinInput.value = pin
    }

    /**
     * Follows the same path as submitEmail, but the number is stored exactly as typed, with no
     * whitespace removal.
     */
    fun submitPhone(credentials: String) {
        _phoneInput.value = credentials
        _uiState.value = LoginState.Loading
        if (!isValidPhone(credentials)) {
            _uiState.value = LoginState.BadCredentials(
                CoPilotApplication.application.getString(R.string.recoverableError)
            )
        } else {
            val credentials =
                LoginCredentials(
                    credentials,
                    CredentialsType.PHONE
                )
            _credentials.value = credentials
            verifyCredentials(credentials)
        }
    }

    fun emitLoginSuccess() {
        _loginSuccess.value = Event(Unit)
        _uiState.value = LoginState.Empty
    }

    /**
     * Logs the text, sends debugMessage to analytics only when it is non-null, and logs a
     * LoginException built from the text. It then replaces whatever state was current with
     * LoginState.Error(text).
     */
    fun showError(text: String, debugMessage: String? = null) {
        AppLogger.error("report error: $text")
        debugMessage?.let {
            analyticsRepository.logMessage(it)
        }
        analyticsRepository.logException(LoginException(text))
        _uiState.value = LoginState.Error(text)
    }

    /**
     * Does nothing until credentials have been submitted.
     */
    fun showVerifyPhone() {
        _credentials.value?.let {
            _uiState.value = LoginState.VerifyPhone(it)
        }
    }

    /**
     * A phone or sign-in failure: reported like any error, so the screen shows the text.
     */
    fun showVerifyPhone(text: String) = showError(text)

    fun setErrorMessage(message: String?) {
        _errorMessage.value = message
    }

    /**
     * From the check-email screen back to the email login; the countdown stops.
     */
    fun backToLogin() {
        cancelTimer()
        navigateToScreen(AuthRoute.LoginEmail)
    }

    /**
     * Empty input returns false before PhoneNumberUtils is consulted.
     */
    private fun isValidPhone(phone: CharSequence): Boolean {
        if (phone.isEmpty()) {
            return false
        }
        return PhoneNumberUtils.isGlobalPhoneNumber(phone.toString())
    }

    /**
     * matches() requires the whole string to fit Patterns.EMAIL_ADDRESS, not just a part of it.
     */
    private fun isValidEmail(email: CharSequence): Boolean {
        if (email.isEmpty()) {
            return false
        }
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Treats the stored credentials as a single match, so handleClientCount takes its count-1 path
     * again without asking the backend for a new count. Nothing happens if no credentials were
     * submitted.
     */
    fun resendCode() {
        _credentials.value?.let {
            handleClientCount(it, 1)
        }
    }

    /**
     * Emits inside viewModelScope because emit is a suspending call. Collectors receive the route
     * string, not the AuthRoute.
     */
    fun navigateToScreen(screen: AuthRoute) {
        viewModelScope.launch {
            screenFlow.emit(screen.route)
        }
    }

    /**
     * Reads the userId claim from the user's ID token, and getIdToken(false) reuses a cached token
     * unless it has expired. With the claim present, user data loads directly. Without it, the id
     * is obtained through setupFirebaseCredentials. A token failure is shown as an error.
     */
    fun setUserIdFromToken(user: FirebaseUser) {
        user.getIdToken(false)
            .addOnSuccessListener { result ->
                val userId = result.claims["userId"]
                userId?.let {
                    loadUserData(it as String)
                } ?: run {
                    AppLogger.info("Attempting firebase setup with: $user")
                    setupFirebaseCredentials()
                }
            }.addOnFailureListener { exception ->
                showError(
                    "Cannot find userId in the user token: $exception",
                    exception.localizedMessage
                )
                _uiState.value = LoginState.Error(exception.message ?: "")
            }
    }

    /**
     * Collects LoginFlow for this userId and turns each of its states into the matching
     * LoginState. LoggedIn and ShowDialog carry the user id, and ShowDialog also carries the
     * dialog content; Error becomes an Error with empty text. collectLatest cancels handling of an
     * older state once a newer one arrives. The two lambdas give LoginFlow showError and a direct
     * setter for the state.
     */
    private fun loadUserData(userId: String) {
        viewModelScope.launch {
            LoginFlow.createLoginFlow(
                coPilotRepository,
                userId,
                { error, debugMessage -> showError(error, debugMessage) },
                { _uiState.value = it }
            ).collectLatest { uiState ->
                when (uiState) {
                    is MediaLoginState.LoggedIn -> {
                        _uiState.value = LoginState.LoggedIn(uiState.userId)
                    }

                    is MediaLoginState.ShowDialog -> {
                        _uiState.value = LoginState.ShowDialog(uiState.userId, uiState.loginContent)
                    }

                    MediaLoginState.Error -> {
                        _uiState.value = LoginState.Error("")
                    }
                }
            }
        }
    }

    fun setUserId(userId: String?) {
        _userId.value = userId
    }

    fun emitNavigate() {
        _navigate.value = Event(Unit)
        _uiState.value = LoginState.Empty
    }

    /**
     * Replaces any running countdown with a new 59-second one that ticks every second. Each tick
     * stores whole seconds left by integer division, so 58,400 ms gives 58, and onFinish sets 0.
     */
    fun startCountdown() {
        if (::_timer.isInitialized) {
            _timer.cancel()
        }
        _timer = object : CountDownTimer(59000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val secondsLeft = millisUntilFinished / 1000
                _timerSeconds.value = secondsLeft
            }

            override fun onFinish() {
                _timerSeconds.value = 0
            }
        }.start()
    }

    /**
     * Works before any countdown was started, since the timer is cancelled only if it exists. The
     * seconds are reset to 0 either way.
     */
    fun cancelTimer() {
        if (::_timer.isInitialized) {
            _timer.cancel()
        }
        _timerSeconds.value = 0
    }

    /**
     * Stops the countdown so its callbacks stop writing after the ViewModel is cleared.
     */
    override fun onCleared() {
        cancelTimer()
        super.onCleared()
    }


    /**
     * The states published through events. WithEmail keeps its message private, so outside code
     * sees it only through equality and toString.
     */
    sealed class LoginState {
        data object Empty : LoginState()
        data object Loading : LoginState()
        data class WithEmail(private val message: String) : LoginState()
        data class WithPhone(val code: String) : LoginState()
        data class LoggedIn(val userId: String) : LoginState()
        data class ShowDialog(val userId: String, val loginContent: LoginContent) : LoginState()
        data class ValidCredentials(val credentials: String) : LoginState()
        data class VerifyPhone(val credentials: LoginCredentials) : LoginState()
        data class BadCredentials(val message: String) : LoginState()
        data class Error(val message: String) : LoginState()
        data object Failure : LoginState()
    }
}
