/*
 * Defines the closed set of messages that kotlinx.serialization encodes and decodes as one
 * polymorphic type. Each subtype is a data class or data object with a fixed serial name. kotlinx
 * writes that name as the class discriminator and reads it back to choose the subtype when
 * decoding. Because the interface is sealed, the serializer knows every subtype at compile time,
 * so no module registration is needed. Some subtypes carry plain values; others wrap shared
 * payload types that must be serializable themselves.
 */
package messaging

import com.zalvoza.shared.data.user.WearUser
import com.zalvoza.shared.data.workout.MotionAnalysisStatus
import com.zalvoza.shared.data.workout.RepAnalysisResponse
import com.zalvoza.shared.data.workout.content.RecordFeedbackRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.time.Duration

/**
 * These serial name strings, not the Kotlin package, identify each message in encoded form. Moving
 * a class keeps the format unchanged, but editing a string stops earlier encodings of that subtype
 * from decoding.
 */
@Serializable
@SerialName("com.zalvoza.core.connectivity.data.messaging.MessagingActionDto")
@Suppress("BooleanPropertyNaming")
sealed interface MessagingActionDto {
    /**
     * kotlinx's built-in serializer encodes elapsedDuration as an ISO-8601 duration string, while
     * timestampMs stays a raw number.
     */
    @Serializable
    @SerialName("com.zalvoza.core.connectivity.data.messaging.MessagingActionDto.HeartBeat")
    data class HeartBeat(
        val timestampMs: Long,
        val elapsedDuration: Duration
    ) : MessagingActionDto

    /**
     * A data object has no properties, so its encoded form holds only the discriminator.
     */
    @Serializable
    @SerialName("com.zalvoza.core.connectivity.data.messaging.MessagingActionDto.SkipNext")
    data object SkipNext : MessagingActionDto

    @Serializable
    @SerialName("com.zalvoza.core.connectivity.data.messaging.MessagingActionDto.RecordFeedback")
    data class RecordFeedback(
        val recordFeedbackRequest: RecordFeedbackRequest
    ) : MessagingActionDto

    @Serializable
    @SerialName("com.zalvoza.core.connectivity.data.messaging.MessagingActionDto.CaloriesUpdate")
    data class CaloriesUpdate(
        val calories: Int
    ) : MessagingActionDto

    @Serializable
    @SerialName("com.zalvoza.core.connectivity.data.messaging.MessagingActionDto.HeartRateUpdate")
    data class HeartRateUpdate(
        val epochMillis: Long,
        val heartRate: Int
    ) : MessagingActionDto

    /**
     * reps and weight are nullable but have no defaults, so with default Json settings their keys
     * must still appear, possibly as null.
     */
    @Serializable
    @SerialName("com.zalvoza.core.connectivity.data.messaging.MessagingActionDto.EditSet")
    data class EditSet(
        val setId: String,
        val reps: Int?,
        val weight: Float?
    ) : MessagingActionDto

    @Serializable
    @SerialName("com.zalvoza.core.connectivity.data.messaging.MessagingActionDto.Play")
    data object Play : MessagingActionDto

    @Serializable
    @SerialName("com.zalvoza.core.connectivity.data.messaging.MessagingActionDto.Exit")
    data object Exit : MessagingActionDto

    /**
     * Both fields have defaults, so an encoded EndSet with no fields decodes with setId null and
     * motionAnalysisTriggered false.
     */
    @Serializable
    @SerialName("com.zalvoza.core.connectivity.data.messaging.MessagingActionDto.EndSet")
    data class EndSet(
        val setId: String? = null,
        val motionAnalysisTriggered: Boolean = false
    ) : MessagingActionDto

    @Serializable
    @SerialName("com.zalvoza.core.connectivity.data.messaging.MessagingActionDto.Pause")
    data object Pause : MessagingActionDto

    /**
     * feedback may be empty, and nothing here checks its contents.
     */
    @Serializable
    @SerialName("com.zalvoza.core.connectivity.data.messaging.MessagingActionDto.SetFeedback")
    data class SetFeedback(
        val setLogId: String,
        val feedback: List<String>
    ) : MessagingActionDto

    @Serializable
    @SerialName("com.zalvoza.core.connectivity.data.messaging.MessagingActionDto.RepAnalysisUpdate")
    data class RepAnalysisUpdate(
        val repAnalysisResponse: RepAnalysisResponse
    ) : MessagingActionDto

    @Serializable
    @SerialName("com.zalvoza.core.connectivity.data.messaging.MessagingActionDto.StartActivity")
    data class StartActivity(
        val timestamp: Long
    ) : MessagingActionDto

    @Serializable
    @SerialName("com.zalvoza.core.connectivity.data.messaging.MessagingActionDto.UserInfoUpdate")
    data class UserInfoUpdate(
        val userInfo: WearUser
    ) : MessagingActionDto

    @Serializable
    @SerialName("com.zalvoza.core.connectivity.data.messaging.MessagingActionDto.SkipPrevious")
    data object SkipPrevious : MessagingActionDto

    /**
     * setLogId defaults to null, so a message without that key still decodes.
     */
    @Serializable
    @SerialName("com.zalvoza.core.connectivity.data.messaging.MessagingActionDto.MotionAnalysisUpdate")
    data class MotionAnalysisUpdate(
        val timestamp: Long,
        val motionAnalysisStatus: MotionAnalysisStatus,
        val setLogId: String? = null
    ) : MessagingActionDto
}
