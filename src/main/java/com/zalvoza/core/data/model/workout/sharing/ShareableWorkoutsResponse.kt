/*
 * Groups three optional WorkoutInfo lists, decoded from the current, extras and shared JSON keys,
 * and moves them through a Parcel. Each list is written as a presence int and, when present, a
 * count followed by each element's own parcel form. createFromParcel reads the three blocks back
 * in the same current, extras, shared order, so a null list and an empty list stay distinct across
 * the round trip.
 */
package com.zalvoza.core.data.model.workout.sharing

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.model.workout.plan.WorkoutInfo
import com.squareup.moshi.Json
import java.util.ArrayList

class ShareableWorkoutsResponse(@Json(name = "current") var currentList: List<WorkoutInfo>? = null,
                                @Json(name = "extras") var extrasList: List<WorkoutInfo>? = null,
                                @Json(name = "shared") var sharedList: List<WorkoutInfo>? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout for each list is 0 for null, or else 1, the element count and then the
        // elements; two workouts produce 1, 2 and then both WorkoutInfo payloads.
        currentList.also {
            if (it == null) { parcel.writeInt(0) } else {
                parcel.writeInt(1)
                parcel.writeInt(it.count())
                for (elem in it) elem.writeToParcel(parcel, flags)
            }
        }
        extrasList.also {
            if (it == null) { parcel.writeInt(0) } else {
                parcel.writeInt(1)
                parcel.writeInt(it.count())
                for (elem in it) elem.writeToParcel(parcel, flags)
            }
        }
        sharedList.also {
            if (it == null) { parcel.writeInt(0) } else {
                parcel.writeInt(1)
                parcel.writeInt(it.count())
                for (elem in it) elem.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareableWorkoutsResponse> {
        override fun createFromParcel(parcel: Parcel): ShareableWorkoutsResponse {
            return ShareableWorkoutsResponse(
                (if (parcel.readInt() == 0) null else {
                    // Reads exactly cnt elements; with cnt 0 the range 1..0 is empty, so an empty
                    // list is returned rather than null.
                    val cnt = parcel.readInt()
                    val list: ArrayList<WorkoutInfo> = ArrayList()
                    // Each element goes through WorkoutInfo.CREATOR, which must consume exactly
                    // what WorkoutInfo.writeToParcel wrote, or the later list blocks would be read
                    // from the wrong position.
                    for (i in 1..cnt) list.add(WorkoutInfo.CREATOR.createFromParcel(parcel))
                    list
                }),
                (if (parcel.readInt() == 0) null else {
                    val cnt = parcel.readInt()
                    val list: ArrayList<WorkoutInfo> = ArrayList()
                    for (i in 1..cnt) list.add(WorkoutInfo.CREATOR.createFromParcel(parcel))
                    list
                }),
                (if (parcel.readInt() == 0) null else {
                    val cnt = parcel.readInt()
                    val list: ArrayList<WorkoutInfo> = ArrayList()
                    for (i in 1..cnt) list.add(WorkoutInfo.CREATOR.createFromParcel(parcel))
                    list
                }))
        }

        override fun newArray(size: Int): Array<ShareableWorkoutsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
