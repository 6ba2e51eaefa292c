/*
 * Describes a shared workout set decoded from JSON: an id, an optional url, a creation instant, a
 * WorkoutInfo list and a sharing user. fromJson is the JSON entry point and builds a Moshi with
 * the Kotlin reflection factory plus InstantAdapter. The Parcel methods move the same fields
 * between components in one fixed order, and each nullable object field is preceded by a 0/1
 * presence flag.
 */
package com.zalvoza.core.data.model.workout.sharing

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.adapters.InstantAdapter
import com.zalvoza.core.data.model.workout.plan.WorkoutInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.time.Instant
import java.util.ArrayList

class SharedWorkoutsResponse(@Json(name = "id") var id: String,
                             @Json(name = "url") var url: String? = null,
                             @Json(name = "date_created") var dateCreated: Instant? = null,
                             @Json(name = "workouts") var workoutList: List<WorkoutInfo>? = null,
                             @Json(name = "sharing_user") var sharingUser: SharingUser? = null
                            ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        // The Instant is written as a Java-serialized value, which accepts null, and
        // createFromParcel casts it back to Instant?.
        parcel.writeSerializable(dateCreated)
        workoutList.also {
            if (it == null) { parcel.writeInt(0) } else {
                parcel.writeInt(1)
                // The list uses the same layout as the other responses: a flag, a count, and then
                // each WorkoutInfo.
                it.count().let { cnt -> parcel.writeInt(cnt) }
                for (elem in it) elem.writeToParcel(parcel, flags)
            }
        }
        // The elvis branch writes 0 only when sharingUser is null, because also returns its
        // non-null receiver in every other case.
        sharingUser?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SharedWorkoutsResponse> {
        override fun createFromParcel(parcel: Parcel): SharedWorkoutsResponse {
            return SharedWorkoutsResponse(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as Instant?,
                (if (parcel.readInt() == 0) null else {
                    // A count of 0 yields an empty list, which stays distinct from the null that a
                    // leading 0 flag produces.
                    val cnt = parcel.readInt()
                    val list: ArrayList<WorkoutInfo> = ArrayList()
                    for (i in 1..cnt) list.add(WorkoutInfo.CREATOR.createFromParcel(parcel))
                    list
                }),
                (if (parcel.readInt() == 0) null else SharingUser.CREATOR.createFromParcel(parcel)))
        }

        override fun newArray(size: Int): Array<SharedWorkoutsResponse?> {
            return arrayOfNulls(size)
        }

        /**
         * Returns null when any exception is thrown during adapter setup or parsing, because the
         * catch leaves result unset; JSON without an "id" value therefore also ends up as null
         * instead of an error.
         */
        fun fromJson(jsonString: String): SharedWorkoutsResponse? {
            var result: SharedWorkoutsResponse? = null
            try {
                val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .add(InstantAdapter())
                    .build()

                val jsonAdapter: JsonAdapter<SharedWorkoutsResponse> = moshi.adapter(SharedWorkoutsResponse::class.java)
                result = jsonAdapter.fromJson(jsonString)
            } catch (ex: Exception) {
            }
            return result
        }
    }
}
