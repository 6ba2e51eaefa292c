/*
 * Holds the optional fields of a habit-task update and serializes them in two ways: to a
 * JSONObject through Moshi, and to an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must use the same field order and layout. Each nullable number, flag or
 * list is preceded by a presence int, 1 when present and 0 when null. notesClient relies on
 * writeString and readString to carry null.
 */
package com.zalvoza.core.data.model.habits

import android.os.Parcel
import android.os.Parcelable
import com.zalvoza.core.data.adapters.InstantAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import java.time.Instant
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as AdapterFactory
import org.json.JSONException
import org.json.JSONObject

/** Update a [HabitTask]. */
data class UpdateHabitTaskRequest(
    /** User's time zone offset. */
    @Json(name = "tz_offset") var tzOffset: Int? = null,

    @Json(name = "completed") var completed: Boolean? = null,
    @Json(name = "notes_client") var notesClient: String? = null,
    @Json(name = "dates_steps_completed") var datesStepsCompleted: List<Instant?>? = null
) : Parcelable {
    /** Returns a [JSONObject] representation of this object. */
    @Throws(JSONException::class)
    fun asJson(): JSONObject {
        // create a JSON adapter
        val moshi = Moshi.Builder()
            .add(InstantAdapter())
            .add(AdapterFactory())
            .build()
        // The adapter is rebuilt on every call. InstantAdapter is added before the reflective
        // factory so Moshi uses it for the Instant elements of datesStepsCompleted.
        val requestAdapter = moshi.adapter(UpdateHabitTaskRequest::class.java)

        // get the stringified JSON
        val json = requestAdapter.toJson(this)

        // convert to JSON object
        return JSONObject(json)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // For example, a tzOffset of -300 writes 1 and then -300, while null writes only 0.
            tzOffset?.let { writeInt(1)
                writeInt(it) } ?: writeInt(0)

            completed?.let{ writeInt(1)
                // The Boolean is stored as an int after the flag, so true writes 1,1, false writes
                // 1,0 and null writes 0.
                writeInt(if(it) 1 else 0) } ?: writeInt(0)

            writeString(notesClient)

            datesStepsCompleted?.let {
                writeInt(1)
                // The size tells the reader how many serialized elements follow. Null elements are
                // written through writeSerializable too.
                writeInt(it.size)
                it.forEach { writeSerializable(it) }
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateHabitTaskRequest> =
            object : Parcelable.Creator<UpdateHabitTaskRequest> {
                override fun createFromParcel(input: Parcel): UpdateHabitTaskRequest {

                    // The second readInt happens only when the flag is nonzero, so this read order
                    // must mirror writeToParcel. entryId receives the value written from tzOffset
                    // and is passed as the first constructor argument.
                    val entryId = if (input.readInt() == 0) null else input.readInt()
                    val isCompleted = if (input.readInt() == 0) null else input.readInt() != 0
                    val notesClient = input.readString()

                    // An empty list is written as 1,0 and comes back as an empty list, not as
                    // null. A list of two Instants reads 1, then 2, then two serialized values.
                    val completedSteps = if (input.readInt() == 0) null else {
                        val size = input.readInt()
                        mutableListOf<Instant?>().apply{
                            repeat(size){
                                // Each element is cast straight to a nullable Instant, which fails
                                // if the parcel layout drifts from writeToParcel.
                                @Suppress("DEPRECATION")
                                add(input.readSerializable() as Instant?)
                            }
                        }
                    }

                    return UpdateHabitTaskRequest(
                        entryId,
                        isCompleted,
                        notesClient,
                        completedSteps
                    )
                }

                override fun newArray(size: Int): Array<UpdateHabitTaskRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
