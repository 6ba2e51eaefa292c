/*
 * Holds a JSON object and, when run, sends it through the API service's fetchAccountInfo call.
 */
package app.analytics

import org.json.JSONObject

internal class SubmitJsonCall2(
    private val repo: CoPilotRepository,
    private val json: JSONObject
) {
    suspend fun runSuspend() = repo.apiService().fetchAccountInfo(json)
}
