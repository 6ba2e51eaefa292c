/*
 * Holds the reply to starting an upload: an upload key, a list of part upload URLs and an optional
 * expiry Instant. The expiry defaults to null.
 */
package com.zalvoza.core.data.model.chat.upload

import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant
import kotlinx.parcelize.Parcelize

@Parcelize
data class FileUploadInitiateResponse(
    @Json(name = "upload_key") val uploadKey: String,
    @Json(name = "part_upload_urls") val partUploadUrls: List<String>,
    @Json(name="expires_at") val expiresAt: Instant? = null
): Parcelable
