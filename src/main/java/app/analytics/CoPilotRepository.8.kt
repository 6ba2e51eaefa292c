package app.analytics

import androidx.room.withTransaction
import api.CoPilotService
import api.Resource
import com.zalvoza.core.data.model.voice.VoicePromptResponse
import com.zalvoza.core.data.model.workout.ui.ExerciseInfo
import com.zalvoza.core.database.local.CoPilotDatabase
import com.zalvoza.core.database.model.workout.ui.ExerciseInfoEntity
import entity.VoicePromptEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.json.JSONObject

class CoPilotRepository private constructor(
    private val api: CoPilotService,
    private val database: CoPilotDatabase
) {

    private val dispatcher = Dispatchers.IO

    private val userDao = database.userDao()
    private val workoutDao = database.workoutDao()
    private val habitDayDao = database.habitDayDao()
    private val progressMetricLogDao = database.progressMetricLogDao()
    private val goalDao = database.exerciseProgressDao()
    private val trainerDao = database.trainerDao()
    private val widgetDao = database.widgetDao()
    private val voicePromptDao = database.voicePromptDao()
    private val exerciseProgressDao = database.exerciseInfoDao()
    private val metricDao = database.programmingDayDao()
    private val habitDayWriter = database.programmingDayWriter()
    private val metricWriter = database.workoutAiDataWriter()

    fun observeUser(userId: String): Flow<User?> {
        return userDao.observeUserById(userId)
            .map { it?.toDomain() }
            .flowOn(dispatcher)
            .distinctUntilChanged()
    }

    suspend fun fetchVoicePrompt(questionKey: String, questionValue: String, conversationId: String): Resource<VoicePromptResponse> {
        // A cached prompt is served as long as it still belongs to the same question key
        val cached = voicePromptDao.findByKeyPair(questionKey, conversationId)
        // questionValue is not part of the lookup, so a new value under the same key and
        // conversation still gets the stored URL.
        if (cached != null && cached.questionKey == questionKey) {
            return Resource.Success(VoicePromptResponse(cached.url))
        }

        val result = Resource.safeApiCall {
            api.getVoicePrompt(
                questionKey = questionKey,
                questionValue = questionValue,
                conversationId = conversationId
            )
        }

        val voicePromptResponse = result.data
        // Only a result that carries data is stored; a call that yields none leaves the cache as
        // it was, so the next call goes to the API again.
        if (voicePromptResponse != null) {
            // The conversation ID goes in the second slot so the entry matches the findByKeyPair
            // lookup above.
            val entry = VoicePromptEntity(questionKey, conversationId, voicePromptResponse.url)
            voicePromptDao.saveEntry(entry)
        }
        return result
    }

    suspend fun submitPayload(id: String, payload: JSONObject): Resource<ApiResponse> {
        return Resource.safeApiCall {
            api.submitRecord(
                recordId = id,
                payload = payload
            )
        }
    }

    fun observeRecords(): Flow<Widget?> {
        // This flow has no flowOn or distinctUntilChanged, so mapping runs in the collector's
        // context and equal consecutive values are emitted again.
        return widgetDao.observeWidget()
            .map { it?.toDomain() }
    }

    suspend fun uploadPayload(
        id: String,
        payload: JSONObject
    ): Resource<ApiResponse> {
        return Resource.safeApiCall {
            api.uploadDocument(
                recordId = id,
                payload = payload
            )
        }
    }

    suspend fun syncPayload(
        recordId: String,
        payload: JSONObject
    ): Resource<ApiResponse> {
        return Resource.safeApiCall {
            api.upsertEntry(
                entryId = recordId,
                payload = payload
            )
        }
    }

    suspend fun fetchPayload(payload: JSONObject): Resource<ApiResponse> {
        return Resource.safeApiCall {
            api.getRemoteRecord(payload)
        }
    }

    suspend fun syncList(id: String, items: List<Any>): Resource<ApiResponse> {
        return Resource.safeApiCall {
            api.syncRecords(id, items)
        }
    }

    suspend fun sendJson(payload: JSONObject): Resource<ApiResponse> {
        return Resource.safeApiCall {
            api.sendRequest(payload)
        }
    }

    suspend fun syncJsonArray(payload: JSONObject): Resource<ApiResponse> {
        return Resource.safeApiCall {
            api.mutateRecord(payload)
        }
    }

    fun clearCache() {
        // Room refuses this call on the main thread, so callers must run it in the background. It
        // also wipes the voice prompt cache and user rows, so observers of those tables then
        // receive null.
        database.clearAllTables()
    }

    suspend fun saveExercises(exercises: List<ExerciseInfo>) {
        exerciseProgressDao.insertAll(exercises.map { ExerciseInfoEntity.fromExerciseInfo(it) })
    }

    suspend fun sendUpdate(payload: JSONObject): Resource<ApiResponse> {
        return Resource.safeApiCall {
            api.updateStats(payload)
        }
    }

    suspend fun saveBatch(
        habitDays: List<ProgrammingDayEntity>,
        workoutIds: List<String>
    ) {
        // Both inserts commit together. If the second one throws, the habit days written by the
        // first are rolled back as well.
        database.withTransaction {
            habitDayWriter.insertAll(habitDays)
            metricWriter.insertAll(workoutIds)
        }
    }

    suspend fun fetchInfo(payload: JSONObject): Resource<ApiResponse> {
        return Resource.safeApiCall {
            api.fetchSettings(payload)
        }
    }

    suspend fun saveVoicePrompt(
        questionKey: String,
        questionValue: String,
        url: String
    ) {
        voicePromptDao.saveEntry(
            VoicePromptEntity(
                questionKey,
                questionValue,
                url
            )
        )
    }

    suspend fun requestSync(payload: JSONObject): Resource<ApiResponse> {
        return Resource.safeApiCall {
            api.publishContent(payload)
        }
    }

    suspend fun fetchRange(
        id: String,
        offset: Int,
        limit: Int
    ): Resource<ApiResponse> {
        return Resource.safeApiCall {
            api.queryPageData(
                endpointId = id,
                offset = offset,
                limit = limit
            )
        }
    }

    suspend fun deleteVoicePrompt(
        firebaseToken: String,
        deviceId: String
    ): Resource<ApiResponse> {
        return Resource.safeApiCall {
            api.generateVoicePrompt(
                firebaseToken = firebaseToken,
                deviceId = deviceId
            )
        }
    }

    companion object
}
