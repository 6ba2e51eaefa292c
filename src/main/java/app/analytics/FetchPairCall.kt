/*
 * Holds two strings and, when run, passes them in order to the API service's updateConfig call.
 */
package app.analytics

internal class FetchPairCall(
    private val repo: CoPilotRepository,
    private val first: String,
    private val second: String
) {
    suspend fun runSuspend() = repo.apiService().updateConfig(first, second)
}
