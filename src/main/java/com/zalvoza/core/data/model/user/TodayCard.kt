/*
 * Holds one card's title, body, image URL and nested action, each nullable with a null default and
 * mutable after creation.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class TodayCard(
    @Json(name = "title")
    var title: String? = null,
    @Json(name = "body")
    var body: String? = null,
    @Json(name = "image_url")
    var imageUrl: String? = null,
    @Json(name = "action")
    var action: TodayCardAction? = null
) : Parcelable
