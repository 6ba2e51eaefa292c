/*
 * Mirrors the Trainer model as a Parcelable, Moshi-annotated record, with a converter each way
 * that passes the five fields through unchanged.
 */
package com.zalvoza.core.database.model.user

import android.os.Parcelable
import com.zalvoza.core.data.model.user.Trainer
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * voiceIdElevenLabs is bound to the JSON key ending in _temp, not to a key matching its own name.
 */
@Parcelize
data class TrainerEntity(
    @Json(name = "trainer_id") val trainerId: String,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "headshot_url") val headshotUrl: String?,
    @Json(name = "voice_version") val voiceVersion: String?,
    @Json(name = "voice_id_eleven_labs_temp") val voiceIdElevenLabs: String?
) : Parcelable {
    /**
     * These converters are extensions declared inside the companion, so callers must import them
     * through TrainerEntity.Companion to call them.
     */
    companion object {
        fun Trainer.fromTrainer(): TrainerEntity {
            return TrainerEntity(
                this.trainerId,
                this.firstName,
                this.headshotUrl,
                this.voiceVersion,
                this.voiceIdElevenLabs
            )
        }

        fun TrainerEntity.toTrainer(): Trainer {
            // The last three arguments are all String? and match only by position, so reordering
            // them would compile yet swap values.
            return Trainer(
                this.trainerId,
                this.firstName,
                this.headshotUrl,
                this.voiceVersion,
                this.voiceIdElevenLabs,
            )
        }
    }
}
