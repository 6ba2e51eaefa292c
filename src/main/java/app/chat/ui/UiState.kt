/*
 * Reports an operation's outcome: Done on success, or Error with an optional message.
 */
package app.chat.ui

sealed class UiState {
    data object Done : UiState()
    data class Error(val message: String?) : UiState()
}
