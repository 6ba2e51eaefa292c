package com.zalvoza.core.data.model.goals

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Wraps the goal templates list from the JSON key goal_templates for parcelling. It is not a data
 * class, so instances are compared by identity.
 */
class GoalTemplateResponse(
    @Json(name = "goal_templates")
    var goalTemplates: List<GoalTemplate>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<GoalTemplate>().apply {
            repeat(parcel.readInt()) {
                // The companion object named CREATOR can be called through the class name, so this
                // calls GoalTemplate.CREATOR.createFromParcel.
                add(GoalTemplate.createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The count goes first, because the constructor repeats its read that many times.
        parcel.writeInt(goalTemplates.size)
        goalTemplates.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoalTemplateResponse> {
        override fun createFromParcel(parcel: Parcel): GoalTemplateResponse {
            return GoalTemplateResponse(parcel)
        }

        override fun newArray(size: Int): Array<GoalTemplateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
