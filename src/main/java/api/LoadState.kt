/*
 * The last three values are the error kinds that the ApiStatusUiInfo error factories set.
 */
package api

/**
 * The state of a load from the backend, as the screens show it: in progress, done, done with
 * nothing to show, or failed for want of a connection, for an unreadable answer, or otherwise.
 */
enum class LoadState {
    LOADING,
    DONE,
    EMPTY,
    NETWORK_ERROR,
    DATA_ERROR,
    OTHER_ERROR
}
