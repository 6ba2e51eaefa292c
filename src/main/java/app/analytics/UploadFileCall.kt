/*
 * Uploads a file through the repository and emits the repository's result once to the collector.
 * Upload progress is reported through the supplied callback.
 */
package app.analytics

import api.Resource
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import network.createProgressRequestBody
import okhttp3.MediaType.Companion.toMediaType

internal class UploadFileCall(
    private val file: File,
    private val contentType: String,
    private val onProgress: (Long) -> Unit,
    private val repo: CoPilotRepository,
    private val name: String
) {
    suspend fun runWithCollector(collector: FlowCollector<Resource<AttachmentItem>?>) {
        // contentType sets the body's media type and is also passed to uploadFile. OkHttp's
        // toMediaType throws on a malformed string before any upload starts.
        val uploadBody =
            createProgressRequestBody(
                file = file,
                mediaType = contentType.toMediaType(),
                onProgress = onProgress
            )
        val result = repo.uploadFile(contentType, name, uploadBody)
        collector.emit(result)
    }
}
