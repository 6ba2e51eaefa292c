/*
 * Action content that carries one nullable url, read from the JSON key url.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class TodayCardActionContent(
    @Json(name = "url")
    var url: String? = null
) : Parcelable
