/*
 * Holds a referral link request as four non-null strings, is Parcelable so Android components can
 * pass it around, and converts itself to an org.json JSONObject through Moshi.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as AdaptersFactory
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
class ReferralLinkRequest(
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "referral_code")
    val referralCode: String,
    @Json(name = "referral_medium")
    val referralMedium: String,
    @Json(name = "platform")
    val platform: String
) : Parcelable {

    @Throws(JSONException::class)
    fun asJson(): JSONObject {
        // Move building the moshi instance to a singleton in
        // the DI module or in the Repository
        val moshi = Moshi.Builder()
            .add(AdaptersFactory())
            .build()
        // The reflective factory honours the @Json names, so the keys come out as user_id,
        // referral_code, referral_medium and platform.
        val adapter = moshi.adapter(ReferralLinkRequest::class.java)
        return JSONObject(adapter.toJson(this))
    }
}
