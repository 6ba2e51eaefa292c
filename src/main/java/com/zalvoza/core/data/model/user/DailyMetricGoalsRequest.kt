/*
 * Carries an optional step count to send as a goals request, both as a Parcelable and as JSON
 * under the key steps. asJson serializes it through Moshi and hands the result back as an org.json
 * object.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.adapters.InstantAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONObject

/**
 * Marked for a generated Moshi adapter, which is DailyMetricGoalsRequestJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class DailyMetricGoalsRequest(
    @Json(name = "steps")
    var steps: Int? = null
) : Parcelable {
    // A leading flag tells whether a step count follows
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * The order must match the private constructor: a flag of 0 for null, or 1 followed by the
     * count.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val requestSteps = steps
        if (requestSteps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requestSteps)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyMetricGoalsRequest> {
        override fun createFromParcel(parcel: Parcel): DailyMetricGoalsRequest {
            return DailyMetricGoalsRequest(parcel)
        }

        override fun newArray(size: Int): Array<DailyMetricGoalsRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A new Moshi instance is built on every call.
     */
    fun asJson(): JSONObject {
        val moshi =
            Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .add(InstantAdapter())
                .build()

        // serializeNulls keeps a null count in the output as "steps": null rather than dropping
        // the key.
        val jsonAdapter = moshi.adapter(DailyMetricGoalsRequest::class.java)
            .serializeNulls()
        // The JSON string is parsed again into a JSONObject; for example, steps = 8000 gives
        // {"steps":8000}.
        return JSONObject(jsonAdapter.toJson(this))
    }

}
