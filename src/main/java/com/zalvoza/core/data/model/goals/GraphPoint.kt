/*
 * Holds one graph point: a label and instant with average, minimum and maximum values, all
 * nullable, read from JSON by Moshi and passed through Android parcels.
 */
package com.zalvoza.core.data.model.goals

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import java.time.Instant

@Parcelize
data class GraphPoint(
    @Json(name = "label")
    var label: String?,
    @Json(name = "date")
    var date: Instant?,
    @Json(name = "average")
    var average: Float?,
    @Json(name = "min")
    var min: Float?,
    @Json(name = "max")
    var max: Float?
) : Parcelable
