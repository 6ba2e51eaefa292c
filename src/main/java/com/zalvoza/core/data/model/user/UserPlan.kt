/*
 * Plan details read from JSON. Every property is nullable and defaults to null, so any missing key
 * leaves that property null.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import com.squareup.moshi.Json
import java.time.Instant
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserPlan(
    @Json(name = "id")
    val planId: String? = null,
    @Json(name = "date_trial_end")
     val dateTrialEnd: Instant? = null,
    @Json(name = "price")
     val price: Int? = null,
    @Json(name = "interval")
     val interval: PlanInterval? = null,
    @Json(name = "interval_count")
     val intervalCount: Int? = null,
    @Json(name = "brand")
     val brand: String? = null
) : Parcelable
