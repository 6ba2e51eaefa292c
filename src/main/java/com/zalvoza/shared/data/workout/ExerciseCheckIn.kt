/*
 * Records one exercise set's check-in as a serializable value: timing, reps or duration, weight
 * and unit, and set and cycle progress.
 */
package com.zalvoza.shared.data.workout

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding accepts missing keys; canEditSet defaults to false rather
 * than null.
 */
@Serializable
data class ExerciseCheckIn(
    val setId: String? = null,
    val currentExerciseName: String? = null,
    val currentExerciseMasterId: String? = null,
    val startTimeMs: Long? = null,
    val endTimeMs: Long? = null,
    val reps: Int? = null,
    val durationSec: Int? = null,
    val weight: Float? = null,
    val weightSystem: WeightSystem? = null,
    val setCurrent: Int? = null,
    val setTotal: Int? = null,
    val cycleCurrent: Int? = null,
    val cycleTotal: Int? = null,
    val canEditSet: Boolean? = false,
)
