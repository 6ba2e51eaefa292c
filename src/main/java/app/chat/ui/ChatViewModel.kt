/*
 * Drives a chat screen for one user and coach. The two ids live in state flows, and messages
 * rebuilds the paged chat stream whenever either id changes. It stays empty until both ids are
 * non-blank. Text is saved locally under a random transient id and posted. Media is saved locally,
 * compressed on the IO dispatcher, saved again as UPLOADING and handed to WorkManager as an upload
 * followed by a file cleanup. Failed sends are looked up by transient id and stored as ERROR,
 * while reaction and bookmark changes reload the stored message, post an update and save what the
 * server returns.
 */
package app.chat.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import api.Resource
import app.analytics.AnalyticsTracker
import app.analytics.ChatRepository
import app.analytics.CoPilotRepository
import app.chat.media.MediaCompressor
import app.chat.media.MediaStoreHelper
import com.zalvoza.lorlera.app.CoPilotApplication
import com.zalvoza.core.data.model.Event
import com.zalvoza.core.data.model.analytics.ChatMediaUploadBreadcrumb
import com.zalvoza.core.data.model.analytics.ChatMediaUploadFailed
import com.zalvoza.core.data.model.chat.BookmarkMessageRequest
import com.zalvoza.core.data.model.chat.ChatMessage
import com.zalvoza.core.data.model.chat.ChatMessageStatus
import com.zalvoza.core.data.model.chat.ChatMessageType
import com.zalvoza.core.data.model.chat.CoachUiDetails
import com.zalvoza.core.data.model.chat.MessageReaction
import com.zalvoza.core.data.model.chat.UpdateMessageRequest
import com.zalvoza.core.database.repository.upload.FileCleanupWorker
import com.zalvoza.core.database.repository.upload.FileUploadWorker
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import logging.AppLogger

class ChatViewModel(
    private val analyticsRepository: AnalyticsTracker,
    internal val chatRepository: ChatRepository,
    private val coPilotRepository: CoPilotRepository,
) : ViewModel() {
    /**
     * The compressor reports through the same analytics tracker that the send methods use.
     */
    private val mediaCompressor = MediaCompressor(analyticsRepository)

    private val loadingEvents = MutableLiveData<Event<Boolean>>()
    val loadingState: LiveData<Event<Boolean>> = loadingEvents

    /**
     * The send methods set Done on the main thread before compressing, the compression callbacks
     * post Error from the IO dispatcher, and enqueueUpload posts Done again once work is queued.
     */
    private val uploadStatus = MutableLiveData<UiState>()
    private val uploadStatusLive: LiveData<UiState> = uploadStatus

    /**
     * cancel() sets this to true, and emitCancel publishes whatever value it holds; nothing in
     * this class sets it back to false.
     */
    private var cancelRequested = false
    /**
     * Both ids start empty, which keeps messages empty, and every send method reads their current
     * values when it builds a message.
     */
    private val userIdState = MutableStateFlow("")
    private val coachIdState = MutableStateFlow("")

    /**
     * combine emits a new pair whenever either id changes, and flatMapLatest cancels the previous
     * chat stream, so only the latest pair is observed. cachedIn keeps the loaded pages in
     * viewModelScope, so a new observer of the LiveData reuses them. Example: ("u1", "") gives
     * empty PagingData, then ("u1", "c1") starts observeChat("u1", "c1").
     */
    val messages = combine(userIdState, coachIdState) { userId, coachId ->
        if (userId.isNotBlank() && coachId.isNotBlank()) {
            // The view model itself is passed down so the collector can reach chatRepository while
            // it maps pages.
            MessagesFlowWrapper(
                chatRepository.observeChat(userId, coachId),
                userId,
                coachId,
                this
            )
        } else flowOf(PagingData.empty<DataItem>())
    }.flatMapLatest { it }.cachedIn(viewModelScope).asLiveData()


    private val cancelEvents = MutableLiveData<Event<Boolean>>()
    val cancelEventsLive: LiveData<Event<Boolean>> = cancelEvents

    private val redirectEvent = MutableLiveData<Event<Boolean>>()
    val redirectEvents: LiveData<Event<Boolean>> = redirectEvent

    private val errorEvents = MutableLiveData<CoachUiDetails>()
    val errorEventsLive: LiveData<CoachUiDetails> = errorEvents

    private val workManager = WorkManager.getInstance(CoPilotApplication.application)

    /**
     * Follows every request tagged output_tag; enqueueUpload puts that tag on the upload step but
     * not on the cleanup step.
     */
    val outputWorkInfo = workManager.getWorkInfosByTagLiveData("output_tag")

    /**
     * Each emitted trainer that has data replaces errorEvents with its first name and headshot,
     * and null emissions are skipped. The collection runs until viewModelScope ends, and every
     * call starts another one.
     */
    fun loadTrainer(trainerId: String) {
        viewModelScope.launch {
            coPilotRepository.observeTrainer(trainerId).filterNotNull().collectLatest {
                it.data?.let { t -> errorEvents.setValue(CoachUiDetails(t.firstName, t.headshotUrl)) }
            }
        }
    }

    /**
     * The ids are written one after the other, so messages may briefly see the new user with the
     * old coach before flatMapLatest moves on. Messages built before this call carry empty ids.
     */
    fun setUserAndCoach(userId: String, coachId: String) {
        userIdState.value = userId
        coachIdState.value = coachId
    }

    /**
     * A null id does nothing; otherwise deletion runs in viewModelScope and reports no result.
     */
    fun deleteMessage(messageId: String?) {
        if (messageId != null) {
            viewModelScope.launch {
                chatRepository.deleteMessage(messageId)
            }
        }
    }

    /**
     * Posting and the local save run as two separate coroutines; if the post fails, markFailed
     * finds the saved copy by its transientId and stores it as ERROR.
     */
    fun sendText(text: String) {
        val transientId = UUID.randomUUID().toString()
        val newMessage = ChatMessage.createTextMessage(
            transientId, userIdState.value, coachIdState.value, text
        )
        sendToServer(newMessage)
        saveLocally(newMessage)
    }

    private fun sendToServer(newMessage: ChatMessage) {
        viewModelScope.launch {
            val response = coPilotRepository.postMessage(newMessage.asJson())
            // Success and Loading leave the local copy in its current status, and each of the
            // three error kinds marks it failed.
            when (response) {
                is Resource.Success,
                is Resource.Loading -> Unit

                is Resource.GeneralError,
                is Resource.ParseError,
                is Resource.ConnectionError -> {
                    markFailed(newMessage.transientId)
                }
            }
        }
    }

    /**
     * Toggles one reaction for its user. Example: stored [(like, A), (love, B)]; A sends like,
     * which exists, so it is removed, leaving [(love, B)]. A then sends love: A's other reactions
     * are dropped and (love, A) is added, giving [(love, B), (love, A)]. After an add, a user
     * holds at most one reaction.
     */
    fun updateReaction(messageId: String, addReaction: MessageReaction) {
        viewModelScope.launch(Dispatchers.IO) {
            // If the message is not stored, the call ends silently.
            val message = chatRepository.loadLatestMessage(messageId) ?: return@launch

            val reactionCurrentlyExists = message.reactionList
                ?.filter { it.reaction == addReaction.reaction && it.userId == addReaction.userId }
                ?.isNotEmpty() == true

            if (reactionCurrentlyExists) {
                val reactions = message.reactionList?.toMutableList() ?: mutableListOf()
                reactions.removeIf { it.reaction == addReaction.reaction && it.userId == addReaction.userId }
                message.reactionList = reactions
            } else {
                val reactions = message.reactionList
                    ?.filter { it.userId != addReaction.userId }
                    ?.toMutableList()
                    ?: mutableListOf()
                reactions.add(addReaction)
                message.reactionList = reactions
            }
            // The request carries the whole new list, not just the change.
            val updateMessageRequest = UpdateMessageRequest(message.reactionList ?: listOf())

            val response = coPilotRepository.updateMessage(
                message.messageId, updateMessageRequest.asJson()
            )
            when (response) {
                is Resource.GeneralError,
                is Resource.ParseError,
                is Resource.ConnectionError -> {
                    // On an error the same request is sent once more; its result is not checked
                    // and nothing is saved locally.
                    coPilotRepository.updateMessage(
                        message.messageId, updateMessageRequest.asJson()
                    )
                }

                is Resource.Success -> {
                    // On success, the message returned by the server is saved over the local copy.
                    response.data?.message?.let { chatRepository.saveMessage(it) }
                }

                else -> Unit
            }
        }
    }

    fun toggleBookmark(messageId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val message = chatRepository.loadLatestMessage(messageId) ?: return@launch
            // A set bookmarkedDate sends BookmarkMessageRequest(null) to clear it; otherwise the
            // no-argument request is sent.
            val markedAsRead = if (message.bookmarkedDate != null) {
                coPilotRepository.updateMessage(
                    message.messageId, BookmarkMessageRequest(null).asJson()
                )
            } else {
                coPilotRepository.updateMessage(
                    message.messageId, BookmarkMessageRequest().asJson()
                )
            }
            // Error responses leave the stored message as it was; only a success saves the
            // returned message.
            when (markedAsRead) {
                is Resource.GeneralError,
                is Resource.ParseError,
                is Resource.ConnectionError -> {

                }

                is Resource.Success -> {
                    markedAsRead.data?.message?.let { chatRepository.saveMessage(it) }
                }

                else -> Unit
            }
        }
    }

    /**
     * Resends a stored message according to its type. Media goes back through sendVideo or
     * sendImage with its transientId, so the same local message is saved again and goes through
     * compression and upload anew. Text is posted again without being re-saved, and other types do
     * nothing.
     */
    fun retryMessage(messageId: String?) {
        if (messageId != null) {
            viewModelScope.launch {
                val message = chatRepository.findMessage(messageId) ?: return@launch
                if (message.type == ChatMessageType.VIDEO) {
                    sendVideo(CoPilotApplication.application.applicationContext, Uri.parse(message.localUri), message.transientId)
                }
                if (message.type == ChatMessageType.IMAGE) {
                    sendImage(CoPilotApplication.application.applicationContext, Uri.parse(message.localUri), false, message.transientId)
                }
                if (message.type == ChatMessageType.TEXT) {
                    sendToServer(message)
                }
            }
        }
    }

    /**
     * Must run on the main thread because it uses setValue; a non-null messageId is reused as the
     * transient id when retrying.
     */
    fun sendVideo(context: Context, uri: Uri, messageId: String? = null) {
        uploadStatus.setValue(UiState.Done)
        hideLoading()

        val transientId = messageId ?: UUID.randomUUID().toString()
        val newMessage = ChatMessage.createVideoMessage(
            transientId, userIdState.value, coachIdState.value, uri.toString()
        )

        // The message is saved before compression starts, so it shows at once, in whatever status
        // createVideoMessage gives it.
        saveLocally(newMessage)

        analyticsRepository.trackEvent(
            event = "chat_media_stage_started",
            data = ChatMediaUploadBreadcrumb(
                stage = ChatMessageStatus.PREPARING,
                transientId = transientId,
                mediaType = "video",
            )
        )

        // Compression runs on the IO dispatcher, so the callbacks below update LiveData with
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            mediaCompressor.compressVideo(
                context,
                uri,
                { contentType, videoPath ->
                    saveLocally(
                        newMessage.copy(
                            chatMessageStatus = ChatMessageStatus.UPLOADING
                        )
                    )
                    // The message has just been stored again as UPLOADING, and the compressed
                    // output path becomes the File handed to the upload chain under the same
                    // transient id.
                    val file = File(videoPath)
                    AppLogger.info("Compressed video: $videoPath")
                    enqueueUpload(transientId, contentType, file, "video")
                },
                { error ->
                    AppLogger.error("Failed to compress video")
                    // A compression error is logged and tracked, the screen gets UiState.Error and
                    // the message is stored as ERROR; the onCancel branch takes the same steps
                    // with a fixed text.
                    analyticsRepository.logMessage("Failed to compress video :$error")
                    analyticsRepository.trackEvent(
                        event = "chat_media_stage_failed",
                        data = ChatMediaUploadFailed(
                            stage = ChatMessageStatus.PREPARING,
                            transientId = transientId,
                            error = error,
                            mediaType = "video",
                        )
                    )
                    uploadStatus.postValue(UiState.Error(error))
                    markFailed(transientId)
                },
                onCancel = {
                    AppLogger.error("Video compression cancelled")
                    analyticsRepository.logMessage("Video compression cancelled.")
                    analyticsRepository.trackEvent(
                        event = "chat_media_stage_failed",
                        data = ChatMediaUploadFailed(
                            stage = ChatMessageStatus.PREPARING,
                            transientId = transientId,
                            error = "Compression cancelled.",
                            mediaType = "video",
                        )
                    )
                    uploadStatus.postValue(UiState.Error("Video compression cancelled."))
                    markFailed(transientId)
                }
            )
        }
    }

    /**
     * Follows the same flow as sendVideo but goes through compressMedia, which also receives
     * replaceOriginal. The error callback's toString goes to analytics and its message goes to the
     * UI state.
     */
    fun sendImage(context: Context, uri: Uri, replaceOriginal: Boolean, messageId: String? = null) {
        uploadStatus.setValue(UiState.Done)
        hideLoading()

        val transientId = messageId ?: UUID.randomUUID().toString()
        val newMessage = ChatMessage.createImageMessage(
            transientId, userIdState.value, coachIdState.value, uri.toString()
        )

        saveLocally(newMessage)

        analyticsRepository.trackEvent(
            event = "chat_media_stage_started",
            data = ChatMediaUploadBreadcrumb(
                stage = ChatMessageStatus.PREPARING,
                transientId = transientId,
                mediaType = "image",
            )
        )

        viewModelScope.launch(Dispatchers.IO) {
            mediaCompressor.compressMedia(
                context,
                uri,
                replaceOriginal,
                { contentType, file ->
                    saveLocally(
                        newMessage.copy(
                            chatMessageStatus = ChatMessageStatus.UPLOADING
                        )
                    )
                    AppLogger.info("Compressed image: ${file.absolutePath}")
                    enqueueUpload(transientId, contentType, file, "image")
                },
                { error ->
                    analyticsRepository.logMessage("Failed to compress image: $error")
                    analyticsRepository.trackEvent(
                        event = "chat_media_stage_failed",
                        data = ChatMediaUploadFailed(
                            stage = ChatMessageStatus.PREPARING,
                            transientId = transientId,
                            error = error.toString(),
                            mediaType = "image",
                        )
                    )
                    AppLogger.error("Failed to compress image.")
                    markFailed(transientId)
                    uploadStatus.postValue(UiState.Error(error.message))
                }
            )
        }
    }

    /**
     * Creates a MediaStore image record named camera-<current millis>.jpg and returns whatever
     * insertImageRecord returns.
     */
    suspend fun captureImage() =
        MediaStoreHelper.insertImageRecord(
            CoPilotApplication.application.applicationContext,
            "camera-${System.currentTimeMillis()}.jpg"
        )

    /**
     * Does the same for video, with an .mp4 name.
     */
    suspend fun captureVideo() =
        MediaStoreHelper.insertVideoRecord(
            CoPilotApplication.application.applicationContext,
            "camera-${System.currentTimeMillis()}.mp4"
        )

    /**
     * Sends one picked or recorded media item: a video goes through sendVideo, anything else is sent
     * as an image.
     */
    fun sendImageUri(context: Context, uri: Uri) {
        // Chooses by the MIME type from the content resolver; a null type falls through to
        // sendImage.
        if (context.contentResolver.getType(uri)?.startsWith("video") == true) {
            sendVideo(context, uri)
        } else {
            sendImage(context, uri, false)
        }
    }

    /**
     * Every uri is sent as an image, whatever its type, and each gets its own transient id and
     * upload chain.
     */
    fun sendImages(context: Context, uriList: List<Uri>) {
        uriList.forEach { sendImage(context, it, false) }
    }

    fun emitCancel() {
        // Publishes the current cancelRequested flag wrapped in an Event.
        cancelEvents.setValue(Event(cancelRequested))
    }

    /**
     * A null id or a message that is not found does nothing; otherwise a copy with status ERROR is
     * saved over the stored one.
     */
    fun markFailed(transientId: String?) {
        transientId?.let {
            viewModelScope.launch {
                val message = chatRepository.findMessage(transientId)
                if (message != null) {
                    message.copy(chatMessageStatus = ChatMessageStatus.ERROR).apply {
                        chatRepository.saveMessage(this)
                    }
                }
            }
        }
    }

    /**
     * Callers carry on before the save finishes.
     */
    private fun saveLocally(newMessage: ChatMessage) {
        viewModelScope.launch {
            chatRepository.saveMessage(newMessage)
        }
    }

    /**
     * Called once the whole history is loaded; the screen then hands over to the chat guidelines
     * if they are still to be shown, telling them whether there is no coach.
     */
    fun onMessagesLoaded() {
        redirectEvent.value = Event(coachIdState.value.isBlank())
    }

    fun cancel() {
        cancelRequested = true
    }

    /**
     * tempToken is the message's transient id.
     */
    private fun enqueueUpload(tempToken: String, contentType: String, file: File, mediaType: String) {
        uploadStatus.postValue(UiState.Done)

        // The upload waits until the device is connected and the battery is not low.
        val constraints = Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The worker input carries the file path, both types, the transient id, and the user and
        // coach ids as they are at enqueue time.
        val data = Data.Builder()
            .putString("contentType", contentType)
            .putString("mediaType", mediaType)
            .putString("fileUri", file.absolutePath)
            .putString("tempToken", tempToken)
            .putString("userId", userIdState.value)
            .putString("coachId", coachIdState.value)
            .build()

        val fileUploadWork = OneTimeWorkRequest.Builder(FileUploadWorker::class.java)
            .setInputData(data)
            .addTag("output_tag")
            .setConstraints(constraints)
            .build()

        val cleanupData = Data.Builder()
            .putString("fileUri", file.absolutePath)
            .build()

        val cleanupWork = OneTimeWorkRequest.Builder(FileCleanupWorker::class.java)
            .setInputData(cleanupData)
            .build()

        // WorkManager runs cleanup only after the upload succeeds; if the upload fails or is
        // cancelled, the cleanup step does not run and the compressed file stays.
        workManager
            .beginWith(fileUploadWork)
            .then(cleanupWork)
            .enqueue()
    }

    /**
     * cancelAllWork cancels every unfinished request in this WorkManager, including cleanup steps
     * and any other work the app enqueued.
     */
    fun cancelUploads() {
        workManager
            .cancelAllWork()
    }

    /**
     * Both loading methods use setValue, so they must run on the main thread.
     */
    fun showLoading() {
        loadingEvents.setValue(Event(true))
    }

    fun hideLoading() {
        loadingEvents.setValue(Event(false))
    }
}
