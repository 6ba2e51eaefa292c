/*
 * Parcelable reply that maps the JSON key "signed_url" onto the non-null url.
 */
package com.zalvoza.core.data.model.chat

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreSignedUrlResponse(
    @Json(name = "signed_url")
    var url: String
) : Parcelable
