/*
 * Holds one exercise's progress summary and set history under its exercise_master_id, as a
 * Parcelable record Moshi maps from snake_case JSON keys.
 */
package com.zalvoza.core.database.model.progress

import android.os.Parcelable
import com.zalvoza.core.data.model.progress.ExerciseProgressSummary
import com.zalvoza.core.data.model.progress.SetRecord
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExerciseProgressEntity(
    @Json(name = "exercise_master_id") val exerciseMasterId: String,
    @Json(name = "summary") val summary: ExerciseProgressSummary,
    @Json(name = "history") val history: List<SetRecord>
) : Parcelable
