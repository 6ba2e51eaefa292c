/*
 * Carries device and app details sent when the app comes to the foreground. Each field maps to a
 * snake_case JSON key through @Json. The object travels two ways: asJson turns it into an org.json
 * JSONObject through Moshi, and the Parcelable members write and rebuild it field by field. Every
 * field is nullable, and apiVersion defaults to the API_VERISON constant.
 */
package com.zalvoza.core.data.model.user

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as ObjectAdapterFactory
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import org.json.JSONObject

@Keep
data class AppEnteredForegroundRequest(

    @Json(name = "timezone_offset")
    var timezoneOffset: Int? = null,

    @Json(name = "fcm_token")
    var deviceToken: String? = null,

    @Json(name = "app_version")
    var appVersion: String? = null,

    @Json(name = "phone_model")
    var phoneModel: String? = null,

    @Json(name = "os_version")
    var osVersion: String? = null,

    @Json(name = "platform")
    var platform: String? = null,

    @Json(name = "timezone")
    var timezone: String? = null,

    @Json(name = "api_version")
    var apiVersion: String? = API_VERISON
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them. A null apiVersion comes back as
     * null, not as API_VERISON, because the value read is passed explicitly and the default does
     * not apply.
     */
    constructor(parcel: Parcel) : this(
        // a leading 0 marks a null offset, otherwise the value follows
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    fun asJson(): JSONObject {
        // The Kotlin reflection adapter honours the @Json names, so deviceToken appears under
        // fcm_token. The resulting string is then parsed into a JSONObject.
        val moshi: Moshi = Moshi.Builder().add(ObjectAdapterFactory()).build()
        return JSONObject(
            moshi.adapter(
                AppEnteredForegroundRequest::class.java
            ).toJson(this)
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val offset = timezoneOffset
        // A null offset writes only the marker 0. An offset of -300 writes 1 and then -300, two
        // ints the Parcel constructor must read back in that order.
        if (offset == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(offset)
        }
        dest.writeString(deviceToken)
        dest.writeString(appVersion)
        dest.writeString(phoneModel)
        dest.writeString(osVersion)
        dest.writeString(platform)
        dest.writeString(timezone)
        dest.writeString(apiVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppEnteredForegroundRequest> {

        const val API_VERISON = "2024-04-09"

        override fun createFromParcel(parcel: Parcel): AppEnteredForegroundRequest {
            return AppEnteredForegroundRequest(parcel)
        }

        override fun newArray(size: Int): Array<AppEnteredForegroundRequest?> {
            return arrayOfNulls(size)
        }
    }
}
