/*
 * Runs the login flow as a Compose navigation graph inside a fragment, connecting LoginViewModel
 * to Firebase phone verification, email-link sign-in and analytics. onCreateView picks the start
 * route and builds the NavHost, whose screens call into loginViewModel. It then calls setupEvents
 * so that each LoginState the view model emits reaches handleEvent. Phone sign-in goes from
 * sendCredentials to phoneCallbacks, which store verificationId and resendToken; a later
 * ValidCredentials event pairs that id with the typed code. Email sign-in finishes in onResume,
 * where onLoginIntent reads a dynamic link from the activity intent, and resetLoginState clears
 * the shared verification fields and view-model state.
 */
package com.zalvoza.lorlera.ui.login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.zalvoza.lorlera.R
import com.zalvoza.core.data.model.EventObserver
import com.zalvoza.core.data.model.analytics.LoginContent
import app.analytics.AnalyticsTracker
import app.analytics.AuthRepository
import api.FirebaseAuthSource
import app.home2.HomeViewModel
import app.login.AuthRoute
import app.login.IntroScreen
import app.login.LoginScreen
import app.login.PhoneLoginScreen
import app.login.PinVerificationScreen
import login.VerifyEmailContent
import logging.AppLogger
import app.core.AppPrefs
import app.ui.theme.CardComponents.themedSurface as AppTheme
import app.ui.dialog.applyViewInsets
import app.ui.dialog.hideKeyboard
import ui.navigateAfterLogin
import app.ui.dialog.removeViewInsets
import app.ui.dialog.showAlertDialog
import app.ui.dialog.showLoginDialog
import app.ui.dialog.showToast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

class LoginFragment : Fragment() {

    /**
     * Computed once per fragment instance from the hash of a random UUID, and true only when that
     * hash is even. For example, a hash of 6 gives 6 % 2 == 0, so true; a hash of -3 gives -1, so
     * false. It decides whether the intro screen can be shown and is recorded in the non-trial
     * registration analytics.
     */
    private val abTestVariant: Boolean = UUID.randomUUID().hashCode() % 2 == 0

    /**
     * Injected lazily through Koin, so each dependency is resolved on first access rather than
     * when the fragment is constructed.
     */
    private val analyticsTracker: AnalyticsTracker by inject()
    private val homeViewModel: HomeViewModel by inject()

    private val authRepository: AuthRepository by inject()
    private val loginViewModel: LoginViewModel by inject()

    /**
     * Returns the flow to a fresh start. It reapplies view insets and drops verificationId and
     * resendToken, so the next sendCredentials neither forces a resend nor accepts a PIN for an
     * old request. It then stops the countdown and resets the view model. It runs on help, on
     * option switches, after LoggedIn and Failure, on dialog cancel and in onDestroyView.
     */
    private fun resetLoginState() {
        activity?.let(::applyViewInsets)
        verificationId = null
        resendToken = null
        loginViewModel.cancelTimer()
        loginViewModel.reset()
    }

    /**
     * Handle dynamic link from the activity's intent
     * */
    private fun onLoginIntent(intent: Intent) {
        // The success listener can receive null data or a null link when the intent carries no
        // dynamic link; in that case it only clears the error message.
        Firebase.dynamicLinks.getDynamicLink(intent).addOnSuccessListener {
            val link = it?.link

            link?.let {
                // If the fragment is detached, this returns from the whole listener, which also
                // skips the setErrorMessage(null) below. The key is whatever saveCredentials last
                // stored under the user credentials preference.
                val emailKey = AppPrefs.getUserCredentials(activity ?: return@addOnSuccessListener)
                loginViewModel.checkEmailLink(
                    emailKey,
                    link.toString(),
                    { user ->
                        loginViewModel.setUserIdFromToken(user)
                        analyticsTracker.logScreenView(
                            "login_to_active",
                            LoginFragment::class.simpleName!!
                        )
                    },
                    {
                        analyticsTracker.logScreenView(
                            "login_failed",
                            LoginFragment::class.simpleName!!
                        )
                        analyticsTracker.logMessage("Login with dynamic link failed")
                    }
                )
            }

            // Runs as soon as checkEmailLink has been started, not after it finishes, so a found
            // link clears the earlier error whatever the email check later reports.
            loginViewModel.setErrorMessage(null)
        }.addOnFailureListener { e ->
            analyticsTracker.logScreenView(
                "login_failed",
                LoginFragment::class.simpleName!!
            )

            AppLogger.log("Failure configuring deep link: $e")
            analyticsTracker.logMessage("Login with dynamic link failed")
            // The Firebase failure is wrapped in an IOException before it is logged as an
            // exception; its message is also shown through the view model.
            analyticsTracker.logException(IOException(e))
            loginViewModel.setErrorMessage(e.message)
        }
    }

    /**
     * Connects two kinds of view-model output. LiveData events are observed with the view
     * lifecycle, and the events flow is collected in the view's scope while the fragment is at
     * least STARTED. Collection restarts from scratch each time the fragment is started again.
     */
    private fun setupEvents() {
        loginViewModel.run {
            // Both LiveData events open a registration page: loginSuccess, fired by the register
            // buttons, opens the regular link, and navigate, fired by finishing the intro, opens
            // the free-trial link.
            loginSuccess.observe(viewLifecycleOwner, EventObserver { registrationLinkTapped(false) })
            navigate.observe(viewLifecycleOwner, EventObserver { registrationLinkTapped(true) })
            viewLifecycleOwner.lifecycleScope.launch {
                this@LoginFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    events.collect { event ->
                        try {
                            // A CancellationException thrown while one event is handled is caught
                            // here, so collection goes on with the next event.
                            handleEvent(event)
                        } catch (e: CancellationException) {
                        }
                    }
                }
            }
        }
    }

    /**
     * The trial branch logs an extra start_free_trial event and records the trial flag as true.
     * The other branch records abTestVariant instead. Both branches then open their own
     * registration page through openUrl.
     */
    private fun registrationLinkTapped(trial: Boolean) =
        if (trial) {
            with(analyticsTracker) {
                logEvent("start_free_trial", null)
                logEvent("registration_link_tapped", null)

                recordEvent("registration_link_tapped", LoginContent("Jan 24", true, "https://go.coach.example/Kt0q0krjvNxd"))
                openUrl("https://go.coach.example/Kt0q0krjvNxd")
            }
        } else {
            analyticsTracker.run {
                logEvent("registration_link_tapped", null)
                recordEvent("registration_link_tapped", LoginContent("Jan 24", abTestVariant, "https://go.coach.example/zJNscIhrFsvKqULiMXk4A"))
                openUrl("https://go.coach.example/zJNscIhrFsvKqULiMXk4A")
            }
        }

    /**
     * Opens the URL with ACTION_VIEW; if no app can handle it, a long toast replaces the crash
     * that startActivity would otherwise cause.
     */
    private fun openUrl(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(),
                getString(R.string.toast_cannot_open_browser),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Same browser fallback as openUrl, but it always resets the login state afterwards, whether
     * or not a browser opened.
     */
    private fun openHelpPage() {
        val uri = Uri.parse("https://help.coach.example/en/articles/830976")
        val intent = Intent(Intent.ACTION_VIEW, uri)

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(),
                getString(R.string.toast_cannot_open_browser),
                Toast.LENGTH_LONG
            ).show()
        }

        resetLoginState()
    }

    /**
     * Phone verification callbacks
     * */

    private var verificationId: String? = null
    /**
     * Only onCodeSent sets these fields, and only resetLoginState clears them. verificationId is
     * required to build the PIN credential, and the pair together enables a forced resend.
     */
    private var resendToken: PhoneAuthProvider.ForceResendingToken? = null

    /**
     * Moves to the PIN screen after reapplying insets; onCodeSent starts the countdown before
     * calling it.
     */
    private fun showCodeSentState() {
        activity?.let(::applyViewInsets)
        loginViewModel.navigateToScreen(AuthRoute.LoginPin)
    }

    /**
     * One shared callback object is passed to every verifyPhoneNumber call, so each of its methods
     * writes into this fragment's fields and view model.
     */
    private val phoneCallbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        // Only stops the countdown; verificationId is kept, so a code typed after the timeout can
        // still be submitted.
        override fun onCodeAutoRetrievalTimeOut(verificationId: String) {
            loginViewModel.cancelTimer()
        }

        override fun onCodeSent(
            verificationId: String,
            token: PhoneAuthProvider.ForceResendingToken
        ) {
            // Without this stored id, the ValidCredentials branch in handleEvent has nothing to
            // pair the entered code with and ignores it.
            this@LoginFragment.verificationId = verificationId
            resendToken = token

            loginViewModel.startCountdown()
            showCodeSentState()
        }

        // Instant or automatic verification clears the error and signs in with the credential
        // directly, without the PIN path.
        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            loginViewModel.setErrorMessage(null)
            activity?.let(::applyViewInsets)
            authRepository.signInWithCredential(
                credential,
                ::showLoginSuccess,
                { error ->
                    analyticsTracker.logMessage("Sign in with phone failed: $error")
                    loginViewModel.showVerifyPhone(error)
                    analyticsTracker.logScreenView(
                        "login_failed",
                        LoginFragment::class.simpleName!!
                    )
                }
            )
        }

        // Logs the exception, then shows a cause-specific message through showVerifyPhone. The
        // separate error message gets a format hint for invalid credentials, the quota text for
        // too many requests, and stays empty for any other failure.
        override fun onVerificationFailed(e: FirebaseException) {
            analyticsTracker.logException(e)
            var msg = ""
            when (e) {
                is FirebaseAuthInvalidCredentialsException -> {
                    // Uses the phone number currently held by the view model to build the message
                    // shown to the user.
                    val data = loginViewModel.credentials.value
                    val text =
                        "We cannot find an account associated with the following phone number: ${data?.credentials}"

                    loginViewModel.showVerifyPhone(text)
                    AppLogger.log("Invalid request: $e")
                    msg = "Invalid format, try: [+][country code][subscriber number including area code]."
                }
                is FirebaseTooManyRequestsException -> {
                    AppLogger.log("Sms quota for the project has been exceeded: $e")
                    loginViewModel.showVerifyPhone("The SMS quota for the project has been exceeded.")
                    msg = "The SMS quota for the project has been exceeded."
                }
                else -> {
                    loginViewModel.showVerifyPhone(
                        text = e.localizedMessage ?: "Failed logging in with phone."
                    )
                }
            }
            activity?.let(::applyViewInsets)
            analyticsTracker.logScreenView(
                "login_failed",
                LoginFragment::class.simpleName!!
            )

            loginViewModel.setErrorMessage(msg)
        }
    }

    /**
     * Starts Firebase phone verification with a 60-second timeout and the shared phoneCallbacks.
     * requireActivity throws if the fragment is detached when this runs.
     */
    private fun sendCredentials(credentials: String) {
        analyticsTracker.logMessage("Processing credentials: +$credentials")

        val builder = PhoneAuthOptions.newBuilder(FirebaseAuthSource.getAuth())
            .setPhoneNumber(credentials)
            .setTimeout(60L, TimeUnit.SECONDS)
            .setActivity(requireActivity())
            .setCallbacks(phoneCallbacks)

        // Resend with the previous token only when a verification is already under way
        val addBit = resendToken?.let {
            verificationId?.let {
                builder.setForceResendingToken(resendToken!!)
            }
        }

        // On the first attempt both fields are null, addBit is null and the plain builder is
        // built. After onCodeSent has filled both fields, a new submission carries the resend
        // token. After resetLoginState it is back to the plain build.
        PhoneAuthProvider.verifyPhoneNumber(addBit?.build() ?: builder.build())
    }

    /**
     * Maps each LoginState to side effects. Every state except Loading reapplies insets or leaves
     * them alone; Loading is the only state that removes them.
     */
    private fun handleEvent(event: LoginViewModel.LoginState) {
        when (event) {
            LoginViewModel.LoginState.Empty -> activity?.let(::applyViewInsets)
            is LoginViewModel.LoginState.BadCredentials -> {
                activity?.let(::applyViewInsets)
                loginViewModel.setErrorMessage(event.message)
            }
            is LoginViewModel.LoginState.Loading -> {
                activity?.let(::removeViewInsets)
            }
            is LoginViewModel.LoginState.Error -> {
                analyticsTracker.logScreenView(
                    "login_failed",
                    LoginFragment::class.simpleName!!
                )
                // Shows the message in a dialog with an empty title, hides the keyboard and also
                // stores the message as the current error.
                showAlertDialog(
                    requireContext(),
                    title = "",
                    text = event.message,
                    acceptText = getString(R.string.dismiss_button)
                )

                view?.apply {
                    hideKeyboard()
                }

                activity?.let(::applyViewInsets)

                loginViewModel.setErrorMessage(event.message)
            }
            is LoginViewModel.LoginState.LoggedIn -> {
                // Tells the home view model which user signed in, then clears login state before
                // leaving, so a later return to this screen starts clean.
                homeViewModel.navigateToScreen(
                    event.userId
                )
                resetLoginState()
                findNavController().navigateAfterLogin()
            }

            // Signs out any half-finished session and then resets the flow.
            LoginViewModel.LoginState.Failure -> {
                authRepository.signOut()
                resetLoginState()
            }
            is LoginViewModel.LoginState.ValidCredentials -> {
                // event.credentials is the typed PIN. If no code has been sent yet, or the state
                // was reset, verificationId is null and the event is ignored.
                verificationId?.let {
                    val credential = PhoneAuthProvider.getCredential(
                        it,
                        event.credentials
                    )

                    authRepository.signInWithCredential(
                        credential,
                        ::showLoginSuccess,
                        { error ->
                            analyticsTracker.logMessage("Sign in with phone failed: $error")
                            // On failure, the error text goes to the verify-phone message and a
                            // toast is shown if the fragment still has a context.
                            loginViewModel.showVerifyPhone(error)

                            analyticsTracker.logScreenView(
                                "login_failed",
                                LoginFragment::class.simpleName!!
                            )

                            context?.let {
                                showToast(it, getString(R.string.login_babe))
                            }
                        }
                    )
                }
            }
            is LoginViewModel.LoginState.WithEmail -> {
                // Email sign-in starts the countdown and shows the check-email screen; the link
                // itself is handled later by onLoginIntent.
                analyticsTracker.logScreenView(
                    "login_with_email",
                    LoginFragment::class.simpleName!!
                )

                loginViewModel.startCountdown()
                loginViewModel.navigateToScreen(AuthRoute.CheckEmail)
                activity?.let(::applyViewInsets)
            }
            is LoginViewModel.LoginState.WithPhone -> {
                // Stores event.code in AppPrefs, which is the value onLoginIntent later reads back
                // as the email key.
                saveCredentials(event.code)
            }
            is LoginViewModel.LoginState.ShowDialog -> {
                // If the fragment has no context, no dialog is shown. Cancel signs out and resets.
                // Accept goes on to home as LoggedIn does, but without resetting the login state
                // first.
                context?.let {
                    showLoginDialog(
                        it,
                        event.loginContent,
                        negativeAction = {
                            authRepository.signOut()
                            resetLoginState()
                        },
                        positiveAction = {
                            homeViewModel.navigateToScreen(
                                event.userId
                            )
                            findNavController().navigateAfterLogin()
                        }
                    )
                }
            }

            is LoginViewModel.LoginState.VerifyPhone -> {
                // Starts verification for the entered number; the outcome arrives later through
                // phoneCallbacks.
                sendCredentials(event.credentials.credentials)
                analyticsTracker.logScreenView(
                    "login_with_phone",
                    LoginFragment::class.simpleName!!
                )
            }

        }
    }

    /**
     * Success callback shared by automatic verification and PIN sign-in: it hands the user to the
     * view model, which can then emit further states.
     */
    private fun showLoginSuccess(user: FirebaseUser) {
        loginViewModel.setUserIdFromToken(user)

        analyticsTracker.logScreenView(
            "login_to_active",
            LoginFragment::class.simpleName!!
        )
    }

    private fun saveCredentials(credentials: String) {
        AppPrefs.setUserCredentials(requireContext(), credentials)
    }

    /**
     * The back callback is tied to the fragment's lifecycle. Pressing back finishes the activity
     * instead of popping back through login screens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    analyticsTracker.logEvent("on_back_pressed", null)
                    requireActivity().finish()
                }

            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The intro preference is read and cleared on the first create, so the intro can only be
        // chosen once. It is shown only if abTestVariant is also true. For example, a first launch
        // with the variant false clears the flag, starts at LoginPhone and records not_shown, and
        // the intro never appears later.
        var displayIntro = false

        if (AppPrefs.getShouldShowIntroScreen(requireContext())) {
            AppPrefs.setShouldShowIntroScreen(requireContext(), false)
            displayIntro = abTestVariant
        }

        val composeStartRoute = if (displayIntro) {
            analyticsTracker.recordEvent("educational_login_shown", LoginContent("Jan 24"))
            AuthRoute.Intro
        } else {
            analyticsTracker.recordEvent("educational_login_not_shown", LoginContent("Jan 24"))
            AuthRoute.LoginPhone
        }

        analyticsTracker.logScreenView(
            "login_fragment",
            LoginFragment::class.simpleName!!
        )

        // The fragment's whole UI is this single ComposeView; the composition is disposed when the
        // view's lifecycle owner is destroyed.
        val view = ComposeView(requireContext())

        // Dispose of the Composition when the view's LifecycleOwner
        // is destroyed
        view.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        view.setContent {
            AppTheme {
                val navController = rememberNavController()
                val scrollState = rememberScrollState()
                // Troubleshooting text from uiState is collected with lifecycle awareness and
                // passed to both the phone and the email entry screens.
                val showTroubleShooting by loginViewModel.uiState.collectAsStateWithLifecycle()

                // Keyed on Unit, so it runs once per composition and turns every route the view
                // model emits into a navigation call.
                LaunchedEffect(key1 = Unit) {
                    loginViewModel.navigationRoute.collectLatest { route ->
                        navController.navigate(route) {
                            // Avoid stacking another copy of the login entry screens
                            if (route == AuthRoute.LoginEmail.route || route == AuthRoute.LoginPhone.route) {
                                // Pops the existing copy of the target route, and everything above
                                // it, before pushing it again. For example, a stack of Phone then
                                // Email becomes just Phone when Phone is requested again.
                                popUpTo(route) { inclusive = true }
                            }
                        }
                    }
                }

                NavHost(
                    navController = navController,
                    startDestination = composeStartRoute.route
                )
                {

                    // Insets are reapplied whenever the intro composes. Finishing emits navigate,
                    // which opens the trial registration link; finding an account moves to phone
                    // login.
                    composable(route = AuthRoute.Intro.route) {
                        activity?.let(::applyViewInsets)
                        IntroScreen(
                            modifier = Modifier
                                .systemBarsPadding()
                                .verticalScroll(rememberScrollState()),
                            finish = { loginViewModel.emitNavigate() },
                            findAccount = { loginViewModel.navigateToScreen(AuthRoute.LoginPhone) }
                        )
                    }

                    // Uses the scroll state shared with the PIN and email screens, while the intro
                    // keeps its own. Its register button goes through emitLoginSuccess to the
                    // regular registration link.
                    composable(route = AuthRoute.LoginPhone.route) {
                        PhoneLoginScreen(
                            modifier = Modifier
                                .systemBarsPadding()
                                .verticalScroll(scrollState)
                                .imePadding(),
                            startLogin = {
                                loginViewModel.submitPhone(it)
                            },
                            openOptions = {
                                resetLoginState()
                                loginViewModel.navigateToScreen(AuthRoute.LoginEmail)
                            },
                            register = { loginViewModel.emitLoginSuccess() },
                            goToHelp = ::openHelpPage,
                            troubleShootingMessage = showTroubleShooting
                        )
                    }

                    // Each change updates the PIN in the view model, and completing it submits the
                    // PIN. The view model then emits ValidCredentials, which is handled above.
                    composable(route = AuthRoute.LoginPin.route) {
                        PinVerificationScreen(
                            modifier = Modifier
                                .verticalScroll(scrollState)
                                .imePadding()
                                .systemBarsPadding(),
                            onTextChanged = {
                                loginViewModel.setPin(it)
                            },
                            onPinSet = {
                                loginViewModel.submitPin()
                            },
                            resendCode = {
                                loginViewModel.resendCode()
                            }
                        )
                    }

                    // Email entry mirrors phone entry: its options button resets the state and
                    // switches back to phone login.
                    composable(route = AuthRoute.LoginEmail.route) {
                        LoginScreen(
                            modifier = Modifier
                                .verticalScroll(scrollState)
                                .imePadding()
                                .systemBarsPadding(),
                            onTextChanged = {
                                loginViewModel.submitEmail(it)
                            },
                            openOptions = {
                                resetLoginState()
                                loginViewModel.navigateToScreen(AuthRoute.LoginPhone)
                            },
                            register = {
                                loginViewModel.emitLoginSuccess()
                            },
                            goToHelp = ::openHelpPage,
                            troubleShootingMessage = showTroubleShooting
                        )
                    }

                    // Lets the user open a mail app to find the sign-in link, or return to login
                    // through the view model.
                    composable(route = AuthRoute.CheckEmail.route) {
                        VerifyEmailContent(
                            checkEmail = ::openEmailClient,
                            openOptions = {
                                loginViewModel.backToLogin()
                            }
                        )
                    }

                }
            }
        }

        // Runs after the content is set, on every view creation. Because the observers are bound
        // to the view lifecycle, a recreated view gets a new set.
        setupEvents()

        return view
    }

    /**
     * Asks for any app in the email category. If none exists, the exception text, or a fallback
     * message, is shown through the verify-phone message. Nothing happens if the fragment is
     * detached.
     */
    private fun openEmailClient() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_APP_EMAIL)

        try {
            activity?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            analyticsTracker.logMessage("Trying to open email client from snackbar.")

            loginViewModel.showVerifyPhone(
                text = e.localizedMessage ?: "Failed opening an email client from snackbar."
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears verification fields, timer and view-model state, so a recreated view does not
        // carry a stale verification id.
        resetLoginState()
    }

    override fun onResume() {
        super.onResume()
        // Checks the activity intent for an email sign-in link each time the fragment resumes,
        // such as on returning from the mail app.
        onLoginIntent(requireActivity().intent)
    }
}
