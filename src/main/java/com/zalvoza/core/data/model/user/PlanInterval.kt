/*
 * Lists four plan interval units, each paired with its lowercase string form.
 */
package com.zalvoza.core.data.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PlanInterval(val type: String) : Parcelable {
    MONTH("month"),
    YEAR("year"),
    WEEK("week"),
    DAY("day")
}
