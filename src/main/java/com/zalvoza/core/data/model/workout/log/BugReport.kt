/*
 * Holds a bug report with an optional set of feedback categories and an optional description,
 * named for Moshi JSON by the companion key constants, and writes and reads itself through a
 * Parcel by hand. writeToParcel and Creator.createFromParcel must keep the same field order: a
 * presence flag, then the category count and each category, then the description.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class BugReport(
    @Json(name = CATEGORIES)
    var categories: Set<BugReportFeedback>? = null,
    @Json(name = DESCRIPTION)
    var description: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // categories
        val categories = categories
        // A 0 flag marks a null set, so an empty set (flag 1, count 0) is read back as an empty
        // set, not as null.
        if (categories == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(categories.size)
            categories.forEach { it.writeToParcel(this, flags) }
        }
        // description
        writeString(description)
    }

    class Creator : Parcelable.Creator<BugReport> {
        override fun createFromParcel(parcel: Parcel): BugReport = BugReport(
            // categories
            parcel.run {
                val exists = readInt() != 0
                if (exists) {
                    val n = readInt()
                    // LinkedHashSet keeps the categories in the order they were written.
                    val set = LinkedHashSet<BugReportFeedback>(n)
                    repeat(n) {
                        set.add(BugReportFeedback.CREATOR.createFromParcel(this))
                    }
                    set
                } else null
            },
            // description
            parcel.readString()
        )

        override fun newArray(size: Int): Array<BugReport?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BugReport> = Creator()

        const val CATEGORIES  = "categories"
        const val DESCRIPTION = "description"
    }
}
