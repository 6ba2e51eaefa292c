/*
 * Holds an optional distance and pace for a cardio log, parcelled by generated code.
 */
package com.zalvoza.core.data.model.workout.log

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardioMetrics(
    var distance: Float? = null,
    var pace: Int?       = null
) : Parcelable
