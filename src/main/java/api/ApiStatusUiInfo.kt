/*
 * Factory methods pick the load state for a result, and the error ones pass the caller's message
 * through unchanged, null included.
 */
package api

/**
 * Pairs a load state with an optional message for the UI; message is null for loading and done.
 */
data class ApiStatusUiInfo(val status: LoadState, val message: String? = null) {
    companion object {
        fun loading() = ApiStatusUiInfo(LoadState.LOADING)
        /**
         * Success maps to DONE; no factory here yields EMPTY.
         */
        fun success() = ApiStatusUiInfo(LoadState.DONE)

        /**
         * The error factories differ only in the LoadState they set, so callers choose the
         * category.
         */
        fun connectionError(message: String?) = ApiStatusUiInfo(LoadState.NETWORK_ERROR, message)
        fun parseError(message: String?) = ApiStatusUiInfo(LoadState.DATA_ERROR, message)
        fun generalError(message: String?) = ApiStatusUiInfo(LoadState.OTHER_ERROR, message)
        /**
         * Same result as generalError.
         */
        fun error(message: String?) = ApiStatusUiInfo(LoadState.OTHER_ERROR, message)
    }
}
