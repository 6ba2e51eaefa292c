/*
 * Describes a card's action as a type string plus content read from the JSON key content, both
 * nullable.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class TodayCardAction(
    @Json(name = "type")
    var type: String? = null,
    @Json(name = "content")
    var actionContent: TodayCardActionContent? = null
) : Parcelable
