/*
 * Wraps a list of workouts for a sync request and gives it two output forms. asJson uses Moshi to
 * turn it into an org.json JSONObject, with the list under the key "logs". writeToParcel and
 * CREATOR carry it across an Android Parcel.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.adapters.ChatMessageTypeAdapter
import com.zalvoza.core.data.adapters.CustomJSONAdapter
import com.zalvoza.core.data.adapters.CustomUUIDAdapter
import com.zalvoza.core.data.adapters.InstantAdapter
import com.zalvoza.core.data.adapters.NullToEmptyStringAdapter
import com.zalvoza.core.data.model.workout.Workout
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as ExtraJsonAdapter
import org.json.JSONObject
import kotlinx.parcelize.parcelableCreator

data class SyncExternalLogsRequest(@Json(name = "logs") var logList: List<Workout>): Parcelable {
    fun asJson(): JSONObject {
        // Each call builds a new Moshi instance. Adapters added earlier take precedence, so the
        // custom adapters are tried before the reflective ExtraJsonAdapter factory, which is added
        // last.
        val moshi =
            Moshi.Builder()
                .add(NullToEmptyStringAdapter())
                .add(InstantAdapter())
                .add(CustomUUIDAdapter())
                .add(ChatMessageTypeAdapter())
                .add(CustomJSONAdapter())
                .add(ExtraJsonAdapter())
                .build()
        val jsonAdapter: JsonAdapter<SyncExternalLogsRequest> =
            moshi.adapter(SyncExternalLogsRequest::class.java).serializeNulls()
        return JSONObject(jsonAdapter.toJson(this))
    }

    // Written as a count followed by each workout, without per-item presence flags
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(logList.size)
        logList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SyncExternalLogsRequest> {
        override fun createFromParcel(parcel: Parcel): SyncExternalLogsRequest {
            val size = parcel.readInt()
            val logList = ArrayList<Workout>(size)
            repeat(size) {
                // Each item is rebuilt with the Workout creator that parcelableCreator finds. That
                // creator must read exactly the bytes Workout.writeToParcel wrote, or every later
                // item is misread.
                logList.add(parcelableCreator<Workout>().createFromParcel(parcel))
            }
            return SyncExternalLogsRequest(logList)
        }

        override fun newArray(size: Int): Array<SyncExternalLogsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
