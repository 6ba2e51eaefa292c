/*
 * Parcelable reply with one nullable field, read from the JSON key "not" and defaulting to null.
 */
package com.zalvoza.core.data.model.chat

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SendMediaMessageResponse(
    @Json(name = "not")
    var not: String? = null
) : Parcelable
