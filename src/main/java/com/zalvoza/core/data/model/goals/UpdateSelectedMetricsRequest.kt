/*
 * Carries the selected progress metric ids, either sent as JSON under progress_metric_ids_selected
 * or passed through a Parcel as one string list.
 */
package com.zalvoza.core.data.model.goals

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as MoshiAdapterFactory
import org.json.JSONObject

data class UpdateSelectedMetricsRequest(
    @Json(name = "progress_metric_ids_selected")
    var progressMetricIdsSelected: List<String>
) : Parcelable {
    fun asJson(): JSONObject {
        // Each call builds its own Moshi, so ids a and b become
        // {"progress_metric_ids_selected":["a","b"]}.
        val moshi = Moshi.Builder().add(MoshiAdapterFactory()).build()
        return JSONObject(moshi.adapter(UpdateSelectedMetricsRequest::class.java).toJson(this))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createStringArrayList reads this back as an ArrayList, so an empty list round-trips as
        // an empty list rather than null.
        dest.writeStringList(progressMetricIdsSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateSelectedMetricsRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateSelectedMetricsRequest =
            UpdateSelectedMetricsRequest(parcel.createStringArrayList()!!)

        override fun newArray(size: Int): Array<UpdateSelectedMetricsRequest?> = arrayOfNulls(size)
    }
}
