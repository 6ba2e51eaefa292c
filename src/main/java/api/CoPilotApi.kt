/*
 * Declares a Retrofit service in which each suspend method maps to one HTTP call on the backend,
 * covering workouts, clients, uploads, chat, sharing, habits, goals and progress metrics. Retrofit
 * builds the implementation at runtime from the annotations. Callers supply ids as path or query
 * values and most request bodies as JSONObject, so the converter on the Retrofit instance must be
 * able to serialize that type. Every method but sendChatMessagesUnwrapped returns Response<T>,
 * which returns non-2xx statuses for the caller to check instead of throwing. Paths that start
 * with a slash resolve against the host root and drop any path on the base URL, while paths
 * without one are appended to the base URL's path.
 */
package api

import com.zalvoza.core.data.model.achievements.LevelTiersResponse
import com.zalvoza.core.data.model.analytics.StartSessionResponse
import com.zalvoza.core.data.model.chat.ChatMessage
import com.zalvoza.core.data.model.chat.PreSignedUrlResponse
import com.zalvoza.core.data.model.chat.SendMessageResponse
import com.zalvoza.core.data.model.chat.UpdateMessageResponse
import com.zalvoza.core.data.model.chat.features.ChatBookmarksResponse
import com.zalvoza.core.data.model.chat.features.ChatLinksResponse
import com.zalvoza.core.data.model.chat.features.ChatMedia
import com.zalvoza.core.data.model.chat.features.ChatSearchResponse
import com.zalvoza.core.data.model.chat.upload.CreateFileUrlResponse
import com.zalvoza.core.data.model.chat.upload.FileUploadCompleteResponse
import com.zalvoza.core.data.model.chat.upload.FileUploadInitiateResponse
import com.zalvoza.core.data.model.dailymetrics.UpdateDailyMetricsResponse
import com.zalvoza.core.data.model.goals.GetProgressMetricLogsResponse
import com.zalvoza.core.data.model.goals.GoalTemplateResponse
import com.zalvoza.core.data.model.goals.ProgressMetricLogGraphsResponse
import com.zalvoza.core.data.model.goals.ProgressMetricResponse
import com.zalvoza.core.data.model.goals.ProgressMetricSummaryResponse
import com.zalvoza.core.data.model.goals.UpdateGoalResponse
import com.zalvoza.core.data.model.goals.UpdateProgressMetricLogsResponse
import com.zalvoza.core.data.model.habits.GetHabitDaysResponse
import com.zalvoza.core.data.model.habits.HabitTask
import com.zalvoza.core.data.model.habits.MobileOnboardingStepsResponse
import com.zalvoza.core.data.model.habits.UpdateHabitTaskResponse
import com.zalvoza.core.data.model.progress.GetExerciseProgressResponse
import com.zalvoza.core.data.model.progress.SelectedExerciseResponse
import com.zalvoza.core.data.model.user.AttemptFirebaseSetupResponse
import com.zalvoza.core.data.model.user.CustomerPortalSessionResponse
import com.zalvoza.core.data.model.user.GetClientCountResponse
import com.zalvoza.core.data.model.user.LoginInstructionsResponse
import com.zalvoza.core.data.model.user.ReferralLinkResponse
import com.zalvoza.core.data.model.user.SchedulingLinkResponse
import com.zalvoza.core.data.model.user.TodayCardsResponse
import com.zalvoza.core.data.model.user.Trainer
import com.zalvoza.core.data.model.user.User
import com.zalvoza.core.data.model.user.UserProfilePictureResponse
import com.zalvoza.core.data.model.voice.VoicePromptResponse
import com.zalvoza.core.data.model.widget.WidgetDataResponse
import com.zalvoza.core.data.model.workout.GetWorkoutResponse
import com.zalvoza.core.data.model.workout.Workout
import com.zalvoza.core.data.model.workout.download.WorkoutMediaSummaryResponse
import com.zalvoza.core.data.model.workout.edit.SwapExerciseResponse
import com.zalvoza.core.data.model.workout.log.ProcessedExternalLogIdsResponse
import com.zalvoza.core.data.model.workout.log.SyncExternalLogsResponse
import com.zalvoza.core.data.model.workout.log.UpdateWorkoutLogResponse
import com.zalvoza.core.data.model.workout.log.WorkoutLogResponse
import com.zalvoza.core.data.model.workout.plan.UserWorkoutPlan
import com.zalvoza.core.data.model.workout.sharing.ShareWorkoutsResponse
import com.zalvoza.core.data.model.workout.sharing.SharedWorkoutsResponse
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import java.time.Instant
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Methods are grouped only by region comments, and the interface keeps no state of its own, so any
 * ordering between calls, such as initiating an upload before completing it, is left to the
 * caller.
 */
interface CoPilotApi {
    // region workouts

    @GET("workouts")
    suspend fun getWorkoutPlan(
        @Query("user_id") userId: String,
        @Query("expanded") expanded: Boolean = false,
        @Query("types") types: List<String>
    ): Response<UserWorkoutPlan>

    /**
     * Retrofit sends the expand list as one repeated parameter per element, so the default becomes
     * expand=exercise_prs&expand=feedback_prompts. An empty list sends no expand parameter at all.
     */
    @GET("workouts/{workout_id}")
    suspend fun getWorkoutFlow(
        @Path("workout_id") workoutId: String,
        @Query("expand") expand: List<String> = listOf("exercise_prs", "feedback_prompts")
    ): Response<GetWorkoutResponse>

    /**
     * The method returns Response<Unit>, so the status code alone carries the outcome and any
     * success body is discarded.
     */
    @DELETE("workouts/{workout_id}")
    suspend fun deleteWorkout(
        @Path("workout_id") workoutId: String
    ): Response<Unit>

    /**
     * The body is decoded straight into a list, so the server must answer with an array rather
     * than an object that wraps one.
     */
    @GET("workouts/{workout_id}/exercises")
    suspend fun getWorkoutExercises(
        @Path("workout_id") workoutId: String
    ): Response<List<ExerciseInfo>>

    /**
     * Despite the getter name, this is a POST whose JSONObject body carries the request fields.
     * The leading slash pins the path to the host root.
     */
    @POST("/workouts/{workout_id}/mediaSummary")
    suspend fun getWorkoutMediaSummary(
        @Path("workout_id") workoutId: String,
        @Body body:JSONObject
    ):Response<WorkoutMediaSummaryResponse>

    // endregion

    // region workout log

    @GET("workoutLogs/{log_id}")
    suspend fun getWorkoutLog(
        @Path("log_id") workoutId: String
    ): Response<Workout>

    // endregion

    // region client

    @GET("/clients/{user_id}")
    suspend fun getUser(
        @Path("user_id") userId: String,
        @Query("projected") projected: Boolean = true,
        @Query("expand") expand: List<String> = listOf("goal")
    ): Response<User>

    /**
     * This is a PATCH, so the body holds only the fields to change. The reply is decoded into a
     * full User, unlike updateSettings, whose result is only a status.
     */
    @PATCH("/clients/{user_id}")
    suspend fun updateUser(
        @Path("user_id") userId: String,
        @Body body: JSONObject
    ): Response<User>

    /**
     * Only the client id is sent. The session details come back decoded into
     * CustomerPortalSessionResponse.
     */
    @GET("/clients/{user_id}/accountSession")
    suspend fun getAccountSession(
        @Path("user_id") userId: String
    ): Response<CustomerPortalSessionResponse>

    /**
     * The JSONObject is sent as given, and success is judged from the status alone because the
     * response body is discarded.
     */
    @PATCH("/clients/{user_id}/settings")
    suspend fun updateSettings(
        @Path("user_id") userId: String,
        @Body body: JSONObject
    ): Response<Unit>

    /**
     * Like updateSettings, this is a PATCH on its own sub-path, and it reports only the status.
     */
    @PATCH("/clients/{user_id}/watch")
    suspend fun updateWatch(
        @Path("user_id") userId: String,
        @Body body: JSONObject
    ): Response<Unit>

    /**
     * The goals travel in the JSONObject. A Unit result means the caller learns nothing back
     * beyond success or failure.
     */
    @PATCH("/clients/{user_id}/dailyMetricGoals")
    suspend fun updateDailyMetricGoals(
        @Path("user_id") userId: String,
        @Body body: JSONObject
    ): Response<Unit>

    /**
     * This DELETE shares its path with getUser and updateUser, and Retrofit tells the three apart
     * only by HTTP method.
     */
    @DELETE("/clients/{user_id}")
    suspend fun deleteUser(
        @Path("user_id") userId: String
    ): Response<Unit>

    /**
     * This is a POST with a body but no decoded result, so a 2xx status is the only sign the start
     * was accepted.
     */
    @POST("/clients/{user_id}/startWorkout")
    suspend fun startWorkout(
        @Path("user_id") userId: String,
        @Body body: JSONObject
    ): Response<Unit>

    /**
     * A POST is used for a read, so the criteria for which days to return travel in the JSONObject
     * body instead of query parameters.
     */
    @POST("/clients/{user_id}/getHabitDays")
    suspend fun getHabitDays(
        @Path("user_id") userId: String,
        @Body body: JSONObject
    ): Response<GetHabitDaysResponse>

    /**
     * The method takes only the client id in the path and decodes the reply into
     * SchedulingLinkResponse.
     */
    @GET("/clients/{user_id}/schedulingLink")
    suspend fun getSchedulingLink(
        @Path("user_id") userId: String
    ): Response<SchedulingLinkResponse>

    /**
     * The request sends no parameters beyond the path id. Any filtering of cards happens on the
     * server.
     */
    @GET("/clients/{user_id}/todayCards")
    suspend fun getTodayCards(
        @Path("user_id") userId: String
    ): Response<TodayCardsResponse>

    /**
     * The body is posted and the reply body is discarded, so a caller can only check the status.
     */
    @POST("/clients/{user_id}/appEnteredForeground")
    suspend fun postAppEnteredForeground(
        @Path("user_id") userId: String,
        @Body body: JSONObject
    ): Response<Unit>

    /**
     * No user id appears in the path. Whatever identifies the client must be inside the request
     * JSONObject.
     */
    @POST("/clients/attemptFirebaseSetup")
    suspend fun attemptFirebaseSetup(@Body request: JSONObject): Response<AttemptFirebaseSetupResponse>

    @GET("/clients/{user_id}/mobileOnboarding ")
    suspend fun getMobileOnboardingSteps(
        @Path("user_id") userId: String
    ): Response<MobileOnboardingStepsResponse>

    /**
     * The picture data or its reference goes in the JSONObject body rather than a multipart part,
     * and the result is decoded into UserProfilePictureResponse.
     */
    @POST("/clients/{user_id}/uploadProfilePicture")
    suspend fun uploadProfilePicture(
        @Path("user_id") userId: String,
        @Body body: JSONObject
    ): Response<UserProfilePictureResponse>

    /**
     * Like attemptFirebaseSetup, this path has no id segment, so the selection criteria come
     * entirely from the body.
     */
    @POST("/clients/getClientCount")
    suspend fun getClientCount(
        @Body request: JSONObject
    ): Response<GetClientCountResponse>

    /**
     * The method needs only the client id and returns the decoded LoginInstructionsResponse.
     */
    @GET("/clients/{user_id}/loginInstructions")
    suspend fun getLoginInstructions(
        @Path("user_id") userId: String
    ): Response<LoginInstructionsResponse>

    /**
     * Both tier bounds are required Ints sent unchanged as query parameters. Nothing here checks
     * that levelTierStart is not above levelTierEnd.
     */
    @GET("/clients/{user_id}/levelTiers")
    suspend fun getLevelTiers(
        @Path("user_id") userId: String,
        @Query("levelTierStart") levelTierStart: Int,
        @Query("levelTierEnd") levelTierEnd: Int
    ): Response<LevelTiersResponse>

    /**
     * afterDate is a String the caller must already format, unlike getWorkoutLogListFlow, which
     * takes an Instant.
     */
    @GET("/clients/{user_id}/processedExternalLogIds")
    suspend fun getProcessedExternalLogIds(
        @Path("user_id") userId: String,
        @Query("after") afterDate: String
    ): Response<ProcessedExternalLogIdsResponse>

    /**
     * This is a POST with no body, so only the path identifies which client's workout is
     * discarded.
     */
    @POST("/clients/{user_id}/discardWorkout")
    suspend fun discardWorkout(@Path("user_id") userId: String): Response<Unit>

    // endregion

    // region file uploading

    @POST("/upload/multipart")
    suspend fun initiateMultipartUpload(@Body body: JSONObject): Response<FileUploadInitiateResponse>

    /**
     * The abort result is status-only. Nothing in this interface links this call to an earlier
     * initiateMultipartUpload, so the body must carry whatever the server needs to find the
     * upload.
     */
    @POST("/upload/multipart/abort")
    suspend fun abortMultipartUpload(@Body body: JSONObject): Response<Unit>

    /**
     * Completion returns FileUploadCompleteResponse, whose content the caller reads once all parts
     * are sent.
     */
    @POST("/upload/multipart/complete")
    suspend fun completeMultipartUpload(@Body body: JSONObject): Response<FileUploadCompleteResponse>

    /**
     * This is a single POST that returns CreateFileUrlResponse and is separate from the multipart
     * sequence.
     */
    @POST("/upload/createUrl")
    suspend fun createFileUrl(@Body body: JSONObject): Response<CreateFileUrlResponse>

    // endregion

    // region Message related APIs
    @GET("messages/links")
    suspend fun getChatLinks(@Query("user_id") userId: String): Response<ChatLinksResponse>

    /**
     * The method takes no parameters at all. The path has no leading slash, so it is resolved
     * under the base URL's own path.
     */
    @GET("aws/presignedUrlChatImage")
    suspend fun getPresignedChatImageUrl(): Response<PreSignedUrlResponse>

    /**
     * As with getWorkoutExercises, the response must be a bare array because it is decoded
     * directly into List<ChatMedia>.
     */
    @GET("/clients/{user_id}/chatMedia")
    suspend fun getChatMedia(@Path("user_id") userId: String): Response<List<ChatMedia>>

    // endregion

    // region coaches

    @GET("coaches/{trainer_id}")
    suspend fun getCoach(
        @Path("trainer_id") trainerId: String,
        @Query("projected") projected: Boolean = true
    ): Response<Trainer>

    // endregion

    // region Exercise PR endpoint set

    @GET("/clients/{user_id}/exerciseProgress/{exercise_master_id}")
    suspend fun getExerciseProgress(
        @Path("user_id") userId: String,
        @Path("exercise_master_id") exerciseMasterId: String,
    ): Response<GetExerciseProgressResponse>

    /**
     * The method shares the response type SelectedExerciseResponse with getSelectableExercises, so
     * callers use the method name, not the type, to tell selected from selectable results.
     */
    @GET("/clients/{user_id}/exerciseProgress/selected")
    suspend fun getSelectedExercises(
        @Path("user_id") userId: String
    ): Response<SelectedExerciseResponse>

    /**
     * This GET differs from getSelectedExercises only by the last path segment.
     */
    @GET("/clients/{user_id}/exerciseProgress/selectable")
    suspend fun getSelectableExercises(
        @Path("user_id") userId: String
    ): Response<SelectedExerciseResponse>

    /**
     * This POST shares its path with getSelectedExercises and is told apart only by method. The
     * updated selection is decoded from the reply.
     */
    @POST("/clients/{user_id}/exerciseProgress/selected")
    suspend fun selectExercise(
        @Path("user_id") userId: String,
        @Body request: JSONObject
    ): Response<SelectedExerciseResponse>

    /**
     * The DELETE returns a SelectedExerciseResponse rather than Unit, so the caller receives the
     * decoded body after the removal.
     */
    @DELETE("/clients/{user_id}/exerciseProgress/selected/{exercise_master_id}")
    suspend fun deleteSelectedExercise(
        @Path("user_id") userId: String,
        @Path("exercise_master_id") exerciseMasterId: String
    ): Response<SelectedExerciseResponse>

    // endregion

    // region analytics api

    @POST("analytics/startSession")
    suspend fun startAnalyticsSession(@Body body: JSONObject): Response<StartSessionResponse>

    @POST("analytics/clientEvent")
    suspend fun postClientEvent(@Body body: JSONObject?): Response<Unit>

    // endregion

    @POST("habits/bumpWorkout")
    suspend fun bumpWorkout(@Body body: JSONObject): Response<Unit>

    // region Widget endpoint set

    @GET("/clients/{user_id}/widgetContext")
    suspend fun getWidgetContext(@Path("user_id") userId: String): Response<WidgetDataResponse>

    // endregion

    // region habits endpoints

    @POST("habits/externalWorkouts")
    suspend fun syncExternalLogs(@Body log: JSONObject): Response<SyncExternalLogsResponse>

    @POST("habits/internalWorkout")
    suspend fun logInternalWorkout(@Body log: JSONObject): Response<UpdateWorkoutLogResponse>

    // endregion

    // region workoutLog endpoints
    @GET("/workoutLogs")
    suspend fun getWorkoutLogListFlow(
        @Query("user_id") userId: String,
        @Query("after_date") afterDate: Instant? = null,
        @Query("before_date") beforeDate: Instant? = null,
        @Query("projected") projected: Boolean? = null,
        @Query("limit") limit: Int? = null
    ): Response<WorkoutLogResponse>
    
    // endregion

    // region voice endpoints
    @POST("voice/getVoicePrompt")
    suspend fun getVoicePrompt(@Body voicePromptRequest: JSONObject): Response<VoicePromptResponse>

    /**
     * The body is posted and only the status is returned. Any generated prompts must be fetched
     * afterwards through getVoicePrompt.
     */
    @POST("voice/generateVoicePrompts")
    suspend fun generateVoicePrompts(@Body body: JSONObject): Response<Unit>
    // endregion

    // region workout share endpoints
    @GET("sharedWorkouts/new")
    suspend fun getNewSharedWorkouts(@Query("user_id") userId: String): Response<ResponseBody>

    /**
     * The shared_workouts_id is inserted into the path URL-encoded. The reply is decoded into
     * SharedWorkoutsResponse.
     */
    @GET("sharedWorkouts/{shared_workouts_id}")
    suspend fun getSharedWorkouts(@Path("shared_workouts_id") sharedWorkoutsId: String): Response<SharedWorkoutsResponse>

    /**
     * The JSONObject describes what to share, and the result is decoded into
     * ShareWorkoutsResponse.
     */
    @POST("sharedWorkouts")
    suspend fun shareWorkouts(@Body shareWorkoutsRequest: JSONObject): Response<ShareWorkoutsResponse>

    /**
     * This takes both a path id and a body and returns only a status.
     */
    @POST("sharedWorkouts/{shared_workouts_id}/generate")
    suspend fun receiveSharedWorkouts(@Path("shared_workouts_id") sharedWorkoutsId: String, @Body receiveSharedWorkoutsRequest: JSONObject): Response<Unit>

    /**
     * Like receiveSharedWorkouts, this posts to a sub-path of the shared id and reports only
     * success or failure.
     */
    @POST("sharedWorkouts/{shared_workouts_id}/dismiss")
    suspend fun dismissSharedWorkout(
        @Path("shared_workouts_id") sharedWorkoutsId: String,
        @Body body: JSONObject
    ): Response<Unit>

    // endregion

    // region messages

    @GET("messages/bookmarked")
    suspend fun getBookmarkedMessages(@Query("user_id") userId: String): Response<ChatBookmarksResponse>

    /**
     * Retrofit URL-encodes the query text, so spaces and symbols in the search string are sent
     * safely as one parameter.
     */
    @GET("messages/fuzzy")
    suspend fun searchMessages(
        @Query("user_id") userId: String,
        @Query("query") query: String
    ): Response<ChatSearchResponse>

    /**
     * This is a PATCH on a single message. The changed fields come from the JSONObject, and the
     * reply is decoded into UpdateMessageResponse.
     */
    @PATCH("messages/{message_id}")
    suspend fun updateMessage(
        @Path("message_id") messageId: String,
        @Body body: JSONObject
    ): Response<UpdateMessageResponse>

    /**
     * The whole message payload goes in the JSONObject, and the reply is decoded into
     * SendMessageResponse.
     */
    @POST("messages")
    suspend fun sendMessage(@Body body: JSONObject): Response<SendMessageResponse>

    /**
     * The media descriptor is posted as JSON, and only the status is returned.
     */
    @POST("messages/media")
    suspend fun uploadChatMedia(@Body body: JSONObject): Response<Unit>

    // endregion

    // region habit tasks and referrals

    @GET("habits/tasks/{habit_task_id}")
    suspend fun getHabitTask(
        @Path("habit_task_id") taskId: String
    ): Response<HabitTask>

    /**
     * This uses PUT where most other updates here use PATCH, so the body is sent to the same
     * habit_task_id path that getHabitTask reads.
     */
    @PUT("habits/tasks/{habit_task_id}")
    suspend fun updateHabitTask(
        @Path("habit_task_id") taskId: String,
        @Body request: JSONObject
    ): Response<UpdateHabitTaskResponse>

    /**
     * The method takes no path id. The body carries the referral details, and the reply is decoded
     * into ReferralLinkResponse.
     */
    @POST("referrals/init")
    suspend fun initReferral(@Body body: JSONObject): Response<ReferralLinkResponse>

    // endregion

    // region Goals

    @POST("goals")
    suspend fun createGoal(@Body body: JSONObject): Response<UpdateGoalResponse>

    /**
     * This returns the same UpdateGoalResponse type as createGoal, so callers can handle both
     * replies alike.
     */
    @PATCH("goals/{goal_id}")
    suspend fun updateGoal(@Path("goal_id") goalId: String, @Body body: JSONObject): Response<UpdateGoalResponse>

    /**
     * The method takes no parameters and reads the template list relative to the base URL path.
     */
    @GET("goalTemplates")
    suspend fun getGoalTemplates(): Response<GoalTemplateResponse>

    // endregion

    // region Progress Metrics
    @GET("progressMetrics")
    suspend fun getProgressMetrics(): Response<ProgressMetricResponse>

    /**
     * This shares its path with getProgressMetrics and adds one progress_metric_ids parameter per
     * id. An empty list sends no parameter, which makes the request identical to
     * getProgressMetrics.
     */
    @GET("progressMetrics")
    suspend fun getProgressMetricsByIds(
        @Query("progress_metric_ids") metricIdList: List<String>
    ): Response<ProgressMetricResponse>

    /**
     * This is a PATCH with no id in the path, so the summaries to change are identified inside the
     * body.
     */
    @PATCH("progressMetricSummaries")
    suspend fun updateProgressMetricSummaries(@Body body: JSONObject): Response<ProgressMetricSummaryResponse>

    /**
     * The tip id goes in the path and the changes go in the body. Only the status is returned.
     */
    @PATCH("progressTips/{progress_tip_id}")
    suspend fun updateProgressTip(@Path("progress_tip_id") progressTipId: String, @Body body: JSONObject): Response<Unit>

    /**
     * A null after_date, before_date or limit is left out of the URL instead of being sent empty.
     * The dates are Strings formatted by the caller.
     */
    @GET("progressMetricLogs")
    suspend fun getProgressMetricLogs(
        @Query("user_id") userId: String,
        @Query("progress_metric_id") progressMetricId: String,
        @Query("after_date") afterDate: String?,
        @Query("before_date") beforeDate: String?,
        @Query("limit") limit: Int?
    ): Response<GetProgressMetricLogsResponse>

    /**
     * This is a POST to the collection path. The created logs come back decoded into
     * UpdateProgressMetricLogsResponse.
     */
    @POST("progressMetricLogs")
    suspend fun createProgressMetricLogs(@Body body: JSONObject): Response<UpdateProgressMetricLogsResponse>

    /**
     * The DELETE addresses one log by id and returns only a status.
     */
    @DELETE("progressMetricLogs/{progress_metric_log_id}")
    suspend fun deleteProgressMetricLog(@Path("progress_metric_log_id") metricLogId: String): Response<Unit>

    /**
     * This takes the same parameters as getProgressMetricLogs and omits nulls the same way, but it
     * reads the graphs sub-path and decodes ProgressMetricLogGraphsResponse.
     */
    @GET("progressMetricLogs/graphs")
    suspend fun getProgressMetricLogGraphs(
        @Query("user_id") userId: String,
        @Query("progress_metric_id") progressMetricId: String,
        @Query("after_date") afterDate: String?,
        @Query("before_date") beforeDate: String?,
        @Query("limit") limit: Int?
    ): Response<ProgressMetricLogGraphsResponse>

    // endregion

    // region Daily Metrics
    @PATCH("/dailyMetrics/bulk")
    suspend fun updateDailyMetricsBulk(@Body body: JSONObject): Response<UpdateDailyMetricsResponse>
    // endregion

    // region Swap exercises

    @POST("exercises/swapOptions")
    suspend fun getSwapOptions(@Body swapExerciseRequest: JSONObject): Response<SwapExerciseResponse>

    // endregion

    // region chat messages

    @POST("chats/messages")
    suspend fun getChatMessages(@Body request: JSONObject): Response<List<ChatMessage>>

    /**
     * This posts to the same path as getChatMessages but returns the decoded list directly.
     * Retrofit therefore throws HttpException on a non-2xx status instead of returning it, so
     * callers must catch it, and the status and headers are not available.
     */
    @POST("chats/messages")
    suspend fun sendChatMessagesUnwrapped(@Body request: JSONObject): List<ChatMessage>

    // endregion
}
