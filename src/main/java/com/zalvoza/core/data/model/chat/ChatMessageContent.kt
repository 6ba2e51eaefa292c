/*
 * Holds a chat message's date and its target and performed step counts under JSON names; every
 * field may be null.
 */
package com.zalvoza.core.data.model.chat

import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatMessageContent(
    @Json(name = "date") var date: Instant? = null,
    @Json(name = "n_steps_target") var nStepsTarget: Int? = null,
    @Json(name = "n_steps_performed") var nStepsPerformed: Int? = null
) : Parcelable
