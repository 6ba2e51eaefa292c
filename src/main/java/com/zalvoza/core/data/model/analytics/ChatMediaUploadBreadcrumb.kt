/*
 * Records one chat media upload stage as a Parcelable value with snake_case JSON keys.
 */
package com.zalvoza.core.data.model.analytics

import android.os.Parcelable
import com.zalvoza.core.data.model.chat.ChatMessageStatus
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Only size and chunk count default to null; mediaType must still be passed.
 */
@Parcelize
data class ChatMediaUploadBreadcrumb(
    @Json(name = "stage") val stage: ChatMessageStatus,
    @Json(name = "transient_id") val transientId: String,
    @Json(name = "size_bytes") val sizeBytes: Int? = null,
    @Json(name = "num_chunks") val numChunks: Int? = null,
    @Json(name = "media_type") val mediaType: String?
): Parcelable
