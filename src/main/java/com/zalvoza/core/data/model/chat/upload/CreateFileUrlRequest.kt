/*
 * Holds the request body that carries a content type for a file URL request. It can be turned into
 * a JSONObject or passed through an Android Parcel.
 */
package com.zalvoza.core.data.model.chat.upload

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as AdapterFactory
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import org.json.JSONObject

data class CreateFileUrlRequest(
    @Json(name = "content_type") val contentType: String
) : Parcelable
{
    // Each call builds a new Moshi instance with the reflective Kotlin adapter, serializes this
    // object to a string and parses that string into a JSONObject. Because of the @Json name, a
    // contentType of "image/png" comes out as {"content_type":"image/png"}.
    fun asJson(): JSONObject
    {
        val moshi = Moshi.Builder()
            .add(AdapterFactory())
            .build()

        val adapter = moshi.adapter(CreateFileUrlRequest::class.java)
        return JSONObject(adapter.toJson(this))
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeString(contentType)
    }

    companion object CREATOR : Parcelable.Creator<CreateFileUrlRequest>
    {
        override fun createFromParcel(parcel: Parcel): CreateFileUrlRequest
        {
            return CreateFileUrlRequest(parcel)
        }

        override fun newArray(size: Int): Array<CreateFileUrlRequest?>
        {
            return arrayOfNulls(size)
        }
    }
}
