/*
 * Holds the url read from the url key of a voice prompt reply, passable as a Parcelable.
 */
package com.zalvoza.core.data.model.voice

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoicePromptResponse(
    @Json(name = "url")
    var url: String
) : Parcelable
