/*
 * Fixed set of feedback choices about an exercise, each paired with a lowercase snake_case string
 * in text.
 */
package com.zalvoza.core.data.model.workout.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class RepsFeedbackChip(val text: String) : Parcelable {
    ENJOYED_EXERCISE("enjoyed_exercise"),
    DISLIKED_EXERCISE("disliked_exercise"),
    FELT_SOME_PAIN("felt_some_pain"),
    WORRIED_ABOUT_FORM("worried_about_form"),
}
