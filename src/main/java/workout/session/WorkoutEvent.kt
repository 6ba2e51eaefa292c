/*
 * Defines the closed set of events a workout session can receive: playback and navigation
 * commands, set completion and edits, heart-rate, calorie and clock updates, user info, motion and
 * rep analysis results, and feedback.
 */
package workout.session

import com.zalvoza.shared.data.user.WearUser
import com.zalvoza.shared.data.workout.MotionAnalysisStatus
import com.zalvoza.shared.data.workout.RepAnalysisResponse
import com.zalvoza.shared.data.workout.content.RecordFeedbackRequest
import kotlin.time.Duration

/**
 * Because the interface is sealed, a `when` over it can be exhaustive, so adding a subtype makes
 * every such `when` fail to compile until it handles the new case.
 */
sealed interface WorkoutEvent {
	data object Pause : WorkoutEvent

	/**
	 * Both fields have defaults, so `EndSet()` is valid with no set id and analysis not triggered.
	 */
	data class EndSet(
		val setId: String? = null,
		val motionAnalysisTriggered: Boolean = false,
	) : WorkoutEvent

	data object Play : WorkoutEvent

	data class HeartBeat(
		val timestampMs: Long,
		val elapsedDuration: Duration,
	) : WorkoutEvent

	data class HeartRateUpdate(val epochMillis: Long, val heartRate: Int) :
		WorkoutEvent

	data class CaloriesUpdate(val calories: Int) : WorkoutEvent

	data class StartActivity(val timestamp: Long) : WorkoutEvent

	data object Exit : WorkoutEvent

	data class UserInfoUpdate(val userInfo: WearUser) : WorkoutEvent

	data object SkipNext : WorkoutEvent

	data object SkipPrevious : WorkoutEvent

	/**
	 * The items are typed `Any`, so a receiver must check each item's type at runtime.
	 */
	data class SetFeedback(
		val setLogId: String,
		val feedback: List<Any>,
	) : WorkoutEvent

	data class RepAnalysisUpdate(
		val repAnalysisResponse: RepAnalysisResponse,
	) : WorkoutEvent

	/**
	 * `setLogId` may be null.
	 */
	data class MotionAnalysisUpdate(
		val timestamp: Long,
		val motionAnalysisStatus: MotionAnalysisStatus,
		val setLogId: String?,
	) : WorkoutEvent

	/**
	 * Either `reps` or `weight` may be null.
	 */
	data class EditSet(
		val setId: String,
		val reps: Int?,
		val weight: Float?,
	) : WorkoutEvent

	data class RecordFeedback(
		val recordFeedbackRequest: RecordFeedbackRequest,
	) : WorkoutEvent
}
