/*
 * The three failure kinds a send can report in place of success.
 */
package workout.session

/**
 * Why a message to the watch was not delivered.
 */
enum class SendMessageError {
    DISCONNECTED,
    CONNECTION_INTERRUPTED,
    UNKNOWN
}
