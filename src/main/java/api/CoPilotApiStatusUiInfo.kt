package api

/**
 * Pairs a load state with an optional message for the UI; message is null for loading and done.
 */
data class CoPilotApiStatusUiInfo(val status: LoadState, val message: String? = null) {
    companion object {
        fun loading() = CoPilotApiStatusUiInfo(LoadState.LOADING)
        fun done() = CoPilotApiStatusUiInfo(LoadState.DONE)

        /**
         * The error factories differ only in the LoadState they set, so callers choose the
         * category.
         */
        fun networkError(message: String?) = CoPilotApiStatusUiInfo(LoadState.NETWORK_ERROR, message)
        fun dataError(message: String?) = CoPilotApiStatusUiInfo(LoadState.DATA_ERROR, message)
        fun otherError(message: String?) = CoPilotApiStatusUiInfo(LoadState.OTHER_ERROR, message)
    }
}
