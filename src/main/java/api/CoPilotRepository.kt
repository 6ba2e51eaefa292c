/*
 * Runs each backend call on an injected coroutine dispatcher so suspending callers can use them
 * from any context. Every method forwards its arguments unchanged to one method of CoPilotApi,
 * except uploadRequestBody, which uses UploadService. Each result is returned unchanged. The class
 * has no mutable state and no calls depend on each other, so any method can be called at any time
 * and in any order. The wrapper names do not describe the endpoints they reach, so search by the
 * API method being called, not by the wrapper name.
 */
package api

import java.time.Instant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * The constructor takes only injected dependencies. coPilotApi is internal rather than private, so
 * other code in the module can call endpoints that no wrapper here covers. The dispatcher is
 * passed in, so callers such as tests can supply their own.
 */
class CoPilotRepository(
    internal val coPilotApi: CoPilotApi,
    private val noAuthApiService: UploadService,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * withContext returns the lambda's value, so this method's inferred return type is whatever
     * getWorkoutFlow returns. Changing an API return type silently changes the wrapper's signature
     * and every caller that depends on it.
     */
    suspend fun fetchAccount(accountId: String) = withContext(ioDispatcher) {
        coPilotApi.getWorkoutFlow(accountId)
    }

    /**
     * The JSONObject is handed over as received and is not read or validated here, so the caller
     * must build the full request body.
     */
    suspend fun fetchAccountInfo(account: JSONObject) = withContext(ioDispatcher) {
        coPilotApi.logInternalWorkout(account)
    }

    suspend fun fetchAvatar(userId: String) = withContext(ioDispatcher) {
        coPilotApi.getBookmarkedMessages(userId)
    }

    /**
     * Takes groupId first and receiverId second and calls the same endpoint as fetchRelation
     * below. Either wrapper reaches the same call with the same argument order.
     */
    suspend fun updateConfig(groupId: String, receiverId: String) = withContext(ioDispatcher) {
        coPilotApi.getExerciseProgress(groupId, receiverId)
    }

    /**
     * This is the only method that uses noAuthApiService. The RequestBody parameter named
     * contentType is the upload body itself, passed as the third argument.
     */
    suspend fun uploadRequestBody(groupId: String, mediaId: String, contentType: RequestBody) =
        withContext(ioDispatcher) {
            noAuthApiService.uploadFile(groupId, mediaId, contentType)
        }

    suspend fun fetchItem(payloadDetailId: String) = withContext(ioDispatcher) {
        coPilotApi.getSelectableExercises(payloadDetailId)
    }

    suspend fun deleteItem(payloadDetailId: String) = withContext(ioDispatcher) {
        coPilotApi.getSelectedExercises(payloadDetailId)
    }

    /**
     * loadAll takes no input, so every call sends the same request to getGoalTemplates.
     */
    suspend fun loadAll() = withContext(ioDispatcher) {
        coPilotApi.getGoalTemplates()
    }

    /**
     * All three optional filters default to null, so searchPagesCached("m1", "r") forwards
     * startDate, endDate and page as null. This method keeps no cache of its own, so every call
     * reaches the API.
     */
    suspend fun searchPagesCached(
        progressMetricId: String,
        reference: String,
        startDate: String? = null,
        endDate: String? = null,
        page: Int? = null
    ) = withContext(ioDispatcher) {
        coPilotApi.getProgressMetricLogs(progressMetricId, reference, startDate, endDate, page)
    }

    /**
     * The single string is forwarded as the only argument to getHabitTask.
     */
    suspend fun fetchStatus(file: String) = withContext(ioDispatcher) {
        coPilotApi.getHabitTask(file)
    }

    /**
     * The string and the JSONObject keep their order: first the type string, then the body.
     */
    suspend fun sendJson(level2ActivityType: String, call: JSONObject) = withContext(ioDispatcher) {
        coPilotApi.getHabitDays(level2ActivityType, call)
    }

    /**
     * The fcmId is the only input sent to getLoginInstructions.
     */
    suspend fun removeItem(fcmId: String) = withContext(ioDispatcher) {
        coPilotApi.getLoginInstructions(fcmId)
    }

    suspend fun postJson(body: JSONObject) = withContext(ioDispatcher) {
        coPilotApi.initReferral(body)
    }

    /**
     * Uses the same five parameters as searchPagesCached but reaches the graph endpoint. It has no
     * defaults, so callers must pass null explicitly for filters they omit.
     */
    suspend fun searchPages(
        progressMetricId: String,
        reference: String,
        startDate: String?,
        endDate: String?,
        page: Int?
    ) = withContext(ioDispatcher) {
        coPilotApi.getProgressMetricLogGraphs(progressMetricId, reference, startDate, endDate, page)
    }

    /**
     * The list is forwarded as is. An empty list is also sent to the API, because nothing here
     * returns early.
     */
    suspend fun fetchBatch(ids: List<String>) = withContext(ioDispatcher) {
        coPilotApi.getProgressMetricsByIds(ids)
    }


    suspend fun fetchResponse(analyticsId: String) = withContext(ioDispatcher) {
        coPilotApi.getMobileOnboardingSteps(analyticsId)
    }

    /**
     * getRawResponse and getResponse both take one id but reach different endpoints,
     * getSharedWorkouts and getNewSharedWorkouts.
     */
    suspend fun getRawResponse(metaSearchId: String) = withContext(ioDispatcher) {
        coPilotApi.getSharedWorkouts(metaSearchId)
    }

    suspend fun getResponse(metaSearchId: String) = withContext(ioDispatcher) {
        coPilotApi.getNewSharedWorkouts(metaSearchId)
    }

    suspend fun fetchCount(groupId: String) = withContext(ioDispatcher) {
        coPilotApi.getTodayCards(groupId)
    }

    /**
     * Arguments keep their order: profilePictureFile becomes the first argument and userId the
     * second.
     */
    suspend fun fetchPair(profilePictureFile: String, userId: String) =
        withContext(ioDispatcher) {
            coPilotApi.getProcessedExternalLogIds(profilePictureFile, userId)
        }

    /**
     * initiateFileUpload, cancelRequest and createJob reach the initiate, complete and abort
     * multipart-upload endpoints, so one upload session spans these three wrappers.
     */
    suspend fun initiateFileUpload(request: JSONObject) = withContext(ioDispatcher) {
        coPilotApi.initiateMultipartUpload(request)
    }

    suspend fun createSubscription(call: JSONObject) = withContext(ioDispatcher) {
        coPilotApi.uploadChatMedia(call)
    }

    suspend fun fetchSession(buildkiteToken: String) = withContext(ioDispatcher) {
        coPilotApi.getWorkoutExercises(buildkiteToken)
    }

    suspend fun syncSettings(payload: JSONObject) = withContext(ioDispatcher) {
        coPilotApi.sendMessage(payload)
    }

    suspend fun archiveDocument(receipt: JSONObject) = withContext(ioDispatcher) {
        coPilotApi.bumpWorkout(receipt)
    }

    suspend fun sendHeartbeat(actionRequest: JSONObject) = withContext(ioDispatcher) {
        coPilotApi.attemptFirebaseSetup(actionRequest)
    }

    suspend fun fetchNotes(contentId: String, checksum: JSONObject) =
        withContext(ioDispatcher) {
            coPilotApi.updateUser(contentId, checksum)
        }

    /**
     * This is the only wrapper that accepts a nullable JSONObject. A null payload is passed
     * straight to postClientEvent.
     */
    suspend fun checkLicense(payload: JSONObject?) = withContext(ioDispatcher) {
        coPilotApi.postClientEvent(payload)
    }

    suspend fun fetchSettingsResponse(updateRequest: JSONObject) = withContext(ioDispatcher) {
        coPilotApi.shareWorkouts(updateRequest)
    }

    suspend fun cancelRequest(actionInstruction: JSONObject) = withContext(ioDispatcher) {
        coPilotApi.completeMultipartUpload(actionInstruction)
    }

    suspend fun validateSession(call: JSONObject) = withContext(ioDispatcher) {
        coPilotApi.startAnalyticsSession(call)
    }

    suspend fun registerDevice(campaignRequest: JSONObject) =
        withContext(ioDispatcher) {
            coPilotApi.createFileUrl(campaignRequest)
        }

    suspend fun sendEvent(id: String, payload: JSONObject) = withContext(ioDispatcher) {
        coPilotApi.startWorkout(id, payload)
    }

    suspend fun fetchTemplates(buildkiteToken: String) = withContext(ioDispatcher) {
        coPilotApi.getChatLinks(buildkiteToken)
    }

    suspend fun fetchPreferences(resetPasswordRequest: JSONObject) =
        withContext(ioDispatcher) {
            coPilotApi.getChatMessages(resetPasswordRequest)
        }

    suspend fun exchangeToken(getOtpRequest: JSONObject) = withContext(ioDispatcher) {
        coPilotApi.getSwapOptions(getOtpRequest)
    }

    suspend fun fetchProfile(userId: String) = withContext(ioDispatcher) {
        coPilotApi.getCoach(userId)
    }

    /**
     * The named argument types binds the list by name, so parameters between sessionId and types
     * keep their defaults even if they are reordered.
     */
    suspend fun uploadList(sessionId: String, assignmentId: List<String>) =
        withContext(ioDispatcher) {
            // The flag in between keeps the API's default value.
            coPilotApi.getWorkoutPlan(sessionId, types = assignmentId)
        }

    suspend fun loadProfile(call: JSONObject) = withContext(ioDispatcher) {
        coPilotApi.getVoicePrompt(call)
    }

    /**
     * Takes no arguments; the request carries nothing from the caller.
     */
    suspend fun refreshToken() = withContext(ioDispatcher) {
        coPilotApi.getPresignedChatImageUrl()
    }

    suspend fun createJob(resetPasswordRequest: JSONObject) =
        withContext(ioDispatcher) {
            coPilotApi.abortMultipartUpload(resetPasswordRequest)
        }

    /**
     * Named arguments map the inputs: fetchSince("u1", t, 20) calls getWorkoutLogListFlow(userId =
     * "u1", beforeDate = t, limit = 20). The Instant is sent as beforeDate, so it is the cutoff
     * passed to the API under that name.
     */
    suspend fun fetchSince(
        excludeSessionId: String,
        since: Instant,
        maxResults: Int
    ) = withContext(ioDispatcher) {
        coPilotApi.getWorkoutLogListFlow(userId = excludeSessionId, beforeDate = since, limit = maxResults)
    }

    /**
     * The userId goes to deleteUser. Any exception the API throws propagates to the caller
     * unchanged, because nothing here catches it.
     */
    suspend fun deleteSession(userId: String) = withContext(ioDispatcher) {
        coPilotApi.deleteUser(userId)
    }

    suspend fun fetchVersion(progressMetricLogId: String) = withContext(ioDispatcher) {
        coPilotApi.deleteProgressMetricLog(progressMetricLogId)
    }

    suspend fun reportError(userId: String, payload: JSONObject) =
        withContext(ioDispatcher) {
            coPilotApi.dismissSharedWorkout(userId, payload)
        }

    suspend fun loadHistory(request: JSONObject) = withContext(ioDispatcher) {
        coPilotApi.syncExternalLogs(request)
    }

    suspend fun updateProfile(userId: String, request: JSONObject) =
        withContext(ioDispatcher) {
            coPilotApi.selectExercise(userId, request)
        }

    suspend fun pingServer(goalItemId: String) = withContext(ioDispatcher) {
        coPilotApi.deleteWorkout(goalItemId)
    }

    /**
     * goalId and goalArchiveId are forwarded in that order to deleteSelectedExercise.
     */
    suspend fun verifyCode(goalId: String, goalArchiveId: String) =
        withContext(ioDispatcher) {
            coPilotApi.deleteSelectedExercise(goalId, goalArchiveId)
        }

    suspend fun uploadMetadata(userId: String, otpMethodsRequest: JSONObject) =
        withContext(ioDispatcher) {
            coPilotApi.updateDailyMetricGoals(userId, otpMethodsRequest)
        }

    suspend fun fetchBalance(userId: String) = withContext(ioDispatcher) {
        coPilotApi.discardWorkout(userId)
    }

    suspend fun logEvent(otpMethodsRequest: JSONObject) = withContext(ioDispatcher) {
        coPilotApi.updateDailyMetricsBulk(otpMethodsRequest)
    }

    suspend fun fetchQuota(request: JSONObject) = withContext(ioDispatcher) {
        coPilotApi.createGoal(request)
    }

    suspend fun submitAnswer(userId: String, payload: JSONObject) =
        withContext(ioDispatcher) {
            coPilotApi.receiveSharedWorkouts(userId, payload)
        }

    /**
     * Unlike most two-argument wrappers, the second parameter is a plain String, not a JSONObject.
     */
    suspend fun renameFile(progressMetricLogId: String, payload: String) =
        withContext(ioDispatcher) {
            coPilotApi.searchMessages(progressMetricLogId, payload)
        }

    suspend fun fetchCatalog(buildkiteToken: String) = withContext(ioDispatcher) {
        coPilotApi.getWidgetContext(buildkiteToken)
    }

    suspend fun submitReport(request: JSONObject) = withContext(ioDispatcher) {
        coPilotApi.generateVoicePrompts(request)
    }

    suspend fun sendChatMessage(messageId: String, payload: JSONObject) =
        withContext(ioDispatcher) {
            coPilotApi.updateHabitTask(messageId, payload)
        }

    suspend fun updateTag(messageId: String, payload: JSONObject) =
        withContext(ioDispatcher) {
            coPilotApi.updateMessage(messageId, payload)
        }

    suspend fun uploadAttachment(payload: JSONObject) = withContext(ioDispatcher) {
        coPilotApi.createProgressMetricLogs(payload)
    }

    /**
     * entitlementsId is the first argument and the JSONObject is the second.
     */
    suspend fun updateItem(entitlementsId: String, accountPlatform: JSONObject) =
        withContext(ioDispatcher) {
            coPilotApi.getWorkoutMediaSummary(entitlementsId, accountPlatform)
        }

    suspend fun applyPatch(goalId: String, requestBodyMap: JSONObject) =
        withContext(ioDispatcher) {
            coPilotApi.updateGoal(goalId, requestBodyMap)
        }

    suspend fun editItem(userId: String, requestBodyMap: JSONObject) =
        withContext(ioDispatcher) {
            coPilotApi.updateProgressTip(userId, requestBodyMap)
        }

    /**
     * The map-named parameter is a JSONObject and is sent whole as the request body.
     */
    suspend fun listItems(requestBodyMap: JSONObject) = withContext(ioDispatcher) {
        coPilotApi.sendChatMessagesUnwrapped(requestBodyMap)
    }

    suspend fun clearCache(userId: String) = withContext(ioDispatcher) {
        coPilotApi.getAccountSession(userId)
    }

    suspend fun fetchSuggestions(gson: JSONObject) = withContext(ioDispatcher) {
        coPilotApi.updateProgressMetricSummaries(gson)
    }

    /**
     * The JSONObject named submissionId is the body passed to updateSettings after userId.
     */
    suspend fun fetchChunk(userId: String, submissionId: JSONObject) =
        withContext(ioDispatcher) {
            coPilotApi.updateSettings(userId, submissionId)
        }

    suspend fun sendCommand(itemId: String, meta: JSONObject) =
        withContext(ioDispatcher) {
            coPilotApi.uploadProfilePicture(itemId, meta)
        }

    suspend fun resetPassword(userId: String, payload: JSONObject) = withContext(ioDispatcher) {
        coPilotApi.updateWatch(userId, payload)
    }

    /**
     * Forwards userId alone to getChatMedia.
     */
    suspend fun fetchHistory(userId: String) = withContext(ioDispatcher) {
        coPilotApi.getChatMedia(userId)
    }

    suspend fun postAnalytics(requestBodyMap: JSONObject) = withContext(ioDispatcher) {
        coPilotApi.getClientCount(requestBodyMap)
    }

    /**
     * Only id is passed, so getUser uses its defaults for the rest of its parameters. Any caller
     * that needs other values must call the API directly or add parameters here.
     */
    suspend fun fetchById(id: String) = withContext(ioDispatcher) {
        // The two trailing parameters keep the API's default values.
        coPilotApi.getUser(id)
    }

    /**
     * The entryId is the only argument passed to getWorkoutLog.
     */
    suspend fun fetchEntry(entryId: String) = withContext(ioDispatcher) {
        coPilotApi.getWorkoutLog(entryId)
    }

    suspend fun fetchRecord(recordId: String) = withContext(ioDispatcher) {
        coPilotApi.getSchedulingLink(recordId)
    }

    /**
     * The id comes first and the payload second, the same order postAppEnteredForeground receives
     * them.
     */
    suspend fun postEntry(id: String, payload: JSONObject) =
        withContext(ioDispatcher) {
            coPilotApi.postAppEnteredForeground(id, payload)
        }

    /**
     * Calls getExerciseProgress like updateConfig; id takes the groupId slot and relatedId the
     * receiverId slot.
     */
    suspend fun fetchRelation(id: String, relatedId: String) =
        withContext(ioDispatcher) {
            coPilotApi.getExerciseProgress(id, relatedId)
        }

    /**
     * page and pageSize are forwarded without checks, so zero or negative values reach
     * getLevelTiers unchanged.
     */
    suspend fun fetchPage(id: String, page: Int, pageSize: Int) =
        withContext(ioDispatcher) {
            coPilotApi.getLevelTiers(id, page, pageSize)
        }

}
