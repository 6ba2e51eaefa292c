/*
 * Holds two strings and, when run, passes both in order to the API service's fetchPair call.
 */
package app.analytics

internal class FetchTwoKeysCall(
    private val repo: CoPilotRepository,
    private val first: String,
    private val second: String
) {
    suspend fun runSuspend() = repo.apiService().fetchPair(first, second)
}
