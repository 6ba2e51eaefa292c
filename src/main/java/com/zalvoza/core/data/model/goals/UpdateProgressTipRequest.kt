/*
 * Carries one helpful yes-or-no answer, either sent as JSON under the helpful key or passed
 * through a Parcel as a single int.
 */
package com.zalvoza.core.data.model.goals

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as MoshiAdapterFactory
import org.json.JSONObject

data class UpdateProgressTipRequest(
    @Json(name = "helpful")
    var helpful: Boolean
) : Parcelable {
    /**
     * Builds its own Moshi on each call and reparses the output, giving an object such as
     * {"helpful":true}.
     */
    fun asJson(): JSONObject {
        val moshi = Moshi.Builder().add(MoshiAdapterFactory()).build()
        return JSONObject(moshi.adapter(UpdateProgressTipRequest::class.java).toJson(this))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored as 1 or 0. createFromParcel maps any nonzero int back to true, so only 0 reads
        // back as false.
        dest.writeInt(if (helpful) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateProgressTipRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateProgressTipRequest =
            UpdateProgressTipRequest(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<UpdateProgressTipRequest?> = arrayOfNulls(size)
    }
}
