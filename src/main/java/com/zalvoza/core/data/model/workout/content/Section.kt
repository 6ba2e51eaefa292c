/*
 * Named workout section grouping its cycles, with JSON keys mapped for Moshi.
 */
package com.zalvoza.core.data.model.workout.content

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Section(
    @Json(name = "section_id") var sectionID: String,
    @Json(name = "section_name") var sectionName: String? = null,
    @Json(name = "notes") var notes: String? = null,
    @Json(name = "cycles") var cycles: List<Cycle>
) : Parcelable
