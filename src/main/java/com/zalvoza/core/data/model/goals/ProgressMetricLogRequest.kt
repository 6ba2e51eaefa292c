/*
 * Describes one logged measurement for a progress metric, which can be turned into an org.json
 * object or written to a Parcel. The Parcel layout is the two ids around the date, then a marker
 * and float for the measurement, then the two optional strings, and createFromParcel reads them in
 * exactly that order.
 */
package com.zalvoza.core.data.model.goals

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.adapters.InstantAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import java.time.Instant
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as ReflectiveAdapterFactory
import org.json.JSONObject

data class ProgressMetricLogRequest(
    @Json(name = "progress_metric_id") var progressMetricId: String,
    @Json(name = "date") var date: Instant,
    @Json(name = "user_id") var userId: String,
    @Json(name = "measurement") var measurement: Float?,
    @Json(name = "url_image") var urlImage: String?,
    @Json(name = "habit_task_id") var habitTaskId: String?
): Parcelable {

    fun asJson(): JSONObject {
        // A new Moshi instance is built on every call; InstantAdapter lets the Instant date be
        // converted, and the reflective factory maps the Kotlin properties to their @Json names.
        val moshi: Moshi = Moshi.Builder()
            .add(ReflectiveAdapterFactory())
            .add(InstantAdapter())
            .build()
        val jsonAdapter = moshi.adapter(ProgressMetricLogRequest::class.java)
        // With Moshi's default settings, null properties such as a missing measurement are left
        // out of the JSON string rather than written as null.
        val jsonString: String = jsonAdapter.toJson(this)
        return JSONObject(jsonString)
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(progressMetricId)
        parcel.writeSerializable(date)
        parcel.writeString(userId)
        // a leading 0 marks a null measurement
        val value = measurement
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(value)
        }
        parcel.writeString(urlImage)
        parcel.writeString(habitTaskId)
    }

    companion object CREATOR : Parcelable.Creator<ProgressMetricLogRequest> {
        override fun createFromParcel(parcel: Parcel): ProgressMetricLogRequest {
            return ProgressMetricLogRequest(
                parcel.readString()!!,
                parcel.readSerializable() as Instant,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProgressMetricLogRequest?> {
            return arrayOfNulls(size)
        }
    }
}
