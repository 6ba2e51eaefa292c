/*
 * Analytics payload that holds only the ID of a sent referral, keyed referral_id in JSON.
 */
package com.zalvoza.core.data.model.analytics

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReferralSentEventContent(
    /**
     * 보낸 Referral 의 ID 입니다.
     */
    @Json(name = "referral_id")
    val referralId: String
) : Parcelable
