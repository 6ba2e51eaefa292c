/*
 * Both success branches carry the userId, so a when over the three cases can read it from either
 * one. Error holds no data and is a single object.
 */
package app.chat.media

import com.zalvoza.core.data.model.user.LoginContent

/**
 * How a login attempt ended: logged in, a dialog the backend wants shown first, or an error.
 */
sealed class LoginState {
    data class LoggedIn(val userId: String) : LoginState()

    data class ShowDialog(val userId: String, val loginContent: LoginContent) : LoginState()

    data object Error : LoginState()
}
