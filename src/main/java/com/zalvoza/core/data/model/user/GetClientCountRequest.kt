package com.zalvoza.core.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONObject

/**
 * The JSON shape comes from the KotlinJsonAdapterFactory factory added to Moshi, since this class carries no Moshi
 * annotations.
 */
data class GetClientCountRequest(
    var emailOrPhoneNumber: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(emailOrPhoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetClientCountRequest> {
        override fun createFromParcel(parcel: Parcel): GetClientCountRequest {
            // The non-null assertion throws if the parcel holds a null string, which writeToParcel
            // never writes for this non-null field.
            return GetClientCountRequest(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GetClientCountRequest?> {
            return arrayOfNulls(size)
        }
    }

    fun asJson(): JSONObject {
        // Only KotlinJsonAdapterFactory is registered here, unlike the goals request, which also adds an Instant
        // adapter.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val jsonAdapter = moshi.adapter(GetClientCountRequest::class.java)

        return JSONObject(jsonAdapter.toJson(this))
    }
}
