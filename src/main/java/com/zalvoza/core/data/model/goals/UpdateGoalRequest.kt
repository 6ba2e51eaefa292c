/*
 * Holds the fields for updating a goal. asJson turns them into a JSON body keyed by the @Json
 * names, and the parcel methods pass them through a Parcel. createFromParcel must read the three
 * strings and then the list in the same order that writeToParcel writes them.
 */
package com.zalvoza.core.data.model.goals

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as MoshiAdapterFactory
import org.json.JSONObject

data class UpdateGoalRequest(
    @Json(name = "user_id")
    var userId: String,
    @Json(name = "goal_template_id")
    var goalTemplateId: String,
    @Json(name = "name_custom")
    var nameCustom: String,
    @Json(name = "progress_metric_ids")
    var progressMetricIds: List<String>
) : Parcelable {
    /**
     * Builds a new Moshi with the reflective Kotlin adapter on each call and then reparses the
     * string, so the keys come out as user_id, goal_template_id, name_custom and
     * progress_metric_ids.
     */
    fun asJson(): JSONObject {
        val moshi = Moshi.Builder().add(MoshiAdapterFactory()).build()
        return JSONObject(moshi.adapter(UpdateGoalRequest::class.java).toJson(this))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(goalTemplateId)
        dest.writeString(nameCustom)
        // Written last, so createFromParcel reads it with createStringArrayList after the three
        // readString calls.
        dest.writeStringList(progressMetricIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateGoalRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateGoalRequest =
            UpdateGoalRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
            )

        override fun newArray(size: Int): Array<UpdateGoalRequest?> = arrayOfNulls(size)
    }
}
