/*
 * Serializable watch-side user profile; its format version defaults to 2, and it counts as valid
 * only when id is non-empty.
 */
package com.zalvoza.shared.data.user

import com.zalvoza.shared.data.workout.WeightSystem
import kotlinx.serialization.Serializable

@Serializable
data class WearUser(
    val version: Int = CURRENT_VERSION,
    val id: String,
    val type: UserType,
    val firstName: String,
    val currentWristLocation: WristLocation?,
    val currentWristSide: WristSide?,
    val preferredWeightSystem: WeightSystem,
    val tests: List<String>? = null
) {
    val isValid: Boolean get() = id.isNotEmpty()

    companion object {
        private const val CURRENT_VERSION = 2
    }
}
