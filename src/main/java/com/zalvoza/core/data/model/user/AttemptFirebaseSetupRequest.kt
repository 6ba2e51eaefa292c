/*
 * Wraps one email or phone number string for a request body, with JSON output through Moshi and
 * transport through an Android Parcel.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as ObjectAdapterFactory
import com.squareup.moshi.Moshi
import org.json.JSONObject

@Keep
data class AttemptFirebaseSetupRequest(
    var emailOrPhoneNumber: String
) : Parcelable {

    fun asJson(): JSONObject {
        val moshi: Moshi = Moshi.Builder().add(ObjectAdapterFactory()).build()
        return JSONObject(
            moshi.adapter(
                AttemptFirebaseSetupRequest::class.java
            ).toJson(this)
        )
    }

    /**
     * The parcel must hold a non-null string here. A null value makes the !! throw
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(emailOrPhoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttemptFirebaseSetupRequest> {
        override fun createFromParcel(parcel: Parcel): AttemptFirebaseSetupRequest {
            return AttemptFirebaseSetupRequest(parcel)
        }

        override fun newArray(size: Int): Array<AttemptFirebaseSetupRequest?> {
            return arrayOfNulls(size)
        }
    }

}
