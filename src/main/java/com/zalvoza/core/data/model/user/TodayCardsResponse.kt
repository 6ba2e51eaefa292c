/*
 * Wraps the cards list, which defaults to an empty mutable list but may still be set to null.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class TodayCardsResponse(
    @Json(name = "cards")
    var cards: MutableList<TodayCard>? = mutableListOf()
) : Parcelable
