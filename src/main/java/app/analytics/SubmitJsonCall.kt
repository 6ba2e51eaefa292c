/*
 * Holds a JSON object and, when run, passes it to the API service's loadHistory call.
 */
package app.analytics

import org.json.JSONObject

internal class SubmitJsonCall(
    private val repo: CoPilotRepository,
    private val json: JSONObject
) {
    suspend fun runSuspend() = repo.apiService().loadHistory(json)
}
