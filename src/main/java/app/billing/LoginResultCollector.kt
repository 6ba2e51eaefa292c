/*
 * Turns each login-instructions resource into a downstream login state or a callback. A Success
 * that asks to log in, or that carries dialog content, emits LoggedIn or ShowDialog. Loading sets
 * the loading state. Every other outcome reports a localized error message, with details where
 * available.
 */
package app.billing

import api.Resource
import app.chat.media.LoginState
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.app.CoPilotApplication
import com.zalvoza.lorlera.ui.login.LoginViewModel
import com.zalvoza.core.data.model.user.LoginAction
import com.zalvoza.core.data.model.user.LoginInstructionsResponse
import com.zalvoza.core.data.model.user.LoginResponseType
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

/**
 * Wraps the downstream collector so the repository flow can be collected straight into it; userId
 * is copied into every emitted state.
 */
class LoginResultCollector(
    private val setLoginState: (loginState: LoginViewModel.LoginState) -> Unit,
    private val reportError: (errorMessage: String, errorDetails: String?) -> Unit,
    private val collector: FlowCollector<LoginState>,
    private val userId: String
) : FlowCollector<Resource<LoginInstructionsResponse>> {

    override suspend fun emit(value: Resource<LoginInstructionsResponse>) {
        // A cancellation exception from any branch, including a downstream emit, is swallowed by
        // the trailing catch instead of propagating out of emit.
        try {
            when (value) {
                is Resource.Success -> {
                    val loginDialog = value.data
                    if (loginDialog != null) {
                        when (loginDialog.type) {
                            LoginResponseType.ACTION -> {
                                when (loginDialog.loginContent?.action) {
                                    LoginAction.LOG_IN -> {
                                        collector.emit(LoginState.LoggedIn(userId))
                                        // Returning skips the generic error report below. An
                                        // ACTION response with any other action, a DIALOG without
                                        // content, or any other type falls through to it.
                                        return
                                    }
                                    else -> {}
                                }
                            }
                            LoginResponseType.DIALOG -> {
                                loginDialog.loginContent?.let {
                                    collector.emit(LoginState.ShowDialog(userId, it))
                                    return
                                }
                            }
                            else -> {}
                        }
                    }
                    // Also reached when data is null; the whole resource's text is passed as the
                    // details.
                    reportError(
                        CoPilotApplication.instance.getString(R.string.error_generic_message),
                        value.toString()
                    )
                }
                is Resource.Loading -> setLoginState(LoginViewModel.LoginState.Loading)
                is Resource.ConnectionError -> reportError(
                    CoPilotApplication.instance.getString(R.string.error_no_internet),
                    value.message
                )
                is Resource.ParseError -> reportError(
                    CoPilotApplication.instance.getString(R.string.error_parsing) + CoPilotApplication.instance.getString(R.string.error_details_with_colon) + value.message,
                    null
                )
                is Resource.GeneralError -> reportError(
                    CoPilotApplication.instance.getString(R.string.error_generic_message),
                    value.message
                )
            }
        } catch (e: CancellationException) {}
    }
}
