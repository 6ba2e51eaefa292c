/*
 * Wraps a PhaseExplanationUpdate as a request body. asJson uses Moshi to nest it under the
 * "phase_explanation_update" key, and the Parcelable members delegate to the update's own
 * Parcelable code.
 */
package com.zalvoza.core.data.model.chat

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as DateAdapter
import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.adapters.InstantAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import org.json.JSONException
import org.json.JSONObject
import kotlinx.parcelize.parcelableCreator

/**
 * Defaults to a PhaseExplanationUpdate built with no arguments, so the request can be created
 * without one.
 */
class UpdatePhaseMessageRequest(

        @Json(name = "phase_explanation_update")
        var phaseExplanationUpdate: PhaseExplanationUpdate = PhaseExplanationUpdate()

) : Parcelable {
    @Throws(JSONException::class)
    fun asJson(): JSONObject {
        val moshi = Moshi.Builder()
                .add(DateAdapter())
                .add(InstantAdapter())
                .build()

        val adapter = moshi.adapter(UpdatePhaseMessageRequest::class.java)
        return JSONObject(adapter.toJson(this))
    }

    /**
     * parcelableCreator looks up PhaseExplanationUpdate's CREATOR by its reified type, and that
     * CREATOR reads back the payload written by writeToParcel below.
     */
    private constructor(parcel: Parcel) : this(
            phaseExplanationUpdate = parcelableCreator<PhaseExplanationUpdate>().createFromParcel(parcel))

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        phaseExplanationUpdate.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdatePhaseMessageRequest> {
            override fun createFromParcel(parcel: Parcel) = UpdatePhaseMessageRequest(parcel)

            override fun newArray(size: Int) = arrayOfNulls<UpdatePhaseMessageRequest>(size)
        }
    }
}
