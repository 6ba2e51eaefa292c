/*
 * Carries a bucket and a key, read from JSON fields of the same names, and is Parcelable.
 */
package com.zalvoza.core.data.model.chat.upload

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class FileUploadCompleteResponse(
    @Json(name = "bucket") val bucket : String,
    @Json(name = "key") val key : String
): Parcelable
