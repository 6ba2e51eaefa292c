/*
 * Uploads a local file through the repository, either in one request or in 8 MiB parts, depending
 * on its size. upload computes the part count and picks the path. The single-part path requests an
 * upload URL, sends the whole file to it and reports the bucket and key from that URL response.
 * The multipart path initiates an upload, sends all parts concurrently, aborts if any part fails
 * and otherwise completes the upload. Each failing step's Resource kind and message are carried
 * into the returned Resource.
 */
package app.upload

import util.FileUtils
import api.Resource
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository
import com.zalvoza.core.data.model.chat.upload.CreateFileUrlRequest
import com.zalvoza.core.data.model.chat.upload.CreateFileUrlResponse
import com.zalvoza.core.data.model.chat.upload.FileUploadAbortRequest
import com.zalvoza.core.data.model.chat.upload.FileUploadCompleteRequest
import com.zalvoza.core.data.model.chat.upload.FileUploadCompleteResponse
import com.zalvoza.core.data.model.chat.upload.FileUploadInitiateRequest
import com.zalvoza.core.data.model.chat.upload.FileUploadInitiateResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import kotlin.math.ceil

class FileUploader(
    private val coPilotRepository: CoPilotRepository,
    private val analyticsRepository: AnalyticsTracker,
) {

    private suspend fun uploadSinglePartInternal(
        contentType: String,
        file: File
    ): Resource<FileUploadCompleteResponse> {

        // Loading or an error from the URL request, or from the later part upload, ends the call
        // with the same Resource kind, re-wrapped for the completion type.
        return when (val createRes = coPilotRepository.createFileUrl(
            CreateFileUrlRequest(
                contentType
            ).asJson()
        )) {

            is Resource.Loading -> Resource.Loading()
            is Resource.Success -> {
                val body = file
                    .asRequestBody(contentType.toMediaTypeOrNull())

                val url = createRes.data?.url ?: ""
                // uploadPart yields a Resource<Unit>, so on success the bucket and key come from
                // the URL response, with empty strings where it lacked them.
                return when (val uploadRes = coPilotRepository.uploadPart(contentType, url, body)) {
                    is Resource.Loading -> Resource.Loading()
                    is Resource.Success -> Resource.Success(
                        FileUploadCompleteResponse(
                            bucket = createRes.data?.bucket ?: "",
                            key = createRes.data?.key ?: "",
                        )
                    )

                    is Resource.GeneralError -> Resource.GeneralError(uploadRes.message)
                    is Resource.ParseError -> {
                        Resource.ParseError(uploadRes.message!!)
                    }
                    is Resource.ConnectionError -> Resource.ConnectionError(uploadRes.message!!)
                }
            }

            is Resource.GeneralError -> Resource.GeneralError(createRes.message)
            is Resource.ParseError -> Resource.ParseError(createRes.message!!)
            is Resource.ConnectionError -> Resource.ConnectionError(createRes.message!!)
        }
    }


    private suspend fun uploadMultipartInternal(
        contentType: String,
        file: File,
        partSize: Long,
        partCount: Int,
    ): Resource<FileUploadCompleteResponse> {

        return when (val initiateRes = coPilotRepository
            .initiateFileUpload(
                FileUploadInitiateRequest(
                    partCount,
                    contentType
                ).asJson()
            )
        ) {
            is Resource.Loading -> Resource.Loading()
            is Resource.Success -> {

                // get our upload urls
                // create our chunks
                val uploadKey = initiateRes.data?.uploadKey ?: ""
                // Parts are paired with URLs by list position: the URL at index i receives the
                // bytes starting at i * partSize.
                val uploadUrls = initiateRes.data?.partUploadUrls ?: listOf()
                // coroutineScope returns only after every async child finishes, and awaitAll keeps
                // list order, so uploadResults lines up with part indexes.
                val uploadResults: List<Resource<Unit>> = coroutineScope {

                    // asynchronously upload our chunks
                    uploadUrls.mapIndexed { index, url ->
                        val start = index * partSize
                        // Only the last index reads to the file's end. For example, a 20 MiB file
                        // gives 3 parts: 0–8, 8–16 and 16–20 MiB.
                        val end = if (index == partCount - 1) {
                            FileUtils.sizeOf(file)
                        } else {
                            (index + 1) * partSize
                        }
                        // The chunk is read and wrapped on the calling coroutine before async
                        // starts. Reads therefore run one after another, and all chunks are held
                        // in memory while the uploads run concurrently.
                        val chunk = FileUtils.readChunk(file, start, end)
                        val chunkBody = chunk.toRequestBody(contentType.toMediaTypeOrNull())
                        async {
                            coPilotRepository.uploadPart(
                                contentType,
                                url,
                                chunkBody
                            )
                        }
                    }
                }.awaitAll()

                // check for a general error
                when (val firstError = uploadResults.find { it is Resource.GeneralError }) {
                    is Resource.GeneralError -> {
                        // Failures are checked by kind, not by position: any GeneralError wins
                        // over any ParseError, which wins over any ConnectionError. Each case
                        // first asks the server to abort by upload key and ignores that call's
                        // result.
                        coPilotRepository.abortFileUpload(FileUploadAbortRequest(uploadKey).asJson())
                        return Resource.GeneralError(firstError.message)
                    }

                    else -> Unit
                }

                // check for a parse error
                when (val firstError = uploadResults.find { it is Resource.ParseError }) {
                    is Resource.ParseError -> {
                        coPilotRepository.abortFileUpload(FileUploadAbortRequest(uploadKey).asJson())
                        return Resource.ParseError(firstError.message!!)
                    }

                    else -> Unit
                }

                // check for a connection error
                when (val firstError = uploadResults.find { it is Resource.ConnectionError }) {
                    is Resource.ConnectionError -> {
                        coPilotRepository.abortFileUpload(FileUploadAbortRequest(uploadKey).asJson())
                        return Resource.ConnectionError(firstError.message!!)
                    }

                    else -> Unit
                }

                // This is reached only when no part failed, and the completion call's Resource is
                // returned unchanged as the multipart result.
                coPilotRepository.completeFileUpload(FileUploadCompleteRequest(uploadKey).asJson())
            }

            is Resource.GeneralError -> Resource.GeneralError(initiateRes.message)
            is Resource.ParseError -> Resource.ParseError(initiateRes.message!!)
            is Resource.ConnectionError -> Resource.ConnectionError(initiateRes.message!!)
        }
    }

    suspend fun upload(
        contentType: String,
        file: File,
    ): Resource<FileUploadCompleteResponse> {
        // 8 * 1024 * 1024 = 8,388,608 bytes; the Long literal keeps later offset arithmetic in
        // Long.
        val partSize = 8 * 1024 * 1024L

        // todo test if this part size is valid and supports all files
        val partCount = ceil(FileUtils.sizeOf(file).toDouble() / partSize).toInt()

        // For example, a 5 MiB file gives ceil(0.625) = 1 and goes single-part, while 8 MiB plus
        // one byte gives 2 and goes multipart.
        return if (partCount == 1) {
            uploadSinglePartInternal(contentType, file)
        } else {
            uploadMultipartInternal(contentType, file, partSize, partCount)
        }
    }

    companion object {
    }
}
