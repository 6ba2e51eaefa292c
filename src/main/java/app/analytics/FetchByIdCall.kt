/*
 * Holds one id and, when run, passes it to the API service's removeItem call.
 */
package app.analytics

internal class FetchByIdCall(
    private val repo: CoPilotRepository,
    private val id: String
) {
    suspend fun runSuspend() = repo.apiService().removeItem(id)
}
