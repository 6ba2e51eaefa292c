/*
 * Builds a VoicePromptRequest from the text, voice id and trainer id, then sends its JSON form
 * through the API service's loadProfile call.
 */
package app.analytics

import com.zalvoza.core.data.model.voice.VoicePromptRequest

internal class VoicePromptCall(
    private val repo: CoPilotRepository,
    private val text: String,
    private val voiceId: String,
    private val trainerId: String
) {
    suspend fun runSuspend() = repo.apiService().loadProfile(VoicePromptRequest(text, voiceId, trainerId).asJson())
}
