/*
 * Carries the text, voice identifiers and wait time for a voice prompt. It can be passed between
 * Android components as a Parcelable, and asJson turns it into an org.json JSONObject through
 * Moshi.
 */
package com.zalvoza.core.data.model.voice

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as JsonAdapterFactory
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class VoicePromptRequest(
    @Json(name = "voice_version") val voiceVersion: String,
    @Json(name = "voice_id_eleven_labs") val voiceIdElevenLabs: String,
    @Json(name = "text") val text: String,
    @Json(name = "wait_for_ms") val waitForMs: Long = 10000
) : Parcelable {

    fun asJson(): JSONObject {
        // Builds a new Moshi with the Kotlin reflection factory on each call; the Json names such
        // as voice_version become the keys.
        val moshi = Moshi.Builder()
            .add(JsonAdapterFactory())
            .build()

        val adapter = moshi.adapter(VoicePromptRequest::class.java)

        // Moshi writes a JSON string and JSONObject parses it again, so a defaulted waitForMs of
        // 10000 is still written out.
        return JSONObject(adapter.toJson(this))
    }
}
