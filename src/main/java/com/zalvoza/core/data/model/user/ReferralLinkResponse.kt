/*
 * Parcelable reply to a referral link request, carrying the referral id and share text, both
 * mapped from snake_case JSON keys.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
class ReferralLinkResponse(
    @Json(name = "referral_id")
    val referralId: String,
    @Json(name = "share_text")
    val shareText: String
) : Parcelable
