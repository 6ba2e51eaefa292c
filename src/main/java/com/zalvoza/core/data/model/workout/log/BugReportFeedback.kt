/*
 * Lists the fixed bug report categories, each with a snake_case text and a matching Moshi JSON
 * name, and parcels each one by its enum constant name.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

enum class BugReportFeedback(
    val text: String
) : Parcelable {
    @Json(name = "voice_prompts")
    VOICE_PROMPTS("voice_prompts"),
    @Json(name = "watch_connection")
    WATCH_CONNECTION("watch_connection"),
    @Json(name = "app_crash")
    APP_CRASH("app_crash"),
    @Json(name = "exercise_videos")
    EXERCISE_VIDEOS("exercise_videos"),
    @Json(name = "other")
    OTHER("other");

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Writes the constant name, not text, so Creator must read it back with valueOf, and
        // renaming a constant breaks reading parcels written before the rename.
        writeString(name)
    }

    class Creator : Parcelable.Creator<BugReportFeedback> {
        /**
         * valueOf throws on a name that matches no constant, and the !! throws if the string read
         * is null.
         */
        override fun createFromParcel(parcel: Parcel): BugReportFeedback =
            BugReportFeedback.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<BugReportFeedback?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BugReportFeedback> = Creator()
    }
}
