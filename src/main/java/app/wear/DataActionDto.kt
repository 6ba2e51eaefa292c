/*
 * Defines the actions serialized to JSON for the watch. The fixed SerialName values are written as
 * type discriminators, so renaming the Kotlin classes leaves the encoded form unchanged.
 */
package app.wear

import com.zalvoza.shared.data.workout.WorkoutStatusUpdate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalvoza.core.connectivity.data.data.DataActionDto")
public sealed interface DataActionDto {
    @Serializable
    @SerialName("com.zalvoza.core.connectivity.data.data.DataActionDto.UpdateWorkoutStatus")
    public data class UpdateWorkoutStatus(public val workoutStatusUpdate: WorkoutStatusUpdate) : DataActionDto
}
