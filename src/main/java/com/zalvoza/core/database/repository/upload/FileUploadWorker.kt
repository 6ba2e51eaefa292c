/*
 * Uploads a local media file in a WorkManager job and then sends a chat message that points at the
 * uploaded bucket and key. doWork checks the input data, uploads through the injected
 * FileUploader, and on success deletes the app's temp copy, marks the stored local message
 * PROCESSING and calls sendMediaMessage. Each stage reports a started or failed analytics event
 * tagged with the temp token and media type. Success and failure outputs both carry a
 * FileUploadStatus value and the temp token, so whoever watches the work can match the outcome to
 * the pending message. Exceptions, including a Loading response, become a retry.
 */
package com.zalvoza.core.database.repository.upload

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import api.Resource
import com.zalvoza.core.data.model.analytics.ChatMediaUploadBreadcrumb
import com.zalvoza.core.data.model.analytics.ChatMediaUploadFailed
import com.zalvoza.core.data.model.chat.ChatMessageStatus
import com.zalvoza.core.data.model.chat.SendMediaMessageRequest
import java.io.File
import kotlinx.coroutines.runBlocking
import logging.AppLogger
import org.koin.java.KoinJavaComponent.inject
import app.analytics.AnalyticsTracker
import app.analytics.CoPilotRepository as ChatApi
import app.analytics.ChatRepository
import upload.FileUploadStatus
import app.upload.FileUploader

class FileUploadWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    /**
     * Koin's inject returns a lazy delegate, so each dependency is resolved on first use inside
     * doWork, not when the worker is built.
     */
    private val fileUploadRepository: FileUploader by inject(FileUploader::class.java)
    private val chatApi: ChatApi by inject(ChatApi::class.java)
    private val messageRepository: ChatRepository by inject(ChatRepository::class.java)
    private val analyticsLogger: AnalyticsTracker by inject(AnalyticsTracker::class.java)

    /**
     * Runs only after a successful upload, inside doWork's runBlocking. The user and coach ids
     * come from the worker's own input data, not from the parameters. An exception thrown here is
     * caught by doWork and becomes a retry.
     */
    private suspend fun sendMediaMessage(
        tempToken: String,
        bucket: String,
        key: String,
        mediaType: String?
    ): Result {
        val userId = inputData.getString(USER_ID)
        val coachId = inputData.getString(COACH_ID)
        // Missing ids fail the work without retry; the message shows both values, e.g. "userId:
        // u1, coachId: null".
        if (userId == null || coachId == null) {
            return Result.failure(
                workDataOf(
                    FILE_UPLOAD_STATUS to FileUploadStatus.ERROR.value,
                    TEMP_TOKEN to tempToken,
                    ERROR_MESSAGE to "Empty values. userId: $userId, coachId: $coachId"
                )
            )
        }

        // also is inline, so the return inside the error branch leaves sendMediaMessage itself,
        // not just the lambda.
        chatApi
            .sendMediaMessage(
                SendMediaMessageRequest(
                    toId = coachId,
                    fromId = userId,
                    bucket = bucket,
                    key = key,
                    transientId = tempToken
                ).asJson()
            ).also { res ->
                when (res) {
                    is Resource.GeneralError, is Resource.ParseError, is Resource.ConnectionError -> {
                        analyticsLogger.trackEvent(
                            "chat_media_stage_failed",
                            ChatMediaUploadFailed(
                                stage = ChatMessageStatus.SENDING,
                                transientId = tempToken,
                                error = res.message,
                                mediaType = mediaType
                            )
                        )
                        return Result.failure(
                            workDataOf(
                                FILE_UPLOAD_STATUS to FileUploadStatus.ERROR.value,
                                TEMP_TOKEN to tempToken,
                                ERROR_MESSAGE to res.message
                            )
                        )
                    }
                    is Resource.Loading -> {
                        // This propagates out of runBlocking to doWork's catch, which turns it
                        // into Result.retry().
                        throw Exception("Loading")
                    }
                    is Resource.Success -> {
                        // A successful send is logged with stage DONE, after which control falls
                        // through to the success result below.
                        analyticsLogger.trackEvent(
                            "chat_media_stage_started",
                            ChatMediaUploadBreadcrumb(
                                stage = ChatMessageStatus.DONE,
                                transientId = tempToken,
                                mediaType = mediaType
                            )
                        )
                    }
                }
            }

        // The success output has no error message, only the DONE status and the token.
        return Result.success(
            workDataOf(
                FILE_UPLOAD_STATUS to FileUploadStatus.DONE.value,
                TEMP_TOKEN to tempToken
            )
        )
    }

    // Deletes the file only if it is one of the app's own temporary copies
    private fun deleteOwnTempFile(file: File) {
        // Only the name is tested, not the directory, so any file whose name contains the
        // substring qualifies. There is no exists check; a missing file makes delete return false,
        // and the log shows that value.
        if (file.name.isNotEmpty() && file.name.contains("sampleapp")) {
            val isDeleted = file.delete()
            AppLogger.info("Deleted ${file.name} - $isDeleted")
        }
    }

    override fun doWork(): Result {
        // MEDIA_TYPE is optional and only tags the analytics events; the other three values are
        // required.
        val tempToken = inputData.getString(TEMP_TOKEN)
        val contentType = inputData.getString(CONTENT_TYPE)
        val fileUri = inputData.getString(FILE_URI)
        val mediaType = inputData.getString(MEDIA_TYPE)

        // Any missing value fails the work without retry, and the message lists all three, e.g.
        // "contentType: image/jpeg, fileUri: null, tempToken: t1".
        if (contentType == null || fileUri == null || tempToken == null) {
            return Result.failure(
                workDataOf(
                    FILE_UPLOAD_STATUS to FileUploadStatus.ERROR.value,
                    TEMP_TOKEN to tempToken,
                    ERROR_MESSAGE to "Empty values. contentType: $contentType, fileUri: $fileUri, tempToken: $tempToken"
                )
            )
        }

        // Sent only after the inputs are valid, so every later UPLOADING failure event follows
        // this breadcrumb for the same token.
        analyticsLogger.trackEvent(
            "chat_media_stage_started",
            ChatMediaUploadBreadcrumb(
                stage = ChatMessageStatus.UPLOADING,
                transientId = tempToken,
                mediaType = mediaType
            )
        )

        val file = File(fileUri)
        if (!file.exists()) {
            // A missing file is a permanent failure: the result is built first and the failed
            // event is tracked from also before it is returned.
            return Result
                .failure(
                    workDataOf(
                        FILE_UPLOAD_STATUS to FileUploadStatus.ERROR.value,
                        TEMP_TOKEN to tempToken,
                        ERROR_MESSAGE to "File does not exist: $fileUri"
                    )
                )
                .also {
                    analyticsLogger.trackEvent(
                        "chat_media_stage_failed",
                        ChatMediaUploadFailed(
                            stage = ChatMessageStatus.UPLOADING,
                            transientId = tempToken,
                            error = "File does not exist: $fileUri",
                            mediaType = mediaType
                        )
                    )
                }
        } else {
            return try {
                // runBlocking holds the worker's thread until the upload finishes, so the when
                // below sees the final Resource.
                when (val res = runBlocking { fileUploadRepository.upload(contentType, file) }) {
                    is Resource.Success -> {
                        // A Success with null data throws "Error.", which the catch turns into a
                        // retry. With data present, the branch's value is whatever Result
                        // sendMediaMessage returns.
                        res.data
                            ?.let { uploadData ->
                                runBlocking {
                                    // The temp copy is removed before the message is sent. If the
                                    // send step later throws and the work is retried, the next run
                                    // stops at the file-not-exists failure.
                                    deleteOwnTempFile(file)

                                    // The local message for this temp token is stored again as a
                                    // copy marked PROCESSING; nothing happens when no message is
                                    // stored under the token.
                                    messageRepository.findMessage(tempToken)?.let {
                                        messageRepository.saveMessage(
                                            it.copy(chatMessageStatus = ChatMessageStatus.PROCESSING)
                                        )
                                    }
                                    // The PROCESSING breadcrumb is tracked whether or not a stored
                                    // message was found.
                                    analyticsLogger.trackEvent(
                                        "chat_media_stage_started",
                                        ChatMediaUploadBreadcrumb(
                                            stage = ChatMessageStatus.PROCESSING,
                                            transientId = tempToken,
                                            mediaType = mediaType
                                        )
                                    )

                                    sendMediaMessage(
                                        tempToken = tempToken,
                                        bucket = uploadData.bucket,
                                        key = uploadData.key,
                                        mediaType = mediaType
                                    )
                                }
                            }
                            ?: throw Exception("Error.")
                    }
                    is Resource.GeneralError -> {
                        // For GeneralError the local file is kept, while ConnectionError and
                        // ParseError delete the app's temp copy before failing.
                        analyticsLogger.trackEvent(
                            "chat_media_stage_failed",
                            ChatMediaUploadFailed(
                                stage = ChatMessageStatus.UPLOADING,
                                transientId = tempToken,
                                error = res.message,
                                mediaType = mediaType
                            )
                        )
                        Result.failure(
                            workDataOf(
                                FILE_UPLOAD_STATUS to FileUploadStatus.ERROR.value,
                                TEMP_TOKEN to tempToken,
                                ERROR_MESSAGE to res.message
                            )
                        )
                    }
                    is Resource.Loading -> {
                        // Treated like an exception: the catch below turns it into a retry instead
                        // of a failure.
                        throw Exception("Loading")
                    }
                    is Resource.ConnectionError -> {
                        analyticsLogger.trackEvent(
                            "chat_media_stage_failed",
                            ChatMediaUploadFailed(
                                stage = ChatMessageStatus.UPLOADING,
                                transientId = tempToken,
                                error = res.message,
                                mediaType = mediaType
                            )
                        )
                        // Deleted before failing, since a failed result is not retried and the
                        // temp copy would otherwise stay on disk.
                        deleteOwnTempFile(file)
                        Result.failure(
                            workDataOf(
                                FILE_UPLOAD_STATUS to FileUploadStatus.ERROR.value,
                                TEMP_TOKEN to tempToken,
                                ERROR_MESSAGE to res.message
                            )
                        )
                    }
                    is Resource.ParseError -> {
                        analyticsLogger.trackEvent(
                            "chat_media_stage_failed",
                            ChatMediaUploadFailed(
                                stage = ChatMessageStatus.UPLOADING,
                                transientId = tempToken,
                                error = res.message,
                                mediaType = mediaType
                            )
                        )
                        deleteOwnTempFile(file)
                        Result.failure(
                            workDataOf(
                                FILE_UPLOAD_STATUS to FileUploadStatus.ERROR.value,
                                TEMP_TOKEN to tempToken,
                                ERROR_MESSAGE to res.message
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // This covers the Loading cases, null upload data and any exception from the
                // uploader, repositories or sendMediaMessage. The request's backoff policy decides
                // when the work runs again.
                AppLogger.warn("Exception: $e")
                Result.retry()
            }
        }
    }

    /**
     * These are the keys of the input and output Data. FILE_URI has the same string as
     * FileCleanupWorker's key, so the same input data can drive either worker.
     */
    companion object {
        const val CONTENT_TYPE = "contentType"
        const val FILE_UPLOAD_STATUS = "fileUploadStatus"
        const val TEMP_TOKEN = "tempToken"
        const val FILE_URI = "fileUri"
        const val ERROR_MESSAGE = "errorMessage"
        const val COACH_ID = "coachId"
        const val USER_ID = "userId"
        const val MEDIA_TYPE = "mediaType"
    }
}
