/*
 * Holds a trainer's id, first name and optional headshot URL, voice version and voice id, mapped
 * to snake_case JSON keys by @Json and passable between Android components as a Parcelable.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Trainer(
    @Json(name = "trainer_id") var trainerId: String,
    @Json(name = "first_name") var firstName: String,
    @Json(name = "headshot_url") val headshotUrl: String? = null,
    @Json(name = "voice_version") val voiceVersion: String? = null,
    @Json(name = "voice_id_eleven_labs_temp") val voiceIdElevenLabs: String? = null,
): Parcelable
