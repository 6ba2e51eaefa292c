/*
 * Describes a failed chat media upload stage, with optional error, size and chunk details, as a
 * Parcelable with snake_case keys.
 */
package com.zalvoza.core.data.model.analytics

import android.os.Parcelable
import com.zalvoza.core.data.model.chat.ChatMessageStatus
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * mediaType has no default, so callers must pass it, even as null.
 */
@Parcelize
data class ChatMediaUploadFailed(
    @Json(name = "stage") val stage: ChatMessageStatus,
    @Json(name = "transient_id") val transientId: String,
    @Json(name = "error") val error: String? = null,
    @Json(name = "size_bytes") val sizeBytes: Int? = null,
    @Json(name = "num_chunks") val numChunks: Int? = null,
    @Json(name = "chunk_failed_at") val chunkFailedAt: Int? = null,
    @Json(name = "media_type") val mediaType: String?
): Parcelable
