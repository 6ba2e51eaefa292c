/*
 * Holds one key and, when run, passes it to the API service's fetchHistory call.
 */
package app.analytics

internal class FetchStringCall(
    private val repo: CoPilotRepository,
    private val key: String
) {
    suspend fun runSuspend() = repo.apiService().fetchHistory(key)
}
