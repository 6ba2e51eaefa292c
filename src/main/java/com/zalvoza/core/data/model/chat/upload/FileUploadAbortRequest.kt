/*
 * Holds the request body that names the upload key of an upload to abort. It can be turned into a
 * JSONObject or passed through an Android Parcel.
 */
package com.zalvoza.core.data.model.chat.upload

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as AdapterFactory
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import org.json.JSONObject

data class FileUploadAbortRequest(
    @Json(name = "upload_key") val uploadKey: String
) : Parcelable
{
    // Each call creates a new Moshi instance with the reflective Kotlin adapter, writes this
    // object to a JSON string and parses it again as a JSONObject. An uploadKey of "abc" becomes
    // {"upload_key":"abc"}.
    fun asJson(): JSONObject
    {
        val moshi = Moshi.Builder()
            .add(AdapterFactory())
            .build()

        val adapter = moshi.adapter(FileUploadAbortRequest::class.java)
        return JSONObject(adapter.toJson(this))
    }

    // uploadKey is written from a non-null String, so reading it back with !! succeeds for parcels
    // this class wrote.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeString(uploadKey)
    }

    companion object CREATOR : Parcelable.Creator<FileUploadAbortRequest>
    {
        override fun createFromParcel(parcel: Parcel): FileUploadAbortRequest
        {
            return FileUploadAbortRequest(parcel)
        }

        override fun newArray(size: Int): Array<FileUploadAbortRequest?>
        {
            return arrayOfNulls(size)
        }
    }
}
