/*
 * Three reps-in-reserve bands, each carrying a short text code such as 3+.
 */
package com.zalvoza.core.data.model.workout.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class RepsInReserve(val text: String) : Parcelable {
    NOT_FINISHED("not_finished"),
    ZERO_TO_TWO("0_to_2"),
    THREE_PLUS("3+")
}
